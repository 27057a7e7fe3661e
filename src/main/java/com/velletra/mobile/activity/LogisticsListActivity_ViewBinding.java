/*
 * Binds LogisticsListActivity's title, list, carrier and tracking-number texts, and its content
 * and empty-state views. Taps on the back button and on order_no_copy go to the activity's
 * onClick. unbind clears every bound field and both listeners.
 */
package com.velletra.mobile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

/**
 * Binds the views and click handlers of LogisticsListActivity. unbind undoes this.
 */
public class LogisticsListActivity_ViewBinding implements Unbinder {
  private LogisticsListActivity target;

  private View view7f090114;

  private View view7f09018f;

  @UiThread
  public LogisticsListActivity_ViewBinding(LogisticsListActivity target) {
    // The decor view is searched, so setContentView must have run, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsListActivity_ViewBinding(final LogisticsListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Typed lookups throw IllegalStateException when the id is missing or the class does not
    // match.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.logistics_compan = Utils.findRequiredViewAsType(source, R.id.logistics_compan, "field 'logistics_compan'", TextView.class);
    target.logistics_no = Utils.findRequiredViewAsType(source, R.id.logistics_no, "field 'logistics_no'", TextView.class);
    // content_layout and rl_empty are only checked for existence, so the activity gets them as
    // plain Views.
    target.content_layout = Utils.findRequiredView(source, R.id.content_layout, "field 'content_layout'");
    target.empty_icon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'empty_icon'", ImageView.class);
    target.empty_content = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'empty_content'", TextView.class);
    target.rl_empty = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    view7f090114 = view;
    // Debounced: extra taps during a click that is being handled are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // order_no_copy is a click source only, not a field; onClick receives the tapped view to tell
    // it from the back button.
    view = Utils.findRequiredView(source, R.id.order_no_copy, "method 'onClick'");
    view7f09018f = view;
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
    LogisticsListActivity target = this.target;
    // Single-use guard: target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled so the activity stops holding the views.
    target.title = null;
    target.recyclerView = null;
    target.logistics_compan = null;
    target.logistics_no = null;
    target.content_layout = null;
    target.empty_icon = null;
    target.empty_content = null;
    target.rl_empty = null;

    // Each listener captures the activity, so both are detached before the references are dropped.
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f09018f.setOnClickListener(null);
    view7f09018f = null;
  }
}
