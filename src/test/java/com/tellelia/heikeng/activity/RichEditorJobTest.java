/*
 * Drives the rich editor activity end to end under Robolectric. The first test opens it through
 * the IContent router and checks the JavaScript that the formatting buttons send to the WebView.
 * It then feeds an HTML change through the page's "RE" JavaScript interface and confirms that
 * pressing complete returns that HTML twice: as the "details" result extra and as the router's
 * "content" data item. The second test picks a picture, waits until it is uploaded to the
 * StubServer and inserted into the text. The third checks that the server's http images in the
 * starting HTML gain a resize query while other images stay as they are.
 */
package com.tellelia.heikeng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.billy.cc.core.component.CCResult;
import com.leo.copytoutiao.view.RichEditor;
import com.tellelia.heikeng.Jobs;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.dialog.RouteNavigator;
import com.tellelia.heikeng.stubserver.Peek;
import com.tellelia.heikeng.stubserver.StubServer;
import com.torverio.base.route.IContent;
import com.torverio.base.router.Router;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Base64;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Rich editor: IContent.goContent opens the editor on the caller's HTML; what is written and formatted there comes back under "content". */
@RunWith(RobolectricTestRunner.class)
public class RichEditorJobTest {

    @Test
    public void writeFormatAndPublishReturnsTheContent() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Collects every CCResult the router's observable emits; by the time the editor has
        // finished, the test expects exactly one.
        List<CCResult> results = new ArrayList<>();
        Router.getInstance().with(caller).create(IContent.class).goContent("<p>周末放鱼</p>").subscribe(results::add);
        // Robolectric only records started activities, so the intent is taken from the caller's
        // shadow, and the editor is built from it below with the same extras.
        Intent open = shadowOf(caller).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), open.getComponent().getClassName());

        ContentActivity editor = Robolectric.buildActivity(ContentActivity.class, open).setup().get();
        RichEditor rich = editor.findViewById(R.id.editor);
        assertEquals("<p>周末放鱼</p>", rich.getHtml());
        ShadowWebView web = shadowOf(rich);
        // The page-finished callback is invoked by hand. The editor answers by focusing the page,
        // which shows up as the last evaluated script.
        web.getWebViewClient().onPageFinished(rich, null);
        assertEquals("e.focus()", web.getLastEvaluatedJavascript());
        // Only the most recent script is visible, so the bold check must come before the heading
        // click replaces it.
        Jobs.click(editor, R.id.action_bold);
        assertEquals("x('bold',null)", web.getLastEvaluatedJavascript());
        Jobs.click(editor, R.id.action_heading2);
        assertEquals("x('formatBlock',\"<h2>\")", web.getLastEvaluatedJavascript());

        // The object the page calls is registered under "RE" and is typed only as Object here, so
        // onChange is found by reflection. setAccessible lets the call through even if its class
        // is not public.
        Object page = web.getJavascriptInterface("RE");
        Method onChange = page.getClass().getMethod("onChange", String.class);
        onChange.setAccessible(true);
        onChange.invoke(page, "<h2>周末<b>放鱼</b>赛</h2>");
        // Lets any work that onChange posted to the main thread run before complete is pressed, so
        // the new HTML is what gets returned.
        shadowOf(Looper.getMainLooper()).idle();

        Jobs.click(editor, R.id.complete_tv);
        assertTrue(editor.isFinishing());
        // The same HTML reaches two places: the activity's result intent under "details" and the
        // subscriber's CCResult under "content".
        assertEquals("<h2>周末<b>放鱼</b>赛</h2>", shadowOf(editor).getResultIntent().getStringExtra("details"));
        assertEquals(1, results.size());
        assertEquals("<h2>周末<b>放鱼</b>赛</h2>", results.get(0).getDataItem("content"));
    }

    @Test
    public void aPickedPictureIsUploadedAndPlacedInTheText() throws Exception {
        // The server is stopped in finally, so a failed assertion does not leave it running into
        // the next test.
        StubServer server = Jobs.startServer();
        try {
            Jobs.signIn(server, Jobs.ANGLER);
            Application app = RuntimeEnvironment.getApplication();
            // Granted on the shadow application beforehand, so the permission checks made by the
            // picture action pass.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            // Opens the editor by route name with no HTML, then builds it from the intent that
            // Jobs.nextStarted returns.
            RouteNavigator.instance.launchActivity("activity.ContentActivity", app, true);
            ContentActivity editor = Robolectric.buildActivity(ContentActivity.class, Jobs.nextStarted(ContentActivity.class)).setup().get();
            RichEditor rich = editor.findViewById(R.id.editor);
            shadowOf(rich).getWebViewClient().onPageFinished(rich, null);
            Jobs.click(editor, R.id.iv_action_insert_pic);
            // The choice dialog appears asynchronously, so the test waits for it before clicking
            // its "照片" entry.
            Jobs.await(() -> ShadowDialog.getLatestDialog() != null);
            MeJobsTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "照片");
            ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
            // receiveResult below is matched to this recorded start, so the picker must have been
            // started for a result with this request code.
            assertEquals(10088, pick.requestCode);
            File png = new File(editor.getCacheDir(), "pond.png");
            // A small PNG file is written into the cache directory, and its path is handed back as
            // the picked Uri.
            Files.write(png.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
            shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(png.getPath())));
            // The upload happens asynchronously. The test waits until the last evaluated script
            // contains insertHTML, the point at which the picture is placed in the text.
            Jobs.await(() -> String.valueOf(shadowOf(rich).getLastEvaluatedJavascript()).contains("insertHTML"));
            // The uploaded file's key is looked up among the server's files under
            // "uploads/order/", and it must keep the picked file name.
            String key = Peek.fileUnder(server, "uploads/order/");
            assertTrue(key, key.endsWith("pond.png"));
            // Slashes escaped as \/ in the evaluated script are turned back into / before the URL
            // is searched for.
            String js = shadowOf(rich).getLastEvaluatedJavascript().replace("\\/", "/");
            // The inserted image points at the server's oss path for the key plus a resize query;
            // only the part before the size values is checked.
            assertTrue(js, js.contains(server.baseUrl + "oss/" + key + "?x-oss-process=image/resize,m_lfit,"));

            String html = "<img src=\"" + server.baseUrl + "oss/" + key + "\">"; // what the page reports after the insert
            Object page = shadowOf(rich).getJavascriptInterface("RE");
            Method onChange = page.getClass().getMethod("onChange", String.class);
            onChange.setAccessible(true);
            onChange.invoke(page, html);
            Jobs.click(editor, R.id.complete_tv);
            assertTrue(editor.isFinishing());
            assertEquals(html, shadowOf(editor).getResultIntent().getStringExtra("details"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void httpImagesOfTheGivenContentAreSizedAndOthersKept() throws Exception {
        StubServer server = Jobs.startServer();
        try {
            String logo = server.baseUrl + "oss/static/logo.png";
            // The last http image is missing: the editor is still filled once every image is done.
            String html = "<p>鱼塘</p><img src=\"" + logo + "\"><img src='https://cdn.example/a.png'><img src=\"" + server.baseUrl + "oss/static/gone.png\">";
            // The editor is opened straight from an intent carrying the HTML under "content" and a
            // call id, without the router.
            Intent open = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("content", html).putExtra("callid", "c1");
            ContentActivity editor = Robolectric.buildActivity(ContentActivity.class, open).setup().get();
            RichEditor rich = editor.findViewById(R.id.editor);
            // Image sizing finishes asynchronously, so the test waits until a resize query shows
            // up in the editor's HTML.
            Jobs.await(() -> rich.getHtml().contains("x-oss-process"));
            // The expected HTML is the input with only the logo's src given a resize query.
            // Measured sizes are masked, so for example "h_120,w_300" becomes "h_H,w_W". The https
            // image and the missing server image must come back unchanged.
            assertEquals(html.replace(logo, logo + "?x-oss-process=image/resize,m_lfit,h_H,w_W"), rich.getHtml().replaceAll("h_\\d+,w_\\d+", "h_H,w_W"));
            // The loading view must be hidden even though one of the images could not be fetched.
            assertEquals(View.GONE, editor.findViewById(R.id.loadingView).getVisibility());
        } finally {
            server.stop();
        }
    }
}
