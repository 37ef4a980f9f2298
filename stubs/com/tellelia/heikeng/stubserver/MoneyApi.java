/*
 * Registers route handlers that read and change in-memory Store tables for money, coupons, red
 * packets, promotion, sharing and host statistics. Every balance change goes through move, which
 * updates the user's money and appends an amount row; the statement handlers read those rows back,
 * filtered by type and by time bounds, newest first. Coupon status and expiry feed OrderApi
 * through usable, couponView and restoreCoupon. Recharge only records an unpaid row and signs a
 * locally built prepay, and notify writes a msg row and prints to standard output instead of
 * contacting any push service.
 */
package com.tellelia.heikeng.stubserver;

import com.tellelia.heikeng.stubserver.StubServer.Fail;
import com.tellelia.heikeng.stubserver.StubServer.Reply;
import com.tellelia.heikeng.stubserver.Store.Row;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's backend: balance and statement, recharge (answers unpaid: the WeChat prepay is
 * never confirmed here), withdrawal, coupons, red packets, promotion, share codes, business data and
 * the user's messages.
 */
final class MoneyApi {
    private MoneyApi() {
    }

    static final String[] AMOUNT_TYPES = {"", "充值", "提现", "报名支付", "报名收入", "退款", "回鱼结算", "红包"};

