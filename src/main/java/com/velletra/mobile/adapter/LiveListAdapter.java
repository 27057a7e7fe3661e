/*
 * Lists live broadcasts with cover image, title and anchor name, and switches which tags and
 * buttons show according to live_status. setData copies the given list into the adapter's own list
 * and redraws everything. onBindViewHolder first hides every optional view and then reveals only
 * those that fit the item's status. Status 101 marks a broadcast that is live now, 102 an upcoming
 * one with its start time, and 103 a replay; any other value leaves them all hidden.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velletra.mobile.R;
import com.velletra.mobile.client.T;
import com.velletra.mobile.model.LiveResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

import welriro.rio.helper.DateHepler;

public class LiveListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<LiveResult.Live> mList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    int round;

    public LiveListAdapter(Context mContext) {
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        round = mContext.getResources().getDimensionPixelOffset(R.dimen.round);
    }

    /**
     * A null or empty list clears the adapter; otherwise the entries are copied into mList, which
     * is never reassigned.
     */
    public void setData(ArrayList<LiveResult.Live> list) {
        mList.clear();
        if (Utils.notNullWithListSize(list)) {
            mList.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_live_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        LiveResult.Live item = mList.get(position);


        itemViewHolder.item_product_name.setText(item.name);
        T.setImage(itemViewHolder.item_product_image,item.cover_img);
        itemViewHolder.item_short_name.setText(item.anchor_name);

        // Every view that some status turns on is hidden here first, including item_short_name,
        // whose text is already set but shows only for live broadcasts, so a recycled row never
        // keeps the state of another broadcast.
        itemViewHolder.open_time.setVisibility(View.GONE);
        itemViewHolder.live_red_tag.setVisibility(View.GONE);
        itemViewHolder.live_yellow_tag.setVisibility(View.GONE);
        itemViewHolder.goto_btn.setVisibility(View.GONE);
        itemViewHolder.subscribe_btn.setVisibility(View.GONE);
        itemViewHolder.playback_btn.setVisibility(View.GONE);
        itemViewHolder.item_short_name.setVisibility(View.GONE);

        // At most one branch runs; an unknown status such as 0 falls through and the row shows
        // none of these tags, buttons, start time or anchor name.
        if (item.live_status ==101){//直播中
            itemViewHolder.live_red_tag.setVisibility(View.VISIBLE);
            itemViewHolder.goto_btn.setVisibility(View.VISIBLE);
            itemViewHolder.item_short_name.setVisibility(View.VISIBLE);
        }else  if (item.live_status ==102){//预告
            // start_time is formatted with the 24-hour pattern "yyyy-MM-dd HH:mm", so a 2 pm start
            // shows its date and 14:00, followed by a fixed suffix.
            itemViewHolder.open_time.setText(DateHepler.longToString2(item.start_time, "yyyy-MM-dd HH:mm")+"开播");
            itemViewHolder.open_time.setVisibility(View.VISIBLE);
            itemViewHolder.subscribe_btn.setVisibility(View.VISIBLE);
        }else  if (item.live_status ==103){//回放
            itemViewHolder.playback_btn.setVisibility(View.VISIBLE);
        }

        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        itemViewHolder.live_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (Utils.notNullWithListSize(mList)){
            count = mList.size();
        }
        return count;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_product_image)
        ImageView item_product_image;

        @BindView(R.id.live_red_tag)
        TextView live_red_tag;

        @BindView(R.id.live_yellow_tag)
        TextView live_yellow_tag;

        @BindView(R.id.item_product_name)
        TextView item_product_name;

        @BindView(R.id.item_short_name)
        TextView item_short_name;

        @BindView(R.id.open_time)
        TextView open_time;

        @BindView(R.id.count_down_time)
        TextView count_down_time;

        @BindView(R.id.goto_btn)
        View goto_btn;

        @BindView(R.id.subscribe_btn)
        View subscribe_btn;

        @BindView(R.id.playback_btn)
        View playback_btn;

        @BindView(R.id.live_share)
        View live_share;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
