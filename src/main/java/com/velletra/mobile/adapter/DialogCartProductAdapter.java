/*
 * Lists cart products as rows with an image and a count text, for example amount 3 shows "x3".
 * setData keeps the caller's list object rather than copying it. getItemCount counts zero rows for
 * any list that notNullWithListSize rejects.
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
import com.velletra.mobile.model.CartResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * CartProductDialog 中一行商品：图片和数量。
 */
public class DialogCartProductAdapter extends RecyclerView.Adapter<DialogCartProductAdapter.ItemViewHolder> {

    private Context mContext;
    private ArrayList<CartResult.CartProduct> mList = new ArrayList<>();

    public DialogCartProductAdapter(Context context) {
        mContext = context;
    }

    public void setData(ArrayList<CartResult.CartProduct> list) {
        // The caller's list is kept, not copied, so later changes to it appear after the next
        // notify, and a change made without a notify can put the row count out of step.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dialog_cart_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        CartResult.CartProduct item = mList.get(position);
        T.setImage(holder.item_product_image, item.pic);
        // Concatenating with "x" turns amount into text; passing a bare int to setText would be
        // treated as a string resource id.
        holder.number.setText("x" + item.amount);
    }

    @Override
    public int getItemCount() {
        return Utils.notNullWithListSize(mList) ? mList.size() : 0;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView item_product_image;
        TextView number;

        public ItemViewHolder(View itemView) {
            super(itemView);
            item_product_image = (ImageView) itemView.findViewById(R.id.item_product_image);
            number = (TextView) itemView.findViewById(R.id.number);
        }
    }
}
