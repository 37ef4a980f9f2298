/*
 * Opens screens by route name through RouteNavigator against a StubServer with the angler signed
 * in, and checks what each screen shows or returns. route() turns a route string into a recorded
 * start and builds the activity from it; texts() gathers the text on a screen; bindGroup() and
 * PlaceBook.add seed the data the screens read. Before each test, setUp starts the server and
 * signs in. After each test, tearDown stops the server and clears PlaceBook, so seeded places do
 * not leak between tests. Several tests follow a screen into the one it starts for a result, build
 * that activity from the recorded intent, and pass its result intent back with receiveResult.
 */
package com.tellelia.heikeng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;
import com.amap.api.services.core.PoiItem;
import com.hwangjr.rxbus.RxBus;
import com.tellelia.heikeng.Jobs;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.dialog.RouteNavigator;
import com.tellelia.heikeng.model.WxMsgList;
import com.tellelia.heikeng.stubserver.Peek;
import com.tellelia.heikeng.stubserver.StubServer;
import com.torverio.base.model.VideoUrl;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Screens only a push route reaches (jobs §J): each opens as RouteNavigator starts it and does its job. */
@RunWith(RobolectricTestRunner.class)
public class RouteScreensTest {
    /**
     * A fresh server for each test, assigned in setUp.
     */
    StubServer server;
    /**
     * The Robolectric application, used for granting permissions, system services and file paths.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Jobs.startServer();
        Jobs.signIn(server, Jobs.ANGLER);
    }

    @After
    public void tearDown() {
        server.stop();
        // PlaceBook is static and filled by the map tests, so it is emptied after every test.
        PlaceBook.clear();
    }

    /** Starts the screen a push's android_url names, as CpApp.openMsgList does. */
    static <T extends Activity> T route(String url, Class<T> cls) throws Exception {
        // launchActivity is only recorded under Robolectric. Jobs.nextStarted fetches the recorded
        // intent for cls, and setup drives the activity through create, start and resume.
        RouteNavigator.instance.launchActivity(url, RuntimeEnvironment.getApplication(), true);
        return Robolectric.buildActivity(cls, Jobs.nextStarted(cls)).setup().get();
    }

    static List<String> texts(View v, List<String> out) {
        return Jobs.texts(v, out);
    }

    static List<String> texts(Activity a) {
        // Starting from the window's decor view means text anywhere on the screen counts.
        return texts(a.getWindow().getDecorView(), new ArrayList<>());
    }

    /** A WeChat group bound to the angler, as the service account does on "bind:<uid>". */
    void bindGroup(String name) {
        // Through Peek.add this becomes a "wxmsg" row keyed by "id", holding the angler's uid from
        // the user table, the group name and an empty avatar.
        Peek.add(server, "wxmsg", "id", "uid", Peek.user(server, Jobs.ANGLER, "uid"), "name", name, "avatar", "");
    }

    static List<String> names(MyServerActivity list) {
        List<String> out = new ArrayList<>();
        // Names are read in adapter order, so the list equality checks below also check order.
        for (WxMsgList group : list.adapter().getData()) out.add(group.getName());
        return out;
    }

    @Test
    public void buyShowsTheSignedInMobile() throws Exception {
        BuyActivity buy = route("activity.BuyActivity", BuyActivity.class);
        // The signed-in mobile, Jobs.ANGLER, must appear somewhere on the screen; the gathered
        // texts serve as the failure message.
        assertTrue(texts(buy).toString(), texts(buy).contains(Jobs.ANGLER));
    }

    /** The match's sign-up list a push opens, with no match handed to it, shows its title and no group tabs. */
    @Test
    public void matchGroupsOpenFromAPushWithoutAMatch() throws Exception {
        // The "id=2" query reaches the screen as a String extra, but no match object is handed
        // over, so no group pages are expected.
        MatchGroupActivity groups = route("activity.MatchGroupActivity?id=2", MatchGroupActivity.class);
        assertTrue(texts(groups).toString(), texts(groups).contains("报名人员列表"));
        assertEquals(0, groups.getPageCount());
    }

    @Test
    public void myServerListsTheBoundGroupsAndItsAddScreenCopiesTheBindCode() throws Exception {
        bindGroup("大海钓友群");
        MyServerActivity list = route("activity.MyServerActivity", MyServerActivity.class);
        // The list loads asynchronously, so the test waits for the bound group and then checks
        // that it is the only one.
        Jobs.await(() -> names(list).contains("大海钓友群"));
        assertEquals(List.of("大海钓友群"), names(list));

        Jobs.click(list, R.id.but_add);
        // The add button starts AddMyServerActivity for a result; that screen is built from the
        // recorded intent.
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(AddMyServerActivity.class.getName(), add.intent.getComponent().getClassName());
        AddMyServerActivity steps = Robolectric.buildActivity(AddMyServerActivity.class, add.intent).setup().get();
        Jobs.click(steps, R.id.but_copy);
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold "bind:" followed by the angler's uid, for example "bind:7" for
        // uid 7.
        assertEquals("bind:" + Peek.user(server, Jobs.ANGLER, "uid"), clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("文本已经复制到粘贴板", ShadowToast.getTextOfLatestToast());

        bindGroup("周末夜钓群");
        // A second group is bound on the server before RESULT_OK comes back, so the list must show
        // both groups in binding order after it reloads.
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, null);
        Jobs.await(() -> names(list).size() == 2);
        assertEquals(List.of("大海钓友群", "周末夜钓群"), names(list));
    }

