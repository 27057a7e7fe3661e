/*
 * Shows the shopping cart: it loads up to 50 cart entries (agents holding stores holding products)
 * from the server, shows them in a pull-to-refresh list, and keeps the footer total, edit mode,
 * deletion and checkout in step with the products' select flags. getCartlist fills the shared
 * cartAgents list, and showCartInfo then pushes that list to the adapter and the views. A
 * successful quantity update or delete reloads the whole list through the same path. The fragment
 * registers with EventBus in initData and unregisters in onDestroy, and it gets refresh, selection
 * and quantity events on the main thread.
 */
package com.velletra.mobile.framents;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velletra.mobile.R;
import com.velletra.mobile.activity.CartActivity;
import com.velletra.mobile.activity.SettlementActivity;
import com.velletra.mobile.adapter.CartAdapter;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.event.CartOperationEvent;
import com.velletra.mobile.event.CartSelectEvent;
import com.velletra.mobile.event.RefreshEvent;
import com.velletra.mobile.model.CartResult;
import com.velletra.mobile.model.SettlementProductBean;
import com.velletra.mobile.presenter.CartPresenter;
import com.velletra.mobile.presenter.CartUpdatePresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.CartProductDialog;
import com.velletra.mobile.view.ComnmAlertDialog;
import com.velletra.mobile.view.LoadingDataView;
import com.velletra.navlib.NavAnnotaion;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import welriro.rio.core.U;
import welriro.rio.helper.ToastHelper;

@NavAnnotaion(asStarter = false, pageurl = "main/tabs/cart")
public class CartFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2{

    @BindView(R.id.cart_foot_layout)
    public View cart_foot_layout;
    @BindView(R.id.cart_empty)
    public View cart_empty;
    @BindView(R.id.cart_all_check)
    public CheckBox cart_all_check;
    @BindView(R.id.cart_delete_btn)
    public Button cart_delete_btn;
    @BindView(R.id.edit_cart)
    public TextView edit_cart;
    @BindView(R.id.cart_total_price)
    public TextView cart_total_price;
    @BindView(R.id.cart_settlement_btn)
    public Button cart_settlement_btn;
    @BindView(R.id.cart_bottom_middle)
    public View cart_bottom_middle;
    @BindView(R.id.goback_btn)
    public View goback_btn;

    /**
     * This is the pull-to-refresh wrapper; initData takes the actual RecyclerView from it through
     * getRefreshableView.
     */
    @BindView(R.id.recyclerView)
    public PullToRefreshRecyclerView pullToRefreshRecyclerView;

    CartAdapter mCartAdapter;
    /**
     * getCartlist clears and refills this same list object rather than replacing it, and the
     * adapter, the total, isMultiStore and the checkout dialog all read it.
     */
    ArrayList<CartResult.CartAgent> cartAgents = new ArrayList<>();

    boolean mEditCartState = false;//是否是编辑状态

