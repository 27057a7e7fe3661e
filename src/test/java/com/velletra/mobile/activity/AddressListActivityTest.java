/*
 * Drives the address book from an empty list for user 10001 through creating an address, making it
 * the default and deleting it. Each step taps the real views, then uses waitFor to idle the main
 * looper until the screen or the Db rows reflect the server's answer. The list's controller is
 * kept so that a pause and resume can make the list reload after the create screen finishes.
 */
package com.velletra.mobile.activity;

import static com.velletra.mobile.CartTestSupport.all;
import static com.velletra.mobile.CartTestSupport.click;
import static com.velletra.mobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.velletra.mobile.CartTestSupport;
import com.velletra.mobile.R;
import com.velletra.stub.Db;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    @Test
    public void addMakeDefaultDelete() {
        CartTestSupport.start("10001");
        ActivityController<AddressListActivity> controller = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = controller.get();
        // The empty view is what tells the test that the first load has answered with no rows for
        // this user.
        waitFor(() -> list.empty_view.getVisibility() == View.VISIBLE);

        click(list.findViewById(R.id.create_btn));
        AddressCreateActivity create = Robolectric.buildActivity(AddressCreateActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        create.news_address_addressee_name.setText("张三");
        create.news_address_addressee_phone.setText("13912345678");
        create.news_address_addressee_detailed.setText("科技园1号");
        click(create.news_address_addressee_add);
        // Waits until the latest dialog carries btn_complete, so the tap below lands on the region
        // picker and not on an earlier dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_complete) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_complete));
        // The picker writes its choice back into the field that opened it, with the levels
        // separated by spaces; the saved row keeps the last level as its section.
        assertEquals("广东省 深圳市 南山区", create.news_address_addressee_add.getText().toString());
        click(create.findViewById(R.id.create_btn));
        waitFor(create::isFinishing);
        // The newest address is read as the last row. `saved` is the Db's own object, so the later
        // waits see changes the server makes to it.
        JsonObject saved = Db.list("addresses").get(Db.list("addresses").size() - 1).getAsJsonObject();
        assertEquals("南山区", saved.get("section").getAsString());

        // Pausing and resuming makes the list load again, which brings in the new row.
        controller.pause().resume();
        waitFor(() -> all(list.mRecyclerview, R.id.consignee_default).size() == 1);
        click(all(list.mRecyclerview, R.id.consignee_default).get(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_btn));
        // Saved, and the list reloaded after it (its loading dialog closed), before the next tap.
        waitFor(() -> saved.get("is_default").getAsBoolean() && !ShadowDialog.getLatestDialog().isShowing());

        waitFor(() -> all(list.mRecyclerview, R.id.delete_addess_iv).size() == 1);
        click(all(list.mRecyclerview, R.id.delete_addess_iv).get(0));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.right_btn));
        waitFor(() -> list.empty_view.getVisibility() == View.VISIBLE);
        // After the delete, the row is no longer among the stored addresses.
        assertEquals(false, Db.list("addresses").contains(saved));
    }
}
