/*
 * Search screen that shows hot keywords fetched for the current store and the user's recent
 * keywords kept in preferences, and opens the product list for a chosen keyword. Typed searches
 * (search key or icon) and tag taps all call addSearchHistory before ProductListActivity.start, so
 * that keyword moves to the front of the history. The history is one SearchKeywordResponse stored
 * as JSON under a single preference key and reloaded on every onResume. hotArrayList and
 * historyArrayList mirror the tags shown, so onTagClick can map a tapped position back to its
 * keyword.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.model.SearchKeywordResponse;
import com.velletra.mobile.model.SearchResult;
import com.velletra.mobile.presenter.SearchListPresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.ExpressionEditText;
import com.velletra.mobile.view.LoadingDataView;
import com.velletra.mobile.view.flowlayout.FlowLayout;
import com.velletra.mobile.view.flowlayout.TagAdapter;
import com.velletra.mobile.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import welriro.rio.helper.PreferenceHelper;
import welriro.rio.helper.json.G;
import welriro.rio.utils.ToastUtils;

public class SearchActivity extends BaseActivity implements TagFlowLayout.OnTagClickListener{
    @BindView(R.id.search_bar)
    public ExpressionEditText search_bar;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.hot_flow)
    TagFlowLayout mHotFlow;
    @BindView(R.id.history_flow)
    TagFlowLayout mHistoryFlow;
    @BindView(R.id.ll_hot_title)
    View mHotTitle;
    @BindView(R.id.history_title)
    View mHistoryTitle;

    private TagAdapter<String> historyAdapter;
    private TagAdapter<String> hotAdapter;
    /**
     * Preference key under which the whole history is stored as one JSON string.
     */
    private static final String HISTORY_KEYWORD = "temall_history_keyword";
    /**
     * Most keywords kept in the history; when a new one is added, the oldest beyond this count is
     * dropped.
     */
    public static final int MAX_COUNT = 10;
    ArrayList<String> hotArrayList = new ArrayList<>();
    ArrayList<String> historyArrayList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_search;
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void initData() {
        title.setVisibility(View.VISIBLE);
        title.setText("搜索");
        // Both adapters inflate the same tag layout and show the keyword as its text.
        historyAdapter = new TagAdapter<String>() {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) View.inflate(SearchActivity.this, R.layout.search_activity_tag, null).findViewById(R.id.keyword_tv);
                tv.setText(s);
                return tv;
            }
        };

        hotAdapter = new TagAdapter<String>() {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) View.inflate(SearchActivity.this, R.layout.search_activity_tag, null).findViewById(R.id.keyword_tv);
                tv.setText(s);
                return tv;
            }
        };
        mHistoryFlow.setAdapter(historyAdapter);
        mHotFlow.setAdapter(hotAdapter);
        mHotFlow.setOnTagClickListener(this);
        mHistoryFlow.setOnTagClickListener(this);
        // Hot tags may wrap to ten lines, history tags to five.
        mHotFlow.setMaxLine(10);
        mHistoryFlow.setMaxLine(5);
        search_bar.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(v);
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        getHotList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The history is reloaded on every resume, so keywords searched before leaving appear on
        // return.
        showHistoryViewData();
    }

    /**
     * Success and failure both end in showHotList, which hides the progress dialog. A failed or
     * empty response clears hotArrayList and hides the hot section.
     */
    private void getHotList() {
        LoadingDataView.getInstance().showProgressDialog(this);
        new SearchListPresenter() {
            @Override
            public void onSuccess(SearchResult data) {
                super.onSuccess(data);
                ArrayList<SearchResult.Search> list = null;
                if (com.velletra.mobile.client.T.isSuccess(data)) {
                    if (Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items)) {
                        list = data.result.items;
                    }
                }
                hotArrayList.clear();
                if (Utils.notNullWithListSize(list)) {
                    for (SearchResult.Search search : list) {
                        hotArrayList.add(search.label_name);
                    }
                }
                showHotList(hotArrayList);
            }

            @Override
            public String getAgent_id() {
                // With no current store the request goes out with a null agent id.
                if (Utils.notNull(DataCenter.getCurrentStore())) {
                    return DataCenter.getCurrentStore().id;
                }
                return null;
            }

            @Override
            public void onFail(Exception ex) {
                super.onFail(ex);
                showHotList(null);
            }
        }.async();
    }

    private void showHotList(ArrayList<String> list) {
        LoadingDataView.getInstance().hideProgressDialog(this);
        if (Utils.notNullWithListSize(list)) {
            mHotTitle.setVisibility(View.VISIBLE);
            mHotFlow.setVisibility(View.VISIBLE);
            hotAdapter.resetData(list);
        } else {
            mHotFlow.setVisibility(View.GONE);
            mHotTitle.setVisibility(View.GONE);
        }
    }


    private void showHistoryViewData() {
        SearchKeywordResponse searchKeywordResponse = getSearchHistory();
        historyArrayList.clear();
        // The section is hidden unless a stored history with a non-empty word list exists.
        // historyArrayList is cleared first, so it never keeps stale tags.
        if (Utils.notNull(searchKeywordResponse) && Utils.notNull(searchKeywordResponse.getData()) && Utils.notNullWithListSize(searchKeywordResponse.getData().getWord_list())) {
            historyArrayList.addAll(searchKeywordResponse.getData().getWord_list());
            mHistoryTitle.setVisibility(View.VISIBLE);
            mHistoryFlow.setVisibility(View.VISIBLE);
            historyAdapter.resetData(searchKeywordResponse.getData().getWord_list());
        } else {
            mHistoryFlow.setVisibility(View.GONE);
            mHistoryTitle.setVisibility(View.GONE);
        }
    }


    // 获取搜索词汇列表
    public SearchKeywordResponse getSearchHistory() {
        // Returns null when nothing is stored or the stored string is empty, as after clearing.
        String productHistory = PreferenceHelper.create(this)
                .getString(HISTORY_KEYWORD, null);
        if (!TextUtils.isEmpty(productHistory)) {
            SearchKeywordResponse searchKeywordResponse = G.toObject(productHistory, SearchKeywordResponse.class);
            return searchKeywordResponse;
        }
        return null;
    }


    public void addSearchHistory(String keyWord) {
        // Reading, changing and writing back the stored JSON happen under the activity's lock, so
        // two calls cannot interleave.
        synchronized (this) {
            SearchKeywordResponse searchKeywordResponse = null;
            String productHistory = PreferenceHelper.create(this)
                    .getString(HISTORY_KEYWORD, null);
            if (!TextUtils.isEmpty(productHistory)) {
                searchKeywordResponse = G.toObject(productHistory, SearchKeywordResponse.class);
            } else {
                // On first use an empty structure is built, so the code below always has a word
                // list to change.
                searchKeywordResponse = new SearchKeywordResponse();
                SearchKeywordResponse.SearchHotData searchHotData = new SearchKeywordResponse.SearchHotData();
                ArrayList<String> list = new ArrayList<String>();
                searchHotData.setWord_list(list);
                searchKeywordResponse.setData(searchHotData);
            }
            if (searchKeywordResponse != null) {
                ArrayList<String> resultList = searchKeywordResponse.getData().getWord_list();
                // 先删除之前添加过相同的key，再把它加到最前面
                if (resultList != null && resultList.size() > 0) {
                    // Example: stored [a, b, c] and keyword b. The old b is removed to give [a,
                    // c], then inserted at the front to give [b, a, c], so a keyword appears at
                    // most once.
                    for (int i = 0; i < resultList.size(); i++) {
                        String tmpKey = resultList.get(i);
                        if (tmpKey.equals(keyWord)) {
                            resultList.remove(i);
                            break;
                        }
                    }
                }
                resultList.add(0, keyWord);
                // Insertion adds at most one entry, so removing index MAX_COUNT is enough. Ten
                // stored keywords plus a new one make eleven, and the oldest, now at index 10,
                // goes.
                if (resultList.size() > MAX_COUNT) {
                    resultList.remove(MAX_COUNT);
                }
                PreferenceHelper
                        .create(this)
                        .putString(HISTORY_KEYWORD, G.toJson(searchKeywordResponse));
            }
        }
    }

    // 清空搜索过的信息
    public void deleleHistory(Context context) {
        // Overwrites the stored JSON, so the next read finds nothing to parse and the history
        // section hides.
        PreferenceHelper.create(this).putString(HISTORY_KEYWORD, "");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.goback_btn, R.id.histroy_delete,R.id.search_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goback_btn:
                finish();
                break;
            case R.id.histroy_delete:
                // The stored history is cleared first, then the section is redrawn from it.
                deleleHistory(this);
                showHistoryViewData();
                break;
            case R.id.search_iv:
                search(search_bar);
                break;
        }
    }

    /**
     * Searches the typed keyword, as the keyboard's search key and the search icon do.
     */
    private void search(TextView v) {
        String keyword;
        // Falls back to the hint when the field has no text. An empty keyword is not stored and
        // only shows a toast.
        if (Utils.notNull(v.getText())) {
            keyword = v.getText().toString();
        } else {
            keyword = v.getHint().toString();
        }
        if (keyword.length() > 0) {
            addSearchHistory(keyword);
            ProductListActivity.start(SearchActivity.this, keyword);
        } else {
            ToastUtils.showToast("请输入关键字");
        }
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The tapped layout decides which list the position indexes, and the bounds check skips
        // positions the list no longer holds.
        if (parent == mHotFlow && position < hotArrayList.size()) {
            String keyword = hotArrayList.get(position);
            addSearchHistory(keyword);
            ProductListActivity.start(this, keyword);
        } else if (parent == mHistoryFlow && position < historyArrayList.size()) {
            String keyword = historyArrayList.get(position);
            addSearchHistory(keyword);
            ProductListActivity.start(this, keyword);
        }
        // Returning false reports the tap as not consumed.
        return false;
    }
}
