/*
 * Binds PaymentResultActivity's title, image and result text, plus three order buttons that are
 * both fields and click targets. Taps on those buttons and on the back button go to the activity's
 * onClick. One debouncing listener instance is shared by all four views, so onClick must branch on
 * the view it is given. unbind clears the six fields and the four listeners, once.
 */
package com.velletra.mobile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

public class PaymentResultActivity_ViewBinding implements Unbinder {
  private PaymentResultActivity target;

  private View goBackView;
  private View viewOrderView;
  private View returnOrderView;
  private View resetOrderView;

  @UiThread
  public PaymentResultActivity_ViewBinding(PaymentResultActivity target) {
    // Requires the content view to be set already, because the lookups start from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentResultActivity_ViewBinding(final PaymentResultActivity target, View source) {
    this.target = target;

    View view;
    // Created before any lookup. It captures target, so it lives as long as any view still holds
    // it.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.pay_result = Utils.findRequiredViewAsType(source, R.id.pay_result, "field 'pay_result'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // TextView and fails with the field named.
    view = Utils.findRequiredView(source, R.id.view_order, "field 'view_order' and method 'onClick'");
    target.view_order = Utils.castView(view, R.id.view_order, "field 'view_order'", TextView.class);
    viewOrderView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.return_order, "field 'return_order' and method 'onClick'");
    target.return_order = Utils.castView(view, R.id.return_order, "field 'return_order'", TextView.class);
    returnOrderView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.reset_order, "field 'reset_order' and method 'onClick'");
    target.reset_order = Utils.castView(view, R.id.reset_order, "field 'reset_order'", TextView.class);
    resetOrderView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
    target.pay_result = null;
    target.view_order = null;
    target.return_order = null;
    target.reset_order = null;

    viewOrderView.setOnClickListener(null);
    viewOrderView = null;
    returnOrderView.setOnClickListener(null);
    returnOrderView = null;
    resetOrderView.setOnClickListener(null);
    resetOrderView = null;
    // goBackView is detached last. It never had a field in the activity, so only this reference is
    // cleared.
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
