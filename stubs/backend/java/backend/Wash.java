// Backend stand-in handlers for car wash: vehicles, services and prices, nearby washers, wash orders (customer and washer side), washer and agent applications, regional price proposals.
package backend;

import com.google.gson.*;
import java.util.*;
import static backend.Backend.*;

final class Wash {
    static final String[] WASHER_KEYS = {"washer_id", "washer_no", "status", "refuse_reason", "work_status", "realname", "mobile", "id_card", "sex", "photo", "card_pic",
            "card_pic_back", "address", "province_id", "city_id", "area_id", "deposit_money", "deposit_paid"};
    static final String[] AGENT_KEYS = {"realname", "mobile", "id_card", "sex", "email", "bank_card_number", "address", "province_id", "city_id", "area_id", "card_pic", "card_pic_back",
            "business_license_pic", "shop_name", "shop_desc", "kefu_phone", "shop_province_id", "shop_city_id", "shop_area_id", "shop_province_name", "shop_city_name", "shop_area_name", "apply_area"};

    static final double NEARBY_KM = 10; // washers shown on the home map: their service address within this distance of the user

    static void register() {
        // ---- catalogue and prices
        on("GET", "cars/getBrand", r -> all("car_brands"));
        on("GET", "cars/getType", r -> all("car_types"));
        on("GET", "cars/getColor", r -> all("car_colors"));
        on("GET", "cars/getService", r -> all("services"));
        on("GET", "carwash_order/getOrderAmount", r -> o("price", money(price(r.s("service_id"), r.s("type_id"), r.s("city_id"), r.s("area_id")))));
        on("GET", "carwash_order/getPhotoRule", r -> str(obj(cfg(), "info"), "photo_rule"));
        on("GET", "user_washer/deposit", r -> str(cfg(), "washer_deposit"));

        // ---- the user's vehicles
        on("POST", "user_cars/add", r -> {
            int uid = r.uid();
            if (!r.s("license_plate_number").matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) throw fail("请输入正确的车牌号");
            if (find("car_types", "id", r.need("type_id", "车型")) == null) throw fail("请选择车型");
            for (String k : new String[]{"brand", "color"})
                if (r.s(k + "_id").matches("0?") ? r.s("other_" + k).isEmpty() : find("car_" + k + "s", "id", r.s(k + "_id")) == null) throw fail(k.equals("brand") ? "请选择品牌" : "请选择颜色");
            JsonObject c = insert("user_cars", "id", o("uid", uid, "type_id", r.i("type_id", 0), "brand_id", r.i("brand_id", 0), "color_id", r.i("color_id", 0),
                    "other_brand", r.s("other_brand"), "other_color", r.s("other_color"), "license_plate_number", r.s("license_plate_number")));
            r.msg = "添加成功";
            return carView(c);
        });
        on("GET", "user_cars/index", r -> { List<JsonObject> l = new ArrayList<>(); for (JsonObject c : mine("user_cars", r.uid())) l.add(carView(c)); return page(r, l); });
        on("POST", "user_cars/update", r -> {
            int uid = r.uid();
            JsonObject c = own("user_cars", "id", r.need("id", "车辆"), uid, "车辆");
            if (r.s("is_del").equals("1")) { remove("user_cars", x -> x == c); r.msg = "删除成功"; return o(); }
            for (String k : new String[]{"type_id", "brand_id", "color_id", "other_brand", "other_color", "license_plate_number"}) if (r.has(k)) c.addProperty(k, r.s(k));
            r.msg = "修改成功";
            return carView(c);
        });

        // ---- washers near the user
        on("GET", "wash/nearby", r -> {
            List<JsonObject> l = new ArrayList<>();
            int busy = 0;
            for (JsonObject w : where("washers", w -> num(w, "status") == 2 && num(w, "work_status") == 1)) {
                JsonObject loc = location((int) num(w, "uid"));
                if (loc == null || km(r.d("latitude"), r.d("longitude"), num(loc, "latitude"), num(loc, "longitude")) > NEARBY_KM) continue;
                boolean b = !where("wash_orders", o -> num(o, "wash_uid") == num(w, "uid") && num(o, "status") == 2).isEmpty();
                busy += b ? 1 : 0;
                l.add(o("uid", num(w, "uid"), "realname", str(w, "realname"), "photo", str(w, "photo"), "longitude", num(loc, "longitude"), "latitude", num(loc, "latitude"), "busy", b ? 1 : 0));
            }
            return o("count", l.size(), "busy_count", busy, "list", list(l));
        });
        on("GET", "user_washer/search", r -> {
            String key = r.s("key");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : where("washers", w -> num(w, "status") == 2 && num(w, "work_status") == 1 && (key.isEmpty() || str(w, "realname").contains(key) || str(w, "washer_no").contains(key)))) {
                JsonObject loc = location((int) num(w, "uid"));
                if (loc != null && (!r.has("area_id") || r.s("area_id").equals(str(loc, "area_id")))) l.add(searchItem(r, w, loc));
            }
            l.sort(Comparator.comparingDouble(x -> num(x, "distance")));
            return l;
        });
        on("GET", "user_washer/history", r -> {
            Set<Integer> seen = new LinkedHashSet<>();
            List<JsonObject> orders = mine("wash_orders", r.uid());
            Collections.reverse(orders);
            for (JsonObject x : orders) if (num(x, "wash_uid") > 0) seen.add((int) num(x, "wash_uid"));
            List<JsonObject> l = new ArrayList<>();
            for (int uid : seen) { JsonObject w = find("washers", "uid", uid); if (w != null && num(w, "status") == 2) l.add(searchItem(r, w, location(uid))); }
            return l;
        });