    static void register(StubServer s) {
        Store db = s.db;
        // ---- balance and statement ----
        s.on("GET api/amount/gettypelist", c -> {
            List<Row> out = new ArrayList<>();
            out.add(new Row("type", "", "title", "全部"));
            for (int i = 1; i < AMOUNT_TYPES.length; i++) out.add(new Row("type", String.valueOf(i), "title", AMOUNT_TYPES[i]));
            return out;
        });
        s.on("GET api/amount/index", c -> c.page(statement(c.user(), db, c.get("type"), c.get("start_time"), c.get("end_time"))));
        s.on("GET api/amount/amountList", c -> c.page(statement(c.user(), db, c.get("type"), c.get("time_start"), c.get("time_end"))));
        s.on("GET api/amount/amountCount", c -> {
            Row u = c.user();
            List<Row> rows = db.where("amount", "uid", u.s("uid"));
            double in = rows.stream().filter(r -> r.i("set") == 1).mapToDouble(r -> r.d("money")).sum();
            double out = rows.stream().filter(r -> r.i("set") == 2).mapToDouble(r -> r.d("money")).sum();
            return new Row("money", u.s("money"), "frozen", u.s("frozen"), "can_use", u.s("money"), "money_in", Store.money(in),
                    "money_out", Store.money(out), "avg", Store.money(rows.isEmpty() ? 0 : (in + out) / rows.size()),
                    "total", Store.money(u.d("money") + u.d("frozen")));
        });
        s.on("GET api/amount/withdrawlist", c -> c.page(db.where("withdraw", "uid", c.user().s("uid")).stream()
                .filter(w -> c.get("k_id").isEmpty() || w.s("k_id").equals(c.get("k_id")))
                .map(w -> new Row("money", w.s("money"), "create_time", w.s("create_time"), "type", 2, "do_state", w.i("do_state"),
                        "type_cn", "提现", "do_state_cn", w.i("do_state") == 0 ? "审核中" : w.i("do_state") == 1 ? "已到账" : "已驳回"))
                .collect(Collectors.toList())));
        s.on("POST api/amount/recharge", c -> {
            Row u = c.user();
            double money = Store.toDouble(c.get("money"));
            if (money <= 0) throw new Fail(0, "请选择充值金额", null);
            Row r = db.add("recharge", "k_id", new Row("uid", u.s("uid"), "money", Store.money(money), "pay_type", c.get("pay_type"), "status", 0));
            String nonce = StubServer.randomToken(), ts = String.valueOf(System.currentTimeMillis() / 1000), prepay = "wx" + r.s("k_id") + nonce;
            return new Row("dragonpay", "", "alipay", "", "appid", "stub-wx-app", "partnerid", "stub-mch", "prepayid", prepay,
                    "noncestr", nonce, "timestamp", ts, "sign", s.sign(prepay + nonce + ts));
        });
        s.on("POST api/amount/withdraw", c -> {
            Row u = c.user();
            double money = Store.toDouble(c.get("money"));
            if (u.s("real_name").isEmpty()) throw new Fail(0, "请先完成实名认证", null);
            if (money < 1) throw new Fail(0, "提现金额不能少于1元", null);
            if (money > u.d("money")) throw new Fail(0, "可提现余额不足", null);
            if (!c.get("queding").equals("1")) {
                return new Row("str", "提现" + Store.money(money) + "元至" + u.s("real_name") + "，手续费0.00元，预计1-3个工作日到账，确认提现？",
                        "state", "1", "chongzhi", "0");
            }
            Row w = db.add("withdraw", "k_id", new Row("uid", u.s("uid"), "money", Store.money(money), "pay_type", c.get("pay_type"), "do_state", 0));
            move(s, u, -money, "2", "提现申请", w.s("k_id"));
            u.put("frozen", Store.money(u.d("frozen") + money));
            return new Reply("提现申请已提交", new Row("str", "提现申请已提交", "state", "1", "chongzhi", "0"));
        });

        // ---- coupons ----
        s.on("POST api/coupon/addCoupon", c -> {
            Row u = c.user();
            PondApi.myPond(c);
            double full = Store.toDouble(c.get("full_money")), dec = Store.toDouble(c.get("dec_money"));
            c.need("title", "请输入抵用券名称");
            if (dec <= 0) throw new Fail(0, "请输入抵扣金额", null);
            if (full > 0 && dec > full) throw new Fail(0, "抵扣金额不能大于满减金额", null);
            if (Store.toInt(c.get("num"), 0) <= 0) throw new Fail(0, "请输入发放数量", null);
            String start = c.get("start_time"), end = c.get("end_time");
            if (c.get("time_type").equals("1")) {
                int days = Store.toInt(c.get("day"), 0);
                if (days <= 0) throw new Fail(0, "请输入有效天数", null);
                Calendar cal = Calendar.getInstance();
                start = Store.now().substring(0, 10);
                cal.add(Calendar.DAY_OF_MONTH, days);
                end = Store.time(cal.getTimeInMillis()).substring(0, 10);
            } else if (start.isEmpty() || end.isEmpty() || start.compareTo(end) > 0) {
                throw new Fail(0, "请选择有效期", null);
            }
            for (String id : PondApi.list(c.get("act_ids"))) PondApi.myActivity(c, id);
            db.add("coupon", "k_id", new Row("from_uid", u.s("uid"), "uid", "", "cid", "", "title", c.get("title"),
                    "full_money", Store.money(full), "dec_money", Store.money(dec), "time_type", c.get("time_type"), "start_time", start,
                    "end_time", end, "link_ids", c.get("act_ids"), "num", c.get("num"), "status", 2, "is_share", 0, "order_id", ""));
            return new Reply("抵用券已创建", null);
        });
        s.on("GET api/coupon/getCoupon", c -> {
            String uid = c.user().s("uid"), status = c.get("status");
            List<Row> out = new ArrayList<>();
            for (Row cp : db.all("coupon")) {
                boolean issued = cp.s("from_uid").equals(uid) && cp.s("uid").isEmpty();
                if (!issued && !cp.s("uid").equals(uid)) continue;
                Row v = couponView(s, cp);
                if (!status.isEmpty() && !status.equals("0") && !String.valueOf(v.get("status")).equals(status)) continue;
                out.add(v);
            }
            Collections.reverse(out);
            return c.page(out);
        });
        s.on("POST api/coupon/share", c -> {
            String uid = c.user().s("uid");
            Row cp = db.need("coupon", "抵用券不存在", "k_id", c.get("id"));
            if (!cp.s("uid").equals(uid) && !(cp.s("from_uid").equals(uid) && cp.s("uid").isEmpty())) throw new Fail(0, "抵用券不存在", null);
            if (cp.s("uid").isEmpty()) cp.set("status", 1, "is_share", 1);
            return new Row("img", s.baseUrl + "oss/static/logo.png", "path", "pages/coupon/receive?id=" + cp.s("k_id"),
                    "user_name", AccountApi.setting(db, "mini_program"));
        });
        s.on("GET api/coupon/delCoupon", c -> {
            String uid = c.user().s("uid");
            Row cp = db.need("coupon", "抵用券不存在", "k_id", c.get("k_id"));
            if (!cp.s("uid").equals(uid) && !(cp.s("from_uid").equals(uid) && cp.s("uid").isEmpty())) throw new Fail(0, "抵用券不存在", null);
            db.remove("coupon", cp);
            return new Reply("已删除", null);
        });

        // ---- red packets ----
        s.on("POST fishpond/hongbao/add", c -> {
            Row u = c.user();
            Row a = PondApi.myActivity(c, c.get("act_id"));
            int num = Store.toInt(c.get("num"), 0);
            double money = Store.toDouble(c.get("money"));
            List<Row> anglers = OrderApi.live(db, a).stream().filter(o -> !o.s("uid").isEmpty() && !o.s("uid").equals(u.s("uid")))
                    .collect(Collectors.toList());
            if (num <= 0 || num > anglers.size()) throw new Fail(0, "红包个数需在1到" + anglers.size() + "之间", null);
            if (money < 0.01 * num) throw new Fail(0, "红包金额太小", null);
            if (u.d("money") < money) throw new Fail(2, "余额不足，请充值", null);
            Collections.shuffle(anglers);
            long cents = Math.round(money * 100);
            for (int i = 0; i < num; i++) {
                int rest = num - i;
                long part = rest == 1 ? cents : Math.min(cents - (rest - 1), 1 + StubServer.random((int) Math.max(1, 2 * cents / rest - 1)));
                cents -= part;
                Row o = anglers.get(i);
                move(s, u, -part / 100.0, "7", "幸运红包：" + a.s("name"), o.s("k_id"));
                move(s, db.one("user", "uid", o.s("uid")), part / 100.0, "7", "幸运红包：" + a.s("name"), o.s("k_id"));
                o.put("hongbao_money", Store.money(o.d("hongbao_money") + part / 100.0));
                db.add("hongbao", "k_id", new Row("act_id", a.s("k_id"), "uid", o.s("uid"), "money", Store.money(part / 100.0)));
            }
            a.put("hob_state", 1);
            return new Reply("红包已发放", new Row("dragonpay", "balance", "alipay", "", "appid", "", "partnerid", "", "prepayid", "",
                    "noncestr", "", "sign", "", "timestamp", ""));
        });
        s.on("GET api/hongbao/getList", c -> {
            c.user();
            List<Row> out = new ArrayList<>();
            for (Row h : db.where("hongbao", "act_id", c.get("act_id"))) {
                Row u = db.one("user", "uid", h.s("uid"));
                out.add(h.pick("money", "create_time").set("userinfo", new Row("name", u == null ? "" : u.s("name"),
                        "avatar", u == null ? "" : s.url(u.s("avatar")))));
            }
            return c.page(out);
        });

        // ---- promotion and sharing ----
        s.on("GET api/recommendhost/actList", c -> {
            Row u = c.user();
            return c.page(db.where("activity", "uid", u.s("uid"), "state", "1").stream()
                    .filter(a -> !PondApi.ended(a) && db.one("recommend", "act_id", a.s("k_id")) == null)
                    .map(a -> PondApi.activityView(s, a, u)).collect(Collectors.toList()));
        });
        s.on("GET api/recommendhost/add", c -> {
            Row a = PondApi.myActivity(c, c.get("k_id"));
            double money = Store.toDouble(c.get("money"));
            if (money <= 0) throw new Fail(0, "请输入推广奖励金额", null);
            if (db.one("recommend", "act_id", a.s("k_id")) != null) throw new Fail(0, "该活动已在推广中", null);
            db.add("recommend", "k_id", new Row("act_id", a.s("k_id"), "uid", a.s("uid"), "money", Store.money(money)));
            return new Reply("推广已发布", null);
        });
        s.on("GET api/recommendhost/getActList", c -> {
            List<Row> out = new ArrayList<>();
            for (Row r : db.where("recommend", "uid", c.user().s("uid"))) {
                Row a = db.one("activity", "k_id", r.s("act_id"));
                if (a == null) continue;
                Row p = PondApi.pond(db, a.s("fid"));
                out.add(r.pick("k_id", "create_time", "money").set("fishpond_name", p.s("name"), "fishpond", new Row("name", p.s("name")),
                        "activity", a.pick("k_id", "name", "star_time", "end_time").set("images", s.urls(a.s("images")))));
            }
            return c.page(out);
        });
        s.on("GET api/recommendhost/cancel", c -> {
            db.remove("recommend", db.need("recommend", "推广不存在", "k_id", c.get("k_id"), "uid", c.user().s("uid")));
            return new Reply("已取消推广", null);
        });
        s.on("GET api/recommendhost/index", c -> {
            Row p = PondApi.myPond(c);
            return c.page(db.where("apply", "fid", p.s("k_id")).stream().map(r -> {
                Row u = db.one("user", "uid", r.s("uid"));
                return r.pick("k_id", "fid", "create_time").set("state", r.i("state"), "userinfo", new Row("avatar", s.url(u.s("avatar")),
                        "name", u.s("name"), "mobile", u.s("mobile")));
            }).collect(Collectors.toList()));
        });
        s.on("GET api/recommendhost/update", c -> {
            Row p = PondApi.myPond(c);
            db.need("apply", "申请不存在", "k_id", c.get("k_id"), "fid", p.s("k_id")).put("state", Store.toInt(c.get("state"), 0));
            return new Reply("已处理", null);
        });
        s.on("GET api/Share/getlogs", c -> {
            String uid = c.user().s("uid");
            List<Row> out = new ArrayList<>();
            for (Row l : db.all("sharelog")) {
                Row a = db.one("activity", "k_id", l.s("act_id"));
                if (a == null || !a.s("uid").equals(uid)) continue;
                if (!c.get("act_id").isEmpty() && !l.s("act_id").equals(c.get("act_id"))) continue;
                if (!c.get("lll").isEmpty() && !l.s("lll").equals(c.get("lll"))) continue;
                String day = l.s("create_time").substring(0, 10);
                if (!c.get("puid").isEmpty() && day.compareTo(c.get("puid")) < 0 || !c.get("uid").isEmpty() && day.compareTo(c.get("uid")) > 0) continue;
                out.add(l.pick("title", "create_time", "lll").set("userinfo", brief(s, l.s("uid")), "shareuser", brief(s, l.s("puid")),
                        "activity", a.pick("k_id", "name")));
            }
            return c.page(out);
        });
        s.on("GET api/share/getAppCode", c -> {
            c.user();
            String type = c.get("type"), id = c.get("k_id");
            Row target = type.equals("1") ? db.need("fishpond", "钓场不存在", "k_id", id) : db.need("activity", "活动不存在", "k_id", id);
            String path = (type.equals("1") ? "pages/pay/index?fid=" : "pages/activity/detail?id=") + id;
            String img = s.putFile("appcode/" + type + "_" + id + ".png", Seed.PNG);
            return new Row("appcode", img, "pags", path, "str", target.s("name"), "path", path, "user_name", AccountApi.setting(db, "mini_program"));
        });

        // ---- business data ----
        s.on("GET api/usercount/getUser", c -> {
            String host = c.user().s("uid");
            Map<String, Row> byUser = new LinkedHashMap<>();
            for (Row o : hostOrders(db, host)) {
                if (o.s("uid").isEmpty() || o.s("uid").equals(host)) continue;
                Row u = db.one("user", "uid", o.s("uid"));
                Row r = byUser.computeIfAbsent(o.s("uid"), k -> new Row("uid", k, "avatar", s.url(u.s("avatar")), "mobile", u.s("mobile"),
                        "name", u.s("name"), "bend_num", "0", "bend_fee", "0.00", "bend_huiyu", "0", "bend_money", "0.00", "total_num", "0"));
                r.set("bend_num", String.valueOf(r.i("bend_num") + 1), "total_num", String.valueOf(r.i("total_num") + 1),
                        "bend_fee", Store.money(r.d("bend_fee") + o.d("paid")), "bend_huiyu", OrderApi.num(r.d("bend_huiyu") + o.d("fish_num")),
                        "bend_money", Store.money(r.d("bend_money") + o.d("jiesuan_money")));
            }
            return c.page(new ArrayList<>(byUser.values()));
        });
        s.on("GET api/usercount/getUserinfo", c -> {
            String host = c.user().s("uid");
            List<Row> out = new ArrayList<>();
            for (Row o : hostOrders(db, host)) {
                if (!o.s("uid").equals(c.get("uid"))) continue;
                Row a = db.one("activity", "k_id", o.s("act_id"));
                out.add(o.pick("k_id", "act_id", "uid", "fid", "order_sn", "total_fee", "seat_name", "fish_num", "jiesuan_money", "create_time")
                        .set("fishpond", PondApi.pond(db, o.s("fid")).pick("k_id", "name", "tel", "address", "lat", "lng"),
                                "activity", a.pick("k_id", "name", "star_time", "end_time").set("images", s.urls(a.s("images")))));
            }
            return c.page(out);
        });
    }

