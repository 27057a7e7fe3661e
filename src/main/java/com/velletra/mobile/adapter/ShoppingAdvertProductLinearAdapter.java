/*
 * Shows advert products in a RecyclerView as rows of image, name and price, and each row opens
 * that product's detail screen when tapped. setData copies the given list into the adapter's own
 * list and refreshes every row. onCreateViewHolder inflates item_product_horizontal, and
 * ItemViewHolder binds that layout's views through ButterKnife. onBindViewHolder then fills them
 * from the entry at that position.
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
import com.velletra.mobile.model.CustomAdvertResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

import welriro.rio.core.U;

public class ShoppingAdvertProductLinearAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * The adapter owns this list, and setData copies entries into it. Later changes to the
     * caller's list do not reach the rows until setData is called again.
     */
    private ArrayList<CustomAdvertResult.Contents> mList = new ArrayList<>();

    int round_3;

    public ShoppingAdvertProductLinearAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        round_3 = context.getResources().getDimensionPixelOffset(R.dimen.round_3);
    }

    public void setData(ArrayList<CustomAdvertResult.Contents> list) {
        // The list is cleared first, so a null or rejected list leaves the adapter empty instead
        // of keeping the old rows.
        mList.clear();
        if (Utils.notNullWithListSize(list)) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself. The parent
        // is still passed so the layout params resolve against it.
        return new ItemViewHolder(mInflater.inflate(R.layout.item_product_horizontal, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final CustomAdvertResult.Contents item = mList.get(position);
        itemViewHolder.item_product_name.setText(item.product_name);
        T.setImage(itemViewHolder.item_product_image, item.pic);
        // The price is joined to a yuan sign with no number formatting. For example, a
        // product_price of 12.5 shows as ¥12.5.
        itemViewHolder.item_product_price.setText("¥" + item.product_price);
        // Each bind sets a new listener, which replaces the one a recycled holder had, so a tap
        // always opens the item now shown.
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // product_id goes through U.toInt before the detail screen is started.
                ProductDetailActivity.start(mContext, U.toInt(item.product_id));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero unless Utils.notNullWithListSize accepts mList; otherwise returns the
        // list's size.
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

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from this row's views through the matching ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }
}
