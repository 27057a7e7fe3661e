/*
 * Connects a SexSelectDialog to views found under a given source view. It assigns the dialog's
 * deliver_list wheel and routes the close and complete buttons to the dialog's handlers. It keeps
 * the button views so unbind can detach them later, and unbind may run only once.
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

public class SexSelectDialog_ViewBinding implements Unbinder {
  private SexSelectDialog target;

  private View btnCloseView;

  private View btnCompleteView;

  @UiThread
  public SexSelectDialog_ViewBinding(SexSelectDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the source lacks this id or the view found
    // is not a WheelView.
    target.deliver_list = Utils.findRequiredViewAsType(source, R.id.deliver_list, "field 'deliver_list'", WheelView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickClose'");
    btnCloseView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled.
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
    SexSelectDialog target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliver_list = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
