/*
 * Drives the pond owner's screens end to end under Robolectric against a stub backend. Each test
 * signs a role in, starts an activity, fills its views and taps through its dialogs and popups. It
 * then checks both the screen and the rows the backend stored, which are read back through Peek.
 * The static helpers walk view trees depth first, advance the main looper past a 600 ms window
 * before taps and idle it afterwards so posted work runs. Activities the app starts are caught as
 * intents, then either built by hand or answered with a result.
 */
package com.tellelia.heikeng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tellelia.heikeng.Jobs;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.stubserver.Peek;
import com.tellelia.heikeng.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The pond owner jobs I1-I7 and I17 through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OwnerJobsTest {
    /**
     * Backend for the current test, started anew in setUp and stopped in tearDown.
     */
    StubServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own started server, so rows written by one test are read back only
        // from that test's instance.
        server = Jobs.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Starts an activity with string extras given as key, value pairs, run through create, start
     * and resume by setup().
     */
    static <T extends Activity> T start(Class<T> cls, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        // The bound k + 1 < length drops an unpaired trailing key: with three extras only the
        // first pair is put, because at k = 2 the test 3 < 3 fails.
        for (int k = 0; k + 1 < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /**
     * Pre-order walk that adds v before its children, and children in index order, so get(0) is
     * the first match in tree order; returns the same list it was given.
     */
    static List<View> all(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), type, out);
        return out;
    }

    /**
     * Collects text from every TextView subclass, EditText and Button included, whether or not it
     * is visible.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        for (View t : all(v, TextView.class, new ArrayList<>())) out.add(((TextView) t).getText().toString());
        return out;
    }

    /** Clicks the clickable view holding a text view with this text. */
    static void clickText(View root, String text) {
        for (View t : all(root, TextView.class, new ArrayList<>())) {
            if (!((TextView) t).getText().toString().equals(text)) continue;
            View v = t;
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
            // No wait comes before this click, unlike tap; idling afterwards runs the work the
            // click posted to the main thread.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return;
        }
        // The failure lists every text in the tree so a mismatch in wording can be seen.
        throw new AssertionError("no " + text + " in " + texts(root));
    }

    /** Clicks after the click debounce of the app's views has passed. */
    static void tap(View v) {
        // Advancing the paused looper's clock by 600 ms runs anything due in that time and puts
        // the click outside the window counted from the previous one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Assumes some popup has been shown; with none, the chained getContentView call fails.
     */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Picks one image through the app's picker sheet (gallery) and waits for its upload. */
    static void pickImage(Activity a, View chooser, java.util.function.BooleanSupplier uploaded) throws Exception {
        tap(chooser);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "照片");
        // The picker's intent is taken from the activity's started-for-result queue, so the result
        // can be handed back to it.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A tiny temp file with a .png name stands in for the chosen image; its path is passed as
        // the result's data Uri without a scheme.
        File f = File.createTempFile("pond", ".png");
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(f.getPath())));
        // The assertion after the wait makes the test fail if the upload condition still does not
        // hold once waiting ends.
        Jobs.await(uploaded);
        assertTrue("uploaded", uploaded.getAsBoolean());
    }

    /** The first view with this id on the screen, lists included. */
    static View find(Activity a, int id) {
        // Matching on View.class visits every view, so rows inside lists are searched too.
        for (View v : all(a.getWindow().getDecorView(), View.class, new ArrayList<>())) if (v.getId() == id) return v;
        throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
    }

    /** Opens the first activity's menu on the activity list and picks an entry. */
    static void menu(Activity a, String label) {
        // With several rows, the first operation image in tree order is tapped, which is the first
        // row's.
        tap(find(a, R.id.img_operation));
        ListView list = (ListView) all(popup(), ListView.class, new ArrayList<>()).get(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter with getView(i, null, list), so entries are
            // found even if the list has not laid them out.
            if (texts(list.getAdapter().getView(i, null, list)).contains(label)) {
                // The click passes no view and uses the position as the id.
                list.performItemClick(null, i, i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + label);
    }

    /** Opens the time range popup, turns the start hour wheel to 06 and the end hour wheel to 18, confirms. */
    static void pickTimes(Activity a) {
        // The wheels are not scrolled; their callback is called with the values directly, then the
        // popup's confirm button is tapped after the wait.
        Jobs.click(a, R.id.ll_data_start);
        com.tellelia.heikeng.view.TimeDayAddHourView wheel = popup().findViewById(R.id.wheel_view);
        wheel.getChoiceTimeRightData().onTwoValues("2", "06");
        wheel.getChoiceTimeRightData().onTwoValues("3", "18");
        tap(popup().findViewById(R.id.tv_sure));
    }

    /** An angler applies as pond owner with an image, name, phone and a chosen address. */
    @Test
    public void applyAsPondOwner() throws Exception {
        Jobs.signIn(server, Jobs.ANGLER);
        MyOwnerActivity a = start(MyOwnerActivity.class);
        // Picking the image waits until the type data has arrived, as the screen is not ready
        // before.
        Jobs.await(() -> a.getVm().getTypeLive().getValue() != null);
        // Upload counts as done once exactly one picture exists and its upload flag is 1.
        pickImage(a, a.getBinding().llChoseImg, () -> a.getVm().getPictures().size() == 1 && a.getVm().getPictures().get(0).getUpload() == 1);
        // Relies on layout order: the first EditText is the name and the second the phone.
        List<View> inputs = all(a.getBinding().getRoot(), EditText.class, new ArrayList<>());
        ((EditText) inputs.get(0)).setText("小李钓场");
        ((EditText) inputs.get(1)).setText("13800000000");
        // Location, storage and phone-state permissions are granted beforehand so the checks the
        // address tap meets pass.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
        tap(a.getBinding().llAddress);
        Intent chose = Jobs.nextStarted(ChoseAddressActivity.class);
        // The address screen's answer is a JSON string under "item", carrying the address,
        // coordinates and region names.
        shadowOf(a).receiveResult(chose, Activity.RESULT_OK, new Intent().putExtra("item", "{\"address\":\"江宁区湖边路2号\","
                + "\"latitude\":\"31.95\",\"longitude\":\"118.84\",\"provincename\":\"江苏省\",\"cityname\":\"南京市\",\"areaname\":\"江宁区\"}"));
        tap(a.getBinding().butSave);
        Jobs.await(a::isFinishing);
        // The latest toast is the failure message, so a rejected save shows the app's own reason.
        assertTrue(ShadowToast.getTextOfLatestToast(), a.isFinishing());
        assertEquals("小李钓场", Peek.pond(server, Jobs.ANGLER, "name"));
        assertEquals("江宁区湖边路2号", Peek.pond(server, Jobs.ANGLER, "address"));
        // The stored image is a server path beginning with a slash, not the local temp file.
        assertTrue(Peek.pond(server, Jobs.ANGLER, "images").startsWith("/"));
    }

    /** 我的鱼塘 shows the pond's fields, description and services included; the owner edits its name and publishes it. */
    @Test
    public void manageMyPond() throws Exception {
        Jobs.signIn(server, Jobs.OWNER);
        PondOwnerActivity a = start(PondOwnerActivity.class);
        // Waits for the pond to load; the name is checked among all texts, and EditText contents
        // count.
        Jobs.await(() -> texts(a.getBinding().getRoot()).contains("大海黑坑钓场"));
        EditText name = (EditText) all(a.getBinding().getRoot(), EditText.class, new ArrayList<>()).get(0);
        assertEquals("大海黑坑钓场", name.getText().toString());
        assertTrue(texts(a.getBinding().getRoot()).containsAll(List.of("标准黑坑，鱼情稳定", "停车,餐饮")));
        name.setText("大海黑坑二号");
        Jobs.click(a, R.id.but_release);
        Jobs.await(a::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast(), a.isFinishing());
        assertEquals("大海黑坑二号", Peek.pond(server, Jobs.OWNER, "name"));
        // The tags were not edited, so they must come back unchanged after publishing.
        assertEquals("鲤鱼,草鱼", Peek.pond(server, Jobs.OWNER, "tags"));
    }

    /** The ponds list, started by its push route, lists the owner's pond; a pick opens it for editing. */
    @Test
    public void myPondsList() throws Exception {
        Jobs.signIn(server, Jobs.OWNER);
        // The route only records a start intent; the activity is then built by hand from that
        // intent.
        com.tellelia.heikeng.dialog.RouteNavigator.instance.launchActivity("activity.FinishManageActivity", app, true);
        Intent i = Jobs.nextStarted(FinishManageActivity.class);
        FinishManageActivity a = Robolectric.buildActivity(FinishManageActivity.class, i).setup().get();
        Jobs.await(() -> texts(a.getBinding().getRoot()).contains("大海黑坑钓场"));
        clickText(a.getBinding().getRoot(), "大海黑坑钓场");
        Intent edit = Jobs.nextStarted(PondOwnerActivity.class);
        // The pond list hands the chosen pond's id to the edit screen as k_id.
        assertEquals("1", edit.getStringExtra("k_id"));
    }

    /** The owner adds seats 21-22 with the range dialog and saves; the stand-in then holds 22 seats. */
    @Test
    public void pondSeats() throws Exception {
        Jobs.signIn(server, Jobs.OWNER);
        AddPositionActivity a = start(AddPositionActivity.class, "k_id", "1");
        Jobs.await(() -> a.getVm().getAdapter() != null);
        // The helper from the other test class waits out the click window and lays the screen out
        // before searching for the text.
        OwnerManageJobsTest.tap(a.getWindow().getDecorView(), "添加");
        View dialog = popup();
        ((TextView) dialog.findViewById(R.id.et_one)).setText("21");
        ((TextView) dialog.findViewById(R.id.et_two)).setText("22");
        tap(dialog.findViewById(R.id.but_add));
        // The subtitle count of 22 means the two new seats, 21 and 22, joined the seats already
        // listed.
        assertEquals("钓位分配(22个）", a.getBinding().subtitleText.getText().toString());
        OwnerManageJobsTest.tap(a.getWindow().getDecorView(), "保存");
        Jobs.await(a::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast(), a.isFinishing());
        // Counts seat rows stored under pond id 1.
        assertEquals(22, Peek.count(server, "pondseat", "fid", "1"));
    }

    /** A new activity from the pond's seats: image, name, counts, prices, time range, seat rule; published. */
    @Test
    public void publishActivity() throws Exception {
        Jobs.signIn(server, Jobs.OWNER);
        LaunchEventActivity a = start(LaunchEventActivity.class);
        Jobs.await(() -> a.getVm().getSeatList().getValue() != null);
        pickImage(a, a.getBinding().llChoseImg, () -> a.getVm().getPictures().size() == 1 && a.getVm().getPictures().get(0).getUpload() == 1);
        Jobs.type(a, R.id.et_name, "周日鲫鱼赛");
        Jobs.type(a, R.id.et_fish_num, "300");
        Jobs.type(a, R.id.et_fish_price, "10");
        Jobs.type(a, R.id.et_price, "150");
        Jobs.click(a, R.id.ll_content);
        ContentActivity editor = Robolectric.buildActivity(ContentActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The editor's page is driven through the WebView's JavaScript interface named "RE";
        // onChange is called by reflection, as the page's script would call it.
        Object page = shadowOf((android.webkit.WebView) editor.findViewById(R.id.editor)).getJavascriptInterface("RE");
        java.lang.reflect.Method onChange = page.getClass().getMethod("onChange", String.class);
        // setAccessible lets the call succeed even if the interface class is not public.
        onChange.setAccessible(true);
        onChange.invoke(page, "<p>放鱼300斤</p>");
        Jobs.click(editor, R.id.complete_tv);
        // The content must reach the publish screen's view model after the editor completes.
        Jobs.await(() -> "<p>放鱼300斤</p>".equals(a.getVm().getContent().getValue()));
        pickTimes(a);
        Jobs.click(a, R.id.ll_finish_position);
        Intent rule = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(FinishPositionActivity.class.getName(), rule.getComponent().getClassName());
        // Answers the seat rule screen with type 2 and hands back the seat list it was given,
        // unchanged.
        shadowOf(a).receiveResult(rule, Activity.RESULT_OK, new Intent().putExtra("type", "2").putExtra("list", rule.getStringExtra("list")));
        Jobs.click(a, R.id.but_release);
        Jobs.await(a::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast(), a.isFinishing());
        assertEquals("150", Peek.activity(server, "周日鲫鱼赛", "price"));
        assertEquals("2", Peek.activity(server, "周日鲫鱼赛", "seat_type"));
        assertEquals("<p>放鱼300斤</p>", Peek.activity(server, "周日鲫鱼赛", "content"));
        // The new activity gets 20 seat rows, one for each seat in the list passed along.
        assertEquals(20, Peek.count(server, "actseat", "act_id", Peek.activity(server, "周日鲫鱼赛", "k_id")));
    }

    /** A new match with two groups of the pond's seats, published. */
    @Test
    public void publishMatch() throws Exception {
        Jobs.signIn(server, Jobs.OWNER);
        MatchEventActivity a = start(MatchEventActivity.class);
        Jobs.await(() -> a.getVm().getFishSeats().getValue() != null);
        pickImage(a, a.getBinding().llChoseImg, () -> a.getVm().getPictures().size() == 1 && a.getVm().getPictures().get(0).getUpload() == 1);
        List<View> inputs = all(a.getBinding().getRoot(), EditText.class, new ArrayList<>());
        ((EditText) inputs.get(0)).setText("春季对抗赛");
        ((EditText) inputs.get(1)).setText("800");
        pickTimes(a);
        // Adds a second group; with it the match stores 2 group rows and 40 seat rows, 20 per
        // group.
        Jobs.click(a, R.id.img_add);
        Jobs.click(a, R.id.but_release);
        Jobs.await(a::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast(), a.isFinishing());
        assertEquals("800", Peek.activity(server, "春季对抗赛", "fish_num"));
        assertEquals(2, Peek.count(server, "con", "act_id", Peek.activity(server, "春季对抗赛", "k_id")));
        assertEquals(40, Peek.count(server, "actseat", "act_id", Peek.activity(server, "春季对抗赛", "k_id")));
    }

    /** The seat rule screen, opened as the publish screen opens it, returns 用户抽取 with the pond's seats. */
    @Test
    public void seatRules() throws Exception {
        Jobs.signIn(server, Jobs.OWNER);
        // Opened with the extras the publish screen passes: no activity id yet, pond 1, seat type
        // 3 and an empty list.
        FinishPositionActivity a = start(FinishPositionActivity.class, "k_id", "", "fid", "1", "seatType", "3", "list", "[]");
        Jobs.await(() -> a.getVm().getAdapter() != null && a.getVm().getAdapter().getData().size() > 0);
        Jobs.click(a, R.id.ll_two);
        OwnerManageJobsTest.tap(a.getWindow().getDecorView(), "保存");
        // Checked at once with no wait, so saving finishes the screen on the same pass.
        assertTrue(ShadowToast.getTextOfLatestToast(), a.isFinishing());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("2", result.getStringExtra("type"));
        // The list message is the returned list itself, shown when seat 1号 is missing.
        assertTrue(result.getStringExtra("list"), result.getStringExtra("list").contains("1号"));
    }

    /** Opens the activity list's filter drawer by its title button and draws a frame once it has slid in. */
    static View filterDrawer(ActiveListActivity a) {
        // Waits out the click window first, since clickText does not.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        clickText(a.titleBar(), "筛选");
        // Lets the drawer slide in and draws a frame, as the assertion on the next line needs the
        // drawer shown.
        OwnerManageJobsTest.slideIn(a);
        assertTrue(a.getBinding().bottomLayout.isShown());
        return a.getBinding().bottomLayout;
    }

    /** The filters by their labels: 免费 leaves the paid activity out; 收费 from its start day (picked in the drawer) lists it. */
    @Test
    public void activityListFilters() throws Exception {
        Jobs.signIn(server, Jobs.OWNER);
        ActiveListActivity a = start(ActiveListActivity.class);
        Jobs.await(() -> !a.adapter().getData().isEmpty());
        clickText(a.getWindow().getDecorView(), "免费");
        clickText(filterDrawer(a), "确定");
        // shown counts only visible, laid-out text, so the filtered-out activity must leave the
        // visible rows, not only the adapter.
        Jobs.await(() -> !OwnerManageJobsTest.shown(a).contains("周末鲤鱼放鱼赛"));
        assertFalse(OwnerManageJobsTest.shown(a).contains("周末鲤鱼放鱼赛"));
        clickText(a.getWindow().getDecorView(), "收费");
        clickText(filterDrawer(a), "开始时间起");
        // The start time is read from the backend and cut by fixed positions, expecting year,
        // month and day at offsets 0, 5 and 8.
        String day = Peek.activity(server, "周末鲤鱼放鱼赛", "star_time");
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.DatePicker) all(picker.getWindow().getDecorView(), android.widget.DatePicker.class, new ArrayList<>()).get(0))
                .updateDate(Integer.parseInt(day.substring(0, 4)), Integer.parseInt(day.substring(5, 7)) - 1, Integer.parseInt(day.substring(8, 10)));
        tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        clickText(filterDrawer(a), "确定");
        Jobs.await(() -> OwnerManageJobsTest.shown(a).contains("周末鲤鱼放鱼赛"));
        assertTrue(OwnerManageJobsTest.shown(a), OwnerManageJobsTest.shown(a).contains("周末鲤鱼放鱼赛"));
    }

    /** The activity list shows the owner's activity and its QR code; its menu cancels it in the stand-in. */
    @Test
    public void activityListCancel() throws Exception {
        Jobs.signIn(server, Jobs.OWNER);
        ActiveListActivity a = start(ActiveListActivity.class);
        Jobs.await(() -> !a.adapter().getData().isEmpty());
        // The message records why the activity should be listed but not as running.
        assertTrue("not yet started, so not 进行中", texts(a.getWindow().getDecorView()).contains("周末鲤鱼放鱼赛"));
        tap(find(a, R.id.ll_img_code));
        // The QR popup is recognised by its save button, as another popup may have been shown
        // last.
        Jobs.await(() -> shadowOf(app).getLatestPopupWindow() != null && popup().findViewById(R.id.iv_save) != null);
        assertNotNull(popup().findViewById(R.id.iv_save));
        menu(a, "取消活动");
        // Cancelling asks for confirmation in a tips popup first.
        tap(popup().findViewById(R.id.tv_sure));
        // State 9 is the value the backend holds once the activity is cancelled.
        Jobs.await(() -> "9".equals(Peek.activity(server, "周末鲤鱼放鱼赛", "state")));
        assertEquals("9", Peek.activity(server, "周末鲤鱼放鱼赛", "state"));
    }
}
