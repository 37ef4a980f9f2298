/*
 * Registers sign-up, payment, seat, settlement and match-group handlers over the in-memory Store.
 * The state method moves an order's stored state on by the clock each time it is read: unpaid
 * orders past pay_time_expire become 9 and release their seat and coupon, paid orders become 2
 * when the activity starts and 3 when it ends or the order is settled. Because of this, list and
 * view calls also write rows. live keeps only orders that are not in state 0 or 9, and it drives
 * capacity checks and host lists. Money moves between angler and host only through MoneyApi.move,
 * in the balance branch of orderpay and in refund and settle. The Alipay branch returns a fixed
 * order string and leaves the order unpaid.
 */
package com.tellelia.heikeng.stubserver;

import com.tellelia.heikeng.stubserver.StubServer.Call;
import com.tellelia.heikeng.stubserver.StubServer.Fail;
import com.tellelia.heikeng.stubserver.StubServer.Reply;
import com.tellelia.heikeng.stubserver.Store.Row;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's backend: sign-up orders (sign up, pay, seat, cancel/refund, delete, comment,
 * fish records) and the host's participant management (seat draws, fish counts, arrival, remarks,
 * settlement, offline sign-ups, match groups, exports, battle report).
 */
final class OrderApi {
    private OrderApi() {
    }

    static final int PAY_MINUTES = 15;

