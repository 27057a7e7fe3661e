/*
 * Binds each after-sale application of one status tab to a row showing its order number, status
 * text and a nested product list, and sends taps to ReturnDetailActivity. The owning screen fills
 * the rows through setData, which replaces the list and redraws every row. Each bind builds a
 * fresh OrderReturnProductAdapter over the item's ext_items, while the holder sets up the inner
 * layout manager only once, when it is created.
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
import com.velletra.mobile.activity.ReturnDetailActivity;
import com.velletra.mobile.model.OrderReturnListResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * After-sale applications of one status tab. Tapping a row opens its detail.
 */
public class OrderReturnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private ArrayList<OrderReturnListResult.OrderReturn> mList = new ArrayList<>();
    private Context mContext;
    /**
     * The tab's status, as the fragment sends it to the server.
     */
    int status;

    public OrderReturnAdapter(Context context, int status) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.status = status;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show only
     * after another setData or notify call.
     */
    public void setData(ArrayList<OrderReturnListResult.OrderReturn> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_order_return, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final OrderReturnListResult.OrderReturn item = mList.get(position);
        itemViewHolder.order_no.setText("订单号：" + item.business_order_no);
        itemViewHolder.return_status.setText(item.status_dscr);
        // A new inner adapter is built on every bind because recycled holders still carry the
        // previous row's adapter, which would show another application's products.
        OrderReturnProductAdapter productAdapter = new OrderReturnProductAdapter(mContext);
        productAdapter.setData(item.ext_items);
        itemViewHolder.recyclerView.setAdapter(productAdapter);
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply_id is passed through String.valueOf because ReturnDetailActivity.start
                // takes the id as a string.
                ReturnDetailActivity.start(mContext, String.valueOf(item.apply_id));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count falls back to 0 instead of reading size() whenever the Utils check rejects
        // mList.
        return Utils.notNullWithListSize(mList) ? mList.size() : 0;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView order_no;
        TextView return_status;
        RecyclerView recyclerView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            order_no = itemView.findViewById(R.id.order_no);
            return_status = itemView.findViewById(R.id.return_status);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // With nested scrolling off, drags over the product list scroll the outer list rather
            // than the inner one.
            recyclerView.setNestedScrollingEnabled(false);
        }
    }
}
