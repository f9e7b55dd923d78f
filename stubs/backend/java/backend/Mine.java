// Backend stand-in handlers for the user centre: coupons, addresses, favourites and browsing, wallet/recharge/withdraw/accounts, points, cards, commission statistics.
package backend;

import com.google.gson.*;
import java.text.SimpleDateFormat;
import java.util.*;
import static backend.Backend.*;

final class Mine {
    static final String[] ADDRESS_KEYS = {"username", "mobile", "province", "city", "area", "address", "province_id", "city_id", "area_id"};

    static void register() {
        // ---- coupons
        on("GET", "coupon", r -> {
            int uid = r.uid(), st = r.i("status", 0), type = r.i("type", 0);
            double amount = r.has("order_amount") ? r.d("order_amount") : -1;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject uc : mine("user_coupons", uid)) {
                JsonObject c = find("coupons", "coupon_id", num(uc, "coupon_id")), v = userCoupon(uc, c);
                if (num(v, "status") != st || (type > 0 && num(c, "type") != type)) continue;
                if (amount >= 0) v.addProperty("is_useable", amount >= num(c, "min_amount") ? "1" : "0");
                l.add(v);
            }
            return page(r, l);
        });
        on("POST", "coupon", r -> {
            int uid = r.uid();
            JsonObject c = find("coupons", "coupon_id", r.need("coupon_id", "优惠券"));
            if (c == null) throw fail("优惠券不存在");
            if (received(uid, c)) throw fail("您已领取过该优惠券");
            if (num(c, "left") <= 0) throw fail("优惠券已领完");
            if (num(c, "is_newcomer") == 1 && !mine("orders", uid).isEmpty()) throw fail("仅限新用户领取");
            c.addProperty("left", num(c, "left") - 1);
            grant(uid, c);
            r.msg = "领取成功";
            return newcomer(uid, c);
        });
        on("GET", "coupon/newConpon", r -> {
            JsonObject c = find("coupons", "is_newcomer", 1);
            if (c == null) throw fail("暂无新人礼包");
            return newcomer(r.uid(), c);
        });
        on("GET", "coupon/getCouponsByUid", r -> {
            int uid = r.uid();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : where("coupons", c -> !received(uid, c) && num(c, "left") > 0 && num(c, "is_newcomer") == 0)) {
                JsonObject v = Shop.couponView(c); v.addProperty("status", 0); v.addProperty("is_useable", "1"); l.add(v);
            }
            return page(r, l);
        });
        on("GET", "user_statistics", r -> {
            int uid = r.uid();
            int[] cs = new int[3], os = new int[6];
            for (JsonObject uc : mine("user_coupons", uid)) cs[(int) num(userCoupon(uc, find("coupons", "coupon_id", num(uc, "coupon_id"))), "status")]++;
            for (JsonObject x : mine("orders", uid)) { int s = (int) num(x, "status"); if (s == -2) os[0]++; else if (s >= 0 && s <= 2) os[s + 1]++; else if (s == 4) os[4]++; }
            return o("unuse_coupon_count", cs[0], "use_coupon_count", cs[1], "over_coupon_count", cs[2], "unpay_order_count", os[0], "delivery_order_count", os[1],
                    "send_order_count", os[2], "uncomment_order_count", os[3], "refund_order_count", os[4]);
        });

        // ---- delivery addresses
        on("GET", "user_address", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : mine("addresses", r.uid())) { JsonObject v = Shop.addressView(a); if (num(a, "is_default") == 1) l.add(0, v); else l.add(v); }
            return listOf(l);
        });
        on("POST", "user_address", r -> {
            int uid = r.uid();
            JsonObject a = insert("addresses", "address_id", o("uid", uid));
            saveAddress(r, uid, a);
            r.msg = "添加成功";
            return Shop.addressView(a);
        });
        on("POST", "user_address/update", r -> {
            int uid = r.uid();
            JsonObject a = own("addresses", "address_id", r.need("address_id", "地址"), uid, "地址");
            saveAddress(r, uid, a);
            r.msg = "修改成功";
            return Shop.addressView(a);
        });
        on("DELETE", "user_address", r -> {
            int uid = r.uid();
            own("addresses", "address_id", r.need("address_id", "地址"), uid, "地址");
            remove("addresses", x -> num(x, "uid") == uid && str(x, "address_id").equals(r.s("address_id")));
            r.msg = "删除成功";
            return o();
        });

        // ---- favourites and browsing history
        on("GET", "favorite", r -> {
            String type = r.s("favoriteable_type", "goods");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : mine("favorites", r.uid())) {
                if (!type.equals(str(f, "favoriteable_type"))) continue;
                JsonObject m = type.equals("shop") ? find("shops", "id", num(f, "favoriteable_id")) : find("goods", "goods_id", num(f, "favoriteable_id"));
                if (m == null) continue;
                m = type.equals("shop") ? view(m, "name", "image", "description") : Shop.item(m);
                if (type.equals("shop")) m.addProperty("shop_id", num(f, "favoriteable_id"));
                JsonObject v = o("id", num(f, "id"), "favorite_id", num(f, "id"), "model", m);
                for (Map.Entry<String, JsonElement> e : m.entrySet()) if (!v.has(e.getKey())) v.add(e.getKey(), e.getValue());
                l.add(0, v);
            }
            return page(r, l);
        });
        on("POST", "favorite", r -> {
            int uid = r.uid();
            String type = r.s("favoriteable_type", "goods"), id = r.need("favoriteable_id", "收藏对象");
            if ((type.equals("shop") ? find("shops", "id", id) : find("goods", "goods_id", id)) == null) throw fail("收藏对象不存在");
            JsonObject f = Shop.favorite(r, type, Double.parseDouble(id));
            if (f == null) f = insert("favorites", "id", o("uid", uid, "favoriteable_type", type, "favoriteable_id", Integer.parseInt(id), "create_time", date(now())));
            r.msg = "收藏成功";
            return o("id", str(f, "id"));
        });
        on("DELETE", "favorite", r -> {
            int uid = r.uid(); Set<String> ids = Shop.ids(r.arr("favorite_ids"));
            remove("favorites", x -> num(x, "uid") == uid && ids.contains(str(x, "id")));
            r.msg = "已取消收藏";
            return o();
        });
        on("GET", "browse", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : mine("browses", r.uid())) {
                JsonObject g = find("goods", "goods_id", num(b, "goods_id"));
                if (g != null) l.add(0, o("id", num(b, "id"), "create_time", str(b, "create_time"), "browsetable", Shop.item(g)));
            }
            return page(r, l);
        });
        on("DELETE", "browse", r -> { int uid = r.uid(); remove("browses", x -> num(x, "uid") == uid); r.msg = "已清空浏览记录"; return o(); });

        // ---- wallet, recharge, withdraw, accounts
        on("GET", "wallet", r -> {
            JsonObject u = r.user(), w = find("washers", "uid", num(u, "uid"));
            return o("balance", money(num(u, "balance")), "total_profit", money(num(u, "total_profit")), "total_recharge", money(num(u, "total_recharge")),
                    "withdraw_money", money(num(u, "withdraw_money")), "payment_fee", w != null && num(w, "deposit_paid") == 1 ? num(w, "deposit_money") : 0);
        });
        on("GET", "wallet/userBalance", r -> { // WalletEntity.ListBean: type "1" when no order goes with the change (its number hidden)
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : mine("wallet_logs", r.uid())) l.add(0, o("type_text", str(x, "memo"), "type", str(x, "order_sno") == null ? "1" : "2", "order_sno", first(str(x, "order_sno"), ""),
                    "balance", money(Math.abs(num(x, "money"))), "inc_or_dec", num(x, "money") < 0 ? 0 : 1, "create_time", str(x, "create_time")));
            return page(r, l);
        });
        on("GET", "wallet/userProfit", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : mine("profits", r.uid())) l.add(0, o("type_text", "mall".equals(str(p, "type")) ? "商城佣金" : "洗车佣金", "type", str(p, "type"), "order_sno", str(p, "order_sno"),
                    "balance", str(p, "user_profit"), "inc_or_dec", 1, "create_time", date((long) num(p, "update_time"))));
            return page(r, l);
        });
        on("GET", "wallet/userCashBack", r -> { // the goods' cash back of paid orders not closed or in refund
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : mine("orders", r.uid())) if (num(x, "status") >= 0 && num(x, "status") != 4) for (JsonElement e : x.getAsJsonArray("order_goods")) {
                JsonObject g = e.getAsJsonObject(), gd = find("goods", "goods_id", num(g, "goods_id"));
                l.add(0, o("goods_name", str(g, "goods_name"), "order_sno", str(x, "order_sno"), "balance", money(num(gd, "cash_back") * num(g, "buy_num")), "inc_or_dec", 1, "type", "", "create_time", str(x, "pay_time")));
            }
            return page(r, l);
        });
        on("GET", "lottery/userWinRecord", r -> { List<JsonObject> l = mine("lottery_wins", r.uid()); Collections.reverse(l); return listOf(l); });
        on("GET", "wallet/getWithdrawalWay", r -> o("list", list(Arrays.asList("1", "2", "3"))));
        on("GET", "wallet/userWithdraw", r -> {
            List<JsonObject> l = mine("withdraws", r.uid());
            Collections.reverse(l);
            return page(r, l);
        });
        on("POST", "wallet/submitWithdraw", r -> {
            JsonObject u = r.user();
            double cash = r.d("money") > 0 ? r.d("money") : r.d("cash");
            JsonObject b = own("banks", "id", r.need("bank_id", "提现账户"), (int) num(u, "uid"), "提现账户");
            if (cash <= 0) throw fail("请输入提现金额");
            if (cash > num(u, "balance")) throw fail("可提现余额不足");
            add(u, "balance", -cash); add(u, "withdraw_money", cash);
            insert("withdraws", "id", o("uid", num(u, "uid"), "cash", money(cash), "real_cash", money(cash * 0.994), "status", o("val", 0, "text", "审核中"),
                    "reason", "", "bank_name", str(b, "bank_name"), "bank_code", str(b, "bank_code"), "create_time", date(now())));
            r.msg = "提现申请已提交";
            return o();
        });
        on("POST", "wallet/banks", r -> { int t = r.i("type", 0); return listOf(where("banks", b -> num(b, "uid") == r.uid() && (t == 0 || num(b, "type") == t))); });
        on("POST", "wallet/editBank", r -> {
            int uid = r.uid();
            Api.checkCode(r.need("mobile", "手机号"), r.s("code"));
            JsonObject b = r.has("id") ? own("banks", "id", r.s("id"), uid, "账户") : insert("banks", "id", o("uid", uid));
            b.addProperty("type", r.i("type", 1));
            for (String k : new String[]{"bank_person", "bank_code", "bank_name", "bank_open", "mobile"}) b.addProperty(k, r.s(k));
            r.msg = "保存成功";
            return o();
        });
        on("POST", "recharge", r -> {
            double m = r.d("money");
            if (m <= 0) throw fail("请输入充值金额");
            JsonObject x = insert("recharges", "recharge_id", o("uid", r.uid(), "money", money(m), "pay_way", r.s("pay_way", "alipay"), "is_pay", "0", "purpose", "recharge", "create_time", date(now())));
            return o("recharge_id", str(x, "recharge_id"));
        });
        on("POST", "recharge/charge", r -> {
            JsonObject x = own("recharges", "recharge_id", r.need("recharge_id", "充值单"), r.uid(), "充值单");
            if ("1".equals(str(x, "is_pay"))) throw fail("该充值单已支付");
            String way = r.s("pay_way", str(x, "pay_way"));
            if (way.equals("balance")) throw fail("充值不能使用余额支付");
            x.addProperty("pay_way", way);
            return payParams(way, "CZ" + str(x, "recharge_id"), num(x, "money"));
        });
        on("GET", "recharge/payResult", r -> view(own("recharges", "recharge_id", r.need("recharge_id", "充值单"), r.uid(), "充值单"), "recharge_id", "pay_way", "money", "is_pay", "create_time"));
        on("GET", "recharge", r -> {
            List<JsonObject> l = where("recharges", x -> num(x, "uid") == r.uid() && "recharge".equals(str(x, "purpose")));
            Collections.reverse(l);
            return page(r, l);
        });

        // ---- points
        on("GET", "point", r -> { List<JsonObject> l = mine("points", r.uid()); Collections.reverse(l); return page(r, l); });
        on("GET", "point/monthSign", r -> {
            JsonObject u = r.user();
            String month = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date());
            JsonArray days = new JsonArray();
            List<JsonObject> signs = mine("signs", (int) num(u, "uid"));
            for (JsonObject s : signs) if (str(s, "date").startsWith(month)) days.add((long) num(s, "time"));
            return o("explain", str(obj(cfg(), "info"), "sign_explain"), "sign_days", streak((int) num(u, "uid")), "point", num(u, "point"),
                    "total_sign", signs.size(), "sign_prize", cfg().get("sign_prize"), "signList", days);
        });
        on("POST", "point/signIn", r -> {
            JsonObject u = r.user(); int uid = (int) num(u, "uid");
            String today = date(now()).substring(0, 10);
            if (!where("signs", s -> num(s, "uid") == uid && today.equals(str(s, "date"))).isEmpty()) throw fail("今天已经签到过了");
            insert("signs", "id", o("uid", uid, "date", today, "time", now()));
            int days = streak(uid);
            JsonObject prize = obj(cfg(), "sign_prize");
            int pts = (int) num(prize, "d_1");
            for (int d : new int[]{7, 14, 21, 30}) if (days == d) pts = (int) num(prize, "d_" + d);
            u.addProperty("point", num(u, "point") + pts);
            insert("points", "id", o("uid", uid, "type", "签到奖励", "points", String.valueOf(pts), "inc_or_dec", 1, "create_time", date(now())));
            r.msg = "签到成功，获得" + pts + "积分";
            return o("point", pts, "sign_days", days);
        });
        on("GET", "point/exchangeList", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : all("exchanges")) l.add(o("exchange_id", num(e, "exchange_id"), "point", str(e, "point"), "coupon", Shop.couponView(find("coupons", "coupon_id", num(e, "coupon_id")))));
            JsonObject p = page(r, l);
            p.addProperty("point", str(u, "point").replaceAll("\\.0$", ""));
            return p;
        });
        on("POST", "point/exchange", r -> {
            JsonObject u = r.user(), e = find("exchanges", "exchange_id", r.need("exchange_id", "兑换项"));
            if (e == null) throw fail("兑换项不存在");
            if (num(u, "point") < num(e, "point")) throw fail("积分不足");
            u.addProperty("point", num(u, "point") - num(e, "point"));
            JsonObject c = find("coupons", "coupon_id", num(e, "coupon_id"));
            grant((int) num(u, "uid"), c);
            insert("points", "id", o("uid", num(u, "uid"), "type", "兑换" + str(c, "title"), "points", str(e, "point"), "inc_or_dec", 0, "create_time", date(now())));
            r.msg = "兑换成功";
            return o("point", num(u, "point"));
        });

        // ---- cards (collect a full set, change it for the prize)
        on("POST", "user_center/cards", r -> cards(r.uid()));
        on("POST", "user_center/cardChange", r -> {
            int uid = r.uid();
            List<JsonObject> mineCards = mine("user_cards", uid);
            for (JsonObject t : all("card_types")) {
                JsonObject c = null;
                for (JsonObject x : mineCards) if (num(x, "card_id") == num(t, "id")) c = x;
                if (c == null || num(c, "num") < 1) throw fail("卡片还没有集齐");
            }
            for (JsonObject c : mineCards) c.addProperty("num", num(c, "num") - 1);
            JsonObject prize = obj(cfg(), "card_prize");
            insert("card_records", "id", o("uid", uid, "goods_name", str(prize, "name"), "changeText", "集齐全套卡片兑换", "create_time", date(now())));
            r.msg = "兑换成功";
            return cards(uid);
        });
        on("POST", "user_center/userChangeRecord", r -> { List<JsonObject> l = mine("card_records", r.uid()); Collections.reverse(l); return page(r, l); });

        // ---- commission statistics (washer / agent / user)
        for (String role : new String[]{"user_washer", "agent", "user_center"}) {
            on("POST", role + "/getStatisticsData", r -> {
                double sum = 0; List<JsonObject> l = profits(r, role);
                for (JsonObject p : l) sum += num(p, "user_profit");
                return o("user_profit", money(sum), "order_count", String.valueOf(l.size()), "profit_count", money(sum));
            });
            on("POST", role + "/getStatisticsList", r -> page(r, profits(r, role)));
        }
    }

    static JsonObject userCoupon(JsonObject uc, JsonObject c) {
        JsonObject v = Shop.couponView(c);
        int st = (int) num(uc, "status");
        if (st == 0 && str(uc, "use_end_time").compareTo(date(now())) < 0) st = 2;
        v.addProperty("user_coupon_id", num(uc, "user_coupon_id")); v.addProperty("status", st); v.addProperty("is_useable", st == 0 ? "1" : "0");
        v.addProperty("use_start_time", str(uc, "use_start_time")); v.addProperty("use_end_time", str(uc, "use_end_time"));
        return v;
    }
    static boolean received(int uid, JsonObject c) { return !where("user_coupons", x -> num(x, "uid") == uid && num(x, "coupon_id") == num(c, "coupon_id")).isEmpty(); }
    static void grant(int uid, JsonObject c) {
        insert("user_coupons", "user_coupon_id", o("uid", uid, "coupon_id", num(c, "coupon_id"), "status", 0,
                "use_start_time", date(now()), "use_end_time", date(now() + 86400L * (long) Math.max(1, num(c, "valid_days")))));
    }
    static JsonObject newcomer(int uid, JsonObject c) {
        JsonObject v = view(c, "coupon_id", "coupon_type", "discount", "rate", "title", "desc");
        v.addProperty("is_receive", received(uid, c) || !mine("orders", uid).isEmpty() ? 1 : 0); // 1: nothing to claim (claimed, or no longer a new user)
        if (num(c, "rate") != Math.rint(num(c, "rate"))) v.remove("rate"); // the Kotlin NewConponEntity reads rate as an Int
        return v;
    }
    static void saveAddress(Backend.Req r, int uid, JsonObject a) {
        r.need("username", "收货人"); r.need("mobile", "手机号"); r.need("address", "详细地址");
        for (String k : ADDRESS_KEYS) if (r.has(k) || !a.has(k)) a.addProperty(k, r.s(k));
        boolean def = r.i("is_default", 0) == 1 || mine("addresses", uid).size() == 1;
        if (def) for (JsonObject x : mine("addresses", uid)) x.addProperty("is_default", 0);
        a.addProperty("is_default", def ? 1 : num(a, "is_default") == 1 ? 1 : 0);
    }
    static void rechargePaid(JsonObject x, String way) {
        if (x == null || "1".equals(str(x, "is_pay"))) return;
        x.addProperty("is_pay", "1"); x.addProperty("pay_way", way);
        JsonObject u = find("users", "uid", num(x, "uid"));
        if ("washer_deposit".equals(str(x, "purpose"))) { Wash.depositPaid(x); return; }
        add(u, "balance", num(x, "money")); add(u, "total_recharge", num(x, "money"));
        insert("wallet_logs", "id", o("uid", num(u, "uid"), "money", str(x, "money"), "memo", "充值", "create_time", date(now())));
    }
    static int streak(int uid) {
        Set<String> d = new HashSet<>();
        for (JsonObject s : mine("signs", uid)) d.add(str(s, "date"));
        int n = 0;
        long t = now();
        if (!d.contains(date(t).substring(0, 10))) t -= 86400;
        while (d.contains(date(t).substring(0, 10))) { n++; t -= 86400; }
        return n;
    }
    static JsonObject cards(int uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : all("card_types")) {
            int n = 0;
            for (JsonObject x : mine("user_cards", uid)) if (num(x, "card_id") == num(t, "id")) n = (int) num(x, "num");
            l.add(o("id", num(t, "id"), "name", str(t, "name"), "image", str(t, "image"), "num", n));
        }
        return o("prize", cfg().get("card_prize"), "list", list(l));
    }
    static List<JsonObject> profits(Backend.Req r, String role) {
        int uid = r.uid();
        String month = r.s("month"), type = r.s("type");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : where("profits", p -> num(p, "uid") == uid && role.equals(str(p, "role")) && (type.isEmpty() || type.equals(str(p, "type"))))) {
            if (!month.isEmpty() && !date((long) num(p, "update_time")).startsWith(month)) continue;
            JsonObject v = view(p), w = find("washers", "uid", num(p, "wash_uid"));
            v.add("userWasher", w == null ? JsonNull.INSTANCE : view(w, "photo", "realname", "uid", "washer_no"));
            l.add(0, v);
        }
        return l;
    }
}