    @Test
    public void dynamicUploadsAPhotoAndTakesThePlacePickedOnTheMap() throws Exception {
        DynamicActivity post = route("activity.DynamicActivity", DynamicActivity.class);
        File photo = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "catch.jpg");
        Files.write(photo.toPath(), new byte[]{7, 8, 9});
        // The written file is posted on the RxBus tag "DYNAMIC_TYPE" as picked media.
        RxBus.get().post("DYNAMIC_TYPE", new VideoUrl(photo.getPath(), "1"));
        // The first item is replaced by an http URL once the upload finishes, so the test waits
        // for that.
        Jobs.await(() -> !post.getVm().getItems().isEmpty() && post.getVm().getItems().get(0).startsWith("http"));
        String url = post.getVm().getItems().get(0);
        assertTrue(url, url.startsWith(server.baseUrl + "oss/uploads/order/"));
        // The item's URL must equal the server's oss path for the first stored key under
        // uploads/order/.
        assertEquals(url, server.baseUrl + "oss/" + Peek.fileUnder(server, "uploads/order/"));

        // This seeded place is what the picker screen is expected to list below.
        PlaceBook.add(new PoiItem("p1", new LatLonPoint(39.9087, 116.3975), "天安门钓具店", "东长安街1号", "购物服务",
                "北京市", "北京市", "东城区", "010", "110101", ""));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Jobs.click(post, R.id.ll_address);
        ShadowActivity.IntentForResult[] picked = new ShadowActivity.IntentForResult[1];
        // The picker starts after a delay, so the recorded start is polled. The intent is kept in
        // a one-element array because lambdas can only capture effectively final locals.
        Jobs.await(() -> (picked[0] = shadowOf(post).getNextStartedActivityForResult()) != null);
        ShadowActivity.IntentForResult pick = picked[0];
        assertNotNull(pick);
        assertEquals(ChosePlaceActivity.class.getName(), pick.intent.getComponent().getClassName());
        ChosePlaceActivity map = Robolectric.buildActivity(ChosePlaceActivity.class, pick.intent).setup().get();
        Jobs.await(() -> texts(map).contains("天安门钓具店"));
        // The address line joins province, city, district and street: "北京市" + "北京市" + "东城区" +
        // "东长安街1号".
        assertTrue(texts(map).toString(), texts(map).contains("北京市北京市东城区东长安街1号"));
        map.getBinding().confirmButton.performClick();
        // Confirming finishes the screen asynchronously.
        Jobs.await(map::isFinishing);
        assertTrue(map.isFinishing());
        // The picker's own result intent is passed back to the post screen, whose view model must
        // then hold the joined address.
        shadowOf(post).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("北京市北京市东城区东长安街1号", post.getVm().getResultLive().getValue());
    }

    /** The place picker's city row opens the region list; the city picked there becomes the picker's city. */
    @Test
    public void placePickerTakesTheCityPickedFromTheRegionList() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DynamicActivity post = route("activity.DynamicActivity", DynamicActivity.class);
        Jobs.click(post, R.id.ll_address);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        Jobs.await(() -> (started[0] = shadowOf(post).getNextStartedActivityForResult()) != null);
        ChosePlaceActivity map = Robolectric.buildActivity(ChosePlaceActivity.class, started[0].intent).setup().get();
        MeJobsTest.clickText(map, "选择城市");
        // Clicking the "选择城市" row starts the region list for a result, and its intent is recorded
        // here.
        Intent pick = shadowOf(map).getNextStartedActivityForResult().intent;
        AreaSelectActivity area = Robolectric.buildActivity(AreaSelectActivity.class, pick).setup().get();
        // Province, then city, each clicked only once the list shows the name; after the city is
        // picked, the region screen finishes.
        for (String name : new String[]{"江苏省", "南京市"}) {
            Jobs.await(() -> texts(MeJobsTest.list(area), new ArrayList<>()).contains(name));
            MeJobsTest.clickText(MeJobsTest.list(area), name);
        }
        assertTrue(area.isFinishing());
        shadowOf(map).receiveResult(pick, Activity.RESULT_OK, shadowOf(area).getResultIntent());
        // The city name, not the joined address, becomes the picker's address value.
        assertEquals("南京市", map.getVm().getAddressLive().getValue());
    }

    @Test
    public void testMapConfirmsTheFirstPlaceFoundAroundTheFix() throws Exception {
        PlaceBook.add(new PoiItem("p1", new LatLonPoint(39.9087, 116.3975), "天安门钓具店", "东长安街1号", "购物服务",
                "北京市", "北京市", "东城区", "010", "110101", ""));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TestActivity map = route("activity.TestActivity", TestActivity.class);
        // Advances the main looper's clock by one second, so work the screen schedules within that
        // time has run before confirming.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Jobs.click(map, R.id.btn_ensure);
        // A successful confirm shows no toast; it finishes with RESULT_OK and the place as JSON.
        assertNull(ShadowToast.getLatestToast());
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        // The "item" extra is JSON that starts with the seeded place's title.
        assertTrue(shadowOf(map).getResultIntent().getStringExtra("item").startsWith("{\"title\":\"天安门钓具店\""));
    }

    @Test
    public void videoPlaysTheRoutedUrl() throws Exception {
        String video = server.baseUrl + "oss/static/catch.mp4";
        // ShadowMediaPlayer needs media info registered for a data source before it can be
        // prepared; here the duration is 3000 ms and the preparation delay 10 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(3000, 10));
        // The video and image URLs travel as the route's query, so they reach the screen as
        // extras.
        VideoPlayActivity play = route("activity.VideoPlayActivity?url=" + video + "&imagesurl=" + server.baseUrl + "oss/static/logo.png", VideoPlayActivity.class);
        // The info layout is hidden once the player is set up.
        Jobs.await(() -> play.getBinding().infoLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, play.getBinding().infoLayout.getVisibility());
        assertEquals(video, play.getVideoUri());
    }
}
