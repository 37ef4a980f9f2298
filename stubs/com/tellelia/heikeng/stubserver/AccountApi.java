package com.tellelia.heikeng.stubserver;

import com.tellelia.heikeng.stubserver.StubServer.Fail;
import com.tellelia.heikeng.stubserver.StubServer.Reply;
import com.tellelia.heikeng.stubserver.Store.Row;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app's backend: accounts (SMS codes, register, the logins, passwords, WeChat binding),
 * user info, profile, settings content, weather, the date strip and the upload signature.
 */
final class AccountApi {
    private AccountApi() {
    }

    static void register(StubServer s) {
        Store db = s.db;
        // ---- SMS ----
        s.on("POST api/index/loginSms", c -> { s.sendSms(c.need("mobile", "请输入手机号")); return null; });
        s.on("POST api/index/sendSms", c -> { s.sendSms(c.need("mobile", "请输入手机号")); return null; });
        s.on("POST api/index/getPassword", c -> {
            String mobile = c.need("mobile", "请输入手机号");
            db.need("user", "该手机号未注册", "mobile", mobile);
            s.sendSms(mobile);
            return null;
        });
        s.on("GET api/user/getSmsCode", c -> { s.sendSms(c.user().s("mobile")); return null; });
        s.on("GET api/userpwd/sendmsg", c -> { s.sendSms(c.user().s("mobile")); return null; });

        // ---- register and log in ----
        s.on("POST api/index/pwdLogin", c -> {
            Row u = db.one("user", "mobile", c.need("mobile", "请输入手机号"));
            String pwd = c.need("pwd", "请输入密码");
            if (u == null || u.s("pwd").isEmpty() || !u.s("pwd").equals(pwd)) throw new Fail(0, "手机号或密码错误", null);
            return login(s, u);
        });
        s.on("POST api/index/smslogin", c -> {
            String mobile = c.need("mobile", "请输入手机号");
            s.checkSms(mobile, c.get("code"));
            return login(s, db.need("user", "该手机号未注册", "mobile", mobile));
        });
        s.on("POST api/index/jiguangLogin", c -> {
            String token = c.get("loginToken");
            // The mobile number is read straight from the token text: for "jv-13812345678",
            // substring(3) gives "13812345678". A real one-click login token carries no readable
            // number; the server has to exchange it with the verification service to learn the
            // mobile.
            if (!token.matches("jv-1\\d{10}")) throw new Fail(0, "一键登录失败，请换其他方式登录", null);
            String mobile = token.substring(3);
            Row u = db.one("user", "mobile", mobile);
            if (u == null) throw new Fail(0, "请先注册", new Row("mobile", mobile));
            return login(s, u);
        });
        s.on("POST api/index/siml_register", c -> {
            String mobile = c.need("mobile", "请输入手机号");
            Row u = db.one("user", "mobile", mobile);
            return login(s, u != null ? u : newUser(s, mobile, ""));
        });
        s.on("POST api/index/wxLogin", c -> {
            // WeChat's login flow has the server trade a one-time code for the openid over the
            // network, and a code works only once. Here no request is made, so the same code can
            // be sent again and always gives the same openid and the same account.
            String openid = openid(c.need("code", "微信授权失败"));
            Row u = db.one("user", "openid", openid);
            if (u == null) {
                String nick = "微信用户" + openid.substring(Math.max(0, openid.length() - 4));
                throw new Fail(0, "请先注册", new Row("openid", openid, "unionid", "u" + openid, "nickname", nick, "headimgurl", ""));
            }
            return login(s, u);
        });
        s.on("POST api/index/register", c -> {
            String mobile = c.need("mobile", "请输入手机号");
            s.checkSms(mobile, c.get("code"));
            String openid = c.get("openid");
            if (!openid.isEmpty() && db.one("user", "openid", openid) != null) throw new Fail(0, "该微信已绑定其他账号", null);
            Row u = db.one("user", "mobile", mobile);
            if (u != null && openid.isEmpty()) throw new Fail(0, "该手机号已注册", null);
            if (u == null) u = newUser(s, mobile, c.get("name"));
            u.set("openid", openid, "unionid", c.get("unionid"), "nickname", c.get("nickname"));
            if (u.s("avatar").isEmpty()) u.put("avatar", c.get("avatar"));
            return login(s, u);
        });

        // ---- passwords ----
        s.on("POST api/index/setPassword", c -> {
            String code = c.need("code", "请输入验证码");
            String pwd = c.need("newPw", "请输入新密码");
            String mobile = s.smsCodes.entrySet().stream().filter(e -> e.getValue().equals(code))
                    .map(java.util.Map.Entry::getKey).findFirst().orElseThrow(() -> new Fail(0, "验证码错误", null));
            s.checkSms(mobile, code);
            db.need("user", "该手机号未注册", "mobile", mobile).put("pwd", pwd);
            return new Reply("密码已重置", null);
        });
        s.on("POST api/user/setPwd", c -> {
            Row u = c.user();
            String pwd = c.need("newpwd", "请输入新密码");
            if (c.get("type").equals("1")) {
                s.checkSms(u.s("mobile"), c.get("code"));
                if (!pwd.matches("\\d{6}")) throw new Fail(0, "支付密码为6位数字", null);
                u.put("pay_pwd", pwd);
                return new Reply("支付密码设置成功", null);
            }
            if (!u.s("pwd").isEmpty() && !u.s("pwd").equals(c.get("oldpwd"))) throw new Fail(0, "原密码错误", null);
            u.put("pwd", pwd);
            return new Reply("密码修改成功", null);
        });

        // ---- mobile and WeChat binding ----
        s.on("POST api/user/changeMobile", c -> {
            Row u = c.user();
            String mobile = c.need("mobile", "请输入手机号");
            s.checkSms(mobile, c.get("code"));
            if (db.one("user", "mobile", mobile) != null) throw new Fail(0, "该手机号已被使用", null);
            u.put("mobile", mobile);
            return new Reply("手机号已更换", mobile);
        });
        s.on("GET api/user/wxBind", c -> {
            Row u = c.user();
            String openid = openid(c.need("code", "微信授权失败"));
            Row other = db.one("user", "openid", openid);
            if (other != null && other != u) throw new Fail(0, "该微信已绑定其他账号", null);
            u.put("openid", openid);
            if (u.s("nickname").isEmpty()) u.put("nickname", "微信用户" + openid.substring(Math.max(0, openid.length() - 4)));
            return new Row("nickname", u.s("nickname"), "openid", openid);
        });
        s.on("GET api/user/unBind", c -> {
            Row u = c.user();
            if (u.s("openid").isEmpty()) throw new Fail(0, "未绑定微信", null);
            s.checkSms(u.s("mobile"), c.get("code"));
            u.put("openid", "");
            return new Reply("已解除绑定", null);
        });

        // ---- user, profile, card ----
        s.on("GET api/user/getuserinfo", c -> userView(s, c.user()));
        s.on("POST api/user/setProfile", c -> {
            Row u = c.user();
            for (String k : new String[]{"avatar", "name", "real_name", "pro_id", "city_id", "dic_id", "pro_name", "city_name", "dic_name", "address"}) {
                if (!c.get(k).isEmpty()) u.put(k, c.get(k));
            }
            return new Reply("保存成功", null);
        });
        s.on("GET api/user/cardList", c -> c.user().pick("name", "number", "bank", "kbank")
                .set("name", c.user().s("card_name")));
        s.on("POST api/user/setCard", c -> {
            Row u = c.user();
            u.set("card_name", c.need("name", "请输入持卡人姓名"), "number", c.need("number", "请输入卡号"),
                    "bank", c.need("bank", "请输入开户银行"), "kbank", c.get("kbank"));
            return new Reply("保存成功", null);
        });
        s.on("GET api/system/infoget", c -> new Row("lianxiwomen", setting(db, "hotline"), "tips", setting(db, "withdraw_tips")));
        s.on("GET api/user/getServiceInfo", c -> {
            Row u = c.user();
            String channel = "kf" + u.s("uid");
            s.db.add("call", "k_id", new Row("uid", u.s("uid"), "channel", channel, "state", "0"));
            return new Row("uid", u.i("uid"), "token", StubServer.randomToken(), "channel", channel, "appid", setting(db, "rtc_appid"));
        });
        s.on("GET api/user/userJoined", c -> {
            Row u = c.user();
            Row call = db.one("call", "uid", u.s("uid"), "state", "0");
            if (call != null) call.set("state", "1", "join_time", Store.now());
            return null;
        });
        s.on("POST api/guestbook/guestEdit", c -> {
            Row u = c.user();
            db.add("guestbook", "k_id", new Row("uid", u.s("uid"), "fk_id", c.get("fk_id"), "content", c.need("content", "请输入反馈内容")));
            return new Reply("感谢您的反馈", null);
        });

        // ---- content ----
        s.on("GET api/article/info", c -> {
            Row a = db.need("article", "文章不存在", "article_id", c.get("article_id"));
            return a.pick("title", "content").set("kf_mobile", setting(db, "hotline"), "site_url", s.baseUrl);
        });
        s.on("GET api/common/getArea", c -> {
            String code = c.get("code").isEmpty() ? "0" : c.get("code");
            List<Row> out = new ArrayList<>();
            for (Row a : db.where("area", "parent", code)) out.add(a.pick("code", "name"));
            return c.page(out);
        });
        s.on("GET api/msg/msgList", c -> {
            List<Row> out = db.where("msg", "uid", c.user().s("uid"));
            java.util.Collections.reverse(out);
            return c.page(out);
        });
        s.on("GET api/msg/msgGet", c -> {
            Row m = db.need("msg", "消息不存在", "data_id", c.get("id"), "uid", c.user().s("uid"));
            m.put("is_read", 2);
            return new Row("msg", m.pick("title", "content", "create_time"));
        });
        s.on("GET api/msg/msgRead", c -> {
            String uid = c.user().s("uid");
            for (String id : c.get("arr").split(",")) {
                Row m = db.one("msg", "data_id", id.trim(), "uid", uid);
                if (m != null) m.put("is_read", 2);
            }
            return null;
        });
        // the WeChat groups bound to the user (a group is bound by sending the service account "bind:<uid>")
        s.on("GET api/wxmsg/mylist", c -> c.page(db.where("wxmsg", "uid", c.user().s("uid"))));
        s.on("GET api/common/getweather", c -> weather(db));
        s.on("GET api/data/getymd", c -> {
            List<Row> out = new ArrayList<>();
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -10);
            String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            for (int i = 0; i < 30; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
                String cur = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
                boolean on = db.all("activity").stream().anyMatch(a -> a.s("state").equals("1") && a.s("star_time").startsWith(cur));
                out.add(new Row("day", cur.substring(5), "week", weeks[day.get(Calendar.DAY_OF_WEEK) - 1], "cur", cur, "is_on", on ? 1 : 0));
            }
            return out;
        });