    /** Adds delta to the user's balance and writes the statement row. */
    static void move(StubServer s, Row u, double delta, String type, String desc, String orderId) {
        u.put("money", Store.money(u.d("money") + delta));
        s.db.add("amount", "amount_id", new Row("uid", u.s("uid"), "info_id", "", "set", delta >= 0 ? 1 : 2,
                "money", Store.money(Math.abs(delta)), "total", u.s("money"), "order_id", orderId, "desc", desc, "type", type, "pic", "",
                "data", AMOUNT_TYPES[Store.toInt(type, 0)], "status", 1, "update_time", Store.now(), "delete_time", ""));
    }

    static void notify(StubServer s, String uid, String title, String content, String url) {
        s.db.add("msg", "data_id", new Row("uid", uid, "msg_id", "", "is_read", 1, "title", title, "content", content, "android_url", url));
        System.out.println("Push to HK_" + uid + ": " + title + " (" + url + ")");
    }

    static boolean usable(Row cp, String actId, double sum) {
        return cp.i("status") == 1 && !expired(cp) && (cp.s("link_ids").isEmpty() || PondApi.list(cp.s("link_ids")).contains(actId))
                && cp.d("full_money") <= sum;
    }

    private static boolean expired(Row cp) {
        return !cp.s("end_time").isEmpty() && cp.s("end_time").substring(0, 10).compareTo(Store.now().substring(0, 10)) < 0;
    }

