/*
 * Shows a bottom-sheet dialog where a signed-in user picks a product SKU and a quantity, then adds
 * it to the cart, goes to checkout or hands the SKU back to the caller. The product-id `show`
 * fetches product detail, marks the first SKU's spec items as selected and opens the dialog; the
 * other `show` opens it directly from data already loaded. The constructor sets up the window and
 * registers with EventBus. `onCreate` binds the views and fills in the image, spec list, quantity
 * stepper and button label. A `CheckProductSkuStateEvent` makes the dialog look for the SKU whose
 * spec items are all selected. `dismiss` notifies the listener and unregisters from EventBus.
 */
package com.velletra.mobile.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velletra.mobile.R;
import com.velletra.mobile.activity.ProductDetailActivity;
import com.velletra.mobile.activity.SettlementActivity;
import com.velletra.mobile.activity.WXLoginActivity;
import com.velletra.mobile.adapter.ProductSkuDialogAdapter;
import com.velletra.mobile.client.APP;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.event.CheckProductSkuStateEvent;
import com.velletra.mobile.event.RefreshEvent;
import com.velletra.mobile.model.ProductDetailResult;
import com.velletra.mobile.model.SettlementProductBean;
import com.velletra.mobile.presenter.CartUpdatePresenter;
import com.velletra.mobile.presenter.ProductDetailPresenter;
import com.velletra.mobile.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import welriro.rio.core.U;
import welriro.rio.helper.ToastHelper;

/**
 * SKU 选择
 */
public class ProductSkuDialog extends BottomSheetDialog {
    /**
     * Decides what `ok_btn` does. `TYPE_ADD_CART` posts to the cart and `TYPE_BUY` opens
     * settlement. `TYPE_SELECT_SKU`, or any other value, only reports the selected SKU to the
     * listener.
     */
    public static final int TYPE_ADD_CART = 0;
    public static final int TYPE_SELECT_SKU = 1;
    public static final int TYPE_BUY = 2;


    private Context context;
    private OnSkuListener listener;

    /**
     * Stays null when the product has no SKUs. In that case the price falls back to `sales_price`,
     * and both the cart and settlement receive sku id 0.
     */
    ProductDetailResult.ProductSku selectedSku;
    private ProductDetailResult.ProductDetail productInfo;
    private int dialogType = TYPE_ADD_CART;

    @BindView(R.id.sku_product_image)
    ImageView sku_product_image;

    @BindView(R.id.tv_price_real)
    TextView priceTx;
    @BindView(R.id.tv_price_market)
    TextView marketPriceTx;

    @BindView(R.id.select_spec_name)
    TextView select_spec_name;

    @BindView(R.id.sku_list)
    RecyclerView sku_list;

    @BindView(R.id.ll_num)
    View skuNumView;
    @BindView(R.id.iv_num_minus)
    ImageView skuNumMinus;
    @BindView(R.id.iv_num_add)
    ImageView skuNumAdd;
    @BindView(R.id.tv_num)
    EditText skuNumTx;

    @BindView(R.id.ok_btn)
    TextView ok_btn;

    /**
     * `initSkuNum` sets the minimum to 1, the maximum to `remain_stock` and the current value to
     * 1. The stepper buttons and the text watcher then keep `skuNum` between these bounds.
     */
    private int skuNum = 0;
    private int skuMaxNum = 0;
    private int skuMinNum = 0;

    /**
     * `onSkuDialogCancel` fires on every dismiss. `onSkuSelected` fires only for dialog types
     * other than add-to-cart and buy.
     */
    public interface OnSkuListener {
        void onSkuDialogCancel();

        void onSkuSelected(int type, ProductDetailResult.ProductSku sku);
    }