        // ---- wash orders, customer side
        on("POST", "carwash_order/addOrder", r -> {
            JsonObject u = r.user(); int uid = (int) num(u, "uid");
            JsonObject car = own("user_cars", "id", r.need("car_id", "车辆"), uid, "车辆"), svc = find("services", "id", r.need("service_id", "服务类型"));
            if (svc == null) throw fail("服务类型不存在");
            r.need("address", "服务地址");
            boolean appoint = r.s("type").equals("1");
            long at = appoint ? Long.parseLong(r.need("appointment_time", "预约时间")) : 0;
            if (appoint && at < now()) throw fail("预约时间不能早于当前时间");
            boolean system = !r.s("system_send").equals("0");
            JsonObject washer = system ? null : find("washers", "uid", r.need("wash_uid", "洗车工"));
            if (!system && (washer == null || num(washer, "status") != 2 || num(washer, "work_status") != 1)) throw fail("该洗车工暂不接单");
            double amount = price(str(svc, "id"), str(car, "type_id"), r.s("city_id"), r.s("area_id")), off = 0;
            JsonObject uc = null, c = null;
            if (r.has("coupon_id") && !r.s("coupon_id").equals("0")) {
                uc = own("user_coupons", "user_coupon_id", r.s("coupon_id"), uid, "优惠券");
                c = find("coupons", "coupon_id", num(uc, "coupon_id"));
                if (num(Mine.userCoupon(uc, c), "status") != 0 || num(c, "type") != 2) throw fail("优惠券不可用");
                off = Shop.couponOff(c, amount);
                if (off <= 0) throw fail("未达到优惠券使用门槛");
                uc.addProperty("status", 1);
            }
            JsonObject cv = carView(car);
            JsonObject x = insert("wash_orders", "id", o("uid", uid, "order_sno", sno("XC"), "type", appoint ? "1" : "2", "status", -2, "service_id", num(svc, "id"),
                    "service_name", str(svc, "name"), "name", str(svc, "name"), "car_id", num(car, "id"), "car_type", str(cv, "type"), "brand", str(cv, "brand"), "color", str(cv, "color"),
                    "license_plate_number", str(car, "license_plate_number"), "address", r.s("address"), "longitude", r.d("longitude"), "latitude", r.d("latitude"),
                    "city_id", r.s("city_id"), "area_id", r.s("area_id"), "mobile", r.s("mobile", str(u, "mobile")), "username", str(u, "username"), "remark", r.s("remark"),
                    "system_send", system ? "1" : "0", "wash_uid", washer == null ? 0 : num(washer, "uid"), "order_amount", money(amount), "discount", money(off),
                    "real_money", money(amount - off), "user_coupon_id", uc == null ? 0 : num(uc, "user_coupon_id"), "coupon_name", c == null ? "" : str(c, "title"),
                    "pay_way", r.s("pay_way"), "appointment_time", at, "create_time", now(), "order_time", now(), "last_pay_time", now() + 900, "pay_time", 0,
                    "order_receiving", 0, "after_sale_time", 0, "order_files", new JsonArray(), "eva_imgs", new JsonArray()));
            r.msg = "下单成功";
            return o("order_id", str(x, "id"));
        });
        on("POST", "carwash_order/addCharge", r -> {
            JsonObject u = r.user(), x = own("wash_orders", "id", r.need("order_id", "订单"), r.uid(), "订单");
            tick(x);
            if (num(x, "status") != -2) throw fail("订单状态已变更");
            String way = r.s("pay_way", "alipay");
            if (way.equals("balance")) {
                payFromBalance(u, num(x, "real_money"), first(r.s("pay_password"), r.s("password")), "洗车订单 " + str(x, "order_sno"));
                paid(x, way);
                r.msg = "支付成功";
            }
            x.addProperty("pay_way", way);
            return payParams(way, str(x, "order_sno"), num(x, "real_money"));
        });
        on("POST", "carwash_order/changeOrder", r -> { // after the payment sheet: the order as it stands (paid only once the notify came)
            JsonObject x = own("wash_orders", "id", r.need("order_id", "订单"), r.uid(), "订单");
            r.msg = num(x, "status") == -2 ? "订单未支付" : "支付成功";
            return o("order_id", str(x, "id"), "status", num(x, "status"), "is_pay", num(x, "status") == -2 ? 0 : 1);
        });
        on("GET", "carwash_order/getOrderByUser", r -> { JsonObject v = orderView(mineOrWashed(r, r.need("id", "订单"))); v.addProperty("mobile", str(v, "washer_mobile")); return v; }); // the customer calls the washer
        on("GET", "carwash_order/getOrderListByUser", r -> {
            String st = r.s("status"); boolean after = r.s("after_sale").equals("1");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : mine("wash_orders", r.uid())) {
                tick(x);
                int s = (int) num(x, "status");
                boolean ok = after ? s >= 4 && s <= 7 : st.isEmpty() || st.equals(String.valueOf(s)) || (st.equals("1") && s == 0) || (st.equals("3") && s == 8);
                if (ok) l.add(0, orderView(x));
            }
            return page(r, l);
        });
        on("GET", "carwash_order/getCancelCount", r -> o("count", cancelsThisMonth(r.uid()), "refund_count", num(cfg(), "free_cancels")));
        on("POST", "carwash_order/cancelOrder", r -> {
            JsonObject x = own("wash_orders", "id", r.need("order_id", "订单"), r.uid(), "订单");
            tick(x);
            int s = (int) num(x, "status");
            if (s == 2 && num(x, "after_sale_time") <= now() && x.getAsJsonArray("order_files").size() > 0) throw fail("服务已开始，不能取消");
            if (s != -2 && s != 0 && s != 1 && s != 2) throw fail("当前订单不能取消");
            if (s != -2) refund(x, "洗车订单取消退款");
            else release(x);
            x.addProperty("status", 9); x.addProperty("cancel_time", now());
            if (num(x, "wash_uid") > 0 && s == 2) Api.notify((int) num(x, "wash_uid"), "wash", "订单已取消", "订单 " + str(x, "order_sno") + " 已被用户取消", "carwash_order", num(x, "id"), str(x, "order_sno"));
            r.msg = s == -2 ? "订单已取消" : "订单已取消，款项已退回余额";
            return orderView(x);
        });
        on("POST", "carwash_order/afterSale", r -> {
            JsonObject x = own("wash_orders", "id", r.need("order_id", "订单"), r.uid(), "订单");
            tick(x);
            int s = (int) num(x, "status");
            if (s != 2 && s != 3 && s != 4 && s != 8) throw fail("当前订单不能申请售后");
            x.addProperty("status_before_refund", s); x.addProperty("status", 5); x.addProperty("refund_reason", r.s("refund_reason", "超时未服务"));
            r.msg = "售后申请已提交";
            return orderView(x);
        });
        on("POST", "carwash_order/completeOrder", r -> {
            JsonObject x = own("wash_orders", "id", r.need("order_id", "订单"), r.uid(), "订单");
            if (num(x, "status") != 2) throw fail("订单不是服务中");
            boolean finished = false;
            for (JsonElement f : x.getAsJsonArray("order_files")) finished |= "3".equals(str(f.getAsJsonObject(), "step"));
            if (!finished) throw fail("洗车工还未上传完工照片");
            complete(x);
            r.msg = "订单已完成";
            return orderView(x);
        });

        // ---- washer side
        on("GET", "user_washer/washerMsg", r -> {
            JsonObject u = r.user(), w = find("washers", "uid", num(u, "uid"));
            if (w == null) return o("status", "0", "mobile", str(u, "mobile"), "deposit_money", str(cfg(), "washer_deposit"));
            JsonObject v = view(w, WASHER_KEYS);
            v.addProperty("status", str(w, "status"));
            v.addProperty("work_status", str(w, "work_status"));
            return v;
        });
        on("POST", "user_washer/uploadMsg", r -> {
            JsonObject u = r.user(); int uid = (int) num(u, "uid");
            if (find("agents", "uid", uid) != null && num(find("agents", "uid", uid), "status") == 2) throw fail("您已经是代理商身份,不可申请洗车工");
            JsonObject w = find("washers", "uid", uid);
            if (w != null && num(w, "status") == 2 && !r.has("code")) throw fail("您已通过认证");
            for (String k : new String[]{"realname", "mobile", "id_card", "photo", "card_pic", "card_pic_back"}) r.need(k, k.equals("realname") ? "姓名" : k.equals("mobile") ? "手机号" : k.equals("id_card") ? "身份证号" : "照片");
            if (!r.s("mobile").equals(str(u, "mobile")) || r.has("code")) Api.checkCode(r.s("mobile"), r.s("code"));
            if (w == null) w = insert("washers", "washer_id", o("uid", uid, "washer_no", "", "work_status", 0, "deposit_money", str(cfg(), "washer_deposit"), "deposit_paid", 0,
                    "score", 5, "order_count", 0, "agent_id", 0, "create_time", date(now())));
            for (String k : WASHER_KEYS) if (r.has(k) && !k.matches("washer_id|washer_no|status|work_status|deposit.*|refuse_reason")) w.addProperty(k, r.s(k));
            w.addProperty("status", 1); w.addProperty("refuse_reason", "");
            r.msg = "提交成功，请等待审核";
            return view(w, WASHER_KEYS);
        });
        on("POST", "user_washer/add", r -> {
            int uid = r.uid();
            JsonObject w = find("washers", "uid", uid);
            if (w == null) throw fail("请先提交认证资料");
            if (num(w, "deposit_paid") == 1) throw fail("保证金已缴纳");
            JsonObject x = insert("recharges", "recharge_id", o("uid", uid, "money", str(cfg(), "washer_deposit"), "pay_way", r.s("pay_way", "alipay"), "is_pay", "0", "purpose", "washer_deposit", "create_time", date(now())));
            return o("recharge_id", str(x, "recharge_id"));
        });
        on("POST", "user_washer/charge", r -> {
            JsonObject u = r.user(), x = own("recharges", "recharge_id", r.need("recharge_id", "缴费单"), r.uid(), "缴费单");
            if ("1".equals(str(x, "is_pay"))) throw fail("保证金已缴纳");
            String way = r.s("pay_way", "alipay");
            if (way.equals("balance")) {
                payFromBalance(u, num(x, "money"), first(r.s("password"), r.s("pay_password")), "洗车工保证金");
                Mine.rechargePaid(x, way);
                r.msg = "支付成功";
            }
            return payParams(way, "BZJ" + str(x, "recharge_id"), num(x, "money"));
        });
        on("POST", "user_washer/payResult", r -> {
            JsonObject x = own("recharges", "recharge_id", r.need("recharge_id", "缴费单"), r.uid(), "缴费单");
            return o("recharge_id", str(x, "recharge_id"), "is_pay", str(x, "is_pay"), "money", str(x, "money"));
        });
        on("POST", "user_washer/work", r -> {
            JsonObject w = approvedWasher(r);
            int ws = r.i("work_status", 0);
            if (ws == 1 && location((int) num(w, "uid")) == null) throw fail("请先设置服务地址");
            w.addProperty("work_status", ws);
            r.msg = ws == 1 ? "已开始接单" : "已停止接单";
            return view(w, WASHER_KEYS);
        });
        on("GET", "user_washer/location", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : mine("washer_locations", r.uid())) { JsonObject v = view(x); v.addProperty("snippet", str(x, "address")); l.add(v); }
            return l;
        });
        on("POST", "user_washer/setDefaultLocation", r -> {
            int uid = r.uid();
            JsonObject x = r.has("id") ? own("washer_locations", "id", r.s("id"), uid, "服务地址") : insert("washer_locations", "id", o("uid", uid));
            if (!r.has("id") || r.has("longitude")) {
                x.addProperty("title", r.s("addressTitle", r.s("title"))); x.addProperty("address", r.need("address", "地址"));
                x.addProperty("longitude", r.d("longitude")); x.addProperty("latitude", r.d("latitude"));
                x.addProperty("city_id", r.s("city_id")); x.addProperty("area_id", r.s("area_id"));
            }
            for (JsonObject y : mine("washer_locations", uid)) y.addProperty("is_default", y == x ? 1 : 0);
            r.msg = "设置成功";
            return view(x);
        });
        on("POST", "user_washer/delLocation", r -> {
            int uid = r.uid();
            JsonObject x = own("washer_locations", "id", r.need("id", "服务地址"), uid, "服务地址");
            remove("washer_locations", y -> y == x);
            List<JsonObject> rest = mine("washer_locations", uid);
            if (num(x, "is_default") == 1 && !rest.isEmpty()) rest.get(0).addProperty("is_default", 1);
            r.msg = "删除成功";
            return o();
        });
        on("POST", "user_washer/quitApply", r -> {
            JsonObject u = r.user(), w = find("washers", "uid", num(u, "uid"));
            if (w == null || num(w, "status") != 2 && num(w, "status") != 6) throw fail(w != null && num(w, "status") == 4 ? "退出申请审核中" : "您还不是洗车工");
            if (!where("wash_orders", x -> num(x, "wash_uid") == num(u, "uid") && num(x, "status") == 2).isEmpty()) throw fail("您还有进行中的订单");
            w.addProperty("status", 4);
            insert("quits", "id", o("uid", num(u, "uid"), "role", "washer", "quit_reason", r.s("quit_reason"), "create_time", date(now())));
            r.msg = "退出申请已提交，请等待审核";
            return o();
        });
        on("GET", "carwash_order/getOrderListByWasher", r -> {
            JsonObject w = approvedWasher(r); int uid = (int) num(w, "uid");
            JsonObject loc = location(uid);
            String st = r.s("status");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : all("wash_orders")) {
                tick(x);
                int s = (int) num(x, "status");
                boolean open = s == 0 && loc != null && str(loc, "city_id").equals(str(x, "city_id")) || s == 1 && num(x, "wash_uid") == uid;
                boolean mineOrder = num(x, "wash_uid") == uid;
                boolean ok = st.equals("1") ? open : st.equals("2") ? mineOrder && s == 2 : st.equals("3") ? mineOrder && (s == 3 || s == 8)
                        : st.equals("4") ? mineOrder && s == 4 : open || mineOrder && s != -2;
                if (ok) l.add(0, orderView(x));
            }
            return page(r, l);
        });
        on("GET", "carwash_order/getOrderByWasher", r -> orderView(mineOrWashed(r, r.need("id", "订单"))));
        on("POST", "carwash_order/orderReceiving", r -> {
            JsonObject w = approvedWasher(r), x = find("wash_orders", "id", r.need("order_id", "订单"));
            if (x == null) throw fail("订单不存在");
            tick(x);
            int uid = (int) num(w, "uid");
            if (!(num(x, "status") == 0 || num(x, "status") == 1 && num(x, "wash_uid") == uid)) throw fail("订单已被接或已失效");
            if (num(w, "work_status") != 1) throw fail("请先开启接单");
            x.addProperty("status", 2); x.addProperty("wash_uid", uid); x.addProperty("receive_time", now());
            x.addProperty("after_sale_time", Math.max(now(), (long) num(x, "appointment_time")) + 3600);
            Api.notify((int) num(x, "uid"), "wash", "洗车工已接单", "洗车工 " + str(w, "realname") + " 已接单，请保持电话畅通", "carwash_order", num(x, "id"), str(x, "order_sno"));
            r.msg = "接单成功";
            return orderView(x);
        });
        on("POST", "carwash_order/fileUpload", r -> {
            JsonObject w = approvedWasher(r), x = find("wash_orders", "id", r.need("order_id", "订单"));
            if (x == null || num(x, "wash_uid") != num(w, "uid") || num(x, "status") != 2) throw fail("订单不是您服务中的订单");
            String step = r.need("step", "步骤");
            JsonArray files = r.arr("files");
            if (files.size() == 0) throw fail("请上传照片");
            JsonArray of = x.getAsJsonArray("order_files");
            JsonObject f = null;
            for (JsonElement e : of) if (step.equals(str(e.getAsJsonObject(), "step"))) f = e.getAsJsonObject();
            if (f == null) { f = o("step", step, "files", new JsonArray()); of.add(f); }
            f.getAsJsonArray("files").addAll(files);
            if (step.equals("3")) Api.notify((int) num(x, "uid"), "wash", "洗车已完成", "订单 " + str(x, "order_sno") + " 已完成服务，请确认", "carwash_order", num(x, "id"), str(x, "order_sno"));
            r.msg = "上传成功";
            return o("order_id", str(x, "id"), "step", step, "files", files);
        });

        // ---- agents
        on("GET", "agent/agentMsg", r -> {
            JsonObject u = r.user(), a = find("agents", "uid", num(u, "uid"));
            if (a == null) a = insert("agents", "agent_id", o("uid", num(u, "uid"), "agent_no", "", "status", 0, "mobile", str(u, "mobile"), "create_time", date(now()))); // its agent_id goes back with the shop-agent form
            return agentView(a);
        });
        on("POST", "agent/uploadMsg", r -> {
            JsonObject u = r.user(); int uid = (int) num(u, "uid");
            JsonObject w = find("washers", "uid", uid);
            if (w != null && num(w, "status") == 2) throw fail("您已经是洗车工身份,不可申请代理商");
            r.need("realname", "姓名"); r.need("mobile", "手机号");
            if (r.has("code") || !r.s("mobile").equals(str(u, "mobile"))) Api.checkCode(r.s("mobile"), r.s("code"));
            JsonObject a = find("agents", "uid", uid);
            if (a == null) a = insert("agents", "agent_id", o("uid", uid, "agent_no", "", "create_time", date(now())));
            for (String k : AGENT_KEYS) if (r.has(k)) a.addProperty(k, r.s(k));
            for (String k : new String[]{"province", "city", "area"}) if (r.has("shop_" + k + "_id") && !r.has("shop_" + k + "_name")) a.addProperty("shop_" + k + "_name", Api.regionName(r.s("shop_" + k + "_id")));
            if (!r.has("area_id") && r.has("shop_area_id")) { a.addProperty("province_id", r.s("shop_province_id")); a.addProperty("city_id", r.s("shop_city_id")); a.addProperty("area_id", r.s("shop_area_id")); }
            a.addProperty("status", 1); a.addProperty("refuse_reason", "");
            r.msg = "提交成功，请等待审核";
            return agentView(a);
        });
        on("POST", "agent/quitApply", r -> {
            JsonObject u = r.user(), a = find("agents", "uid", num(u, "uid"));
            if (a == null || num(a, "status") != 2 && num(a, "status") != 6) throw fail(a != null && num(a, "status") == 4 ? "退出申请审核中" : "您还不是代理商");
            a.addProperty("status", 4);
            insert("quits", "id", o("uid", num(u, "uid"), "role", "agent", "quit_reason", r.s("quit_reason"), "bank_id", r.s("bank_id"), "create_time", date(now())));
            r.msg = "退出申请已提交，请等待审核";
            return o();
        });
        on("GET", "agent/myWasher", r -> {
            JsonObject a = approvedAgent(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : where("washers", w -> num(w, "agent_id") == num(a, "agent_id") && num(w, "status") == 2)) {
                JsonObject v = view(w, "washer_id", "uid", "realname", "mobile", "photo", "work_status", "washer_no");
                v.addProperty("audit_time", secs(str(w, "audit_time")));
                v.addProperty("order_count", where("wash_orders", x -> num(x, "wash_uid") == num(w, "uid") && (num(x, "status") == 3 || num(x, "status") == 8)).size());
                v.addProperty("busy", where("wash_orders", x -> num(x, "wash_uid") == num(w, "uid") && num(x, "status") == 2).isEmpty() ? 0 : 1);
                l.add(v);
            }
            return page(r, l);
        });
        on("GET", "cars/getCheckLog", r -> {
            JsonObject a = approvedAgent(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : where("check_logs", c -> num(c, "agent_id") == num(a, "agent_id") && (!r.has("status") || r.s("status").equals(str(c, "status"))))) l.add(0, checkLogView(c));
            return page(r, l);
        });
        on("POST", "cars/addCheckLog", r -> {
            JsonObject a = approvedAgent(r);
            JsonArray sp = r.arr("service_price");
            boolean any = false;
            for (JsonElement t : sp) for (JsonElement s : arr(t.getAsJsonObject(), "services")) any |= num(s.getAsJsonObject(), "price") > 0;
            if (!any) throw fail("请填写服务价格");
            JsonObject c = insert("check_logs", "id", o("agent_id", num(a, "agent_id"), "uid", num(a, "uid"), "status", 1, "remark", "", "province_id", r.s("province_id"),
                    "city_id", r.s("city_id"), "area_id", r.need("area_id", "区域"), "address", r.s("address"), "service_price", sp, "create_time", date(now())));
            r.msg = "提交成功，请等待审核";
            return view(c);
        });
    }

    // ---------------------------------------------------------------- helpers
    static JsonObject carView(JsonObject c) {
        JsonObject t = find("car_types", "id", num(c, "type_id")), b = find("car_brands", "id", num(c, "brand_id")), k = find("car_colors", "id", num(c, "color_id"));
        return o("id", num(c, "id"), "uid", num(c, "uid"), "type_id", str(c, "type_id"), "type", str(t, "name"), "icon", str(t, "icon"),
                "brand", b == null ? str(c, "other_brand") : str(b, "brand"), "color", k == null ? str(c, "other_color") : str(k, "color"),
                "other_brand", str(c, "other_brand"), "other_color", str(c, "other_color"), "license_plate_number", str(c, "license_plate_number"));
    }
    /** The service's price for a car type: an approved regional price for the area (or city), else the default plus the car type's surcharge. */
    static double price(String serviceId, String typeId, String cityId, String areaId) {
        JsonObject s = find("services", "id", serviceId), t = find("car_types", "id", typeId);
        if (s == null) throw fail("服务类型不存在");
        for (String where : new String[]{areaId, cityId})
            for (JsonObject p : where("region_prices", p -> str(p, "service_id").equals(serviceId) && str(p, "type_id").equals(typeId)))
                if (where != null && !where.isEmpty() && where.equals(str(p, "area_id"))) return num(p, "price");
        return num(s, "default_price") + num(t, "surcharge");
    }
    static JsonObject location(int uid) {
        JsonObject d = null;
        for (JsonObject l : mine("washer_locations", uid)) if (d == null || num(l, "is_default") == 1) d = l;
        return d;
    }
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180, a = Math.pow(Math.sin((lat2 - lat1) * p / 2), 2) + Math.cos(lat1 * p) * Math.cos(lat2 * p) * Math.pow(Math.sin((lng2 - lng1) * p / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }
    static JsonObject searchItem(Backend.Req r, JsonObject w, JsonObject loc) {
        double d = loc == null || !r.has("latitude") ? 0 : km(r.d("latitude"), r.d("longitude"), num(loc, "latitude"), num(loc, "longitude"));
        return o("uid", num(w, "uid"), "realname", str(w, "realname"), "photo", str(w, "photo"), "washer_no", str(w, "washer_no"), "distance", Math.round(d * 100) / 100.0,
                "order_count", where("wash_orders", x -> num(x, "wash_uid") == num(w, "uid") && (num(x, "status") == 3 || num(x, "status") == 8)).size(),
                "score", (int) Math.round(num(w, "score")), "work_status", num(w, "work_status"));
    }
    static JsonObject mineOrWashed(Backend.Req r, String id) {
        int uid = r.uid();
        JsonObject x = find("wash_orders", "id", id);
        if (x == null || (num(x, "uid") != uid && num(x, "wash_uid") != uid && !(num(x, "status") == 0 && find("washers", "uid", uid) != null))) throw fail("订单不存在");
        tick(x);
        return x;
    }
    static JsonObject orderView(JsonObject x) {
        JsonObject v = view(x), w = find("washers", "uid", num(x, "wash_uid"));
        v.addProperty("washer_name", w == null ? "" : str(w, "realname")); v.addProperty("washer_no", w == null ? "" : str(w, "washer_no"));
        v.addProperty("washer_mobile", w == null ? "" : str(w, "mobile"));
        v.add("files", x.get("order_files"));
        JsonArray fin = new JsonArray();
        for (JsonElement f : x.getAsJsonArray("order_files")) if ("3".equals(str(f.getAsJsonObject(), "step"))) fin.addAll(f.getAsJsonObject().getAsJsonArray("files"));
        v.add("finish_imgs", fin);
        v.addProperty("rate", money(num(x, "real_money")));
        return v;
    }
    /** Deadlines: an unpaid order closes after last_pay_time; a paid one nobody took by order_receiving times out. */
    static void tick(JsonObject x) {
        int s = (int) num(x, "status");
        if (s == -2 && num(x, "last_pay_time") < now()) { x.addProperty("status", 9); release(x); }
        if ((s == 0 || s == 1) && num(x, "order_receiving") > 0 && num(x, "order_receiving") < now()) x.addProperty("status", 4);
    }
    static void release(JsonObject x) {
        JsonObject uc = find("user_coupons", "user_coupon_id", num(x, "user_coupon_id"));
        if (uc != null) uc.addProperty("status", 0);
    }
    static void refund(JsonObject x, String memo) {
        JsonObject u = find("users", "uid", num(x, "uid"));
        add(u, "balance", num(x, "real_money"));
        insert("wallet_logs", "id", o("uid", num(u, "uid"), "money", str(x, "real_money"), "memo", memo, "create_time", date(now())));
        release(x);
    }
    static int cancelsThisMonth(int uid) {
        String m = date(now()).substring(0, 7);
        return where("wash_orders", x -> num(x, "uid") == uid && num(x, "status") == 9 && num(x, "pay_time") > 0 && date((long) num(x, "cancel_time")).startsWith(m)).size();
    }
    static void paid(JsonObject x, String way) {
        if (x == null || num(x, "status") != -2) return;
        boolean system = "1".equals(str(x, "system_send"));
        x.addProperty("status", system ? 0 : 1); x.addProperty("pay_way", way); x.addProperty("pay_time", now());
        x.addProperty("order_receiving", Math.max(now(), (long) num(x, "appointment_time")) + 1800);
        if (!system) Api.notify((int) num(x, "wash_uid"), "wash", "您有新的洗车订单", "用户指定您服务订单 " + str(x, "order_sno") + "，请及时接单", "carwash_order", num(x, "id"), str(x, "order_sno"));
        Api.notify((int) num(x, "uid"), "wash", "洗车订单支付成功", "订单 " + str(x, "order_sno") + " 已支付，等待洗车工接单", "carwash_order", num(x, "id"), str(x, "order_sno"));
    }
    /** The customer confirms: the washer (and the washer's agent) are paid their share. */
    static void complete(JsonObject x) {
        x.addProperty("status", 3); x.addProperty("complete_time", now());
        JsonObject w = find("washers", "uid", num(x, "wash_uid"));
        double money = num(x, "order_amount");
        profit((int) num(w, "uid"), "user_washer", x, money * num(cfg(), "washer_rate"));
        JsonObject a = find("agents", "agent_id", num(w, "agent_id"));
        if (a != null) profit((int) num(a, "uid"), "agent", x, money * num(cfg(), "agent_rate"));
    }
    static void profit(int uid, String role, JsonObject x, double amount) {
        JsonObject u = find("users", "uid", uid);
        add(u, "balance", amount); add(u, "total_profit", amount);
        insert("profits", "id", o("uid", uid, "role", role, "type", "wash", "order_sno", str(x, "order_sno"), "user_profit", money(amount), "balance", money(amount),
                "profit_count", money(amount), "update_time", now(), "wash_uid", num(x, "wash_uid")));
    }
    static JsonObject evaluate(Backend.Req r) {
        JsonObject x = own("wash_orders", "id", r.need("order_id", "订单"), r.uid(), "订单");
        if ((num(x, "status") != 3 && num(x, "status") != 8) || str(x, "eva_id") != null) throw fail("该订单不能评价");
        JsonArray imgs = new JsonArray();
        int i = 0;
        for (JsonElement e : r.arr("images")) imgs.add(o("id", String.valueOf(++i), "url", e.isJsonObject() ? str(e.getAsJsonObject(), "url") : e.getAsString()));
        JsonObject ev = insert("evaluates", "id", o("uid", r.uid(), "wash_order_id", num(x, "id"), "goods_id", 0, "content", r.s("content"), "images", imgs,
                "score", r.i("order_score", 5), "evaluate_status", 1, "create_time", date(now())));
        x.addProperty("eva_id", str(ev, "id")); x.addProperty("content", r.s("content")); x.addProperty("eva_score", r.s("order_score", "5"));
        x.addProperty("eva_service_score", r.s("service_score", "5")); x.add("eva_imgs", imgs); x.addProperty("status", 3);
        JsonObject w = find("washers", "uid", num(x, "wash_uid"));
        if (w != null) {
            double sum = 0; int n = 0;
            for (JsonObject o : where("wash_orders", o -> num(o, "wash_uid") == num(w, "uid") && str(o, "eva_score") != null)) { sum += num(o, "eva_score"); n++; }
            w.addProperty("score", n == 0 ? 5 : Math.round(sum / n * 10) / 10.0);
        }
        r.msg = "评价成功";
        return o("eva_id", str(ev, "id"));
    }
    static JsonObject approvedWasher(Backend.Req r) {
        JsonObject w = find("washers", "uid", r.uid());
        if (w == null || num(w, "status") != 2 && num(w, "status") != 4 && num(w, "status") != 6) throw fail("您尚未通过洗车工认证");
        return w;
    }
    static JsonObject approvedAgent(Backend.Req r) {
        JsonObject a = find("agents", "uid", r.uid());
        if (a == null || num(a, "status") != 2 && num(a, "status") != 4 && num(a, "status") != 6) throw fail("您尚未通过代理商认证");
        return a;
    }
    static JsonObject agentView(JsonObject a) {
        JsonObject v = view(a);
        v.addProperty("status", str(a, "status"));
        return v;
    }
    static void depositPaid(JsonObject recharge) {
        JsonObject w = find("washers", "uid", num(recharge, "uid"));
        if (w != null) { w.addProperty("deposit_paid", 1); w.addProperty("deposit_money", str(recharge, "money")); }
    }
    /** The operator's verdict on a washer or agent application. */
    static void audit(String table, int uid, boolean ok, String reason) {
        JsonObject a = find(table, "uid", uid), u = find("users", "uid", uid);
        if (a == null) throw fail("没有该用户的申请");
        if (num(a, "status") == 4) { auditQuit(table, a, u, ok); return; }
        a.addProperty("status", ok ? 2 : 3); a.addProperty("refuse_reason", ok ? "" : first(reason, "资料不符合要求")); a.addProperty("audit_time", date(now()));
        boolean washer = table.equals("washers");
        if (ok) {
            String no = (washer ? "XC" : "DL") + (10000 + uid);
            a.addProperty(washer ? "washer_no" : "agent_no", no);
            u.addProperty("role", washer ? 3 : 2);
            if (washer) for (JsonObject ag : where("agents", g -> num(g, "status") == 2 && (str(g, "area_id") + "").equals(str(a, "area_id")))) a.addProperty("agent_id", num(ag, "agent_id"));
        }
        Api.notify(uid, "system", (washer ? "洗车工" : "代理商") + "认证" + (ok ? "已通过" : "未通过"), ok ? "恭喜，您的认证已通过审核" : "审核未通过：" + str(a, "refuse_reason"), washer ? "washer" : "agent", uid, "");
    }
    /** A quit approved: the role ends (a washer's deposit back to the balance, an agent's washers unlinked); refused: status 6. */
    static void auditQuit(String table, JsonObject a, JsonObject u, boolean ok) {
        boolean washer = table.equals("washers");
        if (ok) {
            remove(table, x -> x == a);
            u.addProperty("role", 1);
            if (washer && num(a, "deposit_paid") == 1) add(u, "balance", num(a, "deposit_money"));
            if (!washer) for (JsonObject w : where("washers", w -> num(w, "agent_id") == num(a, "agent_id"))) w.addProperty("agent_id", 0);
        } else a.addProperty("status", 6);
        Api.notify((int) num(u, "uid"), "system", (washer ? "洗车工" : "代理商") + "退出申请" + (ok ? "已通过" : "未通过"), ok ? "您已退出" : "退出申请未通过", washer ? "washer" : "agent", num(u, "uid"), "");
    }
    static long secs(String date) {
        try { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime() / 1000; } catch (Exception e) { return 0; }
    }
    static JsonObject checkLogView(JsonObject c) {
        JsonObject v = view(c);
        v.addProperty("create_time", secs(str(c, "create_time")));
        JsonArray rows = new JsonArray();
        for (JsonElement t : arr(c, "service_price")) for (JsonElement s : arr(t.getAsJsonObject(), "services")) {
            String type = str(t.getAsJsonObject(), "type_id"), svc = first(str(s.getAsJsonObject(), "service_id"), str(s.getAsJsonObject(), "id"));
            rows.add(o("type_id", type, "type_name", str(find("car_types", "id", type), "name"), "service_id", svc, "service_name", str(find("services", "id", svc), "name"), "price", str(s.getAsJsonObject(), "price")));
        }
        v.add("service_price", rows);
        return v;
    }
    static void auditCheckLog(int id, boolean ok, String remark) {
        JsonObject c = find("check_logs", "id", id);
        if (c == null) throw fail("没有该审核记录");
        c.addProperty("status", ok ? 2 : 3); c.addProperty("remark", first(remark, ok ? "审核通过" : "审核未通过"));
        if (!ok) return;
        for (JsonElement t : arr(c, "service_price")) for (JsonElement s : arr(t.getAsJsonObject(), "services")) {
            if (num(s.getAsJsonObject(), "price") <= 0) continue;
            String type = str(t.getAsJsonObject(), "type_id"), svc = first(str(s.getAsJsonObject(), "service_id"), str(s.getAsJsonObject(), "id")), area = str(c, "area_id");
            remove("region_prices", p -> area.equals(str(p, "area_id")) && type.equals(str(p, "type_id")) && svc.equals(str(p, "service_id")));
            arr(db, "region_prices").add(o("area_id", area, "type_id", type, "service_id", svc, "price", str(s.getAsJsonObject(), "price")));
        }
    }
}
