package com.tellelia.heikeng.stubserver;

import com.google.gson.reflect.TypeToken;
import com.tellelia.heikeng.stubserver.StubServer.Call;
import com.tellelia.heikeng.stubserver.StubServer.Fail;
import com.tellelia.heikeng.stubserver.StubServer.Reply;
import com.tellelia.heikeng.stubserver.Store.Row;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's backend: ponds (apply, edit, seats, follow, impressions, comments), the home
 * lists, and activities and matches (publish, edit, cancel, detail, seats).
 */
final class PondApi {
    private PondApi() {
    }

    static final String[] SEAT_TYPES = {"", "自由选位", "用户抽取", "现场抽取"};

    static void register(StubServer s) {
        Store db = s.db;
        // ---- home lists ----
        s.on("GET api/activity/bytimelist2", c -> {
            List<Row> acts = db.all("activity").stream().filter(a -> a.s("state").equals("1")
                    && (c.get("time").isEmpty() ? !ended(a) : a.s("star_time").startsWith(c.get("time"))))
                    .sorted(Comparator.comparing(a -> a.s("star_time"))).collect(Collectors.toList());
            List<Row> out = new ArrayList<>();
            for (Row a : acts) {
                Row p = db.one("fishpond", "k_id", a.s("fid"));
                if (p == null) continue;
                out.add(pondView(s, p).set("k_id", a.s("k_id"), "name", a.s("name"), "fish_num", a.s("fish_num"), "type", a.i("type"),
                        "images", s.urls(a.s("images")), "tags", list(a.s("tags")), "juli", juli(p, c.get("lat"), c.get("lng")),
                        "fish_name", p.s("name"), "fishpond_name", p.s("name"), "s_time", a.s("star_time"), "kaigan_time", a.s("star_time"),
                        "seat_type_msg", SEAT_TYPES[Math.min(3, a.i("seat_type"))], "price", a.s("price")));
            }
            return c.page(out);
        });
        s.on("GET api/fishpond", c -> {
            List<Row> out = new ArrayList<>();
            for (Row p : db.where("fishpond", "state", 1)) out.add(pondView(s, p).set("juli", juli(p, c.get("lat"), c.get("lng"))));
            if (c.get("order").equals("juli")) out.sort(Comparator.comparingDouble(r -> r.s("juli").isEmpty() ? 1e9 : r.d("juli")));
            else out.sort(Comparator.comparingInt((Row r) -> r.i("reads")).reversed());
            return c.page(out);
        });
        s.on("GET api/fishpond/is_index", c -> db.where("fishpond", "state", 1).stream()
                .filter(p -> p.s("is_index").equals("1")).map(p -> pondCard(s, p)).collect(Collectors.toList()));
        s.on("GET api/fishpond/info", c -> {
            Row p = db.need("fishpond", "钓场不存在", "k_id", c.get("k_id"));
            p.put("reads", String.valueOf(p.i("reads") + 1));
            Row u = c.optUser();
            Row v = pondView(s, p);
            List<Row> comments = db.where("comment", "fid", p.s("k_id"));
            v.set("pinglun", comments.isEmpty() ? null : commentView(s, comments.get(comments.size() - 1)),
                    "is_guanzhu", u != null && db.one("collect", "uid", u.s("uid"), "fid", p.s("k_id")) != null ? 1 : 0);
            return v;
        });
        s.on("GET api/activity/bylist", c -> db.where("activity", "fid", c.get("fid"), "state", "1").stream()
                .map(a -> a.pick("k_id", "name", "price", "star_time", "end_time").set("images", s.urls(a.s("images")), "type", a.i("type")))
                .collect(Collectors.toList()));
        s.on("GET api/cat/getbypid", c -> db.where("cat", "pid", c.get("pid")).stream().map(r -> r.pick("cat_id", "title"))
                .collect(Collectors.toList()));
        s.on("POST api/fishpond/addpec", c -> {
            c.user();
            Row p = db.need("fishpond", "钓场不存在", "k_id", c.get("fid"));
            List<Map<String, Object>> titles = json(c.get("titles"));
            if (titles.isEmpty()) throw new Fail(0, "请选择印象", null);
            for (Map<String, Object> t : titles) {
                String title = String.valueOf(t.get("title"));
                Row y = db.one("impression", "fid", p.s("k_id"), "title", title);
                if (y == null) db.add("impression", "id", new Row("fid", p.s("k_id"), "title", title, "num", "1"));
                else y.put("num", String.valueOf(y.i("num") + 1));
            }
            return new Reply("提交成功", null);
        });
        s.on("GET api/actorderdis/getListByFid", c -> {
            List<Row> out = db.where("comment", "fid", c.get("fid")).stream().map(r -> commentView(s, r)).collect(Collectors.toList());
            java.util.Collections.reverse(out);
            return c.page(out);
        });
        s.on("GET api/collect/index", c -> {
            Row u = c.user();
            Row p = db.need("fishpond", "钓场不存在", "k_id", c.get("k_id"));
            Row f = db.one("collect", "uid", u.s("uid"), "fid", p.s("k_id"));
            if (f != null) {
                db.remove("collect", f);
                return new Reply("已取消关注", null);
            }
            db.add("collect", "id", new Row("uid", u.s("uid"), "fid", p.s("k_id")));
            return new Reply("关注成功", null);
        });
        s.on("GET api/collect/mylist", c -> {
            List<Row> out = new ArrayList<>();
            for (Row f : db.where("collect", "uid", c.user().s("uid"))) {
                Row p = db.one("fishpond", "k_id", f.s("fid"));
                if (p != null) out.add(pondCard(s, p));
            }
            return c.page(out);
        });

        // ---- pond owner: the pond and its seats ----
        s.on("GET api/fishpond/my_info", c -> {
            Row p = db.one("fishpond", "uid", c.user().s("uid"));
            return p == null ? null : pondView(s, p);
        });
        s.on("GET api/fishpond/my_index", c -> c.page(db.where("fishpond", "uid", c.user().s("uid")).stream()
                .map(p -> pondView(s, p)).collect(Collectors.toList())));
        s.on("POST api/fishpond/add", c -> {
            Row u = c.user();
            Row p = db.one("fishpond", "uid", u.s("uid"));
            if (!c.get("k_id").isEmpty() && (p == null || !p.s("k_id").equals(c.get("k_id")))) throw new Fail(0, "钓场不存在", null);
            c.need("name", "请输入钓场名称");
            c.need("tel", "请输入联系电话");
            if (p == null) {
                p = db.add("fishpond", "k_id", new Row("uid", u.s("uid"), "reads", "0", "state", 1, "is_index", "0", "admin_mark", "",
                        "tags", "", "price_info", "", "desc", "", "server", "", "diaowei", "0"));
            }
            for (String k : new String[]{"name", "tel", "images", "address", "lat", "lng", "price", "tags", "price_info", "desc",
                    "server", "pro_name", "city_name", "dic_name"}) {
                if (c.has(k)) p.put(k, c.get(k));
            }
            u.put("type", 1);
            return new Reply("提交成功", null);
        });
        s.on("GET api/fishpond/del", c -> {
            Row u = c.user();
            Row p = db.need("fishpond", "钓场不存在", "k_id", c.get("k_id"), "uid", u.s("uid"));
            if (db.all("activity").stream().anyMatch(a -> a.s("fid").equals(p.s("k_id")) && a.s("state").equals("1") && !ended(a))) {
                throw new Fail(0, "钓场还有进行中的活动，无法删除", null);
            }
            db.remove("fishpond", p);
            u.put("type", 0);
            return new Reply("已删除", null);
        });
        s.on("GET api/fishpondseat", c -> seats(db.where("pondseat", "fid", c.get("fid"))));
        s.on("POST api/fishpondseat/add", c -> {
            Row p = myPond(c);
            List<Map<String, Object>> names = json(c.get("names"));
            List<Row> old = db.where("pondseat", "fid", p.s("k_id"));
            db.all("pondseat").removeAll(old);
            for (Map<String, Object> n : names) {
                String name = String.valueOf(n.get("name"));
                if (!name.isEmpty()) db.add("pondseat", "k_id", new Row("fid", p.s("k_id"), "name", name, "state", 0));
            }
            p.put("diaowei", String.valueOf(names.size()));
            return new Reply("保存成功", null);
        });

        // ---- activities (host) ----
        s.on("POST api/activity/add", c -> {
            Row a = saveActivity(c, 0);
            if (c.get("k_id").isEmpty()) replaceSeats(db, a, "", json(c.get("names")));
            return new Reply(a.s("state").equals("1") ? "发布成功" : "已保存草稿", null);
        });
        s.on("POST api/activityseat/add", c -> {
            Row a = myActivity(c, c.get("act_id"));
            replaceSeats(db, a, "", json(c.get("names")));
            return new Reply("保存成功", null);
        });
        s.on("GET api/activity/del", c -> {
            Row a = myActivity(c, c.get("k_id"));
            if (!OrderApi.live(db, a).isEmpty()) throw new Fail(0, "活动已有人报名，请先取消活动", null);
            db.remove("activity", a);
            return new Reply("已删除", null);
        });
        s.on("GET api/activity/cancel", c -> {
            Row a = myActivity(c, c.get("k_id"));
            if (a.s("state").equals("9")) throw new Fail(0, "活动已取消", null);
            if (a.i("is_jiesuan") == 1) throw new Fail(0, "活动已结算，无法取消", null);
            for (Row o : OrderApi.live(db, a)) OrderApi.refund(s, o, o.d("paid"), "活动取消");
            a.put("state", "9");
            return new Reply("活动已取消", null);
        });
        s.on("GET api/activity/my_index", c -> {
            Row u = c.user();
            List<Row> out = new ArrayList<>();
            for (Row a : db.where("activity", "uid", u.s("uid"))) {
                if (!c.get("status").isEmpty() && !a.s("state").equals(c.get("status"))) continue;
                if (!c.get("type").isEmpty() && a.i("type") != Store.toInt(c.get("type"), -1)) continue;
                if (!c.get("is_pay").isEmpty() && !a.s("is_pay").equals(c.get("is_pay"))) continue;
                if (!c.get("k").isEmpty() && !a.s("name").contains(c.get("k"))) continue;
                if (!inRange(a.s("star_time"), c.get("star_time_s"), c.get("star_time_e"))) continue;
                if (!inRange(a.s("end_time"), c.get("end_time_s"), c.get("end_time_e"))) continue;
                out.add(activityView(s, a, u));
            }
            java.util.Collections.reverse(out);
            return c.page(out);
        });
        s.on("GET api/activityhost/info", c -> activityView(s, myActivity(c, c.get("k_id")), c.user()));
        s.on("GET api/activity/info", c -> {
            Row a = db.need("activity", "活动不存在", "k_id", c.get("k_id"));
            a.put("reads", String.valueOf(a.i("reads") + 1));
            return activityView(s, a, c.optUser());
        });
        s.on("GET api/activitycon/info", c -> activityView(s, db.need("activity", "比赛不存在", "k_id", c.get("k_id")), c.optUser()));
        s.on("GET api/activityseat", c -> {
            db.need("activity", "活动不存在", "k_id", c.get("act_id"));
            return seats(db.where("actseat", "act_id", c.get("act_id"), "con_id", ""));
        });

        // ---- matches (host) ----
        s.on("POST fishpond/contest/add", c -> {
            Row a = saveActivity(c, 1);
            if (c.has("list")) replaceGroups(db, a, json(c.get("list")));
            return new Reply(a.s("state").equals("1") ? "发布成功" : "已保存草稿", null);
        });
        s.on("POST fishpond/contest/editCon", c -> {
            Row a = myActivity(c, c.get("k_id"));
            replaceGroups(db, a, json(c.get("list")));
            return new Reply("保存成功", null);
        });
        s.on("GET fishpond/contest/info", c -> {
            Row a = myActivity(c, c.get("k_id"));
            Row v = activityView(s, a, c.user());
            List<Row> groups = new ArrayList<>();
            for (Row g : db.where("con", "act_id", a.s("k_id"))) {
                groups.add(new Row("name", g.s("name"), "seats", seats(db.where("actseat", "act_id", a.s("k_id"), "con_id", g.s("k_id")))));
            }
            return v.set("list", groups);
        });
    }

