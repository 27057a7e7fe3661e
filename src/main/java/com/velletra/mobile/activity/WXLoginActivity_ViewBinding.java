/*
 * Works in one pass. The constructor finds the views under the given root, defaulting to the
 * window's decor view, and installs the listeners. unbind undoes this exactly once, then throws on
 * any further call. The stored button views exist only so their listeners can be removed later.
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

/**
 * Binds WXLoginActivity's title and sends the three button clicks to onClick.
 */
public class WXLoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how it detects a second call.
   */
  private WXLoginActivity target;

  private View gobackBtnView;

  private View wxLoginView;

  private View phoneBtnView;

  @UiThread
  public WXLoginActivity_ViewBinding(WXLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXLoginActivity_ViewBinding(final WXLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no TextView with this id.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    gobackBtnView = view;
    // The debouncing base ignores a tap that arrives before the previous click has been handled,
    // so a quick double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The wx_login and phone_btn buttons share the same onClick as the back button, so the
    // activity tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.wx_login, "method 'onClick'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_btn, "method 'onClick'");
    phoneBtnView = view;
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
    WXLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The title field is nulled so the activity stops holding the view.
    target.title = null;

    // Clearing the listeners drops the views' references to the activity, which the anonymous
    // listeners captured as target.
    gobackBtnView.setOnClickListener(null);
    gobackBtnView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    phoneBtnView.setOnClickListener(null);
    phoneBtnView = null;
  }
}
