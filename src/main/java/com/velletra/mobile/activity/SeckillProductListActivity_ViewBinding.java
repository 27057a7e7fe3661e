/*
 * Fills SeckillProductListActivity's four @BindView fields, title, tag TabLayout, product
 * RecyclerView and empty view, and connects the back button to its @OnClick method. unbind clears
 * those four fields, then the listener, and rejects a second call.
 */
package com.velletra.mobile.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds SeckillProductListActivity's views and sends the clicks to onClick.
 */
public class SeckillProductListActivity_ViewBinding implements Unbinder {
  private SeckillProductListActivity target;

  /**
   * The back button has no activity field, so the binding keeps it to remove the listener in
   * unbind.
   */
  private View gobackBtnView;

  @UiThread
  public SeckillProductListActivity_ViewBinding(SeckillProductListActivity target) {
    // Starts from the decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeckillProductListActivity_ViewBinding(final SeckillProductListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws IllegalStateException here, naming the quoted field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.classify_tab = Utils.findRequiredViewAsType(source, R.id.classify_tab, "field 'classify_tab'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    gobackBtnView = view;
    // Debounced, so a fast second tap on back does not call finish again through onClick.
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
    SeckillProductListActivity target = this.target;
    // The first unbind sets target to null on the next line, so later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.classify_tab = null;
    target.recyclerView = null;
    target.rl_empty = null;

    gobackBtnView.setOnClickListener(null);
    gobackBtnView = null;
  }
}
