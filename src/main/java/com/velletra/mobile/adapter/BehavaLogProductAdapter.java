/*
 * Lists log entries for products in a RecyclerView. Each row shows the product name read from the
 * entry's ext_info JSON, the product picture loaded through T.setImage, and log_time formatted as
 * a date-time string. Tapping a row opens ProductDetailActivity with the entry's product_id
 * converted to an int. Rows are built with ButterKnife-bound holders.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velletra.mobile.R;
import com.velletra.mobile.activity.ProductDetailActivity;
import com.velletra.mobile.client.T;
import com.velletra.mobile.model.BehavaLogListResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Map;

import welriro.rio.core.U;
import welriro.rio.helper.DateHepler;
import welriro.rio.helper.json.G;

public class BehavaLogProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<BehavaLogListResult.BehaveLog> mList = new ArrayList<>();

    public BehavaLogProductAdapter(Context mContext) {
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list reference, not a copy, and redraws all rows. When the list fails
     * Utils.notNullWithListSize, getItemCount reports 0 and no rows are bound.
     */
    public void setData(ArrayList<BehavaLogListResult.BehaveLog> list) {
        this.mList = list;
        this.notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_log_product_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // No guard is needed here because RecyclerView only binds positions below getItemCount.
        final BehavaLogListResult.BehaveLog item = mList.get(position);
        // The product name comes from the JSON in ext_info. Without a non-null "name" entry in that
        // map the name is cleared.
        Map ext = G.jsonToMap(item.ext_info);
        if (Utils.notNull(ext) && Utils.notNull(ext.get("name"))) {
            itemViewHolder.item_product_name.setText(ext.get("name").toString());
        } else {
            itemViewHolder.item_product_name.setText("");
        }
        T.setImage(itemViewHolder.item_product_image, item.product_pic);
        // log_time is passed as a long, and the pattern gives text like "2020-01-02 03:04:05" with
        // a 24-hour clock.
        itemViewHolder.item_date.setText(DateHepler.longToString(item.log_time, "yyyy-MM-dd HH:mm:ss"));


        // The listener captures the final item, so each recycled row opens the product it was last
        // bound to.
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // U.toInt converts product_id to the int that ProductDetailActivity.start takes.
                ProductDetailActivity.start(mContext, U.toInt(item.product_id));
            }
        });


    }


    @Override
    public int getItemCount() {
        if (Utils.notNullWithListSize(mList)) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Static, with package-private fields, so that ButterKnife.bind in the constructor can assign
     * them from the row view.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_product_image)
        ImageView item_product_image;
        @BindView(R.id.item_product_name)
        TextView item_product_name;
        @BindView(R.id.item_date)
        TextView item_date;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
