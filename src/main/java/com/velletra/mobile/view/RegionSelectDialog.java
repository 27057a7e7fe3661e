/*
 * Loads a three-level province, city and area hierarchy into the shared DataCenter lists and shows
 * it as three linked wheels in a bottom dialog. show empties the lists and chains requests:
 * provinces under parent "0", then the first province's cities, then the first city's areas. Only
 * after the last level arrives is the dialog built and shown. Turning the province wheel reloads
 * cities and areas, and turning the city wheel reloads areas. Complete hands the three current
 * items to the caller's listener. The static counter below is shared by every instance and by the
 * initial load.
 */
package com.velletra.mobile.view;

import android.content.Context;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.model.RegionBeanResult;
import com.velletra.mobile.presenter.RegionListPresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.widget.OnWheelChangedListener;
import com.velletra.mobile.view.widget.WheelView;
import com.velletra.mobile.view.widget.adapters.AbstractWheelTextAdapter;

import java.util.List;

import welriro.rio.core.U;
import welriro.rio.helper.ToastHelper;

//区域选择对话框
public class RegionSelectDialog extends SettlementBaseBottomDialog {
    /**
     * These fields have no initializer, so the values ButterKnife assigns during the base
     * constructor survive and are usable in this class's constructor body.
     */
    @BindView ( R.id.address_province ) WheelView mProvinceView;
    @BindView ( R.id.address_city ) WheelView mCityView;
    @BindView ( R.id.address_area ) WheelView mAreaView;

    /**
     * Receives the final province, city and area on completion; it is called without a null check.
     */
    private onRegionSelectListener mRegionSelectListener;

    // Bumped on each province change; responses from requests issued before the latest change are dropped.
    private static int sRegionGeneration;

    /**
     * 加载省市区数据后显示对话框
     */
    public static void show( Context context, onRegionSelectListener onRegionSelectListener ) {
        // The dialog is created only when the whole cascade succeeds; on failure the progress view
        // is hidden and a toast is shown instead.
        initRegionData( context, onRegionSelectListener );
    }

    @Override
    public int getContentViewId() {
        return R.layout.address_select_layout;
    }

    /**
     * Clears the lists so the new dialog is built only from this load's data. The listener passed
     * to getRegionBean fires only after provinces, the first province's cities and that city's
     * areas are all stored, and only then is the dialog constructed.
     */
    private static void initRegionData( final Context context, final onRegionSelectListener onRegionSelectListener ) {
        LoadingDataView.getInstance().showProgressDialog( context );
        DataCenter.mProvinceList.clear();
        DataCenter.mCityList.clear();
        DataCenter.mAreaList.clear();

        getRegionBean( context, "0", 0, new onRegionLoadListener() {
            @Override
            public void onLoadFinish() {
                LoadingDataView.getInstance().hideProgressDialog( context );
                RegionSelectDialog regionSelectDialog = new RegionSelectDialog( context, onRegionSelectListener );
                regionSelectDialog.show();
            }
        } );
    }


