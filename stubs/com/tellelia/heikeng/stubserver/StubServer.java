package com.tellelia.heikeng.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.tellelia.heikeng.stubserver.Store.Row;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend (the server behind utils.net.ApiService): a small in-memory server on
 * loopback speaking the app's envelope {status, message, total, count, datas}, with the image upload
 * host (getOssSign, then a multipart POST to the returned host) served by the same server.
 * Start: main(port) or start(port) (0 = a free port). Port setting: argument or system property heikeng.stubPort.
 */
public final class StubServer {

    /** One endpoint: returns datas (or a {@link Page}/{@link Reply}), or throws {@link Fail}. */
    public interface Handler {
        Object handle(Call c) throws Exception;
    }

    /** A non-ok answer: status 0 (message toasted), 10 (login expired) or 2 (special case). */
    static final class Fail extends RuntimeException {
        final int status;
        final Object datas;

        Fail(int status, String message, Object datas) {
            super(message);
            this.status = status;
            this.datas = datas;
        }
    }

    /** An ok answer with its own message. */
    static final class Reply {
        final String message;
        final Object datas;

        Reply(String message, Object datas) {
            this.message = message;
            this.datas = datas;
        }
    }

    /** One page of a list: items plus the total over all pages. */
    static final class Page {
        final List<?> items;
        final int total;
        final int count;

        Page(List<?> items, int total, int count) {
            this.items = items;
            this.total = total;
            this.count = count;
        }
    }