    static void restoreCoupon(Store db, Row o) {
        Row cp = db.one("coupon", "k_id", o.s("coupon_id"), "order_id", o.s("k_id"));
        if (cp != null) cp.set("status", 1, "order_id", "");
    }

    static Row couponView(StubServer s, Row cp) {
        int status = cp.i("status");
        if (!cp.s("uid").isEmpty() && status == 1 && expired(cp)) status = 9;
        String names = PondApi.list(cp.s("link_ids")).stream().map(id -> s.db.one("activity", "k_id", id))
                .filter(a -> a != null).map(a -> a.s("name")).collect(Collectors.joining(","));
        String cn = cp.s("uid").isEmpty() ? (status == 1 ? "已发放" : "未发放") : status == 1 ? "未使用" : status == 2 ? "已使用" : "已失效";
        return cp.pick("k_id", "uid", "cid", "from_uid", "link_ids", "title", "full_money", "dec_money", "start_time", "end_time", "create_time")
                .set("status", status, "is_share", cp.i("is_share"), "status_cn", cn, "coupon_id", cp.s("k_id"), "activity", names);
    }

    /** The statement rows name their type (the list shows it, a tap on "提现" opens the withdrawal); filters take the code
     *  and a day or a minute ("yyyy-MM-dd[ HH:mm]") as bounds. */
    private static List<Row> statement(Row u, Store db, String type, String from, String to) {
        List<Row> out = new ArrayList<>();
        for (Row r : db.where("amount", "uid", u.s("uid"))) {
            String t = r.s("create_time"), upTo = t.substring(0, Math.min(t.length(), to.length()));
            if (!type.isEmpty() && !r.s("type").equals(type) || !from.isEmpty() && t.compareTo(from) < 0 || !to.isEmpty() && upTo.compareTo(to) > 0) continue;
            Row info = new Row("info_id", "", "info_sn", "", "order_id", r.s("order_id"), "order_sn", "");
            out.add(new Row().set(r.entrySet().stream().flatMap(e -> java.util.stream.Stream.of(e.getKey(), e.getValue())).toArray())
                    .set("type", AMOUNT_TYPES[Store.toInt(r.s("type"), 0)], "info_info", info, "order_info", info));
        }
        Collections.reverse(out);
        return out;
    }

    private static List<Row> hostOrders(Store db, String host) {
        List<Row> out = new ArrayList<>();
        for (Row a : db.where("activity", "uid", host)) out.addAll(OrderApi.live(db, a));
        return out;
    }

    private static Row brief(StubServer s, String uid) {
        Row u = s.db.one("user", "uid", uid);
        return u == null ? null : new Row("uid", uid, "name", u.s("name"), "mobile", u.s("mobile"), "avatar", s.url(u.s("avatar")));
    }
}
