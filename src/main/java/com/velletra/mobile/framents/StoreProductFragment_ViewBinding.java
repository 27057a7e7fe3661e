/*
 * Connects StoreProductFragment's annotated view fields to views found under a root view, and
 * sends clicks on goback_btn, count_layout and price_layout to the fragment's onClick. The
 * constructor fills every field and sets the three listeners. unbind nulls the fields, removes the
 * listeners and clears target. Calling unbind a second time throws.
 */
package com.velletra.mobile.framents;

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

public class StoreProductFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private StoreProductFragment target;

  /**
   * The three click views are kept so unbind can remove their listeners.
   */
  private View view2131296532;

  private View view2131296444;

  private View view2131296763;

  @UiThread
  public StoreProductFragment_ViewBinding(final StoreProductFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field in its description string so that a missing or wrongly typed
    // view produces a readable error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.search_bar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", ExpressionEditText.class);
    target.count_sort_up = Utils.findRequiredViewAsType(source, R.id.count_sort_up, "field 'count_sort_up'", ImageView.class);
    target.count_sort_down = Utils.findRequiredViewAsType(source, R.id.count_sort_down, "field 'count_sort_down'", ImageView.class);
    target.price_sort_up = Utils.findRequiredViewAsType(source, R.id.price_sort_up, "field 'price_sort_up'", ImageView.class);
    target.price_sort_down = Utils.findRequiredViewAsType(source, R.id.price_sort_down, "field 'price_sort_down'", ImageView.class);
    target.price_name = Utils.findRequiredViewAsType(source, R.id.price_name, "field 'price_name'", TextView.class);
    target.count_name = Utils.findRequiredViewAsType(source, R.id.count_name, "field 'count_name'", TextView.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    // sort_layout and rl_empty are plain View fields, so no cast to a type is requested.
    target.sort_layout = Utils.findRequiredView(source, R.id.sort_layout, "field 'sort_layout'");
    target.rl_empty = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    view2131296532 = view;
    // All three click views forward to the same onClick, which tells them apart by view id; the
    // debouncing listener filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.count_layout, "method 'onClick'");
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_layout, "method 'onClick'");
    view2131296763 = view;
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
    StoreProductFragment target = this.target;
    // A second unbind is rejected instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping references to views after unbind.
    target.title = null;
    target.search_bar = null;
    target.count_sort_up = null;
    target.count_sort_down = null;
    target.price_sort_up = null;
    target.price_sort_down = null;
    target.price_name = null;
    target.count_name = null;
    target.refreshRecyclerView = null;
    target.sort_layout = null;
    target.rl_empty = null;

    // The listeners hold target, so each one is removed before its view reference is dropped.
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
  }
}
