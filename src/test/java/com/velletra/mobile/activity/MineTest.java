package com.velletra.mobile.activity;

import static com.velletra.mobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velletra.mobile.R;
import com.velletra.mobile.TestSupport;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.framents.StoreLikeFragment;
import com.velletra.mobile.model.UserInfoResult;
import com.velletra.stub.Db;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <A extends android.app.Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Before
    public void signIn() {
        TestSupport.signIn();
        DataCenter.userInfo = new UserInfoResult.UserInfo();
        DataCenter.userInfo.user_id = "10001";
    }

    @After
    public void close() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    private static JsonObject coupon(int id) {
        return Db.find("user_coupons", "id", String.valueOf(id));
    }

    /** The rows a RecyclerView shows, once it has some. */
    private static int rows(View list) {
        RecyclerView rv = (RecyclerView) list;
        return rv.getVisibility() == View.VISIBLE && rv.getAdapter() != null ? rv.getAdapter().getItemCount() : 0;
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void profileChangesAreSaved() {
        UserInfoActivity info = open(UserInfoActivity.class, null);
        waitFor(() -> "微信用户".equals(info.name_tv.getText().toString()));
        assertEquals("男", info.sex_tv.getText().toString());
        info.name_tv.setText("小明");
        info.findViewById(R.id.save).performClick();
        waitFor(info::isFinishing);
        assertEquals("小明", Db.find("users", "user_id", "10001").get("name").getAsString());
        assertEquals("广东省", Db.find("users", "user_id", "10001").get("province").getAsString());
    }

    @Test
    public void couponDetailShowsItsQrAndPollsUntilClosed() {
        MineCouponDetailActivity detail = open(MineCouponDetailActivity.class,
                intent(MineCouponDetailActivity.class).putExtra("id", 9001).putExtra("status", 1));
        waitFor(() -> "满100减10".equals(detail.name.getText().toString()));
        assertEquals(View.VISIBLE, detail.qrcode.getVisibility());
        assertEquals(300, ((BitmapDrawable) detail.qrcode.getDrawable()).getBitmap().getWidth());
        assertEquals(View.GONE, detail.status_btn.getVisibility());
        // verified at the counter: the next poll shows the verified mark
        coupon(9001).addProperty("status", 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> detail.status_btn.getVisibility() == View.VISIBLE);
    }

    @Test
    public void refundMovesAPurchaseToRefunded() {
        CouponBuyListActivity buys = open(CouponBuyListActivity.class, null);
        List<Fragment> tabs = buys.getSupportFragmentManager().getFragments();
        View bought = tabs.get(0).getView().findViewById(R.id.recyclerView);
        View refunded = tabs.get(1).getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(bought) == 1 && rows(refunded) == 1);
        RecyclerView list = (RecyclerView) bought;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(buys).getNextStartedActivity();
        assertEquals(9002, next.getIntExtra("id", 0));
        MineCouponDetailActivity detail = open(MineCouponDetailActivity.class, next);
        waitFor(() -> "20元代金券".equals(detail.name.getText().toString()));
        assertEquals(View.VISIBLE, detail.return_btn.getVisibility());
        detail.return_btn.performClick();
        waitFor(() -> detail.return_btn.getVisibility() == View.GONE);
        assertEquals(1, coupon(9002).get("refunded").getAsInt());
        CouponBuyListActivity again = open(CouponBuyListActivity.class, null);
        View refundedNow = again.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(refundedNow) == 2);
    }

    @Test
    public void pointsListByType() {
        MinePointActivity points = open(MinePointActivity.class, intent(MinePointActivity.class).putExtra("point", "100"));
        assertEquals("100", points.point_tv.getText().toString());
        View all = points.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        View income = points.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(all) == 2 && rows(income) == 1);
        RecyclerView list = (RecyclerView) income;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("+120", ((TextView) list.getChildAt(0).findViewById(R.id.amount)).getText().toString());
    }

    @Test
    public void removingALikeRemovesIt() {
        FragmentActivity host = open(FragmentActivity.class, null);
        StoreLikeFragment likes = new StoreLikeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, likes).commitNow();
        View list = likes.getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        ((RecyclerView) list).getChildAt(0).findViewById(R.id.delete_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.right_btn).performClick();
        waitFor(() -> likes.getView().findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertTrue(Db.list("likes").toString().indexOf("\"201\"") < 0);
    }

    @Test
    public void myCommentsListWhatIWrote() {
        MineCommentListActivity comments = open(MineCommentListActivity.class, null);
        RecyclerView list = comments.refreshRecyclerView.getRefreshableView();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("一般般，笔帽有点松。", ((TextView) list.getChildAt(0).findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void versionCheckWithoutANewerVersionShowsTheNotice() {
        SettingActivity settings = open(SettingActivity.class, null);
        settings.findViewById(R.id.version_check).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.content_tv);
        assertNotNull(message);
        assertEquals("当前已是最新版本", message.getText().toString());
    }
}
