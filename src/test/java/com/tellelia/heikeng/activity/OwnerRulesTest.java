/*
 * Robolectric tests of the pond owner screens, each run against a fresh server from
 * Jobs.startServer with the owner signed in. Each test opens a screen through OwnerJobsTest's
 * start helper, drives it with taps, menu picks and typed text, and waits with Jobs.await for
 * asynchronous loads. It then checks the latest toast, the screen's view model or rows read back
 * through Peek. Checks that read the server run only after an await, because the screens send
 * their requests off the test thread.
 */
package com.tellelia.heikeng.activity;

import static com.tellelia.heikeng.activity.OwnerJobsTest.clickText;
import static com.tellelia.heikeng.activity.OwnerJobsTest.menu;
import static com.tellelia.heikeng.activity.OwnerJobsTest.pickTimes;
import static com.tellelia.heikeng.activity.OwnerJobsTest.popup;
import static com.tellelia.heikeng.activity.OwnerJobsTest.start;
import static com.tellelia.heikeng.activity.OwnerJobsTest.tap;
import static com.tellelia.heikeng.activity.OwnerJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellelia.heikeng.Jobs;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.stubserver.Peek;
import com.tellelia.heikeng.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The rules and error paths the pond owner jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class OwnerRulesTest {
    /**
     * A new server per test, so rows one test adds or deletes never reach another.
     */
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Jobs.startServer();
        // Every test starts as the owner; the upload test later signs in the angler account.
        Jobs.signIn(server, Jobs.OWNER);
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp so the next test starts its own.
        server.stop();
    }

    /** The seat range dialog: an empty start number and a start above the end are refused; no end adds one seat. */
    @Test
    public void seatRangeDialogChecksItsNumbers() throws Exception {
        AddPositionActivity a = start(AddPositionActivity.class, "k_id", "1");
        // The add button needs the seat adapter, so the test waits for the seat list to load
        // first.
        Jobs.await(() -> a.getVm().getAdapter() != null);
        // This tap finds the button by its text under the decor view, unlike the imported tap,
        // which takes a view.
        OwnerManageJobsTest.tap(a.getWindow().getDecorView(), "添加");
        View dialog = popup();
        ((TextView) dialog.findViewById(R.id.et_one)).setText("");
        tap(dialog.findViewById(R.id.but_add));
        assertEquals("请输入钓位的开始编号", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.et_one)).setText("9");
        ((TextView) dialog.findViewById(R.id.et_two)).setText("5");
        tap(dialog.findViewById(R.id.but_add));
        assertEquals("钓位的开始编号不能大于结束编号", ShadowToast.getTextOfLatestToast());
        // Both refused attempts leave the seeded 20 seats unchanged.
        assertEquals(20, a.getVm().getAdapter().getData().size());
        ((TextView) dialog.findViewById(R.id.et_two)).setText("");
        // With start 9 and no end, one seat is added: 20 + 1 = 21, as the subtitle shows.
        tap(dialog.findViewById(R.id.but_add));
        assertEquals("钓位分配(21个）", a.getBinding().subtitleText.getText().toString());
    }

    /** The seat rule screen needs a mode before it returns (an activity saved without one opens it with none). */
    @Test
    public void seatRuleNeedsAMode() throws Exception {
        // An empty k_id and an empty list open the screen as for an activity saved without a mode.
        FinishPositionActivity a = start(FinishPositionActivity.class, "k_id", "", "fid", "1", "list", "[]");
        Jobs.await(() -> a.getVm().getAdapter() != null && a.getVm().getAdapter().getData().size() > 0);
        OwnerManageJobsTest.tap(a.getWindow().getDecorView(), "保存");
        assertEquals("请选择方式", ShadowToast.getTextOfLatestToast());
        // The screen stays open, so no result goes back to the caller.
        assertFalse(a.isFinishing());
    }

    /** Delete is refused while the activity is live, and allowed once it is cancelled. */
    @Test
    public void activityIsDeletedOnlyAfterCancel() throws Exception {
        ActiveListActivity a = start(ActiveListActivity.class);
        Jobs.await(() -> texts(a.getWindow().getDecorView()).contains("周末鲤鱼放鱼赛"));
        // While the activity is live, delete only shows a toast and sends no change to the server.
        menu(a, "删除活动");
        assertEquals("活动未取消，不能删除", ShadowToast.getTextOfLatestToast());
        menu(a, "取消活动");
        tap(popup().findViewById(R.id.tv_sure));
        // Cancelling is confirmed once the server's state field for the activity reads "9".
        Jobs.await(() -> "9".equals(Peek.activity(server, "周末鲤鱼放鱼赛", "state")));
        // The screen stays open after the cancel and shows its own toast.
        Jobs.await(() -> false == a.isFinishing() && "活动已取消".equals(ShadowToast.getTextOfLatestToast()));
        menu(a, "删除活动");
        tap(popup().findViewById(R.id.tv_sure));
        // After the second confirm, the test waits until the activity row is gone from the server.
        Jobs.await(() -> Peek.activity(server, "周末鲤鱼放鱼赛", "k_id") == null);
        assertNull(Peek.activity(server, "周末鲤鱼放鱼赛", "k_id"));
    }

    /** Offline sign-up needs a name; with name and mobile the stand-in holds the participant and the row counts them. */
    @Test
    public void offlineSignUpNeedsAName() throws Exception {
        ActiveListActivity a = start(ActiveListActivity.class);
        Jobs.await(() -> texts(a.getWindow().getDecorView()).contains("周末鲤鱼放鱼赛"));
        menu(a, "线下报名登记");
        View form = popup();
        ((TextView) form.findViewById(R.id.et_phone)).setText("13700000001");
        tap(form.findViewById(R.id.but_submit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_name)).setText("张三");
        tap(form.findViewById(R.id.but_submit));
        // The order row is looked up by the typed name, and exactly one must exist.
        Jobs.await(() -> Peek.count(server, "order", "name", "张三") == 1);
        assertEquals(1, Peek.count(server, "order", "act_id", "1"));
        // The list reloads after sign-up, so the first row's count goes from the seed to "1".
        Jobs.await(() -> "1".equals(a.adapter().getItem(0).getBaoming_num()));
        assertEquals("1", a.adapter().getItem(0).getBaoming_num());
    }

    /** The menu's again and edit open the publish screen with again "1" and "0"; send red packet opens its screen. */
    @Test
    public void activityMenuOpensTheScreens() throws Exception {
        ActiveListActivity a = start(ActiveListActivity.class);
        Jobs.await(() -> texts(a.getWindow().getDecorView()).contains("周末鲤鱼放鱼赛"));
        menu(a, "再来一次");
        // The menu starts the publish screen and does not finish this list, so each intent is read
        // in turn.
        android.content.Intent again = Jobs.nextStarted(LaunchEventActivity.class);
        assertEquals("1", again.getStringExtra("k_id"));
        assertEquals("1", again.getStringExtra("again"));
        menu(a, "编辑");
        assertEquals("0", Jobs.nextStarted(LaunchEventActivity.class).getStringExtra("again"));
        menu(a, "发红包");
        // The red packet screen gets the activity's seat count, the same 20 the seat tests see.
        assertEquals("20", Jobs.nextStarted(HandRedActivity.class).getStringExtra("seat_num"));
    }

    /** Editing (again "0") loads the activity into the form; publishing saves its seats, then the new price. */
    @Test
    public void editActivitySavesTheChange() throws Exception {
        LaunchEventActivity a = start(LaunchEventActivity.class, "k_id", "1", "again", "0");
        // Publishing needs both the loaded fields and the seat list; a price of "200" shows the
        // form is filled.
        Jobs.await(() -> "200".equals(Jobs.text(a, R.id.et_price)) && a.getVm().getSeatList().getValue() != null);
        assertEquals("周末鲤鱼放鱼赛", Jobs.text(a, R.id.et_name));
        Jobs.type(a, R.id.et_price, "180");
        Jobs.click(a, R.id.but_release);
        Jobs.await(a::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast(), a.isFinishing());
        assertEquals("180", Peek.activity(server, "周末鲤鱼放鱼赛", "price"));
        // All 20 seats are saved again for activity 1 along with the new price of 180.
        assertEquals(20, Peek.count(server, "actseat", "act_id", "1"));
    }

    /** Repeating (again "1") copies the activity without its times and publishes it as a new one. */
    @Test
    public void repeatActivityPublishesACopy() throws Exception {
        LaunchEventActivity a = start(LaunchEventActivity.class, "k_id", "1", "again", "1");
        // This toast marks the end of copying the activity into the form.
        Jobs.await(() -> "信息已填好，点击立即发布就可以发布了".equals(ShadowToast.getTextOfLatestToast()));
        Jobs.click(a, R.id.but_release);
        // Times are not copied, so the first release is refused until times are picked.
        assertEquals("请选择活动时间", ShadowToast.getTextOfLatestToast());
        pickTimes(a);
        Jobs.click(a, R.id.but_release);
        Jobs.await(a::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast(), a.isFinishing());
        // The original row and the new copy share the name, giving 2.
        assertEquals(2, Peek.count(server, "activity", "name", "周末鲤鱼放鱼赛"));
    }

    /** The stand-in refuses to delete a pond with a live activity; the screen shows why and stays. */
    @Test
    public void pondWithLiveActivityIsNotDeleted() throws Exception {
        PondOwnerActivity a = start(PondOwnerActivity.class);
        Jobs.await(() -> texts(a.getBinding().getRoot()).contains("大海黑坑钓场"));
        // The title bar's right button asks to delete the pond; the confirm dialog sends the
        // request.
        tap(a.titleBar().getTvRight());
        tap(popup().findViewById(R.id.tv_sure));
        Jobs.await(() -> "钓场还有进行中的活动，无法删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("钓场还有进行中的活动，无法删除", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The pond row still has its name, so the server kept it.
        assertEquals("大海黑坑钓场", Peek.pond(server, Jobs.OWNER, "name"));
    }

    /** A picked image that can't be read fails its upload: its own tile stays not uploaded and the screen goes on. */
    @Test
    public void failedUploadIsReportedForItsTile() throws Exception {
        // Signs in the angler account before this screen opens.
        Jobs.signIn(server, Jobs.ANGLER);
        MyOwnerActivity a = start(MyOwnerActivity.class);
        Jobs.await(() -> a.getVm().getTypeLive().getValue() != null);
        tap(a.getBinding().llChoseImg);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "照片");
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The returned URI points at a path with no file, so reading it fails before any upload.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("/sdcard/DCIM/gone.png")));
        Jobs.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片上传失败"));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("图片上传失败"));
        // The failed image still keeps its tile in the list, with upload 0 rather than 1.
        assertEquals(1, a.getVm().getPictures().size());
        assertEquals(0, a.getVm().getPictures().get(0).getUpload());
        assertFalse(a.isFinishing());
    }

    /** Names typed into match rounds reach their own rounds, also when the round list has scrolled in between. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void matchRoundNamesFollowTheirRounds() throws Exception {
        MatchEventActivity a = start(MatchEventActivity.class);
        Jobs.await(() -> a.getVm().getFishSeats().getValue() != null);
        // Release needs an uploaded picture, so the test waits until the one picture has upload 1.
        OwnerJobsTest.pickImage(a, a.getBinding().llChoseImg, () -> a.getVm().getPictures().size() == 1 && a.getVm().getPictures().get(0).getUpload() == 1);
        // All EditText views in the layout are collected in order; the first two take the name and
        // the amount.
        List<View> inputs = OwnerJobsTest.all(a.getBinding().getRoot(), EditText.class, new ArrayList<>());
        ((EditText) inputs.get(0)).setText("三场对抗赛");
        ((EditText) inputs.get(1)).setText("600");
        pickTimes(a);
        // Two taps add two rounds to the first, giving three, and the middle one keeps its default
        // name.
        Jobs.click(a, R.id.img_add);
        Jobs.click(a, R.id.img_add);
        RecyclerView rounds = a.getBinding().rvPlayers;
        ((EditText) rounds.getChildAt(0).findViewById(R.id.et_goods_name)).setText("预赛");
        rounds.scrollBy(0, 10000); // the first round leaves the screen, the last one shows
        // Idling the main looper runs the scroll's layout, so rows leave the screen before the
        // last one is edited.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) rounds.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.et_goods_name)).setText("决赛");
        Jobs.click(a, R.id.but_release);
        Jobs.await(a::isFinishing);
        List<String> names = new ArrayList<>();
        // Rows are read by k_id 1 up to the row count, so they must be numbered from 1 with no
        // gaps.
        for (int i = 1; i <= Peek.count(server, "con"); i++) names.add(Peek.row(server, "con", "k_id", String.valueOf(i), "name"));
        // Each name is kept by its own round even though its row left the screen.
        assertEquals(List.of("预赛", "第2场", "决赛"), names);
    }
}