    static Row pond(Store db, String fid) {
        Row p = db.one("fishpond", "k_id", fid);
        return p == null ? new Row() : p;
    }

    static Row myPond(Call c) {
        return c.s.db.need("fishpond", "请先入驻成为塘主", "uid", c.user().s("uid"));
    }

    static Row myActivity(Call c, String kId) {
        Row a = c.s.db.need("activity", "活动不存在", "k_id", kId);
        if (!a.s("uid").equals(c.user().s("uid"))) throw new Fail(0, "无权操作该活动", null);
        return a;
    }

    static boolean ended(Row a) {
        long end = Store.millis(a.s("end_time"));
        return end > 0 && end < System.currentTimeMillis();
    }

    static boolean started(Row a) {
        long start = Store.millis(a.s("star_time"));
        return start > 0 && start <= System.currentTimeMillis();
    }

    private static boolean inRange(String time, String from, String to) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        return (from.isEmpty() || day.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                && (to.isEmpty() || day.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0);
    }

    static List<String> list(String comma) {
        List<String> out = new ArrayList<>();
        for (String t : comma.split(",")) if (!t.trim().isEmpty()) out.add(t.trim());
        return out;
    }

    static List<Map<String, Object>> json(String text) {
        if (text.isEmpty()) return new ArrayList<>();
        try {
            List<Map<String, Object>> l = StubServer.GSON.fromJson(text, new TypeToken<List<Map<String, Object>>>() { }.getType());
            return l == null ? new ArrayList<>() : l;
        } catch (RuntimeException e) {
            throw new Fail(0, "数据格式错误", null);
        }
    }

