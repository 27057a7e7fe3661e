/*
 * Shows shortcut entries in a RecyclerView, each row an icon and a title, and opens the entry's
 * app_protocol through ProtocolHandleHelper when the row is tapped. setData replaces the adapter's
 * own list and redraws. onCreateViewHolder, onBindViewHolder and getItemCount all read that one
 * list, so the rows reflect only the last setData call.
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
import com.velletra.mobile.client.T;
import com.velletra.mobile.model.ShoppingShortcutsResult;
import com.velletra.mobile.utils.ProtocolHandleHelper;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * 商城快捷入口：图标和标题，点击按 app_protocol 打开对应页面。
 */
public class ShoppingShortcutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * The adapter owns this list. setData copies entries into it, so later changes to the caller's
     * list don't show until setData runs again.
     */
    private ArrayList<ShoppingShortcutsResult.Shortcut> mList = new ArrayList<>();

    public ShoppingShortcutAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setData(ArrayList<ShoppingShortcutsResult.Shortcut> list) {
        mList.clear();
        // A list that fails this check leaves mList empty, so getItemCount returns 0 and no row is
        // bound.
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
        // This cast holds because onCreateViewHolder builds only ItemViewHolder.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // item is final so the click listener can capture the entry bound at this position. A
        // recycled row gets a new listener on its next bind, so a tap always uses the entry last
        // bound to that row.
        final ShoppingShortcutsResult.Shortcut item = mList.get(position);
        itemViewHolder.item_title.setText(item.title);
        T.setImage(itemViewHolder.item_icon, item.icon);
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtocolHandleHelper.getInstance().handleUrl(mContext, item.app_protocol);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView item_icon;
        TextView item_title;

        public ItemViewHolder(View itemView) {
            super(itemView);
            item_icon = itemView.findViewById(R.id.item_product_image);
            item_title = itemView.findViewById(R.id.item_product_name);
        }
    }
}
