/*
 * Binds DeliverySelectDialog's wheel field and its close and complete buttons from a source view,
 * and undoes that binding in unbind. Clicks go through ButterKnife's DebouncingOnClickListener,
 * which drops a click that follows another too closely, and then call the dialog's click methods.
 */
package com.velletra.mobile.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;
import com.velletra.mobile.view.widget.WheelView;

public class DeliverySelectDialog_ViewBinding implements Unbinder {
  private DeliverySelectDialog target;

  private View btnCloseView;
  private View btnCompleteView;

  @UiThread
  public DeliverySelectDialog_ViewBinding(DeliverySelectDialog target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when the id is missing from source, naming
    // the field or method in the message.
    target.deliver_list = Utils.findRequiredViewAsType(source, R.id.deliver_list, "field 'deliver_list'", WheelView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickClose'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClickComplete'");
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickComplete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverySelectDialog target = this.target;
    // A second unbind throws because target was cleared by the first. The buttons' listeners are
    // removed so they no longer hold the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliver_list = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
