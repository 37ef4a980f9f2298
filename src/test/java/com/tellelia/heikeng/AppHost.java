package com.tellelia.heikeng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.tellelia.heikeng.stubserver.StubServer;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's host here: starts the backend stand-in (port -Dheikeng.stubPort, default 8090) and the app under
 * Robolectric (App from the manifest, its launcher activity started and resumed), then prints the texts the
 * launched screen shows. Not a test (surefire skips the name); run it with
 * {@code mvn -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("heikeng.stubPort", 8090));
        System.setProperty("heikeng.baseUrl", server.baseUrl);
        try {
            Activity activity = launch();
            idle(3000);
            System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
            for (String text : Jobs.texts(activity.getWindow().getDecorView(), new ArrayList<>())) System.out.println(text);
            Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (next != null) System.out.println("== it started " + next.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /** Starts and resumes the activity the manifest names as launcher. */
    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper for a while, so answers arriving on OkHttp threads get delivered. */
    static void idle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
