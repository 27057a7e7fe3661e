/*
 * Binds the views of an order detail layout into the fields of an OrderDetailActivity and routes
 * nine clickable views to its single onClick method. Both constructors do all of the work. The
 * one-argument form searches the activity's whole window, and the two-argument form searches under
 * any given root view. Each click target is also kept in a private field so that unbind can detach
 * its listener later. unbind clears every field it set and every listener it added, and it may run
 * only once per binding.
 */
package com.velletra.mobile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind runs. A null value here marks the bindings
   * as already cleared, and unbind checks it.
   */
  private OrderDetailActivity target;

  /**
   * These nine fields keep each view that received a click listener so unbind can remove the
   * listener. Seven of them are the same objects as activity fields, but goback_btn and
   * order_no_copy are held only here.
   */
  private View logisticsViewButton;
  private View cancelBtnButton;
  private View prePayBtnButton;
  private View appleReturnBtnButton;
  private View viewReturnBtnButton;
  private View confirmReceiptBtnButton;
  private View commentBtnButton;
  private View gobackBtnButton;
  private View orderNoCopyButton;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the root of the activity's window, so every id is looked up across the
    // whole screen. setContentView must already have run, or the required lookups fail because the
    // ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or if the view is not of the given class. The
    // quoted text names the field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.order_status_des = Utils.findRequiredViewAsType(source, R.id.order_status_des, "field 'order_status_des'", TextView.class);
    target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.confirm_time_time = Utils.findRequiredViewAsType(source, R.id.confirm_time_time, "field 'confirm_time_time'", TextView.class);
    target.logistics_compan = Utils.findRequiredViewAsType(source, R.id.logistics_compan, "field 'logistics_compan'", TextView.class);
    target.logistics_no = Utils.findRequiredViewAsType(source, R.id.logistics_no, "field 'logistics_no'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // for the field. The same reference is kept for unbind. The local variable view is reused for
    // each such button further down.
    View view = Utils.findRequiredView(source, R.id.logistics_view, "field 'logistics_view' and method 'onClick'");
    target.logistics_view = Utils.castView(view, R.id.logistics_view, "field 'logistics_view'", TextView.class);
    logisticsViewButton = view;
    // Butterknife's DebouncingOnClickListener suppresses a rapid repeat click before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same target.onClick method, which has to tell the buttons
        // apart by view id.
        target.onClick(p0);
      }
    });
    target.member_card_qrcode = Utils.findRequiredViewAsType(source, R.id.member_card_qrcode, "field 'member_card_qrcode'", ImageView.class);
    // Lookups that give no class leave the field typed as a plain View, with no cast check.
    target.qrcode_status_btn = Utils.findRequiredView(source, R.id.qrcode_status_btn, "field 'qrcode_status_btn'");
    target.address_info = Utils.findRequiredView(source, R.id.address_info, "field 'address_info'");
    target.user_image = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'user_image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.adrress_detail = Utils.findRequiredViewAsType(source, R.id.adrress_detail, "field 'adrress_detail'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.foot_layout = Utils.findRequiredView(source, R.id.foot_layout, "field 'foot_layout'");
    target.rl_empty = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.scrollView = Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.button_group = Utils.findRequiredViewAsType(source, R.id.button_group, "field 'button_group'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancel_btn' and method 'onClick'");
    target.cancel_btn = Utils.castView(view, R.id.cancel_btn, "field 'cancel_btn'", TextView.class);
    cancelBtnButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.logistics_btn = Utils.findRequiredViewAsType(source, R.id.logistics_btn, "field 'logistics_btn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pre_pay_btn, "field 'pre_pay_btn' and method 'onClick'");
    target.pre_pay_btn = Utils.castView(view, R.id.pre_pay_btn, "field 'pre_pay_btn'", TextView.class);
    prePayBtnButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apple_return_btn, "field 'apple_return_btn' and method 'onClick'");
    target.apple_return_btn = Utils.castView(view, R.id.apple_return_btn, "field 'apple_return_btn'", TextView.class);
    appleReturnBtnButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_return_btn, "field 'view_return_btn' and method 'onClick'");
    target.view_return_btn = Utils.castView(view, R.id.view_return_btn, "field 'view_return_btn'", TextView.class);
    viewReturnBtnButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_receipt_btn, "field 'confirm_receipt_btn' and method 'onClick'");
    target.confirm_receipt_btn = Utils.castView(view, R.id.confirm_receipt_btn, "field 'confirm_receipt_btn'", TextView.class);
    confirmReceiptBtnButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_btn, "field 'comment_btn' and method 'onClick'");
    target.comment_btn = Utils.castView(view, R.id.comment_btn, "field 'comment_btn'", TextView.class);
    commentBtnButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seckill_layout = Utils.findRequiredView(source, R.id.seckill_layout, "field 'seckill_layout'");
    target.seckill_hours = Utils.findRequiredViewAsType(source, R.id.seckill_hours, "field 'seckill_hours'", TextView.class);
    target.seckill_minute = Utils.findRequiredViewAsType(source, R.id.seckill_minute, "field 'seckill_minute'", TextView.class);
    target.seckill_second = Utils.findRequiredViewAsType(source, R.id.seckill_second, "field 'seckill_second'", TextView.class);
    target.seckill_countdown_end = Utils.findRequiredView(source, R.id.seckill_countdown_end, "field 'seckill_countdown_end'");
    target.seckill_countdown_ing = Utils.findRequiredView(source, R.id.seckill_countdown_ing, "field 'seckill_countdown_ing'");
    // The back button and the copy icon are bound only for clicks and set no activity field, so
    // their error text mentions only the method.
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    gobackBtnButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_no_copy, "method 'onClick'");
    orderNoCopyButton = view;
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
    // The target is copied to a local first because the field is cleared before the views are
    // released.
    OrderDetailActivity target = this.target;
    // A second call to unbind finds a null target and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field set by the constructor is nulled, so the activity no longer refers to these
    // views after unbind.
    target.title = null;
    target.order_status_des = null;
    target.order_no = null;
    target.order_time = null;
    target.confirm_time_time = null;
    target.logistics_compan = null;
    target.logistics_no = null;
    target.logistics_view = null;
    target.member_card_qrcode = null;
    target.qrcode_status_btn = null;
    target.address_info = null;
    target.user_image = null;
    target.name = null;
    target.phone = null;
    target.adrress_detail = null;
    target.recyclerView = null;
    target.foot_layout = null;
    target.rl_empty = null;
    target.scrollView = null;
    target.button_group = null;
    target.cancel_btn = null;
    target.logistics_btn = null;
    target.pre_pay_btn = null;
    target.apple_return_btn = null;
    target.view_return_btn = null;
    target.confirm_receipt_btn = null;
    target.comment_btn = null;
    target.seckill_layout = null;
    target.seckill_hours = null;
    target.seckill_minute = null;
    target.seckill_second = null;
    target.seckill_countdown_end = null;
    target.seckill_countdown_ing = null;

    // The listeners capture the activity as target, so removing them stops the views from keeping
    // the activity reachable. The cached views are then dropped as well.
    logisticsViewButton.setOnClickListener(null);
    logisticsViewButton = null;
    cancelBtnButton.setOnClickListener(null);
    cancelBtnButton = null;
    prePayBtnButton.setOnClickListener(null);
    prePayBtnButton = null;
    appleReturnBtnButton.setOnClickListener(null);
    appleReturnBtnButton = null;
    viewReturnBtnButton.setOnClickListener(null);
    viewReturnBtnButton = null;
    confirmReceiptBtnButton.setOnClickListener(null);
    confirmReceiptBtnButton = null;
    commentBtnButton.setOnClickListener(null);
    commentBtnButton = null;
    gobackBtnButton.setOnClickListener(null);
    gobackBtnButton = null;
    orderNoCopyButton.setOnClickListener(null);
    orderNoCopyButton = null;
  }
}
