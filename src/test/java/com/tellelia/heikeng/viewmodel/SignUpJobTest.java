/*
 * Runs SignUpViewModel's sign-up flow against a local StubServer. The heikeng.baseUrl system
 * property points the app at the server before the host activity is built. It is JVM-wide, so it
 * is cleared in finally and the server is stopped there too. The test logs in and stores the token
 * in MMKV, sets activity id 1 and calls requestSignUp. It then pumps the main looper until the
 * order LiveData holds a value.
 */
package com.tellelia.heikeng.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.Actorder;
import com.tellelia.heikeng.stubserver.StubServer;
import com.tellelia.heikeng.utils.net.ApiClient;
import com.tencent.mmkv.MMKV;
import com.torverio.base.base.BaseActivity;
import com.torverio.base.base.BaseApplication;
import com.torverio.base.client.Client;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sign-up (job D1): an angler signs up for the seeded paid activity and gets an order to pay. */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobTest {
    /**
     * A binding with no local fields and no-op callbacks, enough for BaseActivity to hold a
     * binding type. Because hasPendingBindings is false, executePendingBindings never reaches
     * executeBindings.
     */
    public static class Binding extends ViewDataBinding {
        Binding(View root) { super(null, root, 0); }
        @Override public boolean setVariable(int id, Object value) { return true; }
        @Override public void invalidateAll() { }
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected void executeBindings() { }
        @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
    }

    public static class Host extends BaseActivity<SignUpViewModel, Binding> {
        @Override protected Class<SignUpViewModel> vmClass() { return SignUpViewModel.class; }
        @Override protected Binding binding() { return new Binding(new LinearLayout(this)); }
    }

    @Test
    public void signUpCreatesAnOrderToPay() throws Exception {
        // Port 0 lets the server take any free port, which is read back through port() to build
        // the URL.
        StubServer server = StubServer.start(0);
        System.setProperty("heikeng.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        try {
            Host host = Robolectric.buildActivity(Host.class).setup().get();
            MMKV.defaultMMKV().putString("token", ApiClient.service().login("13800000000", "123456").blockingFirst().data().getTOKEN());
            SignUpViewModel vm = host.getVm();
            vm.setActiveId("1");
            vm.requestSignUp();
            // Polls at most 200 times with 20 ms sleeps, about 4 seconds in all. Each pass idles
            // the main looper so a value posted to it gets delivered. The loop ends as soon as the
            // LiveData holds a value.
            for (int i = 0; i < 200 && vm.getActorderLive().getValue() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Actorder order = vm.getActorderLive().getValue();
            assertNotNull(order);
            assertEquals(1, order.is_pay());
        } finally {
            server.stop();
            System.clearProperty("heikeng.baseUrl");
        }
    }
}
