/*
 * Lists the stores the user has liked in a vertical list and lets them remove one. initData builds
 * the adapter, then getList requests one batch (offset 0, limit 100) through
 * StoreLikeListPresenter. Both outcomes end in showCouponList, which switches between the list and
 * the empty view. The adapter's onCancel callback opens a confirmation dialog. Its positive button
 * calls cancleLike, which sends a UserLikePresenter request with action_type and type both 2 and
 * reloads the list when it succeeds. The shared list field is the one buffer that every load
 * refills.
 */
package com.velletra.mobile.framents;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velletra.mobile.R;
import com.velletra.mobile.adapter.StoreLikeListAdapter;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.model.StoreLikeResult;
import com.velletra.mobile.presenter.StoreLikeListPresenter;
import com.velletra.mobile.presenter.UserLikePresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.ComnmAlertDialog;
import com.velletra.mobile.view.LoadingDataView;

import java.util.ArrayList;

import welriro.rio.helper.ToastHelper;

/**
 * class describe：专柜收藏界面
 */
public class StoreLikeFragment extends BaseFragment implements StoreLikeListAdapter.OnStoreLikeListener {
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.rl_empty)
	View rl_empty;

	StoreLikeListAdapter storeLikeListAdapter;
	/**
	 * Cleared only on a successful response, so a failed reload leaves the previously loaded
	 * stores on screen.
	 */
	ArrayList<StoreLikeResult.StoreLike> list = new ArrayList<>();

	@Override
	public int getContentViewId() {
		return R.layout.fragment_couponcenter_list;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(layoutManager);
		// Created before getList runs, because showCouponList hands data to this adapter; passing
		// this routes the adapter's cancel events to onCancel.
		storeLikeListAdapter = new StoreLikeListAdapter(getContext(), this);
		recyclerView.setAdapter(storeLikeListAdapter);

		getList();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void getList() {
		new StoreLikeListPresenter() {
			@Override
			public void onSuccess(StoreLikeResult data) {
				super.onSuccess(data);
				// Clearing first means a success with no items empties the list, so showCouponList
				// shows the empty view.
				list.clear();
				if (com.velletra.mobile.client.T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items)) {
					list.addAll(data.result.items);
				}
				showCouponList();
			}

			@Override
			public void onFail(Exception ex) {
				super.onFail(ex);
				showCouponList();
			}

			@Override
			public int limit() {
				return 100;
			}

			@Override
			public int offset() {
				return 0;
			}
		}.async();
	}
	private void showCouponList(){
		LoadingDataView.getInstance().hideProgressDialog(getContext());
		// In the empty case the adapter is not updated, so it keeps its old rows, but the
		// RecyclerView is hidden.
		if(Utils.notNullWithListSize(list)) {
			storeLikeListAdapter.setData(list);
			recyclerView.setVisibility(View.VISIBLE);
			rl_empty.setVisibility(View.GONE);
		}else {
			recyclerView.setVisibility(View.GONE);
			rl_empty.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Shows the progress dialog first; both callbacks hide it again.
	 */
	private void cancleLike(final String store_id) {
		LoadingDataView.getInstance().showProgressDialog(getContext());
		new UserLikePresenter() {
			@Override
			public int action_type() {
				return 2;
			}

			@Override
			public String target_id() {
				return store_id;
			}

			@Override
			public int type() {
				return 2;
			}
			@Override
			public void onSuccess(TResult data) {
				super.onSuccess(data);
				LoadingDataView.getInstance().hideProgressDialog(getContext());
				if (com.velletra.mobile.client.T.isSuccess(data)) {
					ToastHelper.show("取消成功");
					// Reloads the whole list rather than removing the item locally, so the screen
					// reflects the server's current state.
					getList();
				} else {
					ToastHelper.show("取消失败");
				}
			}

			@Override
			public void onFail(Exception ex) {
				super.onFail(ex);
				ToastHelper.show("取消失败");
				LoadingDataView.getInstance().hideProgressDialog(getContext());
			}
		}.async();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onCancel(final StoreLikeResult.StoreLike item) {
		// The negative button has no listener and only closes the dialog; cancleLike runs only
		// from the positive button.
		ComnmAlertDialog dialog = new ComnmAlertDialog.Builder(getContext()).setMessage("确定要删除该专柜收藏吗")
				.setNegativeButton("消取", null)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						cancleLike(item.id);
					}
				})
				.setCancelable(true)
				.build();
		dialog.show();
	}

}
