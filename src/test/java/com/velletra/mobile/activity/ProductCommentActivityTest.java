/*
 * Checks that the comment list fills for product 5001, and that the photo viewer's counter is
 * one-based. viewerAt builds ProductPhotoDetailActivity with three image URLs and a starting
 * index. Each viewer test reads the count label right after setup.
 */
package com.velletra.mobile.activity;

import static com.velletra.mobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.velletra.mobile.TestSupport;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The product's comments and the photo viewer, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductCommentActivityTest {

    @Test
    public void commentsListShowsProductComments() {
        // Only the comment test starts the server; the viewer tests pass their images in the
        // intent.
        TestSupport.startServer();
        Intent intent = new Intent().putExtra("id", 5001);
        ProductCommentActivity a = Robolectric.buildActivity(ProductCommentActivity.class, intent).setup().get();
        // The first label (质量好) is chosen: both comments of product 5001 carry it.
        waitFor(() -> a.productCommentListAdapter.getItemCount() == 2);
        // With two comments loaded, the empty-state layout stays hidden.
        assertEquals(View.GONE, a.rl_empty.getVisibility());
    }

    /** The photo viewer over three photos, opened at index. */
    private static ProductPhotoDetailActivity viewerAt(int index) {
        // Three photos, so the counter's denominator is 3 in both viewer tests.
        ArrayList<String> images = new ArrayList<>(Arrays.asList("http://a/1.png", "http://a/2.png", "http://a/3.png"));
        Intent intent = new Intent().putExtra("images", images).putExtra("index", index);
        return Robolectric.buildActivity(ProductPhotoDetailActivity.class, intent).setup().get();
    }

    @Test
    public void photoViewerCountsFromTheTappedPhoto() {
        ProductPhotoDetailActivity a = viewerAt(1);
        // Index 1 is the second photo, shown as 2/3: the counter adds one to the zero-based index.
        assertEquals("2/3", a.count.getText().toString());
    }

    @Test
    public void photoViewerCountsTheFirstPhoto() {
        ProductPhotoDetailActivity a = viewerAt(0);
        // Index 0 checks the lower edge: 0 + 1 gives 1/3.
        assertEquals("1/3", a.count.getText().toString());
    }
}
