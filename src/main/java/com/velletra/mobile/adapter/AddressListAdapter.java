/*
 * Shows a list of addresses as rows in a RecyclerView and passes every row action to an
 * OnAddressListener set through setAddressListener. The listener also decides how rows look. When
 * it reports the settlement page and has a selected address, each row shows a radio image, checked
 * when the row's id matches the selected id, and the default checkbox is hidden. In any other case
 * the checkbox shows the address's is_default flag. Clicks never change the list here, so a new
 * selection or default appears only after setData or another notify call rebinds the rows.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.activity.SettlementActivity;
import com.velletra.mobile.model.AddressListResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressViewHolder> {
    /**
     * Starts empty. After setData it is the caller's own list object, not a copy.
     */
    private ArrayList<AddressListResult.Address> mList = new ArrayList<>();
    Context mContext;
    /**
     * Optional. Each use checks Utils.notNull first, so with no listener the rows still bind but
     * clicks do nothing.
     */
    OnAddressListener mOnAddressItemListener;

    public AddressListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setAddressListener(OnAddressListener listener) {
        mOnAddressItemListener = listener;
    }

    /**
     * Keeps the given reference and redraws every row. Later changes the caller makes to that list
     * show only after another notify call.
     */
    public void setData(ArrayList<AddressListResult.Address> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AddressViewHolder addressViewHolder = new AddressViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address_list, parent, false));
        return addressViewHolder;
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, final int position) {

        // Binds nothing when this check on mList fails, which matches getItemCount returning 0 in
        // that case.
        if (Utils.notNullWithListSize(mList)) {
            final AddressListResult.Address addressBean = mList.get(position);

            holder.consignee_name_tv.setText(addressBean.receiver);
            holder.consignee_phone_tv.setText(addressBean.mobile);
            // Joins the four parts with no separator. For example, province "P", city "C", section
            // "S" and address "12 Road" show as "PCS12 Road".
            holder.consignee_address_tv.setText(addressBean.province + addressBean.city + addressBean.section + addressBean.address);
            // Sets the checked state in both branches because holders are recycled. Without the
            // else branch, a row could keep the tick of an earlier default address.
            if (addressBean.is_default) {
                //当前是默认地址
                holder.consignee_default.setChecked(true);
            } else {
                holder.consignee_default.setChecked(false);
            }

            // The selected-address check comes first, which lets the id comparison below
            // dereference getSelectedAddress() without a null check.
            if (Utils.notNull(mOnAddressItemListener) && Utils.notNull(mOnAddressItemListener.getSelectedAddress()) &&
                    SettlementActivity.SETTLEMENT_PAGE.equals(mOnAddressItemListener.getFromWhere())) {
                //订单结算页面
                holder.select.setVisibility(View.VISIBLE);
                holder.consignee_default.setVisibility(View.GONE);
                // Matches by id with equals, not by object identity. An address object rebuilt
                // from a new load still matches the selection.
                if (addressBean.id.equals(mOnAddressItemListener.getSelectedAddress().id)) {
                    holder.select.setImageResource(R.drawable.icon_radio_selected);
                } else {
                    holder.select.setImageResource(R.drawable.icon_radio_unselected);
                }
            } else {
                //显示默认地址
                holder.consignee_default.setVisibility(View.VISIBLE);
                holder.select.setVisibility(View.GONE);
            }

            // A row tap only selects the address, and only on the settlement page. On other pages
            // a row tap does nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.notNull(mOnAddressItemListener)) {
                        //订单结算页面
                        if (SettlementActivity.SETTLEMENT_PAGE.equals(mOnAddressItemListener.getFromWhere())) {
                            mOnAddressItemListener.setSelectedAddress(addressBean);
                        }
                    }
                }
            });

            holder.edit_addess_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.notNull(mOnAddressItemListener)) {
                        mOnAddressItemListener.editAddress(addressBean);
                    }
                }
            });

            // The listener hears about a tap only for a non-default address. The checkbox's own
            // checked state is set again from is_default on the next bind.
            holder.consignee_default.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.notNull(mOnAddressItemListener)) {
                        if (!addressBean.is_default) {
                            mOnAddressItemListener.setDefalutAddress(addressBean);
                        }
                    }
                }
            });

            holder.delete_addess_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.notNull(mOnAddressItemListener)) {
                        mOnAddressItemListener.delAddress(addressBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (Utils.notNullWithListSize(mList)) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Holds the looked-up child views of one row so that binding does not search the view tree
     * each time.
     */
    class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView consignee_name_tv, consignee_phone_tv, consignee_address_tv;
        CheckBox consignee_default;
        View edit_addess_iv, delete_addess_iv, item_layout;
        ImageView select;

        public AddressViewHolder(View itemView) {
            super(itemView);
            consignee_name_tv = (TextView) itemView.findViewById(R.id.consignee_name_tv);
            consignee_phone_tv = (TextView) itemView.findViewById(R.id.consignee_phone_tv);
            consignee_default = (CheckBox) itemView.findViewById(R.id.consignee_default);
            consignee_address_tv = (TextView) itemView.findViewById(R.id.consignee_address_tv);
            select = (ImageView) itemView.findViewById(R.id.select);
            edit_addess_iv = itemView.findViewById(R.id.edit_addess_iv);
            delete_addess_iv = itemView.findViewById(R.id.delete_addess_iv);
            item_layout = itemView.findViewById(R.id.item_layout);
        }
    }


    /**
     * getFromWhere is compared with SettlementActivity.SETTLEMENT_PAGE to choose selection mode.
     * getSelectedAddress gives the id that the radio images are matched against.
     */
    public interface OnAddressListener {
        String getFromWhere();

        AddressListResult.Address getSelectedAddress();

        void setSelectedAddress(AddressListResult.Address address);

        void editAddress(AddressListResult.Address address);

        void setDefalutAddress(AddressListResult.Address address);

        void delAddress(AddressListResult.Address address);
    }
}
