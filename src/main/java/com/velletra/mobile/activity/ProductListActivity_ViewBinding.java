/*
 * Binds ProductListActivity's annotated fields to views in its layout and routes clicks on the
 * back button and the two sort areas to the activity's onClick. The constructor looks up each
 * required view and sets each field, keeping the three clickable views so that unbind can remove
 * their listeners and clear the fields. unbind may run only once; a second call throws.
 */
package com.velletra.mobile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velletra.mobile.R;
import com.velletra.mobile.view.ExpressionEditText;

public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private ProductListActivity target;

  /**
   * Each clickable view is kept so that unbind can detach its listener.
   */
  private View view7f090114;

  private View view7f0900bc;

  private View view7f0901fb;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // Without a given root, the window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.search_bar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", ExpressionEditText.class);
    target.count_sort_up = Utils.findRequiredViewAsType(source, R.id.count_sort_up, "field 'count_sort_up'", ImageView.class);
    target.count_sort_down = Utils.findRequiredViewAsType(source, R.id.count_sort_down, "field 'count_sort_down'", ImageView.class);
    target.price_sort_up = Utils.findRequiredViewAsType(source, R.id.price_sort_up, "field 'price_sort_up'", ImageView.class);
    target.price_sort_down = Utils.findRequiredViewAsType(source, R.id.price_sort_down, "field 'price_sort_down'", ImageView.class);
    target.price_name = Utils.findRequiredViewAsType(source, R.id.price_name, "field 'price_name'", TextView.class);
    target.count_name = Utils.findRequiredViewAsType(source, R.id.count_name, "field 'count_name'", TextView.class);
    // The pull-to-refresh wrapper is found under the R.id.recyclerView id; the inner RecyclerView
    // field is left for the activity to set.
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'pullToRefreshScrollView'", PullToRefreshRecyclerView.class);
    target.sort_layout = Utils.findRequiredView(source, R.id.sort_layout, "field 'sort_layout'");
    target.rl_empty = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    // One local variable is reused for the three clickable views, each stored in its own field
    // before the next lookup.
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    view7f090114 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to target.onClick
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.count_layout, "method 'onClick'");
    view7f0900bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_layout, "method 'onClick'");
    view7f0901fb = view;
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
    ProductListActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields of an activity already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later call hits the check above.
    this.target = null;

    target.title = null;
    target.search_bar = null;
    target.count_sort_up = null;
    target.count_sort_down = null;
    target.price_sort_up = null;
    target.price_sort_down = null;
    target.price_name = null;
    target.count_name = null;
    target.pullToRefreshScrollView = null;
    target.sort_layout = null;
    target.rl_empty = null;

    // Listeners are removed so the views no longer hold callbacks that reach the activity.
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
  }
}
