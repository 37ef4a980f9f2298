package com.tellelia.heikeng.stubserver;

import com.tellelia.heikeng.stubserver.Store.Row;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in for the app's backend: the data a fresh store starts with — settings, articles, regions, the
 * impression tags, and (unless system property heikeng.stubSeed=false) a demo pond owner and angler:
 * owner 13900000000 / angler 13800000000, both with login password 123456 and a balance.
 */
final class Seed {
    private Seed() {
    }

    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGPQ6rmBFTEMLQkAtYJjgehIPE4AAAAASUVORK5CYII=");

    static void load(StubServer s) {
        Store db = s.db;
        String[][] settings = {{"hotline", "400-800-6688"}, {"withdraw_tips", "提现申请提交后1-3个工作日内到账"},
                {"city", "北京"}, {"rtc_appid", "stub-rtc-app"}, {"mini_program", "gh_heikeng"}};
        for (String[] kv : settings) db.add("setting", "id", new Row("key", kv[0], "value", kv[1]));
        String[][] articles = {{"2", "隐私政策", "<p>我们仅在提供服务所需的范围内收集和使用您的信息。</p>"},
                {"3", "关于我们", "黑坑钓场报名、购票与回鱼结算平台。"},
                {"5", "用户协议", "<p>使用本应用即表示您同意遵守平台规则。</p>"},
                {"6", "充值协议", "<p>充值金额仅用于平台内报名、红包等支付。</p>"},
                {"7", "注册协议", "<p>注册即表示您同意用户协议与隐私政策。</p>"}};
        for (String[] a : articles) db.all("article").add(new Row("article_id", a[0], "title", a[1], "content", a[2]));
        String[][] areas = {{"0", "110000", "北京市"}, {"110000", "110100", "北京市"}, {"110100", "110101", "东城区"},
                {"110100", "110105", "朝阳区"}, {"110100", "110108", "海淀区"}, {"0", "320000", "江苏省"},
                {"320000", "320100", "南京市"}, {"320100", "320102", "玄武区"}, {"320100", "320115", "江宁区"},
                {"320000", "320500", "苏州市"}, {"320500", "320505", "虎丘区"}, {"320500", "320506", "吴中区"}};
        for (String[] a : areas) db.all("area").add(new Row("parent", a[0], "code", a[1], "name", a[2]));
        for (String t : new String[]{"鱼情好", "环境优美", "老板大方", "停车方便", "回鱼爽快", "服务热情", "钓位宽敞", "价格实惠"}) {
            db.add("cat", "cat_id", new Row("pid", "920", "title", t));
        }
        s.files.put("static/logo.png", PNG);
        s.files.put("share/invite.html", ("<html><body><h3>一起来钓鱼</h3><p>下载应用，注册即可报名钓场活动。</p>"
                + "<img src=\"" + s.baseUrl + "oss/static/logo.png\"/></body></html>").getBytes(StandardCharsets.UTF_8));
        if (!"false".equals(System.getProperty("heikeng.stubSeed"))) demo(s);
    }

    private static void demo(StubServer s) {
        Store db = s.db;
        Row owner = AccountApi.newUser(s, "13900000000", "王塘主");
        owner.set("pwd", "123456", "type", 1, "money", "2000.00", "real_name", "王大海");
        Row angler = AccountApi.newUser(s, "13800000000", "李钓友");
        angler.set("pwd", "123456", "money", "500.00");
        Row pond = db.add("fishpond", "k_id", new Row("uid", owner.s("uid"), "name", "大海黑坑钓场", "tel", "13900000000",
                "images", "/oss/static/logo.png", "address", "北京市朝阳区东坝乡钓鱼路1号", "lat", "39.96", "lng", "116.55",
                "price", "200", "tags", "鲤鱼,草鱼", "reads", "0", "price_info", "200元/5小时", "desc", "标准黑坑，鱼情稳定",
                "server", "停车,餐饮", "state", 1, "diaowei", "20", "is_index", "1", "pro_name", "北京市", "city_name", "北京市",
                "dic_name", "朝阳区", "admin_mark", ""));
        for (int i = 1; i <= 20; i++) db.add("pondseat", "k_id", new Row("fid", pond.s("k_id"), "name", i + "号", "state", 0));
        long day = 24L * 3600 * 1000, start = Store.millis(Store.now().substring(0, 10)) + day + 8 * 3600 * 1000;
        Row act = db.add("activity", "k_id", new Row("uid", owner.s("uid"), "fid", pond.s("k_id"), "name", "周末鲤鱼放鱼赛",
                "images", "/oss/static/logo.png", "fish_num", "500", "fish_price", "12", "star_time", Store.time(start),
                "end_time", Store.time(start + 5 * 3600 * 1000), "seat_num", "20", "price", "200", "is_pay", "1", "seat_type", "1",
                "content", "<p>放鱼500斤，回鱼12元/斤。</p>", "tags", "放鱼,回鱼", "front_money", "50", "state", "1", "type", 0,
                "reads", "0", "is_jiesuan", 0, "hob_state", 0));
        for (int i = 1; i <= 20; i++) db.add("actseat", "k_id", new Row("act_id", act.s("k_id"), "con_id", "", "name", i + "号", "state", 0));
    }
}
