/*
 * Runs the camera flow under Robolectric with Host as the application, so CC knows the app's
 * components. The router's goCamera starts JcamerActivity, which asks for an image capture. The
 * test writes a small file where the capture points and returns RESULT_OK. It then listens on
 * RxBus for the DYNAMIC_TYPE post that carries the photo.
 */
package com.tellelia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.billy.cc.core.component.CC;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tellelia.heikeng.component.CpApp;
import com.tellelia.jpush.componnent.CpCamera;
import com.torverio.base.base.BaseApplication;
import com.torverio.base.client.Client;
import com.torverio.base.model.VideoUrl;
import com.torverio.base.route.ICamera;
import com.torverio.base.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** ICamera.goCamera opens the camera; a photo taken there reaches the post editor as DYNAMIC_TYPE with type "1" (job A11). */
@RunWith(RobolectricTestRunner.class)
@Config(application = JcamerActivityTest.Host.class)
public class JcamerActivityTest {
    /** The application as App sets it up: CpApp and CpCamera answer IApp and ICamera. */
    public static class Host extends BaseApplication {
        @Override
        protected void initApp() {
            CC.registerComponent(new CpApp());
            CC.registerComponent(new CpCamera());
        }

        @Override
        public Client getClient() {
            return BaseApplication.defaultClient();
        }
    }

    /**
     * Filled by shot while this instance is registered on RxBus; each VideoUrl posted under tag
     * DYNAMIC_TYPE is appended.
     */
    private final List<VideoUrl> shots = new ArrayList<>();

    @Subscribe(tags = {@Tag("DYNAMIC_TYPE")})
    public void shot(VideoUrl url) { shots.add(url); }

    @Test
    public void goCameraTakesAPhotoAndHandsItOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without clearing, FileProvider could map the capture Uri into storage folders of an
        // earlier test instead of this one's.
        com.tellelia.heikeng.Jobs.forgetFileProviderRoots();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Subscribing is what runs goCamera; the resulting start is recorded on the plain host
        // activity's shadow.
        Router.getInstance().with(page).create(ICamera.class).goCamera().subscribe();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(JcamerActivity.class.getName(), open.getComponent().getClassName());

        JcamerActivity camera = Robolectric.buildActivity(JcamerActivity.class, open).create().get();
        // The camera starts its request in create, and the started intent wraps the capture intent
        // under EXTRA_INTENT, as a chooser does.
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        Intent photo = capture.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo.getAction());
        Uri output = photo.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is rebuilt from the Uri's last segment inside the external Pictures folder,
        // and three bytes are written there as the picture.
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Registering only around the result and unregistering in finally keeps this instance off
        // the shared bus even if delivery throws.
        RxBus.get().register(this);
        try {
            shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
            // Idling runs work the result handler posted to the main looper while the test is
            // still registered.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxBus.get().unregister(this);
        }
        assertEquals(1, shots.size());
        assertEquals("1", shots.get(0).getVideotype());
        // The post carries the local file path, not the content Uri handed to the capture.
        assertEquals(file.getPath(), shots.get(0).getUrl());
        // The camera finishes itself once the photo is handed on.
        assertTrue(camera.isFinishing());
    }
}
