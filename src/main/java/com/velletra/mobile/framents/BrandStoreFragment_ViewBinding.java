/*
 * Finds four required views in a root view and stores them in a BrandStoreFragment's fields, and
 * unbind clears them again. The constructor must run on the UI thread before the fragment uses
 * those fields, and unbind may run only once.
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

public class BrandStoreFragment_ViewBinding implements Unbinder {
  private BrandStoreFragment target;

  @UiThread
  public BrandStoreFragment_ViewBinding(BrandStoreFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so a layout that lacks any of these views fails here rather than later.
    target.classify_title_recyclerView = Utils.findRequiredViewAsType(source, R.id.classify_title_recyclerView, "field 'classify_title_recyclerView'", RecyclerView.class);
    target.classify_list_recyclerView = Utils.findRequiredViewAsType(source, R.id.classify_list_recyclerView, "field 'classify_list_recyclerView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.search_bar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", ExpressionEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandStoreFragment target = this.target;
    // Because target is nulled first, a second unbind call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classify_title_recyclerView = null;
    target.classify_list_recyclerView = null;
    target.rl_empty = null;
    target.search_bar = null;
  }
}
