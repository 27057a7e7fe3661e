/*
 * Lists products in a RecyclerView. Each row shows an image, a name, the original price struck
 * through next to the discounted price, and an add-to-cart button. setData swaps in the caller's
 * list and refreshes all rows, and onCreateViewHolder inflates item_product_list, whose views
 * ItemViewHolder binds through ButterKnife. onBindViewHolder fills each row and sets two tap
 * handlers: the row opens the detail screen, and add_cart opens the SKU dialog for the same
 * product id.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class ShoppingProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<ProductListResult.Product> mList = new ArrayList<>();

    int round_3;

    public ShoppingProductListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        round_3 = context.getResources().getDimensionPixelOffset(R.dimen.round_3);
    }

    public void setData(ArrayList<ProductListResult.Product> list) {
        // The adapter keeps the caller's list object itself rather than a copy, so later edits to
        // that list change what the rows read. getItemCount guards the list through
        // Utils.notNullWithListSize.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_product_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final ProductListResult.Product item = mList.get(position);
        itemViewHolder.item_product_name.setText(item.name);
        T.setImage(itemViewHolder.item_product_image, item.pic);
        // item.price fills the original price and after_discount fills the shown price, both
        // formatted by Utils.getPriceFormat.
        itemViewHolder.item_origin_price.setText(Utils.getPriceFormat(item.price));
        itemViewHolder.item_product_price.setText(Utils.getPriceFormat(item.after_discount));
        // Marks the original price as struck through, so the discounted price reads as the current
        // one.
        Utils.setTextViewStrike(itemViewHolder.item_origin_price);
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductDetailActivity.start(mContext, item.id);
            }
        });
        // add_cart has its own click listener, so a tap on it opens the SKU dialog instead of the
        // row's detail screen.
        itemViewHolder.add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductSkuDialog.show(mContext, 0, item.id, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero unless Utils.notNullWithListSize accepts mList, which covers a null list
        // passed to setData.
        int count = 0;
        if (Utils.notNullWithListSize(mList)) {
            count = mList.size();
        }
        return count;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.add_cart)
        View add_cart;
        @BindView(R.id.item_product_image)
        ImageView item_product_image;
        @BindView(R.id.item_product_name)
        TextView item_product_name;
        @BindView(R.id.item_short_name)
        TextView item_short_name;
        @BindView(R.id.item_product_price)
        TextView item_product_price;
        @BindView(R.id.item_origin_price)
        TextView item_origin_price;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the six @BindView fields from this row's views through the matching
            // ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
