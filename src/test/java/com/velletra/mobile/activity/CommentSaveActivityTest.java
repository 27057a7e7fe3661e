/*
 * Covers writing a review for a finished order: picking photos, uploading and removing them, and
 * the comment row that gets saved. openReviewOfAFinishedOrder creates a shipped order through
 * OrderTestSupport, sets its status to 4 so the order detail shows its comment button, and follows
 * that button into CommentSaveActivity. pickPhoto answers the picker with a temporary PNG file.
 * The activity uploads that file and adds the returned URL to its list ahead of the trailing add
 * tile, so the list's size is the number of photos plus one.
 */
package com.velletra.mobile.activity;

import static com.velletra.mobile.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velletra.mobile.OrderTestSupport;
import com.velletra.mobile.R;
import com.velletra.stub.Db;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommentSaveActivityTest {

    /** Taps the add tile and answers the photo picker with one picture; returns its bytes. */
    static byte[] pickPhoto(Activity a, RecyclerView images) throws Exception {
        // The permissions are granted up front, so the tap below leads to a started picker
        // activity that getNextStartedActivity can read back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Exact measure specs give the grid a real size, so findViewHolderForAdapterPosition can
        // return a holder for the last tile.
        images.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        images.layout(0, 0, 1080, 600);
        // The last adapter position is the add tile.
        images.findViewHolderForAdapterPosition(images.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.image).performClick();
        // The first four bytes are the PNG signature and the rest are filler. The upload test
        // later compares only that signature.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 0, '\r', '\n', 1, 2, 3};
        File f = File.createTempFile("photo", ".png");
        Files.write(f.toPath(), png);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getPath());
        // Delivers RESULT_OK with the chosen paths under select_result to the activity's result
        // handling, in the form the picker returns them.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        return png;
    }

    /** Signs in, finishes a shipped order and opens its review screen from the order detail. */
    private static CommentSaveActivity openReviewOfAFinishedOrder() throws Exception {
        OrderTestSupport.signIn();
        JsonObject order = OrderTestSupport.shipped(5001);
        // Changes the status on the stored order before the detail screen loads it.
        order.addProperty("order_status", 4);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("order_id", order.get("id").getAsString())).setup().get();
        waitFor(() -> detail.comment_btn.getVisibility() == View.VISIBLE);
        detail.comment_btn.performClick();
        return Robolectric.buildActivity(CommentSaveActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    @Test
    public void reviewIsSavedWithItsUploadedPhoto() throws Exception {
        CommentSaveActivity a = openReviewOfAFinishedOrder();
        assertEquals("中性笔 12支装", a.item_name.getText().toString());

        byte[] png = pickPhoto(a, a.recyclerView);
        // A size of 2 means one uploaded URL plus the add tile.
        waitFor(() -> a.list.size() == 2);
        a.content.setText("好写");
        a.ratingbar.setRating(4);
        a.findViewById(R.id.save).performClick();
        waitFor(a::isFinishing);

        JsonObject comment = Db.list("comments").get(Db.list("comments").size() - 1).getAsJsonObject();
        assertEquals("好写", comment.get("content").getAsString());
        assertEquals(4, comment.get("score").getAsInt());
        String url = comment.getAsJsonArray("images").get(0).getAsString();
        // The URL saved with the comment is the one the activity got back from the upload.
        assertEquals(a.list.get(0), url);
        try (InputStream in = new URL(url).openStream()) { // the upload (re-encoded as PNG by FileParams) is served back
            byte[] back = new byte[4];
            // Only the signature bytes are compared, because re-encoding may change the rest of
            // the file.
            assertEquals(4, in.read(back));
            assertArrayEquals(new byte[]{png[0], png[1], png[2], png[3]}, back);
        }
    }

    @Test
    public void deletingAPhotoOfALaterUploadKeepsTheOthers() throws Exception {
        CommentSaveActivity a = openReviewOfAFinishedOrder();

        pickPhoto(a, a.recyclerView);
        waitFor(() -> a.list.size() == 2);
        // The second pick appends its URL, so the list grows to three entries.
        pickPhoto(a, a.recyclerView);
        waitFor(() -> a.list.size() == 3);
        String first = a.list.get(0);
        // A fresh layout creates holders for the new tile so position 1 can be found.
        a.recyclerView.layout(0, 0, 1080, 600);
        a.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.del).performClick();
        // Deleting the second photo shrinks the list right away, before anything is saved.
        assertEquals(2, a.list.size());
        a.content.setText("好写");
        a.findViewById(R.id.save).performClick();
        waitFor(a::isFinishing);

        JsonObject comment = Db.list("comments").get(Db.list("comments").size() - 1).getAsJsonObject();
        assertEquals(1, comment.getAsJsonArray("images").size());
        // Only the first upload's URL is sent with the comment.
        assertEquals(first, comment.getAsJsonArray("images").get(0).getAsString());
    }
}
