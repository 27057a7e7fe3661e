/*
 * Binds the views of a ShoppingFragment layout to the fragment's fields, sends clicks from five
 * views to the fragment's single onClick(View), and undoes both in unbind. The constructor looks
 * up every view under the given source view, so it must run on the UI thread after the layout has
 * been inflated. Each lookup throws an exception naming the field or method if the id is missing
 * or the view has the wrong type. Clickable views are also kept in this object's own fields so
 * unbind can detach their listeners, and unbind may run only once per binding.
 */
package com.velletra.mobile.framents;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.velletra.mobile.R;
import com.velletra.mobile.view.ViewFlow;

public class ShoppingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ShoppingFragment target;

  /**
   * Kept only so unbind can clear the listener set on location_address; the other view7f… fields
   * do the same for their own views.
   */
  private View view7f090167;

  private View view7f09020a;

  private View view7f0900b2;

  private View view7f090258;

  private View view7f0901c9;

  @UiThread
  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException carrying the quoted description if the id
    // is absent, so a layout lacking any of these ids fails here rather than later with a
    // NullPointerException.
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
    target.store_shopping = Utils.findRequiredView(source, R.id.store_shopping, "field 'store_shopping'");
    // location_address is both a field and a click source, so it is found once as a plain View and
    // cast to TextView for the field, and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.location_address, "field 'location_address' and method 'onClick'");
    target.location_address = Utils.castView(view, R.id.location_address, "field 'location_address'", TextView.class);
    view7f090167 = view;
    // The debouncing listener drops a rapid repeat click; every clickable view here calls the same
    // target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.run_time = Utils.findRequiredViewAsType(source, R.id.run_time, "field 'run_time'", TextView.class);
    target.distance_tv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distance_tv'", TextView.class);
    target.online_shopping = Utils.findRequiredView(source, R.id.online_shopping, "field 'online_shopping'");
    target.mAdvertView = Utils.findRequiredView(source, R.id.adv_layout, "field 'mAdvertView'");
    target.mViewFlow = Utils.findRequiredViewAsType(source, R.id.adViewPager, "field 'mViewFlow'", ViewFlow.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", RadioGroup.class);
    target.shortcut_recyclerView = Utils.findRequiredViewAsType(source, R.id.shortcut_recyclerView, "field 'shortcut_recyclerView'", RecyclerView.class);
    target.ad_recyclerView = Utils.findRequiredViewAsType(source, R.id.ad_recyclerView, "field 'ad_recyclerView'", RecyclerView.class);
    target.product_tab_layout = Utils.findRequiredView(source, R.id.product_tab_layout, "field 'product_tab_layout'");
    target.product_tag_grid = Utils.findRequiredViewAsType(source, R.id.product_tag_grid, "field 'product_tag_grid'", RecyclerView.class);
    target.product_tag_tab = Utils.findRequiredViewAsType(source, R.id.product_tag_tab, "field 'product_tag_tab'", TabLayout.class);
    target.product_list = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'product_list'", RecyclerView.class);
    target.product_empty_result = Utils.findRequiredViewAsType(source, R.id.product_empty_result, "field 'product_empty_result'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_tag_more, "field 'product_tag_more' and method 'onClick'");
    target.product_tag_more = Utils.castView(view, R.id.product_tag_more, "field 'product_tag_more'", ImageView.class);
    view7f09020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.show_all_tag = Utils.findRequiredView(source, R.id.show_all_tag, "field 'show_all_tag'");
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", LinearLayout.class);
    // contact_tv, search_product and online_search_product have no field on the fragment; they are
    // looked up only to attach the click handler, so this object holds their only reference.
    view = Utils.findRequiredView(source, R.id.contact_tv, "method 'onClick'");
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_product, "method 'onClick'");
    view7f090258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_search_product, "method 'onClick'");
    view7f0901c9 = view;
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
    // Copying to a local and nulling this.target first makes any second call hit the exception
    // below instead of clearing the fields again.
    ShoppingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment outlive its views without keeping the old view
    // hierarchy reachable.
    target.pullToRefreshScrollView = null;
    target.store_shopping = null;
    target.location_address = null;
    target.run_time = null;
    target.distance_tv = null;
    target.online_shopping = null;
    target.mAdvertView = null;
    target.mViewFlow = null;
    target.mIndicator = null;
    target.shortcut_recyclerView = null;
    target.ad_recyclerView = null;
    target.product_tab_layout = null;
    target.product_tag_grid = null;
    target.product_tag_tab = null;
    target.product_list = null;
    target.product_empty_result = null;
    target.product_tag_more = null;
    target.show_all_tag = null;
    target.content_layout = null;

    // The anonymous listeners capture target, so removing them stops the views from referring to
    // the fragment; every view7f… field is dereferenced without a check, which relies on the
    // constructor having completed.
    view7f090167.setOnClickListener(null);
    view7f090167 = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
  }
}
