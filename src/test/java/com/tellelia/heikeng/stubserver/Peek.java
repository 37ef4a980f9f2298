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

    /** Puts a coupon into the store: issued by fromMobile, held by toMobile ("" = not handed out), status 1/2. */
    public static String coupon(StubServer s, String fromMobile, String toMobile, String title, String full, String dec, int status) {
        String to = toMobile.isEmpty() ? "" : user(s, toMobile, "uid");
        return s.db.add("coupon", "k_id", new Store.Row("from_uid", user(s, fromMobile, "uid"), "uid", to, "cid", "", "title", title,
                "full_money", full, "dec_money", dec, "time_type", "1", "start_time", Store.now().substring(0, 10), "end_time", "2099-12-31",
                "link_ids", "", "num", "1", "status", status, "is_share", 0, "order_id", "")).s("k_id");
    }

    /** A field of the first row of a table whose column key holds value, null when there is none. */
    public static String row(StubServer s, String table, String key, String value, String field) {
        Store.Row r = s.db.one(table, key, value);
        return r == null ? null : r.s(field);
    }

    public static int count(StubServer s, String table) {
        return s.db.all(table).size();
    }
}
