/*
 * Looks up StoreListSelectActivity's views under a root view, stores them in the activity's
 * fields, and routes taps on the back button and the city name to the activity's onClick. unbind
 * undoes both steps. The one-argument constructor uses the window's decor view as the root, so it
 * can only find the views once the content view has been set. unbind works a single time, because
 * it tracks that through target.
 */
package com.velletra.mobile.activity;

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

/**
 * Binds StoreListSelectActivity's views and sends the clicks to onClick.
 */
public class StoreListSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private StoreListSelectActivity target;

  /**
   * The click-source views are kept only so unbind can remove their listeners.
   */
  private View gobackBtnView;

  private View citySelectNameView;

  @UiThread
  public StoreListSelectActivity_ViewBinding(StoreListSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreListSelectActivity_ViewBinding(final StoreListSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when source lacks the id or the view has
    // another type, and the message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.city_select_name = Utils.findRequiredViewAsType(source, R.id.city_select_name, "field 'city_select_name'", TextView.class);
    target.search_bar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", ExpressionEditText.class);
    target.empty_content = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'empty_content'", TextView.class);
    target.rl_empty = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    gobackBtnView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // city_select_name is looked up a second time here as a click source, so tapping the city
    // label reaches onClick with the same view the field holds.
    view = Utils.findRequiredView(source, R.id.city_select_name, "method 'onClick'");
    citySelectNameView = view;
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
    StoreListSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;
    target.city_select_name = null;
    target.search_bar = null;
    target.empty_content = null;
    target.rl_empty = null;

    // Clearing the listeners stops the views from reaching the activity through the anonymous
    // listeners, which capture target.
    gobackBtnView.setOnClickListener(null);
    gobackBtnView = null;
    citySelectNameView.setOnClickListener(null);
    citySelectNameView = null;
  }
}