    static void register(StubServer s) {
        Store db = s.db;
        // ---- angler: sign up and pay ----
        s.on("GET api/actorder/getCoupon", c -> {
            Row u = c.user();
            Row a = db.need("activity", "活动不存在", "k_id", c.get("act_id"));
            double sum = Store.toDouble(a.s("price")); // su is the app's status ("1"), not an amount
            return db.where("coupon", "uid", u.s("uid"), "status", 1).stream()
                    .filter(cp -> MoneyApi.usable(cp, a.s("k_id"), sum)).map(cp -> MoneyApi.couponView(s, cp)).collect(Collectors.toList());
        });
        s.on("POST api/actorder/add", c -> {
            Row u = c.user();
            Row a = db.need("activity", "活动不存在", "k_id", c.get("act_id"));
            if (!a.s("state").equals("1")) throw new Fail(0, "活动未开放报名", null);
            if (PondApi.ended(a)) throw new Fail(0, "活动已结束", null);
            List<Row> live = live(db, a);
            if (live.stream().anyMatch(o -> o.s("uid").equals(u.s("uid")))
                    || !db.where("order", "act_id", a.s("k_id"), "uid", u.s("uid"), "state", 0).isEmpty()) {
                throw new Fail(0, "您已报名该活动", null);
            }
            if (a.i("seat_num") > 0 && live.size() >= a.i("seat_num")) throw new Fail(0, "名额已满", null);
            Row seat = null;
            if (!c.get("seat_id").isEmpty() && !c.get("seat_id").equals("-1")) seat = freeSeat(db, a, c.get("seat_id"));
            Row coupon = null;
            if (!c.get("coupon_id").isEmpty() && !c.get("coupon_id").equals("-1")) {
                coupon = db.need("coupon", "抵用券不可用", "k_id", c.get("coupon_id"), "uid", u.s("uid"), "status", 1);
                if (!MoneyApi.usable(coupon, a.s("k_id"), a.d("price"))) throw new Fail(0, "抵用券不可用", null);
            }
            double dec = coupon == null ? 0 : coupon.d("dec_money");
            boolean online = a.s("is_pay").equals("1") && a.d("price") > 0;
            Row o = db.add("order", "k_id", new Row("uid", u.s("uid"), "act_id", a.s("k_id"), "fid", a.s("fid"),
                    "name", c.get("name").isEmpty() ? u.s("name") : c.get("name"), "avatar", c.get("avatar").isEmpty() ? u.s("avatar") : c.get("avatar"),
                    "mobile", c.get("mobile").isEmpty() ? u.s("mobile") : c.get("mobile"), "is_hide", c.get("is_hide"),
                    "seat_id", "", "seat_name", "", "coupon_id", coupon == null ? "" : coupon.s("k_id"), "coupon_money", Store.money(dec),
                    "total_fee", Store.money(a.d("price")), "front_money", a.s("front_money"), "real_pay", Store.money(Math.max(0, a.d("price") - dec)),
                    "paid", "0.00", "is_pay", online ? "1" : "0", "state", online ? 0 : 1, "laiyuan", "线上报名", "fish_num", "0", "f_mark", "",
                    "daochang_time", "", "is_jiesuan", 0, "jiesuan_money", "0.00", "order_sn", orderSn(), "deleted", 0,
                    "pay_time_expire", Store.time(System.currentTimeMillis() + PAY_MINUTES * 60000L), "hongbao_money", "0.00"));
            if (seat != null) takeSeat(o, seat);
            if (coupon != null) coupon.set("status", 2, "order_id", o.s("k_id"));
            if (!online) MoneyApi.notify(s, a.s("uid"), "有新的报名", o.s("name") + "报名了" + a.s("name"), "activity.OrderDetailActivity?id=" + o.s("k_id") + "&type=2");
            return new Reply("报名成功", actorder(db, o));
        });
        s.on("GET api/actorder/orderpay", c -> {
            Row u = c.user();
            Row o = db.need("order", "订单不存在", "k_id", c.get("order_id"), "uid", u.s("uid"));
            Row a = db.need("activity", "活动不存在", "k_id", o.s("act_id"));
            int state = state(db, o);
            String front = c.get("payfront");
            double amount;
            if (front.equals("3")) {
                if (state != 6) throw new Fail(0, "订单无需支付尾款", null);
                amount = o.d("real_pay") - o.d("paid");
            } else {
                if (state != 0) throw new Fail(0, state == 9 ? "订单已关闭" : "订单已支付", null);
                amount = front.equals("2") && o.d("front_money") > 0 ? Math.min(o.d("front_money"), o.d("real_pay")) : o.d("real_pay");
            }
            if (c.get("type").equals("2")) {
                return new Row("dragonpay", "", "alipay", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + o.s("order_sn")
                        + "&total_amount=" + Store.money(amount), "appid", "", "partnerid", "", "prepayid", "", "noncestr", "", "sign", "", "timestamp", "");
            }
            if (u.d("money") < amount) throw new Fail(2, "余额不足，请充值", null);
            MoneyApi.move(s, u, -amount, "3", "报名支付：" + a.s("name"), o.s("k_id"));
            MoneyApi.move(s, db.one("user", "uid", a.s("uid")), amount, "4", "报名收入：" + a.s("name"), o.s("k_id"));
            o.set("paid", Store.money(o.d("paid") + amount), "state", o.d("paid") + amount + 0.001 < o.d("real_pay") ? 6 : 1);
            MoneyApi.notify(s, a.s("uid"), "有新的订单", o.s("name") + "报名了" + a.s("name"), "activity.OrderDetailActivity?id=" + o.s("k_id") + "&type=2");
            return new Reply("支付成功", new Row("dragonpay", "balance", "alipay", "", "appid", "", "partnerid", "", "prepayid", "",
                    "noncestr", "", "sign", "", "timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
        });
        s.on("GET api/actorder/getMySeat", c -> actorder(db, db.need("order", "订单不存在", "k_id", c.get("order_id"), "uid", c.user().s("uid"))));
        s.on("GET api/actorder/setMySeat", c -> {
            Row o = db.need("order", "订单不存在", "k_id", c.get("order_id"), "uid", c.user().s("uid"));
            Row a = db.need("activity", "活动不存在", "k_id", o.s("act_id"));
            if (!a.s("seat_type").equals("1") && !a.s("seat_type").equals("2")) throw new Fail(0, "该活动不能自选钓位", null);
            int state = state(db, o);
            if (state != 1 && state != 6) throw new Fail(0, "当前订单不能选位", null);
            Row seat = freeSeat(db, a, c.get("seat_id"));
            releaseSeat(db, o);
            takeSeat(o, seat);
            return new Reply("选位成功", actorder(db, o));
        });

        // ---- angler: my orders ----
        s.on("GET api/actorderfol", c -> {
            Row u = c.user();
            List<Row> out = new ArrayList<>();
            for (Row o : db.where("order", "uid", u.s("uid"), "deleted", 0)) {
                int st = state(db, o);
                String want = c.get("state");
                if (!want.isEmpty() && !(String.valueOf(st).equals(want) || want.equals("0") && st == 6)) continue;
                Row a = PondApi.pond(db, "");
                Row act = db.one("activity", "k_id", o.s("act_id"));
                if (act != null) a = act;
                if (!c.get("k").isEmpty() && !a.s("name").contains(c.get("k")) && !o.s("order_sn").contains(c.get("k"))) continue;
                out.add(orderView(s, o));
            }
            java.util.Collections.reverse(out);
            return c.page(out);
        });
        s.on("GET api/actorderfol/info", c -> orderView(s, mineOrHosted(c, c.get("order_id"))));
        s.on("GET api/actorderfol/del", c -> {
            Row o = db.need("order", "订单不存在", "k_id", c.get("order_id"), "uid", c.user().s("uid"));
            int st = state(db, o);
            if (st != 3 && st != 4 && st != 9) throw new Fail(0, "订单进行中，不能删除", null);
            o.put("deleted", 1);
            return new Reply("已删除", null);
        });
        s.on("GET api/actorderfol/cancel", c -> cancel(c, false));
        s.on("GET fishpond/ordercon/cancel", c -> cancel(c, true));
        s.on("POST api/actorderdis/pingjia", c -> {
            Row o = db.need("order", "订单不存在", "k_id", c.get("order_id"), "uid", c.user().s("uid"));
            if (state(db, o) != 3) throw new Fail(0, "该订单暂不能评价", null);
            db.add("comment", "k_id", new Row("fid", o.s("fid"), "act_id", o.s("act_id"), "uid", o.s("uid"), "order_id", o.s("k_id"),
                    "content", c.need("content", "请输入评价内容"), "images", c.get("images")));
            o.put("state", 4);
            return new Reply("评价成功", null);
        });
        s.on("GET api/actorderuser/getMyFishNumList", c -> {
            Row o = mineOrHosted(c, c.get("order_id"));
            return db.where("fishrec", "order_id", o.s("k_id")).stream().map(r -> r.pick("k_id", "num", "create_time")).collect(Collectors.toList());
        });
        s.on("GET api/actorderuser/getFishNumList", c -> {
            List<Row> out = new ArrayList<>();
            for (Row o : db.where("order", "uid", c.user().s("uid"))) {
                if (db.one("fishrec", "order_id", o.s("k_id")) == null) continue;
                Row v = orderView(s, o);
                out.add(v.pick("k_id", "fid", "act_id", "order_sn", "fish_num", "create_time", "state_msg", "activity")
                        .set("state", String.valueOf(v.get("state"))));
            }
            java.util.Collections.reverse(out);
            return c.page(out);
        });

        // ---- host: participants ----
        s.on("GET api/actorderdis/getListUser", c -> {
            Row a = db.need("activity", "活动不存在", "k_id", c.get("act_id"));
            Row u = c.optUser();
            boolean host = u != null && u.s("uid").equals(a.s("uid"));
            return c.page(sorted(c, live(db, a)).stream().map(o -> listUser(s, o, host)).collect(Collectors.toList()));
        });
        s.on("GET api/actorderhost/countData", c -> {
            Row a = db.need("activity", "活动不存在", "k_id", c.get("act_id"));
            List<Row> live = live(db, a);
            return new Row("seat_num", a.s("seat_num"), "total_num", String.valueOf(live.size()),
                    "fish_num", num(live.stream().mapToDouble(o -> o.d("fish_num")).sum()));
        });
        s.on("GET api/actorderhost/getStr", c -> {
            Row a = PondApi.myActivity(c, c.get("act_id"));
            List<Row> live = live(db, a);
            long arrived = live.stream().filter(o -> !o.s("daochang_time").isEmpty()).count();
            double fish = live.stream().filter(o -> o.i("is_jiesuan") == 0).mapToDouble(o -> o.d("fish_num")).sum();
            return a.s("name") + "：报名" + live.size() + "人，到场" + arrived + "人，回鱼" + num(fish) + "斤，应结算"
                    + Store.money(fish * a.d("fish_price")) + "元";
        });
        s.on("GET api/actorderhost/setAllSeat", c -> {
            Row a = PondApi.myActivity(c, c.get("act_id"));
            int n = 0;
            for (Row o : live(db, a)) {
                if (!o.s("seat_id").isEmpty()) continue;
                Row seat = drawSeat(db, a, "");
                if (seat == null) break;
                takeSeat(o, seat);
                n++;
            }
            return new Reply(n == 0 ? "没有需要抽取钓位的钓友" : "已为" + n + "位钓友抽取钓位", null);
        });
        s.on("GET api/actorderhost/setOneSeat", c -> {
            Row o = hosted(c, c.get("k_id"));
            if (!o.s("seat_id").isEmpty()) throw new Fail(0, "该钓友已有钓位：" + o.s("seat_name"), null);
            Row seat = drawSeat(db, db.one("activity", "k_id", o.s("act_id")), "");
            if (seat == null) throw new Fail(0, "没有空余钓位", null);
            takeSeat(o, seat);
            return actorder(db, o);
        });
        s.on("GET api/actorderhost/setFishNum", c -> {
            Row o = hosted(c, c.get("order_id"));
            double n = Store.toDouble(c.get("num"));
            if (n <= 0) throw new Fail(0, "请输入正确的斤数", null);
            db.add("fishrec", "k_id", new Row("order_id", o.s("k_id"), "num", num(n)));
            o.put("fish_num", num(o.d("fish_num") + n));
            return new Reply("已记录", null);
        });
        s.on("GET api/actorderhost/setMark", c -> {
            hosted(c, c.get("k_id")).put("f_mark", c.get("mark"));
            return new Reply("备注成功", null);
        });
        s.on("GET api/actorderhost/setDaochang", c -> {
            Row o = hosted(c, c.get("k_id"));
            if (!o.s("daochang_time").isEmpty()) throw new Fail(0, "已签到", null);
            o.put("daochang_time", Store.now());
            return new Reply("签到成功", null);
        });
        s.on("GET api/actorderhost/getOneStr", c -> {
            Row o = hosted(c, c.get("k_id"));
            Row a = db.one("activity", "k_id", o.s("act_id"));
            return o.s("name") + "（" + (o.s("seat_name").isEmpty() ? "未分配钓位" : o.s("seat_name")) + "）回鱼" + num(o.d("fish_num"))
                    + "斤 × " + a.s("fish_price") + "元/斤，结算" + Store.money(o.d("fish_num") * a.d("fish_price")) + "元";
        });
        s.on("GET api/actorderhost/setOneJiesuan", c -> {
            Row o = hosted(c, c.get("k_id"));
            if (o.i("is_jiesuan") == 1) throw new Fail(0, "该订单已结算", null);
            settle(s, c.user(), List.of(o));
            return new Reply("结算成功", null);
        });
        s.on("GET api/actorderhost/jiesuan", c -> {
            Row a = PondApi.myActivity(c, c.get("k_id"));
            List<Row> todo = live(db, a).stream().filter(o -> o.i("is_jiesuan") == 0).collect(Collectors.toList());
            settle(s, c.user(), todo);
            a.put("is_jiesuan", 1);
            return new Reply("已全部结算", null);
        });
        s.on("POST api/actorder/addhost", c -> {
            Row u = c.user();
            Row a = PondApi.myActivity(c, c.get("act_id"));
            Row o = offline(s, a, "塘主预留", u.s("mobile"), u.s("uid"));
            Row seat = a.i("type") == 0 ? drawSeat(db, a, "") : null;
            if (seat != null) takeSeat(o, seat);
            return listUser(s, o, true);
        });
        s.on("POST api/actorder/addhost_new", c -> {
            Row a = PondApi.myActivity(c, c.get("act_id"));
            String mobile = c.need("mobile", "请输入手机号");
            Row angler = db.one("user", "mobile", mobile);
            return listUser(s, offline(s, a, c.need("name", "请输入姓名"), mobile, angler == null ? "" : angler.s("uid")), true);
        });
        s.on("POST api/actorderdis/getListUserexport2", c -> {
            Row a = PondApi.myActivity(c, c.get("act_id"));
            return export(s, a, sorted(c, live(db, a)), "");
        });
        s.on("GET api/share/zhanbao", c -> {
            Row a = PondApi.myActivity(c, c.get("k_id"));
            List<String> images = s.urls(a.s("images"));
            return new Row("img", images.isEmpty() ? s.baseUrl + "oss/static/logo.png" : images.get(0),
                    "path", "pages/zhanbao/index?id=" + a.s("k_id"), "user_name", AccountApi.setting(db, "mini_program"));
        });

        // ---- host: match groups (each participant has one seat per group) ----
        s.on("GET fishpond/ordercon/getListUser", c -> {
            Row a = PondApi.myActivity(c, c.get("act_id"));
            String con = c.get("con_id");
            List<Row> out = new ArrayList<>();
            for (Row o : sorted(c, live(db, a))) {
                Row cs = db.one("conseat", "order_id", o.s("k_id"), "con_id", con);
                Row v = listUser(s, o, true);
                out.add(v.set("seat_id", cs == null ? "" : cs.s("k_id"), "seat_name", cs == null ? "" : cs.s("seat_name"),
                        "fish_num", cs == null ? "0" : cs.s("fish_num"), "huiyu", cs == null ? "0.00" : cs.s("huiyu")));
            }
            return c.page(out);
        });
        s.on("GET fishpond/ordercon/setOneSeat", c -> {
            Row o = hosted(c, c.get("k_id"));
            List<Row> drawn = drawGroups(db, db.one("activity", "k_id", o.s("act_id")), o);
            if (drawn.isEmpty()) throw new Fail(0, "没有可抽取的钓位", null);
            return drawn.stream().map(r -> new Row("seat_id", r.s("k_id"), "seat_name", r.s("seat_name"))).collect(Collectors.toList());
        });
        s.on("GET fishpond/ordercon/setAllSeat", c -> {
            Row a = PondApi.myActivity(c, c.get("act_id"));
            int n = 0;
            for (Row o : live(db, a)) n += drawGroups(db, a, o).size();
            return new Reply(n == 0 ? "没有需要抽取的钓位" : "已抽取" + n + "个钓位", null);
        });
        s.on("GET fishpond/ordercon/setFishNum", c -> {
            Row cs = db.need("conseat", "钓位不存在", "k_id", c.get("seat_id"));
            Row o = hosted(c, cs.s("order_id"));
            double n = Store.toDouble(c.get("num"));
            if (n < 0) throw new Fail(0, "请输入正确的斤数", null);
            cs.set("fish_num", num(n), "huiyu", Store.money(n));
            o.put("fish_num", num(db.where("conseat", "order_id", o.s("k_id")).stream().mapToDouble(r -> r.d("fish_num")).sum()));
            return new Row("huiyu", cs.s("huiyu"));
        });
        s.on("POST fishpond/ordercon/setstate", c -> {
            Row con = db.need("con", "分组不存在", "k_id", c.get("con_id"));
            PondApi.myActivity(c, con.s("act_id"));
            con.put("state", "1");
            return new Reply("本场已结束", null);
        });
        s.on("POST fishpond/ordercon/getListUserexport2", c -> {
            Row a = PondApi.myActivity(c, c.get("act_id"));
            return export(s, a, sorted(c, live(db, a)), c.get("con_id"));
        });
    }

    // ---- order rules ----

    /** Orders that hold a place: paid, deposit paid, offline, settled or commented. */
    static List<Row> live(Store db, Row a) {
        return db.where("order", "act_id", a.s("k_id")).stream().filter(o -> {
            int st = state(db, o);
            return st != 0 && st != 9;
        }).collect(Collectors.toList());
    }

    /** The order's state, moved on by the clock: unpaid past its time closes, paid orders start and end with the activity. */
    static int state(Store db, Row o) {
        int st = o.i("state");
        Row a = db.one("activity", "k_id", o.s("act_id"));
        if (st == 0 && Store.millis(o.s("pay_time_expire")) < System.currentTimeMillis()) {
            st = 9;
            o.set("cancel_info", "超时未支付", "cancel_time", Store.now());
            releaseSeat(db, o);
            MoneyApi.restoreCoupon(db, o);
        } else if ((st == 1 || st == 2) && a != null && (PondApi.ended(a) || o.i("is_jiesuan") == 1)) {
            st = 3;
        } else if (st == 1 && a != null && PondApi.started(a)) {
            st = 2;
        }
        o.put("state", st);
        return st;
    }

    static String stateMsg(int st) {
        switch (st) {
            case 0: return "待付款";
            case 1: return "待开始";
            case 2: return "进行中";
            case 3: return "待评价";
            case 4: return "已完成";
            case 6: return "待付尾款";
            default: return "已取消";
        }
    }

    /** Refunds amount to the angler from the host, closes the order and frees its seat and coupon. */
    static void refund(StubServer s, Row o, double amount, String info) {
        Row a = s.db.one("activity", "k_id", o.s("act_id"));
        if (amount > 0) {
            Row angler = s.db.one("user", "uid", o.s("uid"));
            if (angler != null) MoneyApi.move(s, angler, amount, "5", "退款：" + a.s("name"), o.s("k_id"));
            MoneyApi.move(s, s.db.one("user", "uid", a.s("uid")), -amount, "5", "报名退款：" + a.s("name"), o.s("k_id"));
        }
        o.set("state", 9, "refund_fee", Store.money(amount), "cancel_info", info, "cancel_time", Store.now());
        releaseSeat(s.db, o);
        for (Row cs : s.db.where("conseat", "order_id", o.s("k_id"))) {
            Row seat = s.db.one("actseat", "k_id", cs.s("seat"));
            if (seat != null) seat.set("state", 0, "order_id", "");
            s.db.remove("conseat", cs);
        }
        MoneyApi.restoreCoupon(s.db, o);
    }

    private static Object cancel(Call c, boolean match) {
        Store db = c.s.db;
        Row u = c.user();
        Row o = db.need("order", "订单不存在", "k_id", c.get("order_id"));
        Row a = db.need("activity", "活动不存在", "k_id", o.s("act_id"));
        int st = state(db, o);
        boolean host = a.s("uid").equals(u.s("uid"));
        if (!host && (match || !o.s("uid").equals(u.s("uid")))) throw new Fail(0, "订单不存在", null);
        if (st == 9) throw new Fail(0, "订单已取消", null);
        if (o.i("is_jiesuan") == 1 || st == 4) throw new Fail(0, "订单已结算，不能取消", null);
        if (host) {
            double money = c.has("money") ? Store.toDouble(c.get("money")) : o.d("paid");
            if (money < 0 || money > o.d("paid")) throw new Fail(0, "退款金额不能超过实付金额" + Store.money(o.d("paid")), null);
            refund(c.s, o, money, c.get("cancel_info").isEmpty() ? "塘主取消" : c.get("cancel_info"));
            return new Reply("已取消", null);
        }
        if (st != 0 && PondApi.started(a)) throw new Fail(2, "活动已开始，不能退款，请联系塘主", null);
        refund(c.s, o, o.d("paid"), c.get("cancel_info").isEmpty() ? "用户取消" : c.get("cancel_info"));
        return new Reply(st == 0 ? "订单已取消" : "退款成功，已退回余额", null);
    }

    /** Pays each order's fish return from the host's balance (status 2 when it is short). */
    private static void settle(StubServer s, Row host, List<Row> orders) {
        double total = 0;
        for (Row o : orders) total += o.d("fish_num") * s.db.one("activity", "k_id", o.s("act_id")).d("fish_price");
        if (host.d("money") + 0.001 < total) throw new Fail(2, "余额不足，请充值", null);
        for (Row o : orders) {
            Row a = s.db.one("activity", "k_id", o.s("act_id"));
            double m = o.d("fish_num") * a.d("fish_price");
            Row angler = s.db.one("user", "uid", o.s("uid"));
            if (m > 0 && angler != null && angler != host) {
                MoneyApi.move(s, host, -m, "6", "回鱼结算：" + o.s("name"), o.s("k_id"));
                MoneyApi.move(s, angler, m, "6", "回鱼收入：" + a.s("name"), o.s("k_id"));
            }
            o.set("is_jiesuan", 1, "jiesuan_money", Store.money(m), "jisuan_time", Store.now());
            state(s.db, o);
        }
    }

    private static Row offline(StubServer s, Row a, String name, String mobile, String uid) {
        if (a.s("state").equals("9")) throw new Fail(0, "活动已取消", null);
        if (a.i("seat_num") > 0 && live(s.db, a).size() >= a.i("seat_num")) throw new Fail(0, "名额已满", null);
        return s.db.add("order", "k_id", new Row("uid", uid, "act_id", a.s("k_id"), "fid", a.s("fid"), "name", name, "avatar", "",
                "mobile", mobile, "is_hide", "0", "seat_id", "", "seat_name", "", "coupon_id", "", "coupon_money", "0.00",
                "total_fee", Store.money(a.d("price")), "front_money", "", "real_pay", Store.money(a.d("price")), "paid", "0.00", "is_pay", "0",
                "state", 1, "laiyuan", "线下报名", "fish_num", "0", "f_mark", "", "daochang_time", "", "is_jiesuan", 0, "jiesuan_money", "0.00",
                "order_sn", orderSn(), "deleted", 0, "pay_time_expire", "", "hongbao_money", "0.00"));
    }

    // ---- seats ----

    private static Row freeSeat(Store db, Row a, String seatId) {
        Row seat = db.need("actseat", "钓位不存在", "k_id", seatId, "act_id", a.s("k_id"));
        if (seat.i("state") != 0) throw new Fail(0, "该钓位已被选", null);
        return seat;
    }

    private static Row drawSeat(Store db, Row a, String conId) {
        List<Row> free = db.where("actseat", "act_id", a.s("k_id"), "con_id", conId, "state", 0);
        return free.isEmpty() ? null : free.get(StubServer.random(free.size()));
    }

    private static void takeSeat(Row o, Row seat) {
        seat.set("state", 1, "order_id", o.s("k_id"));
        o.set("seat_id", seat.s("k_id"), "seat_name", seat.s("name"));
    }

    private static void releaseSeat(Store db, Row o) {
        Row seat = db.one("actseat", "k_id", o.s("seat_id"));
        if (seat != null) seat.set("state", 0, "order_id", "");
        o.set("seat_id", "", "seat_name", "");
    }

    /** Draws the order a seat in every match group where it has none; returns the new ones. */
    private static List<Row> drawGroups(Store db, Row a, Row o) {
        List<Row> out = new ArrayList<>();
        for (Row con : db.where("con", "act_id", a.s("k_id"))) {
            if (db.one("conseat", "order_id", o.s("k_id"), "con_id", con.s("k_id")) != null) continue;
            Row seat = drawSeat(db, a, con.s("k_id"));
            if (seat == null) continue;
            seat.set("state", 1, "order_id", o.s("k_id"));
            out.add(db.add("conseat", "k_id", new Row("order_id", o.s("k_id"), "con_id", con.s("k_id"), "seat", seat.s("k_id"),
                    "seat_name", con.s("name") + " " + seat.s("name"), "fish_num", "0", "huiyu", "0.00")));
        }
        return out;
    }

    // ---- access and views ----

    private static Row hosted(Call c, String orderId) {
        Row o = c.s.db.need("order", "订单不存在", "k_id", orderId);
        PondApi.myActivity(c, o.s("act_id"));
        return o;
    }

    private static Row mineOrHosted(Call c, String orderId) {
        Row u = c.user();
        Row o = c.s.db.need("order", "订单不存在", "k_id", orderId);
        Row a = c.s.db.one("activity", "k_id", o.s("act_id"));
        if (!o.s("uid").equals(u.s("uid")) && (a == null || !a.s("uid").equals(u.s("uid")))) throw new Fail(0, "订单不存在", null);
        return o;
    }

    private static List<Row> sorted(Call c, List<Row> orders) {
        String k = c.get("k");
        List<Row> out = orders.stream().filter(o -> k.isEmpty() || o.s("name").contains(k) || o.s("mobile").contains(k)
                || o.s("seat_name").contains(k)).collect(Collectors.toList());
        String by = c.get("order");
        if (by.equals("fish_num") || by.equals("seat_id")) {
            out.sort(Comparator.comparingDouble(o -> by.equals("seat_id") ? Store.toDouble(o.s("seat_name").replaceAll("\\D", "")) : o.d(by)));
            if (c.get("desc").equals("1")) java.util.Collections.reverse(out);
        }
        return out;
    }

    private static String export(StubServer s, Row a, List<Row> orders, String conId) {
        StringBuilder csv = new StringBuilder("\uFEFF姓名,手机号,钓位,回鱼(斤),到场时间,结算金额,备注\n");
        for (Row o : orders) {
            Row cs = conId.isEmpty() ? null : s.db.one("conseat", "order_id", o.s("k_id"), "con_id", conId);
            csv.append(String.join(",", o.s("name"), o.s("mobile"), cs == null ? o.s("seat_name") : cs.s("seat_name"),
                    cs == null ? o.s("fish_num") : cs.s("fish_num"), o.s("daochang_time"), o.s("jiesuan_money"),
                    o.s("f_mark").replace(',', ' '))).append('\n');
        }
        return s.putFile("export/" + a.s("k_id") + "_" + System.currentTimeMillis() + ".csv", csv.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Row actorder(Store db, Row o) {
        Row a = db.one("activity", "k_id", o.s("act_id"));
        int seatType = a == null ? 1 : a.i("seat_type");
        return o.pick("k_id", "act_id", "name", "avatar", "mobile", "seat_name", "total_fee", "order_sn", "create_time")
                .set("is_pay", state(db, o) == 0 ? 1 : 0, "seat_type", seatType, "state", o.i("state"),
                        "seat_type_msg", PondApi.SEAT_TYPES[Math.min(3, seatType)]);
    }

    static Row listUser(StubServer s, Row o, boolean host) {
        String name = !host && o.s("is_hide").equals("1") && !o.s("name").isEmpty() ? o.s("name").charAt(0) + "**" : o.s("name");
        Row a = s.db.one("activity", "k_id", o.s("act_id"));
        return o.pick("k_id", "fid", "act_id", "fish_num", "daochang_time", "total_fee", "f_mark", "create_time", "coupon_id",
                "hongbao_money", "coupon_money", "seat_id", "seat_name").set("id", o.s("k_id"), "avatar", s.url(o.s("avatar")), "name", name,
                "mobile", host ? o.s("mobile") : "", "money", num(o.d("fish_num") * a.d("fish_price")), "is_pay", o.s("is_pay"), "is_jisuan", o.i("is_jiesuan"),
                "state", state(s.db, o), "is_guanjun", 0, "dingyue", "", "huiyu", o.s("jiesuan_money"),
                "seat_type", String.valueOf(a.i("seat_type")));
    }

    static Row orderView(StubServer s, Row o) {
        Store db = s.db;
        Row a = db.one("activity", "k_id", o.s("act_id"));
        if (a == null) a = new Row();
        Row p = PondApi.pond(db, o.s("fid"));
        int st = state(db, o);
        long left = (Store.millis(o.s("pay_time_expire")) - System.currentTimeMillis()) / 1000;
        return o.pick("k_id", "fid", "act_id", "refund_fee", "cancel_time", "jiesuan_money", "jisuan_time", "seat_name", "seat_id",
                "cancel_info", "create_time", "fish_num", "f_mark", "pay_time_expire", "is_pay", "laiyuan", "name", "mobile", "front_money",
                "coupon_id", "coupon_money", "real_pay", "order_sn", "total_fee").set("seat_type", a.i("seat_type"),
                "fish_prish", a.s("fish_price"), "pay_time_long", st == 0 ? String.valueOf(Math.max(0, left)) : null,
                "act_type", a.i("type"), "state", st, "state_msg", stateMsg(st),
                "fishpond", p.pick("k_id", "name", "tel", "address", "lat", "lng"),
                "activity", a.pick("k_id", "name", "star_time", "end_time").set("images", s.urls(a.s("images")), "kaigan_time", a.s("star_time")));
    }

    static String orderSn() {
        return new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.CHINA).format(new java.util.Date()) + StubServer.randomDigits(4);
    }

    static String num(double v) {
        return v == Math.floor(v) ? String.valueOf((long) v) : String.format(java.util.Locale.US, "%.2f", v);
    }
}
