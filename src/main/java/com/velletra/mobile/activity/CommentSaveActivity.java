/*
 * Shows one ordered product and lets the user write a rated review with up to five photos, then
 * posts it for the order. initData reads the order passed by start and fills the product header
 * from the first store's first sub-order. The field list drives the photo grid: uploaded entries
 * followed by a trailing "add" cell. onAdd opens photo picking through the inherited permission
 * check, and onSelectImageCallback uploads the chosen files and splices the server's returned
 * entries in before "add". save builds the payload from the text, the rating and those entries,
 * and closes the screen on success.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidong.photopicker.SelectModel;
import com.velletra.mobile.R;
import com.velletra.mobile.adapter.SaveCommentImageAdapter;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.model.OrderListResult;
import com.velletra.mobile.model.SettlementResult;
import com.velletra.mobile.model.UploadResult;
import com.velletra.mobile.presenter.CommentSavePresenter;
import com.velletra.mobile.presenter.UserUploadPresenter;
import com.velletra.mobile.utils.FileParams;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.LoadingDataView;

import java.util.ArrayList;
import java.util.UUID;

import welriro.rio.core.U;

public class CommentSaveActivity extends BaseActivity implements SaveCommentImageAdapter.ImageSelectListener {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.item_product_image)
    ImageView item_product_image;
    @BindView(R.id.item_name)
    TextView item_name;
    @BindView(R.id.spec_name)
    TextView spec_name;
    @BindView(R.id.item_product_price)
    TextView item_product_price;
    @BindView(R.id.images)
    RecyclerView recyclerView;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    /**
     * Created once in initData; it is also the listener receiving the grid's delete, add and
     * picked-image callbacks.
     */
    SaveCommentImageAdapter saveCommentImageAdapter;
    OrderListResult.OrderList orderList;
    /**
     * Grid data shared by the adapter, the upload callback, delete and save. The invariant is that
     * "add" stays the last element, so its size is always the number of photos plus one.
     */
    ArrayList<String> list = new ArrayList<>();

    /**
     * The order travels as a Serializable extra under "order", which initData reads back.
     */
    public static void start(Context context, OrderListResult.OrderList orderList) {
        Intent intent = new Intent(context, CommentSaveActivity.class);
        intent.putExtra("order", orderList);
        context.startActivity(intent);
    }

    public int getContentViewId() {
        return R.layout.activity_comment_save;
    }

    /**
     * setPhotoCount and setSelecteModel are inherited settings applied before any picking can
     * start from the grid.
     */
    public void initData() {
        title.setVisibility(View.VISIBLE);
        title.setText("商品评价");
        setPhotoCount(5);
        this.setSelecteModel(SelectModel.MULTI);
        orderList = (OrderListResult.OrderList)getIntent().getSerializableExtra("order");
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this,4);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        saveCommentImageAdapter = new SaveCommentImageAdapter(this,this);
        recyclerView.setAdapter(saveCommentImageAdapter);
        // Seeds the grid with only the add cell, so an empty review shows a single tappable slot.
        list.add("add");
        saveCommentImageAdapter.setData(list);

        // Requires the order to have at least one store with at least one sub-order, or get(0)
        // throws; only this first item is shown and later reviewed.
        SettlementResult.OrderProduct op =  orderList.stores.get(0).order_sub.get(0);
        item_name.setText(op.product_name);
        com.velletra.mobile.client.T.setImage(item_product_image,op.product_icon);
        spec_name.setText(op.product_spec_desc);
        item_product_price.setText(Utils.getPriceFormat(op.sale_price));

    }



    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(
            {R.id.goback_btn,R.id.save}
    )
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goback_btn:
                finish();
                break;
            case R.id.save:
                save();

        }
    }

    /**
     * The text must pass U.isNull before anything is sent; on failure only a toast appears and no
     * request starts.
     */
    private void save(){
        if (U.isNull(content.getText().toString())){
            Utils.showToast(this,"评价内容不能为空");
            return;
        }
        LoadingDataView.getInstance().showProgressDialog(this);
        // The progress dialog shown above is hidden in both onSuccess and onFail; only a passing
        // result closes the activity.
        new CommentSavePresenter(){
            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(CommentSaveActivity.this);
                if (com.velletra.mobile.client.T.isSuccess(data)){
                    Utils.showToast(CommentSaveActivity.this, "评价成功");
                    finish();
                }else{
                    Utils.showToast(CommentSaveActivity.this, "评价失败");
                }
            }

            @Override
            public void onFail(Exception ex) {
                super.onFail(ex);
                LoadingDataView.getInstance().hideProgressDialog(CommentSaveActivity.this);
                Utils.showToast(CommentSaveActivity.this, "评价失败");
            }
            @Override
            public CommentParam param() {
                CommentParam commentParam = new CommentParam();
                commentParam.order_id = orderList.id;
                ArrayList<String> images = new ArrayList<>();
                if (Utils.notNullWithListSize(list)){
                    for (String key:list){
                        if (!key.equals("add")){
                            images.add(key);
                        }
                    }
                }
                ArrayList<CommentItemParam> itemParams = new ArrayList<>();
                SettlementResult.OrderProduct op =  orderList.stores.get(0).order_sub.get(0);
                CommentItemParam param = new CommentItemParam();
                param.content =  content.getText().toString();
                // The cast drops any fraction, so a rating of 3.5 is sent as score 3.
                param.score = (int)ratingbar.getRating();
                param.product_id = op.product_id;
                param.order_sub_id = op.order_sub_id;
                param.images = images;
                itemParams.add(param);
                commentParam.items = itemParams;
                return commentParam;
            }
        }.async();
    }

    @Override
    public void delete(int position) {
        // The adapter has already removed the row from list; the latest batch's paths sit just
        // before "add", so only a row of that batch leaves imagePaths.
        int index = position - (list.size() - imagePaths.size());
        if (index >= 0) {
            imagePaths.remove(index);
        }
    }

    @Override
    public void onAdd() {
        // The count includes the "add" cell, so five photos plus "add" gives 6 and blocks another
        // pick; with four photos (size 5) picking is still allowed.
        if (list.size() >= 6) {
            Utils.showToast(this, "最多只能上传5张图片");
            return;
        }
        checkPhotoPremission();
    }

    @Override
    public void onSelectImageCallback(ArrayList<String> images) {
        // The selected local paths are uploaded first, and the grid changes only after the server
        // answers with a passing result.
        LoadingDataView.getInstance().showProgressDialog(this);
        new UserUploadPresenter(){
            @Override
            public void onSuccess(UploadResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(CommentSaveActivity.this);
                if (com.velletra.mobile.client.T.isSuccess(data)){
                    // imagePaths is replaced by this batch alone; delete relies on that to map a
                    // grid position back into it.
                    CommentSaveActivity.this.imagePaths.clear();
                    CommentSaveActivity.this.imagePaths.addAll(images);
                    // Drops the trailing "add", appends the server's returned entries, then
                    // re-adds "add" so it stays last. For example, ["x", "add"] plus a two-entry
                    // result becomes ["x", r1, r2, "add"].
                    list.remove(list.size() - 1);
                    list.addAll(data.result);
                    list.add("add");
                    saveCommentImageAdapter.setData(list);
                    Utils.showToast(CommentSaveActivity.this, "上传成功");
                }else{
                    Utils.showToast(CommentSaveActivity.this, "图片上传失败!");
                }
            }

            @Override
            public void onFail(Exception ex) {
                super.onFail(ex);
                Utils.showToast(CommentSaveActivity.this, "图片上传失败!");
                LoadingDataView.getInstance().hideProgressDialog(CommentSaveActivity.this);
            }
            @Override
            public ArrayList<FileParams> getFileParams() {
                // This local list hides the field of the same name; each picked path is sent under
                // the form field "files" with a random UUID ".png" file name.
                ArrayList<FileParams> list = new ArrayList<FileParams>();
                for (String s:images){
                    list.add(new FileParams(s,"files",UUID.randomUUID() + ".png"));
                }
                return list;
            }
        }.async();
    }
}
