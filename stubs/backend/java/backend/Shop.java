// Backend stand-in handlers for the shop: goods, categories, search, shops, features and activities, cart, orders, refunds, tracking, reviews, invoices.
package backend;

import com.google.gson.*;
import java.util.*;
import static backend.Backend.*;

final class Shop {
    static final String[] GOODS_KEYS = {"goods_id", "name", "image", "sale_price", "market_price", "shot_desc", "unit", "tags", "left_stock", "count_sales", "count_stock", "shop_name", "cash_back", "shop_id"};
    static final String[] REASONS = {"我不想买了", "信息填写错误，重新拍", "卖家缺货", "其他原因"};

    static void register() {
        // ---- goods, categories, search
        H goodsList = r -> page(r, goodsQuery(r));
        on("GET", "goods", goodsList);
        on("POST", "goods", goodsList);
        on("GET", "goods/recommend", r -> {
            JsonObject g = find("goods", "goods_id", r.s("goods_id"));
            List<JsonObject> l = where("goods", x -> g == null || (num(x, "p_category_id") == num(g, "p_category_id") && num(x, "goods_id") != num(g, "goods_id")));
            return page(r, items(l));
        });
        on("GET", "goods/share", r -> { r.user(); r.msg = "分享成功"; return o(); });
        on("POST", "goods/remind", r -> o("remind_message_id", remind(r.uid(), "goods_id", r.need("goods_id", "商品"))));
        on("POST", "activity/remind", r -> o("remind_message_id", remind(r.uid(), "activity_goods_id", r.need("activity_goods_id", "商品"))));
        H cancelRemind = r -> { int uid = r.uid(); String id = r.s("remind_message_id"); remove("reminds", x -> num(x, "uid") == uid && same(x.get("remind_message_id"), id)); r.msg = "已取消提醒"; return o(); };
        on("POST", "goods/cancelRemind", cancelRemind);
        on("POST", "activity/cancelRemind", cancelRemind);
        on("GET", "goods/{id}", r -> goodsInfo(r, good(r.var(0))));
        on("GET", "goods_tag", r -> o("name", "标签", "list", list(all("tags"))));
        on("GET", "category", r -> listOf(categories(0, 0)));
        on("GET", "category/shop", r -> listOf(categories(0, r.i("shop_id", 0))));
        on("GET", "classification/getimage", r -> {
            JsonObject c = find("categories", "id", r.s("id"));
            return o("classification_id", r.i("id", 0), "type", r.s("type"), "image", c == null ? "" : str(c, "image"));
        });
        on("GET", "search/hot", r -> listOf(all("hot_words")));

        // ---- shops, features, activities
        on("GET", "shop/recommend", r -> listOf(where("shops", s -> num(s, "recommend") == 1)));
        on("GET", "shop/{id}", r -> {
            JsonObject s = find("shops", "id", r.var(0));
            if (s == null) throw fail("店铺不存在");
            JsonObject v = view(s);
            JsonObject fav = favorite(r, "shop", num(s, "id"));
            v.addProperty("favorite_id", fav == null ? 0 : num(fav, "id"));
            JsonObject c = find("coupons", "shop_id", num(s, "id"));
            v.add("coupon", c == null ? JsonNull.INSTANCE : couponView(c));
            v.addProperty("share_title", str(s, "name")); v.addProperty("share_desc", str(s, "description"));
            v.addProperty("share_pic", str(s, "image")); v.addProperty("share_url", "https://www.carwash-backend.example/shop/" + str(s, "id"));
            return v;
        });
        on("GET", "feature", r -> {
            JsonArray features = new JsonArray();
            for (JsonObject f : all("features")) { JsonObject v = view(f, "feature_id", "name", "image"); v.add("goods", list(items(featureGoods(f)))); features.add(v); }
            JsonArray seck = new JsonArray();
            for (JsonObject slot : seckillSlots()) seck.add(o("time_id", num(slot, "time_id"), "seckill", o("list", list(seckillGoods(r, (int) num(slot, "time_id"))))));
            return o("groupon_info", o("list", list(items(where("goods", g -> num(g, "is_groupon") == 1)))), "feature_list", features,
                    "seckill_info", o("config", list(seckillSlots()), "seckill_list", seck));
        });
        on("GET", "feature/{id}", r -> {
            JsonObject f = find("features", "feature_id", r.var(0));
            if (f == null) throw fail("专题不存在");
            JsonObject v = view(f, "feature_id", "name", "image"); v.add("goods", list(items(featureGoods(f))));
            return v;
        });
        on("GET", "activity/groupon", r -> {
            List<JsonObject> l = items(where("goods", g -> num(g, "is_groupon") == 1));
            for (JsonObject x : l) x.addProperty("sale_price", str(good(str(x, "goods_id")), "groupon_price"));
            return page(r, l);
        });
        on("GET", "activity/seckillConfig", r -> listOf(seckillSlots()));
        on("GET", "activity/seckill", r -> {
            int t = r.i("time_id", (int) num(seckillSlots().get(0), "time_id"));
            JsonObject slot = null;
            for (JsonObject s : seckillSlots()) if (num(s, "time_id") == t) slot = s;
            JsonObject p = page(r, seckillGoods(r, t));
            p.addProperty("status", slot == null ? 3 : num(slot, "status"));
            p.addProperty("remain_time", slot == null ? 0 : num(slot, "remain_time"));
            return p;
        });

        // ---- cart
        on("GET", "cart", r -> cartView(r.uid()));
        on("POST", "cart", r -> {
            int uid = r.uid(), n = Math.max(1, r.i("buy_num", 1));
            JsonObject g = good(r.need("goods_id", "商品"));
            String sku = r.s("sku_id", "0");
            JsonObject c = null;
            for (JsonObject x : mine("cart", uid)) if (num(x, "goods_id") == num(g, "goods_id") && sku.equals(str(x, "sku_id"))) c = x;
            int total = n + (c == null ? 0 : (int) num(c, "buy_num"));
            if (total > stock(g, sku)) throw fail("库存不足");
            if (c == null) insert("cart", "cart_id", o("uid", uid, "goods_id", num(g, "goods_id"), "sku_id", sku, "buy_num", total, "is_check", 1, "share_uid", r.s("share_uid")));
            else c.addProperty("buy_num", total);
            r.msg = "加入购物车成功";
            return o("count", cartCount(uid));
        });
        on("DELETE", "cart", r -> {
            int uid = r.uid(); Set<String> ids = ids(r.arr("cart_ids"));
            remove("cart", x -> num(x, "uid") == uid && ids.contains(str(x, "cart_id")));
            r.msg = "删除成功";
            return o("count", cartCount(uid));
        });
        on("POST", "cart/update", r -> {
            int uid = r.uid();
            JsonObject c = own("cart", "cart_id", r.need("cart_id", "购物车商品"), uid, "购物车商品");
            int n = r.i("buy_num", (int) num(c, "buy_num"));
            if (n < 1) throw fail("数量不能小于1");
            if (n > stock(good(str(c, "goods_id")), str(c, "sku_id"))) throw fail("库存不足");
            c.addProperty("buy_num", n);
            if (r.has("is_check")) c.addProperty("is_check", r.i("is_check", 1));
            return o("count", cartCount(uid));
        });

        // ---- orders
        on("GET", "order/settlement", r -> settle(r, r.user(), false));
        on("GET", "order/fastSettlement", r -> settle(r, r.user(), false));
        H create = r -> { JsonObject s = settle(r, r.user(), true); r.msg = "下单成功"; return o("order_id", str(s, "order_id")); };
        on("POST", "order", create);
        on("POST", "order/fast", create);
        on("POST", "order/charge", r -> {
            JsonObject u = r.user(), ord = own("orders", "order_id", r.need("order_id", "订单"), r.uid(), "订单");
            if (num(ord, "status") != -2) throw fail("订单状态已变更");
            String way = r.s("pay_way", "alipay");
            if (way.equals("balance")) {
                payFromBalance(u, num(ord, "real_money"), r.s("pay_password"), "购物订单 " + str(ord, "order_sno"));
                paid(ord, way);
                r.msg = "支付成功";
            }
            ord.addProperty("pay_way", way);
            return payParams(way, str(ord, "order_sno"), num(ord, "real_money"));
        });
        on("GET", "order/payResult", r -> {
            JsonObject ord = own("orders", "order_id", r.need("order_id", "订单"), r.uid(), "订单");
            return o("is_pay", num(ord, "status") == -2 || num(ord, "status") == -1 && str(ord, "pay_time").isEmpty() ? 0 : 1, "order_id", str(ord, "order_id"),
                    "real_money", str(ord, "real_money"), "groupon_info", grouponView(ord), "share_info", shareInfo(ord), "is_master", 1);
        });
        on("GET", "order", r -> {
            int uid = r.uid(); String st = r.s("status");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : mine("orders", uid)) {
                int s = (int) num(x, "status");
                if (st.isEmpty() || (st.equals("7") ? (s == 2 || s == 4) : String.valueOf(s).equals(st))) l.add(0, orderListItem(x));
            }
            return page(r, l);
        });
        on("GET", "order/express", r -> listOf(all("express")));
        on("GET", "order/track", r -> {
            if (r.has("distributor_id")) return view(own("distributors", "id", r.s("distributor_id"), 0, "配送员"), "latitude", "longitude");
            JsonObject ord = own("orders", "order_id", r.need("order_id", "订单"), r.uid(), "订单");
            if (num(ord, "status") < 1 && !ord.has("express_number")) throw fail("订单尚未发货");
            return o("express_name", str(ord, "express_name"), "express_number", str(ord, "express_number"), "state", num(ord, "status") >= 2 ? "3" : "2", "traces", ord.get("traces"));
        });
        on("GET", "order/{id}", r -> orderInfo(own("orders", "order_id", r.var(0), r.uid(), "订单")));
        on("POST", "order/cancel", r -> {
            JsonObject ord = own("orders", "order_id", r.need("order_id", "订单"), r.uid(), "订单");
            if (num(ord, "status") != -2) throw fail("只能取消待付款订单");
            ord.addProperty("status", -1); ord.addProperty("close_time", date(now())); ord.addProperty("cancel_reason", r.s("content"));
            release(ord);
            r.msg = "订单已取消";
            return o();
        });
        on("POST", "order/confirm", r -> {
            JsonObject ord = own("orders", "order_id", r.need("order_id", "订单"), r.uid(), "订单");
            if (num(ord, "status") != 1) throw fail("订单尚未发货");
            ord.addProperty("status", 2); ord.addProperty("receive_time", date(now()));
            r.msg = "已确认收货";
            return o();
        });
        on("POST", "order/remind", r -> {
            JsonObject ord = own("orders", "order_id", r.need("order_id", "订单"), r.uid(), "订单");
            if (num(ord, "status") != 0) throw fail("订单不是待发货状态");
            ord.addProperty("remind_count", num(ord, "remind_count") + 1);
            r.msg = "已提醒商家尽快发货";
            return o();
        });