    /** Distance in km from the caller's position ("" when it sent none). */
    static String juli(Row p, String lat, String lng) {
        if (lat.isEmpty() || lng.isEmpty() || p.s("lat").isEmpty()) return "";
        double la1 = Math.toRadians(Store.toDouble(lat)), la2 = Math.toRadians(p.d("lat"));
        double dl = Math.toRadians(p.d("lng") - Store.toDouble(lng));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dl / 2), 2);
        return String.format(java.util.Locale.US, "%.1f", 2 * 6371 * Math.asin(Math.sqrt(h)));
    }

    static Row pondCard(StubServer s, Row p) {
        return p.pick("k_id", "name", "reads", "city_name", "dic_name", "address").set("images", s.urls(p.s("images")),
                "tags", list(p.s("tags")), "juli", "");
    }

    static Row pondView(StubServer s, Row p) {
        Row v = p.pick("k_id", "uid", "name", "tel", "address", "lat", "lng", "price", "reads", "price_info", "desc", "server",
                "state", "create_time", "diaowei", "is_index", "pro_name", "city_name", "dic_name", "admin_mark");
        List<Row> yx = s.db.where("impression", "fid", p.s("k_id")).stream().map(y -> y.pick("title", "num")).collect(Collectors.toList());
        return v.set("state", p.i("state"), "images", s.urls(p.s("images")), "tags", list(p.s("tags")), "yinxiang", yx, "juli", "",
                "fish_name", "", "fishpond_name", p.s("name"), "fish_num", "", "seat_type_msg", "", "s_time", "", "kaigan_time", "",
                "type", 0, "is_guanzhu", 0);
    }

    static Row commentView(StubServer s, Row r) {
        Row u = s.db.one("user", "uid", r.s("uid"));
        return r.pick("k_id", "fid", "act_id", "uid", "order_id", "content", "create_time").set("images", s.urls(r.s("images")),
                "userinfo", new Row("uid", r.s("uid"), "name", u == null ? "" : u.s("name"), "avatar", u == null ? "" : s.url(u.s("avatar"))));
    }

    static List<Row> seats(List<Row> rows) {
        return rows.stream().map(r -> new Row("k_id", r.s("k_id"), "name", r.s("name"), "chose", false, "state", r.i("state")))
                .collect(Collectors.toList());
    }

    private static Row saveActivity(Call c, int type) {
        Store db = c.s.db;
        Row u = c.user();
        Row p = myPond(c);
        Row a = c.get("k_id").isEmpty() ? null : myActivity(c, c.get("k_id"));
        c.need("name", "请输入活动名称");
        if (Store.millis(c.need("star_time", "请选择开始时间")) >= Store.millis(c.need("end_time", "请选择结束时间"))) {
            throw new Fail(0, "结束时间需晚于开始时间", null);
        }
        if (a == null) {
            a = db.add("activity", "k_id", new Row("uid", u.s("uid"), "fid", p.s("k_id"), "type", type, "reads", "0", "is_jiesuan", 0,
                    "hob_state", 0, "price", "0", "is_pay", "0", "front_money", "", "fish_price", "0", "seat_num", "0", "tags", ""));
        } else if (a.s("state").equals("9")) {
            throw new Fail(0, "活动已取消", null);
        }
        for (String k : new String[]{"name", "images", "fish_num", "fish_price", "star_time", "end_time", "seat_num", "price", "is_pay",
                "seat_type", "content", "tags", "front_money", "state"}) {
            if (c.has(k)) a.put(k, c.get(k));
        }
        if (!a.s("is_pay").equals("1")) a.put("front_money", "");
        return a;
    }

    /** Sets an activity's (or match group's) seats to the given list, keeping taken seats of the same name. */
    static void replaceSeats(Store db, Row a, String conId, List<Map<String, Object>> names) {
        List<Row> old = db.where("actseat", "act_id", a.s("k_id"), "con_id", conId);
        List<String> wanted = new ArrayList<>();
        for (Map<String, Object> n : names) wanted.add(String.valueOf(n.get("name")));
        for (Row r : old) if (r.i("state") != 0 && !wanted.contains(r.s("name"))) throw new Fail(0, "钓位" + r.s("name") + "已被选，不能删除", null);
        for (Row r : old) if (!wanted.contains(r.s("name"))) db.remove("actseat", r);
        for (String name : wanted) {
            if (old.stream().noneMatch(r -> r.s("name").equals(name))) {
                db.add("actseat", "k_id", new Row("act_id", a.s("k_id"), "con_id", conId, "name", name, "state", 0, "order_id", ""));
            }
        }
        if (conId.isEmpty() && a.i("type") == 0 && a.i("seat_num") == 0) a.put("seat_num", String.valueOf(wanted.size()));
    }

    private static void replaceGroups(Store db, Row a, List<Map<String, Object>> groups) {
        List<Row> old = db.where("con", "act_id", a.s("k_id"));
        for (int i = 0; i < groups.size(); i++) {
            Map<String, Object> g = groups.get(i);
            Row con = i < old.size() ? old.get(i) : db.add("con", "k_id", new Row("act_id", a.s("k_id"), "state", "0"));
            con.put("name", String.valueOf(g.get("name")));
            Object seats = g.get("seats");
            replaceSeats(db, a, con.s("k_id"), seats == null ? new ArrayList<>() : json(StubServer.GSON.toJson(seats)));
        }
        for (int i = groups.size(); i < old.size(); i++) {
            replaceSeats(db, a, old.get(i).s("k_id"), new ArrayList<>());
            db.remove("con", old.get(i));
        }
        int most = 0;
        for (Row con : db.where("con", "act_id", a.s("k_id"))) most = Math.max(most, db.where("actseat", "con_id", con.s("k_id")).size());
        a.put("seat_num", String.valueOf(most));
    }

    /** An activity (or match) as ActiveList, seen by user u (may be null). */
    static Row activityView(StubServer s, Row a, Row u) {
        Store db = s.db;
        Row p = pond(db, a.s("fid"));
        List<Row> live = OrderApi.live(db, a);
        Row mine = u == null ? null : live.stream().filter(o -> o.s("uid").equals(u.s("uid"))).findFirst()
                .orElse(u == null ? null : db.where("order", "act_id", a.s("k_id"), "uid", u.s("uid"), "state", 0).stream().findFirst().orElse(null));
        Row v = a.pick("k_id", "uid", "fid", "name", "reads", "fish_num", "fish_price", "star_time", "end_time", "seat_num", "price",
                "is_pay", "seat_type", "content", "front_money", "create_time");
        List<Row> groups = new ArrayList<>();
        for (Row g : db.where("con", "act_id", a.s("k_id"))) {
            groups.add(new Row("k_id", g.s("k_id"), "name", g.s("name"), "state", g.s("state"),
                    "seats", seats(db.where("actseat", "act_id", a.s("k_id"), "con_id", g.s("k_id")))));
        }
        long hours = (Store.millis(a.s("end_time")) - Store.millis(a.s("star_time"))) / 3600000;
        return v.set("is_baoming", mine == null ? 0 : mine.i("k_id"), "tags", list(a.s("tags")), "images", s.urls(a.s("images")),
                "fishpond_name", p.s("name"), "fishpond_address", p.s("address"), "fishpond_tel", p.s("tel"), "fishpond_lat", p.s("lat"),
                "fishpond_lng", p.s("lng"), "pro_name", p.s("pro_name"), "city_name", p.s("city_name"), "dic_name", p.s("dic_name"),
                "time_long", hours + "小时", "seat_type_msg", SEAT_TYPES[Math.min(3, a.i("seat_type"))],
                "state", a.i("state") != 1 ? a.i("state") : ended(a) ? 3 : started(a) ? 2 : 1,
                "baoming_num", String.valueOf(live.size()), "is_jiesuan", a.i("is_jiesuan"),
                "money", Store.money(live.stream().mapToDouble(o -> o.d("paid")).sum()), "is_jieshu", ended(a) ? 1 : 0,
                "is_guanzhu", u != null && db.one("collect", "uid", u.s("uid"), "fid", a.s("fid")) != null ? 1 : 0,
                "kaigan_time", a.s("star_time"), "is_check_num", a.i("seat_num") > 0 && live.size() >= a.i("seat_num") ? "1" : "0",
                "baoming_list", live.stream().limit(6).map(o -> OrderApi.listUser(s, o, u != null && u.s("uid").equals(a.s("uid")))).collect(Collectors.toList()),
                "hob_state", a.i("hob_state"), "type", a.i("type"), "order", mine == null ? null : new Row("state", OrderApi.state(db, mine)),
                "list", groups);
    }
}
