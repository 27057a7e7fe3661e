/*
 * Stores ProductCommentActivity's two RecyclerViews, its title text and its empty-state view, all
 * looked up under one root, into the activity's fields. It forwards back-button taps to onClick. A
 * missing id or a view of the wrong class ends construction with an exception. unbind nulls the
 * four fields and removes the listener, and a second call throws.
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
 * Binds the views and click handlers of ProductCommentActivity. unbind undoes this.
 */
public class ProductCommentActivity_ViewBinding implements Unbinder {
  private ProductCommentActivity target;

  private View gobackBtnView;

  @UiThread
  public ProductCommentActivity_ViewBinding(ProductCommentActivity target) {
    // The decor view contains these ids only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductCommentActivity_ViewBinding(final ProductCommentActivity target, View source) {
    this.target = target;

    View view;
    target.comment_recyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recyclerView, "field 'comment_recyclerView'", RecyclerView.class);
    target.comment_label_list = Utils.findRequiredViewAsType(source, R.id.comment_label_list, "field 'comment_label_list'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // rl_empty is kept as a plain View, so any view class is accepted.
    target.rl_empty = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    gobackBtnView = view;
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
    ProductCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_recyclerView = null;
    target.comment_label_list = null;
    target.title = null;
    target.rl_empty = null;

    // Without removing the listener, the view would keep the activity reachable through the
    // anonymous class.
    gobackBtnView.setOnClickListener(null);
    gobackBtnView = null;
  }
}
