/*
 * Shows one product's detail page. initData builds the image pager, the detail-image list, the
 * comment lists and the tag flow, reads the product id from the intent and requests the detail.
 * When that request succeeds it stores productDetail, and the store, comment-label, comment,
 * behaviour-log, like and share requests all read from it. The store and label requests start only
 * after it is set, and comments are fetched only for the first label returned. showProductDetail
 * picks the content or the empty view and binds the fields, including a seckill countdown timer
 * that is cancelled on rebind and on destroy. Clicks open other screens, open the SKU dialog in
 * one of three modes, or show dialogs built from further requests, and the dialog returns the
 * chosen SKU through onSkuSelected.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.adapter.PhotoDetailBigAdapter;
import com.velletra.mobile.adapter.PhotoDetailSmallAdapter;
import com.velletra.mobile.adapter.ProductCommentLabelAdapter;
import com.velletra.mobile.adapter.ProductCommentListAdapter;
import com.velletra.mobile.client.T;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.model.CommentListResult;
import com.velletra.mobile.model.ProductCommentLabelResult;
import com.velletra.mobile.model.ProductDetailResult;
import com.velletra.mobile.model.ShareResult;
import com.velletra.mobile.model.ShoppingStoreResult;
import com.velletra.mobile.model.StoreQrcodeResult;
import com.velletra.mobile.presenter.BehaveLogAddPresenter;
import com.velletra.mobile.presenter.CommentListPresenter;
import com.velletra.mobile.presenter.ProductDetailPresenter;
import com.velletra.mobile.presenter.ProductLabelListPresenter;
import com.velletra.mobile.presenter.ProductSharePresenter;
import com.velletra.mobile.presenter.ShoppingStoreDetailPresenter;
import com.velletra.mobile.presenter.StoreQrcodePresenter;
import com.velletra.mobile.presenter.UserLikePresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.LoadingDataView;
import com.velletra.mobile.view.OperationDialog;
import com.velletra.mobile.view.ProductDeliverDialog;
import com.velletra.mobile.view.ProductSkuDialog;
import com.velletra.mobile.view.ShareDialog;
import com.velletra.mobile.view.ViewHelper;
import com.velletra.mobile.view.flowlayout.FlowLayout;
import com.velletra.mobile.view.flowlayout.TagAdapter;
import com.velletra.mobile.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import welriro.rio.core.BaseApplication;
import welriro.rio.core.U;
import welriro.rio.helper.ToastHelper;
import welriro.rio.helper.json.G;

/**
 * Implements the SKU dialog's listener so that every ProductSkuDialog.show call below can pass
 * this activity to receive the chosen SKU and the cancel event.
 */
public class ProductDetailActivity extends BaseActivity implements ProductSkuDialog.OnSkuListener {
    @Override
    public int getContentViewId() {
        return R.layout.activity_product_detail;
    }

