/*
 * Fills OrderReturnFragment's mRecyclerView and fail_view fields from views under source and nulls
 * them in unbind. No click listeners are set.
 */
package com.velletra.mobile.framents;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

/**
 * Binds the views and click handlers of OrderReturnFragment. unbind undoes this.
 */
public class OrderReturnFragment_ViewBinding implements Unbinder {
  private OrderReturnFragment target;

  @UiThread
  public OrderReturnFragment_ViewBinding(final OrderReturnFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // fail_view is bound to the view with id rl_empty, not to an id matching its own name.
    target.fail_view = Utils.findRequiredView(source, R.id.rl_empty, "field 'fail_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReturnFragment target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.fail_view = null;
  }
}
