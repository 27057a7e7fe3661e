/*
 * Shows a horizontal list of brand-page products, with image, name and a yuan-prefixed price on
 * each row, and opens the product detail screen when a row is tapped. setData replaces the
 * contents of the adapter's own list and triggers a full redraw. onCreateViewHolder inflates
 * item_product_horizontal, and onBindViewHolder reads the product at the same position, so adapter
 * positions always index mList directly.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velletra.mobile.R;
import com.velletra.mobile.activity.ProductDetailActivity;
import com.velletra.mobile.client.T;
import com.velletra.mobile.model.CustomBrandResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

public class CustomPageProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<CustomBrandResult.Product> mList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    int round_3;

    public CustomPageProductAdapter(Context mContext) {
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        round_3 = mContext.getResources().getDimensionPixelOffset(R.dimen.round_3);
    }

    /**
     * Clearing first means a null or empty argument leaves the list empty rather than keeping old
     * rows; the entries are added to mList, so later changes to the caller's list do not show
     * until setData runs again.
     */
    public void setData(ArrayList<CustomBrandResult.Product> list) {
        mList.clear();
        if (Utils.notNullWithListSize(list)) {
            mList.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_product_horizontal,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        CustomBrandResult.Product item = mList.get(position);

        itemViewHolder.item_product_name.setText(item.name);
        T.setImage(itemViewHolder.item_product_image,item.pic);
        // The price is "¥" followed by sale_price as it converts to text, with no formatting done
        // here.
        itemViewHolder.item_product_price.setText("¥"+item.sale_price);
        // The listener captures this bind's item, so a recycled holder gets a fresh listener on
        // each bind and a tap opens the product last bound to it.
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductDetailActivity.start(mContext,item.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList is created with the adapter and is only cleared or filled, never reassigned, so
        // this yields its size, or zero when it is empty.
        int count = 0;
        if (Utils.notNullWithListSize(mList)){
            count = mList.size();
        }
        return count;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_product_image)
        ImageView item_product_image;

        @BindView(R.id.item_product_name)
        TextView item_product_name;

        @BindView(R.id.item_product_price)
        TextView item_product_price;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
