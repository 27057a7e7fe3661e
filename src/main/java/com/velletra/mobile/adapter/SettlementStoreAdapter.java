/*
 * Binds the settlement page's stores, each with its name, an editable buyer remark and a nested
 * SettlementProductAdapter for its order_sub products. Typed remarks are written straight back to
 * the bound Stores object by the holder's TextWatcher, and getRemakList later collects them from
 * those same objects for CreateOrderPresenter. The holder's store field ties the watcher to
 * whichever store the row currently shows.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.model.SettlementResult;
import com.velletra.mobile.presenter.CreateOrderPresenter;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * 结算页门店列表：门店名、门店商品（SettlementProductAdapter）和买家留言。
 */
public class SettlementStoreAdapter extends RecyclerView.Adapter<SettlementStoreAdapter.StoreViewHolder> {

    private Context mContext;
    private ArrayList<SettlementResult.Stores> mList = new ArrayList<>();

    public SettlementStoreAdapter(Context context) {
        mContext = context;
    }

    public void setData(ArrayList<SettlementResult.Stores> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * One remark per store whose message is not empty.
     */
    public ArrayList<CreateOrderPresenter.Remark> getRemakList() {
        // Builds a new list on each call, reading stores in list order; when mList fails the Utils
        // check the result is empty.
        ArrayList<CreateOrderPresenter.Remark> list = new ArrayList<>();
        if (Utils.notNullWithListSize(mList)) {
            for (SettlementResult.Stores store : mList) {
                if (Utils.notNull(store.buyer_remark)) {
                    list.add(new CreateOrderPresenter.Remark(store.buyer_remark, store.id));
                }
            }
        }
        return list;
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_settlement_store_list, parent, false));
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        SettlementResult.Stores store = mList.get(position);
        // Clearing store before setting the remark matters: setText fires afterTextChanged, and if
        // the holder still pointed at the row's previous store, that store's remark would be
        // overwritten with the new store's text. With null the watcher skips the write, and store
        // is set to the new one afterwards.
        holder.store = null;
        holder.store_name.setText(store.name);
        holder.remark.setText(store.buyer_remark);
        holder.store = store;
        // The product adapter is given the store itself and is attached before setData fills it
        // with order_sub.
        SettlementProductAdapter adapter = new SettlementProductAdapter(mContext, store);
        holder.product_list.setAdapter(adapter);
        adapter.setData(store.order_sub);
    }

    @Override
    public int getItemCount() {
        return Utils.notNullWithListSize(mList) ? mList.size() : 0;
    }

    class StoreViewHolder extends RecyclerView.ViewHolder {
        TextView store_name;
        EditText remark;
        RecyclerView product_list;
        SettlementResult.Stores store;

        public StoreViewHolder(View itemView) {
            super(itemView);
            store_name = (TextView) itemView.findViewById(R.id.store_name);
            remark = (EditText) itemView.findViewById(R.id.remark);
            product_list = (RecyclerView) itemView.findViewById(R.id.product_list);
            product_list.setLayoutManager(new LinearLayoutManager(mContext));
            remark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Remarks are saved trimmed, so getRemakList sees the text without leading or
                    // trailing spaces.
                    if (store != null) store.buyer_remark = s.toString().trim();
                }
            });
        }
    }
}
