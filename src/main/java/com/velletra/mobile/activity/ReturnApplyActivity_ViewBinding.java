/*
 * Finds the return-application screen's views in the activity window and stores them in
 * ReturnApplyActivity's fields. It also routes clicks on the return-type row, the back button and
 * the apply button to the activity's single onClick method. The constructor does every lookup at
 * once, so the activity's layout must already be set, and any missing id or wrong view type
 * throws. unbind reverses both steps, clearing the activity's fields and then the listeners, and
 * may be called only once per binding.
 */
package com.velletra.mobile.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

/**
 * Binds the views and click handlers of ReturnApplyActivity. unbind undoes this.
 */
public class ReturnApplyActivity_ViewBinding implements Unbinder {
  /**
   * Held from the constructor until unbind; null afterwards marks the binding as cleared.
   */
  private ReturnApplyActivity target;

  /**
   * The clicked views are kept here only so unbind can detach their listeners; the back and apply
   * buttons have no field in the activity at all.
   */
  private View view7f0901eb;

  private View view7f090114;

  private View view7f0901e7;

  @UiThread
  public ReturnApplyActivity_ViewBinding(ReturnApplyActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's layout are found;
    // the content view must be set first or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnApplyActivity_ViewBinding(final ReturnApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when source holds no view with the id or
    // the view is not of the given class; the quoted text names the field in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.store_phone = Utils.findRequiredViewAsType(source, R.id.store_phone, "field 'store_phone'", TextView.class);
    target.store_address = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'store_address'", TextView.class);
    // rl_empty and content_layout are kept as plain View, so any view class at these ids satisfies
    // them.
    target.rl_empty = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.content_layout = Utils.findRequiredView(source, R.id.content_layout, "field 'content_layout'");
    target.return_type = Utils.findRequiredViewAsType(source, R.id.return_type, "field 'return_type'", TextView.class);
    target.question_tv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'question_tv'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.question_recyclerView = Utils.findRequiredViewAsType(source, R.id.question_recyclerView, "field 'question_recyclerView'", RecyclerView.class);
    // return_type was already bound as a field above; this second lookup returns the same
    // TextView, which is both displayed and clickable.
    view = Utils.findRequiredView(source, R.id.return_type, "method 'onClick'");
    view7f0901eb = view;
    // The debouncing listener ignores clicks that arrive before the main thread has re-enabled it
    // after the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    view7f090114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_btn, "method 'onClick'");
    view7f0901e7 = view;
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
    ReturnApplyActivity target = this.target;
    // A second unbind sees the null left by the line below and throws here, before any field or
    // listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that runs after unbind finds all of these view fields null.
    target.title = null;
    target.order_no = null;
    target.order_time = null;
    target.store_name = null;
    target.store_phone = null;
    target.store_address = null;
    target.rl_empty = null;
    target.content_layout = null;
    target.return_type = null;
    target.question_tv = null;
    target.name = null;
    target.mobile = null;
    target.recyclerView = null;
    target.question_recyclerView = null;

    // Removing the listeners drops the anonymous listeners, each of which holds a reference to
    // target.
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
  }
}
