/*
 * Connects a ReturnTypeSelectDialog to its layout. The constructor fills deliver_list by id and
 * routes the close and complete buttons to the dialog's click methods through debouncing
 * listeners. unbind clears the field and both listeners and may run only once.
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

public class ReturnTypeSelectDialog_ViewBinding implements Unbinder {
  private ReturnTypeSelectDialog target;

  /**
   * Kept so unbind can detach the close button's listener.
   */
  private View view7f090071;

  /**
   * Kept so unbind can detach the complete button's listener.
   */
  private View view7f090072;

  @UiThread
  public ReturnTypeSelectDialog_ViewBinding(ReturnTypeSelectDialog target, View source) {
    this.target = target;

    // A view missing from the layout or of the wrong type fails here with an error naming the
    // field.
    target.deliver_list = Utils.findRequiredViewAsType(source, R.id.deliver_list, "field 'deliver_list'", WheelView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickClose'");
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClickComplete'");
    view7f090072 = view;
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
    ReturnTypeSelectDialog target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliver_list = null;

    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
  }
}