    @Override
    public int getContentViewId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This is paired with the unregister in onDestroy; without it none of the
        // onEventMainThread handlers below is called.
        EventBus.getDefault().register(this);
        // The back button is shown only when the arguments carry isCartActivity=true. With no
        // arguments, its visibility stays as the layout defines it.
        if (Utils.notNull(getArguments())) {
            boolean isCartActivity = getArguments().getBoolean("isCartActivity");
            if (isCartActivity) goback_btn.setVisibility(View.VISIBLE);
            else goback_btn.setVisibility(View.GONE);
        }
        LinearLayoutManager mLayoutmanager = new LinearLayoutManager(getContext());  //这里用线性显示 类似于listview
        mLayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        // Only pull-down is enabled, so the empty onPullUpToRefresh below is not reached.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutmanager);
        mCartAdapter = new CartAdapter(getContext());
        mRecyclerView.setAdapter(mCartAdapter);
        getCartlist();
    }

    public void getCartlist() {
        // showCartInfo hides this progress dialog, and both onSuccess and onFail reach it.
        LoadingDataView.getInstance().showProgressDialog(getContext());
        new CartPresenter() {
            @Override
            public void onSuccess(CartResult data) {
                super.onSuccess(data);
                // The list is cleared before the response is checked, so an unsuccessful or empty
                // response leaves it empty and showCartInfo shows the empty state.
                cartAgents.clear();
                // The badge count is the sum of product amounts, not of product rows. For example,
                // two products with amounts 2 and 3 give 5.
                int cartNum = 0;
                if (com.velletra.mobile.client.T.isSuccess(data)
                        && Utils.notNull(data.result)
                        && Utils.notNullWithListSize(data.result.items)) {
                    cartAgents.addAll(data.result.items);
                    for (CartResult.CartAgent agent : cartAgents) {
                        if (Utils.notNullWithListSize(agent.stores)) for (CartResult.CartStore store : agent.stores) {
                            if (Utils.notNullWithListSize(store.prods)) for (CartResult.CartProduct product : store.prods) cartNum += product.amount;
                        }
                        // An agent whose id matches the online shop's id is marked agent_type 1,
                        // and isMultiStore uses that mark to tell online items from store items.
                        if (Utils.notNull(DataCenter.onlineShopping)
                                && DataCenter.onlineShopping.id.equals(agent.agent_id))
                            agent.agent_type = 1;
                    }
                }
                // This is also written for an unsuccessful response, where it sets the count to 0.
                DataCenter.setCartNum(cartNum);
                showCartInfo();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // On a network failure the list was never cleared, so the previously loaded cart
                // stays on screen.
                showCartInfo();
            }

            @Override
            public String limit() {
                // Only the first 50 entries are requested; with pull-up disabled, no later page is
                // ever fetched.
                return "50";
            }

            @Override
            public String offset() {
                return "0";
            }

            @Override
            public String getAgent_id() {
                // No agent id is sent here, whereas updateItem sends the current store's id.
                return null;
            }
        }.async();
    }
    //展示购物车信息
    public void showCartInfo() {
        // This ends the pull spinner whatever started the load: initData, a pull-down, an event or
        // a reload after an update.
        pullToRefreshRecyclerView.onRefreshComplete();
        LoadingDataView.getInstance().hideProgressDialog(getContext());
        if (Utils.notNullWithListSize(cartAgents)) {
            pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
            cart_empty.setVisibility(View.GONE);
            cart_foot_layout.setVisibility(View.VISIBLE);
            mCartAdapter.setData(cartAgents);
            edit_cart.setVisibility(View.VISIBLE);
            // Select-all is unchecked on every reload, while the total is recomputed from each
            // product's own select flag in the reloaded data.
            cart_all_check.setChecked(false);
            cart_total_price.setText(Utils.getPriceFormat(String.valueOf(Utils.getSelectProductTotalAmount(cartAgents))));
        } else {
            pullToRefreshRecyclerView.setVisibility(View.GONE);
            cart_empty.setVisibility(View.VISIBLE);
            cart_foot_layout.setVisibility(View.GONE);
            edit_cart.setVisibility(View.GONE);
        }
    }

    /**
     * Sends one cart update request with the current store's id as agent id. On success the cart
     * is reloaded, and on an unsuccessful result or failure a toast is shown.
     */
    private void updateItem(CartUpdatePresenter.CartUpdateRequestParam updateParam) {
        LoadingDataView.getInstance().showProgressDialog(getContext());
        new CartUpdatePresenter() {
            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                if (com.velletra.mobile.client.T.isSuccess(data))
                    getCartlist();
                else
                    ToastHelper.show("操作失败");
                LoadingDataView.getInstance().hideProgressDialog(CartFragment.this.getContext());
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                ToastHelper.show("操作失败");
                LoadingDataView.getInstance().hideProgressDialog(CartFragment.this.getContext());
            }

            @Override
            public CartUpdatePresenter.CartUpdateRequestParam cartUpdateParam() {
                return updateParam;
            }

            @Override
            public String getAgent_id() {
                if (Utils.notNull(DataCenter.getCurrentStore()))
                    return DataCenter.getCurrentStore().id;
                else
                    return null;
            }
        }.async();
    }

    @OnClick({2131296532, 2131296495, 2131296382, 2131296383, 2131296393, 2131296389})
    public void onClick(View v) {
        // For cart_all_check, the box's isChecked already reflects the tap, so it gives the new
        // state to apply to every product.
        switch (v.getId()) {
            case R.id.cart_all_check://全选
                selectAllItem(cart_all_check.isChecked());
                break;
            case R.id.edit_cart://编辑
                // Edit mode is tracked by the button's own label. While it reads 编辑, a tap enters
                // edit mode and swaps settlement for delete; any other label switches back.
                if (edit_cart.getText().toString().equals("编辑")) {
                    edit_cart.setText("完成");
                    mEditCartState = true;
                    cart_settlement_btn.setVisibility(View.GONE);
                    cart_delete_btn.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the middle area's space in the footer while
                    // editing.
                    cart_bottom_middle.setVisibility(View.INVISIBLE);
                } else {
                    edit_cart.setText("编辑");
                    mEditCartState = false;
                    cart_settlement_btn.setVisibility(View.VISIBLE);
                    cart_delete_btn.setVisibility(View.GONE);
                    cart_bottom_middle.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cart_delete_btn://删除选定信息
                // Nothing is deleted until the positive button is pressed. delteSelectItem then
                // builds the request from the selected products.
                ComnmAlertDialog mComnmAlertDialog = new ComnmAlertDialog.Builder(getContext())
                        .setMessage("确定要删除所选商品吗")
                        .setNegativeButton("消取",null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delteSelectItem();
                                dialog.dismiss();
                            }
                        }).setCancelable(true).build();
                mComnmAlertDialog.show();
                break;
            case R.id.cart_settlement_btn://结算
                // When the selected, available items come from both the online shop and another
                // agent, a dialog built from the cart is shown. Otherwise checkout starts
                // directly.
                if (isMultiStore()) {
                    CartProductDialog dialog = new CartProductDialog(getContext(), cartAgents);
                    dialog.show();
                } else
                    gotoSettlement();
                break;
            case R.id.goback_btn:
                // The host activity is closed only when it is a CartActivity.
                if (getActivity() instanceof CartActivity)
                    getActivity().finish();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        getCartlist();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * Any RefreshEvent triggers a full reload from the server.
     */
    public void onEventMainThread(RefreshEvent refreshEvent) {
        getCartlist();
    }

    /**
     * Recomputes only the footer total from the current select flags, without reloading.
     */
    public void onEventMainThread(CartSelectEvent selectEvent) {
        cart_total_price.setText(Utils.getPriceFormat(String.valueOf(Utils.getSelectProductTotalAmount(cartAgents))));
    }

    /**
     * Turns a single product's quantity change into a one-item update request. amount and append
     * are passed through unchanged, and the reload after success refreshes the totals.
     */
    public void onEventMainThread(CartOperationEvent operationEvent) {
        CartUpdatePresenter.CartUpdateItemParam itemParam = new CartUpdatePresenter.CartUpdateItemParam();
        itemParam.amount = operationEvent.amount;
        itemParam.append = operationEvent.append;
        itemParam.sku_id = operationEvent.cartProduct.sku_id;
        itemParam.prod_id = operationEvent.cartProduct.prod_id;
        ArrayList<CartUpdatePresenter.CartUpdateItemParam> list = new ArrayList<>();
        list.add(itemParam);
        CartUpdatePresenter.CartUpdateRequestParam updateParam = new CartUpdatePresenter.CartUpdateRequestParam();
        updateParam.items = list;
        updateItem(updateParam);
    }

    /**
     * Sets the select flag on every product in every store of every agent. On an empty cart
     * nothing happens, so neither the adapter nor the total is refreshed.
     */
    private void selectAllItem(boolean select) {
        if (Utils.notNullWithListSize(cartAgents)) {
            for (CartResult.CartAgent agent : cartAgents) {
                if (Utils.notNullWithListSize(agent.stores)) {
                    for (CartResult.CartStore store : agent.stores) {
                        if (Utils.notNullWithListSize(store.prods)) {
                            for (CartResult.CartProduct product : store.prods) {
                                product.select = select;
                            }
                        }
                    }
                }
            }
            mCartAdapter.notifyDataSetChanged();
            // The selection handler is called directly here, not posted on the bus, so the total
            // updates at once.
            onEventMainThread(new CartSelectEvent());
        }
    }

    /**
     * A null request from the helper is taken to mean that nothing is selected, and a toast is
     * shown instead of sending an update.
     */
    private void delteSelectItem() {
        if (U.notNull(Utils.deleteSelectItemParam(cartAgents)))
            updateItem(Utils.deleteSelectItemParam(cartAgents));
        else
            ToastHelper.show("请选择至少一个商品");
    }

    /**
     * Returns true once selected, available products have been found both under an online-shop
     * agent (agent_type 1) and under any other agent. For example, one selected online item plus
     * one selected store item gives true, while two selected store items give false. Unselected or
     * unavailable products are ignored.
     */
    private boolean isMultiStore() {
        boolean isMulti = false;
        boolean isHitOnline = false;
        boolean isHitStore = false;
        if (Utils.notNullWithListSize(cartAgents)) {
            out:
            for (CartResult.CartAgent agent : cartAgents) {
                if (Utils.notNullWithListSize(agent.stores)) {
                    for (CartResult.CartStore store : agent.stores) {
                        if (Utils.notNullWithListSize(store.prods)) {
                            for (CartResult.CartProduct product : store.prods ) {
                                if (product.select && (product.available)) {
                                    if (agent.agent_type == 1)
                                        isHitOnline = true;
                                    else
                                        isHitStore = true;
                                }
                                // The check runs after each product, so the labeled break leaves
                                // all three loops at the first product that completes the mix.
                                if (isHitOnline && isHitStore) {
                                    isMulti = true;
                                    break out;
                                }
                            }
                        }
                    }
                }
            }
        }
        return isMulti;
    }

    private void gotoSettlement() {
        // The helper picks the products to settle. An empty result means none qualified, and a
        // toast is shown instead of opening settlement.
        ArrayList<SettlementProductBean.SettlementProduct> settlementProducts = Utils.getCartSettlementProduct(cartAgents);
        if (Utils.notNullWithListSize(settlementProducts)) {
            SettlementProductBean settlementProductBean = new SettlementProductBean();
            settlementProductBean.from_cart = 1;
            settlementProductBean.products = settlementProducts;
            SettlementActivity.start(getContext(), settlementProductBean);
        } else
            ToastHelper.show("请选择至少一个商品");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register in initData, so the bus stops delivering events to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
