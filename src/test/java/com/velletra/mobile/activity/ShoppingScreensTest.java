/*
 * Robolectric tests of the category, search and product-list screens against the server data, plus
 * static helpers that the other shopping tests share. agentOne restarts the server and sets agent
 * 1 as the current store. item binds a fresh view holder for a position, names collects one
 * TextView's text from every row, and next reports the class of the latest started activity. Tests
 * edit Db records before opening a screen and then poll with waitFor until the asynchronous
 * replies have reached the lists.
 */
package com.velletra.mobile.activity;

import static org.junit.Assert.assertEquals;
import static com.velletra.mobile.TestSupport.startServer;
import static com.velletra.mobile.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.google.gson.JsonParser;
import com.velletra.mobile.R;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.model.StoreResult;
import com.velletra.mobile.view.flowlayout.TagFlowLayout;
import com.velletra.stub.Db;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Shopping tab, categories, search, product list and brand page against the backend stand-in (agent 1). */
@RunWith(RobolectricTestRunner.class)
public class ShoppingScreensTest {

    @Before
    public void setUp() {
        agentOne();
    }

    /** The stand-in with fresh data, and agent 1 as the current store. */
    static void agentOne() {
        // Restarting the server first gives each test fresh data. The store built below is a bare
        // object with id "1", name and type set.
        startServer();
        StoreResult.Store store = new StoreResult.Store();
        store.id = "1";
        store.name = "南山购物中心";
        store.type = 1;
        DataCenter.setCurrentStore(store);
    }

    /** The bound view of a list item, made through the list's own adapter. */
    static View item(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder comes from the adapter rather than from an on-screen child, so any position
        // works even if it was never laid out. Each call makes a new view, so a click reaches that
        // view's listeners and no other row.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static List<String> names(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        // The count is read from the adapter on every pass, so an empty adapter gives an empty
        // list. The id must name a TextView, or the cast fails.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) item(list, i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    static String next(android.app.Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns the next one, or null if none is queued.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aBrandCategoryListsItsStores() {
        ClassifyActivity activity = Robolectric.setupActivity(ClassifyActivity.class);
        ((ViewPager) activity.findViewById(R.id.classify_viewpage)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View page = activity.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView cates = page.findViewById(R.id.classify_title_recyclerView);
        RecyclerView stores = page.findViewById(R.id.classify_list_recyclerView);
        // Three entries: 全部 plus two categories.
        waitFor(() -> cates.getAdapter().getItemCount() == 3);
        assertEquals("[全部, 文具, 餐饮]", names(cates, R.id.tv_classify).toString());

        // Clicking category 2 filters the stores at once, since no waitFor comes before the
        // assertion.
        item(cates, 2).performClick();
        assertEquals("[绿野茶饮]", names(stores, R.id.item_product_name).toString());
        item(stores, 0).performClick();
        assertEquals(StoreActivity.class.getName(), next(activity));
    }

    @Test
    public void searchListsMatchingProductsAndKeepsTheKeyword() {
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        TagFlowLayout hot = search.findViewById(R.id.hot_flow);
        waitFor(() -> hot.getChildCount() == 2);
        search.search_bar.setText("绿茶");
        // Sends the search action as the keyboard's search key would. That stores the keyword in
        // history and starts the list screen.
        search.search_bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals("[绿茶]", search.getSearchHistory().getData().getWord_list().toString());

        // The list screen is built from the intent the search screen started, so it receives the
        // keyword that way.
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        RecyclerView grid = ((PullToRefreshRecyclerView) list.findViewById(R.id.recyclerView)).getRefreshableView();
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("[茉莉绿茶 大杯]", names(grid, R.id.item_product_name).toString());
    }

    @Test
    public void aNewKeywordOnTheListShowsItsFirstPage() {
        // The keyword arrives as the "name" extra, as it does from the search screen.
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, new Intent().putExtra("name", "绿茶")).setup().get();
        RecyclerView grid = ((PullToRefreshRecyclerView) list.findViewById(R.id.recyclerView)).getRefreshableView();
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        list.search_bar.setText("中性笔");
        list.search_bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Polls until the rows equal the new keyword's single result, so the old result must be
        // replaced, not appended to.
        waitFor(() -> "[中性笔 12支装]".equals(names(grid, R.id.item_product_name).toString()));
    }

    @Test
    public void historyPutsARepeatedKeywordFirstAndKeepsTen() {
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        // Twelve keywords are added, newest first: after k11 the list is k11 down to k2, because
        // it keeps ten and drops k0 and k1. Adding k5 again moves it to the front without a
        // duplicate: k5, k11 to k6, then k4, k3, k2.
        for (int i = 0; i < 12; i++) {
            search.addSearchHistory("k" + i);
        }
        search.addSearchHistory("k5");
        assertEquals("[k5, k11, k10, k9, k8, k7, k6, k4, k3, k2]", search.getSearchHistory().getData().getWord_list().toString());
    }

    @Test
    public void sortingByPriceOrdersAndPullUpLoadsTheNextPage() {
        for (int i = 0; i < 20; i++) {
            // Adds 20 products of agent 1 priced 30 to 49. With the two seeded products the list
            // has 22, more than one page of 20.
            Db.list("products").add(JsonParser.parseString("{id:" + (7000 + i) + ",name:'便签" + i + "',price:'" + (30 + i) + "',sales:1,agentId:'1',storeId:'101'}"));
        }
        ProductListActivity list = Robolectric.setupActivity(ProductListActivity.class);
        RecyclerView grid = ((PullToRefreshRecyclerView) list.findViewById(R.id.recyclerView)).getRefreshableView();
        // The first page shows 20 of the 22 products.
        waitFor(() -> grid.getAdapter().getItemCount() == 20);
        list.findViewById(R.id.price_layout).performClick();
        // The first tap on the price column sorts dearest first: 便签19, at 49, leads.
        waitFor(() -> "便签19".equals(names(grid, R.id.item_product_name).get(0)));
        // Called with a null view, it loads page two, which holds the two remaining products.
        list.onPullUpToRefresh(null);
        waitFor(() -> grid.getAdapter().getItemCount() == 22);
        // Rows 20 and 21 are the seeded products, which the descending price order puts last.
        assertEquals("[中性笔 12支装, 茉莉绿茶 大杯]", names(grid, R.id.item_product_name).subList(20, 22).toString());

        list.findViewById(R.id.price_layout).performClick();
        // A second tap reverses the order and reloads from page one. The count drops back to 20
        // and the cheapest product leads.
        waitFor(() -> grid.getAdapter().getItemCount() == 20 && "茉莉绿茶 大杯".equals(names(grid, R.id.item_product_name).get(0)));
    }

}
