/*
 * Wires a VersionUpdateDialog to its views. It fills in the description text, the optional-buttons
 * group and the forced-update button. Clicks from the forced-update, left and right buttons all go
 * to the single onClickMode handler, which tells them apart by id. The button views are kept so
 * unbind can remove the listeners and null the dialog's fields.
 */
package com.velletra.mobile.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

public class VersionUpdateDialog_ViewBinding implements Unbinder {
  private VersionUpdateDialog target;

  private View updateRequireBtnView;

  private View leftBtnView;

  private View rightBtnView;

  @UiThread
  public VersionUpdateDialog_ViewBinding(VersionUpdateDialog target) {
    // Looks views up in the dialog window's decor view, so the dialog's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionUpdateDialog_ViewBinding(final VersionUpdateDialog target, View source) {
    this.target = target;

    target.ver_update_des = Utils.findRequiredViewAsType(source, R.id.ver_update_des, "field 'ver_update_des'", TextView.class);
    target.not_update_require = Utils.findRequiredView(source, R.id.not_update_require, "field 'not_update_require'");
    View view;
    // This view is both a field and a click source, and the description string names both in the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.update_require_btn, "field 'update_require_btn' and method 'onClickMode'");
    target.update_require_btn = view;
    updateRequireBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view on so onClickMode can branch on its id.
        target.onClickMode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'onClickMode'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onClickMode'");
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMode(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionUpdateDialog target = this.target;
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ver_update_des = null;
    target.not_update_require = null;
    target.update_require_btn = null;

    // Listeners are removed so the views no longer hold a reference to the dialog.
    updateRequireBtnView.setOnClickListener(null);
    updateRequireBtnView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
