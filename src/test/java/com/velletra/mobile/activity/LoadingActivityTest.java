/*
 * Checks the launch screen's consent dialog and where each answer leads. Agreeing stores a flag in
 * the "welriro_preference" preferences. After that, a later LoadingActivity shows no new dialog,
 * and a tap on next_page opens MainActivity instead of GuideActivity. Declining twice finishes the
 * screen without starting anything and without storing that flag. Robolectric's latest-dialog
 * record shows whether a new dialog appeared: assertSame means none did, and assertNotSame means
 * one did.
 */
package com.velletra.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.velletra.mobile.R;
import com.velletra.mobile.client.APP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void agreeOpensGuideFirstThenMain() {
        LoadingActivity first = Robolectric.setupActivity(LoadingActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertEquals("温馨提示", title(consent));
        click(consent, R.id.btn_right);
        // Advancing the main looper's clock by two seconds runs anything the agreement posted with
        // a delay, and that is what starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(GuideActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        LoadingActivity second = Robolectric.setupActivity(LoadingActivity.class);
        // No new dialog appears, because the agreement was remembered.
        assertSame(consent, ShadowDialog.getLatestDialog());
        second.findViewById(R.id.next_page).performClick();
        // A plain idle() runs only tasks that are already due, so this start does not depend on
        // the delay.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skipTappedTwiceOpensOneScreen() {
        LoadingActivity activity = Robolectric.setupActivity(LoadingActivity.class);
        click(ShadowDialog.getLatestDialog(), R.id.btn_right);
        // The second tap arrives before the looper runs, so it tests that a double tap starts only
        // one screen.
        activity.findViewById(R.id.next_page).performClick();
        activity.findViewById(R.id.next_page).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(GuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Only one start is queued; a second one would make this non-null.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void decliningTwiceFinishesAndSavesNothing() {
        LoadingActivity activity = Robolectric.setupActivity(LoadingActivity.class);
        click(ShadowDialog.getLatestDialog(), R.id.btn_left);
        Dialog again = ShadowDialog.getLatestDialog();
        // The second dialog has its own title, which tells it apart from the consent dialog.
        assertEquals("亲，再考虑一下？", title(again));
        click(again, R.id.btn_left);
        assertTrue(activity.isFinishing());
        // Three seconds is longer than the two-second jump above, so any delayed start would have
        // run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(activity).getNextStartedActivity());

        Robolectric.setupActivity(LoadingActivity.class);
        // A new dialog appears, because declining stored no agreement.
        assertNotSame(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void emptyConsentFlagShowsDialogAgain() {
        Robolectric.setupActivity(LoadingActivity.class);
        click(ShadowDialog.getLatestDialog(), R.id.btn_right);
        // App data cleared after agreeing: the flag is gone and the dialog returns.
        APP.getInstance().getSharedPreferences("welriro_preference", 0).edit().clear().commit();
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.setupActivity(LoadingActivity.class);
        // The dialog that returns is the consent dialog again, not the decline follow-up.
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertEquals("温馨提示", title(ShadowDialog.getLatestDialog()));
    }
}
