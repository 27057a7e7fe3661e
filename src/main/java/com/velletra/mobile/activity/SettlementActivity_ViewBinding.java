/*
 * Binds SettlementActivity's views: the item list, address details and user image, coupon text,
 * total price, title, scroll and footer layouts, and the empty view. One debouncing listener is
 * shared by the address block, the empty-address view, the settlement button, back and the coupon
 * row. Each click reaches the activity's onClick with the tapped view. unbind nulls thirteen
 * fields, then removes the five listeners, and can be called only once.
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
import com.velletra.mobile.view.RoundedImageView;

public class SettlementActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which throws if it is already null.
   */
  private SettlementActivity target;

  /**
   * Kept for unbind only; addressInfoView and emptyAddressView are also stored in the activity's
   * address_info and empty_address fields.
   */
  private View settlementView;
  private View goBackView;
  private View addressInfoView;
  private View couponView;
  private View emptyAddressView;

  @UiThread
  public SettlementActivity_ViewBinding(SettlementActivity target) {
    // The root is the decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
    this.target = target;

    View view;
    // One instance serves all five views; because it passes on the clicked view, sharing it gives
    // onClick the same argument a separate listener would.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Each lookup throws IllegalStateException if the id is missing, or, for the typed form, if
    // the view is not of the given class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.adrress_detail = Utils.findRequiredViewAsType(source, R.id.adrress_detail, "field 'adrress_detail'", TextView.class);
    target.user_image = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'user_image'", RoundedImageView.class);
    target.coupon_select = Utils.findRequiredViewAsType(source, R.id.coupon_select, "field 'coupon_select'", TextView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    // address_info is looked up once and used both as the activity field and as a click target;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.address_info, "field 'address_info' and method 'onClick'");
    target.address_info = view;
    addressInfoView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.empty_address, "field 'empty_address' and method 'onClick'");
    target.empty_address = view;
    emptyAddressView = view;
    view.setOnClickListener(click);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // scrollView, rl_empty and foot_layout are plain View fields, so any view class at these ids
    // is accepted.
    target.scrollView = Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.rl_empty = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.foot_layout = Utils.findRequiredView(source, R.id.foot_layout, "field 'foot_layout'");
    view = Utils.findRequiredView(source, R.id.cart_settlement_btn, "method 'onClick'");
    settlementView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.coupon_layout, "method 'onClick'");
    couponView = view;
    view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementActivity target = this.target;
    // A second call fails here, since the line below nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.name = null;
    target.phone = null;
    target.adrress_detail = null;
    target.user_image = null;
    target.coupon_select = null;
    target.total_price = null;
    target.address_info = null;
    target.empty_address = null;
    target.title = null;
    target.scrollView = null;
    target.rl_empty = null;
    target.foot_layout = null;

    // All five listeners are removed, including the two on views whose activity fields were
    // already cleared above; the binding's own references keep those views reachable until here.
    addressInfoView.setOnClickListener(null);
    addressInfoView = null;
    emptyAddressView.setOnClickListener(null);
    emptyAddressView = null;
    settlementView.setOnClickListener(null);
    settlementView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    couponView.setOnClickListener(null);
    couponView = null;
  }
}
