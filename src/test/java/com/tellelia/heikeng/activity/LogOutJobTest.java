/*
 * A single Robolectric test of logging out from Settings. It starts its own StubServer and points
 * the app at it through the heikeng.baseUrl system property. It then fakes a signed-in state with
 * an MMKV token and a saved User that carries the server's ANGLER uid. After the logout click it
 * checks the started login intent and the cleared token. The finally block stops the server and
 * clears the property, so later tests in the same JVM do not inherit this URL.
 */
package com.tellelia.heikeng.activity;

import static com.tellelia.heikeng.activity.AccountJobsTest.ANGLER;
import static com.tellelia.heikeng.activity.AccountJobsTest.await;
import static com.tellelia.heikeng.activity.AccountJobsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.tellelia.heikeng.App;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.User;
import com.tellelia.heikeng.stubserver.Peek;
import com.tellelia.heikeng.stubserver.StubServer;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Log out from Settings unbinds the push alias, clears the token and returns to the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LogOutJobTest {
    @Test
    public void logOut() throws Exception {
        // Port 0 lets the server take any free port; its baseUrl carries the chosen one.
        StubServer server = StubServer.start(0);
        System.setProperty("heikeng.baseUrl", server.baseUrl);
        try {
            // Any non-empty token makes the app treat the user as signed in.
            MMKV.defaultMMKV().putString("token", "t");
            User user = new User();
            // The uid must match a real server user, because logout unbinds the push alias for it.
            user.uid = Peek.user(server, ANGLER, "uid");
            user.save();
            Activity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
            click(a, R.id.but_logout);
            Application app = RuntimeEnvironment.getApplication();
            Intent login = shadowOf(app).getNextStartedActivity();
            assertNotNull(login);
            assertEquals(OneLoginActivity.class.getName(), login.getComponent().getClassName());
            // The login screen must clear the task so Back cannot return to Settings.
            assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertEquals("", MMKV.defaultMMKV().getString("token", ""));
        } finally {
            server.stop();
            System.clearProperty("heikeng.baseUrl");
        }
    }
}
