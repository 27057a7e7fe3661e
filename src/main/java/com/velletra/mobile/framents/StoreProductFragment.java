/*
 * Shows one store's products in a two-column grid that supports pull-down refresh, pull-up paging,
 * two sortable columns and a name search. store_id and agent_id come from the hosting activity's
 * intent. Every trigger (first load, search, sort click, pull) sets page and the two flags, then
 * calls getProductList. That presenter sends the current page, sort and search text, and passes
 * its answer to bindData. bindData advances page, resets the flags and switches the pull mode.
 * requestCount lets only the newest request's answer reach bindData.
 */
package com.velletra.mobile.framents;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velletra.mobile.R;
import com.velletra.mobile.adapter.ProductGridAdapter;
import com.velletra.mobile.model.ProductListResult;
import com.velletra.mobile.presenter.ProductListPresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.ExpressionEditText;
import com.velletra.mobile.view.LoadingDataView;
import com.velletra.mobile.view.SpacesItemDecoration;

import java.util.ArrayList;

import welriro.rio.core.U;

/**
 * class describe：专柜全部商品界面
 */
public class StoreProductFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {

	@BindView(R.id.title)
	public TextView title;

	@BindView(R.id.search_bar)
	ExpressionEditText search_bar;

	@BindView(R.id.count_sort_up)
	ImageView count_sort_up;
	@BindView(R.id.count_sort_down)
	ImageView count_sort_down;
	@BindView(R.id.price_sort_up)
	ImageView price_sort_up;
	@BindView(R.id.price_sort_down)
	ImageView price_sort_down;

	@BindView(R.id.price_name)
	public TextView price_name;
	@BindView(R.id.count_name)
	public TextView count_name;

	@BindView(R.id.recyclerView)
	PullToRefreshRecyclerView refreshRecyclerView;

	@BindView(R.id.sort_layout)
	View sort_layout;
	@BindView(R.id.rl_empty)
	View rl_empty;

	ProductGridAdapter productListAdapter;

	String store_id;
	String agent_id;
	/**
	 * 2 selects the count column and 3 the price column; onClick and updateSortStyle only test for
	 * these two values.
	 */
	private int sortBy = 2;
	/**
	 * Direction flag: 0 highlights the down arrow and anything else the up arrow; clicking the
	 * active column again toggles it between 0 and 1.
	 */
	private int sort = 0;
	/**
	 * The page the next request asks for. Refresh triggers reset it to 1, and bindData sets it to
	 * 2 after a refreshed first page or increments it after a loaded page.
	 */
	private int page = 1;
	private int pageSize = 20;
	/**
	 * True while a first-page request is pending; bindData then replaces mList instead of
	 * appending.
	 */
	private boolean mIsRefreshing = false;
	/**
	 * True while a pull-up request for the next page is pending.
	 */
	private boolean mIsLoading = false;
	/**
	 * Counts product requests. Only the answer to the latest one is applied, so a new sort or
	 * search replaces the result of a request still in flight.
	 */
	private int requestCount = 0;
	/**
	 * Handed to the adapter at setup; bindData clears or extends it and then calls
	 * notifyDataSetChanged.
	 */
	ArrayList<ProductListResult.Product> mList = new ArrayList<ProductListResult.Product>();

	@Override
	public int getContentViewId() {
		return R.layout.fragment_product_list;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		sort_layout.setVisibility(View.VISIBLE);

		title.setVisibility(View.VISIBLE);
		title.setText("全部商品");
		store_id = getActivity().getIntent().getStringExtra("store_id");
		agent_id = getActivity().getIntent().getStringExtra("agent_id");

		// BOTH allows pull-down and pull-up; bindData drops to PULL_FROM_START when no more data
		// or a refresh fails, and restores BOTH after any page with items.
		refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);

