// Backend stand-in handlers: log-in and codes, user profile, config/content pages, adverts, notices, messages, upload, and the one-key login service.
package backend;

import com.google.gson.*;
import java.util.*;
import static backend.Backend.*;

final class Api {
    static final String[] MSG_KEYS = {"message_id", "status", "title", "titles", "content", "target_type", "obj_sno", "obj_id", "obj_type", "obj_code", "image", "create_time"};

    static void register() {
        // ---- log-in and verification codes
        on("POST", "code/send_code", r -> {
            String account = first(r.s("account"), first(r.s("mobile"), r.s("email")));
            if (account.isEmpty()) throw fail("请输入手机号");
            String code = String.valueOf(100000 + new Random().nextInt(900000));
            obj(db, "codes").addProperty(account, code);
            System.out.println("[backend] code " + code + " for " + account + " (" + r.s("type") + ")");
            r.msg = "发送成功";
            return o();
        });
        on("POST", "user/loginByMobile", r -> {
            String mobile = first(r.s("mobile"), first(r.s("account"), r.s("phone")));
            checkCode(mobile, r.s("code"));
            JsonObject inviter = userByMobile(mobile, false) == null ? find("users", "promo_code", r.s("promo_code")) : null; // signing up from an invite link
            if (inviter != null) userByMobile(mobile, true).addProperty("inviter_uid", num(inviter, "uid"));
            r.msg = "登录成功";
            return login(userByMobile(mobile, true));
        });
        on("POST", "user/loginByAccount", r -> {
            JsonObject u = userByMobile(first(r.s("account"), r.s("mobile")), false);
            if (u == null || first(str(u, "password"), "").isEmpty() || !str(u, "password").equals(r.s("password"))) throw fail("账号或密码错误");
            r.msg = "登录成功";
            return login(u);
        });
        on("POST", "user/loginByThird", r -> {
            JsonObject t = find("onekey_tokens", "token", first(r.s("token"), r.s("access_token")));
            if (t == null) throw fail("本机号码校验失败，请使用验证码登录");
            return login(userByMobile(str(t, "mobile"), true));
        });
        on("GET", "contact/onekeyLogin", r -> agreement("onekey_login"));
        on("GET", "user/getUserInfo", r -> userView(r.user()));
        on("POST", "user/updateInfo", r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"username", "avatar", "sex", "birth", "province_name", "city_name", "desc", "hobby", "hometown", "industry", "constellation"})
                if (r.has(k)) u.addProperty(k, r.s(k));
            r.msg = "修改成功";
            return o();
        });
        on("POST", "user/validateMobile", r -> { checkCode(r.need("mobile", "手机号"), r.s("code")); return o(); });
        on("POST", "user/changeMobile", r -> {
            JsonObject u = r.user(); String m = r.need("mobile", "手机号");
            checkCode(m, r.s("code"));
            if (userByMobile(m, false) != null) throw fail("该手机号已注册");
            u.addProperty("mobile", m);
            r.msg = "修改成功";
            return o();
        });
        on("POST", "user/changePassword", r -> {
            JsonObject u = r.user();
            if (!first(str(u, "password"), "").equals(r.s("old_password"))) throw fail("原密码错误");
            u.addProperty("password", newPassword(r, "new_password", "new_password_again"));
            r.msg = "修改成功";
            return o();
        });
        on("POST", "user/forgetLoginPassword", r -> {
            JsonObject u = userByMobile(r.need("mobile", "手机号"), false);
            if (u == null) throw fail("该手机号未注册");
            checkCode(r.s("mobile"), r.s("code"));
            u.addProperty("password", newPassword(r, "password", "password_again"));
            r.msg = "密码已重置";
            return o();
        });
        on("POST", "user/bindEmail", r -> {
            JsonObject u = r.user();
            checkCode(r.need("email", "邮箱"), r.s("code"));
            u.addProperty("email", r.s("email"));
            r.msg = "绑定成功";
            return o();
        });
        on("POST", "user/changePayPassword", r -> {
            JsonObject u = r.user();
            if (!first(str(u, "pay_password"), "").equals(r.s("old_password"))) throw fail("原支付密码错误");
            u.addProperty("pay_password", newPassword(r, "new_password", "new_password_again"));
            r.msg = "修改成功";
            return userView(u);
        });
        H setPay = r -> {
            JsonObject u = r.user();
            checkCode(first(r.s("mobile"), str(u, "mobile")), r.s("code"));
            u.addProperty("pay_password", newPassword(r, "password", "password_again"));
            if (r.has("id_card")) u.addProperty("id_card", r.s("id_card"));
            r.msg = "设置成功";
            return userView(u);
        };
        on("POST", "user/setPayPassword", setPay);
        on("POST", "user/forgetPayPassword", setPay);
        on("GET", "user/getShareUid", r -> {
            JsonObject u = find("users", "promo_code", r.s("promo_code"));
            return o("share_uid", u == null ? 0 : num(u, "uid"));
        });
        on("POST", "user/accountCancellation", r -> {
            int uid = r.uid();
            remove("users", x -> num(x, "uid") == uid);
            remove("sessions", x -> num(x, "uid") == uid);
            r.msg = "账号已注销";
            return o();
        });
        on("GET", "user_center", r -> {
            List<JsonObject> team = new ArrayList<>();
            int uid = r.uid();
            for (JsonObject u : where("users", x -> num(x, "inviter_uid") == uid))
                team.add(o("uid", str(u, "uid"), "avatar", str(u, "avatar"), "create_time", str(u, "create_time"), "question_title", str(u, "username")));
            return page(r, team);
        });

        // ---- config and content
        H agree = r -> agreement(r.s("type"));
        on("GET", "config/getAgreement", agree);
        on("POST", "config/getAgreement", agree);
        on("POST", "contact/agreement", agree);
        on("GET", "config/getAddress", r -> o("list", regions()));
        on("GET", "config/versionInfo", r -> cfg().get("version"));
        files.put("washcar-1.0.7.apk", new byte[20 * 1024]); // the update's download (android_url)
        on("POST", "config", r -> cfg().get("base"));
        on("GET", "config", r -> cfg().get("base"));
        on("POST", "config/info", r -> o("value", str(obj(cfg(), "info"), r.s("type")), "type", r.s("type")));
        on("GET", "config/getTime", r -> o("value", str(obj(cfg(), "info"), "service_time")));
        on("GET", "contact/withdrawExplain", r -> o("value", str(obj(cfg(), "info"), "withdraw_explain")));
        on("GET", "config/getInvitePoster", r -> {
            JsonObject u = r.user(), p = obj(cfg(), "poster").deepCopy();
            p.addProperty("share_url", str(p, "share_url") + "?promo_code=" + str(u, "promo_code"));
            return p;
        });
        on("GET", "contact/aboutUs", r -> cfg().get("about"));
        on("POST", "contact/feedBack", r -> {
            insert("feedbacks", "id", o("uid", r.uid(), "type", r.s("type"), "content", r.need("content", "反馈内容"), "create_time", date(now())));
            r.msg = "感谢您的反馈";
            return o();
        });
        on("GET", "normal_question", r -> listOf(all("questions")));
        H advert = r -> {
            String code = r.s("code");
            List<JsonObject> ads = where("adverts", a -> code.equals(str(a, "code")));
            if (ads.isEmpty() && code.startsWith("ad-category-")) ads = where("adverts", a -> "ad-category".equals(str(a, "code")));
            return listOf(ads);
        };
        on("GET", "advert", advert);
        on("POST", "advert", advert);
        on("GET", "up_tokens", r -> o("token", o("token", "im-" + r.uid() + "-" + Long.toHexString(now()))));
        on("GET", "notice", r -> page(r, all("notices")));
        on("POST", "notice/details", r -> {
            JsonObject n = find("notices", "notice_id", r.s("notice_id"));
            if (n == null) throw fail("公告不存在");
            return o("title", str(n, "title"), "content", str(n, "content"), "agreement", str(n, "content"));
        });
        on("GET", "notice/orderNotice", r -> {
            List<JsonObject> l = new ArrayList<>();
            List<JsonObject> orders = where("orders", x -> num(x, "status") >= 0);
            Collections.reverse(orders);
            for (JsonObject x : orders) {
                if (l.size() >= r.i("page_size", 10)) break;
                JsonObject u = find("users", "uid", num(x, "uid"));
                String n = u == null ? "用户" : first(str(u, "username"), "用户");
                l.add(o("username", n.substring(0, 1) + "**", "title", n.substring(0, 1) + "**用户下单成功", "create_time", str(x, "order_time")));
            }
            return l;
        });
        on("GET", "newcomer_base", r -> page(r, all("knowledge")));

        // ---- upload: files[i] parts; answered {list:[{url,width,height}]} (and data for the Retrofit callers)
        on("POST", "upload", r -> {
            if (r.uploads.isEmpty()) throw fail("请选择文件");
            r.uploads.sort(Comparator.comparing((String[] a) -> a[0].replaceAll("\\D", "").isEmpty() ? 0 : Integer.parseInt(a[0].replaceAll("\\D", ""))));
            List<JsonObject> l = new ArrayList<>();
            for (String[] f : r.uploads) l.add(o("url", fileUrl(f[1]), "width", 800, "height", 800));
            JsonObject p = page(r, l);
            p.addProperty("per_page", l.size());
            return p;
        });

        // ---- messages (system / wash / deal / promotion)
        on("GET", "message/system", r -> messages(r, "system"));
        on("POST", "message/system", r -> messages(r, "system"));
        on("GET", "message/wash", r -> messages(r, "wash"));
        on("GET", "message/deal", r -> messages(r, "deal"));
        on("POST", "message/promotion", r -> messages(r, "promotion"));
        on("GET", "message/unreadCount", r -> {
            int uid = r.uid();
            JsonObject c = new JsonObject();
            for (String k : new String[]{"system", "wash", "deal", "promotion"})
                c.addProperty(k + "_count", where("messages", m -> num(m, "uid") == uid && k.equals(str(m, "kind")) && num(m, "status") == 0).size());
            return c;
        });
        on("POST", "message/setMessageRead", r -> {
            JsonObject m = own("messages", "message_id", r.need("message_id", "消息"), r.uid(), "消息");
            m.addProperty("status", 1);
            return view(m, MSG_KEYS);
        });

        // ---- the one-key login service (com.valnoto SDK hosts): it can't verify this phone
        H nope = r -> o("status", "-10009", "message", "无法校验本机号码，请使用验证码登录");
        for (String p : new String[]{"/auth/android/prelogin", "/auth/android/login", "/auth/postVerificationCode", "/auth/android/getToken"}) { on("GET", p, nope); on("POST", p, nope); }
        on("GET", "/auth/log", r -> o("status", "0", "message", "ok"));
        on("POST", "/auth/log", r -> o("status", "0", "message", "ok"));
    }

    // ---------------------------------------------------------------- helpers
    static void checkCode(String account, String code) {
        if (account == null || account.isEmpty()) throw fail("请输入手机号");
        String sent = str(obj(db, "codes"), account);
        if (code == null || code.isEmpty()) throw fail("请输入验证码");
        if (!code.equals(sent)) throw fail("验证码错误");
    }
    static String newPassword(Backend.Req r, String k, String again) {
        String p = r.need(k, "密码");
        if (r.has(again) && !p.equals(r.s(again))) throw fail("两次输入的密码不一致");
        if (p.length() < 6) throw fail("密码至少6位");
        return p;
    }
    static JsonObject userByMobile(String mobile, boolean create) {
        JsonObject u = find("users", "mobile", mobile);
        if (u != null || !create) return u;
        u = insert("users", "uid", o("mobile", mobile, "username", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)), "avatar", "",
                "email", "", "sex", 0, "birth", "", "role", 1, "point", 0, "balance", "0.00", "total_recharge", "0.00", "total_profit", "0.00",
                "withdraw_money", "0.00", "pay_password", "", "password", "", "create_time", date(now())));
        u.addProperty("promo_code", "WC" + (10000 + (int) num(u, "uid")));
        giveMessages(u);
        return u;
    }
    /** Every user gets the broadcast messages (uid 0 in the data file) as their own rows. */
    static void giveMessages(JsonObject u) {
        for (JsonObject m : where("messages", x -> num(x, "uid") == 0)) {
            JsonObject c = m.deepCopy(); c.addProperty("uid", num(u, "uid")); c.addProperty("status", 0);
            insert("messages", "message_id", c);
        }
    }
    static JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        arr(db, "sessions").add(o("token", token, "uid", num(u, "uid")));
        return o("access_token", token, "token", token, "im_token", "im-" + str(u, "uid"), "user_id", (int) num(u, "uid"), "uid", (int) num(u, "uid"), "mobile", str(u, "mobile"));
    }
    static final String[] STATUS = {"", "审核中", "已通过", "已拒绝", "退出审核中", "", "退出未通过", "已禁用"};
    static JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        for (String k : new String[]{"password", "pay_password", "balance", "inviter_uid"}) v.remove(k);
        v.addProperty("is_pay_password", first(str(u, "pay_password"), "").isEmpty() ? 0 : 1);
        v.addProperty("point_money_rate", str(cfg(), "point_money_rate"));
        for (String t : new String[]{"washer", "agent"}) {
            JsonObject a = find(t + "s", "uid", num(u, "uid"));
            int st = a == null ? -1 : (int) num(a, "status");
            v.add(t, o("status", st, "status_str", st < 0 ? "未申请" : STATUS[st], "agent_type", 1));
        }
        return v;
    }
    static JsonObject agreement(String type) {
        String html = first(str(obj(cfg(), "agreements"), type), "<p>暂无内容</p>");
        return o("type", type, "agreement", html, "content", html, "value", html);
    }
    /** The region tree in both shapes callers read: {provinceid, province, cities[{cityid, city, district[{areaid, area}]}]} and {id, name, sub}. */
    static JsonArray regions() {
        JsonArray out = new JsonArray();
        for (JsonElement pe : arr(cfg(), "regions")) {
            JsonObject p = pe.getAsJsonObject(), po = o("provinceid", str(p, "id"), "province", str(p, "name"), "id", str(p, "id"), "name", str(p, "name"));
            JsonArray cities = new JsonArray();
            for (JsonElement ce : arr(p, "sub")) {
                JsonObject c = ce.getAsJsonObject(), co = o("cityid", str(c, "id"), "city", str(c, "name"), "id", str(c, "id"), "name", str(c, "name"));
                JsonArray ds = new JsonArray();
                for (JsonElement de : arr(c, "sub")) { JsonObject d = de.getAsJsonObject(); ds.add(o("areaid", str(d, "id"), "area", str(d, "name"), "id", str(d, "id"), "name", str(d, "name"))); }
                co.add("district", ds); co.add("sub", ds); cities.add(co);
            }
            po.add("cities", cities); po.add("sub", cities); out.add(po);
        }
        return out;
    }
    static String regionName(String id) {
        for (JsonElement pe : arr(cfg(), "regions")) {
            if (id.equals(str(pe.getAsJsonObject(), "id"))) return str(pe.getAsJsonObject(), "name");
            for (JsonElement ce : arr(pe.getAsJsonObject(), "sub")) {
                if (id.equals(str(ce.getAsJsonObject(), "id"))) return str(ce.getAsJsonObject(), "name");
                for (JsonElement de : arr(ce.getAsJsonObject(), "sub")) if (id.equals(str(de.getAsJsonObject(), "id"))) return str(de.getAsJsonObject(), "name");
            }
        }
        return "";
    }
    static JsonObject messages(Backend.Req r, String kind) {
        int uid = r.uid();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : where("messages", x -> num(x, "uid") == uid && kind.equals(str(x, "kind")))) l.add(0, view(m, MSG_KEYS));
        return page(r, l);
    }
    /** An event message to one user (order paid/shipped, wash order accepted, application audited …). */
    static void notify(int uid, String kind, String title, String content, String objType, Object objId, String objSno) {
        insert("messages", "message_id", o("uid", uid, "kind", kind, "status", 0, "title", title, "titles", title, "content", content, "target_type", objType,
                "obj_type", objType, "obj_id", norm(GSON.toJsonTree(objId)).getAsString(), "obj_sno", objSno, "obj_code", "", "image", "", "create_time", date(now())));
    }
}
