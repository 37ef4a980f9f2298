/*
 * Starts the app from its manifest launcher against a new stub backend for each test. Signed in,
 * it must land on MainActivity with its tabs and show the user's name under the user center tab.
 * With an empty token it must start the one-key login screen.
 */
package com.tellelia.heikeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.tellelia.heikeng.activity.MainActivity;
import com.tellelia.heikeng.activity.OneLoginActivity;
import com.tellelia.heikeng.fragment.HomeTicketFragment;
import com.tellelia.heikeng.fragment.UserCenterFragment;
import com.tellelia.heikeng.stubserver.StubServer;
import com.tencent.mmkv.MMKV;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program starts from its launcher with App from the manifest and shows its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Jobs.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signedInStartShowsTheTabsAndTheUser() throws Exception {
        Jobs.signIn(server, Jobs.ANGLER);
        // The application is App from the manifest, so its own start-up runs before the launch.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        FragmentActivity main = (FragmentActivity) AppHost.launch();
        assertTrue(main instanceof MainActivity);
        List<String> texts = Jobs.texts(main.getWindow().getDecorView(), new java.util.ArrayList<>());
        assertTrue(texts.toString(), texts.containsAll(List.of("鱼票", "钓场", "我的")));
        // The ticket home fragment is attached as soon as the launch returns.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeTicketFragment));

        ((MainActivity) main).getBinding().bottomTabs.selectTab(2);
        // The user center loads the name from the backend off the main thread, so the test polls
        // until the seeded user's name shows.
        Jobs.await(() -> Jobs.texts(main.getWindow().getDecorView(), new java.util.ArrayList<>()).contains("李钓友"));
        // Checking visibility proves the tab switch really showed the user center.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UserCenterFragment && f.isVisible()));
        assertTrue(Jobs.texts(main.getWindow().getDecorView(), new java.util.ArrayList<>()).contains("李钓友"));
    }

    @Test
    public void startWithoutLoginOpensOneKeyLogin() throws Exception {
        // setUp signs no one in, and an empty token makes the launch treat the user as signed out.
        MMKV.defaultMMKV().putString("token", "");
        Activity main = AppHost.launch();
        // nextStarted polls, since the login screen can be started after the launch returns.
        Intent next = Jobs.nextStarted(OneLoginActivity.class);
        assertEquals(OneLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
