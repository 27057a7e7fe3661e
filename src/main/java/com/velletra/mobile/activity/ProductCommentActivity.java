/*
 * Shows a product's reviews filtered by label. initData reads the product id from the launching
 * intent, sets up a review list and a four-column label grid, then requests the product's labels;
 * the first label that arrives is selected and its reviews are loaded. The label adapter gets this
 * activity as its ProductTagSelectListener, and select and getSelect share the chosen label
 * through currentCommentLable. Each review request remembers the label it was made for and drops
 * its answer if another label has been chosen since. An empty or failed review load hides the list
 * and shows rl_empty.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.adapter.ProductCommentLabelAdapter;
import com.velletra.mobile.adapter.ProductCommentListAdapter;
import com.velletra.mobile.client.T;
import com.velletra.mobile.model.CommentListResult;
import com.velletra.mobile.model.ProductCommentLabelResult;
import com.velletra.mobile.presenter.CommentListPresenter;
import com.velletra.mobile.presenter.ProductLabelListPresenter;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * 商品评价
 */
public class ProductCommentActivity extends BaseActivity implements ProductCommentLabelAdapter.ProductTagSelectListener {
    @BindView(R.id.comment_recyclerView)
    RecyclerView comment_recyclerView;

    @BindView(R.id.comment_label_list)
    RecyclerView comment_label_list;

    ProductCommentListAdapter productCommentListAdapter;//评论列表
    ProductCommentLabelAdapter productCommentLabelAdapter;//标签

    /**
     * Product id read from the "id" extra, 0 when the extra is absent; sent as an int to the label
     * request and as a string to the review request.
     */
    int id;
    @BindView(R.id.title)
    public TextView title;

    /**
     * Set only when a non-empty label list arrives; otherwise it stays null.
     */
    ArrayList<ProductCommentLabelResult.ProductCommentLabel> label_overviews;

    @BindView(R.id.rl_empty)
    View rl_empty;

    /**
     * Null until labels load; getCommentList reads its id and type, so it must be set before that
     * call.
     */
    ProductCommentLabelResult.ProductCommentLabel currentCommentLable;//当前选择的标签

    @Override
    public int getContentViewId() {
        return R.layout.activity_product_comment;
    }

    /**
     * Puts the product id under the "id" key that initData reads back.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ProductCommentActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setVisibility(View.VISIBLE);
        title.setText("商品评价");

        id = getIntent().getIntExtra("id", 0);

        LinearLayoutManager commentLinearLayoutManager = new LinearLayoutManager(this);
        commentLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        comment_recyclerView.setHasFixedSize(true);

        commentLinearLayoutManager.setSmoothScrollbarEnabled(true);
        comment_recyclerView.setNestedScrollingEnabled(false);
        comment_recyclerView.setLayoutManager(commentLinearLayoutManager);

        productCommentListAdapter = new ProductCommentListAdapter(this);
        comment_recyclerView.setAdapter(productCommentListAdapter);

        // Labels are laid out four per row in a vertical grid.
        GridLayoutManager gridLinearLayoutManager = new GridLayoutManager(this, 4);
        gridLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        comment_label_list.setHasFixedSize(true);
        // The activity is passed both as context and as the listener that receives label taps.
        productCommentLabelAdapter = new ProductCommentLabelAdapter(this, this);
        comment_label_list.setLayoutManager(gridLinearLayoutManager);
        comment_label_list.setAdapter(productCommentLabelAdapter);

        // Only the label load is started here; the first review request follows from its success.
        getProductLabelList();
    }

    private void getProductLabelList() {
        ProductLabelListPresenter asyncTask = new ProductLabelListPresenter() {
            @Override
            public int product_id() {
                return id;
            }

            @Override
            public void onSuccess(ProductCommentLabelResult data) {
                super.onSuccess(data);
                // cb stays null unless T.isSuccess accepts the reply and it carries a result.
                ProductCommentLabelResult.ProductCommentLabelBean cb = null;
                if (T.isSuccess(data) && Utils.notNull(data.result)) {
                    cb = data.result;
                }
                // A null or empty cb leaves the label grid unchanged.
                showCommentlabel(cb);
                // With no labels, no review request is made, so the review list and empty view
                // keep their layout state.
                if (Utils.notNull(cb) && Utils.notNullWithListSize(cb.label_overviews)) {
                    currentCommentLable = cb.label_overviews.get(0);
                    getCommentList();
                }
            }

            @Override
            public void onFail(Exception ex) {
                super.onFail(ex);
                // A failed label load shows no labels and requests no reviews.
                showCommentlabel(null);
            }
        };
        asyncTask.async();
    }

    private void showCommentlabel(ProductCommentLabelResult.ProductCommentLabelBean cb) {
        // The adapter's data is replaced only by a non-empty list, so earlier labels stay shown
        // otherwise.
        if (cb != null && Utils.notNullWithListSize(cb.label_overviews)) {
            label_overviews = cb.label_overviews;
            productCommentLabelAdapter.setData(label_overviews);
        }
    }

    private void getCommentList() {
        // Remembers which label object this request belongs to; the callbacks compare by reference
        // with the field.
        final ProductCommentLabelResult.ProductCommentLabel requestLabel = currentCommentLable;
        CommentListPresenter commentListPresenter = new CommentListPresenter() {
            @Override
            public int limit() {
                // A single page of up to 100 reviews is requested; there is no paging on this
                // screen.
                return 100;
            }

            @Override
            public int page_no() {
                return 1;
            }

            @Override
            public String product_id() {
                return String.valueOf(id);
            }

            @Override
            public String label_id() {
                return String.valueOf(currentCommentLable.id);
            }

            @Override
            public String label_type() {
                return String.valueOf(currentCommentLable.type);
            }

            @Override
            public String user_id() {
                return null;
            }

            @Override
            public void onFail(Exception ex) {
                super.onFail(ex);
                // A label chosen after this request started makes its failure irrelevant, so the
                // newer request decides what is shown.
                if (requestLabel != currentCommentLable) {
                    return;
                }
                showCommentList(null);
            }

            @Override
            public void onSuccess(CommentListResult data) {
                // Same check as onFail: only the answer for the label still selected updates the
                // list.
                if (requestLabel != currentCommentLable) {
                    return;
                }
                ArrayList<CommentListResult.Comment> temCommentList = null;
                // For example, a successful reply whose items list is empty leaves temCommentList
                // null, so the empty view is shown.
                if (T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items)) {
                    temCommentList = data.result.items;
                }
                showCommentList(temCommentList);
            }
        };

        commentListPresenter.async();
    }

    private void showCommentList(ArrayList<CommentListResult.Comment> commentList) {

        // The adapter's data is replaced only when there are reviews; otherwise the old rows stay
        // in the adapter but the list is hidden.
        if (Utils.notNullWithListSize(commentList)) {
            productCommentListAdapter.setData(commentList);
            comment_recyclerView.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        } else {
            comment_recyclerView.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.goback_btn})
    public void onClick(View v) {
        if (v.getId() == R.id.goback_btn) {//返回按钮
            finish();
        }
    }

    @Override
    public void select(ProductCommentLabelResult.ProductCommentLabel tag, int postion) {
        currentCommentLable = tag;
        getCommentList();
    }

    @Override
    public ProductCommentLabelResult.ProductCommentLabel getSelect() {
        return currentCommentLable;
    }
}
