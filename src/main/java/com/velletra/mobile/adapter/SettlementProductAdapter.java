/*
 * Shows the products of one store's settlement as rows with image, name, spec, price, quantity and
 * delivery method, and lets the user switch delivery where a choice is allowed. onBindViewHolder
 * turns each OrderProduct's choose_delivery into label text and pickup-row visibility. A
 * delivery_type of 3 marks the row as switchable, with the icon_gray_right drawable and an active
 * click. A pick in DeliverySelectDialog rewrites the row and stores the choice in the same
 * OrderProduct. It then posts a SettlementUpdateEvent carrying that product on the default
 * EventBus.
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
import com.velletra.mobile.client.T;
import com.velletra.mobile.event.SettlementUpdateEvent;
import com.velletra.mobile.model.SettlementResult;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.DeliverySelectDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SettlementProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * setData stores the caller's list object itself rather than copying it, unlike the advert
     * adapters below.
     */
    private ArrayList<SettlementResult.OrderProduct> mList=new ArrayList<>();
    /**
     * One store shared by every row: each row's pickup text shows this store's detail_addr,
     * whatever the product.
     */
    private SettlementResult.Stores stores;
    public SettlementProductAdapter(Context context,SettlementResult.Stores stores){
        mInflater=LayoutInflater.from(context);
        mContext=context;
        this.stores=stores;
    }
    public void setData(ArrayList<SettlementResult.OrderProduct> list){
        mList=list;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_settlement_product_list,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemViewHolder=(ItemViewHolder)holder;
        final SettlementResult.OrderProduct item=mList.get(position);
        itemViewHolder.item_name.setText(item.product_name);
        T.setImage(itemViewHolder.item_product_image,item.product_icon);
        itemViewHolder.item_product_price.setText("¥"+item.sale_price);
        itemViewHolder.pickup_list.setText(stores.detail_addr);
        // choose_delivery 1 shows the postal label (邮寄) and hides the pickup row. 2 shows the
        // store-pickup label and shows the pickup row. Any other value, such as 0, clears the
        // label and hides the pickup row. Each branch sets both views because recycled holders
        // keep the previous row's state.
        if (item.choose_delivery==1){
            itemViewHolder.delivery_type.setText("邮寄");
            itemViewHolder.delivery_type_pickup_layout.setVisibility(View.GONE);
        }else if (item.choose_delivery==2){
            itemViewHolder.delivery_type.setText("门店自提");
            itemViewHolder.delivery_type_pickup_layout.setVisibility(View.VISIBLE);
        }else {
            itemViewHolder.delivery_type.setText("");
            itemViewHolder.delivery_type_pickup_layout.setVisibility(View.GONE);
        }
        // Only delivery_type 3 gets the icon_gray_right drawable at the end of the label and a
        // working click below. Other values clear the drawables, so a recycled row does not keep
        // the icon.
        if (item.delivery_type==3){
            itemViewHolder.delivery_type.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_gray_right), null);
        }else{
            itemViewHolder.delivery_type.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // A missing spec is made INVISIBLE rather than GONE, so the row keeps the space the spec
        // line takes.
        if (Utils.notNull(item.product_spec_desc)){
            itemViewHolder.spec_name.setText(item.product_spec_desc);
            itemViewHolder.spec_name.setVisibility(View.VISIBLE);
        }else{
            itemViewHolder.spec_name.setVisibility(View.INVISIBLE);
        }
        itemViewHolder.number.setText("x"+item.qty);
        // A new listener is installed on every bind, replacing the one from the holder's earlier
        // row, and it captures this row's item and holder. For any delivery_type other than 3 the
        // click does nothing.
        itemViewHolder.delivery_type_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.delivery_type==3){
                    DeliverySelectDialog.show(mContext, new DeliverySelectDialog.onSelectListener() {
                        @Override
                        public void onSelect(int deliver_type) {
                            // Any value other than 1 from the dialog is treated as store pickup,
                            // so the label only ever switches between the two choices here.
                            if (deliver_type==1){
                                itemViewHolder.delivery_type.setText("邮寄");
                                itemViewHolder.delivery_type_pickup_layout.setVisibility(View.GONE);
                            }else{
                                itemViewHolder.delivery_type.setText("门店自提");
                                itemViewHolder.delivery_type_pickup_layout.setVisibility(View.VISIBLE);
                            }
                            // Writing the choice into the OrderProduct means the next bind of this
                            // position shows the same choice, since onBindViewHolder reads
                            // choose_delivery.
                            item.choose_delivery=deliver_type;
                            // updateType 1, with currentDelivery set to the changed product, is
                            // the event sent after a delivery switch. The row has already been
                            // redrawn before the post.
                            SettlementUpdateEvent event=new SettlementUpdateEvent();
                            event.updateType=1;
                            event.currentDelivery=item;
                            EventBus.getDefault().post(event);
                        }
                    });
                }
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
        @BindView(R.id.item_name)
        TextView item_name;
        @BindView(R.id.spec_name)
        TextView spec_name;
        @BindView(R.id.item_product_price)
        TextView item_product_price;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.delivery_type_layout)
        View delivery_type_layout;
        @BindView(R.id.delivery_type)
        TextView delivery_type;
        @BindView(R.id.delivery_type_pickup_layout)
        View delivery_type_pickup_layout;
        @BindView(R.id.pickup_list)
        TextView pickup_list;
    }


}
