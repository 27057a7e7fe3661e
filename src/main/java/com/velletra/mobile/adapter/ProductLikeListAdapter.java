/*
 * Shows liked products as cards with their first picture, name and price, each image sized by one
 * shared square LayoutParams derived from the screen width. Tapping a card opens
 * ProductDetailActivity, and delete_btn passes the product to OnProductLikeListener.onCancel. The
 * adapter does not remove the row itself, so the listener has to supply a new list through
 * setData. setData stores the caller's list directly, and a null list shows no rows.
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
import com.velletra.mobile.model.ProductDetailResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

import welriro.rio.core.BaseApplication;

public class ProductLikeListAdapter extends RecyclerView.Adapter<ProductLikeListAdapter.ItemViewHolder> {


    private ArrayList<ProductDetailResult.ProductDetail> mList = new ArrayList<>();

    Context mContext;

    int round;

    LinearLayout.LayoutParams layoutParams;

    /**
     * Must not be null: the delete button calls it without a check.
     */
    OnProductLikeListener onStoreLikeListener;

    public ProductLikeListAdapter(Context mContext, OnProductLikeListener onStoreLikeListener) {
        this.mContext = mContext;
        this.onStoreLikeListener = onStoreLikeListener;
        round = mContext.getResources().getDimensionPixelSize(R.dimen.round_3);
        int parentPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.app_content_padding);
        // Same sizing rule as the grid cards. For example, a width of 720 px with 20 px padding
        // gives (720 - 60) / 2 = 330 px per side.
        int width = (int) Math.ceil((BaseApplication.getScreenWidth() - parentPadding * (2 + 1)) / 2);
        layoutParams = new LinearLayout.LayoutParams(width, width);
    }

    public void setData(ArrayList<ProductDetailResult.ProductDetail> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ProductLikeListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from mContext on each call instead of keeping a LayoutInflater. attachToRoot is
        // false because RecyclerView attaches the view itself.
        ProductLikeListAdapter.ItemViewHolder holder = new ProductLikeListAdapter.ItemViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_product_like, parent, false));
        return holder;
    }


    @Override
    public void onBindViewHolder(final ProductLikeListAdapter.ItemViewHolder holder, int position) {
        final ProductDetailResult.ProductDetail item = mList.get(position);
        holder.item_product_name.setText(item.name);
        // Only the first picture is loaded, and only when pic is non-null and non-empty.
        if (Utils.notNullWithListSize(item.pic)) {
            T.setImage(holder.item_product_image, item.pic.get(0));
        }
        // Prepends the ¥ sign to price as given, without formatting, so a price of 59 shows as
        // ¥59.
        holder.item_product_price.setText("\u00a5" + item.price);

        holder.item_product_image.setLayoutParams(layoutParams);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailActivity.start(mContext, item.id);
            }
        });
        holder.delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the product object rather than its position, so the listener identifies
                // the row by the item itself.
                onStoreLikeListener.onCancel(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (Utils.notNullWithListSize(mList)) {
            return mList.size();
        }
        return 0;
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_product_image)
        ImageView item_product_image;
        @BindView(R.id.item_product_name)
        TextView item_product_name;
        @BindView(R.id.item_product_price)
        TextView item_product_price;
        @BindView(R.id.delete_btn)
        View delete_btn;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnProductLikeListener {
        void onCancel(ProductDetailResult.ProductDetail item);
    }

}
