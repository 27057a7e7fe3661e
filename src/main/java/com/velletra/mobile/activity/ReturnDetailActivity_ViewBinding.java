/*
 * Binds ReturnDetailActivity's read-only views: order number and apply time, the item list with
 * its count and price, status, question text and list, contact name and mobile, and a progress
 * list. It also binds the reset and close buttons and the empty and content layouts. Clicks on
 * back, reset and close all go to the activity's onClick with the tapped view. Unlike the apply
 * screen, question, name and mobile are bound as TextView here. unbind clears the fields, then the
 * listeners, and runs only once.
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

/**
 * Binds the views and click handlers of ReturnDetailActivity. unbind undoes this.
 */
public class ReturnDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private ReturnDetailActivity target;

  /**
   * Views that carry listeners, kept so unbind can remove them; view7f0901f2 and view7f0901ef are
   * the same views the activity holds as reset_btn and close_btn.
   */
  private View view7f090114;

  private View view7f0901f2;

  private View view7f0901ef;

  @UiThread
  public ReturnDetailActivity_ViewBinding(ReturnDetailActivity target) {
    // Starts from the window's decor view, so it must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnDetailActivity_ViewBinding(final ReturnDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw IllegalStateException with
    // the quoted field name in the message, so a layout change that drops one of these ids fails
    // here at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", TextView.class);
    target.apply_time = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'apply_time'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.total_count = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'total_count'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.return_status = Utils.findRequiredViewAsType(source, R.id.return_status, "field 'return_status'", TextView.class);
    target.question_tv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'question_tv'", TextView.class);
    target.question_recyclerView = Utils.findRequiredViewAsType(source, R.id.question_recyclerView, "field 'question_recyclerView'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    // reset_btn and close_btn are stored as plain View; they are looked up again below to attach
    // click listeners, and both lookups return the same view.
    target.reset_btn = Utils.findRequiredView(source, R.id.reset_btn, "field 'reset_btn'");
    target.close_btn = Utils.findRequiredView(source, R.id.close_btn, "field 'close_btn'");
    target.progress_recyclerView = Utils.findRequiredViewAsType(source, R.id.progress_recyclerView, "field 'progress_recyclerView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.content_layout = Utils.findRequiredView(source, R.id.content_layout, "field 'content_layout'");
    // Every click listener forwards to the same target.onClick, passing the clicked view.
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    view7f090114 = view;
    // Debounced: a tap that comes before the previous click has been released on the main thread
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_btn, "method 'onClick'");
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    view7f0901ef = view;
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
    ReturnDetailActivity target = this.target;
    // Throws on a second call, because this.target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field clearing runs before listener removal; both lists must name every field and view bound
    // in the constructor, or the activity keeps a view reference after unbind.
    target.title = null;
    target.order_no = null;
    target.apply_time = null;
    target.recyclerView = null;
    target.total_count = null;
    target.price_tv = null;
    target.return_status = null;
    target.question_tv = null;
    target.question_recyclerView = null;
    target.name = null;
    target.mobile = null;
    target.reset_btn = null;
    target.close_btn = null;
    target.progress_recyclerView = null;
    target.rl_empty = null;
    target.content_layout = null;

    // Detaching each listener removes the view's reference to the anonymous listener that captured
    // target.
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
  }
}
