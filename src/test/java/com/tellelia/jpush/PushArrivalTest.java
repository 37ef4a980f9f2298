/*
 * Pushes a notification through JPushInterface with the given extras JSON and counts the GET_ORDER
 * events that reach RxBus. A non-empty android_url is expected to give one event and an empty one
 * none.
 */
package com.tellelia.jpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.billy.cc.core.component.CC;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tellelia.heikeng.component.CpApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/** A pushed notification with an android_url reaches the receiver and announces a new order (job A5). */
@RunWith(RobolectricTestRunner.class)
public class PushArrivalTest {
    public static class OrderListener {
        /**
         * Counts GET_ORDER posts; the String payload is not used.
         */
        int orders;

        @Subscribe(tags = {@Tag("GET_ORDER")})
        public void onOrder(String ignored) {
            orders++;
        }
    }

    /**
     * Each call registers CpApp with CC and a fresh listener, so every count starts at zero. The
     * main looper is idled before unregistering so events queued on it still reach the listener.
     */
    private int deliver(String extras) {
        CC.registerComponent(new CpApp());
        OrderListener listener = new OrderListener();
        RxBus.get().register(listener);
        JPushInterface.resumePush(RuntimeEnvironment.getApplication()); // an earlier log-out test stopped push
        JPushInterface.deliverNotification(RuntimeEnvironment.getApplication(), new NotificationMessage("1", "t", "c", extras), false);
        shadowOf(Looper.getMainLooper()).idle();
        RxBus.get().unregister(listener);
        return listener.orders;
    }

    @Test
    public void notificationWithUrlAnnouncesOrder() {
        assertEquals(1, deliver("{\"android_url\":\"activity.OrderListActivity\"}"));
    }

    @Test
    public void notificationWithEmptyUrlIsIgnored() {
        assertEquals(0, deliver("{\"android_url\":\"\"}"));
    }
}