    /**
     * Without a session id, this only opens `WXLoginActivity`. With one, it shows progress and
     * opens the dialog once the detail request returns.
     */
    public static void show(final Context context, int dialogType, int productId, OnSkuListener skuListener) {
        if (U.isNull(APP.getPref().getSessionId())) {
            WXLoginActivity.start(context);
            return;
        }
        LoadingDataView.getInstance().showProgressDialog(context);
        // Only the product id is supplied to the request; scene and sku_id are null and qty is 0.
        new ProductDetailPresenter() {
            @Override
            protected int product_id() {
                return productId;
            }

            @Override
            protected String scene() {
                return null;
            }

            @Override
            protected int qty() {
                return 0;
            }

            @Override
            protected String sku_id() {
                return null;
            }

            @Override
            public void onSuccess(ProductDetailResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(context);
                // A non-success response or a null result only hides the progress. No dialog and
                // no toast are shown.
                if (com.velletra.mobile.client.T.isSuccess(data) && Utils.notNull(data.result)) {
                    ProductDetailResult.ProductDetail productDetail = data.result;
                    // The first SKU becomes the default and its spec items are pre-marked. With no
                    // SKUs, the dialog opens with a null SKU.
                    if (Utils.notNullWithListSize(productDetail.product_skus)) {
                        ProductDetailResult.ProductSku selectProductSku = productDetail.product_skus.get(0);
                        selectDefalutSkuInfo(selectProductSku, productDetail);
                        ProductSkuDialog.show(context, dialogType, selectProductSku, productDetail, skuListener);
                    } else {
                        ProductSkuDialog.show(context, dialogType, null, productDetail, skuListener);
                    }
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                LoadingDataView.getInstance().hideProgressDialog(context);
                Toast.makeText(context, "商品信息获取失败", Toast.LENGTH_SHORT).show();
            }

            // Splits `spec_item_ids` on commas. For example, "12,34" marks items 12 and 34 as
            // selected. The flags live on `productDetail` and reach the adapter through `setData`
            // in `parseProductInfo`.
            private void selectDefalutSkuInfo(ProductDetailResult.ProductSku selectProductSku, ProductDetailResult.ProductDetail productDetail) {
                if (Utils.notNullWithListSize(productDetail.product_skus) && Utils.notNullWithListSize(productDetail.product_specs)) {
                    String[] ids = selectProductSku.spec_item_ids.split(",");
                    for (String id : ids) {
                        setSelectSpecItem(id, productDetail);
                    }
                }
            }

            // Searches every spec, so each item whose id matches is flagged. Items that are
            // already flagged are never cleared.
            private void setSelectSpecItem(String item_id, ProductDetailResult.ProductDetail productDetail) {
                for (ProductDetailResult.ProductSpec productSpec : productDetail.product_specs) {
                    if (Utils.notNullWithListSize(productSpec.spec_items)) {
                        for (ProductDetailResult.ProductSpecItem item : productSpec.spec_items) {
                            if (item.item_id.equals(item_id)) {
                                item.isSelect = true;
                            }
                        }
                    }
                }
            }
        }.

                async();
    }

    /**
     * Repeats the login gate because callers may use this overload directly.
     */
    public static void show(Context context, int dialogType, ProductDetailResult.ProductSku
            selectedSku, ProductDetailResult.ProductDetail productInfo, OnSkuListener listener) {
        if (U.isNull(APP.getPref().getSessionId())) {
            WXLoginActivity.start(context);
            return;
        }
        new ProductSkuDialog(context, dialogType, selectedSku, productInfo, listener).

                show();
    }

    private long mLastClickTime = 0;


    /**
     * Private, so callers go through `show`. `init` runs here, so window setup and EventBus
     * registration happen before `onCreate`.
     */
    private ProductSkuDialog(Context context, int dialogType, ProductDetailResult.ProductSku
            selectedSku, ProductDetailResult.ProductDetail productInfo, OnSkuListener listener) {
        super(context, R.style.BottomSheetDialog);
        this.productInfo = productInfo;
        this.listener = listener;
        this.context = context;
        this.dialogType = dialogType;
        this.selectedSku = selectedSku;
        init();
    }

    /**
     * With no window, this returns before registering, yet `dismiss` still unregisters. On the
     * normal path, registration here is paired with `unregister` in `dismiss`.
     */
    private void init() {
        if (getWindow() == null)
            return;
        EventBus.getDefault().register(this);
        //设置弹窗在底部
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getWindow().getDecorView().setBackgroundResource(R.drawable.transparent);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Applies the bottom gravity set on the params above.
        onWindowAttributesChanged(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound twice: once inside the overridden `setContentView` and again here
        // against the inflated view. Both happen before `initData` reads any bound view.
        View view = View.inflate(context, R.layout.product_dialog_sku, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        if (getWindow() != null) {
            // Full width is set after the content view is in place.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initData();
    }

    private boolean isAddCart() {
        return dialogType == TYPE_ADD_CART;
    }

    private boolean isBuy() {
        return dialogType == TYPE_BUY;
    }

    private void initData() {
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        // Hidden at first; `initSkuNum` makes it visible again.
        skuNumView.setVisibility(View.GONE);
        parseProductInfo();
        skuNumTx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With min 1 and max 5, typing "8" shows a toast and resets the text to "5". That
                // reset re-enters this watcher with 5, which falls into the else branch and sets
                // `skuNum` to 5.
                int num = U.toInt(s.toString());
                if (num < skuMinNum) {
                    ToastHelper.show("最少要购买" + skuMinNum + "件");
                    skuNumTx.setText(String.valueOf(skuMinNum));
                    skuNumTx.setSelection(skuNumTx.getText().toString().length());
                } else if (num > skuMaxNum && num > skuMinNum) {
                    ToastHelper.show("最多只能购买" + skuMaxNum + "件");
                    skuNumTx.setText(String.valueOf(skuMaxNum));
                    skuNumTx.setSelection(skuNumTx.getText().toString().length());
                } else {
                    // keep the typed quantity in sync with what is submitted
                    skuNum = num;
                }
            }
        });
    }

    private void parseProductInfo() {
        // The first picture is used as the thumbnail.
        if (Utils.notNullWithListSize(productInfo.pics)) {
            com.velletra.mobile.client.T.setImage(this.sku_product_image, productInfo.pics.get(0));
        }

        LinearLayoutManager productListlinearLayoutManager = new LinearLayoutManager(getContext());
        productListlinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sku_list.setHasFixedSize(true);
        sku_list.setLayoutManager(productListlinearLayoutManager);
        productSkuDialogAdapter = new ProductSkuDialogAdapter(getContext());
        sku_list.setAdapter(productSkuDialogAdapter);
        productListlinearLayoutManager.setSmoothScrollbarEnabled(true);
        productListlinearLayoutManager.setAutoMeasureEnabled(true);
        sku_list.setHasFixedSize(true);
        sku_list.setNestedScrollingEnabled(false);
        // The spec list carries the `isSelect` flags set by the product-id `show`.
        productSkuDialogAdapter.setData(productInfo.product_specs);
        initSkuNum();
        // The label follows the same dialog-type split as `submitSkuInfo`.
        if (isAddCart()) {
            ok_btn.setText("加入购物车");
        } else if (isBuy()) {
            ok_btn.setText("立即购买");
        } else {
            ok_btn.setText("确定");
        }
        // Runs after the views are bound, so the price and spec text reflect the initial SKU.
        selectSku(selectedSku);
    }

    /**
     * With `remain_stock` 3, the count starts at 1 with the minus icon gray and the plus icon red.
     * After two taps on plus, `skuNum` is 3 and the plus icon turns gray.
     */
    private void initSkuNum() {
        skuNum = 1;
        skuMinNum = 1;
        skuMaxNum = productInfo.remain_stock;
        skuNumView.setVisibility(View.VISIBLE);
        skuNumTx.setText(String.valueOf(skuNum));
        skuNumTx.setEnabled(true);
        skuNumMinus.setBackgroundResource(skuNum <= skuMinNum ? R.drawable.icon_sku_close_minus_gray : R.drawable.icon_sku_close_minus_red);
        skuNumAdd.setBackgroundResource(skuNum >= skuMaxNum ? R.drawable.icon_sku_close_add_gray : R.drawable.icon_sku_close_add_red);
        skuNumMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the minimum, the tap is ignored.
                if (skuNum <= skuMinNum) {
                    return;
                }
                skuNum--;
                resetNumStatus();
            }
        });
        skuNumAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the maximum, the tap is ignored.
                if (skuNum >= skuMaxNum) {
                    return;
                }
                skuNum++;
                resetNumStatus();
            }
        });
    }


    /**
     * Setting the text re-enters the watcher. When the value is out of range, the reset below
     * triggers the watcher again, which writes the clamped value back to `skuNum`.
     */
    private void resetNumStatus() {
        skuNumTx.setText(String.valueOf(skuNum));
        skuNumMinus.setBackgroundResource(skuNum <= skuMinNum ? R.drawable.icon_sku_close_minus_gray : R.drawable.icon_sku_close_minus_red);
        skuNumAdd.setBackgroundResource(skuNum >= skuMaxNum ? R.drawable.icon_sku_close_add_gray : R.drawable.icon_sku_close_add_red);
        if (skuNum < skuMinNum) {
            ToastHelper.show("最少要购买" + skuMinNum + "件");
            skuNumTx.setText(String.valueOf(skuMinNum));
            skuNumTx.setSelection(skuNumTx.getText().toString().length());
        } else if (skuNum > skuMaxNum) {
            ToastHelper.show("最多只能购买" + skuMaxNum + "件");
            skuNumTx.setText(String.valueOf(skuMaxNum));
            skuNumTx.setSelection(skuNumTx.getText().toString().length());
        }
    }

    /**
     * A null SKU only sets the price from `sales_price`, leaving the market price and spec text
     * untouched. With a SKU, price 79 against original 99 shows 99 struck through, while 99
     * against 99 hides the market price.
     */
    private void selectSku(ProductDetailResult.ProductSku selectedSku) {
        this.selectedSku = selectedSku;
        if (selectedSku == null) {
            priceTx.setText(Utils.getPriceFormat(productInfo.sales_price));
            return;
        }
        priceTx.setText(Utils.getPriceFormat(selectedSku.price));
        if (U.toDouble(selectedSku.price) < U.toDouble(selectedSku.original_price)) {
            marketPriceTx.setVisibility(View.VISIBLE);
            marketPriceTx.setText(Utils.getPriceFormat(selectedSku.original_price));
            Utils.setTextViewStrike(marketPriceTx);
        } else {
            marketPriceTx.setVisibility(View.GONE);
        }
        // `spec_item_desc` is formatted into the `product_select_sku` string and rendered as HTML.
        select_spec_name.setText(Html.fromHtml(
                String.format(getContext().getResources().getString(R.string.product_select_sku),
                        selectedSku.spec_item_desc)));
    }

    /**
     * Add-to-cart and buy act here directly. Other types only notify the listener, and only when a
     * listener exists.
     */
    private void submitSkuInfo() {
        if (dialogType == TYPE_ADD_CART) {
            addCart();
        } else if (dialogType == TYPE_BUY) {
            buy();
        } else if (Utils.notNull(listener)) {
            listener.onSkuSelected(dialogType, selectedSku);
        }
    }

    /**
     * Sends one cart item with `append` set. On success, the local cart count grows by `skuNum`, a
     * `ProductDetailActivity` context refreshes its badge and a `RefreshEvent` is posted. Progress
     * is hidden on every outcome.
     */
    private void addCart() {
        LoadingDataView.getInstance().showProgressDialog(getContext());
        new CartUpdatePresenter() {
            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                if (com.velletra.mobile.client.T.isSuccess(data)) {
                    ToastHelper.show("添加成功");
                    DataCenter.setCartNum(DataCenter.getCartNum() + skuNum);
                    if (context instanceof ProductDetailActivity) ((ProductDetailActivity) context).resetCartNum();
                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    ToastHelper.show("添加失败");
                }
                LoadingDataView.getInstance().hideProgressDialog(getContext());
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                ToastHelper.show("添加失败");
                LoadingDataView.getInstance().hideProgressDialog(getContext());
            }

            @Override
            public CartUpdateRequestParam cartUpdateParam() {
                ArrayList<CartUpdateItemParam> list = new ArrayList<>();
                CartUpdateItemParam param = new CartUpdateItemParam();
                param.amount = skuNum;
                param.append = true;
                // 0 stands for "no SKU" when none is selected.
                param.sku_id = Utils.notNull(selectedSku) ? selectedSku.id : 0;
                param.prod_id = productInfo.id;
                list.add(param);

                CartUpdateRequestParam cartUpdateRequestParam = new CartUpdateRequestParam();
                cartUpdateRequestParam.items = list;
                return cartUpdateRequestParam;
            }

            @Override
            public String getAgent_id() {
                // Returns null when no store is current.
                if (Utils.notNull(DataCenter.getCurrentStore())) {
                    return DataCenter.getCurrentStore().id;
                }
                return null;
            }
        }.

                async();
    }

    /**
     * Opens checkout with a single product and `from_cart` set to 1. No network call is made here.
     */
    private void buy() {
        ArrayList<SettlementProductBean.SettlementProduct> products = new ArrayList<>();
        products.add(new SettlementProductBean.SettlementProduct(productInfo.id, skuNum,
                U.notNull(selectedSku) ? selectedSku.id : 0));
        SettlementProductBean settlementProductBean = new SettlementProductBean();
        settlementProductBean.from_cart = 1;
        settlementProductBean.products = products;
        SettlementActivity.start(getContext(), settlementProductBean);
    }

    /**
     * Runs on the main thread by EventBus's `onEventMainThread` convention. It takes the first SKU
     * whose spec ids are all selected; for example, "12,34" matches only when both 12 and 34 are
     * selected. SKUs with null ids are skipped, and no match leaves `selectedSku` unchanged.
     */
    public void onEventMainThread(CheckProductSkuStateEvent event) {
        if (Utils.notNullWithListSize(productInfo.product_skus)) {
            for (ProductDetailResult.ProductSku sku : productInfo.product_skus) {
                if (Utils.notNull(sku.spec_item_ids)) {
                    String[] ids = sku.spec_item_ids.split(",");
                    boolean isSelect = true;
                    for (String id : ids) {
                        if (!isHasItem(id)) {
                            isSelect = false;
                            break;
                        }
                    }
                    if (isSelect) {
                        selectSku(sku);
                        break;
                    }
                }
            }
        }
    }

    /**
     * `break` leaves only the inner loop, but `isSelected` stays true once any spec holds a
     * selected item with this id.
     */
    private boolean isHasItem(String item_id) {
        boolean isSelected = false;
        for (ProductDetailResult.ProductSpec productSpec : productInfo.product_specs) {
            if (Utils.notNullWithListSize(productSpec.spec_items)) {
                for (ProductDetailResult.ProductSpecItem item : productSpec.spec_items) {
                    if (item.isSelect) {
                        if (item.item_id.equals(item_id)) {
                            isSelected = true;
                            break;
                        }
                    }
                }
            }
        }
        return isSelected;
    }


    /**
     * 适配器区域
     */
    ProductSkuDialogAdapter productSkuDialogAdapter;

    /**
     * Binding after the content is set routes the `ok_btn` and `tv_close` clicks to `onClick`.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        super.setContentView(layoutResId);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    /**
     * Taps within 1000 ms of the last accepted tap are ignored; a second tap 600 ms later does
     * nothing. Because `ok_btn` submits and then dismisses, a select-type dialog calls
     * `onSkuSelected` and then `onSkuDialogCancel`.
     */
    @OnClick({R.id.ok_btn, R.id.tv_close})
    public void onClick(View view) {
        if (System.currentTimeMillis() - mLastClickTime < 1000)
            return;
        mLastClickTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.ok_btn:
                submitSkuInfo();
                dismiss();
                break;
        }
    }

    /**
     * The close button, `ok_btn` and cancel paths such as an outside touch all end here.
     * `Dialog.cancel` calls `dismiss`, so the listener is notified and EventBus is unregistered on
     * each of them.
     */
    @Override
    public void dismiss() {
        if (null != listener) {
            listener.onSkuDialogCancel();
        }
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }
}