    /**
     * Issues one async request for the children of parent_id at the level given by type: 0 is
     * provinces, 1 is cities, and any other value is areas. Levels 0 and 1 recurse on their first
     * item, so one call fills every level below it and the listener fires once at the end. For
     * example, type 0 with parent "0" stores provinces, requests cities of item 0, then requests
     * areas of that city's item 0. It stores the areas, then the cities, then notifies.
     */
    private static void getRegionBean( final Context context, final String parent_id, final int type, final onRegionLoadListener onRegionLoadListener ) {
        // Snapshot of the counter at request time; compared on success to detect a later province
        // change.
        final int generation = sRegionGeneration;
        new RegionListPresenter() {
            @Override
            public void onSuccess( RegionBeanResult data ) {
                // The presenter's own success handling runs before the staleness check, so it
                // happens even for dropped responses.
                super.onSuccess( data );
                // A stale response neither stores data nor calls the listener or onFail.
                if ( generation != sRegionGeneration ) {
                    return;
                }
                // A non-success result, a missing result or an empty item list takes the failure
                // path, so a province with no cities or a city with no areas stops the cascade
                // before the listener runs.
                if ( com.velletra.mobile.client.T.isSuccess( data ) && U.notNull( data.result ) && Utils.notNullWithListSize( data.result.items ) ) {
                    if ( type == 0 ) {
                        DataCenter.mProvinceList.clear();
                        DataCenter.mProvinceList.addAll( data.result.items );
                        // Passes the same listener down so it fires only at the end of the chain.
                        RegionSelectDialog.getRegionBean( context, data.result.items.get( 0 ).val, 1, onRegionLoadListener );
                    } else if ( type == 1 ) {
                        // The cities are stored only once their areas have loaded.
                        final List<RegionBeanResult.RegionBean> cities = data.result.items;
                        // Holding the cities until areas arrive means that, when the listener
                        // runs, mCityList and mAreaList both describe the same first city.
                        RegionSelectDialog.getRegionBean( context, cities.get( 0 ).val, 2, new onRegionLoadListener() {
                            @Override
                            public void onLoadFinish() {
                                DataCenter.mCityList.clear();
                                DataCenter.mCityList.addAll( cities );
                                if ( Utils.notNull( onRegionLoadListener ) ) {
                                    onRegionLoadListener.onLoadFinish();
                                }
                            }
                        } );
                    } else {
                        // Reached for type 2 and for any type other than 0 or 1.
                        DataCenter.mAreaList.clear();
                        DataCenter.mAreaList.addAll( data.result.items );
                        if ( Utils.notNull( onRegionLoadListener ) ) {
                            onRegionLoadListener.onLoadFinish();
                        }
                    }
                } else {
                    // A malformed response gets the same handling as a request error, with a null
                    // exception.
                    onFail( null );
                }
            }

            @Override
            public void onFail( Exception e ) {
                // The load listener is not called here, so on the initial load the dialog never
                // opens.
                LoadingDataView.getInstance().hideProgressDialog( context );
                ToastHelper.show("获取省市区数据出错");
            }

            @Override
            public String parent_id() {
                // Supplies the parent id the presenter sends with the request.
                return parent_id;
            }
        }.async();
    }

    /**
     * Signals that one getRegionBean cascade has stored every level it covers.
     */
    public interface onRegionLoadListener {
        void onLoadFinish();
    }


    /**
     * Expects DataCenter lists already filled, as show arranges. Each adapter keeps a reference to
     * the DataCenter list itself, so later clear and addAll calls change what the wheels read.
     */
    public RegionSelectDialog( Context context, onRegionSelectListener listener ) {
        super( context );
        // Same object as the base class's mContext; the wheel listeners pass it to getRegionBean.
        this.context = context;
        initWheelView();
        mRegionSelectListener = listener;
        //设置Provinces数据
        ProvinceAdapter mProvinceAdapter = new ProvinceAdapter( mContext, DataCenter.mProvinceList );
        mProvinceView.setViewAdapter( mProvinceAdapter );
        //设置Cities数据
        CityAdapter mCityAdapter = new CityAdapter( mContext, DataCenter.mCityList );
        mCityView.setViewAdapter( mCityAdapter );
        //设置Area数据
        AreaAdapter mAreaAdapter = new AreaAdapter( mContext, DataCenter.mAreaList );
        mAreaView.setViewAdapter( mAreaAdapter );
        //设置滑轮监听
        setWheelViewListener();
    }

    Context context;

    /**
     * 初始化滑轮
     */
    private void initWheelView() {
        // Each wheel shows four rows at once.
        mProvinceView.setVisibleItems( 4 );
        mCityView.setVisibleItems( 4 );
        mAreaView.setVisibleItems( 4 );
    }

    /**
     * 设置监听事件
     */
    private void setWheelViewListener() {
        // A province change bumps the counter and then loads that province's cities, cascading to
        // the first city's areas.
        mProvinceView.addChangingListener( new OnWheelChangedListener() {
            @Override
            public void onChanged( WheelView wheel, int oldValue, int newValue ) {
                // newValue indexes mProvinceList directly; provinces are replaced only by the type
                // 0 load, which the open dialog never issues.
                String id = DataCenter.mProvinceList.get( newValue ).val;
                sRegionGeneration++;

                getRegionBean( context, id, 1, new onRegionLoadListener() {
                    @Override
                    public void onLoadFinish() {
                        // Fresh adapters over the refilled lists, followed by selecting index 0,
                        // leave both wheels on the first city and its areas, which is exactly what
                        // the cascade loaded.
                        mCityView.setViewAdapter( new CityAdapter( mContext, DataCenter.mCityList ) );
                        mAreaView.setViewAdapter( new AreaAdapter( mContext, DataCenter.mAreaList ) );
                        mCityView.setCurrentItem( 0 );
                        mAreaView.setCurrentItem( 0 );
                    }
                } );
            }
        } );

        // A city change loads only that city's areas and leaves the counter unchanged.
        mCityView.addChangingListener( new OnWheelChangedListener() {
            @Override
            public void onChanged( WheelView wheel, int oldValue, int newValue ) {
                String id = DataCenter.mCityList.get( newValue ).val;
                // Type 2 goes straight to the area branch, so only mAreaList is replaced.
                getRegionBean( context, id, 2, new onRegionLoadListener() {
                    @Override
                    public void onLoadFinish() {
                        mAreaView.setViewAdapter( new AreaAdapter( mContext, DataCenter.mAreaList ) );
                        mAreaView.setCurrentItem( 0 );
                    }
                } );
            }

        } );
    }

