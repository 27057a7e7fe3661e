/*
 * Shows DeliverySelectDialog, turns its wheel to the second row and presses complete. It checks
 * that the listener receives that row's delivery code and that the dialog closes. It also checks
 * the text a LoadingDialog shows when built with null as its second argument.
 */
package com.velletra.mobile.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.velletra.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelDialogsTest {
    private int selected;

    @Test
    public void deliveryWheelReportsTheCodeOfItsRow() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        DeliverySelectDialog dialog = new DeliverySelectDialog(activity, new DeliverySelectDialog.onSelectListener() {
            @Override
            public void onSelect(int deliver_id) {
                selected = deliver_id;
            }
        });
        dialog.show();
        // Row index 1 is reported as code 2, so the listener receives a code that differs from the
        // row index.
        dialog.deliver_list.setCurrentItem(1);
        dialog.mDialog.findViewById(R.id.btn_complete).performClick();
        assertEquals(2, selected);
        assertEquals(false, dialog.mDialog.isShowing());

        // Built with null as its second argument, the loading dialog's first text view still shows
        // its built-in text.
        LoadingDialog loading = new LoadingDialog(activity, null);
        assertEquals("数据加载中", loading.loadingDialogFlOne.getText().toString());
    }
}