        // ---- refunds
        on("POST", "order_refund", r -> {
            int uid = r.uid();
            JsonObject ord = own("orders", "order_id", r.need("order_id", "订单"), uid, "订单");
            int st = (int) num(ord, "status");
            if (st != 0 && st != 1 && st != 2) throw fail("该订单不能申请售后");
            if (num(ord, "refund_id") > 0 && num(find("refunds", "id", num(ord, "refund_id")), "status") <= 0) throw fail("已有进行中的售后申请");
            double money = r.has("refund_money") ? r.d("refund_money") : num(ord, "real_money");
            if (money <= 0 || money > num(ord, "real_money") + 1e-9) throw fail("退款金额不正确");
            JsonObject f = insert("refunds", "id", o("uid", uid, "order_id", num(ord, "order_id"), "refund_sno", sno("TK"), "type", r.i("refund_type", 1),
                    "status", -2, "money", money(money), "refund_reason", r.need("refund_reason", "退款原因"), "return_remark", r.s("return_remark"),
                    "images", images(r), "order_status", st, "create_time", date(now())));
            ord.addProperty("refund_id", num(f, "id")); ord.addProperty("refund_status", -2); ord.addProperty("status_before_refund", st); ord.addProperty("status", 4);
            r.msg = "申请已提交";
            return o("refund_id", num(f, "id"));
        });
        on("GET", "order_refund", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : mine("refunds", r.uid())) {
                JsonObject v = view(f, "id", "refund_sno", "status", "type", "create_time", "money");
                JsonArray og = arr(find("orders", "order_id", num(f, "order_id")), "order_goods");
                v.add("order_goods", og.size() > 0 ? og.get(0) : new JsonObject());
                l.add(0, v);
            }
            return page(r, l);
        });
        on("GET", "order_refund/{id}", r -> {
            JsonObject f = own("refunds", "id", r.var(0), r.uid(), "售后单"), v = view(f);
            for (String k : new String[]{"express_name", "express_sno"}) if (!f.has(k)) v.addProperty(k, "");
            JsonObject ord = find("orders", "order_id", num(f, "order_id"));
            v.add("order_goods", arr(ord, "order_goods"));
            v.addProperty("status_desc", f.has("express_sno") ? "商品已寄回，等待商家收货" : refundStatus((int) num(f, "status"), (int) num(f, "type")));
            v.add("return_address", cfg().get("return_address"));
            return v;
        });
        on("POST", "order_refund/update", r -> {
            JsonObject f = own("refunds", "id", r.need("refund_id", "售后单"), r.uid(), "售后单");
            JsonObject ord = find("orders", "order_id", num(f, "order_id"));
            if (r.s("type").equals("2")) { // cancel the application: the order goes back to where it was
                if (num(f, "status") > 0) throw fail("售后已处理，不能撤销");
                f.addProperty("status", 2);
                ord.addProperty("status", num(ord, "status_before_refund")); ord.addProperty("refund_id", 0); ord.addProperty("refund_status", -1);
                r.msg = "已撤销申请";
            } else {
                if (num(f, "status") != -2 && num(f, "status") != 3) throw fail("当前状态不能修改");
                if (r.has("refund_reason")) f.addProperty("refund_reason", r.s("refund_reason"));
                if (r.has("refund_type")) f.addProperty("type", r.i("refund_type", 1));
                if (r.has("refund_money")) f.addProperty("money", money(Math.min(r.d("refund_money"), num(ord, "real_money"))));
                f.addProperty("return_remark", r.s("return_remark")); f.add("images", images(r)); f.addProperty("status", -2);
                ord.addProperty("status", 4);
                r.msg = "修改成功";
            }
            return o();
        });
        on("POST", "order_refund/deliver", r -> {
            JsonObject f = own("refunds", "id", r.need("refund_id", "售后单"), r.uid(), "售后单");
            if (num(f, "status") != 0 || num(f, "type") == 1) throw fail("当前不需要寄回商品");
            JsonObject e = find("express", "express_id", r.need("express_id", "快递公司"));
            f.addProperty("express_name", e == null ? "" : str(e, "express_name")); f.addProperty("express_sno", r.need("express_sno", "快递单号"));
            r.msg = "提交成功";
            return o();
        });

        // ---- reviews and invoices
        on("GET", "evaluate", r -> page(r, comments(x -> str(x, "goods_id").equals(r.s("goods_id")) || !r.has("goods_id"))));
        on("GET", "evaluate/my", r -> { int uid = r.uid(); return page(r, comments(x -> num(x, "uid") == uid)); });
        on("POST", "evaluate", r -> {
            if (r.s("evaluate_type").equals("carwashOrder")) return Wash.evaluate(r);
            JsonObject ord = own("orders", "order_id", r.need("order_id", "订单"), r.uid(), "订单");
            if (num(ord, "status") != 2 || num(ord, "is_comment") == 1) throw fail("该订单不能评价");
            for (JsonElement g : arr(ord, "order_goods"))
                if (!r.has("goods_id") || r.s("goods_id").equals(str(g.getAsJsonObject(), "goods_id")))
                    insert("evaluates", "id", o("uid", r.uid(), "goods_id", num(g.getAsJsonObject(), "goods_id"), "order_id", num(ord, "order_id"),
                            "content", r.need("content", "评价内容"), "images", images(r), "score", r.i("order_score", 5), "evaluate_status", 1, "create_time", date(now())));
            ord.addProperty("is_comment", 1); ord.addProperty("status", 3);
            r.msg = "评价成功";
            return o();
        });
        on("GET", "Invoice/add", r -> {
            JsonObject ord = own("orders", "order_id", r.need("order_id", "订单"), r.uid(), "订单");
            if (num(ord, "status") < 0 || num(ord, "status") == -2) throw fail("未支付的订单不能开票");
            if (find("invoices", "order_id", num(ord, "order_id")) != null) throw fail("该订单已申请过发票");
            insert("invoices", "id", o("uid", r.uid(), "order_id", num(ord, "order_id"), "shop_id", r.s("shop_id"), "invoice_money", str(ord, "real_money"),
                    "invoice_type", r.s("invoice_type"), "invoice_title", r.need("invoice_tietle", "发票抬头"), "invoice_content", r.s("invoice_content"), "create_time", date(now())));
            r.msg = "申请成功";
            return o();
        });
    }

    // ---------------------------------------------------------------- goods helpers
    static JsonObject good(String id) {
        JsonObject g = find("goods", "goods_id", id);
        if (g == null) throw fail("商品不存在");
        return g;
    }
    static JsonObject item(JsonObject g) {
        JsonObject v = view(g, GOODS_KEYS);
        v.addProperty("shop_name", str(find("shops", "id", num(g, "shop_id")), "name"));
        return v;
    }
    static List<JsonObject> items(List<JsonObject> goods) { List<JsonObject> l = new ArrayList<>(); for (JsonObject g : goods) l.add(item(g)); return l; }
    static List<JsonObject> goodsQuery(Backend.Req r) {
        String kw = r.s("keyword");
        Set<String> tags = ids(r.arr("tag_id"));
        if (r.has("tag_code")) { JsonObject f = find("features", "feature_id", r.s("tag_code")); if (f != null) return items(featureGoods(f)); }
        List<JsonObject> l = where("goods", g -> num(g, "status") == 0
                && (!r.has("p_category_id") || str(g, "p_category_id").equals(r.s("p_category_id")))
                && (!r.has("classification_id") || str(g, "p_category_id").equals(r.s("classification_id")))
                && (!r.has("category_id") || str(g, "category_id").equals(r.s("category_id")))
                && (!r.has("shop_id") || str(g, "shop_id").equals(r.s("shop_id")))
                && (kw.isEmpty() || str(g, "name").contains(kw) || str(g, "shot_desc").contains(kw))
                && (tags.isEmpty() || !Collections.disjoint(tags, ids(arr(g, "tag_ids"))))
                && (r.i("sales", 0) != 1 || num(g, "left_stock") > 0));
        int bySales = r.i("order_discount", 0), byPrice = r.i("order_price", 0);
        if (bySales > 0) l.sort(Comparator.comparingDouble((JsonObject g) -> num(g, "count_sales") * (bySales == 1 ? -1 : 1)));
        if (byPrice > 0) l.sort(Comparator.comparingDouble((JsonObject g) -> num(g, "sale_price") * (byPrice == 1 ? 1 : -1)));
        return items(l);
    }
    static List<JsonObject> featureGoods(JsonObject f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement id : arr(f, "goods_ids")) { JsonObject g = find("goods", "goods_id", id.getAsString()); if (g != null) l.add(g); }
        return l;
    }
    static Set<String> ids(JsonArray a) { Set<String> s = new HashSet<>(); for (JsonElement e : a) s.add(e.getAsString().replaceAll("\\.0$", "")); return s; }
    static int stock(JsonObject g, String sku) {
        for (JsonElement s : arr(g, "skus")) if (str(s.getAsJsonObject(), "id").equals(sku)) return (int) num(s.getAsJsonObject(), "left_stock");
        return (int) num(g, "left_stock");
    }
    static JsonObject sku(JsonObject g, String sku) {
        for (JsonElement s : arr(g, "skus")) if (str(s.getAsJsonObject(), "id").equals(sku)) return s.getAsJsonObject();
        return null;
    }
    static JsonObject favorite(Backend.Req r, String type, double id) {
        JsonObject sess = find("sessions", "token", r.token);
        if (sess == null) return null;
        for (JsonObject f : mine("favorites", (int) num(sess, "uid"))) if (type.equals(str(f, "favoriteable_type")) && num(f, "favoriteable_id") == id) return f;
        return null;
    }
    static JsonObject goodsInfo(Backend.Req r, JsonObject g) {
        JsonObject v = view(g), sess = find("sessions", "token", r.token);
        int uid = sess == null ? 0 : (int) num(sess, "uid");
        v.addProperty("id", num(g, "goods_id"));
        JsonObject fav = favorite(r, "goods", num(g, "goods_id"));
        v.addProperty("favorite_id", fav == null ? 0 : num(fav, "id"));
        JsonObject rem = null;
        for (JsonObject x : mine("reminds", uid)) if (num(x, "goods_id") == num(g, "goods_id")) rem = x;
        v.addProperty("remind_message_id", rem == null ? 0 : num(rem, "remind_message_id"));
        JsonObject s = find("shops", "id", num(g, "shop_id"));
        v.add("shop", view(s, "id", "uid", "name", "image"));
        JsonArray coupons = new JsonArray();
        for (JsonObject c : where("coupons", c -> num(c, "type") == 1 && (num(c, "shop_id") == 0 || num(c, "shop_id") == num(g, "shop_id")) && num(c, "is_newcomer") == 0)) coupons.add(couponView(c));
        v.add("coupon", coupons);
        List<JsonObject> cm = comments(x -> num(x, "goods_id") == num(g, "goods_id"));
        v.addProperty("evaluate_count", String.valueOf(cm.size()));
        v.add("evaluate", cm.isEmpty() ? JsonNull.INSTANCE : cm.get(0));
        if (num(g, "is_groupon") == 1) {
            JsonArray open = new JsonArray();
            for (JsonObject gr : where("groupons", x -> num(x, "goods_id") == num(g, "goods_id") && num(x, "status") == 0)) open.add(grouponRecord(gr, uid));
            v.add("groupon_info", o("price", str(g, "groupon_price"), "left_stock", num(g, "left_stock"), "count_sales", num(g, "count_sales"),
                    "skus", arr(g, "skus"), "groupon_list", open, "groupon_count", open.size()));
        }
        v.addProperty("share_title", str(g, "name")); v.addProperty("share_desc", str(g, "shot_desc")); v.addProperty("share_pic", str(g, "image"));
        JsonObject u = uid == 0 ? null : find("users", "uid", uid);
        v.addProperty("share_url", "https://www.carwash-backend.example/goods/" + str(g, "goods_id") + (u == null ? "" : "?promo_code=" + str(u, "promo_code")));
        if (uid > 0) { // browse history: one row a goods, newest last
            remove("browses", x -> num(x, "uid") == uid && num(x, "goods_id") == num(g, "goods_id"));
            insert("browses", "id", o("uid", uid, "goods_id", num(g, "goods_id"), "create_time", date(now())));
        }
        return v;
    }
    static JsonObject couponView(JsonObject c) {
        JsonObject v = view(c);
        v.addProperty("name", str(c, "title"));
        v.addProperty("shop_name", num(c, "shop_id") == 0 ? "平台通用" : str(find("shops", "id", num(c, "shop_id")), "name"));
        return v;
    }
    static double remind(int uid, String key, String id) {
        for (JsonObject x : mine("reminds", uid)) if (str(x, key) != null && same(x.get(key), id)) return num(x, "remind_message_id");
        return num(insert("reminds", "remind_message_id", o("uid", uid, key, Integer.parseInt(id), "create_time", date(now()))), "remind_message_id");
    }
    static List<JsonObject> categories(int parent, int shop) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : where("categories", c -> num(c, "parent_id") == parent)) {
            if (shop > 0 && where("goods", g -> num(g, "shop_id") == shop && num(g, "p_category_id") == num(c, "id")).isEmpty()) continue;
            JsonObject v = view(c);
            v.add("childlist", list(categories((int) num(c, "id"), 0)));
            l.add(v);
        }
        return l;
    }
    /** Flash-sale slots of today: status 1 running, 2 upcoming, 3 ended; remain_time in seconds to the slot's end (running) or start. */
    static List<JsonObject> seckillSlots() {
        Calendar c = Calendar.getInstance();
        int sec = c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : all("seckill_slots")) {
            int start = (int) num(s, "start_hour") * 3600, end = (int) num(s, "end_hour") * 3600;
            int st = sec < start ? 2 : sec < end ? 1 : 3;
            l.add(o("time_id", num(s, "time_id"), "config", str(s, "config"), "status", st, "remain_time", st == 1 ? end - sec : st == 2 ? start - sec : 0));
        }
        return l;
    }
    static List<JsonObject> seckillGoods(Backend.Req r, int timeId) {
        JsonObject sess = find("sessions", "token", r.token);
        int uid = sess == null ? 0 : (int) num(sess, "uid");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : where("activity_goods", a -> num(a, "time_id") == timeId)) {
            JsonObject g = find("goods", "goods_id", num(a, "goods_id")), v = item(g);
            v.addProperty("activity_goods_id", str(a, "activity_goods_id"));
            v.addProperty("sale_price", str(a, "price")); v.addProperty("market_price", str(g, "sale_price"));
            v.addProperty("left_stock", num(a, "left_stock")); v.addProperty("count_stock", num(a, "count_stock"));
            v.addProperty("left_rate", String.valueOf(num(a, "left_stock") / Math.max(1, num(a, "count_stock"))));
            JsonObject rem = null;
            for (JsonObject x : mine("reminds", uid)) if (num(x, "activity_goods_id") == num(a, "activity_goods_id")) rem = x;
            v.addProperty("remind_message_id", rem == null ? 0 : num(rem, "remind_message_id"));
            l.add(v);
        }
        return l;
    }

    // ---------------------------------------------------------------- cart and orders
    static int cartCount(int uid) { int n = 0; for (JsonObject c : mine("cart", uid)) n += num(c, "buy_num"); return n; }
    static JsonObject cartView(int uid) {
        Map<String, JsonObject> valid = new LinkedHashMap<>(), invalid = new LinkedHashMap<>();
        double total = 0;
        for (JsonObject c : mine("cart", uid)) {
            JsonObject g = find("goods", "goods_id", num(c, "goods_id"));
            boolean ok = g != null && num(g, "status") == 0 && stock(g, str(c, "sku_id")) > 0;
            JsonObject s = g == null ? null : find("shops", "id", num(g, "shop_id"));
            JsonObject shop = (ok ? valid : invalid).computeIfAbsent(str(s, "id"), k -> o("shop_id", num(s, "id"), "shop_name", str(s, "name"), "shop_logo", str(s, "image"), "goods", new JsonArray()));
            JsonObject sku = g == null ? null : sku(g, str(c, "sku_id"));
            String price = sku != null ? str(sku, "sale_price") : str(g, "sale_price");
            arr(shop, "goods").add(o("cart_id", num(c, "cart_id"), "goods_id", num(c, "goods_id"), "goods_name", str(g, "name"), "image", str(g, "image"),
                    "sale_price", price, "market_price", str(g, "market_price"), "buy_num", num(c, "buy_num"), "is_check", num(c, "is_check"),
                    "is_useable", ok ? 1 : 0, "sku_id", str(c, "sku_id"), "sku_spec", sku == null ? "" : str(sku, "sku_spec_name"), "unit", str(g, "unit")));
            if (ok && num(c, "is_check") == 1) total += Double.parseDouble(price) * num(c, "buy_num");
        }
        return o("valid_list", list(valid.values()), "un_valid_list", list(invalid.values()), "count", cartCount(uid), "total_moeny", money(total));
    }
    static double couponOff(JsonObject c, double amount) {
        if (c == null || amount < num(c, "min_amount")) return 0;
        return num(c, "coupon_type") == 1 ? Math.min(amount, num(c, "discount")) : amount * (1 - num(c, "rate"));
    }
    static List<JsonObject> usableCoupons(int uid, int type, int shopId, double amount) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject uc : where("user_coupons", x -> num(x, "uid") == uid && num(x, "status") == 0 && str(x, "use_end_time").compareTo(date(now())) > 0)) {
            JsonObject c = find("coupons", "coupon_id", num(uc, "coupon_id"));
            if (c != null && num(c, "type") == type && (shopId < 0 || num(c, "shop_id") == 0 || num(c, "shop_id") == shopId) && amount >= num(c, "min_amount")) {
                JsonObject v = couponView(c); v.addProperty("user_coupon_id", num(uc, "user_coupon_id")); v.addProperty("status", 0);
                v.addProperty("is_useable", 1); v.addProperty("use_start_time", str(uc, "use_start_time")); v.addProperty("use_end_time", str(uc, "use_end_time"));
                l.add(v);
            }
        }
        return l;
    }
    /** Prices the cart rows or the direct buy; with create=true makes the order (status −2) and takes the rows out of the cart. */
    static JsonObject settle(Backend.Req r, JsonObject u, boolean create) {
        int uid = (int) num(u, "uid");
        List<JsonObject[]> lines = new ArrayList<>(); // {goods, cart row or null, sku or null} + qty in cart row / param
        List<Integer> qty = new ArrayList<>();
        JsonObject act = null;
        boolean groupon = false;
        if (r.has("cart_ids")) {
            for (String id : ids(r.arr("cart_ids"))) {
                JsonObject c = own("cart", "cart_id", id, uid, "购物车商品"), g = good(str(c, "goods_id"));
                lines.add(new JsonObject[]{g, c, sku(g, str(c, "sku_id"))}); qty.add((int) num(c, "buy_num"));
            }
        } else {
            JsonObject g = good(r.need("goods_id", "商品"));
            lines.add(new JsonObject[]{g, null, sku(g, r.s("sku_id"))}); qty.add(Math.max(1, r.i("buy_num", 1)));
            String a = r.s("activity_goods_id");
            groupon = a.equals("1") && num(g, "is_groupon") == 1;
            if (!groupon && !a.isEmpty() && !a.equals("0")) act = find("activity_goods", "activity_goods_id", a);
        }
        if (lines.isEmpty()) throw fail("请选择商品");
        JsonObject addr = r.has("address_id") ? own("addresses", "address_id", r.s("address_id"), uid, "收货地址") : null;
        if (addr == null) for (JsonObject a : mine("addresses", uid)) if (addr == null || num(a, "is_default") == 1) addr = a;
        Map<String, String> shopCoupon = new HashMap<>(), messages = new HashMap<>();
        for (JsonElement e : r.arr("coupon_info")) if (e.isJsonObject()) shopCoupon.put(str(e.getAsJsonObject(), "shop_id"), str(e.getAsJsonObject(), "coupon_id"));
        for (JsonElement e : r.arr("order_info")) if (e.isJsonObject()) {
            JsonObject x = e.getAsJsonObject();
            messages.put(str(x, "shop_id"), first(str(x, "message"), ""));
            if (str(x, "user_coupon_id") != null && !str(x, "user_coupon_id").matches("0?")) shopCoupon.put(str(x, "shop_id"), "u" + str(x, "user_coupon_id"));
        }
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        JsonArray orderGoods = new JsonArray();
        List<String> usedCoupons = new ArrayList<>();
        double total = 0, off = 0; int num = 0;
        for (int i = 0; i < lines.size(); i++) {
            JsonObject g = lines.get(i)[0], sku = lines.get(i)[2]; int n = qty.get(i);
            String skuId = sku == null ? "0" : str(sku, "id");
            if (num(g, "status") != 0) throw fail(str(g, "name") + " 已下架");
            if (n > (act != null ? num(act, "left_stock") : stock(g, skuId))) throw fail(str(g, "name") + " 库存不足");
            double price = act != null ? num(act, "price") : groupon ? num(g, "groupon_price") : sku != null ? num(sku, "sale_price") : num(g, "sale_price");
            JsonObject s = find("shops", "id", num(g, "shop_id"));
            JsonObject sv = shops.computeIfAbsent(str(s, "id"), k -> o("shop_id", num(s, "id"), "shop_name", str(s, "name"), "goods", new JsonArray(),
                    "deliver", list(Collections.singletonList(o("deliver_type", 1, "deliver_money", "0.00", "name", "快递包邮"))), "sum", 0, "total_num", 0));
            JsonObject line = o("goods_id", num(g, "goods_id"), "goods_name", str(g, "name"), "image", str(g, "image"), "sale_price", money(price), "price", money(price),
                    "buy_num", n, "quantity", n, "unit", str(g, "unit"), "sku_id", skuId, "sku_spec", sku == null ? "" : str(sku, "sku_spec_name"));
            arr(sv, "goods").add(line); orderGoods.add(line);
            sv.addProperty("sum", num(sv, "sum") + price * n); sv.addProperty("total_num", num(sv, "total_num") + n);
            total += price * n; num += n;
        }
        for (JsonObject sv : shops.values()) {
            int sid = (int) num(sv, "shop_id"); double sum = num(sv, "sum");
            List<JsonObject> cs = usableCoupons(uid, 1, sid, sum);
            JsonObject chosen = null;
            String want = shopCoupon.get(String.valueOf(sid));
            for (JsonObject c : cs) if (want != null && (want.equals("u" + str(c, "user_coupon_id")) || want.equals(str(c, "coupon_id")))) chosen = c;
            double o = couponOff(chosen, sum);
            if (chosen != null) usedCoupons.add(str(chosen, "user_coupon_id"));
            sv.add("conpons", list(cs)); sv.addProperty("conpons_count", cs.size());
            sv.addProperty("coupon_id", chosen == null ? "0" : str(chosen, "coupon_id")); sv.addProperty("user_coupon_id", chosen == null ? "0" : str(chosen, "user_coupon_id"));
            sv.addProperty("coupon_money", money(o)); sv.addProperty("total_money", money(sum - o)); sv.addProperty("message", messages.getOrDefault(String.valueOf(sid), ""));
            sv.remove("sum");
            off += o;
        }
        if (r.has("user_coupon_id") && !r.s("user_coupon_id").equals("0") && !usedCoupons.contains(r.s("user_coupon_id"))) { // a platform coupon over the whole order
            JsonObject uc = own("user_coupons", "user_coupon_id", r.s("user_coupon_id"), uid, "优惠券");
            double o = num(uc, "status") == 0 ? couponOff(find("coupons", "coupon_id", num(uc, "coupon_id")), total - off) : 0;
            if (o > 0) { off += o; usedCoupons.add(r.s("user_coupon_id")); }
        }
        JsonObject res = o("address", addr == null ? JsonNull.INSTANCE : addressView(addr), "total_money", money(total), "total_num", num, "coupon_money", money(off),
                "deliver_money", "0.00", "real_money", money(total - off), "shops", list(shops.values()));
        if (!create) return res;
        if (addr == null) throw fail("请选择收货地址");
        JsonObject first = shops.values().iterator().next();
        JsonObject ord = insert("orders", "order_id", o("uid", uid, "order_sno", sno("SO"), "status", -2, "shop", o("id", num(first, "shop_id"), "name", str(first, "shop_name")),
                "address", addressView(addr), "order_goods", orderGoods, "total_price", money(total), "coupon_money", money(off), "deliver_money", "0.00",
                "real_money", money(total - off), "deduction_point", "0", "message", String.join(" ", messages.values()), "user_coupon_ids", list(usedCoupons),
                "pay_way", r.s("pay_way"), "order_time", date(now()), "created", now(), "pay_time", "", "close_time", "", "is_comment", 0, "refund_id", 0, "refund_status", -1,
                "activity_goods_id", act == null ? 0 : num(act, "activity_goods_id"), "groupon", groupon, "groupon_record_id", r.i("groupon_record_id", 0),
                "share_uid", r.s("share_uid"), "traces", new JsonArray()));
        for (String id : usedCoupons) find("user_coupons", "user_coupon_id", id).addProperty("status", 1);
        Set<String> cartIds = ids(r.arr("cart_ids"));
        remove("cart", x -> num(x, "uid") == uid && cartIds.contains(str(x, "cart_id")));
        res.addProperty("order_id", str(ord, "order_id"));
        return res;
    }
    static JsonObject addressView(JsonObject a) {
        JsonObject v = view(a);
        v.addProperty("id", num(a, "address_id"));
        return v;
    }
    /** An unpaid or cancelled order gives back its coupons. */
    static void release(JsonObject ord) {
        for (JsonElement id : arr(ord, "user_coupon_ids")) { JsonObject uc = find("user_coupons", "user_coupon_id", id.getAsString()); if (uc != null) uc.addProperty("status", 0); }
    }
    /** The payment went through: stock and sales move, group buys fill up, the user gets points and a message. */
    static void paid(JsonObject ord, String way) {
        if (ord == null || num(ord, "status") != -2) return;
        ord.addProperty("status", 0); ord.addProperty("pay_way", way); ord.addProperty("pay_time", date(now()));
        for (JsonElement e : arr(ord, "order_goods")) {
            JsonObject l = e.getAsJsonObject(), g = find("goods", "goods_id", num(l, "goods_id")), sku = sku(g, str(l, "sku_id"));
            int n = (int) num(l, "quantity");
            g.addProperty("left_stock", num(g, "left_stock") - n); g.addProperty("count_sales", num(g, "count_sales") + n);
            if (sku != null) sku.addProperty("left_stock", num(sku, "left_stock") - n);
        }
        JsonObject act = find("activity_goods", "activity_goods_id", num(ord, "activity_goods_id"));
        if (act != null) act.addProperty("left_stock", num(act, "left_stock") - num(arr(ord, "order_goods").get(0).getAsJsonObject(), "quantity"));
        int uid = (int) num(ord, "uid");
        if (ord.get("groupon").getAsBoolean()) {
            JsonObject gr = find("groupons", "id", num(ord, "groupon_record_id"));
            if (gr == null || num(gr, "status") != 0) {
                JsonObject g = find("goods", "goods_id", num(arr(ord, "order_goods").get(0).getAsJsonObject(), "goods_id"));
                gr = insert("groupons", "id", o("goods_id", num(g, "goods_id"), "uid", uid, "need", Math.max(2, num(g, "groupon_num")), "status", 0, "members", new JsonArray(), "orders", new JsonArray(), "expire", now() + 86400));
            }
            arr(gr, "members").add(uid); arr(gr, "orders").add(num(ord, "order_id"));
            ord.addProperty("groupon_record_id", num(gr, "id"));
            if (arr(gr, "members").size() >= num(gr, "need")) gr.addProperty("status", 1);
        }
        JsonObject u = find("users", "uid", uid);
        int pts = (int) num(ord, "real_money");
        if (u != null && pts > 0) {
            u.addProperty("point", num(u, "point") + pts);
            insert("points", "id", o("uid", uid, "type", "购物赠送", "points", String.valueOf(pts), "inc_or_dec", 1, "create_time", date(now())));
        }
        Api.notify(uid, "deal", "订单支付成功", "您的订单 " + str(ord, "order_sno") + " 已支付成功，商家将尽快发货", "order", num(ord, "order_id"), str(ord, "order_sno"));
    }
    static void ship(int orderId, String expressNo) {
        JsonObject ord = find("orders", "order_id", orderId);
        if (ord == null || num(ord, "status") != 0) throw fail("订单不是待发货状态");
        JsonObject e = all("express").get(0);
        ord.addProperty("status", 1); ord.addProperty("express_name", str(e, "express_name")); ord.addProperty("express_number", expressNo);
        JsonArray t = arr(ord, "traces");
        t.add(o("AcceptStation", "商家已发货，" + str(e, "express_name") + "已揽收", "AcceptTime", date(now())));
        t.add(o("AcceptStation", "快件已到达【深圳南山转运中心】", "AcceptTime", date(now() + 3600)));
        Api.notify((int) num(ord, "uid"), "deal", "订单已发货", "您的订单 " + str(ord, "order_sno") + " 已发货，运单号 " + expressNo, "order", orderId, str(ord, "order_sno"));
    }
    static void auditRefund(int refundId, boolean ok, String reason) {
        JsonObject f = find("refunds", "id", refundId), ord = find("orders", "order_id", num(f, "order_id"));
        if (!ok) {
            f.addProperty("status", 3); f.addProperty("refuse_reason", reason);
            ord.addProperty("status", num(ord, "status_before_refund"));
        } else if (num(f, "type") != 1 && num(f, "status") == -2) {
            f.addProperty("status", 0); // the buyer sends the goods back first
        } else {
            f.addProperty("status", 1);
            ord.addProperty("status", -1); ord.addProperty("close_time", date(now()));
            JsonObject u = find("users", "uid", num(f, "uid"));
            add(u, "balance", num(f, "money"));
        }
        ord.addProperty("refund_status", num(f, "status"));
        Api.notify((int) num(f, "uid"), "deal", "售后进度", "您的售后单 " + str(f, "refund_sno") + "：" + refundStatus((int) num(f, "status"), (int) num(f, "type")), "order_refund", refundId, str(f, "refund_sno"));
    }
    static String refundStatus(int s, int type) {
        switch (s) {
            case -2: return "等待商家处理";
            case 0: return type == 1 ? "商家已同意" : "商家已同意，请寄回商品";
            case 1: return "退款成功";
            case 3: return "商家已拒绝";
            default: return "已撤销";
        }
    }
    static JsonArray images(Backend.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.arr("images")) out.add(e.isJsonObject() ? e : o("url", e.getAsString(), "width", 800, "height", 800));
        return out;
    }
    static JsonObject grouponRecord(JsonObject gr, int uid) {
        JsonArray users = new JsonArray();
        boolean in = false;
        for (JsonElement m : arr(gr, "members")) {
            JsonObject u = find("users", "uid", m.getAsString());
            users.add(o("avatar", str(u, "avatar"), "username", str(u, "username"), "is_master", num(u, "uid") == num(gr, "uid") ? 1 : 0, "create_time", ""));
            in |= num(u, "uid") == uid;
        }
        JsonObject master = find("users", "uid", num(gr, "uid"));
        return o("id", num(gr, "id"), "goods_id", num(gr, "goods_id"), "status", num(gr, "status"), "left_count", Math.max(0, num(gr, "need") - users.size()),
                "left_time", Math.max(0, num(gr, "expire") - now()), "is_able_join_groupon", in ? 0 : 1, "participate_user", users,
                "user", o("avatar", str(master, "avatar"), "username", str(master, "username")));
    }
    static JsonElement grouponView(JsonObject ord) {
        JsonObject gr = find("groupons", "id", num(ord, "groupon_record_id"));
        return gr == null ? o("id", 0, "status", 0, "left_count", 0, "participate_user", new JsonArray()) : grouponRecord(gr, (int) num(ord, "uid"));
    }
    static JsonObject shareInfo(JsonObject ord) {
        JsonObject l = arr(ord, "order_goods").size() > 0 ? arr(ord, "order_goods").get(0).getAsJsonObject() : new JsonObject();
        return o("share_title", "快来和我一起拼：" + first(str(l, "goods_name"), ""), "share_desc", "拼单价更优惠", "share_pic", str(l, "image"),
                "share_url", "https://www.carwash-backend.example/groupon/" + str(ord, "groupon_record_id"));
    }
    static JsonArray reasons() { JsonArray a = new JsonArray(); for (String s : REASONS) a.add(o("content", s)); return a; }
    static JsonObject orderListItem(JsonObject x) {
        JsonObject v = view(x, "order_id", "order_sno", "status", "real_money", "is_comment", "refund_id", "refund_status");
        JsonArray og = arr(x, "order_goods");
        int n = 0; for (JsonElement e : og) n += num(e.getAsJsonObject(), "quantity");
        v.addProperty("goods_count", String.valueOf(n));
        v.add("order_goods", og.size() > 0 ? og.get(0) : new JsonObject());
        v.add("cancel_order_reason_option", reasons());
        v.add("groupon_info", grouponView(x)); v.add("share_info", shareInfo(x));
        return v;
    }
    static JsonObject orderInfo(JsonObject x) {
        JsonObject v = view(x);
        for (String k : new String[]{"traces", "user_coupon_ids", "created", "groupon"}) v.remove(k);
        v.addProperty("remain_time", num(x, "status") == -2 ? Math.max(0, num(x, "created") + 1800 - now()) : 0);
        v.add("cancel_order_reason_option", reasons());
        v.add("groupon_info", grouponView(x)); v.add("share_info", shareInfo(x));
        // the message screens read it as a MessageEntity: give the order's number and id under those names too
        v.addProperty("obj_sno", str(x, "order_sno")); v.addProperty("obj_id", str(x, "order_id")); v.addProperty("title", "订单 " + str(x, "order_sno"));
        return v;
    }
    static List<JsonObject> comments(java.util.function.Predicate<JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : where("evaluates", f)) {
            JsonObject v = view(c, "id", "goods_id", "order_id", "content", "images", "create_time", "evaluate_status", "score"), u = find("users", "uid", num(c, "uid"));
            v.add("user", o("username", u == null ? "匿名用户" : str(u, "username"), "avatar", u == null ? "" : str(u, "avatar")));
            JsonObject g = find("goods", "goods_id", num(c, "goods_id"));
            v.add("goods", g == null ? JsonNull.INSTANCE : item(g));
            l.add(0, v);
        }
        return l;
    }
}
