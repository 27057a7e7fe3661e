/*
 * Shows a list of advert images and hands each tap to ProtocolHandleHelper with that ad's
 * app_protocol. setData copies the given ads into the adapter's own list. Each bind loads the ad's
 * picture and attaches a click listener for that ad.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velletra.mobile.R;
import com.velletra.mobile.client.T;
import com.velletra.mobile.model.CustomBrandResult;
import com.velletra.mobile.utils.ProtocolHandleHelper;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * 自定义广告页广告
 */

public class CustomPageAdvertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext ;
    private LayoutInflater mInflater;
    private ArrayList<CustomBrandResult.Ad> mList = new ArrayList<>();

    public CustomPageAdvertAdapter(Context context) {

        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setData(ArrayList<CustomBrandResult.Ad> list) {
        // Clearing and copying keeps a list owned by the adapter. Input rejected by
        // Utils.notNullWithListSize leaves it empty, and later changes to the caller's list do not
        // reach the adapter until setData is called again.
        mList.clear();
        if (Utils.notNullWithListSize(list)) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ItemViewHolder(mInflater.inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The listener captures this item, so the click target a recycled holder carried from an
        // earlier row is replaced on each bind.
        final CustomBrandResult.Ad item = mList.get(position);

        T.setImage(itemViewHolder.item_product_image, item.pic);


        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtocolHandleHelper.getInstance().handleUrl(mContext,item.app_protocol);
            }
        });

    }

    @Override
    public int getItemCount() {
        int count = 0;
        // mList is only ever cleared and refilled, never replaced, so this check just yields its
        // size.
        if (Utils.notNullWithListSize(mList)) {
            count = mList.size();
        }
        return count;

    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_product_image)
        ImageView item_product_image;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
