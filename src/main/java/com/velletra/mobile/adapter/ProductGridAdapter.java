/*
 * Shows products as grid cards with a picture, name, struck-through original price and discounted
 * price. Every card's image shares one square LayoutParams sized in the constructor from the
 * screen width, so all images have the same size. Tapping a card opens ProductDetailActivity for
 * the product id, and tapping add_cart shows ProductSkuDialog for it. setData keeps the caller's
 * list rather than copying it, and a null list shows nothing.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velletra.mobile.R;
import com.velletra.mobile.activity.ProductDetailActivity;
import com.velletra.mobile.client.T;
import com.velletra.mobile.model.ProductListResult;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.ProductSkuDialog;

import java.util.ArrayList;

import welriro.rio.core.BaseApplication;

public class ProductGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<ProductListResult.Product> mList = new ArrayList<>();
    private LayoutInflater mInflater;

    private Context mContext;

    int round_3;

    LinearLayout.LayoutParams layoutParams;

    public ProductGridAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        round_3 = context.getResources().getDimensionPixelOffset(R.dimen.round_3);
        int parentPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.app_content_padding);
        // Three content paddings are subtracted from the screen width and the rest is halved. For
        // example, a width of 1080 px with 30 px padding gives (1080 - 90) / 2 = 495 px per side.
        int width = (int) Math.ceil((BaseApplication.getScreenWidth() - parentPadding * (2 + 1)) / 2);
        layoutParams = new LinearLayout.LayoutParams(width, width);
    }

    public void setData(ArrayList<ProductListResult.Product> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_product_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Reads the caller's stored list by position, so that list must not change without setData
        // or a notify call while rows are shown.
        final ProductListResult.Product item = mList.get(position);
        itemViewHolder.item_product_name.setText(item.name);
        T.setImage(itemViewHolder.item_product_image, item.pic);
        // price goes into the struck-through original-price view and after_discount into the main
        // price view, both through Utils.getPriceFormat.
        itemViewHolder.item_origin_price.setText(Utils.getPriceFormat(item.price));
        Utils.setTextViewStrike(itemViewHolder.item_origin_price);
        itemViewHolder.item_product_price.setText(Utils.getPriceFormat(item.after_discount));

        itemViewHolder.item_product_image.setLayoutParams(layoutParams);

        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // item is the final local captured at this bind. Because the next bind replaces
                // the listener, a recycled holder always opens its current product.
                ProductDetailActivity.start(mContext, item.id);
            }
        });
        itemViewHolder.add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProductSkuDialog.show(mContext, 0, item.id, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Handles the null or empty list that setData may store by reporting zero items.
        int count = 0;
        if (Utils.notNullWithListSize(mList)) {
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
        @BindView(R.id.item_origin_price)
        TextView item_origin_price;
        @BindView(R.id.add_cart)
        View add_cart;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