        // ---- upload signature: the host is this server's /oss ----
        s.on("POST api/common/getOssSign", c -> {
            c.user();
            String dir = c.get("type").matches("[a-z]+") ? c.get("type") : "file";
            String key = "uploads/" + dir + "/";
            long expire = System.currentTimeMillis() / 1000 + 3600;
            String policy = Base64.getEncoder().encodeToString(("{\"expire\":" + expire + ",\"conditions\":[[\"starts-with\",\"$key\",\""
                    + key + "\"]]}").getBytes(StandardCharsets.UTF_8));
            return new Row("OSSAccessKeyId", "stub", "policy", policy, "Signature", s.sign(policy), "host", s.baseUrl + "oss",
                    "expire", expire, "success_action_status", 200, "key", key);
        });
    }

    /** WeChat's openid for an auth code: the WeChat stand-in's code "wx-&lt;id&gt;" names the account &lt;id&gt;. */
    static String openid(String code) {
        return "o" + (code.startsWith("wx-") ? code.substring(3) : code);
    }

    static Row newUser(StubServer s, String mobile, String name) {
        if (!mobile.matches("1\\d{10}")) throw new Fail(0, "请输入正确的手机号", null);
        return s.db.add("user", "uid", new Row("mobile", mobile, "name", name.isEmpty() ? "钓友" + mobile.substring(7) : name,
                "type", 0, "money", "0.00", "frozen", "0.00", "pwd", "", "pay_pwd", "", "openid", "", "avatar", ""));
    }

    static Row login(StubServer s, Row u) {
        String token = StubServer.randomToken();
        s.tokens.put(token, u.s("uid"));
        return new Row("TOKEN", token, "mobile", u.s("mobile"), "openid", u.s("openid"), "unionid", u.s("unionid"),
                "nickname", u.s("nickname"), "headimgurl", s.url(u.s("avatar")));
    }

    static String setting(Store db, String key) {
        Row r = db.one("setting", "key", key);
        return r == null ? "" : r.s("value");
    }

    static Row userView(StubServer s, Row u) {
        Row v = u.pick("uid", "type", "name", "nickname", "mobile", "real_name", "money", "frozen", "openid",
                "pro_id", "pro_name", "city_id", "city_name", "dic_id", "dic_name", "address");
        Row pond = s.db.one("fishpond", "uid", u.s("uid"));
        String uid = u.s("uid");
        v.set("uid", uid, "type", u.i("type"), "avatar", s.url(u.s("avatar")), "is_pwd", u.s("pwd").isEmpty() ? 0 : 1,
                "is_pay_pwd", u.s("pay_pwd").isEmpty() ? 0 : 1, "kf_mobile", setting(s.db, "hotline"),
                "activity_num", String.valueOf(s.db.where("activity", "uid", uid).size()),
                "fishpond", pond == null ? null : PondApi.pondView(s, pond),
                "share", new Row("invite", s.baseUrl + "oss/share/invite.html?uid=" + uid, "shareUrl", s.baseUrl + "oss/share/invite.html?uid=" + uid,
                        "image", s.baseUrl + "oss/static/logo.png", "title", "邀请你一起去钓鱼", "desc", u.s("name") + "邀请你加入",
                        "path", "pages/index/index?puid=" + uid, "user_name", setting(s.db, "mini_program")));
        return v;
    }

    /** Today's weather for the home cards (no weather service here: a fixed city, today's date). */
    static Row weather(Store db) {
        Calendar now = Calendar.getInstance();
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // The temperature comes from the calendar, not a forecast: day 100 of the year gives 12 +
        // 700 % 15 = 22, so tem is 22, tem1 is 27 and tem2 is 18. tem always stays within 12 to
        // 26, and every field except the dates, the update time, the city and the temperatures is
        // fixed text.
        int t = 12 + (now.get(Calendar.DAY_OF_YEAR) * 7) % 15;
        return new Row("cityid", "101010100", "date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now.getTime()),
                "week", weeks[now.get(Calendar.DAY_OF_WEEK) - 1], "update_time", new SimpleDateFormat("HH:mm", Locale.CHINA).format(now.getTime()),
                "city", setting(db, "city"), "cityEn", "", "country", "中国", "countryEn", "China", "wea", "多云", "wea_img", "yun",
                "tem", String.valueOf(t), "tem1", String.valueOf(t + 5), "tem2", String.valueOf(t - 4), "win", "东南风", "win_speed", "2级",
                "win_meter", "8km/h", "humidity", "56%", "visibility", "20km", "pressure", "1012", "air", "45", "air_pm25", "30",
                "air_level", "优", "air_tips", "空气很好，适合出门钓鱼",
                "alarm", new Row("alarm_type", "", "alarm_level", "", "alarm_content", ""));
    }
}
