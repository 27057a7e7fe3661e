/*
 * Binds the StoreClassifyFragment layout: the header, title, both category lists, the empty view
 * and the search bar go into the fragment's fields, and goback_btn forwards its clicks to the
 * fragment's onClick. The constructor must run on the UI thread after inflation. unbind, which is
 * allowed only once, clears the fields and the listener.
 */
package com.velletra.mobile.framents;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;
import com.velletra.mobile.view.ExpressionEditText;

public class StoreClassifyFragment_ViewBinding implements Unbinder {
  private StoreClassifyFragment target;

  /**
   * Holds goback_btn only so unbind can remove its listener; the fragment has no field for it.
   */
  private View view7f090114;

  @UiThread
  public StoreClassifyFragment_ViewBinding(final StoreClassifyFragment target, View source) {
    this.target = target;

    View view;
    target.layout_header = Utils.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.classify_title_recyclerView = Utils.findRequiredViewAsType(source, R.id.classify_title_recyclerView, "field 'classify_title_recyclerView'", RecyclerView.class);
    target.classify_list_recyclerView = Utils.findRequiredViewAsType(source, R.id.classify_list_recyclerView, "field 'classify_list_recyclerView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.search_bar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", ExpressionEditText.class);
    // If goback_btn is missing from the layout, this lookup throws an exception naming method
    // 'onClick'.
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
    StoreClassifyFragment target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_header = null;
    target.title = null;
    target.classify_title_recyclerView = null;
    target.classify_list_recyclerView = null;
    target.rl_empty = null;
    target.search_bar = null;

    view7f090114.setOnClickListener(null);
    view7f090114 = null;
  }
}
