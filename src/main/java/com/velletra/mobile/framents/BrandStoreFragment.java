/*
 * Brand category screen with a list of category titles, a list of the stores under the selected
 * one, and an empty view. initData wires both lists and the search bar, then loads. Each reload
 * sends the search text and the current store's id. A successful load stores the categories plus a
 * first entry that collects every category's stores, and that entry is selected. Tapping a title
 * swaps the store list to that category's stores.
 */
package com.velletra.mobile.framents;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velletra.mobile.R;
import com.velletra.mobile.adapter.BrandClassifyAdapter;
import com.velletra.mobile.adapter.BrandClassifyStoreListAdapter;
import com.velletra.mobile.client.T;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.model.BrandClassifyResult;
import com.velletra.mobile.presenter.BrandClassifyPresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.ExpressionEditText;

import java.util.ArrayList;

public class BrandStoreFragment extends BaseFragment implements BrandClassifyAdapter.ClassifyOnTabSelectListener {
    @BindView(R.id.search_bar)
    ExpressionEditText search_bar;
    @BindView(R.id.classify_title_recyclerView)
    RecyclerView classify_title_recyclerView;
    @BindView(R.id.classify_list_recyclerView)
    RecyclerView classify_list_recyclerView;
    @BindView(R.id.rl_empty)
    View rl_empty;
    BrandClassifyAdapter brandClassifyAdapter;
    BrandClassifyStoreListAdapter brandClassifyStoreListAdapter;
    /**
     * Categories as listed in the title list; after a successful non-empty load, index 0 is the
     * added all-stores entry.
     */
    ArrayList<BrandClassifyResult.BrandClassify> floorStoreBeans = new ArrayList<>();
    /**
     * Selected category, handed back to the adapter through getSelectTab.
     */
    BrandClassifyResult.BrandClassify currentSelectBrandClassify;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        classify_title_recyclerView.setLayoutManager(linearLayoutManager);
        brandClassifyAdapter = new BrandClassifyAdapter(getContext(), this);
        classify_title_recyclerView.setAdapter(brandClassifyAdapter);
        classify_title_recyclerView.setHasFixedSize(true);


        // Each list gets its own layout manager, since a RecyclerView can't share one with
        // another.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        classify_list_recyclerView.setLayoutManager(linearLayoutManager2);
        brandClassifyStoreListAdapter = new BrandClassifyStoreListAdapter(getContext());
        classify_list_recyclerView.setAdapter(brandClassifyStoreListAdapter);
        classify_list_recyclerView.setHasFixedSize(true);
        search_bar.setHint("搜索品牌名称");
        // Any editor action, not only search, triggers a reload; returning false lets default
        // handling run too.
        search_bar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                getBrandClassifyList();
                return false;
            }
        });
        // Initial load, using whatever text the search bar holds.
        getBrandClassifyList();

    }

    /**
     * Flattens every category's store_items in list order; categories with 2 and 3 stores give 5.
     * It runs before the all-stores entry is inserted, so that entry isn't counted into itself.
     */
    private ArrayList<BrandClassifyResult.StoreBean> getChildClassifyAll() {
        ArrayList<BrandClassifyResult.StoreBean> childs = new ArrayList<>();
        for (BrandClassifyResult.BrandClassify bean : floorStoreBeans) {
            childs.addAll(bean.store_items);
        }
        return childs;
    }

    private void getBrandClassifyList() {

        new BrandClassifyPresenter() {
            @Override
            public void onSuccess(BrandClassifyResult data) {
                super.onSuccess(data);
                // Cleared before checking the reply, so a failed or empty reply leaves no
                // categories and the empty view shows.
                floorStoreBeans.clear();
                if (T.isSuccess(data)) {
                    if (Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items)) {
                        floorStoreBeans.addAll(data.result.items);
                        BrandClassifyResult.BrandClassify brandClassify = new BrandClassifyResult.BrandClassify();
                        brandClassify.cate_name = "全部";
                        brandClassify.store_items = getChildClassifyAll();
                        // Inserted at index 0 so the all-stores entry is listed first and picked
                        // by default.
                        floorStoreBeans.add(0, brandClassify);
                    }
                }
                showFloorStoreList();

            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                // On failure the previous categories stay and are shown again.
                showFloorStoreList();

            }

            @Override
            protected String getName() {
                // Trimmed search text, or null when Utils.notNull rejects it.
                return Utils.notNull(search_bar.getText().toString().trim()) ? search_bar.getText().toString().trim() : null;
            }

            @Override
            public String getAgent_id() {
                // With no current store the agent id is null.
                return Utils.notNull(DataCenter.getCurrentStore()) ? DataCenter.getCurrentStore().id : null;
            }
        }.async();
    }

    public void showFloorStoreList() {
        // On each non-empty refresh the first category is selected, dropping any earlier
        // selection.
        if (Utils.notNullWithListSize(floorStoreBeans)) {
            classify_title_recyclerView.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
            currentSelectBrandClassify = floorStoreBeans.get(0);
            brandClassifyAdapter.setData(floorStoreBeans);
            showStoreTagList(currentSelectBrandClassify.store_items);
        } else {
            classify_title_recyclerView.setVisibility(View.GONE);
            classify_list_recyclerView.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * An empty category hides only the store list; the title list stays so another category can be
     * picked.
     */
    private void showStoreTagList(ArrayList<BrandClassifyResult.StoreBean> child) {
        if (Utils.notNullWithListSize(child)) {
            classify_list_recyclerView.setVisibility(View.VISIBLE);
            brandClassifyStoreListAdapter.setData(child);
            rl_empty.setVisibility(View.GONE);
        } else {
            rl_empty.setVisibility(View.VISIBLE);
            classify_list_recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClassifyTabSelect(BrandClassifyResult.BrandClassify brandClassify) {
        // Redraws the titles so the adapter can mark the new selection via getSelectTab.
        currentSelectBrandClassify = brandClassify;
        brandClassifyAdapter.notifyDataSetChanged();
        showStoreTagList(brandClassify.store_items);

    }

    @Override
    public BrandClassifyResult.BrandClassify getSelectTab() {
        return currentSelectBrandClassify;
    }
}
