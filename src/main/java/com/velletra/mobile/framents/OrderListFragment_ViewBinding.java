/*
 * Fills OrderListFragment's refreshRecyclerView and fail_view fields from views under source and
 * clears them in unbind. No click listeners are attached.
 */
package com.velletra.mobile.framents;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velletra.mobile.R;

/**
 * Binds the views and click handlers of OrderListFragment. unbind undoes this.
 */
public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
    this.target = target;

    // refreshRecyclerView must be a PullToRefreshRecyclerView with id pull_refresh_list, or
    // construction throws naming the field.
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    // fail_view is the view with id rl_empty. The field name and the id differ, so renaming either
    // one must keep this pairing.
    target.fail_view = Utils.findRequiredView(source, R.id.rl_empty, "field 'fail_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
    target.fail_view = null;
  }
}
