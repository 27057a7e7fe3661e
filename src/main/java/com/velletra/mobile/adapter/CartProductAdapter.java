/*
 * Shows cart products in a RecyclerView and turns taps on each row into app-wide events or screen
 * launches. setData swaps in the list and redraws. onBindViewHolder paints one CartProduct,
 * styling available and unavailable items differently, and wires the quantity control, the
 * long-press delete dialog, the row tap and the check icon. Quantity changes and deletion are
 * posted as CartOperationEvent, and selection toggles as CartSelectEvent, on the default EventBus,
 * so a subscribing screen does the actual cart work. Selection is kept by changing the select flag
 * on the shared CartProduct objects themselves.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velletra.mobile.R;
import com.velletra.mobile.activity.ProductDetailActivity;
import com.velletra.mobile.client.T;
import com.velletra.mobile.event.CartOperationEvent;
import com.velletra.mobile.event.CartSelectEvent;
import com.velletra.mobile.model.CartResult;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.ComnmAlertDialog;
import com.velletra.mobile.view.VariableTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 购物车商品
 */

public class CartProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext ;
    private LayoutInflater mInflater;
    /**
     * Starts empty so getItemCount works before the first setData call.
     */
    private ArrayList<CartResult.CartProduct> mList = new ArrayList<>();

    public CartProductAdapter(Context context) {

        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setData(ArrayList<CartResult.CartProduct> list) {

        // Keeps the caller's list itself, not a copy, so select flips made by this adapter show up
        // in that list too. A list that Utils.notNullWithListSize rejects gives a count of 0
        // through getItemCount.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ItemViewHolder(mInflater.inflate(R.layout.item_cart_product_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The listeners below capture this item, so each bind replaces the listeners a recycled
        // holder still carries from an earlier row.
        final CartResult.CartProduct item = mList.get(position);
        itemViewHolder.item_name.setText(item.name);

        T.setImage(itemViewHolder.item_product_image, item.pic);

        if (item.select) {
            itemViewHolder.icon_check.setImageResource(R.drawable.icon_radio_selected);
        } else {
            itemViewHolder.icon_check.setImageResource(R.drawable.icon_radio_unselected);
        }

        if (Utils.notNull(item.spec_item_desc)) {
            itemViewHolder.spec_name.setText(item.spec_item_desc);
            itemViewHolder.spec_name.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row's layout stable. Old text from a recycled
            // row stays in the view but is not shown.
            itemViewHolder.spec_name.setVisibility(View.INVISIBLE);
        }
        VariableTextView cartNumLayout = itemViewHolder.cart_num_layout;

        cartNumLayout.setSlection(1, item.remain_stock, item.amount);//注意设置最小值，最大值，和当前值

        // Unavailable items lose their check icon and quantity control, so they can be neither
        // selected nor changed. They show the invalid label and grey text, with "失效" in place of a
        // price.
        if (item.available) {
            itemViewHolder.icon_check.setVisibility(View.VISIBLE);
            itemViewHolder.invalid_product.setVisibility(View.GONE);

            itemViewHolder.item_name.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            itemViewHolder.spec_name.setTextColor(ContextCompat.getColor(mContext, R.color.gray_9F9E9E));

            itemViewHolder.cart_num_layout.setVisibility(View.VISIBLE);
            itemViewHolder.item_product_price.setText("¥" + item.sales_price);
            itemViewHolder.item_product_price.setTextColor(ContextCompat.getColor(mContext, R.color.red_F85B92));


        } else {
            itemViewHolder.icon_check.setVisibility(View.GONE);
            itemViewHolder.invalid_product.setVisibility(View.VISIBLE);

            itemViewHolder.item_name.setTextColor(ContextCompat.getColor(mContext, R.color.gray_BABABA));
            itemViewHolder.spec_name.setTextColor(ContextCompat.getColor(mContext, R.color.gray_BABABA));

            itemViewHolder.cart_num_layout.setVisibility(View.GONE);
            itemViewHolder.item_product_price.setText("失效");
            itemViewHolder.item_product_price.setTextColor(ContextCompat.getColor(mContext, R.color.gray_BABABA));


        }
        cartNumLayout.setOnNumChangeMinus(new VariableTextView.OnNumChangeMinus() {

            @Override
            public void Minus(int num) {

                // Minus and Plus post the same event shape: the new count, false, and the item.
                EventBus.getDefault().post(new CartOperationEvent(num, false, item));
            }
        });
        cartNumLayout.setOnNumChangePlus(new VariableTextView.OnNumChangePlus() {
            @Override
            public void Plus(int num) {
                EventBus.getDefault().post(new CartOperationEvent(num, false, item));
            }
        });
        itemViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ComnmAlertDialog dialog =new ComnmAlertDialog.Builder(mContext)
                        .setMessage("确定要删除商品吗")
                        .setNegativeButton("消取",null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Confirming the deletion posts the same event type with a count
                                // of 0.
                                EventBus.getDefault().post(new CartOperationEvent(0, false, item));
                            }
                        }).setCancelable(true).build();
                dialog.show();
                // Returning true consumes the long press, so the row's click listener does not
                // also open the product detail.
                return true;

            }
        });
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailActivity.start(mContext, item.prod_id);
            }
        });
        itemViewHolder.icon_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the shared model object. notifyDataSetChanged then rebinds
                // every row so the icon redraws, and CartSelectEvent tells subscribers the
                // selection changed.
                item.select = !item.select;
                notifyDataSetChanged();
                EventBus.getDefault().post(new CartSelectEvent());
            }
        });
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // The count falls back to 0 when Utils.notNullWithListSize rejects the list.
        if (Utils.notNullWithListSize(mList)) {
            count = mList.size();
        }
        return count;

    }

    /**
     * Holds one row's views. The annotated fields are filled by ButterKnife.bind in the
     * constructor.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_check)
        ImageView icon_check;
        @BindView(R.id.item_product_image)
        ImageView item_product_image;
        @BindView(R.id.invalid_product)
        TextView invalid_product;
        @BindView(R.id.item_name)
        TextView item_name;
        @BindView(R.id.spec_name)
        TextView spec_name;
        @BindView(R.id.item_product_price)
        TextView item_product_price;
        @BindView(R.id.cart_num_layout)
        VariableTextView cart_num_layout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
