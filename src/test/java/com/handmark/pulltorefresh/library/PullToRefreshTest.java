/*
 * Drives a PullToRefreshRecyclerView with synthetic touch drags under Robolectric and checks when
 * the refresh listener fires and where the view ends up scrolled. setUp lays the view out at 480
 * by 800 and attaches a listener that records "down" or "up" in calls. Each test sets a mode,
 * drags, then compares calls and getScrollY.
 */
package com.handmark.pulltorefresh.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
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
public class PullToRefreshTest {
    private final List<String> calls = new ArrayList<>();
    private PullToRefreshRecyclerView view;

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        view = new PullToRefreshRecyclerView(activity, null);
        view.getRefreshableView().setLayoutManager(new LinearLayoutManager(activity));
        view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                calls.add("down");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                calls.add("up");
            }
        });
        activity.setContentView(view);
        // Explicit measure and layout give the view a real 480 by 800 size before any drag is
        // dispatched.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /**
     * Presses at y 400, moves 30 px toward the target (430 going down, 370 going up), then moves
     * to toY and lifts there; drag(750) sends 400, 430, 750, 750. The 300 ms idle lets posted
     * scroll work finish before anything is asserted.
     */
    private void drag(float toY) {
        float[][] steps = {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, toY > 400 ? 430 : 370},
                {MotionEvent.ACTION_MOVE, toY}, {MotionEvent.ACTION_UP, toY}};
        for (float[] step : steps) {
            // Every event uses x 100 and time 0; only the action and the y value change.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, (int) step[0], 100, step[1], 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void pullDownRefreshesOnceUntilComplete() {
        view.setMode(PullToRefreshBase.Mode.BOTH);
        // A 20 px pull, from 400 to 420, is too short: no refresh fires and the view springs back
        // to 0.
        drag(420);
        assertEquals(0, calls.size());
        assertEquals(0, view.getScrollY());

        drag(750);
        // The second pull arrives while the first refresh is still running, so calls still holds a
        // single "down" and the view stays scrolled above its top, with a negative scrollY.
        drag(750);
        assertEquals(Arrays.asList("down"), calls);
        assertEquals(true, view.getScrollY() < 0);

        // Ending the refresh scrolls the view back to 0, which lets the next pull fire again.
        view.onRefreshComplete();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, view.getScrollY());
        drag(750);
        assertEquals(Arrays.asList("down", "down"), calls);
    }

    @Test
    public void pullUpRefreshesOnlyInBoth() {
        view.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Dragging up from 400 to 50 in PULL_FROM_START mode does nothing; the same drag in BOTH
        // fires "up" and scrolls past the bottom, giving a positive scrollY.
        drag(50);
        assertEquals(0, calls.size());
        assertEquals(0, view.getScrollY());

        view.setMode(PullToRefreshBase.Mode.BOTH);
        drag(50);
        assertEquals(Arrays.asList("up"), calls);
        assertEquals(true, view.getScrollY() > 0);
    }
}
