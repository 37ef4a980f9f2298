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

    /** A withdrawal under review as the stand-in books one: its row and the statement entry; returns its id. */
    public static String withdraw(StubServer s, String mobile, double money) {
        Store.Row u = s.db.one("user", "mobile", mobile);
        Store.Row w = s.db.add("withdraw", "k_id", new Store.Row("uid", u.s("uid"), "money", Store.money(money), "pay_type", "1", "do_state", 0));
        MoneyApi.move(s, u, -money, "2", "提现申请", w.s("k_id"));
        return w.s("k_id");
    }

    /** The key of an uploaded file under the prefix, null when there is none. */
    public static String fileUnder(StubServer s, String prefix) {
        return s.files.keySet().stream().filter(k -> k.startsWith(prefix)).findFirst().orElse(null);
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

    /** Sets a field of the first row of a table whose column key holds value. */
    public static void set(StubServer s, String table, String key, String value, String field, Object newValue) {
        s.db.one(table, key, value).put(field, newValue);
    }
}
