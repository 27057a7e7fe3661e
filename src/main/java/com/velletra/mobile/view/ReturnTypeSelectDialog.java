/*
 * Bottom dialog with a single wheel of three return types. Completion passes the chosen code and
 * its label to the listener and closes. The wheel position indexes both parallel arrays, so they
 * must keep the same length and order.
 */
package com.velletra.mobile.view;

import android.content.Context;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.view.widget.OnWheelChangedListener;
import com.velletra.mobile.view.widget.WheelView;
import com.velletra.mobile.view.widget.adapters.AbstractWheelTextAdapter;

public class ReturnTypeSelectDialog extends SettlementBaseBottomDialog {

    // 1：换货，2：退货退款，3：退款
    private int[] return_type = {1, 2, 3};
    /**
     * Labels paired with return_type by position; wheel index 1 yields code 2 and return_name[1].
     */
    private String[] return_name = {"换货", "退货退款", "退款"};
    /**
     * Bound during the base constructor from the shared deliver-select layout.
     */
    @BindView ( R.id.deliver_list ) WheelView deliver_list;
    private onSelectListener mRegionSelectListener;


    /**
     * By the time this body runs, the array initializers have run and deliver_list is bound, so
     * the adapter can read both.
     */
    public ReturnTypeSelectDialog( Context context, onSelectListener listener ) {
        super( context );
        initWheelView();
        mRegionSelectListener = listener;
        ItemAdapter itemAdapter = new ItemAdapter( mContext );
        deliver_list.setViewAdapter( itemAdapter );
        setWheelViewListener();
    }

    public static void show( Context context, onSelectListener onRegionSelectListener ) {
        ReturnTypeSelectDialog regionSelectDialog = new ReturnTypeSelectDialog( context, onRegionSelectListener );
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
        // The listener does nothing; the selection is read only in onClickComplete.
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

        // The current item indexes both arrays, and the listener must be non-null.
        mRegionSelectListener.onSelect( return_type[deliver_list.getCurrentItem()], return_name[deliver_list.getCurrentItem()] );

        dismiss();
    }

    /**
     * Implementors receive the code and label, and must also provide getOrderStatus.
     */
    public interface onSelectListener {
        void onSelect( int orderStatus, String return_name );

        int getOrderStatus();
    }

    /**
     * Inner class so it can read the dialog's arrays. The count comes from return_type and the
     * text from return_name, which keeps the rows aligned with the codes.
     */
    private class ItemAdapter extends AbstractWheelTextAdapter {

        protected ItemAdapter( Context context ) {
            super( context );

        }

        @Override
        protected CharSequence getItemText( int index ) {

            return return_name[index];
        }

        @Override
        public int getItemsCount() {
            return return_type.length;
        }
    }


}
