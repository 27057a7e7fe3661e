/*
 * Drags a five-item WheelView that shows three rows, each drag sent as down, move and up. It
 * checks that the current item settles on the nearest row and clamps at both ends. It also checks
 * that one change is reported per drag that moves the item, none for a drag too small to move it,
 * and that setCurrentItem clamps as well.
 */
package com.velletra.mobile.view.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.velletra.mobile.view.widget.adapters.AbstractWheelTextAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelViewTest {
    private final List<String> changes = new ArrayList<>();
    private WheelView wheel;

    /**
     * rows is measured in row heights, taken from the first laid-out child; a positive value moves
     * the finger up, which advances the item.
     */
    private void drag(float rows) {
        int rowHeight = wheel.getChildAt(0).getHeight();
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 1000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, 1000 - rows * rowHeight, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 1000 - rows * rowHeight, 0));
    }

    @Test
    public void dragReportsChangesAndStopsAtTheEnds() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        wheel = new WheelView(activity, null);
        wheel.setVisibleItems(3);
        wheel.setViewAdapter(new AbstractWheelTextAdapter(activity) {
            @Override
            public int getItemsCount() {
                return 5;
            }

            @Override
            protected CharSequence getItemText(int index) {
                return "item" + index;
            }
        });
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldValue, int newValue) {
                changes.add(oldValue + ">" + newValue);
            }
        });
        activity.setContentView(wheel);
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, 300, wheel.getMeasuredHeight());

        // A drag of 2.2 rows settles on item 2, dropping the fraction.
        drag(2.2f);
        assertEquals(2, wheel.getCurrentItem());
        // A drag of 10 rows from item 2 stops at the last item, 4, and reports a single change.
        drag(10);
        assertEquals(4, wheel.getCurrentItem());
        // A drag of 0.2 rows leaves item 4 and records no change; the next drag of -10 rows
        // returns to item 0 as one change, 4>0.
        drag(0.2f);
        drag(-10);
        assertEquals(0, wheel.getCurrentItem());
        assertEquals(Arrays.asList("0>2", "2>4", "4>0"), changes);
        assertEquals("item1", ((android.widget.TextView) wheel.getChildAt(2)).getText().toString());

        // Index 9 is past the end, so it is clamped to 4 and reported as the change 0>4.
        wheel.setCurrentItem(9);
        assertEquals(4, wheel.getCurrentItem());
        assertEquals("0>4", changes.get(3));
    }
}