    static final int PAGE_SIZE = 10;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    public final String baseUrl;
    final Store db = new Store();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final byte[] ossSecret = new byte[16];
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        RANDOM.nextBytes(ossSecret);
        AccountApi.register(this);
        PondApi.register(this);
        OrderApi.register(this);
        MoneyApi.register(this);
        Seed.load(this);
        http.createContext("/", this::serve);
        http.setExecutor(null);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("heikeng.stubPort", "8090"));
        StubServer s = start(port);
        System.out.println("Stand-in backend listening on " + s.baseUrl);
    }

    void on(String route, Handler h) {
        routes.put(route, h);
    }

    // ---- helpers shared by the endpoint classes ----

    /** Absolute URL for a stored path ("/oss/..." or a full URL). */
    String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
        return baseUrl + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** Absolute URLs for a comma list of stored paths. */
    List<String> urls(String paths) {
        List<String> out = new ArrayList<>();
        if (paths != null) for (String p : paths.split(",")) if (!p.trim().isEmpty()) out.add(url(p.trim()));
        return out;
    }

    /** Writes a file into the upload store and returns its absolute URL. */
    String putFile(String key, byte[] data) {
        files.put(key, data);
        return baseUrl + "oss/" + key;
    }

    static String randomDigits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    static String randomToken() {
        byte[] b = new byte[18];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static int random(int bound) {
        return RANDOM.nextInt(bound);
    }

    String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(ossSecret, "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** "Sends" an SMS code: a new random 6-digit code, written to the server log. */
    void sendSms(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new Fail(0, "请输入正确的手机号", null);
        String code = randomDigits(6);
        smsCodes.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
    }

    /** Checks and uses up the last code sent to the mobile. */
    void checkSms(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) throw new Fail(0, "验证码错误", null);
        smsCodes.remove(mobile);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            if (path.startsWith("oss/") && method.equals("GET")) {
                byte[] data = files.get(path.substring(4));
                send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data, contentType(path));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> params = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> parts = new HashMap<>();
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, params, parts);
            } else if (method.equals("POST")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            }
            if (path.equals("oss") && method.equals("POST")) {
                upload(ex, params, parts);
                return;
            }
            String token = ex.getRequestHeaders().getFirst("token");
            if (token == null || token.isEmpty()) token = params.get("token");
            Handler h = routes.get(method + " " + path);
            Map<String, Object> env = new LinkedHashMap<>();
            if (h == null) {
                env.put("status", 0);
                env.put("message", "接口不存在: " + method + " " + path);
            } else {
                synchronized (db) {
                    answer(env, h, new Call(this, params, token));
                }
            }
            send(ex, 200, GSON.toJson(env).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void answer(Map<String, Object> env, Handler h, Call c) {
        try {
            Object out = h.handle(c);
            String message = "ok";
            if (out instanceof Reply) {
                message = ((Reply) out).message;
                out = ((Reply) out).datas;
            }
            env.put("status", 1);
            env.put("message", message);
            if (out instanceof Page) {
                Page p = (Page) out;
                env.put("total", p.total);
                env.put("count", p.count);
                out = p.items;
            }
            env.put("datas", out);
        } catch (Fail f) {
            env.put("status", f.status);
            env.put("message", f.getMessage());
            if (f.datas != null) env.put("datas", f.datas);
        } catch (Exception e) {
            e.printStackTrace();
            env.put("status", 0);
            env.put("message", "服务器错误: " + e);
        }
    }

    /** The upload host: checks the signed policy and stores the file part under its key. */
    private void upload(HttpExchange ex, Map<String, String> params, Map<String, byte[]> parts) throws IOException {
        String key = params.getOrDefault("key", "");
        String policy = params.getOrDefault("policy", "");
        boolean signed = !policy.isEmpty() && sign(policy).equals(params.get("Signature"));
        String conditions = signed ? new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8) : "";
        String prefix = conditions.replaceFirst("(?s).*\"\\$key\",\"([^\"]*)\".*", "$1");
        long expire = Store.toInt(conditions.replaceFirst("(?s).*\"expire\":(\\d+).*", "$1"), 0);
        byte[] file = parts.get("file");
        if (!signed || prefix.equals(conditions) || !key.startsWith(prefix) || key.contains("..") || file == null
                || expire < System.currentTimeMillis() / 1000) {
            send(ex, 403, "<Error>AccessDenied</Error>".getBytes(StandardCharsets.UTF_8), "application/xml");
            return;
        }
        files.put(key, file);
        send(ex, 200, new byte[0], "text/plain");
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".csv")) return "text/csv;charset=UTF-8";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (in) {
            return in.readAllBytes();
        }
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            into.merge(k, v, (a, b) -> a + "," + b);
        }
    }

    /** Multipart body: text parts go to params, parts with a filename to parts (ISO-8859-1 keeps bytes intact). */
    private static void parseMultipart(byte[] body, String type, Map<String, String> params, Map<String, byte[]> parts) {
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = headers.replaceFirst("(?s).*?name=\"([^\"]*)\".*", "$1");
            if (name.equals(headers)) continue;
            byte[] raw = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) parts.put(name, raw);
            else params.put(name, new String(raw, StandardCharsets.UTF_8));
        }
    }

    /** One request as the handlers see it. */
    public static final class Call {
        final StubServer s;
        final Map<String, String> params;
        final String token;

        Call(StubServer s, Map<String, String> params, String token) {
            this.s = s;
            this.params = params;
            this.token = token;
        }

        /** A parameter, "" when absent. */
        String get(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return params.containsKey(k);
        }

        /** A parameter that must not be empty. */
        String need(String k, String message) {
            String v = get(k);
            if (v.isEmpty()) throw new Fail(0, message, null);
            return v;
        }

        /** The logged-in user; status 10 when the token is missing or unknown. */
        Row user() {
            String uid = token == null ? null : s.tokens.get(token);
            Row u = uid == null ? null : s.db.one("user", "uid", uid);
            if (u == null) throw new Fail(10, "登录已过期，请重新登录", null);
            return u;
        }

        /** The logged-in user, or null without a valid token (public pages). */
        Row optUser() {
            String uid = token == null ? null : s.tokens.get(token);
            return uid == null ? null : s.db.one("user", "uid", uid);
        }

        /** Page p (from 1; "page" on getArea) of a list. */
        Page page(List<?> all) {
            String p = has("p") ? get("p") : get("page");
            int page = Math.max(1, Store.toInt(p, 1));
            int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
            int to = Math.min(all.size(), from + PAGE_SIZE);
            return new Page(new ArrayList<>(all.subList(from, to)), all.size(), PAGE_SIZE);
        }
    }
}
