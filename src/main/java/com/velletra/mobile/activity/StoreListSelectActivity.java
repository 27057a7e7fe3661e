/*
 * Lets the user pick a store from a list fetched around the last known location, optionally
 * filtered by a name typed into the search bar. Each fetch refills the stores list that the
 * adapter was given once in initData, keeps only stores of type 0 and copies them into
 * DataCenter.mNormalStores. Picking a store asks for confirmation, then saves it as both the
 * shopping store and the current store, posts a StoreSelectEvent and closes. A new location fix
 * updates the province label and reloads the list without a name filter.
 */
package com.velletra.mobile.activity;

import static com.velletra.mobile.utils.Utils.notNull;
import static com.velletra.mobile.utils.Utils.notNullWithListSize;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.velletra.mobile.R;
import com.velletra.mobile.adapter.StoreListAdapter;
import com.velletra.mobile.client.T;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.event.StoreSelectEvent;
import com.velletra.mobile.model.StoreResult;
import com.velletra.mobile.presenter.StoreListPresenter;
import com.velletra.mobile.view.ComnmAlertDialog;
import com.velletra.mobile.view.ExpressionEditText;
import com.velletra.mobile.view.LoadingDataView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import welriro.rio.core.U;

public class StoreListSelectActivity extends BaseActivity implements StoreListAdapter.SelectStoreListlistener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;



    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.city_select_name)
    public TextView city_select_name;
    @BindView(R.id.search_bar)
    public ExpressionEditText search_bar;

    @BindView(R.id.empty_content)
    public TextView empty_content;

    @BindView(R.id.rl_empty)
    public View rl_empty;

    StoreListAdapter storeListAdapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced, and notifyDataSetChanged then shows the new contents.
     */
    ArrayList<StoreResult.Store> stores = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_store;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, StoreListSelectActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setText("选择门店");
        title.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        storeListAdapter = new StoreListAdapter(this, this);
        storeListAdapter.setData(stores);
        recyclerView.setAdapter(storeListAdapter);

        // The province comes from the cached location; with no location or no province the label
        // shows a failure text instead.
        if (notNull(DataCenter.getBdLocation()) && notNull(DataCenter.getBdLocation().getAddress().province)) {
            city_select_name.setText(DataCenter.getBdLocation().getAddress().province);
        } else {
            city_select_name.setText("定位失败");
        }

        search_bar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, not only a search key, runs a new query with the whole
                // current text. Returning false leaves the default action handling in place.
                String content = search_bar.getText().toString();
                getStoreList(content);
                return false;
            }
        });

        // The first load is not filtered by name.
        getStoreList(null);

    }

    private void getStoreList(String name) {
        LoadingDataView.getInstance().showProgressDialog(StoreListSelectActivity.this);
        com.velletra.mobile.presenter.StoreListPresenter listPresenter = new StoreListPresenter() {
            @Override
            public void onSuccess(StoreResult data) {
                super.onSuccess(data);
                // Cleared before the response is checked, so a failed check empties the list and
                // shows the empty view. onFail does not clear it, so the previous results stay on
                // screen.
                stores.clear();
                if (T.isSuccess(data)) {
                    if (notNull(data.result) && notNullWithListSize(data.result.items)) {
                        for (StoreResult.Store store : data.result.items) {
                            // Only type 0 stores are kept. DataCenter.mNormalStores is replaced
                            // only when the response had items, so an empty result leaves it as it
                            // was.
                            if (store.type == 0) {
                                stores.add(store);
                            }
                        }
                        DataCenter.mNormalStores.clear();
                        DataCenter.mNormalStores.addAll(stores);
                    }
                }
                showStoreInfo();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                showStoreInfo();
            }

            @Override
            protected String getName() {
                return name;
            }

            @Override
            protected String getLat() {
                // Coordinates are sent only when a location is cached; otherwise both are null.
                return DataCenter.getBdLocation() != null ? U.toString(DataCenter.getBdLocation().getLatitude()) : null;
            }

            @Override
            protected String getLng() {
                return DataCenter.getBdLocation() != null ? U.toString(DataCenter.getBdLocation().getLongitude()) : null;
            }

            @Override
            protected int getLimit() {
                // Only the first 20 stores are requested, at offset 0.
                return 20;
            }

            @Override
            protected int getOffset() {
                return 0;
            }


        };
        listPresenter.async();
    }

    private void showStoreInfo() {
        LoadingDataView.getInstance().hideProgressDialog(StoreListSelectActivity.this);
        // The adapter is notified only when there is something to show; the empty branch just
        // swaps the visible views and sets the message.
        if(notNullWithListSize(stores)){
            storeListAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
            empty_content.setText("没有匹配到门店");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.goback_btn, R.id.city_select_name,})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city_select_name:
                checkLocationPermission();
                break;
            case R.id.goback_btn:
                finish();
                break;
        }
    }

    @Override
    public void onSelect(final StoreResult.Store storeBean) {
        ComnmAlertDialog dialog = new ComnmAlertDialog.Builder(this)
                .setMessage("是否切换至" + storeBean.name)
                .setNegativeButton("消取", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        DataCenter.setStoreShopping(storeBean);
                        DataCenter.setCurrentStore(storeBean);
                        EventBus.getDefault().post(new StoreSelectEvent(storeBean));
                        finish();
                    }
                })
                .setCancelable(true).build();
        dialog.show();
    }

    @Override
    public void responeLocation(BDLocation bdLocation) {
        DataCenter.setBdLocation(bdLocation);
        if (notNull(DataCenter.getBdLocation()) && notNull(DataCenter.getBdLocation().getAddress().province)) {
            city_select_name.setText(DataCenter.getBdLocation().getAddress().province);
        } else {
            city_select_name.setText("定位失败");
        }
        getStoreList(null);
    }
}
