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

    /** A field of a table's last row, null when the table is empty. */
    public static String last(StubServer s, String table, String field) {
        java.util.List<Store.Row> rows = s.db.all(table);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1).s(field);
    }

    public static int count(StubServer s, String table) {
        return s.db.all(table).size();
    }

    /** Sends the user with this mobile a message, as the stand-in does on a new order. */
    public static void message(StubServer s, String mobile, String title, String content) {
        MoneyApi.notify(s, s.db.one("user", "mobile", mobile).s("uid"), title, content, "");
    }

    /** The user with this mobile follows the pond of this name. */
    public static void follow(StubServer s, String mobile, String pond) {
        s.db.add("collect", "id", new Store.Row("uid", s.db.one("user", "mobile", mobile).s("uid"), "fid", s.db.one("fishpond", "name", pond).s("k_id")));
    }

    public static void setUser(StubServer s, String mobile, String field, String value) {
        s.db.one("user", "mobile", mobile).put(field, value);
    }

    /** Sets a field of the first row of a table whose column key holds value. */
    public static void set(StubServer s, String table, String key, String value, String field, Object newValue) {
        s.db.one(table, key, value).put(field, newValue);
    }
}
