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

    /** Rows of a table whose columns equal the given values (key, value, ...), as column maps. */
    public static java.util.List<? extends java.util.Map<String, Object>> rows(StubServer s, String table, Object... kv) {
        synchronized (s.db) {
            return s.db.where(table, kv);
        }
    }

    /** A comment on a pond by the user with this mobile, as the stand-in's pingjia stores it. */
    public static void comment(StubServer s, String fid, String mobile, String content) {
        synchronized (s.db) {
            s.db.add("comment", "k_id", new Store.Row("fid", fid, "act_id", "", "uid", s.db.one("user", "mobile", mobile).s("uid"),
                    "order_id", "", "content", content, "images", ""));
        }
    }
}
