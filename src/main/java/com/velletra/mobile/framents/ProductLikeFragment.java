/*
 * Shows the user's liked products in a two-column grid and lets the user remove one after a
 * confirmation dialog. getList fetches up to 100 items from offset 0, once in initData and again
 * after each successful removal, and refills the shared list. showCouponList then hands that list
 * to the adapter or shows the empty view. A removal runs from onCancel through the dialog to
 * cancleLike, which calls UserLikePresenter.
 */
package com.velletra.mobile.framents;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velletra.mobile.R;
import com.velletra.mobile.adapter.ProductLikeListAdapter;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.model.ProductDetailResult;
import com.velletra.mobile.model.ProductLikeResult;
import com.velletra.mobile.presenter.ProductLikeListPresenter;
import com.velletra.mobile.presenter.UserLikePresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.ComnmAlertDialog;
import com.velletra.mobile.view.LoadingDataView;
import com.velletra.mobile.view.SpacesItemDecoration;

import java.util.ArrayList;

import welriro.rio.helper.ToastHelper;

public class ProductLikeFragment extends BaseFragment implements ProductLikeListAdapter.OnProductLikeListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rl_empty)
    View rl_empty;

    /**
     * Reused across loads: a successful response clears and refills it, while a failed one leaves
     * it alone, so the previous items are shown again.
     */
    ArrayList<ProductDetailResult.ProductDetail> list = new ArrayList<>();
    ProductLikeListAdapter storeLikeListAdapter;

    @Override
    public int getContentViewId() {
        // Reuses the fragment_couponcenter_list layout, which must contain the recyclerView and
        // rl_empty views bound above.
        return R.layout.fragment_couponcenter_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        GridLayoutManager productGridLayoutManager = new GridLayoutManager(getContext(), 2);
        productGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setHasFixedSize(true);
        // The first argument, 2, matches the span count of the grid set up above.
        recyclerView.addItemDecoration(new SpacesItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.app_content_padding), false));
        recyclerView.setLayoutManager(productGridLayoutManager);

        storeLikeListAdapter = new ProductLikeListAdapter(getContext(), this);
        recyclerView.setAdapter(storeLikeListAdapter);
        // The list loads only here and after a removal; onResume does not reload it, so changes
        // made on other screens show only when the fragment is recreated.
        getList();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void getList() {
        // No progress dialog is shown for this request; showCouponList still hides one, which
        // covers the dialog opened by cancleLike.
        new ProductLikeListPresenter() {
            @Override
            public void onSuccess(ProductLikeResult data) {
                super.onSuccess(data);
                list.clear();
                if (com.velletra.mobile.client.T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items)) {
                    list.addAll(data.result.items);
                }
                showCouponList();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                showCouponList();
            }

            @Override
            public int limit() {
                // A single request with limit 100 and offset 0 and no paging, so at most 100 liked
                // products are shown.
                return 100;
            }

            @Override
            public int offset() {
                return 0;
            }
        }.async();
    }

    private void showCouponList() {
        LoadingDataView.getInstance().hideProgressDialog(getContext());
        if (Utils.notNullWithListSize(list)) {
            // The adapter is only given data when the list has items; otherwise the grid is hidden
            // with its old rows.
            storeLikeListAdapter.setData(list);
            recyclerView.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);

        }
    }

    private void cancleLike(final String id) {

        LoadingDataView.getInstance().showProgressDialog(getContext());
        new UserLikePresenter() {
            @Override
            public int action_type() {
                return 2;
            }

            @Override
            public String target_id() {
                // The target is the product id as text, as passed in from onCancel.
                return id;
            }

            @Override
            public int type() {
                return 1;
            }

            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(getContext());
                if (com.velletra.mobile.client.T.isSuccess(data)) {
                    ToastHelper.show("取消成功");
                    // The whole list is fetched again instead of the item being removed locally.
                    getList();
                } else {
                    ToastHelper.show("取消失败");
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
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
    public void onCancel(final ProductDetailResult.ProductDetail productDetail) {
        ComnmAlertDialog dialog = new ComnmAlertDialog.Builder(getContext()).setMessage("确定要删除商品收藏吗").setNegativeButton("消取", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // The product's id is turned into text with String.valueOf before it is sent as
                // the target id.
                cancleLike(String.valueOf(productDetail.id));
            }
        }).setCancelable(true).build();
        dialog.show();
    }

}
