/*
 * Checks that the order list's status tabs move orders between them as the orders are cancelled or
 * received. Orders are created through OrderTestSupport, and the activity is opened on tab index
 * 1. tab finds a tab's fragment by its status argument and lays out its RecyclerView so view
 * holders exist; rows counts its adapter items. After each click the test polls the order JSON and
 * the tab counts with waitFor.
 */
package com.velletra.mobile.activity;

import static com.velletra.mobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.velletra.mobile.OrderTestSupport;
import com.velletra.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    /** The list of the tab with this status, laid out so its rows exist. */
    static RecyclerView tab(OrderListActivity a, int status) {
        // Walks every fragment the manager holds; each must carry arguments with a status int, or
        // getArguments() returning null throws here.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("status") == status) {
                RecyclerView rv = ((PullToRefreshRecyclerView) f.getView().findViewById(R.id.pull_refresh_list)).getRefreshableView();
                // Without an exact measure and layout the RecyclerView creates no children, and
                // findViewHolderForAdapterPosition would return null; 1080 by 4000 pixels leaves
                // room for several rows.
                rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 1080, 4000);
                return rv;
            }
        }
        // Reached only when no fragment has that status, failing the test with the status in the
        // message.
        throw new AssertionError("no tab " + status);
    }

    static int rows(OrderListActivity a, int status) {
        return tab(a, status).getAdapter().getItemCount();
    }

    @Test
    public void cancelledAndReceivedOrdersMoveBetweenStatusTabs() throws Exception {
        OrderTestSupport.signIn();
        JsonObject unpaid = OrderTestSupport.checkout(5001);
        JsonObject shipped = OrderTestSupport.shipped(5001);
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class, new Intent().putExtra("index", 1)).setup().get();
        // Starting state: tab 0 shows both orders, tab 1 the unpaid one, tab 3 the shipped one,
        // and tab 4 none.
        waitFor(() -> rows(a, 0) == 2 && rows(a, 1) == 1 && rows(a, 3) == 1 && rows(a, 4) == 0);

        tab(a, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cancel_btn).performClick();
        // The cancel button opens a confirmation dialog, and its right button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        waitFor(() -> unpaid.get("order_status").getAsInt() == 5 && rows(a, 1) == 0);
        waitFor(() -> rows(a, 0) == 2); // reloaded once, not appended twice

        tab(a, 3).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.confirm_receipt_btn).performClick();
        // Confirming receipt sets status 4 and moves the order from tab 3 to tab 4, while tab 0
        // still counts both orders.
        waitFor(() -> shipped.get("order_status").getAsInt() == 4 && rows(a, 3) == 0 && rows(a, 4) == 1);
        assertEquals(2, rows(a, 0));
    }
}
