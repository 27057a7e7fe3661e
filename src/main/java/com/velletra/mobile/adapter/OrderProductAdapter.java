/*
 * Lists the products of an order, showing each SettlementResult.OrderProduct's name, picture,
 * price, quantity, delivery method, spec and status text. setData swaps in the list and refreshes
 * all rows. A row tap opens the order's detail screen, or the product's detail when the list
 * already sits inside OrderDetailActivity.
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
import com.velletra.mobile.activity.OrderDetailActivity;
import com.velletra.mobile.activity.ProductDetailActivity;
import com.velletra.mobile.client.T;
import com.velletra.mobile.model.SettlementResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

public class OrderProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private ArrayList<SettlementResult.OrderProduct> mList = new ArrayList<>();
    private Context mContext;

    public OrderProductAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    public void setData(ArrayList<SettlementResult.OrderProduct> list) {
        // Keeps the caller's list reference rather than a copy; later edits to it need another
        // notify to show.
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_order_product_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        final SettlementResult.OrderProduct item = mList.get(position);
        itemViewHolder.item_name.setText(item.product_name);
        T.setImage(itemViewHolder.item_product_image, item.product_icon);
        // Puts the yuan sign before the price; sale_price is printed as it stands, with no
        // formatting.
        itemViewHolder.item_product_price.setText("¥" + item.sale_price);

        // Code 1 shows the mail text and code 2 the store-pickup text.
        if(item.choose_delivery == 1) {
            itemViewHolder.delivery_type.setText("邮寄");
        } else if(item.choose_delivery == 2) {
            itemViewHolder.delivery_type.setText("门店自提");
        }

        // The status line is shown with its text when present and GONE otherwise, so the row loses
        // its space.
        if(Utils.notNull(item.order_status_des)) {
            itemViewHolder.order_status_des.setText(item.order_status_des);
            itemViewHolder.order_status_des.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.order_status_des.setVisibility(View.GONE);
        }

        if(Utils.notNull(item.product_spec_desc)) {
            itemViewHolder.spec_name.setText(item.product_spec_desc);
            itemViewHolder.spec_name.setVisibility(View.VISIBLE);
        } else {
            // Uses INVISIBLE rather than GONE, so the spec's space stays reserved and rows line up
            // whether or not a spec exists.
            itemViewHolder.spec_name.setVisibility(View.INVISIBLE);
        }
        // Quantity is shown with an x prefix, e.g. qty 3 reads x3.
        itemViewHolder.number.setText("x" + item.qty);

        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside OrderDetailActivity a tap opens that order, converting the numeric
                // order_id to a String; inside it the tap opens the product instead.
                if(!(mContext instanceof OrderDetailActivity)) {
                    OrderDetailActivity.start(mContext, String.valueOf(item.order_id), item.level);
                } else {
                    ProductDetailActivity.start(mContext, item.product_id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if(Utils.notNullWithListSize(mList))
            count = mList.size();
        return count;
    }

    /**
     * ButterKnife.bind fills these fields through OrderProductAdapter$ItemViewHolder_ViewBinding,
     * which assigns them directly, so they cannot be private.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_product_image)
        ImageView item_product_image;
        @BindView(R.id.item_name)
        TextView item_name;
        @BindView(R.id.spec_name)
        TextView spec_name;
        @BindView(R.id.item_product_price)
        TextView item_product_price;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.order_status_des)
        TextView order_status_des;
        @BindView(R.id.delivery_type_layout)
        View delivery_type_layout;
        @BindView(R.id.delivery_type)
        TextView delivery_type;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
