/*
 * Shows stores as RecyclerView rows, each with the store name and logo, and opens the store page
 * when a row is tapped. setData copies the given items into the adapter's own list and redraws
 * every row. Rows use the item_shortcut layout: its item_product_image view holds the logo and its
 * item_product_name view holds the store name.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.activity.StoreActivity;
import com.velletra.mobile.client.T;
import com.velletra.mobile.model.BrandClassifyResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * 品牌分类下的店铺：logo 和店名，点击进入店铺。
 */
public class BrandClassifyStoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Owned by the adapter and filled by copying in setData, so later changes to the caller's list
     * don't show until setData runs again.
     */
    private ArrayList<BrandClassifyResult.StoreBean> mList = new ArrayList<>();

    public BrandClassifyStoreListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setData(ArrayList<BrandClassifyResult.StoreBean> list) {
        mList.clear();
        // When notNullWithListSize rejects the list, the adapter is left with no rows.
        if (Utils.notNullWithListSize(list)) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_shortcut, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final BrandClassifyResult.StoreBean item = mList.get(position);
        itemViewHolder.store_name.setText(item.store_name);
        T.setImage(itemViewHolder.store_logo, item.logo);
        // A fresh listener is set on every bind, so a recycled row opens the store it now shows
        // rather than the one it showed before.
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is final so the inner listener can capture it; null is passed as the third
                // argument.
                StoreActivity.start(mContext, item.store_id, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView store_logo;
        TextView store_name;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The holder looks up the views once, so binding does no findViewById calls.
            store_logo = itemView.findViewById(R.id.item_product_image);
            store_name = itemView.findViewById(R.id.item_product_name);
        }
    }
}
