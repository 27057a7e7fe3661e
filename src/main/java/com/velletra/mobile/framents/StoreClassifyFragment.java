/*
 * Shows a two-level category browser for one store: a list of top-level categories and a second
 * list with the children of the selected one. initData reads store_id and agent_id from the
 * hosting activity's intent, sets up both RecyclerViews, and requests the category tree through
 * ProductTagPresenter, filtered by the search bar text. Each response refills classifyList, and
 * showProductTagList selects the first entry; picking another entry through the adapter callback
 * swaps the child list. The shared empty view rl_empty appears whenever the current level has
 * nothing to show.
 */
package com.velletra.mobile.framents;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.adapter.ProductClassifyAdapter;
import com.velletra.mobile.adapter.ProductClassifyTagAdapter;
import com.velletra.mobile.client.T;
import com.velletra.mobile.model.ProductTagResult;
import com.velletra.mobile.presenter.ProductTagPresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.ExpressionEditText;

import java.util.ArrayList;

public class StoreClassifyFragment extends BaseFragment implements ProductClassifyAdapter.ClassifyOnTabSelectListener {

    @BindView(R.id.classify_title_recyclerView)
    RecyclerView classify_title_recyclerView;
    @BindView(R.id.classify_list_recyclerView)
    RecyclerView classify_list_recyclerView;
    @BindView(R.id.rl_empty)
    View rl_empty;
    ProductClassifyAdapter classifyTitleAdapter;//一级名称列表
    ProductClassifyTagAdapter classifyContentAdapter;//店铺分类
    /**
     * Top-level categories from the last successful response; the success callback clears it
     * before refilling.
     */
    ArrayList<ProductTagResult.Child> classifyList = new ArrayList<ProductTagResult.Child>();
    /**
     * Reset to the first entry on every refresh and replaced by onClassifyTabSelect.
     */
    ProductTagResult.Child currentSelectedChild;//当前选中Cate

    /**
     * store_id and agent_id come from the activity's intent extras and the presenter reads them on
     * each request; they are null if the extras are absent.
     */
    String store_id;
    String agent_id;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.search_bar)
    ExpressionEditText search_bar;
    @BindView(R.id.layout_header)
    View layout_header;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("品类");
        title.setVisibility(View.VISIBLE);
        layout_header.setVisibility(View.VISIBLE);
        // Arguments are read from the hosting activity's intent rather than from fragment
        // arguments, so their values depend on how that activity was started.
        store_id = getActivity().getIntent().getStringExtra("store_id");
        agent_id = getActivity().getIntent().getStringExtra("agent_id");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        classify_title_recyclerView.setLayoutManager(linearLayoutManager);
        classifyTitleAdapter = new ProductClassifyAdapter(getContext(), this);
        classify_title_recyclerView.setAdapter(classifyTitleAdapter);
        classify_title_recyclerView.setHasFixedSize(true);

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        classify_list_recyclerView.setLayoutManager(gridLayoutManager);
        classifyContentAdapter = new ProductClassifyTagAdapter(getContext());
        classify_list_recyclerView.setAdapter(classifyContentAdapter);
        classify_list_recyclerView.setHasFixedSize(true);
        search_bar.setHint("搜索分类");
        // Any editor action, such as the keyboard's search or done key, starts a new request using
        // the current text; returning false leaves the default action handling in place.
        search_bar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
                getProductTagList();
                return false;
            }
        });
        // Initial load, using whatever text the search bar already holds.
        getProductTagList();
    }

    /**
     * Each call creates a new anonymous presenter, so every search issues its own asynchronous
     * request; the overrides supply the request parameters and handle the result.
     */
    private void getProductTagList() {
        new ProductTagPresenter() {
            @Override
            public void onSuccess(ProductTagResult data) {
                super.onSuccess(data);
                classifyList.clear();
                // classifyList stays empty unless T.isSuccess accepts the response and it carries
                // a non-empty item list, in which case showProductTagList shows the empty view.
                if (T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items)) {
                    classifyList.addAll(data.result.items);
                }
                showProductTagList();
            }

            @Override
            public void onFail(Exception error) {
                // On failure classifyList is not cleared, so the previously loaded categories are
                // shown again; before any success it is empty and the empty view appears.
                super.onFail(error);
                showProductTagList();
            }

            @Override
            protected String getName() {
                // Returns the trimmed search text as the name filter when Utils.notNull accepts
                // it, otherwise null.
                if (Utils.notNull(search_bar.getText().toString().trim())) {
                    return search_bar.getText().toString().trim();
                }
                return null;
            }

            @Override
            public String getAgent_id() {
                return StoreClassifyFragment.this.agent_id;
            }

            @Override
            public String getStore_id() {
                return StoreClassifyFragment.this.store_id;
            }
        }.async();
    }

    /**
     * With at least one category, the first is selected and its children are shown; for example,
     * three returned categories give three title rows and a content list holding the children of
     * item 0. Otherwise both lists are hidden.
     */
    private void showProductTagList() {
        if (Utils.notNullWithListSize(classifyList)) {
            classify_title_recyclerView.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
            // The selection goes back to the first entry on every refresh, even if another had
            // been picked before searching.
            currentSelectedChild = classifyList.get(0);
            classifyTitleAdapter.setData(classifyList);
            showProductTagChildList(currentSelectedChild.child);
        } else {
            classify_title_recyclerView.setVisibility(View.GONE);
            classify_list_recyclerView.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * rl_empty is shared with the top level, so a selected category with no children shows the
     * empty view while the title list stays visible.
     */
    private void showProductTagChildList(ArrayList<ProductTagResult.Child> child) {
        if (Utils.notNullWithListSize(child)) {
            classify_list_recyclerView.setVisibility(View.VISIBLE);
            classifyContentAdapter.setData(child);
            rl_empty.setVisibility(View.GONE);
        } else {
            rl_empty.setVisibility(View.VISIBLE);
            classify_list_recyclerView.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.goback_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back button finishes the whole hosting activity, not only this fragment.
            case R.id.goback_btn:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClassifyTabSelect(ProductTagResult.Child tab) {
        currentSelectedChild = tab;
        classifyTitleAdapter.notifyDataSetChanged();
        showProductTagChildList(tab.child);
    }

    @Override
    public ProductTagResult.Child getSelectTab() {
        return currentSelectedChild;
    }
}
