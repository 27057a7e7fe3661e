/*
 * Connects FloorStoreFragment's four view fields to views found by id under the given root, and
 * disconnects them again. The constructor looks up each id and checks the view's type; unbind sets
 * the same fields back to null.
 */
package com.velletra.mobile.framents;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletra.mobile.R;
import com.velletra.mobile.view.ExpressionEditText;

public class FloorStoreFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as released.
   */
  private FloorStoreFragment target;

  @UiThread
  public FloorStoreFragment_ViewBinding(FloorStoreFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent under source, naming the quoted field in the
    // message; the typed lookups also check the view's class.
    target.classify_title_recyclerView = Utils.findRequiredViewAsType(source, R.id.classify_title_recyclerView, "field 'classify_title_recyclerView'", RecyclerView.class);
    target.classify_list_recyclerView = Utils.findRequiredViewAsType(source, R.id.classify_list_recyclerView, "field 'classify_list_recyclerView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.search_bar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", ExpressionEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorStoreFragment target = this.target;
    // A second call to unbind fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this instance cannot unbind again.
    this.target = null;

    target.classify_title_recyclerView = null;
    target.classify_list_recyclerView = null;
    target.rl_empty = null;
    target.search_bar = null;
  }
}
