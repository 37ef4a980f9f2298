/*
 * Checks that BRepository.reqQuiet sends the MMKV token as header "token" and sends the page to
 * login on status 10. A JDK HttpServer answers every path: it returns status 1 with datas "Li"
 * only when the header is t1, and status 10 otherwise. Retrofit is built from AppConfig's base URL
 * after heikeng.baseUrl points at the server. Each request is run from Java through runBlocking.
 */
package com.torverio.base.base;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.kingja.loadsir.core.LoadService;
import com.sun.net.httpserver.HttpServer;
import com.tellelia.heikeng.config.AppConfig;
import com.tencent.mmkv.MMKV;
import com.torverio.base.mvp.PageView;
import com.torverio.base.net.Resp;
import com.torverio.base.net.RetrofitManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.http.GET;

/** The stored login token goes out as header "token"; an envelope with status 10 sends the page to login. */
@RunWith(RobolectricTestRunner.class)
public class LoginStatusTest {
    /**
     * A Kotlin suspend function as Java sees it: the Continuation is the last parameter, and the
     * Object return carries either the result or the suspension marker.
     */
    interface Api {
        @GET("user/info")
        Object info(Continuation<? super Resp<String>> c);
    }

    private int logins;

    @SuppressWarnings("unchecked")
    private static Resp<String> call(BRepository repo, Api api) throws Exception {
        // runBlocking holds the test thread until reqQuiet finishes. The lambda hands the
        // continuation it receives on to api.info, and the raw casts only satisfy the generic
        // types.
        return (Resp<String>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> repo.reqQuiet(c -> api.info((Continuation) c), (Continuation) cont));
    }

    @Test
    public void tokenIsSentAndStatus10OpensLogin() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = ("t1".equals(ex.getRequestHeaders().getFirst("token"))
                    ? "{\"status\":1,\"message\":\"\",\"datas\":\"Li\"}" : "{\"status\":10,\"message\":\"login\"}")
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            System.setProperty("heikeng.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            Context context = RuntimeEnvironment.getApplication();
            // MMKV must be initialized before defaultMMKV is used.
            MMKV.initialize(context);
            BRepository repo = new BRepository();
            repo.attachView(new PageView() {
                public void toLogin() { logins++; }
                public void toast(String message) { }
                public Context context() { return context; }
                public String getStr(int id) { return ""; }
                public LoadService<?> getLoadService() { return null; }
                public void refreshing(boolean isStart) { }
                public boolean isNeedRefresh() { return false; }
            });
            Api api = RetrofitManager.instance.getRetrofit(AppConfig.INSTANCE.getBaseUrl()).create(Api.class);

            MMKV.defaultMMKV().putString("token", "t1");
            assertEquals("Li", call(repo, api).getDatas());
            assertEquals(0, logins);

            // An empty token fails the t1 check, so the server answers status 10. reqQuiet still
            // returns that envelope, and toLogin runs once, taking logins from 0 to 1.
            MMKV.defaultMMKV().putString("token", "");
            assertEquals(10, call(repo, api).getStatus());
            assertEquals(1, logins);
        } finally {
            server.stop(0);
            System.clearProperty("heikeng.baseUrl");
        }
    }
}
