/*
 * Walks a return application through its life: applying for an exchange on a received order,
 * finding it in the application list, closing it from the detail screen and applying again. The
 * stored application row in Db is checked after each step. A second test opens the re-apply screen
 * directly from an OrderReturn object and deletes a picture. clickThenDialog idles the main looper
 * before and after each click, because clicks are debounced until queued work runs.
 */
package com.velletra.mobile.activity;

import static com.velletra.mobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velletra.mobile.OrderTestSupport;
import com.velletra.mobile.R;
import com.velletra.mobile.model.OrderReturnListResult;
import com.velletra.stub.Db;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReturnFlowTest {

    /** Clicks a view, then the button of the dialog it opened (ButterKnife's debouncing needs the looper idle between). */
    static void clickThenDialog(View v, int button) {
        // The first idle runs any pending re-enable from an earlier click; otherwise this click
        // could be dropped.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up only after idling, so a dialog shown through the looper is found
        // too.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applicationIsListedClosedAndAppliedAgain() throws Exception {
        OrderTestSupport.signIn();
        JsonObject order = OrderTestSupport.shipped(5001);
        // The shipped order is moved to status 4, with close_time set to the current milliseconds
        // as a string, so it counts as just received.
        order.addProperty("order_status", 4); // received just now: inside the after-sales window
        order.addProperty("close_time", String.valueOf(System.currentTimeMillis()));
        ReturnApplyActivity apply = Robolectric.buildActivity(ReturnApplyActivity.class,
                new Intent().putExtra("orderId", order.get("id").getAsString())).setup().get();
        waitFor(() -> apply.order_no.getText().toString().endsWith(order.get("order_code").getAsString()));
        // Confirming the type dialog as it opens selects the exchange type, which apply_type 1
        // records below.
        clickThenDialog(apply.return_type, R.id.btn_complete);
        assertEquals("已选择 换货", apply.return_type.getText().toString());
        apply.question_tv.setText("笔芯断了");
        apply.name.setText("老会员");
        apply.mobile.setText("13800000002");
        // pickPhoto adds one photo; together with the trailing add entry the list then holds 2.
        CommentSaveActivityTest.pickPhoto(apply, apply.question_recyclerView);
        waitFor(() -> apply.list.size() == 2);
        apply.findViewById(R.id.apply_btn).performClick();
        // The activity finishes after the submit, and only then is the stored row read.
        waitFor(apply::isFinishing);
        // a is the live row in Db, so the status changes made later through the detail and reset
        // screens show up in it.
        JsonObject a = Db.list("applys").get(0).getAsJsonObject();
        assertEquals(1, a.get("apply_type").getAsInt());

        ReturnListActivity list = Robolectric.buildActivity(ReturnListActivity.class).setup().get();
        // The first fragment holds the applied list.
        Fragment applied = list.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = applied.getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The list is laid out so that the row's view holder exists for the click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The intent the row click started is used to build the detail screen, because Robolectric
        // does not start activities by itself.
        ReturnDetailActivity detail = Robolectric.buildActivity(ReturnDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // the summary (close button) and the detail (question) come in two answers
        waitFor(() -> detail.close_btn.getVisibility() == View.VISIBLE
                && "笔芯断了".equals(detail.question_tv.getText().toString()));
        clickThenDialog(detail.close_btn, R.id.right_btn);
        // Closing sets status 9 and swaps the close button for the re-apply button.
        waitFor(() -> a.get("status").getAsInt() == 9 && detail.reset_btn.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.close_btn.getVisibility());

        detail.reset_btn.performClick();
        // The reset button's started intent is used to build the re-apply screen in the same way.
        ReturnResetApplyActivity reset = Robolectric.buildActivity(ReturnResetApplyActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor(() -> reset.return_type.getText().toString().isEmpty()); // a received order: the type is chosen again
        clickThenDialog(reset.return_type, R.id.btn_complete);
        reset.question_tv.setText("换一盒");
        reset.findViewById(R.id.apply_btn).performClick();
        waitFor(reset::isFinishing);
        // Re-applying reuses the same row: its status goes back to 1 and its description is
        // replaced.
        assertEquals(1, a.get("status").getAsInt());
        assertEquals("换一盒", a.get("apply_description").getAsString());
    }

    @Test
    public void deletingAPictureOfTheApplicationKeepsTheOthers() {
        OrderTestSupport.signIn();
        OrderReturnListResult.OrderReturn r = new OrderReturnListResult.OrderReturn();
        // Two picture URLs, so the image list holds both plus the add entry.
        r.apply_pics = new ArrayList<>(Arrays.asList("http://a/1.png", "http://a/2.png"));
        r.ext_items = new ArrayList<>();
        r.business_order_no = "1";
        ReturnResetApplyActivity reset = Robolectric.buildActivity(ReturnResetApplyActivity.class,
                new Intent().putExtra("returnDetailResult", r)).setup().get();
        RecyclerView images = reset.question_recyclerView;
        images.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        images.layout(0, 0, 1080, 600);
        // Deleting position 0 removes the first URL, leaving the second picture and the trailing
        // add entry.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del).performClick();
        assertEquals("[http://a/2.png, add]", reset.list.toString());
    }
}
