package com.tellelia.jpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.billy.cc.core.component.CC;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tellelia.heikeng.component.CpApp;
import com.tellelia.heikeng.wxapi.WXPayEntryActivity;
import com.torverio.base.base.BaseApplication;
import com.torverio.base.client.Client;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/** A push that arrives asks for the "new order" voice (GET_ORDER); one that is opened starts the screen it names (jobs A5, A6). */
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

    private int orders;

    @Subscribe(tags = {@Tag("GET_ORDER")})
    public void order(String s) { orders++; }

    @Test
    public void openedPushStartsItsScreenAndArrivingOnePostsGetOrder() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationMessage msg = new NotificationMessage("1", "订单", "新订单",
                "{\"android_url\":\"wxapi.WXPayEntryActivity?id=12&type=2\"}");
        JPushInterface.deliverNotification(app, msg, true);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("12", started.getStringExtra("id"));
        assertEquals("2", started.getStringExtra("type"));

        RxBus.get().register(this);
        try {
            JPushInterface.deliverNotification(app, msg, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, orders);
        } finally {
            RxBus.get().unregister(this);
        }
    }
}
