/*
 * Binds SettingActivity's title and attaches a debounced listener to each of the back,
 * limits_setting and version_check views. All three forward to the activity's onClick, whose
 * switch picks the action by view id. unbind clears title, then removes the three listeners, and
 * throws if called twice.
 */
package com.velletra.mobile.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind.
   */
  private SettingActivity target;

  /**
   * None of these three views has a field in SettingActivity; they are held only so unbind can
   * detach the listeners.
   */
  private View gobackBtnView;

  private View limitsSettingView;

  private View versionCheckView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Needs the content view set, since the search starts at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each required lookup throws IllegalStateException if the id is missing, naming onClick as
    // the method that needed it.
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    gobackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.limits_setting, "method 'onClick'");
    limitsSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_check, "method 'onClick'");
    versionCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Throws on the second call, because the first nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    gobackBtnView.setOnClickListener(null);
    gobackBtnView = null;
    limitsSettingView.setOnClickListener(null);
    limitsSettingView = null;
    versionCheckView.setOnClickListener(null);
    versionCheckView = null;
  }
}
