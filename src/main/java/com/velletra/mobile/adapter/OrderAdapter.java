/*
 * Shows a list of orders, each row holding a nested list of its stores and a group of action
 * buttons chosen by order status. setData replaces the list and refreshes. onBindViewHolder builds
 * an OrderStoreAdapter for the row, hides and tags every button, then reveals those that fit
 * order_status. A button tap comes back to this adapter's onClick, which reads the order from the
 * tag and calls the matching OrderOpationListener method. A tap on the row itself opens
 * OrderDetailActivity unless the context already is one.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velletra.mobile.R;
import com.velletra.mobile.activity.OrderDetailActivity;
import com.velletra.mobile.model.OrderListResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private LayoutInflater mInflater;
    private ArrayList<OrderListResult.OrderList> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Receives every button action; set only by the constructor.
     */
    OrderOpationListener orderOpationListener;

    public OrderAdapter(Context context, OrderOpationListener orderOpationListener) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.orderOpationListener = orderOpationListener;
    }

    public void setData(ArrayList<OrderListResult.OrderList> list) {
        // Keeps the caller's list itself rather than a copy, so later changes to it appear only
        // after another notify.
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        final OrderListResult.OrderList orderList = mList.get(position);
        // Rows without stores get a null adapter, so a recycled row does not keep the previous
        // order's stores.
        if(Utils.notNullWithListSize(orderList.stores)) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            itemViewHolder.recyclerView.setLayoutManager(linearLayoutManager);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            linearLayoutManager.setAutoMeasureEnabled(true);
            // The nested list does not scroll on its own and measures to its content, leaving
            // scrolling to the outer list.
            itemViewHolder.recyclerView.setHasFixedSize(true);
            itemViewHolder.recyclerView.setNestedScrollingEnabled(false);
            OrderStoreAdapter orderStoreAdapter = new OrderStoreAdapter(mContext, orderList.stores);
            itemViewHolder.recyclerView.setAdapter(orderStoreAdapter);
        } else {
            itemViewHolder.recyclerView.setAdapter(null);
        }
        // On each bind every button starts hidden and gets the current order as its tag and this
        // adapter as its listener. A recycled row then shows only what the status below turns on,
        // and clicks act on the right order.
        if(itemViewHolder.button_group.getChildCount() > 0) {
            for (int i = 0; i < itemViewHolder.button_group.getChildCount(); i ++) {
                View view = itemViewHolder.button_group.getChildAt(i);
                view.setVisibility(View.GONE);
                view.setTag(orderList);
                view.setOnClickListener(this);
            }
        }

        // Status 1 shows cancel and pay, and 4 shows comment. Status 3 shows logistics and confirm
        // receipt unless delivery_type is 2.
        switch (orderList.order_status) {
            case 1:
                itemViewHolder.cancel_btn.setVisibility(View.VISIBLE);
                itemViewHolder.pre_pay_btn.setVisibility(View.VISIBLE);

                itemViewHolder.button_group.setVisibility(View.VISIBLE);
                break;
            case 2:
                itemViewHolder.button_group.setVisibility(View.VISIBLE);
                break;
            case 3:
                if(orderList.delivery_type != 2) {
                    itemViewHolder.logistics_btn.setVisibility(View.VISIBLE);
                    itemViewHolder.confirm_receipt_btn.setVisibility(View.VISIBLE);
                    itemViewHolder.button_group.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                itemViewHolder.comment_btn.setVisibility(View.VISIBLE);

                itemViewHolder.button_group.setVisibility(View.VISIBLE);
                break;
        }

        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside OrderDetailActivity a row tap does nothing, so the detail screen is not
                // started again from itself.
                if(!(mContext instanceof OrderDetailActivity)) {
                    OrderDetailActivity.start(mContext, orderList.id, orderList.level);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The tag holds the order set in onBindViewHolder; the view id picks which listener method
        // runs.
        OrderListResult.OrderList orderList = (OrderListResult.OrderList) v.getTag();
        switch (v.getId()) {
            case R.id.cancel_btn:
                orderOpationListener.cancel(orderList);
                break;
            case R.id.logistics_btn:
                orderOpationListener.logistics(orderList);
                break;
            case R.id.pre_pay_btn:
                orderOpationListener.prePay(orderList);
                break;
            case R.id.apple_return_btn:
                orderOpationListener.returnOrder(orderList);
                break;
            case R.id.confirm_receipt_btn:
                orderOpationListener.confirmReceipt(orderList);
                break;
            case R.id.comment_btn:
                orderOpationListener.comment(orderList);
                break;
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if(Utils.notNullWithListSize(mList))
            count = mList.size();
        return count;
    }

    /**
     * ButterKnife.bind fills these fields through OrderAdapter$ItemViewHolder_ViewBinding, which
     * assigns them directly, so they cannot be private.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cancel_btn)
        TextView cancel_btn;
        @BindView(R.id.logistics_btn)
        TextView logistics_btn;
        @BindView(R.id.pre_pay_btn)
        TextView pre_pay_btn;
        @BindView(R.id.apple_return_btn)
        TextView apple_return_btn;
        @BindView(R.id.confirm_receipt_btn)
        TextView confirm_receipt_btn;
        @BindView(R.id.comment_btn)
        TextView comment_btn;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.button_group)
        LinearLayout button_group;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one callback per button in the row. Each callback receives the order the button was
     * tagged with.
     */
    public interface OrderOpationListener {
        void cancel(OrderListResult.OrderList orderList);
        void logistics(OrderListResult.OrderList orderList);
        void prePay(OrderListResult.OrderList orderList);
        void returnOrder(OrderListResult.OrderList orderList);
        void confirmReceipt(OrderListResult.OrderList orderList);
        void comment(OrderListResult.OrderList orderList);
    }
}
