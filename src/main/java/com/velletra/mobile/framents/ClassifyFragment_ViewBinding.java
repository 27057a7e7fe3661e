/*
 * Binds ClassifyFragment's four view fields from a root view and routes clicks on search_product
 * to the fragment's onClick through a debouncing listener. unbind clears the fields and that
 * listener, and it may be called only once.
 */
package com.velletra.mobile.framents;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;
import com.velletra.mobile.view.ExpressionEditText;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  private View searchProductView;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    target.classify_title_recyclerView = Utils.findRequiredViewAsType(source, R.id.classify_title_recyclerView, "field 'classify_title_recyclerView'", RecyclerView.class);
    target.classify_list_recyclerView = Utils.findRequiredViewAsType(source, R.id.classify_list_recyclerView, "field 'classify_list_recyclerView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.search_bar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", ExpressionEditText.class);
    // The click view is kept in a field so that unbind can detach its listener. The lookup throws
    // if the layout lacks the view.
    View view = Utils.findRequiredView(source, R.id.search_product, "method 'onClick'");
    searchProductView = view;
    // The debouncing listener ignores clicks that follow one another in quick succession, so a
    // double tap reaches onClick once.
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
    ClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classify_title_recyclerView = null;
    target.classify_list_recyclerView = null;
    target.rl_empty = null;
    target.search_bar = null;

    // Removing the listener drops the listener's reference to the fragment before the view
    // reference itself is released.
    searchProductView.setOnClickListener(null);
    searchProductView = null;
  }
}
