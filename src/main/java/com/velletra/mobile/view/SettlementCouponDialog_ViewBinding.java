/*
 * Assigns a SettlementCouponDialog's list, empty view, promo price row and promo price text from
 * its root view, and sends taps on the close button to the dialog's onClick. The close view is
 * kept so that unbind can detach its listener as well as clear the dialog's fields.
 */
package com.velletra.mobile.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

public class SettlementCouponDialog_ViewBinding implements Unbinder {
  private SettlementCouponDialog target;

  private View closeView;

  @UiThread
  public SettlementCouponDialog_ViewBinding(final SettlementCouponDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.promo_price_layout = Utils.findRequiredView(source, R.id.promo_price_layout, "field 'promo_price_layout'");
    target.promo_price = Utils.findRequiredViewAsType(source, R.id.promo_price, "field 'promo_price'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    closeView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls onClick only once.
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
    SettlementCouponDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mEmptyView = null;
    target.promo_price_layout = null;
    target.promo_price = null;

    // Removing the listener drops the button's hold on the anonymous listener, which refers to the
    // dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
