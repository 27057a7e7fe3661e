/*
 * Flattens the cart's agents into one list of stores and shows each store as a row: the store name
 * above a nested vertical list of its products. Each row holder creates its own CartProductAdapter
 * once. Binding only hands that adapter the store's products, so recycled rows reuse their inner
 * adapters instead of building new ones.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.model.CartResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * 购物车门店列表：每个门店一行，门店下的商品交给 CartProductAdapter。
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.StoreViewHolder> {

    private Context mContext;
    /**
     * Stores from all agents, in agent order and then in store order within each agent.
     */
    private ArrayList<CartResult.CartStore> mStores = new ArrayList<>();

    public CartAdapter(Context context) {
        mContext = context;
    }

    /**
     * The products stay the caller's objects, so a select toggled in a row shows in the caller's
     * cart agents.
     */
    public void setData(ArrayList<CartResult.CartAgent> agents) {
        mStores.clear();
        if (Utils.notNullWithListSize(agents)) {
            // An agent whose store list fails notNullWithListSize adds nothing. For example, agent
            // A with stores [s1, s2] plus agent B with none gives two rows: s1, then s2.
            for (CartResult.CartAgent agent : agents) {
                if (Utils.notNullWithListSize(agent.stores)) {
                    mStores.addAll(agent.stores);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_store_list, parent, false));
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        CartResult.CartStore store = mStores.get(position);
        holder.store_name.setText(store.name);
        // The row's product adapter stays with the row when it is recycled, so each bind must pass
        // it the current store's products.
        holder.productAdapter.setData(store.prods);
    }

    @Override
    public int getItemCount() {
        return mStores.size();
    }

    class StoreViewHolder extends RecyclerView.ViewHolder {
        TextView store_name;
        CartProductAdapter productAdapter;

        public StoreViewHolder(View itemView) {
            super(itemView);
            store_name = (TextView) itemView.findViewById(R.id.store_name);
            RecyclerView product_list = (RecyclerView) itemView.findViewById(R.id.product_list);
            // Set up once per holder, so the layout manager and the inner adapter live as long as
            // the row view.
            product_list.setLayoutManager(new LinearLayoutManager(mContext));
            productAdapter = new CartProductAdapter(mContext);
            product_list.setAdapter(productAdapter);
        }
    }
}
