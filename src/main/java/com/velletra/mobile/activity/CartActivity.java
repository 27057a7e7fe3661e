package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velletra.mobile.R;
import com.velletra.mobile.framents.CartFragment;

/**
 * 购物车页：CartFragment outside the tabs, with its back button shown.
 */
public class CartActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CartActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_cart;
    }

    @Override
    public void initData() {
        CartFragment fragment = new CartFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCartActivity", true);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.cart_container, fragment).commit();
    }
}
