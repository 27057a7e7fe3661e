/*
 * Assigns `ProductSkuDialog`'s view fields from a source view and routes `ok_btn` and `tv_close`
 * clicks to its `onClick`; `unbind` undoes all of this. ButterKnife's `findRequiredView` throws
 * when an id is missing. Clicks pass through `DebouncingOnClickListener` before reaching the
 * dialog's own 1000 ms check.
 */
package com.velletra.mobile.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

public class ProductSkuDialog_ViewBinding implements Unbinder {
  private ProductSkuDialog target;

  /**
   * References to the clickable views are kept so that `unbind` can remove their listeners.
   */
  private View view7f0901c6;

  private View view7f0902de;

  @UiThread
  public ProductSkuDialog_ViewBinding(ProductSkuDialog target) {
    // Uses the window's decor view as the root, so the lookup covers the whole dialog content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSkuDialog_ViewBinding(final ProductSkuDialog target, View source) {
    this.target = target;

    View view;
    target.sku_product_image = Utils.findRequiredViewAsType(source, R.id.sku_product_image, "field 'sku_product_image'", ImageView.class);
    target.priceTx = Utils.findRequiredViewAsType(source, R.id.tv_price_real, "field 'priceTx'", TextView.class);
    target.marketPriceTx = Utils.findRequiredViewAsType(source, R.id.tv_price_market, "field 'marketPriceTx'", TextView.class);
    target.select_spec_name = Utils.findRequiredViewAsType(source, R.id.select_spec_name, "field 'select_spec_name'", TextView.class);
    target.sku_list = Utils.findRequiredViewAsType(source, R.id.sku_list, "field 'sku_list'", RecyclerView.class);
    target.skuNumView = Utils.findRequiredView(source, R.id.ll_num, "field 'skuNumView'");
    target.skuNumMinus = Utils.findRequiredViewAsType(source, R.id.iv_num_minus, "field 'skuNumMinus'", ImageView.class);
    target.skuNumAdd = Utils.findRequiredViewAsType(source, R.id.iv_num_add, "field 'skuNumAdd'", ImageView.class);
    target.skuNumTx = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'skuNumTx'", EditText.class);
    // `ok_btn` is found once and serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'ok_btn' and method 'onClick'");
    target.ok_btn = Utils.castView(view, R.id.ok_btn, "field 'ok_btn'", TextView.class);
    view7f0901c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // `tv_close` only receives a listener; no field is kept for it.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    view7f0902de = view;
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
    ProductSkuDialog target = this.target;
    // A second `unbind` throws, because `target` is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sku_product_image = null;
    target.priceTx = null;
    target.marketPriceTx = null;
    target.select_spec_name = null;
    target.sku_list = null;
    target.skuNumView = null;
    target.skuNumMinus = null;
    target.skuNumAdd = null;
    target.skuNumTx = null;
    target.ok_btn = null;

    // Clearing the listeners drops their reference to the dialog.
    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
    view7f0902de.setOnClickListener(null);
    view7f0902de = null;
  }
}
