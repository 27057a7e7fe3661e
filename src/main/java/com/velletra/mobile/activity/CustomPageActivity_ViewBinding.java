/*
 * Connects CustomPageActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id and assigns it to the activity, and unbind undoes all of it. The
 * one-argument constructor searches the window's decor view. A required view that is not found
 * makes the lookup throw, with the field or method named in the message. The more arrow and the
 * back button both forward clicks to target.onClick, which tells them apart by view id.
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

import com.google.android.material.tabs.TabLayout;
import com.velletra.mobile.R;

public class CustomPageActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; set to null as the first step of unbinding.
   */
  private CustomPageActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View productTagMoreView;
  private View gobackBtnView;

  @UiThread
  public CustomPageActivity_ViewBinding(CustomPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomPageActivity_ViewBinding(final CustomPageActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rl_empty = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.ad_recyclerView = Utils.findRequiredViewAsType(source, R.id.ad_recyclerView, "field 'ad_recyclerView'", RecyclerView.class);
    target.product_tab_layout = Utils.findRequiredView(source, R.id.product_tab_layout, "field 'product_tab_layout'");
    target.product_tag_grid = Utils.findRequiredViewAsType(source, R.id.product_tag_grid, "field 'product_tag_grid'", RecyclerView.class);
    target.product_tag_tab = Utils.findRequiredViewAsType(source, R.id.product_tag_tab, "field 'product_tag_tab'", TabLayout.class);
    target.product_list = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'product_list'", RecyclerView.class);
    target.product_empty_result = Utils.findRequiredViewAsType(source, R.id.product_empty_result, "field 'product_empty_result'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_tag_more, "field 'product_tag_more' and method 'onClick'");
    target.product_tag_more = Utils.castView(view, R.id.product_tag_more, "field 'product_tag_more'", ImageView.class);
    productTagMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.show_all_tag = Utils.findRequiredView(source, R.id.show_all_tag, "field 'show_all_tag'");
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    gobackBtnView = view;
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
    CustomPageActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rl_empty = null;
    target.ad_recyclerView = null;
    target.product_tab_layout = null;
    target.product_tag_grid = null;
    target.product_tag_tab = null;
    target.product_list = null;
    target.product_empty_result = null;
    target.product_tag_more = null;
    target.show_all_tag = null;

    // The anonymous listeners hold the activity, so they are removed and the view references
    // dropped as well.
    productTagMoreView.setOnClickListener(null);
    productTagMoreView = null;
    gobackBtnView.setOnClickListener(null);
    gobackBtnView = null;
  }
}
