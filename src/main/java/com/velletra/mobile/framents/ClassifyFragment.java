/*
 * Shows product categories in two linked lists: a title list of top-level categories and a content
 * list with the children of the selected one. getProductTagList fetches the categories, filtered
 * by the search text and the current store. It puts a synthetic 全部 entry first, holding all
 * second-level children, and showProductTagList selects the first entry. The title adapter calls
 * back through onClassifyTabSelect and getSelectTab, sharing currentSelectedChild with this
 * fragment to mark the chosen tab and swap the content list.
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
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.model.ProductTagResult;
import com.velletra.mobile.presenter.ProductTagPresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.ExpressionEditText;

import java.util.ArrayList;

public class ClassifyFragment extends BaseFragment implements ProductClassifyAdapter.ClassifyOnTabSelectListener {

    @BindView(R.id.classify_title_recyclerView)
    RecyclerView classify_title_recyclerView;
    @BindView(R.id.classify_list_recyclerView)
    RecyclerView classify_list_recyclerView;
    @BindView(R.id.rl_empty)
    View rl_empty;
    @BindView(R.id.search_bar)
    ExpressionEditText search_bar;

    ProductClassifyAdapter classifyTitleAdapter;
    ProductClassifyTagAdapter classifyContentAdapter;
    /**
     * The title adapter reads this through getSelectTab; every reload resets it to the first
     * entry.
     */
    ProductTagResult.Child currentSelectedChild;

    /**
     * After a successful, non-empty load, these are the top-level categories with the 全部 entry at
     * index 0.
     */
    ArrayList<ProductTagResult.Child> classifyList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LinearLayoutManager mLayoutmanager = new LinearLayoutManager(getContext());  //这里用线性显示 类似于listview
        mLayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        classify_title_recyclerView.setLayoutManager(mLayoutmanager);
        classifyTitleAdapter = new ProductClassifyAdapter(getContext(), this);
        classify_title_recyclerView.setAdapter(classifyTitleAdapter);
        classify_title_recyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutmanager2 = new LinearLayoutManager(getContext());  //这里用线性显示 类似于listview
        mLayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        classify_list_recyclerView.setLayoutManager(mLayoutmanager2);
        classifyContentAdapter = new ProductClassifyTagAdapter(getContext());
        classify_list_recyclerView.setAdapter(classifyContentAdapter);
        classify_list_recyclerView.setHasFixedSize(true);

        search_bar.setHint("搜索品类名称");
        // Any editor action, not only the search key, reloads the categories with the current
        // text. Returning false leaves the event unconsumed, so the default handling still runs.
        search_bar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                getProductTagList();
                return false;
            }
        });
        getProductTagList();
    }

    /**
     * Flattens one level: the children of each top-level category, skipping categories whose child
     * list is null; deeper levels are not included. It must run after classifyList is filled and
     * before 全部 is inserted, or 全部 would be counted among the sources.
     */
    private ArrayList<ProductTagResult.Child> getChildClassifyAll() {
        ArrayList<ProductTagResult.Child> child = new ArrayList<>();
        for (ProductTagResult.Child c : classifyList) {
            if (c.child != null)
                child.addAll(c.child);
        }
        return child;
    }

    //获取商品分类
    private void getProductTagList() {
        new ProductTagPresenter() {
            @Override
            public void onSuccess(ProductTagResult data) {
                super.onSuccess(data);
                // The list is cleared up front so that an unsuccessful or empty response leads to
                // the empty state.
                classifyList.clear();
                if (com.velletra.mobile.client.T.isSuccess(data)
                        && Utils.notNull(data.result)
                        && Utils.notNullWithListSize(data.result.items)) {
                    classifyList.addAll(data.result.items);//一级分类

                    ProductTagResult.Child classifyAll = new ProductTagResult.Child();
                    classifyAll.name = "全部";
                    // The synthetic entry is only built when the response had at least one
                    // category, so an empty result never shows a lone 全部.
                    classifyAll.id = "0";
                    classifyAll.child = getChildClassifyAll();
                    classifyList.add(0, classifyAll);
                }
                showProductTagList();
            }

            @Override
            public String getAgent_id() {
                if (Utils.notNull(DataCenter.getCurrentStore()))
                    return DataCenter.getCurrentStore().id;
                else
                    return null;
            }

            @Override
            protected String getName() {
                if (Utils.notNull(search_bar.getText().toString().trim())) {
                    return search_bar.getText().toString().trim();
                } else
                    return null;
            }

            @Override
            public String getStore_id() {
                return null;
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // On failure classifyList keeps its previous contents, so the last loaded
                // categories stay on screen.
                showProductTagList();
            }
        }.async();
    }

    private void showProductTagList() {
        if (Utils.notNullWithListSize(classifyList)) {
            classify_title_recyclerView.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
            // Every call selects index 0, which after a successful load is the 全部 entry.
            currentSelectedChild = classifyList.get(0);
            classifyTitleAdapter.setData(classifyList);
            showProductTagChildList(currentSelectedChild.child);
        } else {
            classify_title_recyclerView.setVisibility(View.GONE);
            classify_list_recyclerView.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    private void showProductTagChildList(ArrayList<ProductTagResult.Child> child) {
        if (Utils.notNullWithListSize(child)) {
            classify_list_recyclerView.setVisibility(View.VISIBLE);
            classifyContentAdapter.setData(child);
            // rl_empty is shared with the no-categories case, so a selected category with no
            // children shows the empty view while the title list stays visible.
            rl_empty.setVisibility(View.GONE);
        } else {
            rl_empty.setVisibility(View.VISIBLE);
            classify_list_recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The search button does nothing on its own; searches run through the editor action set in
     * initData.
     */
    @OnClick({R.id.search_product})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_product:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClassifyTabSelect(ProductTagResult.Child child) {
        // The selection is stored before notifyDataSetChanged, so a rebind that reads getSelectTab
        // already sees the new tab.
        currentSelectedChild = child;
        classifyTitleAdapter.notifyDataSetChanged();
        showProductTagChildList(child.child);
    }

    @Override
    public ProductTagResult.Child getSelectTab() {
        return currentSelectedChild;
    }


}
