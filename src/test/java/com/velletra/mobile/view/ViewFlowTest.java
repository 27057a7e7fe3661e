/*
 * Drives ViewFlow with a three-page adapter in a 300×100 layout, using hand-made swipes and its
 * auto-flow timer, and records each onSwitched call as "position:text". Short or
 * backward-from-first swipes must not switch, and a half-width swipe moves one page. The timer
 * moves one page per idle and adds nothing once the last page is showing, and a later swipe back
 * still reports the earlier page.
 */
package com.velletra.mobile.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewFlowTest {
    /**
     * Each switch is stored as its position and page text, in order, so the assertions check both
     * which page was reported and how many times.
     */
    private final List<String> switches = new ArrayList<>();
    private ViewFlow flow;

    /**
     * Sends one whole horizontal drag of dx pixels starting from the middle of the view; a
     * negative dx moves toward the next page.
     */
    private void swipe(float dx) {
        flow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 50, 0));
        flow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150 + dx, 50, 0));
        flow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150 + dx, 50, 0));
    }

    @Test
    public void swipesAndTheTimerReportSwitches() {
        final Activity activity = Robolectric.setupActivity(Activity.class);
        flow = new ViewFlow(activity, null);
        flow.setAdapter(new BaseAdapter() {
            public int getCount() {
                return 3;
            }

            public Object getItem(int position) {
                return position;
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                TextView page = convertView == null ? new TextView(activity) : (TextView) convertView;
                page.setText("page" + position);
                return page;
            }
        });
        flow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
            @Override
            public void onSwitched(View view, int position) {
                switches.add(position + ":" + ((TextView) view).getText());
            }
        });
        flow.setmSideBuffer(1);
        activity.setContentView(flow);
        // Measures and lays out by hand at a fixed 300 by 100, so the swipe distances relate to a
        // known page width.
        flow.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        flow.layout(0, 0, 300, 100);

        // Neither a 40px drag toward the next page nor a 100px pull back from the first page
        // produces a switch.
        swipe(-40);
        swipe(100);
        assertEquals(0, switches.size());
        // A 150px drag, half the width, moves to page 1 and reports it exactly once.
        swipe(-150);
        assertEquals(Arrays.asList("1:page1"), switches);

        // Idling the main looper for 4100 ms lets the timer fire and move to page 2; a second idle
        // of the same length, starting from the last page, adds no switch.
        flow.startAutoFlowTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals(Arrays.asList("1:page1", "2:page2"), switches);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals(2, switches.size());
        // A 150px drag the other way from page 2 reports page 1 again, so manual swipes still work
        // after the timer has run.
        swipe(150);
        assertEquals("1:page1", switches.get(2));
    }
}
