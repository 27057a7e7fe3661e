/*
 * Binds the products of a single after-sale application, one row each with its picture, name,
 * spec, formatted price and quantity. OrderReturnAdapter creates one of these for each application
 * row and feeds it that application's ext_items through setData, which swaps in the given list and
 * redraws.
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
import com.velletra.mobile.model.OrderReturnListResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * Products of an after-sale application (its ext_items).
 */
public class OrderReturnProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private ArrayList<OrderReturnListResult.ReturnProduct> mList = new ArrayList<>();

    public OrderReturnProductAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Holds the given list by reference, with no copy made.
     */
    public void setData(ArrayList<OrderReturnListResult.ReturnProduct> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_return_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        OrderReturnListResult.ReturnProduct item = mList.get(position);
        // The picture is loaded into the row's image view by T.setImage from prod_pic.
        T.setImage(itemViewHolder.item_product_image, item.prod_pic);
        itemViewHolder.item_name.setText(item.product_name);
        itemViewHolder.spec_name.setText(item.prod_spec);
        // Price text comes from Utils.getPriceFormat, so any number formatting is decided there,
        // not in this adapter.
        itemViewHolder.item_product_price.setText(Utils.getPriceFormat(item.prod_price));
        // Quantity is shown after an x, e.g. prod_quantity 3 reads x3.
        itemViewHolder.number.setText("x" + item.prod_quantity);
    }

    @Override
    public int getItemCount() {
        // The count falls back to 0 instead of reading size() whenever the Utils check rejects
        // mList.
        return Utils.notNullWithListSize(mList) ? mList.size() : 0;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView item_product_image;
        TextView item_name;
        TextView spec_name;
        TextView item_product_price;
        TextView number;

        public ItemViewHolder(View itemView) {
            super(itemView);
            item_product_image = itemView.findViewById(R.id.item_product_image);
            item_name = itemView.findViewById(R.id.item_name);
            spec_name = itemView.findViewById(R.id.spec_name);
            item_product_price = itemView.findViewById(R.id.item_product_price);
            number = itemView.findViewById(R.id.number);
        }
    }
}
