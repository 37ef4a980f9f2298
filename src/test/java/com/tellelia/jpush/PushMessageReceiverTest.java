package com.tellelia.jpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.billy.cc.core.component.CC;
import com.tellelia.heikeng.component.CpApp;
import com.tellelia.heikeng.activity.ReceiveVideoChatViewActivity;
import com.torverio.base.base.BaseApplication;
import com.torverio.base.client.Client;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/** An opened push starts the screen its android_url names, relative to the app package, with the query as extras (job A6). */
@RunWith(RobolectricTestRunner.class)
@Config(application = PushMessageReceiverTest.Host.class)
public class PushMessageReceiverTest {
    /** The application as App sets it up for push: CpApp answers IApp. */
    public static class Host extends BaseApplication {
        @Override
        protected void initApp() {
            CC.registerComponent(new CpApp());
        }

        @Override
        public Client getClient() {
            return BaseApplication.defaultClient();
        }
    }

    @Test
    public void openedPushStartsTheScreenItNames() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationMessage msg = new NotificationMessage("1", "订单", "新订单",
                "{\"android_url\":\"activity.ReceiveVideoChatViewActivity?id=12&type=2\"}");
        JPushInterface.resumePush(app); // an earlier log-out test stopped push
        JPushInterface.deliverNotification(app, msg, true);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ReceiveVideoChatViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("12", started.getStringExtra("id"));
        assertEquals("2", started.getStringExtra("type"));
    }
}
