/*
 * Base for dialogs pinned to the bottom of the screen. Its constructor inflates the subclass's
 * layout into a full-width Dialog of fixed height, applies the cancel flags and binds annotated
 * fields. getContentViewId runs inside this constructor, before subclass field initializers, so it
 * must return a constant. Bound views are ready in every subclass constructor body. show and
 * dismiss check the dialog's state and log exceptions instead of throwing them.
 */
package com.velletra.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.velletra.mobile.R;
import com.velletra.mobile.utils.LogUtils;
import com.velletra.mobile.utils.Utils;

public abstract class SettlementBaseBottomDialog {

    /**
     * Context the layout is inflated with and the Dialog is built on.
     */
    protected Context mContext;
    protected Dialog mDialog;

    public abstract int getContentViewId();

    public SettlementBaseBottomDialog( Context context ) {
        super();
        mContext = context;
        setWindowStyle();
    }

    /**
     * 设置Dialog属性
     *
     * @param dialog 弹出层
     */
    protected void setDialogAttributes( Dialog dialog ) {
        // Both flags come from overridable getters, so a subclass changes cancel behaviour by
        // overriding them.
        if ( dialog != null ) {
            dialog.setCanceledOnTouchOutside( getCanceledOnTouchOutside() );
            dialog.setCancelable( getCancelable() );
        }
    }

    /**
     * 设置true点击对话框外部区域时，取消对话框 false点击对话框外部区域时，不取消对话框
     *
     * @return true点击对话框外部区域时
     */
    protected boolean getCanceledOnTouchOutside() {
        // By default a touch outside the dialog cancels it.
        return true;
    }

    /**
     * 设置true点击屏幕Back键时，取消对话框，false点击屏幕Back键时，不取消对话框
     *
     * @return true点击屏幕Back键时，取消对话框，false点击屏幕Back键时，不取消对话框
     */
    protected boolean getCancelable() {
        // By default Back cancels the dialog.
        return true;
    }

    /**
     * 显示Dialog
     */
    public void show() {
        try {
            // Shows only when the dialog is not already visible, so repeated calls are harmless.
            if ( Utils.notNull( mDialog ) && !mDialog.isShowing() ) {
                mDialog.show();
            }
        } catch ( Exception e ) {
            LogUtils.e( getClass (), e );
        }
    }

    /**
     * 隐藏Dialog
     */
    public void dismiss() {
        try {
            // Dismisses only a visible dialog; calling it twice does nothing the second time.
            if ( Utils.notNull( mDialog ) && mDialog.isShowing() ) {
                mDialog.dismiss();
            }
        } catch ( Exception e ) {
            LogUtils.e( getClass (), e );
        }
    }


    /**
     * 设置Dialog样式
     */
    public void setWindowStyle() {
        // Called from the constructor, so the layout id is read before subclass fields are
        // initialized.
        View view = View.inflate( mContext, getContentViewId(), null );
        mDialog = new Dialog( mContext, R.style.dialog );
        setDialogAttributes( mDialog );

        Window window = mDialog.getWindow();
        window.setContentView( view );
        // Zero padding lets the content reach the window edges.
        window.getDecorView().setPadding( 0, 0, 0, 0 );
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height comes from a dimension resource, converted to pixels.
        layoutParams.height = mContext.getResources().getDimensionPixelSize( R.dimen.dialog_height );
        window.setAttributes( layoutParams );
        window.getDecorView().setBackgroundResource( R.drawable.rect_bottom_white_small_bg );
        window.setGravity( Gravity.BOTTOM );
        // Binding against the inflated view fills the subclass's annotated fields and click
        // handlers before the subclass constructor body runs.
        ButterKnife.bind( this, view );
    }

}