		refreshRecyclerView.setOnRefreshListener(this);
		RecyclerView recyclerView = refreshRecyclerView.getRefreshableView();
		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
		layoutManager.setOrientation(GridLayoutManager.VERTICAL);
		recyclerView.setHasFixedSize(true);
		recyclerView.addItemDecoration(new SpacesItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.app_content_padding), false));
		recyclerView.setLayoutManager(layoutManager);
		productListAdapter = new ProductGridAdapter(getContext());
		productListAdapter.setData(mList);
		recyclerView.setAdapter(productListAdapter);

		// Called before the first load, so the defaults (sortBy 2, sort 0) show the count label in
		// red with its down arrow.
		updateSortStyle();

		search_bar.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// a new search starts again from the first page
				mIsLoading = false;
				mIsRefreshing = true;
				page = 1;
				getProductList();
				// Returning false leaves the editor action unconsumed, so the widget's default
				// handling still runs.
				return false;
			}

		});

		// Initial load is marked as a refresh. On success page goes from 1 to 2 and the items
		// replace the empty mList.
		mIsRefreshing = true;
		getProductList();
	}


	private void getProductList() {
		LoadingDataView.getInstance().showProgressDialog(getContext());
		// Each call takes a new number. A callback whose number no longer equals requestCount
		// returns before touching the list, flags or progress dialog.
		final int request = ++requestCount;
		// 获取商品列表
		new ProductListPresenter() {

			@Override
			protected String getProduct_tag_id() {
				return null;
			}

			@Override
			protected String getPage_no() {
				return page + "";
			}

			@Override
			public String getStore_id() {
				return store_id;
			}

			@Override
			public String getProduct_name() {

				// The trimmed search text is sent only when Utils.notNull accepts it; otherwise
				// null is sent.
				if (Utils.notNull(search_bar.getText().toString().trim())) {
					return search_bar.getText().toString().trim();
				} else {
					return null;
				}
			}

			@Override
			public int getSort_by() {
				return sortBy;
			}

			@Override
			public int getSort() {
				return sort;
			}

			@Override
			protected String getName() {
				return null;
			}

			@Override
			public String getAgent_id() {
				return agent_id;
			}

			@Override
			public void onSuccess(ProductListResult data) {
				super.onSuccess(data);
				if (request != requestCount)
					return;
				ArrayList<ProductListResult.Product> list = null;
				if (com.velletra.mobile.client.T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items)) {
					list = data.result.items;

				}

				int type = TYPE_HAVE_DATA;
				// A failed status, a missing result and an empty item list all end here as
				// TYPE_NOT_HAVE_DATA.
				if (list == null || list.size() == 0) {
					type = TYPE_NOT_HAVE_DATA;
				}
				bindData(type, list);

			}

			@Override
			public void onFail(Exception ex) {
				super.onFail(ex);
				if (request != requestCount)
					return;
				bindData(TYPE_REQUEST_ERROR, null);
			}

			@Override
			public String limit() {
				return pageSize + "";
			}
		}.async();
	}

	private static final int TYPE_HAVE_DATA = 1;// 有数据
	private static final int TYPE_NOT_HAVE_DATA = 2;// 无数据
	private static final int TYPE_REQUEST_ERROR = 3;// 请求数据错误

	private void bindData(int type, ArrayList<ProductListResult.Product> productList) {
		LoadingDataView.getInstance().hideProgressDialog(getContext());
		switch (type) {
			case TYPE_HAVE_DATA:
				// Example: a refresh requests page 1; on success page becomes 2 and mList is
				// replaced. A pull-up then requests page 2, and its success appends the items and
				// sets page to 3.
				if (mIsRefreshing) {
					page = 2;
					mList.clear();
					mIsRefreshing = false;
				} else {
					page++;
					mIsLoading = false;
				}

				if (Utils.notNullWithListSize(productList)) {
					mList.addAll(productList);
				}

				productListAdapter.notifyDataSetChanged();
				// Scrolls to the position after the last item, that is, to the end of the grid.
				refreshRecyclerView.getRefreshableView().scrollToPosition(mList.size());
				refreshRecyclerView.onRefreshComplete();
				refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
				rl_empty.setVisibility(View.GONE);
				refreshRecyclerView.setVisibility(View.VISIBLE);

				break;

			case TYPE_NOT_HAVE_DATA:
				// An empty page during paging marks the end of the data and keeps the current
				// items. An empty refresh clears mList and shows the empty view.
				if (mIsLoading) {
					mIsLoading = false;
				} else {
					mIsRefreshing = false;
					mList.clear();

					rl_empty.setVisibility(View.VISIBLE);
					refreshRecyclerView.setVisibility(View.GONE);

				}

				refreshRecyclerView.onRefreshComplete();
				// Pull-up is disabled until a later page with items switches the mode back to
				// BOTH.
				refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				break;

			case TYPE_REQUEST_ERROR:
				// Both flags reset while page and mList stay as they were. A failed refresh has
				// already set page to 1, so pull-up is switched off until a refresh succeeds.
				boolean refreshFailed = mIsRefreshing;
				mIsRefreshing = false;
				mIsLoading = false;

				if (U.isNull(mList)) {
					rl_empty.setVisibility(View.VISIBLE);
					refreshRecyclerView.setVisibility(View.GONE);
				} else {
					rl_empty.setVisibility(View.GONE);
					refreshRecyclerView.setVisibility(View.VISIBLE);
				}
				refreshRecyclerView.onRefreshComplete();
				if (refreshFailed)
					refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

				break;

			default:
				break;
		}
	}

	/**
	 * Resets both labels to black and all four arrows to gray, so updateSortStyle only has to
	 * colour the one active label and arrow.
	 */
	private void restoreSortStyle() {
		count_name.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
		price_name.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
		count_sort_up.setImageResource(R.drawable.icon_sort_gray_up);
		count_sort_down.setImageResource(R.drawable.icon_sort_gray_donw);
		price_sort_up.setImageResource(R.drawable.icon_sort_gray_up);
		price_sort_down.setImageResource(R.drawable.icon_sort_gray_donw);
	}

	private void updateSortStyle() {
		restoreSortStyle();

		// Four cases: the active column (count when sortBy is 2, otherwise price) gets a red label
		// and a red down arrow (sort 0) or up arrow.
		if (sort == 0) {// down
			if (sortBy == 2) {
				count_name.setTextColor(ContextCompat.getColor(getContext(), R.color.red_F85B92));
				count_sort_down.setImageResource(R.drawable.icon_sort_red_down);
			} else {
				price_name.setTextColor(ContextCompat.getColor(getContext(), R.color.red_F85B92));
				price_sort_down.setImageResource(R.drawable.icon_sort_red_down);
			}
		} else {
			if (sortBy == 2) {
				count_name.setTextColor(ContextCompat.getColor(getContext(), R.color.red_F85B92));
				count_sort_up.setImageResource(R.drawable.icon_sort_red_up);
			} else {
				price_name.setTextColor(ContextCompat.getColor(getContext(), R.color.red_F85B92));
				price_sort_up.setImageResource(R.drawable.icon_sort_red_up);
			}
		}

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Ignores a pull while a pull-started request is pending. Search and sort clicks skip this
		// check and rely on requestCount to discard the older answer.
		if (mIsRefreshing || mIsLoading)
			return;
		mIsRefreshing = true;
		page = 1;

		getProductList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		if (mIsRefreshing || mIsLoading)
			return;
		// page is left alone, because after the last success it already points at the next page.
		mIsLoading = true;
		getProductList();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@OnClick({R.id.goback_btn, R.id.count_layout, R.id.price_layout})
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.goback_btn:
				getActivity().finish();
				break;
			case R.id.count_layout:
				if (sortBy == 2) {
					// Example: sortBy 2 and sort 0, then a count click gives sort 1; a price click
					// then gives sortBy 3 and sort 0.
					sort = sort == 0 ? 1 : 0;
				} else {
					sort = 0;
				}
				sortBy = 2;
				updateSortStyle();
				// a new sort order starts again from the first page
				mIsLoading = false;
				mIsRefreshing = true;
				page = 1;
				getProductList();
				break;
			case R.id.price_layout:
				if (sortBy == 3) {
					sort = sort == 0 ? 1 : 0;

				} else {
					sort = 0;
				}
				sortBy = 3;
				updateSortStyle();
				mIsLoading = false;
				mIsRefreshing = true;
				page = 1;
				getProductList();
				break;
			default:
				break;
		}
	}
}
