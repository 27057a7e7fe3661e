/*
 * Looks up CartFragment's views under a source view, assigns them to the fragment's fields, and
 * routes clicks from six of them to the fragment's single onClick method through debouncing
 * listeners. The constructor runs on the UI thread once the layout exists. unbind reverses it,
 * clearing the fields and detaching the listeners, and may be called only once. Each clickable
 * view is also kept in a private field, so unbind can still reach it after the fragment's own
 * fields are nulled.
 */
package com.velletra.mobile.framents;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velletra.mobile.R;

/**
 * The clicks are bound by the numeric ids CartFragment names in its @OnClick.
 */
public class CartFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats null here as a sign of a second call.
     */
    private CartFragment target;

    /**
     * These six fields hold the clickable views so unbind can remove each listener. Which view
     * each field holds is fixed only by the assignments in the constructor.
     */
    private View view7f09007e;
    private View view7f09007f;
    private View view7f090085;
    private View view7f090089;
    private View view7f0900ef;
    private View view7f090114;

    @UiThread
    public CartFragment_ViewBinding(final CartFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, with the quoted field in the message, if
        // no view with the id exists under source. A missing view therefore fails at bind time.
        target.cart_foot_layout = Utils.findRequiredView(source, R.id.cart_foot_layout, "field 'cart_foot_layout'");
        target.cart_empty = Utils.findRequiredView(source, R.id.cart_empty, "field 'cart_empty'");
        // The same numeric literal is passed to findRequiredView and castView. castView turns a
        // view of the wrong type into an error naming cart_all_check.
        view = Utils.findRequiredView(source, 2131296382, "field 'cart_all_check' and method 'onClick'");
        target.cart_all_check = Utils.castView(view, 2131296382, "field 'cart_all_check'", CheckBox.class);
        view7f09007e = view;
        // Debouncing ignores further clicks on any debounced view until the main thread runs the
        // re-enable step the previous click posted, so a fast double tap calls onClick once. The
        // tapped view is passed on, and onClick must tell the six views apart by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296389, "field 'cart_delete_btn' and method 'onClick'");
        target.cart_delete_btn = Utils.castView(view, 2131296389, "field 'cart_delete_btn'", Button.class);
        view7f090085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296495, "field 'edit_cart' and method 'onClick'");
        target.edit_cart = Utils.castView(view, 2131296495, "field 'edit_cart'", TextView.class);
        view7f0900ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cart_total_price = Utils.findRequiredViewAsType(source, R.id.cart_total_price, "field 'cart_total_price'", TextView.class);
        view = Utils.findRequiredView(source, 2131296393, "field 'cart_settlement_btn' and method 'onClick'");
        target.cart_settlement_btn = Utils.castView(view, 2131296393, "field 'cart_settlement_btn'", Button.class);
        view7f090089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // cart_bottom_middle and goback_btn are plain View fields, so no castView step is needed.
        view = Utils.findRequiredView(source, 2131296383, "field 'cart_bottom_middle' and method 'onClick'");
        target.cart_bottom_middle = view;
        view7f09007f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296532, "field 'goback_btn' and method 'onClick'");
        target.goback_btn = view;
        view7f090114 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartFragment target = this.target;
        // target is nulled before anything else, so a repeated unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cart_foot_layout = null;
        target.cart_empty = null;
        target.cart_all_check = null;
        target.cart_delete_btn = null;
        target.edit_cart = null;
        target.cart_total_price = null;
        target.cart_settlement_btn = null;
        target.cart_bottom_middle = null;
        target.goback_btn = null;
        target.pullToRefreshRecyclerView = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the fragment reachable.
        view7f09007e.setOnClickListener(null);
        view7f09007e = null;
        view7f090085.setOnClickListener(null);
        view7f090085 = null;
        view7f0900ef.setOnClickListener(null);
        view7f0900ef = null;
        view7f090089.setOnClickListener(null);
        view7f090089 = null;
        view7f09007f.setOnClickListener(null);
        view7f09007f = null;
        view7f090114.setOnClickListener(null);
        view7f090114 = null;
    }
}
