/*
 * Wires ProductDetailActivity to its layout in one pass. Thirty-one views go into the activity's
 * fields: the image pager and indicator, prices, the flash-sale countdown, the store block and the
 * comment lists. Fourteen clickable views forward taps to the activity's single onClick, and four
 * of them are also fields, found once and then cast or stored as they are. Each listener is its
 * own debouncing instance, and each clickable view is kept in a private field so unbind can detach
 * it. unbind runs once, nulls all thirty-five fields and removes the fourteen listeners.
 */
package com.velletra.mobile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;
import com.velletra.mobile.view.flowlayout.TagFlowLayout;

/**
 * Binds the views and click handlers of ProductDetailActivity. unbind undoes this.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  /**
   * One private field per clickable view. They hold nothing for the activity and exist only so
   * unbind can remove the listeners.
   */
  private View gobackBtnView;

  private View cartBtnView;

  private View iconLikeStoreView;

  private View storeBtnView;

  private View serviceBtnView;

  private View specificationLayoutView;

  private View buyBtnView;

  private View addCartBtnView;

  private View feeLayoutView;

  private View storeServiceBtnView;

  private View serviceStoreLayoutView;

  private View gotoStoreBtnView;

  private View allCommentView;

  private View rightIconView;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Assumes the content view is already set. Every id below is searched in the decor view, and
    // any absent one throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The field empty is filled from the rl_empty id, so renaming either side must keep them
    // paired. Like container, it is a plain View with no class check.
    target.empty = Utils.findRequiredView(source, R.id.rl_empty, "field 'empty'");
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.image_viewpage = Utils.findRequiredViewAsType(source, R.id.image_viewpage, "field 'image_viewpage'", ViewPager.class);
    // mIndicator comes from the indicator id and must be a RadioGroup, or the typed lookup throws.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", RadioGroup.class);
    target.sale_count = Utils.findRequiredViewAsType(source, R.id.sale_count, "field 'sale_count'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.original_price = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'original_price'", TextView.class);
    target.fee_type = Utils.findRequiredViewAsType(source, R.id.fee_type, "field 'fee_type'", TextView.class);
    target.service_store = Utils.findRequiredViewAsType(source, R.id.service_store, "field 'service_store'", TextView.class);
    // product_label must be the app's own TagFlowLayout; a plain layout with this id fails the
    // type check.
    target.product_label = Utils.findRequiredViewAsType(source, R.id.product_label, "field 'product_label'", TagFlowLayout.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    target.sale_out_btn = Utils.findRequiredViewAsType(source, R.id.sale_out_btn, "field 'sale_out_btn'", TextView.class);
    target.spce_tv = Utils.findRequiredViewAsType(source, R.id.spce_tv, "field 'spce_tv'", TextView.class);
    target.official_policy_pic = Utils.findRequiredViewAsType(source, R.id.official_policy_pic, "field 'official_policy_pic'", ImageView.class);
    // image_detail, comment_label_list and comment_recyclerView are typed as RecyclerView; no
    // adapters are set here.
    target.image_detail = Utils.findRequiredViewAsType(source, R.id.image_detail, "field 'image_detail'", RecyclerView.class);
    target.bottom_layout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    // The flash-sale block is bound as three plain views plus four TextViews for days, hours,
    // minutes and seconds; the binding only stores them.
    target.seckill_layout = Utils.findRequiredView(source, R.id.seckill_layout, "field 'seckill_layout'");
    target.seckill_countdown_end = Utils.findRequiredView(source, R.id.seckill_countdown_end, "field 'seckill_countdown_end'");
    target.seckill_countdown_ing = Utils.findRequiredView(source, R.id.seckill_countdown_ing, "field 'seckill_countdown_ing'");
    target.seckill_hours = Utils.findRequiredViewAsType(source, R.id.seckill_hours, "field 'seckill_hours'", TextView.class);
    target.seckill_minute = Utils.findRequiredViewAsType(source, R.id.seckill_minute, "field 'seckill_minute'", TextView.class);
    target.seckill_second = Utils.findRequiredViewAsType(source, R.id.seckill_second, "field 'seckill_second'", TextView.class);
    target.seckill_day = Utils.findRequiredViewAsType(source, R.id.seckill_day, "field 'seckill_day'", TextView.class);
    target.store_icon = Utils.findRequiredViewAsType(source, R.id.store_icon, "field 'store_icon'", ImageView.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.comment_count = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'comment_count'", TextView.class);
    target.comment_label_list = Utils.findRequiredViewAsType(source, R.id.comment_label_list, "field 'comment_label_list'", RecyclerView.class);
    target.comment_layout = Utils.findRequiredView(source, R.id.comment_layout, "field 'comment_layout'");
    target.comment_recyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recyclerView, "field 'comment_recyclerView'", RecyclerView.class);
    // tv_cart_num is the last plain field lookup; every lookup after this one also installs a
    // listener.
    target.tv_cart_num = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tv_cart_num'", TextView.class);
    // Each clickable view gets its own listener instance, and all of them call the same onClick,
    // so the activity must branch on the view passed in.
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    gobackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing cart_btn, like any required id here, aborts the constructor with an
    // IllegalStateException, leaving the fields found so far already set on the activity.
    view = Utils.findRequiredView(source, R.id.cart_btn, "method 'onClick'");
    cartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field and listener share one lookup; castView then requires a TextView, and its message
    // names the field.
    view = Utils.findRequiredView(source, R.id.icon_like_store, "field 'icon_like_store' and method 'onClick'");
    target.icon_like_store = Utils.castView(view, R.id.icon_like_store, "field 'icon_like_store'", TextView.class);
    iconLikeStoreView = view;
    // The debouncing base drops a tap that arrives before the re-enable step posted by an earlier
    // accepted tap has run. This stops a fast double tap from acting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_btn, "method 'onClick'");
    storeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_btn, "method 'onClick'");
    serviceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Layout containers such as specification_layout, fee_layout and service_store_layout are
    // click targets too, though the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.specification_layout, "method 'onClick'");
    specificationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buy_btn' and method 'onClick'");
    // buy_btn, and add_cart_btn below, are stored as TextView fields and given listeners from a
    // single lookup.
    target.buy_btn = Utils.castView(view, R.id.buy_btn, "field 'buy_btn'", TextView.class);
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_cart_btn, "field 'add_cart_btn' and method 'onClick'");
    target.add_cart_btn = Utils.castView(view, R.id.add_cart_btn, "field 'add_cart_btn'", TextView.class);
    addCartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fee_layout, "method 'onClick'");
    feeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_service_btn, "method 'onClick'");
    storeServiceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_store_layout, "method 'onClick'");
    serviceStoreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_store_btn, "method 'onClick'");
    gotoStoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // all_comment and goto_store_btn have listeners only; neither is among the fields bound on the
    // activity.
    view = Utils.findRequiredView(source, R.id.all_comment, "method 'onClick'");
    allCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // right_icon is stored without any cast, so any view class with this id is accepted.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'right_icon' and method 'onClick'");
    target.right_icon = view;
    rightIconView = view;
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
    ProductDetailActivity target = this.target;
    // Throws on a second call, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The anonymous listeners captured the constructor's target parameter, so after this line they
    // are what still point to the activity until they are removed below.
    this.target = null;

    // The fields are cleared in a different order from binding, but each of the thirty-five bound
    // fields is nulled exactly once.
    target.title = null;
    target.right_icon = null;
    target.empty = null;
    target.container = null;
    target.image_viewpage = null;
    target.mIndicator = null;
    target.sale_count = null;
    target.price = null;
    target.original_price = null;
    target.icon_like_store = null;
    target.fee_type = null;
    target.service_store = null;
    target.product_label = null;
    target.product_name = null;
    target.sale_out_btn = null;
    target.add_cart_btn = null;
    target.buy_btn = null;
    target.spce_tv = null;
    target.official_policy_pic = null;
    target.image_detail = null;
    target.bottom_layout = null;
    target.seckill_layout = null;
    target.seckill_countdown_end = null;
    target.seckill_countdown_ing = null;
    target.seckill_hours = null;
    target.seckill_minute = null;
    target.seckill_second = null;
    target.seckill_day = null;
    target.store_icon = null;
    target.store_name = null;
    target.comment_count = null;
    target.comment_label_list = null;
    target.comment_layout = null;
    target.comment_recyclerView = null;
    target.tv_cart_num = null;

    // Each listener is removed before its reference is dropped; afterwards these views no longer
    // point back to the activity through the anonymous listeners.
    gobackBtnView.setOnClickListener(null);
    gobackBtnView = null;
    cartBtnView.setOnClickListener(null);
    cartBtnView = null;
    iconLikeStoreView.setOnClickListener(null);
    iconLikeStoreView = null;
    storeBtnView.setOnClickListener(null);
    storeBtnView = null;
    serviceBtnView.setOnClickListener(null);
    serviceBtnView = null;
    specificationLayoutView.setOnClickListener(null);
    specificationLayoutView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    addCartBtnView.setOnClickListener(null);
    addCartBtnView = null;
    feeLayoutView.setOnClickListener(null);
    feeLayoutView = null;
    storeServiceBtnView.setOnClickListener(null);
    storeServiceBtnView = null;
    serviceStoreLayoutView.setOnClickListener(null);
    serviceStoreLayoutView = null;
    gotoStoreBtnView.setOnClickListener(null);
    gotoStoreBtnView = null;
    allCommentView.setOnClickListener(null);
    allCommentView = null;
    // rightIconView and target.right_icon are the same view; both references are now cleared.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
