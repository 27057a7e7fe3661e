/*
 * Each row is a nested RecyclerView inflated from item_recycler. Binding chooses the inner list's
 * direction and adapter from the row's Field and feeds it either the ads or the products. All rows
 * share one view type, so every bind rebuilds a recycled row with a new layout manager and a new
 * inner adapter.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.model.CustomBrandResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * 品牌馆的内容区：content_type 1 为广告图（show_type 1 竖排，其他横排），其他为横向一排商品。
 */
public class CustomPageMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Filled by copying in setData, so the caller's list can change without affecting the rows
     * shown.
     */
    private ArrayList<CustomBrandResult.Field> mList = new ArrayList<>();

    public CustomPageMainAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setData(ArrayList<CustomBrandResult.Field> list) {
        mList.clear();
        if (Utils.notNullWithListSize(list)) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous holder is enough because onBindViewHolder works on itemView directly;
        // the root of item_recycler must therefore be a RecyclerView, or the cast fails.
        return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.item_recycler, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomBrandResult.Field item = mList.get(position);
        RecyclerView recyclerView = (RecyclerView) holder.itemView;
        // Turns off nested scrolling for the inner list, so it does not pass its scrolls up
        // through the nested-scrolling mechanism.
        recyclerView.setNestedScrollingEnabled(false);
        if (item.content_type == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, item.show_type == 1 ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false));
            // A new inner adapter is made on every bind, so a recycled row keeps nothing from the
            // field it showed before.
            CustomPageAdvertAdapter adapter = new CustomPageAdvertAdapter(mContext);
            recyclerView.setAdapter(adapter);
            adapter.setData(item.ads);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            CustomPageProductAdapter adapter = new CustomPageProductAdapter(mContext);
            recyclerView.setAdapter(adapter);
            adapter.setData(item.prods);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
