/*
 * Binds an order's stores, each row showing the store name above a nested OrderProductAdapter list
 * of that store's order_sub products. Data arrives either through the list constructor or later
 * through setData, which replaces the list and redraws all rows.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.model.SettlementResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * Store blocks of an order: the store name over its products (OrderProductAdapter).
 */
public class OrderStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private ArrayList<SettlementResult.Stores> mList = new ArrayList<>();
    private Context mContext;

    public OrderStoreAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * Sets the list without calling notifyDataSetChanged; rows appear once the adapter is attached
     * and RecyclerView asks for its count.
     */
    public OrderStoreAdapter(Context context, ArrayList<SettlementResult.Stores> list) {
        this(context);
        this.mList = list;
    }

    public void setData(ArrayList<SettlementResult.Stores> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_order_store, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        SettlementResult.Stores store = mList.get(position);
        itemViewHolder.store_name.setText(store.name);
        // A fresh inner adapter per bind is needed because recycled holders would otherwise keep
        // showing the previous store's products.
        OrderProductAdapter orderProductAdapter = new OrderProductAdapter(mContext);
        orderProductAdapter.setData(store.order_sub);
        itemViewHolder.recyclerView.setAdapter(orderProductAdapter);
    }

    @Override
    public int getItemCount() {
        return Utils.notNullWithListSize(mList) ? mList.size() : 0;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView store_name;
        RecyclerView recyclerView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            store_name = itemView.findViewById(R.id.store_name);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // Disabling nested scrolling makes drags over the product list move the outer list.
            recyclerView.setNestedScrollingEnabled(false);
        }
    }
}
