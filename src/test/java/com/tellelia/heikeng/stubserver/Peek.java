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

    /** A field of the pond of the user with this mobile, null when there is none. */
    public static String pond(StubServer s, String mobile, String field) {
        Store.Row p = s.db.one("fishpond", "uid", user(s, mobile, "uid"));
        return p == null ? null : p.s(field);
    }

    /** A field of the activity with this name, null when there is none. */
    public static String activity(StubServer s, String name, String field) {
        Store.Row a = s.db.one("activity", "name", name);
        return a == null ? null : a.s(field);
    }

    /** How many rows of a table have this column value. */
    public static int count(StubServer s, String table, String key, String value) {
        return s.db.where(table, key, value).size();
    }
}
