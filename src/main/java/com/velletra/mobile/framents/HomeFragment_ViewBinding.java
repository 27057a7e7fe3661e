/*
 * Connects HomeFragment to its layout. Twelve fields are filled from views found under source, and
 * eight views get debouncing click listeners that all call the fragment's one onClick with the
 * tapped view. Five of the clickable views are also ImageView fields and location_address is a
 * TextView field, while empty_btn and switch_address are bound only for clicks. unbind clears the
 * fields and listeners once; a second call throws.
 */
package com.velletra.mobile.framents;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;
import com.velletra.mobile.view.ViewFlow;

/**
 * Binds HomeFragment's views and sends the clicks to onClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which checks it to refuse a second call.
   */
  private HomeFragment target;

  /**
   * Each of these eight fields keeps a clickable view, so unbind can detach its listener after the
   * fragment's own fields are nulled.
   */
  private View storeShoppingView;

  private View seckillView;

  private View liveView;

  private View couponView;

  private View onlineShoppingView;

  private View emptyBtnView;

  private View switchAddressView;

  private View locationAddressView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Typed lookups throw if the id is absent or the view has another type. For example,
    // adViewPager must be a ViewFlow.
    target.mViewFlow = Utils.findRequiredViewAsType(source, R.id.adViewPager, "field 'mViewFlow'", ViewFlow.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", RadioGroup.class);
    target.mAdvertView = Utils.findRequiredView(source, R.id.adv_layout, "field 'mAdvertView'");
    target.location_address = Utils.findRequiredViewAsType(source, R.id.location_address, "field 'location_address'", TextView.class);
    target.store_switch = Utils.findRequiredView(source, R.id.store_switch, "field 'store_switch'");
    target.content_layout = Utils.findRequiredView(source, R.id.content_layout, "field 'content_layout'");
    target.empty_layout = Utils.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    target.store_shopping = Utils.findRequiredViewAsType(source, R.id.store_shopping, "field 'store_shopping'", ImageView.class);
    target.seckill = Utils.findRequiredViewAsType(source, R.id.seckill, "field 'seckill'", ImageView.class);
    target.live = Utils.findRequiredViewAsType(source, R.id.live, "field 'live'", ImageView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", ImageView.class);
    target.online_shopping = Utils.findRequiredViewAsType(source, R.id.online_shopping, "field 'online_shopping'", ImageView.class);
    // store_shopping is looked up again for its click binding. Both lookups use the same id under
    // source, so the field and the listener refer to one widget.
    view = Utils.findRequiredView(source, R.id.store_shopping, "method 'onClick'");
    storeShoppingView = view;
    // Taps that arrive before the main thread has run the re-enable step from the previous
    // debounced click are dropped, so onClick runs once for a fast double tap on any bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seckill, "method 'onClick'");
    seckillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live, "method 'onClick'");
    liveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon, "method 'onClick'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_shopping, "method 'onClick'");
    onlineShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // empty_btn and switch_address have no fragment fields, so HomeFragment receives them only as
    // the argument to onClick.
    view = Utils.findRequiredView(source, R.id.empty_btn, "method 'onClick'");
    emptyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_address, "method 'onClick'");
    switchAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // location_address, already bound above as a TextView field, also gets a click listener, so
    // tapping the shown address reaches onClick.
    view = Utils.findRequiredView(source, R.id.location_address, "method 'onClick'");
    locationAddressView = view;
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
    HomeFragment target = this.target;
    // this.target is nulled before anything is cleared, so a repeated unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewFlow = null;
    target.mIndicator = null;
    target.mAdvertView = null;
    target.location_address = null;
    target.store_switch = null;
    target.content_layout = null;
    target.empty_layout = null;
    target.store_shopping = null;
    target.seckill = null;
    target.live = null;
    target.coupon = null;
    target.online_shopping = null;

    // The private view fields still hold the views, so the listeners can be removed even though
    // the fragment's fields are already null.
    storeShoppingView.setOnClickListener(null);
    storeShoppingView = null;
    seckillView.setOnClickListener(null);
    seckillView = null;
    liveView.setOnClickListener(null);
    liveView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    onlineShoppingView.setOnClickListener(null);
    onlineShoppingView = null;
    emptyBtnView.setOnClickListener(null);
    emptyBtnView = null;
    switchAddressView.setOnClickListener(null);
    switchAddressView = null;
    locationAddressView.setOnClickListener(null);
    locationAddressView = null;
  }
}