    /**
     * Puts the id under the extra key "product_id", which initData reads back with getIntExtra and
     * a default of 0. The intent is sent only when Utils.notNull(productId) passes.
     */
    public static void start(Context context, int productId) {
        if (Utils.notNull(productId)) {
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("product_id", productId);
            context.startActivity(intent);
        }
    }

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.right_icon)
    View right_icon;
    @BindView(R.id.rl_empty)
    public View empty;
    @BindView(R.id.container)
    public View container;
    @BindView(R.id.image_viewpage)
    ViewPager image_viewpage;
    @BindView(R.id.indicator)
    RadioGroup mIndicator;
    @BindView(R.id.sale_count)
    TextView sale_count;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.original_price)
    TextView original_price;
    @BindView(R.id.icon_like_store)
    TextView icon_like_store;
    @BindView(R.id.fee_type)
    TextView fee_type;
    @BindView(R.id.service_store)
    TextView service_store;
    @BindView(R.id.product_label)
    TagFlowLayout product_label;
    @BindView(R.id.product_name)
    TextView product_name;
    @BindView(R.id.sale_out_btn)
    TextView sale_out_btn;
    @BindView(R.id.add_cart_btn)
    TextView add_cart_btn;
    @BindView(R.id.buy_btn)
    TextView buy_btn;
    @BindView(R.id.spce_tv)
    TextView spce_tv;
    @BindView(R.id.official_policy_pic)
    ImageView official_policy_pic;
    @BindView(R.id.image_detail)
    RecyclerView image_detail;
    @BindView(R.id.bottom_layout)
    public View bottom_layout;
    @BindView(R.id.seckill_layout)
    View seckill_layout;
    @BindView(R.id.seckill_countdown_end)
    View seckill_countdown_end;
    @BindView(R.id.seckill_countdown_ing)
    View seckill_countdown_ing;
    @BindView(R.id.seckill_hours)
    TextView seckill_hours;
    @BindView(R.id.seckill_minute)
    TextView seckill_minute;
    @BindView(R.id.seckill_second)
    TextView seckill_second;
    @BindView(R.id.seckill_day)
    TextView seckill_day;
    //商家信息
    @BindView(R.id.store_icon)
    ImageView store_icon;
    @BindView(R.id.store_name)
    TextView store_name;
    //评论
    @BindView(R.id.comment_count)
    TextView comment_count;
    @BindView(R.id.comment_label_list)
    RecyclerView comment_label_list;
    @BindView(R.id.comment_layout)
    View comment_layout;
    @BindView(R.id.comment_recyclerView)
    RecyclerView comment_recyclerView;

    @BindView(R.id.tv_cart_num)
    TextView tv_cart_num;

    /**
     * Stays null until a detail response has a non-null result. The presenters, click handlers and
     * binders below read its fields directly.
     */
    ProductDetailResult.ProductDetail productDetail;
    /**
     * Set to the first SKU by selectDefalutSkuInfo, then replaced by whatever the SKU dialog
     * reports. If the product has no SKUs it is left as it was, and onSkuSelected then shows the
     * "1件" fallback when it is null.
     */
    ProductDetailResult.ProductSku selectProductSku;
    PhotoDetailSmallAdapter photoDetailSmallAdapter;
    PhotoDetailBigAdapter photoDetailBigAdapter;
    int product_id;
    /**
     * Builds each tag view for product_label. bindDetailData feeds it productDetail.label_names
     * through resetData.
     */
    private TagAdapter<String> labelAdapter;
    ProductCommentLabelAdapter productCommentLabelAdapter;
    ProductCommentListAdapter productCommentListAdapter;
    /**
     * Holds at most one running seckill timer. startCountDown cancels and replaces any earlier
     * one, and bindDetailData and onDestroy cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Written only by showStoreInfo, and may be null after a failed or empty store request. The
     * contact click checks it before use.
     */
    ShoppingStoreResult.ShoppingStore shoppingStore;

    @Override
    public void initData() {
        title.setVisibility(View.VISIBLE);
        title.setText("商品详情");
        right_icon.setVisibility(View.VISIBLE);
        // The pager is sized to the screen width in both directions, so product pictures show in a
        // square, for example 1080 by 1080 pixels on a screen 1080 pixels wide.
        int w = BaseApplication.getScreenWidth();

        image_viewpage.setLayoutParams(new RelativeLayout.LayoutParams(w, w));
        //大图展示
        photoDetailSmallAdapter = new PhotoDetailSmallAdapter(this);
        // A missing extra gives 0, and that id is still sent to the detail request.
        product_id = getIntent().getIntExtra("product_id", 0);
        image_viewpage.setAdapter(photoDetailSmallAdapter);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        image_detail.setHasFixedSize(true);
        mLinearLayoutManager
                .setSmoothScrollbarEnabled(true);
        // Nested scrolling is turned off on each inner list (this one, the comment list below) in
        // the same way.
        image_detail.setNestedScrollingEnabled(false);
        image_detail.setLayoutManager(mLinearLayoutManager);

        photoDetailBigAdapter = new PhotoDetailBigAdapter(this);
        image_detail.setAdapter(photoDetailBigAdapter);
        LinearLayoutManager comment_layoutManager = new LinearLayoutManager(this);
        comment_layoutManager.setOrientation(RecyclerView.VERTICAL);
        comment_recyclerView.setHasFixedSize(true);
        comment_layoutManager.setSmoothScrollbarEnabled(true);
        comment_recyclerView.setNestedScrollingEnabled(false);
        comment_recyclerView.setLayoutManager(comment_layoutManager);
        productCommentListAdapter = new ProductCommentListAdapter(this);
        comment_recyclerView.setAdapter(productCommentListAdapter);
        // Each tag inflates item_producut_detail_label_list and returns only the label_name
        // TextView found inside it, set to the tag text.
        labelAdapter = new TagAdapter<String>() {
            @Override
            public View getView(FlowLayout parent, int position, String name) {
                TextView tv = (TextView) View.inflate(ProductDetailActivity.this,
                        R.layout.item_producut_detail_label_list, null)
                        .findViewById(R.id.label_name);
                tv.setText(name);
                return tv;
            }
        };
        product_label.setAdapter(labelAdapter);
        // Caps the tag area at five lines of tags.
        product_label.setMaxLine(5);

        // Comment labels sit in a four-column grid. The adapter starts with null data until
        // showCommentlabel passes it label_overviews.
        GridLayoutManager commentTagLayoutManager = new GridLayoutManager(this, 4);
        commentTagLayoutManager.setOrientation(RecyclerView.VERTICAL);
        comment_label_list.setHasFixedSize(true);
        productCommentLabelAdapter = new ProductCommentLabelAdapter(this, null);
        comment_label_list.setLayoutManager(commentTagLayoutManager);
        comment_label_list.setAdapter(productCommentLabelAdapter);

        // Only page selection matters here: it keeps the radio indicator in step with the visible
        // picture through onSwitched.
        image_viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onSwitched(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The request starts last, after every adapter exists, because its callbacks write into
        // those adapters.
        getProductDetail();
    }

    /**
     * Shows the progress dialog. showProductDetail hides it on both the success and the failure
     * path.
     */
    private void getProductDetail() {
        LoadingDataView.getInstance().showProgressDialog(this);
        new ProductDetailPresenter() {
            @Override
            protected int qty() {
                return 0;
            }

            @Override
            protected int product_id() {
                return product_id;
            }

            @Override
            protected String scene() {
                return null;
            }

            @Override
            protected String sku_id() {
                return null;
            }

            @Override
            public void onSuccess(ProductDetailResult data) {
                super.onSuccess(data);
                // productDetail is assigned only when T.isSuccess(data) passes and result is
                // non-null. The store request is chained here because it reads
                // productDetail.agentId and storeId.
                if (T.isSuccess(data)) {
                    if (Utils.notNull(data.result)) {
                        productDetail = data.result;
                        getShoppingStoreDetailPresenter();
                    }
                }
                // Runs whatever the outcome, so a failed or empty response shows the empty view
                // instead of an endless spinner.
                showProductDetail();
                // The label request reads productDetail.id, so it starts only once the detail
                // exists.
                if (Utils.notNull(productDetail)) {
                    getProductLabelList();
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                showProductDetail();
            }
        }.async();
    }

    /**
     * Fetches comment-label statistics. A usable label list triggers a comment fetch for the first
     * label; otherwise the comment list is hidden. The label area is then shown or hidden from the
     * same bean.
     */
    private void getProductLabelList() {
        new ProductLabelListPresenter() {
            @Override
            public int product_id() {
                return productDetail.id;
            }

            @Override
            public void onSuccess(ProductCommentLabelResult data) {
                super.onSuccess(data);
                ProductCommentLabelResult.ProductCommentLabelBean bean = null;
                if (T.isSuccess(data)) {
                    if (Utils.notNull(data.result)) {
                        bean = data.result;
                    }
                }
                if (Utils.notNull(bean)) {
                    if (Utils.notNullWithListSize(bean.label_overviews)) {
                        // Only the first label's id and type select which comments appear in the
                        // preview below.
                        ProductCommentLabelResult.ProductCommentLabel currentCommentLable = bean.label_overviews.get(0);
                        getCommentList(currentCommentLable);
                    } else {
                        showCommentList(null);
                    }
                } else {
                    showCommentList(null);
                }
                // Also runs with a null bean, which hides the whole comment section.
                showCommentlabel(bean);
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                // A failed request hides the comment section; the comment list is left as it was.
                showCommentlabel(null);
            }
        }.async();
    }

    /**
     * Adds four counts to get the total. For example, 3 image, 5 good, 1 middle and 0 bad give
     * "商品评论(9)" and a visible section. A total of 0 still updates the text but hides the section.
     */
    private void showCommentlabel(ProductCommentLabelResult.ProductCommentLabelBean bean) {
        if (Utils.notNull(bean)) {
            int total_count = bean.image_num + bean.good_num + bean.middle_num + bean.bad_num;
            comment_count.setText("商品评论(" + total_count + ")");
            if (total_count > 0) {
                productCommentLabelAdapter.setData(bean.label_overviews, productDetail.id);
                comment_layout.setVisibility(View.VISIBLE);
            } else {
                comment_layout.setVisibility(View.GONE);
            }
        } else {
            comment_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for page 1 with a limit of 2, so the page shows a short preview of the first label's
     * comments. The rest is reached through the all_comment button.
     */
    private void getCommentList(final ProductCommentLabelResult.ProductCommentLabel bean) {
        new CommentListPresenter() {
            @Override
            public int limit() {
                return 2;
            }

            @Override
            public int page_no() {
                return 1;
            }

            @Override
            public String product_id() {
                // The ids are sent as strings built from the product id and the chosen label's id
                // and type. user_id is left null.
                return String.valueOf(productDetail.id);
            }

            @Override
            public String label_id() {
                return String.valueOf(bean.id);
            }

            @Override
            public String label_type() {
                return String.valueOf(bean.type);
            }

            @Override
            public String user_id() {
                return null;
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                showCommentList(null);
            }

            // comments stays null unless T.isSuccess(data) passes and a non-empty items list is
            // present; a null value hides the list.
            @Override
            public void onSuccess(CommentListResult data) {
                ArrayList<CommentListResult.Comment> comments = null;
                if (T.isSuccess(data)) {
                    if (Utils.notNull(data.result)) {
                        if (Utils.notNullWithListSize(data.result.items)) {
                            comments = data.result.items;
                        }
                    }
                }
                showCommentList(comments);
            }
        }.async();
    }

    /**
     * A null or empty list only hides the recycler view. The adapter keeps its previous data.
     */
    private void showCommentList(ArrayList<CommentListResult.Comment> comments) {
        if (Utils.notNullWithListSize(comments)) {
            productCommentListAdapter.setData(comments);
            comment_recyclerView.setVisibility(View.VISIBLE);
        } else {
            comment_recyclerView.setVisibility(View.GONE);
        }
    }

    //保存埋点记录
    private void addLog() {
        new BehaveLogAddPresenter() {
            @Override
            public BehaviorLogParam param() {
                BehaviorLogParam param = new BehaviorLogParam();
                param.agent_id = productDetail.agentId;
                param.behave_type = "PRODUCT";
                param.describe = "商品详情";
                param.product_id = productDetail.id;
                param.product_view = 1;
                Map<String, Object> map = new HashMap<>();
                map.put("name", productDetail.name);
                map.put("id", productDetail.id);
                param.ext_info = G.toJson(map);
                return param;
            }

            @Override
            public void onSuccess(TResult data) {
                // Both callbacks just defer to the presenter; the page ignores the outcome of the
                // log request.
                super.onSuccess(data);
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
            }
        }.async();
    }

    /**
     * Hides the progress dialog first, then shows either the content and bottom bar or the empty
     * view, depending only on whether productDetail is set.
     */
    private void showProductDetail() {
        LoadingDataView.getInstance().hideProgressDialog(this);
        if (Utils.notNull(productDetail)) {
            // The log request starts before binding, so it is sent even if binding the fields
            // throws.
            addLog();
            container.setVisibility(View.VISIBLE);
            bottom_layout.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            bindDetailData();
        } else {
            empty.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
            bottom_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels any earlier seckill timer first, so a rebind never leaves an old timer ticking.
     */
    private void bindDetailData() {
        if (Utils.notNull(countDownTimer)) {
            countDownTimer.cancel();
        }
        // Without pictures, the pager adapter and radio indicator keep whatever they held before.
        if (Utils.notNullWithListSize(productDetail.pics)) {
            photoDetailSmallAdapter.setData(productDetail.pics);
            ViewHelper.setProductDetailIndicatorIcon(mIndicator, productDetail.pics.size(), this);
        }
        // A seckill product with time left, for example seckill_end_after 5000, starts a 5-second
        // countdown and shows the running panel. A value of 0 or less shows the ended panel at
        // once.
        if (Utils.notNull(productDetail.seckill_id)) {
            seckill_layout.setVisibility(View.VISIBLE);
            if (productDetail.seckill_end_after > 0) {
                startCountDown(productDetail.seckill_end_after);
                seckill_countdown_ing.setVisibility(View.VISIBLE);
                seckill_countdown_end.setVisibility(View.GONE);
            } else {
                seckill_countdown_ing.setVisibility(View.GONE);
                seckill_countdown_end.setVisibility(View.VISIBLE);
            }
        } else {
            seckill_layout.setVisibility(View.GONE);
        }
        product_name.setText(productDetail.name);
        if (Utils.notNullWithListSize(productDetail.label_names)) {
            labelAdapter.resetData(productDetail.label_names);
            product_label.setVisibility(View.VISIBLE);
        } else {
            product_label.setVisibility(View.GONE);
        }
        sale_count.setText("已售:" + productDetail.sales);
        price.setText(Utils.getPriceFormat(productDetail.sales_price));
        original_price.setText(Utils.getPriceFormat(productDetail.original_price));
        Utils.setTextViewStrike(original_price);
        // The like icon is drawn above the text and picked from productDetail.like; productLike
        // redraws it the same way after a toggle.
        icon_like_store.setCompoundDrawablesWithIntrinsicBounds(null, productDetail.like ?
                getResources().getDrawable(R.drawable.icon_product_like_focus)
                : getResources().getDrawable(R.drawable.icon_product_like_normal), null, null);
        // Types 1 to 3 set the delivery text. Any other value leaves fee_type with its earlier
        // text, which the fee_layout click later reuses as the dialog title.
        if (productDetail.delivery_type == 1) {
            fee_type.setText("商家自配送");
        } else if (productDetail.delivery_type == 2) {
            fee_type.setText("门店自提");
        } else if (productDetail.delivery_type == 3) {
            fee_type.setText("商家自配送 + 门店自提");
        }
        // The store name is formatted into the service_store string resource and shown as HTML.
        service_store.setText(Html.fromHtml(String.format(getString(R.string.service_store), productDetail.storeName)));
        if (Utils.notNullWithListSize(productDetail.pictures)) {
            photoDetailBigAdapter.setData(productDetail.pictures);
        }
        if (Utils.notNull(productDetail.official_policy_pic)) {
            official_policy_pic.setVisibility(View.VISIBLE);
            T.setImage(official_policy_pic, productDetail.official_policy_pic);
        } else {
            official_policy_pic.setVisibility(View.GONE);
        }

        // enabled 0 shows the sold-out button with its layout text. An enabled product with no
        // remaining stock shows the same button as "已售罄". Otherwise the buy and add-to-cart
        // buttons show.
        if (productDetail.enabled == 0) {
            add_cart_btn.setVisibility(View.GONE);
            buy_btn.setVisibility(View.GONE);
            sale_out_btn.setVisibility(View.VISIBLE);
        } else {
            if (productDetail.remain_stock > 0) {
                sale_out_btn.setVisibility(View.GONE);
                buy_btn.setVisibility(View.VISIBLE);
                add_cart_btn.setVisibility(View.VISIBLE);
            } else {
                add_cart_btn.setVisibility(View.GONE);
                buy_btn.setVisibility(View.GONE);
                sale_out_btn.setText("已售罄");
                sale_out_btn.setVisibility(View.VISIBLE);
            }
        }
        // The default SKU text is set and the cart badge refreshed at the end of every bind.
        selectDefalutSkuInfo();
        resetCartNum();
    }

    /**
     * Takes the first SKU as the default. When the product has specs, it splits that SKU's
     * comma-separated spec_item_ids, for example "12,34", and flags the matching spec items as
     * selected. It then reports the SKU through onSkuSelected, just as the dialog would.
     */
    private void selectDefalutSkuInfo() {
        if (Utils.notNullWithListSize(productDetail.product_skus)) {
            selectProductSku = productDetail.product_skus.get(0);
            if (Utils.notNullWithListSize(productDetail.product_specs)) {
                String[] items = selectProductSku.spec_item_ids.split(",");
                for (String item : items) {
                    setSelectSpecItem(item);
                }
            }
        }
        onSkuSelected(1, selectProductSku);
    }

    /**
     * Checks every item of every spec, so an id that appears in more than one spec flags each
     * match. Ids are compared as strings with equals.
     */
    private void setSelectSpecItem(String item_id) {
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

    /**
     * Reads the count from DataCenter each time. For example, 0 hides the badge, 7 shows "7" in
     * small text, 42 shows "42" in smaller text, and 150 shows "99+" in the smallest size.
     */
    public void resetCartNum() {
        int goodsNum = DataCenter.getCartNum();
        if (goodsNum <= 0) {
            tv_cart_num.setVisibility(View.GONE);
        } else {
            tv_cart_num.setVisibility(View.VISIBLE);
            if (goodsNum < 10) {
                tv_cart_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.app_text_small));
                tv_cart_num.setText(String.valueOf(goodsNum));
            } else if (goodsNum < 100) {
                tv_cart_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.app_text_smaller));
                tv_cart_num.setText(String.valueOf(goodsNum));
            } else {
                tv_cart_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.app_text_smallest));
                tv_cart_num.setText("99+");
            }
        }
    }

    /**
     * One handler serves every listed view and branches on the clicked view's id.
     */
    @OnClick({R.id.goback_btn, R.id.cart_btn, R.id.icon_like_store,
            R.id.store_btn, R.id.service_btn, R.id.specification_layout, R.id.buy_btn,
            R.id.add_cart_btn, R.id.fee_layout, R.id.store_service_btn, R.id.service_store_layout,
            R.id.goto_store_btn, R.id.all_comment, R.id.right_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goback_btn:
                finish();
                break;
            case R.id.cart_btn:
                // The cart needs a login. Otherwise the login screen opens.
                if (T.isLogin()) {
                    CartActivity.start(this);
                } else {
                    WXLoginActivity.start(this);
                }
                break;
            case R.id.icon_like_store:
                productLike();
                break;
            case R.id.store_btn:
            case R.id.goto_store_btn:
                // Both store buttons open the same store, using the product's storeId and agentId.
                StoreActivity.start(this, productDetail.storeId, productDetail.agentId);
                break;
            case R.id.service_btn:
                // Fetches the store's QR-code result and shows main_poster_pic in an
                // OperationDialog only when the result and the poster are both present. A failure
                // shows nothing beyond the presenter's default handling.
                new StoreQrcodePresenter() {
                    @Override
                    protected String store_id() {
                        return productDetail.storeId;
                    }

                    @Override
                    public void onSuccess(StoreQrcodeResult data) {
                        super.onSuccess(data);
                        if (T.isSuccess(data)) {
                            if (U.notNull(data.result)) {
                                if (U.notNull(data.result.main_poster_pic)) {
                                    OperationDialog.showDialog(ProductDetailActivity.this, data.result.main_poster_pic, null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception exception) {
                        super.onFail(exception);
                    }
                }.async();
                break;
            case R.id.specification_layout:
                // The specification row, the buy button and the add-to-cart button open the same
                // SKU dialog with mode 1, 2 and 0, each starting from the current selection.
                ProductSkuDialog.show(this, 1, selectProductSku, productDetail, this);
                break;
            case R.id.buy_btn:
                ProductSkuDialog.show(this, 2, selectProductSku, productDetail, this);
                break;
            case R.id.add_cart_btn:
                ProductSkuDialog.show(this, 0, selectProductSku, productDetail, this);
                break;
            case R.id.service_store_layout:
            case R.id.store_service_btn:
                // The phone dialog opens only once the store request has supplied a store with
                // non-null contacts. Otherwise a toast reports that the seller has no contact
                // details.
                if (Utils.notNull(shoppingStore) && Utils.notNull(shoppingStore.contacts)) {
                    Utils.openTelDialog(this, shoppingStore.contacts);
                } else {
                    ToastHelper.show("暂无卖家联系方式");
                }
                break;
            case R.id.fee_layout:
                // The title reuses the delivery text already shown. Type 1 shows either the
                // free-shipping text or the shipping summary with a note. Type 2 shows a pickup
                // note. Any other type shows a generic note that the actual fee is set at
                // checkout.
                String title = fee_type.getText().toString();
                String content;
                if (productDetail.delivery_type == 1) {
                    if (productDetail.shipping.free == 1) {
                        content = "免运费";
                    } else {
                        content = "店铺首笔订单" + productDetail.shipping.summary + "\n(实际运费请以提交订单时为准)";
                    }
                } else if (productDetail.delivery_type == 2) {
                    content = "选择自提的订单支付完成后，请在7天内提货";
                } else {
                    content = "实际运费请以提交订单时为准";
                }
                ProductDeliverDialog.show(this, title, content);
                break;
            case R.id.all_comment:
                ProductCommentActivity.start(this, productDetail.id);
                break;
            case R.id.right_icon:
                // Sharing needs a login, like the cart.
                if (T.isLogin()) {
                    getShareInfo();
                } else {
                    WXLoginActivity.start(this);
                }
                break;
        }
    }


    /**
     * Stores the SKU the dialog reports, whatever its dialogCode. The text shows its
     * spec_item_desc, or "1件" when the SKU is null, formatted into the product_select_sku resource
     * as HTML.
     */
    @Override
    public void onSkuSelected(int dialogCode, ProductDetailResult.ProductSku sku) {
        this.selectProductSku = sku;
        String desc = "1件";
        if (Utils.notNull(sku)) {
            desc = sku.spec_item_desc;
        }
        spce_tv.setText(Html.fromHtml(String.format(getResources().getString(R.string.product_select_sku), desc)));
    }

    /**
     * Cancelling changes nothing, so the last selected SKU stays in effect.
     */
    @Override
    public void onSkuDialogCancel() {

    }

    /**
     * Stores the argument even when it is null, so a failed request also clears an earlier store.
     * The name view is overwritten only when the store has a non-null name.
     */
    private void showStoreInfo(ShoppingStoreResult.ShoppingStore shoppingStore) {
        this.shoppingStore = shoppingStore;
        if (Utils.notNull(shoppingStore)) {
            T.setImage(store_icon, shoppingStore.logo);
            if (Utils.notNull(shoppingStore.name)) {
                store_name.setText(shoppingStore.name);
            }
        }
    }

    /**
     * Ticks once a second for the given milliseconds. For example, 90061000 ms is 90061 s, giving
     * day 1, hour 1, minute 1 and second 1. The clock then reads "01:01:01" with day "1" shown,
     * because the hours field holds only the hours within the current day.
     */
    private void startCountDown(long miniseconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(miniseconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int day, hour, minute, second;
                long totalSeconds = millisUntilFinished / 1000;
                day = (int) (totalSeconds / 60 / 60 / 24);
                hour = (int) (totalSeconds / 60 / 60 % 24);
                minute = (int) (totalSeconds / 60 % 60);
                second = (int) (totalSeconds % 60);
                seckill_hours.setText(hour < 10 ? "0" + hour : "" + hour);
                seckill_minute.setText(minute < 10 ? "0" + minute : "" + minute);
                seckill_second.setText(second < 10 ? "0" + second : "" + second);
                if (day > 0) {
                    seckill_day.setText(String.valueOf(day));
                    seckill_day.setVisibility(View.VISIBLE);
                } else {
                    seckill_day.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFinish() {
                seckill_countdown_ing.setVisibility(View.GONE);
                seckill_countdown_end.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();
    }

    /**
     * Called only from the detail callback after productDetail is set, since agent_id and
     * getStore_id read it. Both callbacks end in showStoreInfo, which records the outcome.
     */
    private void getShoppingStoreDetailPresenter() {
        new ShoppingStoreDetailPresenter() {
            @Override
            public void onSuccess(ShoppingStoreResult data) {
                super.onSuccess(data);
                ShoppingStoreResult.ShoppingStore shoppingStore = null;
                if (T.isSuccess(data)) {
                    if (Utils.notNull(data.result)) {
                        shoppingStore = data.result;
                    }
                }
                showStoreInfo(shoppingStore);
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                showStoreInfo(null);
            }

            @Override
            protected String agent_id() {
                return productDetail.agentId;
            }

            @Override
            public String getStore_id() {
                return productDetail.storeId;
            }
        }.async();
    }

    /**
     * Reduces the page position modulo the picture count, for example position 5 with 3 pictures
     * gives 2, and passes it to RadioGroup.check. The catch prints and drops any exception raised
     * while syncing the indicator.
     */
    public void onSwitched(int position) {
        try {
            if (mIndicator != null) {
                int index = position % productDetail.pics.size();
                mIndicator.check(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelling here stops further ticks from writing to this activity's views after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Utils.notNull(countDownTimer)) {
            countDownTimer.cancel();
        }
    }

    /**
     * Sends action_type 2 when the product is already liked and 1 when it is not, with target type
     * 1. Only a successful result flips the local like flag and redraws the icon. Both callbacks
     * hide the progress dialog.
     */
    private void productLike() {
        LoadingDataView.getInstance().showProgressDialog(this);
        new UserLikePresenter() {
            @Override
            public int action_type() {
                return productDetail.like ? 2 : 1;
            }

            @Override
            public String target_id() {
                return String.valueOf(productDetail.id);
            }

            @Override
            public int type() {
                return 1;
            }

            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(ProductDetailActivity.this);
                if (T.isSuccess(data)) {
                    productDetail.like = !productDetail.like;
                    icon_like_store.setCompoundDrawablesWithIntrinsicBounds(null, productDetail.like ?
                            getResources().getDrawable(R.drawable.icon_product_like_focus)
                            : getResources().getDrawable(R.drawable.icon_product_like_normal), null, null);
                } else {
                    ToastHelper.show("操作失败");
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                ToastHelper.show("操作失败");
                LoadingDataView.getInstance().hideProgressDialog(ProductDetailActivity.this);
            }
        }.async();
    }

    /**
     * Requests a share poster for this product and store with share_type 2. A successful result
     * opens the ShareDialog with its poster_url. Otherwise, or on failure, the progress dialog is
     * hidden and a share-failed toast appears.
     */
    private void getShareInfo() {
        LoadingDataView.getInstance().showProgressDialog(this);
        new ProductSharePresenter() {
            @Override
            public ShareParam param() {
                ShareParam param = new ShareParam();
                param.agent_id = productDetail.agentId;
                param.product_id = productDetail.id;
                param.store_id = productDetail.storeId;
                param.share_type = 2;
                return param;
            }

            @Override
            public void onSuccess(ShareResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(ProductDetailActivity.this);
                if (T.isSuccess(data) && Utils.notNull(data.result)) {
                    ShareDialog.showDialog(ProductDetailActivity.this, data.result.poster_url);
                } else {
                    ToastHelper.show("分享失败");
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                LoadingDataView.getInstance().hideProgressDialog(ProductDetailActivity.this);
                ToastHelper.show("分享失败");
            }
        }.async();
    }
}