    /**
     * 关闭对话框
     */
    @OnClick ( R.id.btn_close )
    public void onClickClose() {
        // Closes without notifying the listener.
        dismiss();
    }

    /**
     * 完成按钮
     */
    @OnClick ( R.id.btn_complete )
    public void onClickComplete() {
        // Each level stays null when its list is empty or the entry at the wheel's current index
        // is null, so the listener can receive nulls.
        RegionBeanResult.RegionBean province = null;
        if ( Utils.notNullWithListSize( DataCenter.mProvinceList ) && Utils.notNull( DataCenter.mProvinceList.get( mProvinceView.getCurrentItem() ) ) )
            province = DataCenter.mProvinceList.get( mProvinceView.getCurrentItem() );

        RegionBeanResult.RegionBean city = null;
        if ( Utils.notNullWithListSize( DataCenter.mCityList ) && Utils.notNull( DataCenter.mCityList.get( mCityView.getCurrentItem() ) ) )
            city = DataCenter.mCityList.get( mCityView.getCurrentItem() );

        RegionBeanResult.RegionBean area = null;
        if ( Utils.notNullWithListSize( DataCenter.mAreaList ) && Utils.notNull( DataCenter.mAreaList.get( mAreaView.getCurrentItem() ) ) )
            area = DataCenter.mAreaList.get( mAreaView.getCurrentItem() );

        mRegionSelectListener.onSelect( province, city, area );

        dismiss();
    }

    public interface onRegionSelectListener {
        void onSelect( RegionBeanResult.RegionBean province, RegionBeanResult.RegionBean city, RegionBeanResult.RegionBean area );
    }

    /**
     * Shows each RegionBean's text on the area wheel and reports 0 items when the list is null or
     * empty. The city and province adapters below follow the same logic over their own lists.
     */
    private static class AreaAdapter extends AbstractWheelTextAdapter {
        private List<RegionBeanResult.RegionBean> mAreaList;

        protected AreaAdapter( Context context, List<RegionBeanResult.RegionBean> areaList ) {
            super( context );
            mAreaList = areaList;
        }

        @Override
        protected CharSequence getItemText( int index ) {
            // Returns the text unchanged, including when it is null.
            return Utils.notNull( mAreaList.get( index ).text ) ? mAreaList.get( index ).text : null;
        }

        @Override
        public int getItemsCount() {
            return Utils.notNullWithListSize( mAreaList ) ? mAreaList.size () : 0;
        }
    } ;

    /**
     * Same logic as AreaAdapter, applied to the city list.
     */
    private static class CityAdapter extends AbstractWheelTextAdapter {
        private List<RegionBeanResult.RegionBean> mCityList;

        protected CityAdapter( Context context, List<RegionBeanResult.RegionBean> cityList ) {
            super( context );
            mCityList = cityList;

        }

        @Override
        protected CharSequence getItemText( int index ) {
            return Utils.notNull( mCityList.get( index ).text ) ? mCityList.get( index ).text : null;
        }

        @Override
        public int getItemsCount() {
            return Utils.notNullWithListSize( mCityList ) ? mCityList.size () : 0;
        }
    } ;

    /**
     * Same logic as AreaAdapter, applied to the province list.
     */
    private static class ProvinceAdapter extends AbstractWheelTextAdapter {
        private List<RegionBeanResult.RegionBean> mProvinceList;

        protected ProvinceAdapter( Context context, List<RegionBeanResult.RegionBean> provinceList ) {
            super( context );
            mProvinceList = provinceList;

        }

        @Override
        protected CharSequence getItemText( int index ) {
            return Utils.notNull( mProvinceList.get( index ).text ) ? mProvinceList.get( index ).text : null;
        }

        @Override
        public int getItemsCount() {
            return Utils.notNullWithListSize( mProvinceList ) ? mProvinceList.size () : 0;
        }
    } ;



}
