/*
 * Binds ReturnResetApplyActivity's read-only views: order number, status, apply time, the item
 * list with count and price, and a progress list. Alongside them it binds editable question, name
 * and mobile fields and a clickable return-type row. Clicks on back, the return-type row and the
 * apply button go to the activity's onClick. Lookups run once in the constructor over the set
 * layout and throw on a missing id or wrong type. unbind clears the fields before the listeners
 * and can run only once.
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
 * Binds the views and click handlers of ReturnResetApplyActivity. unbind undoes this.
 */
public class ReturnResetApplyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null state is what rejects a second unbind.
   */
  private ReturnResetApplyActivity target;

  /**
   * Views that got a listener, retained for unbind; view7f0901eb is the same TextView as the
   * activity's return_type field.
   */
  private View view7f090114;

  private View view7f0901eb;

  private View view7f0901e7;

  @UiThread
  public ReturnResetApplyActivity_ViewBinding(ReturnResetApplyActivity target) {
    // The root is the decor view, so call this only after the activity's layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnResetApplyActivity_ViewBinding(final ReturnResetApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if its id is
    // absent from source; the typed form also throws when the view is not of the stated class.
    target.rl_empty = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.content_layout = Utils.findRequiredView(source, R.id.content_layout, "field 'content_layout'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.total_count = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'total_count'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.order_no_top = Utils.findRequiredViewAsType(source, R.id.order_no_top, "field 'order_no_top'", TextView.class);
    target.return_status = Utils.findRequiredViewAsType(source, R.id.return_status, "field 'return_status'", TextView.class);
    target.return_type = Utils.findRequiredViewAsType(source, R.id.return_type, "field 'return_type'", TextView.class);
    target.apply_time = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'apply_time'", TextView.class);
    // question_tv, name and mobile are cast to EditText, so the layout must use an EditText (or
    // subclass) at these ids or binding throws.
    target.question_tv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'question_tv'", EditText.class);
    target.question_recyclerView = Utils.findRequiredViewAsType(source, R.id.question_recyclerView, "field 'question_recyclerView'", RecyclerView.class);
    target.progress_recyclerView = Utils.findRequiredViewAsType(source, R.id.progress_recyclerView, "field 'progress_recyclerView'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    view7f090114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the second lookup of return_type: the field bound above and this click target are
    // one view.
    view = Utils.findRequiredView(source, R.id.return_type, "method 'onClick'");
    view7f0901eb = view;
    // Debounced clicks: a repeat tap that arrives before the main thread re-enables the listener
    // is ignored.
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
    ReturnResetApplyActivity target = this.target;
    // Throws on reuse; the assignment below makes this check fail for every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fifteen fields the constructor set, in the same order.
    target.rl_empty = null;
    target.content_layout = null;
    target.recyclerView = null;
    target.total_count = null;
    target.price_tv = null;
    target.order_no_top = null;
    target.return_status = null;
    target.return_type = null;
    target.apply_time = null;
    target.question_tv = null;
    target.question_recyclerView = null;
    target.progress_recyclerView = null;
    target.name = null;
    target.mobile = null;
    target.title = null;

    // Listeners go last; each holds target, so removing them releases it from the views.
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
  }
}
