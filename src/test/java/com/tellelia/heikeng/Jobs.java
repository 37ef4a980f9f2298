package com.tellelia.heikeng;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tellelia.heikeng.stubserver.StubServer;
import com.tencent.mmkv.MMKV;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** What the job tests share: the backend stand-in, a signed-in user, and driving the app's screens. */
public final class Jobs {
    public static final String ANGLER = "13800000000", OWNER = "13900000000";

    private Jobs() {
    }

    /** Starts the backend stand-in on a free port and points the app at it. */
    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("heikeng.baseUrl", server.baseUrl);
        return server;
    }

    /** Signs a seeded user in (password 123456) as the login screens do: token and user under their MMKV keys. */
    public static void signIn(StubServer server, String mobile) throws Exception {
        JsonObject login = call(server, "api/index/pwdLogin", "mobile=" + mobile + "&pwd=123456", null);
        String token = login.getAsJsonObject("datas").get("TOKEN").getAsString();
        MMKV.defaultMMKV().putString("token", token);
        JsonObject info = call(server, "api/user/getuserinfo", null, token);
        MMKV.defaultMMKV().putString("user", info.get("datas").toString());
    }

    public static JsonObject call(StubServer server, String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl + path).openConnection();
        if (token != null) c.setRequestProperty("token", token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) { out.write(form.getBytes(StandardCharsets.UTF_8)); }
        }
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /** FileProvider keeps the storage roots it saw first in a static map, but each test has its own storage folders. */
    public static void forgetFileProviderRoots() throws Exception {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp threads), at most 15 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The texts of the visible text views under v, in layout order. */
    public static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks after the click debounce of the app's views has passed. */
    public static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity of this class the app started (others started before it are skipped). */
    public static Intent nextStarted(Class<?> cls) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(cls.getName()))) {
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return (found[0] = i) != null;
        });
        assertNotNull("started " + cls.getSimpleName(), found[0]);
        return found[0];
    }
}
