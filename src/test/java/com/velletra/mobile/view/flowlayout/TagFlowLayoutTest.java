/*
 * Feeds TagFlowLayout six 90px-wide tags in a 200px width with maxLine set to 2. It then checks
 * the wrapping, that the height stops after two lines, that tags past the limit get zero width,
 * how clicks are reported, and that resetting the adapter data rebuilds the children.
 */
package com.velletra.mobile.view.flowlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagFlowLayoutTest {
    /**
     * The value -1 marks that no click has reached the listener yet.
     */
    private int clicked = -1;
    private FlowLayout clickedParent;

    @Test
    public void tagsWrapStopAtMaxLineAndReportClicks() {
        final Activity activity = Robolectric.setupActivity(Activity.class);
        final TagFlowLayout flow = new TagFlowLayout(activity, null);
        TagAdapter<String> adapter = new TagAdapter<String>() {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(activity);
                tv.setWidth(90);
                tv.setHeight(30);
                tv.setText(s);
                return tv;
            }
        };
        flow.setAdapter(adapter);
        // The data is supplied after setAdapter, so it is resetData that fills the layout with its
        // six children.
        adapter.resetData(Arrays.asList("a", "b", "c", "d", "e", "f"));
        flow.setMaxLine(2);
        flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                clicked = position;
                clickedParent = parent;
                return false;
            }
        });
        activity.setContentView(flow);
        // The height is left unspecified, so the measured height comes only from the lines the
        // layout keeps.
        flow.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 200, flow.getMeasuredHeight());

        // Two 90px tags per 200px line, so "e" and "f" are on the hidden third line
        assertEquals(6, flow.getChildCount());
        // Tags c and d share the second line, so their tops match.
        assertEquals(flow.getChildAt(2).getTop(), flow.getChildAt(3).getTop());
        // d's bottom equals the measured height, so the view is exactly two lines tall and the
        // third line adds nothing.
        assertEquals(flow.getChildAt(3).getBottom(), flow.getMeasuredHeight());
        // Tag e is still a child, but it is laid out with zero width.
        assertEquals(0, flow.getChildAt(4).getWidth());

        // Clicking a child reports its adapter position, 3, and passes the layout itself as the
        // parent.
        flow.getChildAt(3).performClick();
        assertEquals(3, clicked);
        assertSame(flow, clickedParent);

        // Resetting to a single item replaces all six children with one child that shows x.
        adapter.resetData(Arrays.asList("x"));
        assertEquals("x", ((TextView) flow.getChildAt(0)).getText().toString());
        assertEquals(1, flow.getChildCount());
    }
}
