/*
 * Connects MineFragment's fields and click handler to the views of its inflated layout using
 * ButterKnife's helpers. The constructor looks up each required view in source and assigns the
 * matching fragment field. For every clickable id it installs a DebouncingOnClickListener that
 * forwards to target.onClick. Each clickable view is also kept in a private field so that unbind
 * can detach it. unbind undoes both steps and must be called no more than once per instance.
 */
package com.velletra.mobile.framents;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;
import com.velletra.mobile.view.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It becomes null in unbind, and that null is how a second unbind
     * call is detected.
     */
    private MineFragment target;

    /**
     * These sixteen fields keep a reference to each clickable view only so unbind can remove its
     * listener. Three of the views are also fields of target.
     */
    private View view7f090304;
    private View view7f0901e1;
    private View view7f090305;
    private View view7f09026e;
    private View view7f09017a;
    private View view7f0901e0;
    private View view7f0901f7;
    private View view7f0901f8;
    private View view7f090180;
    private View view7f09022f;
    private View view7f090157;
    private View view7f0901f4;
    private View view7f0900c3;
    private View view7f09030a;
    private View view7f090051;
    private View view7f090181;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // user_image is both a field and a click target, so a single lookup serves both. castView
        // then checks that it is a RoundedImageView.
        view = Utils.findRequiredView(source, R.id.user_image, "field 'user_image' and method 'onClick'");
        target.user_image = Utils.castView(view, R.id.user_image, "field 'user_image'", RoundedImageView.class);
        view7f090304 = view;
        // The debouncing listener suppresses rapid repeated clicks before forwarding to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards the clicked view unchanged. onClick then tells the
                // entries apart by id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_notlogin, "field 'pcn_notlogin' and method 'onClick'");
        target.pcn_notlogin = Utils.castView(view, R.id.pcn_notlogin, "field 'pcn_notlogin'", TextView.class);
        view7f0901e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_layout, "field 'user_info_layout' and method 'onClick'");
        // Assigned without a cast because the field is declared as a plain View.
        target.user_info_layout = view;
        view7f090305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views have no click handling, so lookup and cast happen in one call and no
        // reference is kept for unbind.
        target.pcn_user_name = Utils.findRequiredViewAsType(source, R.id.pcn_user_name, "field 'pcn_user_name'", TextView.class);
        target.user_type = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'user_type'", TextView.class);
        target.user_id = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'user_id'", TextView.class);
        target.like_count = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'like_count'", TextView.class);
        target.member_point = Utils.findRequiredViewAsType(source, R.id.member_point, "field 'member_point'", TextView.class);
        target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
        target.pay_btn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'pay_btn'", TextView.class);

        // From here on the ids have only a click handler. The description string names just the
        // method, and no fragment field is set.
        view = Utils.findRequiredView(source, R.id.setting_img, "method 'onClick'");
        view7f09026e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.member_scan_layout, "method 'onClick'");
        view7f09017a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_all_order, "method 'onClick'");
        view7f0901e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pre_pay_order, "method 'onClick'");
        view7f0901f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pre_receive_order, "method 'onClick'");
        view7f0901f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_comment, "method 'onClick'");
        view7f090180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.return_order, "method 'onClick'");
        view7f09022f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.like_layout, "method 'onClick'");
        view7f090157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.point_layout, "method 'onClick'");
        view7f0901f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_layout, "method 'onClick'");
        view7f0900c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_history, "method 'onClick'");
        view7f09030a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_manager, "method 'onClick'");
        view7f090051 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This is the last of the sixteen listeners, wired the same way as the rest.
        view = Utils.findRequiredView(source, R.id.mine_service, "method 'onClick'");
        view7f090181 = view;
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
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other cleanup, so a repeated call fails at the check above.
        this.target = null;

        // Dropping the view fields means the fragment holds no views once bindings are cleared.
        target.user_image = null;
        target.pcn_notlogin = null;
        target.user_info_layout = null;
        target.pcn_user_name = null;
        target.user_type = null;
        target.user_id = null;
        target.like_count = null;
        target.member_point = null;
        target.coupon = null;
        target.pay_btn = null;

        // Each anonymous listener captures the final target parameter. Removing the listener
        // therefore breaks the reference from the view back to the fragment before the field is
        // dropped.
        view7f090304.setOnClickListener(null);
        view7f090304 = null;
        view7f0901e1.setOnClickListener(null);
        view7f0901e1 = null;
        view7f090305.setOnClickListener(null);
        view7f090305 = null;
        view7f09026e.setOnClickListener(null);
        view7f09026e = null;
        view7f09017a.setOnClickListener(null);
        view7f09017a = null;
        view7f0901e0.setOnClickListener(null);
        view7f0901e0 = null;
        view7f0901f7.setOnClickListener(null);
        view7f0901f7 = null;
        view7f0901f8.setOnClickListener(null);
        view7f0901f8 = null;
        view7f090180.setOnClickListener(null);
        view7f090180 = null;
        view7f09022f.setOnClickListener(null);
        view7f09022f = null;
        view7f090157.setOnClickListener(null);
        view7f090157 = null;
        view7f0901f4.setOnClickListener(null);
        view7f0901f4 = null;
        view7f0900c3.setOnClickListener(null);
        view7f0900c3 = null;
        view7f09030a.setOnClickListener(null);
        view7f09030a = null;
        view7f090051.setOnClickListener(null);
        view7f090051 = null;
        view7f090181.setOnClickListener(null);
        view7f090181 = null;
    }
}
