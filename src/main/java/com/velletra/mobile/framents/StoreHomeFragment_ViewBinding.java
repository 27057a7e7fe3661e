/*
 * Binds the StoreHomeFragment layout and wires five clickable views to the fragment's one
 * onClick(View). Store header views, the advert carousel, the product tag controls, two product
 * lists, the search bar and the pull-to-refresh container go into the fragment's fields. The
 * constructor needs the inflated view tree and the UI thread, and any missing or mistyped id
 * throws with the quoted field or method description. The view7f… fields keep the clickable views
 * so that unbind, which may run only once, can detach their listeners after clearing every field.
 */
package com.velletra.mobile.framents;

import android.view.View;
import android.widget.ImageView;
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
import com.velletra.mobile.view.ExpressionEditText;
import com.velletra.mobile.view.ViewFlow;

public class StoreHomeFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means this binding has already been cleared.
   */
  private StoreHomeFragment target;

  /**
   * view7f090207 and the four fields after it hold the clickable views for listener removal only;
   * the fragment itself does not read them.
   */
  private View view7f090207;

  private View view7f09012a;

  private View view7f090128;

  private View view7f09020a;

  private View view7f090114;

  @UiThread
  public StoreHomeFragment_ViewBinding(final StoreHomeFragment target, View source) {
    this.target = target;

    View view;
    // product_style_switch needs both a typed field and a click handler, so it is found once and
    // cast to ImageView, and that same view receives the listener.
    view = Utils.findRequiredView(source, R.id.product_style_switch, "field 'product_style_switch' and method 'onClick'");
    target.product_style_switch = Utils.castView(view, R.id.product_style_switch, "field 'product_style_switch'", ImageView.class);
    view7f090207 = view;
    // All five listeners call the same target.onClick, so the fragment must branch on the clicked
    // view's id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.store_icon = Utils.findRequiredViewAsType(source, R.id.store_icon, "field 'store_icon'", ImageView.class);
    target.like_count_store = Utils.findRequiredViewAsType(source, R.id.like_count_store, "field 'like_count_store'", TextView.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.biz_cate_name = Utils.findRequiredViewAsType(source, R.id.biz_cate_name, "field 'biz_cate_name'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.location_address = Utils.findRequiredViewAsType(source, R.id.location_address, "field 'location_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_share_store, "field 'icon_share_store' and method 'onClick'");
    // icon_share_store and icon_like_store are cast to TextView, so the layout must declare them
    // as TextView or a subclass, or the cast check throws.
    target.icon_share_store = Utils.castView(view, R.id.icon_share_store, "field 'icon_share_store'", TextView.class);
    view7f09012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_like_store, "field 'icon_like_store' and method 'onClick'");
    target.icon_like_store = Utils.castView(view, R.id.icon_like_store, "field 'icon_like_store'", TextView.class);
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAdvertView = Utils.findRequiredView(source, R.id.adv_layout, "field 'mAdvertView'");
    target.mViewFlow = Utils.findRequiredViewAsType(source, R.id.adViewPager, "field 'mViewFlow'", ViewFlow.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", RadioGroup.class);
    target.product_tab_layout = Utils.findRequiredView(source, R.id.product_tab_layout, "field 'product_tab_layout'");
    target.product_tag_grid = Utils.findRequiredViewAsType(source, R.id.product_tag_grid, "field 'product_tag_grid'", RecyclerView.class);
    target.product_tag_tab = Utils.findRequiredViewAsType(source, R.id.product_tag_tab, "field 'product_tag_tab'", TabLayout.class);
    // Field names differ from ids here: recyclerView binds to product_list and recyclerView2 binds
    // to product_list2.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.product_list2, "field 'recyclerView2'", RecyclerView.class);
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
    target.search_bar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", ExpressionEditText.class);
    target.shopping_store_info = Utils.findRequiredView(source, R.id.shopping_store_info, "field 'shopping_store_info'");
    // The pull-to-refresh container is looked up under pull_refresh_list, a different id from the
    // one ShoppingFragment's binding uses for its field of the same name.
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
    // goback_btn has no field; it is found only to attach the click handler, and view7f090114 is
    // the only reference kept to it.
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
    // Reading target into a local and nulling the field first makes a repeated unbind throw below
    // instead of running twice.
    StoreHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the view hierarchy while the fragment itself may live on.
    target.product_style_switch = null;
    target.store_icon = null;
    target.like_count_store = null;
    target.store_name = null;
    target.biz_cate_name = null;
    target.tel = null;
    target.location_address = null;
    target.icon_share_store = null;
    target.icon_like_store = null;
    target.mAdvertView = null;
    target.mViewFlow = null;
    target.mIndicator = null;
    target.product_tab_layout = null;
    target.product_tag_grid = null;
    target.product_tag_tab = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.product_empty_result = null;
    target.product_tag_more = null;
    target.show_all_tag = null;
    target.search_bar = null;
    target.shopping_store_info = null;
    target.pullToRefreshScrollView = null;

    // Each anonymous listener captures target, so removing them stops the views from referring to
    // the fragment; every view7f… field is dereferenced without a check, which relies on the
    // constructor having finished.
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
  }
}
