/*
 * Exercises the product page: loading a product, the SKU dialog, adding to the cart, buying now,
 * liking, sharing and the stock limits. open starts ProductDetailActivity for a product id and
 * waits until its container is visible. skuDialog clicks a page button, takes the newest dialog
 * and idles the main looper. chooseSpecItem then lays out the dialog's spec list and taps an item
 * of its first row. Results are checked through views, toasts, started intents and rows in the Db
 * tables. setUp signs in and clears the static loading dialog holder, and tearDown drains the main
 * looper.
 */
package com.velletra.mobile.activity;

import static com.velletra.mobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velletra.mobile.R;
import com.velletra.mobile.TestSupport;
import com.velletra.mobile.model.SettlementProductBean;
import com.velletra.mobile.view.LoadingDataView;
import com.velletra.mobile.view.flowlayout.TagFlowLayout;
import com.velletra.stub.Db;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Product page, SKU dialog, add to cart, buy now, like and share against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    @Before
    public void setUp() {
        TestSupport.signIn();
        // The loading dialog holder is static: drop the one a previous test's activity left.
        LoadingDataView.instance = null;
    }

    /** Runs what the test left queued, such as ButterKnife's re-enabling of clicks. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ProductDetailActivity open(int productId) {
        Intent intent = new Intent().putExtra("product_id", productId);
        ProductDetailActivity a = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // Returns only once the container is visible, which the tests treat as the product having
        // loaded.
        waitFor(() -> a.container.getVisibility() == View.VISIBLE);
        return a;
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the view with that id is not a TextView, and
        // NullPointerException if root has no view with that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the SKU dialog from a button of the page and lays out its spec list. */
    static Dialog skuDialog(ProductDetailActivity a, int button) {
        a.findViewById(button).performClick();
        // Read before idling, so the click itself must already have shown the dialog; the idle
        // then runs whatever the dialog queued on the main looper.
        Dialog d = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    static void chooseSpecItem(Dialog d, int index) {
        RecyclerView specs = d.findViewById(R.id.sku_list);
        // measure(0, 0) passes UNSPECIFIED specs, and the 1000 by 1000 layout then creates the
        // rows; without it getChildAt(0) would be null.
        specs.measure(0, 0);
        specs.layout(0, 0, 1000, 1000);
        // Row 0 is the first spec, and index picks one of its items, so index 1 is that spec's
        // second value.
        TagFlowLayout items = specs.getChildAt(0).findViewById(R.id.spec_items);
        items.getChildAt(index).performClick();
    }

    @Test
    public void showsSeededProduct() {
        ProductDetailActivity a = open(5001);
        View root = a.getWindow().getDecorView();
        assertEquals("中性笔 12支装", text(root, R.id.product_name));
        assertEquals(View.VISIBLE, a.findViewById(R.id.add_cart_btn).getVisibility());
        assertTrue(text(root, R.id.spce_tv).contains("黑色"));
        waitFor(() -> a.findViewById(R.id.comment_layout).getVisibility() == View.VISIBLE);
        // The header count matches the two comments of product 5001.
        assertEquals("商品评论(2)", text(root, R.id.comment_count));
        // The view goes to the browsing records.
        waitFor(() -> Db.list("behave_logs").size() == 1);
        assertEquals("5001", Db.list("behave_logs").get(0).getAsJsonObject().get("product_id").getAsString());
    }

    @Test
    public void choosingSkuAndAddingToCartChangesCart() {
        ProductDetailActivity a = open(5001);
        // There is no badge before the add, so the later VISIBLE state comes from this test's
        // item.
        assertEquals(View.GONE, a.findViewById(R.id.tv_cart_num).getVisibility());
        Dialog d = skuDialog(a, R.id.add_cart_btn);
        // Index 1 selects the second value of the first spec; the dialog resolves it to SKU 50012,
        // checked below.
        chooseSpecItem(d, 1);
        assertTrue(text(d.getWindow().getDecorView(), R.id.select_spec_name).contains("蓝色"));
        d.findViewById(R.id.ok_btn).performClick();
        waitFor(() -> Db.list("cart_items").size() == 1);
        JsonObject item = Db.list("cart_items").get(0).getAsJsonObject();
        // The cart row stores the SKU id, not the product id, with amount 1, since the test never
        // changes the dialog's amount.
        assertEquals(50012, item.get("sku_id").getAsInt());
        assertEquals(1, item.get("amount").getAsInt());
        // The page's cart badge counts it.
        waitFor(() -> a.findViewById(R.id.tv_cart_num).getVisibility() == View.VISIBLE);
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.tv_cart_num));
    }

    @Test
    public void likingAddsToLikedProducts() {
        ProductDetailActivity a = open(5003);
        a.findViewById(R.id.icon_like_store).performClick();
        waitFor(() -> Db.list("likes").size() == 1);
        assertEquals("5003", Db.list("likes").get(0).getAsJsonObject().get("target_id").getAsString());
    }

    @Test
    public void buyNowOpensSettlementWithChosenSku() {
        ProductDetailActivity a = open(5003);
        Dialog d = skuDialog(a, R.id.buy_btn);
        chooseSpecItem(d, 1);
        d.findViewById(R.id.ok_btn).performClick();
        // Buying now skips the cart: the click starts SettlementActivity with a
        // SettlementProductBean extra whose first product carries the chosen SKU.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SettlementActivity.class.getName(), next.getComponent().getClassName());
        SettlementProductBean bean = (SettlementProductBean) next.getSerializableExtra("bean");
        assertEquals(50032, bean.products.get(0).sku_id);
    }

    @Test
    public void shareOpensPosterAndReportsWeChatAnswer() {
        ProductDetailActivity a = open(5001);
        a.findViewById(R.id.right_icon).performClick();
        // The poster dialog appears later, so the test polls until the latest dialog contains
        // dialog_image.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_image) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The Robolectric device has no WeChat client, so the share ends in a toast instead of
        // opening the app.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skuAmountIsClampedToStock() {
        ProductDetailActivity a = open(5003);
        Dialog d = skuDialog(a, R.id.add_cart_btn);
        ((TextView) d.findViewById(R.id.tv_num)).setText("99");
        // Setting 99 is corrected to the stock of 10 straight away, as the text changes.
        assertEquals("10", text(d.getWindow().getDecorView(), R.id.tv_num));
        shadowOf(Looper.getMainLooper()).idle();
        // The toast naming the limit only shows up after the main looper is idled.
        assertEquals("最多只能购买10件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDiscountedSkuShowsItsStruckOriginalPrice() {
        ProductDetailActivity a = open(5001);
        Dialog d = skuDialog(a, R.id.add_cart_btn);
        chooseSpecItem(d, 1);
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_price_market).getVisibility());
        // For 5001, the second value of the first spec picks a SKU with a market price, shown with
        // two decimals.
        assertEquals("¥30.00", text(d.getWindow().getDecorView(), R.id.tv_price_market));
    }

    @Test
    public void outOfStockHidesBuying() {
        // Edits the seeded product row before opening, so the page loads it with no stock.
        Db.find("products", "id", "5002").addProperty("remain_stock", 0);
        ProductDetailActivity a = open(5002);
        assertEquals(View.GONE, a.findViewById(R.id.add_cart_btn).getVisibility());
        // The add-to-cart button is hidden and the sold-out button shows its text instead.
        assertEquals("已售罄", text(a.getWindow().getDecorView(), R.id.sale_out_btn));
    }

    @Test
    public void aSoldOutProductsAmountCanBeEdited() {
        Db.find("products", "id", "5002").addProperty("remain_stock", 0);
        ProductDetailActivity a = open(5002);
        // A sold-out page has no add button, so the dialog is opened from the specification row.
        Dialog d = skuDialog(a, R.id.specification_layout);
        ((TextView) d.findViewById(R.id.tv_num)).setText("2");
        // With zero stock the amount is still clamped, and it lands at 1 rather than 0.
        assertEquals("1", text(d.getWindow().getDecorView(), R.id.tv_num));
    }
}
