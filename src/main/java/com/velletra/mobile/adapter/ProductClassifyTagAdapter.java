/*
 * Lists the sub-categories of the chosen top-level category and opens ProductListActivity with a
 * sub-category's name when its row is tapped. setData copies the given children into the adapter's
 * own list and then redraws.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.activity.ProductListActivity;
import com.velletra.mobile.model.ProductTagResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * 选中的一级分类下的子分类，点击按分类名打开商品列表。
 */
public class ProductClassifyTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<ProductTagResult.Child> mList = new ArrayList<>();

    public ProductClassifyTagAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * Copying means mList is never replaced and later edits to the caller's list don't reach the
     * adapter; an input rejected by the Utils check leaves the list empty.
     */
    public void setData(ArrayList<ProductTagResult.Child> list) {
        mList.clear();
        if (Utils.notNullWithListSize(list)) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_classify_title, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ProductTagResult.Child item = mList.get(position);
        ((ItemViewHolder) holder).tv_classify.setText(item.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category's name, not an id, is what reaches the product list screen.
                ProductListActivity.start(mContext, item.name);
            }
        });
    }

    @Override
    public int getItemCount() {
        // size() can be read directly because mList is created once and only cleared and refilled,
        // never set to another list.
        return mList.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_classify;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_classify = itemView.findViewById(R.id.tv_classify);
        }
    }
}
