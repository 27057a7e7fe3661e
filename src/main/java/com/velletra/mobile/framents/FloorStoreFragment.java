/*
 * Shows a floor directory with two lists: one of floors, and one of the stores on the selected
 * floor. The floors are filtered by the search-bar text and the current store's agent id.
 * getFloorStoreList runs once in initData and again whenever the search bar fires an editor
 * action; on success it puts a merged entry in front, holding the stores of every returned floor.
 * showFloorStoreList selects the first entry and passes its stores to showStoreTagList.
 * FloorStoreAdapter reports taps through onClassifyTabSelect and reads the highlighted floor back
 * through getSelectTab, so currentSelectedFloorStore is the selection state the adapter and the
 * fragment share.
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
import com.velletra.mobile.adapter.FloorStoreAdapter;
import com.velletra.mobile.adapter.FloorStoreTagAdapter;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.model.FloorStoreResult;
import com.velletra.mobile.presenter.FloorStorePresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.ExpressionEditText;

import java.util.ArrayList;

public class FloorStoreFragment extends BaseFragment implements FloorStoreAdapter.ClassifyOnTabSelectListener {

    @BindView(R.id.classify_title_recyclerView)
    RecyclerView classify_title_recyclerView;
    @BindView(R.id.classify_list_recyclerView)
    RecyclerView classify_list_recyclerView;
    FloorStoreAdapter floorStoreAdapter;
    FloorStoreTagAdapter floorStoreTagAdapter;
    /**
     * Floors from the last successful response, with the merged entry at index 0; it is empty
     * after a non-success reply.
     */
    ArrayList<FloorStoreResult.FloorBean> floorStoreBeans=new ArrayList<>();
    /**
     * Set to index 0 on every load and to the tapped floor on selection; it is null until a load
     * returns floors.
     */
    FloorStoreResult.FloorBean currentSelectedFloorStore;
    @BindView(R.id.rl_empty)
    View rl_empty;
    @BindView(R.id.search_bar)
    ExpressionEditText search_bar;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_classify;
    }

    public void initData(Bundle savedInstanceState){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        classify_title_recyclerView.setLayoutManager(linearLayoutManager);
        floorStoreAdapter=new FloorStoreAdapter(getContext(),this);
        classify_title_recyclerView.setAdapter(floorStoreAdapter);
        classify_title_recyclerView.setHasFixedSize(true);

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        classify_list_recyclerView.setLayoutManager(gridLayoutManager);
        floorStoreTagAdapter=new FloorStoreTagAdapter(getContext());
        classify_list_recyclerView.setAdapter(floorStoreTagAdapter);
        classify_list_recyclerView.setHasFixedSize(true);

        search_bar.setHint("搜索楼层");
        // Any editor action, such as the keyboard's search key, reruns the request with the
        // current text; returning false leaves the event to the default handling.
        search_bar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                getFloorStoreList();
                return false;
            }
        });
        // The only automatic load is here, so returning to the fragment does not refresh the
        // floors.
        getFloorStoreList();
    }

    /**
     * 汇总所有楼层的店铺
     */
    private ArrayList<FloorStoreResult.StoreClassifyBean> getChildClassifyAll() {
        // The caller runs this between addAll and add(0, ...), so the merged entry itself is not
        // included; floors with 3 and 2 stores give 5 stores, in floor order.
        ArrayList<FloorStoreResult.StoreClassifyBean> allChild=new ArrayList<>();
        for(FloorStoreResult.FloorBean child:floorStoreBeans){
            allChild.addAll(child.store_items);
        }
        return allChild;
    }


    private void getFloorStoreList(){
        new FloorStorePresenter(){
            @Override
            public void onSuccess(FloorStoreResult data) {
                super.onSuccess(data);
                // Cleared before the checks, so a failed or empty search shows the empty view.
                floorStoreBeans.clear();
                if(com.velletra.mobile.client.T.isSuccess(data)&&Utils.notNull(data.result)&&Utils.notNullWithListSize(data.result.items)) {
                    floorStoreBeans.addAll(data.result.items);
                    // The merged entry is added only when at least one floor came back, so an
                    // empty result stays empty instead of showing a lone merged entry.
                    FloorStoreResult.FloorBean floorBean=new FloorStoreResult.FloorBean();
                    floorBean.floor_name="全部";
                    floorBean.store_items=getChildClassifyAll();
                    floorStoreBeans.add(0,floorBean);
                }
                showFloorStoreList();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // floorStoreBeans is left as it was on failure, so the last result is shown again
                // and the selection resets to its first entry.
                showFloorStoreList();
            }

            @Override
            protected String getName() {
                // The trimmed search text is sent only when Utils.notNull accepts it; otherwise
                // the name is null.
                if(Utils.notNull(search_bar.getText().toString().trim())){
                    return search_bar.getText().toString().trim();
                }else {
                    return null;
                }
            }

            @Override
            public String getAgent_id() {
                // With no current store, the agent id is null.
                if(Utils.notNull(DataCenter.getCurrentStore())) {
                    return DataCenter.getCurrentStore().id;
                }else {
                    return null;
                }
            }
        }.async();
    }

    public void showFloorStoreList(){
        if(Utils.notNullWithListSize(floorStoreBeans)){
            classify_title_recyclerView.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
            // Each load resets the selection to index 0, which is the merged entry whenever the
            // response had floors.
            currentSelectedFloorStore =floorStoreBeans.get(0);
            floorStoreAdapter.setData(floorStoreBeans);
            showStoreTagList(currentSelectedFloorStore.store_items);
        }else {
            classify_title_recyclerView.setVisibility(View.GONE);
            // Both lists are hidden here, whereas showStoreTagList only toggles the store list.
            classify_list_recyclerView.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    private void  showStoreTagList(ArrayList<FloorStoreResult.StoreClassifyBean> children){
        // When the selected floor has no stores, the floor list stays visible and only the store
        // list gives way to the shared empty view.
        if(Utils.notNullWithListSize(children)){
            classify_list_recyclerView.setVisibility(View.VISIBLE);
            floorStoreTagAdapter.setData(children);
            rl_empty.setVisibility(View.GONE);
        }else {
            rl_empty.setVisibility(View.VISIBLE);
            classify_list_recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClassifyTabSelect(FloorStoreResult.FloorBean floorBean) {
        // Stored first, so getSelectTab already returns the tapped floor when the adapter redraws.
        currentSelectedFloorStore =floorBean;
        // Redraws the floor list so it reflects the new selection.
        floorStoreAdapter.notifyDataSetChanged();
        //点击的时候跟换楼层
        showStoreTagList(currentSelectedFloorStore.store_items);
    }

    @Override
    public FloorStoreResult.FloorBean getSelectTab() {
        return currentSelectedFloorStore;
    }

}
