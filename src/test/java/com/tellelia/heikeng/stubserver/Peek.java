package com.tellelia.heikeng.stubserver;

/** What the backend stand-in holds, for tests: the SMS code last sent to a mobile, a user's field. */
public final class Peek {
    private Peek() {
    }

    public static String sms(StubServer s, String mobile) {
        return s.smsCodes.get(mobile);
    }

    /** A field of the user with this mobile, null when there is no such user. */
    public static String user(StubServer s, String mobile, String field) {
        Store.Row u = s.db.one("user", "mobile", mobile);
        return u == null ? null : u.s(field);
    }

    /** A WeChat group bound to the user with this mobile (what the service account does on "bind:<uid>"). */
    public static void bindWxGroup(StubServer s, String mobile, String name) {
        s.db.add("wxmsg", "id", new Store.Row("uid", user(s, mobile, "uid"), "name", name, "avatar", ""));
    }

    /** The bytes stored at an address the stand-in's upload host answered with, null when none. */
    public static byte[] uploaded(StubServer s, String url) {
        return s.files.get(url.substring((s.baseUrl + "oss/").length()));
    }
}
