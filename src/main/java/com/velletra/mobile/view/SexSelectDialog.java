/*
 * Bottom dialog with one wheel of two codes; 1 is labelled 男 and any other code 女. Completion
 * passes the code at the wheel's position to the listener and closes. It reuses the deliver-select
 * layout.
 */
package com.velletra.mobile.view;

import android.content.Context;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.view.widget.OnWheelChangedListener;
import com.velletra.mobile.view.widget.WheelView;
import com.velletra.mobile.view.widget.adapters.AbstractWheelTextAdapter;

public class SexSelectDialog extends SettlementBaseBottomDialog {

    /**
     * Codes by wheel position: index 0 gives 1 and index 1 gives 2; the list length sets the row
     * count.
     */
    private int[] devliver_type = {1, 2};


    /**
     * Bound during the base constructor, before this class's field initializers run.
     */
    @BindView ( R.id.deliver_list ) WheelView deliver_list;
    private onSelectListener mRegionSelectListener;


    /**
     * devliver_type is initialized before this body runs, so the adapter sees both codes.
     */
    public SexSelectDialog( Context context, onSelectListener listener ) {
        super( context );
        initWheelView();
        mRegionSelectListener = listener;
        ItemAdapter itemAdapter = new ItemAdapter( mContext );
        deliver_list.setViewAdapter( itemAdapter );
        setWheelViewListener();
    }

    public static void show( Context context, onSelectListener onRegionSelectListener ) {
        SexSelectDialog regionSelectDialog = new SexSelectDialog( context, onRegionSelectListener );
        regionSelectDialog.show();
    }

    /**
     * 初始化滑轮
     */
    private void initWheelView() {
        deliver_list.setVisibleItems( 4 );
    }

    /**
     * 设置监听事件
     */
    private void setWheelViewListener() {
        // The listener does nothing; the choice is read only on completion.
        deliver_list.addChangingListener( new OnWheelChangedListener() {
            @Override
            public void onChanged( WheelView wheel, int oldValue, int newValue ) {

            }
        } );


    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_deliver_select_layout;
    }


    /**
     * 关闭对话框
     */
    @OnClick ( R.id.btn_close )
    public void onClickClose() {
        dismiss();
    }

    /**
     * 完成按钮
     */
    @OnClick ( R.id.btn_complete )
    public void onClickComplete() {

        // The wheel's current index selects the code, and the listener must be non-null.
        mRegionSelectListener.onSelect( devliver_type[deliver_list.getCurrentItem()] );

        dismiss();
    }

    public interface onSelectListener {
        void onSelect( int type );
    }

    /**
     * Inner class so it reads the dialog's code array directly.
     */
    private class ItemAdapter extends AbstractWheelTextAdapter {

        protected ItemAdapter( Context context ) {
            super( context );

        }

        @Override
        protected CharSequence getItemText( int index ) {
            // The label is chosen from the code's value, not its index, so code 1 is 男 wherever it
            // sits.
            if ( devliver_type[index] == 1 ) {
                return "男";
            } else {
                return "女";
            }
        }

        @Override
        public int getItemsCount() {
            return devliver_type.length;
        }
    }


}
