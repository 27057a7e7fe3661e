package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velletra.mobile.R;
import com.velletra.mobile.framents.CartFragment;

/**
 * The cart opened from a product page: hosts CartFragment with "isCartActivity" true, so the
 * fragment shows its back button and finishes this screen from it.
 */
public class CartActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, CartActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_cart;
    }

    @Override
    public void initData() {
        CartFragment cartFragment = new CartFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCartActivity", true);
        cartFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.cart_container, cartFragment).commit();
    }
}
