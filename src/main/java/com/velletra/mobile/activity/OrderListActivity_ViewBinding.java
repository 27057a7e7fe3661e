/*
 * Writes the title, tab strip and pager found under a root view into OrderListActivity. It hands
 * back-button taps to the activity's onClick through a debouncing listener. The field view7f090114
 * keeps that button so that unbind, which can run only once, can detach the listener.
 */
package com.velletra.mobile.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velletra.mobile.R;

/**
 * Binds the views and click handlers of OrderListActivity. unbind undoes this.
 */
public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View view7f090114;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Searches the window's decor view, which holds the ids only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.classify_tab = Utils.findRequiredViewAsType(source, R.id.classify_tab, "field 'classify_tab'", TabLayout.class);
    target.classify_viewpage = Utils.findRequiredViewAsType(source, R.id.classify_viewpage, "field 'classify_viewpage'", ViewPager.class);
    // If goback_btn is absent, the lookup throws with a message naming onClick.
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    view7f090114 = view;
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
    OrderListActivity target = this.target;
    // A repeated unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.classify_tab = null;
    target.classify_viewpage = null;

    view7f090114.setOnClickListener(null);
    view7f090114 = null;
  }
}
