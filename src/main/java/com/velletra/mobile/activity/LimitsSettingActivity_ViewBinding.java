/*
 * Binds LimitsSettingActivity's title and attaches one shared onClick to four views: back,
 * about_me, return_privacy and update_psw_layout. Only title is a field of the activity. The four
 * click views are held here so that unbind can detach each listener.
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

public class LimitsSettingActivity_ViewBinding implements Unbinder {
  private LimitsSettingActivity target;

  private View gobackBtnView;

  private View aboutMeView;

  private View returnPrivacyView;

  private View updatePswLayoutView;

  @UiThread
  public LimitsSettingActivity_ViewBinding(LimitsSettingActivity target) {
    // The decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitsSettingActivity_ViewBinding(final LimitsSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if title is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    gobackBtnView = view;
    // Each of the four listeners is a debouncing one, so a tap that lands while another is being
    // handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the two below are only checked for existence and get the same onClick, which
    // receives the tapped view.
    view = Utils.findRequiredView(source, R.id.about_me, "method 'onClick'");
    aboutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_privacy, "method 'onClick'");
    returnPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_psw_layout, "method 'onClick'");
    updatePswLayoutView = view;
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
    LimitsSettingActivity target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // title is the only field of the activity that this binding sets, so it is the only one
    // cleared.
    target.title = null;

    // Every bound listener captures the activity, so all four are removed.
    gobackBtnView.setOnClickListener(null);
    gobackBtnView = null;
    aboutMeView.setOnClickListener(null);
    aboutMeView = null;
    returnPrivacyView.setOnClickListener(null);
    returnPrivacyView = null;
    updatePswLayoutView.setOnClickListener(null);
    updatePswLayoutView = null;
  }
}
