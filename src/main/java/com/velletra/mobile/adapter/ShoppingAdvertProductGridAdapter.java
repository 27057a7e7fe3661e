/*
 * Shows advert entries that point at products as cells from item_product_grid, sized for two per
 * row, each with a square image, name, price and an add_cart control. The constructor computes one
 * square LayoutParams from the screen width, and every bound cell's image shares it. Tapping a
 * cell opens ProductDetailActivity for the entry's product_id. Tapping add_cart opens
 * ProductSkuDialog for the same product. Both pass item.product_id through U.toInt first.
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
import com.velletra.mobile.model.CustomAdvertResult;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.ProductSkuDialog;

import java.util.ArrayList;

import welriro.rio.core.BaseApplication;
import welriro.rio.core.U;

public class ShoppingAdvertProductGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * The adapter's own copy of the entries. setData clears it first, so input that fails
     * Utils.notNullWithListSize leaves zero cells.
     */
    private ArrayList<CustomAdvertResult.Contents> mList=new ArrayList<>();
    int round_3;
    /**
     * One square size shared by the image of every cell.
     */
    LinearLayout.LayoutParams layoutParams;
    public ShoppingAdvertProductGridAdapter(Context context){
        mInflater=LayoutInflater.from(context);
        mContext=context;
        round_3 = context.getResources().getDimensionPixelOffset(R.dimen.round_3);
        // Two square images per row, separated and surrounded by the content padding
        int parentPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.app_content_padding);
        // Example: screen width 1080 and app_content_padding 40 give (1080 - 120) / 2 = 480, a 480
        // by 480 image.
        int width = (int) Math.ceil((BaseApplication.getScreenWidth()-parentPadding*3)/2);
        layoutParams=new LinearLayout.LayoutParams(width, width);
    }
    public void setData(ArrayList<CustomAdvertResult.Contents> list){
        mList.clear();
        if (Utils.notNullWithListSize(list)){
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_product_grid,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemViewHolder=(ItemViewHolder)holder;
        final CustomAdvertResult.Contents item=mList.get(position);
        itemViewHolder.item_product_name.setText(item.product_name);
        T.setImage(itemViewHolder.item_product_image,item.pic);
        // The price shows as the ¥ sign followed by product_price as stored; no formatting is
        // applied here.
        itemViewHolder.item_product_price.setText("¥"+item.product_price);
        // Only the image gets the shared square params. The cell view itself keeps the params it
        // was inflated with.
        itemViewHolder.item_product_image.setLayoutParams(layoutParams);
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail page and the SKU dialog are both keyed by the product's id, not the entry's.
                ProductDetailActivity.start(mContext,U.toInt(item.product_id));
            }
        });
        // add_cart opens the SKU dialog instead of the detail page. The leading 0 and trailing
        // null are the same literals for every product.
        itemViewHolder.add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductSkuDialog.show(mContext,0,U.toInt(item.product_id),null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return Utils.notNullWithListSize(mList)?mList.size():0;
    }
    public static class ItemViewHolder extends  RecyclerView.ViewHolder{
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        @BindView(R.id.item_product_image)
        ImageView item_product_image;
        @BindView(R.id.item_product_name)
        TextView item_product_name;
        @BindView(R.id.item_product_price)
        TextView item_product_price;
        @BindView(R.id.add_cart)
        View add_cart;

    }


}
