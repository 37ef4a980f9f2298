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

    /** A field of the first row of a table whose column key holds value, null when there is none. */
    public static String row(StubServer s, String table, String key, String value, String field) {
        Store.Row r = s.db.one(table, key, value);
        return r == null ? null : r.s(field);
    }

    /** A field of the first row of the table whose columns equal the given values (key, value, ...), null when none. */
    public static String field(StubServer s, String table, String field, Object... kv) {
        Store.Row r = s.db.one(table, kv);
        return r == null ? null : r.s(field);
    }

    /** Adds a row the app itself never writes (a promotion application, a share log); returns its id. */
    public static String add(StubServer s, String table, String idKey, Object... kv) {
        return s.db.add(table, idKey, new Store.Row(kv)).s(idKey);
    }
}
