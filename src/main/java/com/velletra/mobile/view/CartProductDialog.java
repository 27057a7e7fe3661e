/*
 * Shows a centred dialog that splits the products of a list of cart agents into two horizontal
 * RecyclerViews with item counts, and lets the user check out either group. Products of agents
 * whose agent_type is 0 go to the store group; those of every other agent go to the online group.
 * Agents or stores whose lists fail Utils.notNullWithListSize are skipped. The constructor
 * inflates and wires the views, then fills both groups in initData. Each settlement button builds
 * a SettlementProductBean from the selected items of its own group and starts SettlementActivity
 * when at least one item is selected.
 */
package com.velletra.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.activity.SettlementActivity;
import com.velletra.mobile.adapter.DialogCartProductAdapter;
import com.velletra.mobile.model.CartResult;
import com.velletra.mobile.model.SettlementProductBean;
import com.velletra.mobile.utils.LogUtils;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

import welriro.rio.core.BaseApplication;

public class CartProductDialog implements View.OnClickListener {
    private Context mContext;
    private Dialog mDialog;
    /**
     * Replaced by the constructor argument, which must not be null or the loop in initData throws.
     */
    ArrayList<CartResult.CartAgent> list = new ArrayList<>();
    /**
     * Filled once in initData and shared by the adapter, the count label and the online settlement
     * click.
     */
    ArrayList<CartResult.CartProduct> onlineProducts = new ArrayList<>();
    ArrayList<CartResult.CartProduct> storeProducts = new ArrayList<>();
    RecyclerView online_recyclerView;
    RecyclerView store_recyclerView;
    DialogCartProductAdapter onlineDialogCartProductAdapter;
    DialogCartProductAdapter storeDialogCartProductAdapter;
    TextView online_total_count;
    TextView store_total_count;
    TextView online_settlement;
    TextView store_settlement;

    public CartProductDialog(Context context, ArrayList<CartResult.CartAgent> list) {
        this.mContext = context;
        this.list = list;
        initViews();
    }

    private void initViews() {
        final View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_cart_product_list, null);
        mDialog = new Dialog(mContext, R.style.dialog);
        dialogView.setBackgroundResource(R.drawable.rect_white_small_bg);
        mDialog.getWindow().setContentView(dialogView);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        // Width is 70 percent of the screen: 1080 px gives 756.
        int width = BaseApplication.getScreenWidth() * 70 / 100;
        // A 756 px width gives 756 * 300 / 260 = 872 after integer division.
        int height = getHeight(width);
        // The size is set on the content view itself, not on the dialog window.
        dialogView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);

        online_recyclerView = (RecyclerView) dialogView.findViewById(R.id.online_recyclerView);
        store_recyclerView = (RecyclerView) dialogView.findViewById(R.id.store_recyclerView);
        online_total_count = (TextView) dialogView.findViewById(R.id.online_total_count);
        online_settlement = (TextView) dialogView.findViewById(R.id.online_settlement);
        online_settlement.setOnClickListener(this);
        store_total_count = (TextView) dialogView.findViewById(R.id.store_total_count);
        store_settlement = (TextView) dialogView.findViewById(R.id.store_settlement);
        store_settlement.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        online_recyclerView.setLayoutManager(linearLayoutManager);
        online_recyclerView.setHasFixedSize(true);
        onlineDialogCartProductAdapter = new DialogCartProductAdapter(mContext);
        online_recyclerView.setAdapter(onlineDialogCartProductAdapter);
        // Each list gets its own horizontal layout manager, because a LayoutManager cannot be
        // shared between RecyclerViews.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        store_recyclerView.setLayoutManager(linearLayoutManager2);
        store_recyclerView.setHasFixedSize(true);
        storeDialogCartProductAdapter = new DialogCartProductAdapter(mContext);
        store_recyclerView.setAdapter(storeDialogCartProductAdapter);
        initData();
    }

    private int getHeight(int width) {
        return (width * 300) / 260;
    }

    /**
     * Products keep the order of their agents and stores, and two stores listing the same product
     * each contribute an entry.
     */
    private void initData() {
        for (CartResult.CartAgent agent : list) {
            if (Utils.notNullWithListSize(agent.stores)) {
                for (CartResult.CartStore store : agent.stores) {
                    if (Utils.notNullWithListSize(store.prods)) {
                        if (agent.agent_type == 0) {
                            storeProducts.addAll(store.prods);
                        } else {
                            onlineProducts.addAll(store.prods);
                        }
                    }
                }
            }
        }
        onlineDialogCartProductAdapter.setData(onlineProducts);
        storeDialogCartProductAdapter.setData(storeProducts);
        // Counts list entries, not summed amounts: two lines with amount 3 each show 2.
        online_total_count.setText("共" + onlineProducts.size() + "件商品");
        store_total_count.setText("共" + storeProducts.size() + "件商品");
    }

    public void show() {
        try {
            if (Utils.notNull(mDialog) && !mDialog.isShowing()) {
                mDialog.show();
            }
        } catch (Exception e) {
            LogUtils.e(getClass(), e);
        }
    }

    public void dismiss() {
        try {
            if (Utils.notNull(mDialog) && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.e(getClass(), e);
        }
    }

    /**
     * Sends only products whose select flag is set, mapping amount to qty, sku_id to sku_id and
     * prod_id to product_id. With nothing selected no activity starts.
     */
    private void gotoSettlement(ArrayList<CartResult.CartProduct> cartProducts){
        ArrayList<SettlementProductBean.SettlementProduct> products = new ArrayList<>();
        if (Utils.notNullWithListSize(cartProducts)) {
            for (CartResult.CartProduct cartProduct : cartProducts) {
                if (cartProduct.select) {
                    SettlementProductBean.SettlementProduct param = new SettlementProductBean.SettlementProduct();
                    param.qty = cartProduct.amount;
                    param.sku_id = cartProduct.sku_id;
                    param.product_id = cartProduct.prod_id;
                    products.add(param);
                }
            }
        }
        if (Utils.notNullWithListSize(products)) {
            SettlementProductBean sp = new SettlementProductBean();
            sp.from_cart = 1;
            sp.products = products;
            SettlementActivity.start(mContext, sp);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each button checks out only its own group, then closes the dialog whether or not
            // settlement started.
            case R.id.online_settlement:
                gotoSettlement(onlineProducts);
                dismiss();
                break;
            case R.id.store_settlement:
                gotoSettlement(storeProducts);
                dismiss();
                break;
        }
    }
}
