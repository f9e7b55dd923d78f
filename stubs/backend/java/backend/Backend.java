// Backend stand-in: the app's HTTP API on 127.0.0.1 (JDK HttpServer + Gson), in-memory state seeded from backend-data.json.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class Backend {
    public interface H { Object run(Req r) throws Exception; }
    /** A business error: answered as {status, msg, data:null}. */
    public static class Fail extends RuntimeException { final int status; Fail(int s, String m) { super(m); status = s; } }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Map<String, H> routes = new LinkedHashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static HttpServer server;
    static String root, base;
    static JsonObject db;

    // ---------------------------------------------------------------- API for tests and the start command
    /** Starts the server once; returns the API base URL (ending in "/") and sets System property washcar.baseUrl to it. */
    public static synchronized String start() {
        if (server != null) return base;
        try {
            reset();
            Api.register(); Shop.register(); Mine.register(); Wash.register();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", Backend::serve);
            server.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
            server.start();
        } catch (IOException e) { throw new UncheckedIOException(e); }
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        base = root + "api/";
        System.setProperty("washcar.baseUrl", base);
        System.setProperty("washcar.loginServiceUrl", root + "auth/");
        System.out.println("[backend] listening at " + base);
        return base;
    }
    public static String baseUrl() { return base; }
    /** Reseeds all state from backend-data.json. */
    public static synchronized void reset() {
        try (Reader in = new InputStreamReader(Backend.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)) {
            db = new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) { throw new UncheckedIOException(e); }
        for (JsonObject u : all("users")) Api.giveMessages(u);
    }
    /** The last verification code sent to this phone or e-mail (any type), or null. */
    public static synchronized String lastCode(String account) { return str(obj(db, "codes"), account); }
    /** A session token for a seeded or existing user (as if that user had logged in). */
    public static synchronized String tokenFor(String mobile) { return Api.login(Api.userByMobile(mobile, true)).get("access_token").getAsString(); }
    public static synchronized void approveWasher(int uid) { Wash.audit("washers", uid, true, null); }
    public static synchronized void rejectWasher(int uid, String reason) { Wash.audit("washers", uid, false, reason); }
    public static synchronized void approveAgent(int uid) { Wash.audit("agents", uid, true, null); }
    public static synchronized void rejectAgent(int uid, String reason) { Wash.audit("agents", uid, false, reason); }
    /** Approves (or rejects) an agent's regional price proposal; approved prices apply to wash orders in that area. */
    public static synchronized void auditCheckLog(int id, boolean ok, String remark) { Wash.auditCheckLog(id, ok, remark); }
    /** As the Alipay/WeChat notify would: marks a shop order, recharge, washer deposit or wash order paid. */
    public static synchronized void markOrderPaid(int orderId) { JsonObject o = find("orders", "order_id", orderId); Shop.paid(o, first(str(o, "pay_way"), "alipay")); }
    public static synchronized void markRechargePaid(int rechargeId) { Mine.rechargePaid(find("recharges", "recharge_id", rechargeId), "alipay"); }
    public static synchronized void markWashOrderPaid(int orderId) { Wash.paid(find("wash_orders", "id", orderId), "alipay"); }
    /** The operator's verdict on a wash order's after-sale request: refund to the balance (6) or refuse (7). */
    public static synchronized void auditWashRefund(int orderId, boolean ok) {
        JsonObject x = find("wash_orders", "id", orderId);
        if (x == null || num(x, "status") != 5) throw fail("订单不在售后中");
        if (ok) Wash.refund(x, "洗车订单售后退款");
        x.addProperty("status", ok ? 6 : 7);
    }
    /** The operator ships a paid shop order (status 0 → 1) with a tracking number. */
    public static synchronized void shipOrder(int orderId, String expressNumber) { Shop.ship(orderId, expressNumber); }
    /** The operator agrees to (true) or refuses a refund. */
    public static synchronized void auditRefund(int refundId, boolean ok, String reason) { Shop.auditRefund(refundId, ok, reason); }
    /** The next request to [route] (e.g. "GET wallet") fails as a busy server answers it: status 0 with [msg]. */
    public static synchronized void failNext(String route, String msg) { H h = routes.get(route); routes.put(route, r -> { routes.put(route, h); throw fail(msg); }); }
    /** A copy of a table (for assertions). */
    public static synchronized JsonArray table(String name) { return arr(db, name).deepCopy(); }

    // ---------------------------------------------------------------- request
    public static final class Req {
        String method, path, token, msg;
        final Map<String, String> p = new HashMap<>();
        final List<String[]> uploads = new ArrayList<>(); // {field, storedName}
        final List<String> vars = new ArrayList<>();
        JsonObject json = new JsonObject();

        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        String s(String k, String def) { String v = s(k); return v.isEmpty() ? def : v; }
        int i(String k, int def) { try { return (int) Double.parseDouble(s(k)); } catch (Exception e) { return def; } }
        double d(String k) { try { return Double.parseDouble(s(k)); } catch (Exception e) { return 0; } }
        boolean has(String k) { return !s(k).isEmpty(); }
        String need(String k, String what) { if (!has(k)) throw fail("请填写" + what); return s(k); }
        String var(int n) { return vars.get(n); }
        /** A list parameter: a JSON array in a JSON body, or a JSON string / comma list in a form. */
        JsonArray arr(String k) {
            JsonElement e = json.get(k);
            if (e != null && e.isJsonArray()) return e.getAsJsonArray();
            String v = s(k);
            if (v.startsWith("[")) return new JsonParser().parse(v).getAsJsonArray();
            JsonArray a = new JsonArray();
            for (String x : v.split(",")) if (!x.trim().isEmpty()) a.add(x.trim());
            return a;
        }
        /** The logged-in user, or a -10086 answer. */
        JsonObject user() {
            JsonObject sess = find("sessions", "token", token);
            JsonObject u = sess == null ? null : find("users", "uid", num(sess, "uid"));
            if (u == null) throw new Fail(-10086, "请先登录");
            return u;
        }
        int uid() { return (int) num(user(), "uid"); }
    }

    static Fail fail(String msg) { return new Fail(0, msg); }

    public static void on(String method, String path, H h) { routes.put(method + " " + path, h); }

    // ---------------------------------------------------------------- http
    static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        byte[] out; String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/files/")) {
                synchronized (Backend.class) { out = files.get(path.substring(7)); }
                if (out == null && path.startsWith("/files/seed-")) out = seed(path);  // "@/files/seed-…" in the data file
                if (out == null) { ex.sendResponseHeaders(404, -1); ex.close(); return; }
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
            } else {
                Req r = new Req();
                r.method = method;
                r.token = first(ex.getRequestHeaders().getFirst("access-token"), "");
                query(ex.getRequestURI().getRawQuery(), r.p);
                body(ex, r);
                if (r.token.isEmpty()) r.token = r.s("token");
                out = GSON.toJson(handle(r, path)).replace("\"@/", "\"" + root).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = GSON.toJson(envelope(0, "服务器异常: " + e, null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static JsonObject handle(Req r, String path) {
        String p = path.replaceAll("^/+|/+$", "");
        boolean api = p.startsWith("api/") || p.equals("api");
        p = api ? p.substring(Math.min(4, p.length())) : p;
        H h = routes.get(r.method + " " + (api ? p : "/" + p));
        if (h == null) for (Map.Entry<String, H> e : routes.entrySet()) if (match(e.getKey(), r.method + " " + p, r.vars)) { h = e.getValue(); break; }
        if (h == null) return envelope(0, "接口不存在: " + r.method + " " + path, null);
        synchronized (Backend.class) {
            try {
                Object data = h.run(r);
                if (!api) return (JsonObject) data; // the login service's own answers
                return envelope(1, r.msg == null ? "成功" : r.msg, data == null ? new JsonObject() : norm(GSON.toJsonTree(data)));
            } catch (Fail f) {
                return envelope(f.status, f.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                return envelope(0, "服务器异常: " + e, null);
            }
        }
    }

    static boolean match(String pattern, String actual, List<String> vars) {
        String[] a = pattern.split("/"), b = actual.split("/");
        if (a.length != b.length || !pattern.contains("{")) return false;
        List<String> v = new ArrayList<>();
        for (int i = 0; i < a.length; i++) {
            if (a[i].startsWith("{")) v.add(b[i]); else if (!a[i].equals(b[i])) return false;
        }
        vars.clear(); vars.addAll(v);
        return true;
    }

    static JsonObject envelope(int status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status); o.addProperty("msg", msg); o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static void query(String raw, Map<String, String> into) {
        if (raw == null) return;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            try {
                into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) { throw new IllegalStateException(e); }
        }
    }

    static void body(HttpExchange ex, Req r) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) { body = bytes(in); }
        if (body.length == 0) return;
        String ct = first(ex.getRequestHeaders().getFirst("Content-Type"), "").toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8);
        if (ct.contains("multipart/")) multipart(body, ex.getRequestHeaders().getFirst("Content-Type"), r);
        else if (ct.contains("json") || text.trim().startsWith("{")) {
            r.json = new JsonParser().parse(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : r.json.entrySet())
                if (!e.getValue().isJsonNull()) r.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else query(text, r.p);
    }

    /** multipart/form-data: fields go to the params, files are stored and served under /files/. */
    static void multipart(byte[] body, String contentType, Req r) {
        String boundary = "--" + contentType.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.replaceAll("(?s).*?name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                String fn = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                String ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg";
                String stored;
                synchronized (Backend.class) { stored = "u" + (files.size() + 1) + "_" + System.nanoTime() % 100000 + ext; files.put(stored, content.getBytes(StandardCharsets.ISO_8859_1)); }
                r.uploads.add(new String[]{name, stored});
            } else r.p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    static String fileUrl(String stored) { return root + "files/" + stored; }

    /** A seed image of resources/files, or null. */
    static byte[] seed(String path) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream(path)) { return in == null ? null : bytes(in); }
    }

    static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- state helpers
    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }
    static JsonObject obj(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonObject()) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }
    static JsonObject cfg() { return obj(db, "config"); }
    static List<JsonObject> all(String table) { return where(table, x -> true); }
    static List<JsonObject> where(String table, Predicate<JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(db, table)) if (f.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }
    static List<JsonObject> mine(String table, int uid) { return where(table, x -> num(x, "uid") == uid); }
    static JsonObject find(String table, String key, Object val) {
        String v = String.valueOf(val);
        for (JsonObject o : all(table)) if (o.has(key) && !o.get(key).isJsonNull() && same(o.get(key), v)) return o;
        return null;
    }
    static boolean same(JsonElement e, String v) {
        if (!e.isJsonPrimitive()) return false;
        String s = e.getAsString();
        if (s.equals(v)) return true;
        try { return Double.parseDouble(s) == Double.parseDouble(v); } catch (Exception x) { return false; }
    }
    /** The row of table whose key equals val and that belongs to uid, or an error. */
    static JsonObject own(String table, String key, Object val, int uid, String what) {
        JsonObject o = find(table, key, val);
        if (o == null || (o.has("uid") && num(o, "uid") != uid)) throw fail(what + "不存在");
        return o;
    }
    static JsonObject insert(String table, String idKey, JsonObject row) {
        int id = 0;
        for (JsonObject o : all(table)) id = Math.max(id, (int) num(o, idKey));
        row.addProperty(idKey, id + 1);
        arr(db, table).add(row);
        return row;
    }
    static void remove(String table, Predicate<JsonObject> f) {
        JsonArray a = arr(db, table), keep = new JsonArray();
        for (JsonElement e : a) if (!f.test(e.getAsJsonObject())) keep.add(e);
        db.add(table, keep);
    }
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], norm(GSON.toJsonTree(kv[i + 1])));
        return o;
    }
    /** Whole numbers as integers (ids and counts must not read "3.0"). */
    static JsonElement norm(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15 ? new JsonPrimitive((long) d) : e;
        }
        if (e.isJsonArray()) { JsonArray a = new JsonArray(); for (JsonElement x : e.getAsJsonArray()) a.add(norm(x)); return a; }
        if (e.isJsonObject()) { JsonObject o = new JsonObject(); for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), norm(x.getValue())); return o; }
        return e;
    }
    static JsonArray list(Collection<?> c) { JsonArray a = new JsonArray(); for (Object x : c) a.add(GSON.toJsonTree(x)); return a; }
    static String str(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? norm(e).getAsString() : e.toString(); }
    static double num(JsonObject o, String k) { try { return Double.parseDouble(str(o, k)); } catch (Exception e) { return 0; } }
    static String money(double v) { return String.format(Locale.ROOT, "%.2f", Math.round(v * 100) / 100.0); }
    static void add(JsonObject o, String k, double v) { o.addProperty(k, money(num(o, k) + v)); }
    static String first(String a, String b) { return a == null || a.isEmpty() ? b : a; }
    static long now() { return System.currentTimeMillis() / 1000; }
    static String date(long sec) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(sec * 1000)); }
    static String sno(String prefix) { return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + (1000 + new Random().nextInt(9000)); }
    /** A copy of row with only the given keys (all keys when none are given) — rows are never handed out as live objects. */
    static JsonObject view(JsonObject row, String... keys) {
        if (keys.length == 0) return row.deepCopy();
        JsonObject v = new JsonObject();
        for (String k : keys) v.add(k, row.has(k) ? row.get(k).deepCopy() : JsonNull.INSTANCE);
        return v;
    }

    /** One page of items: {list, data, total, current_page, last_page, per_page}; size from page_size / pageSize / limit. */
    static JsonObject page(Req r, List<JsonObject> items) {
        int size = Math.max(1, r.i("page_size", r.i("pageSize", r.i("limit", 20)))), page = Math.max(1, r.i("page", 1));
        List<JsonObject> slice = items.subList(Math.min(items.size(), (page - 1) * size), Math.min(items.size(), page * size));
        JsonArray a = list(slice);
        return o("list", a, "data", a, "total", items.size(), "current_page", page, "per_page", size, "last_page", Math.max(1, (items.size() + size - 1) / size));
    }
    static JsonObject listOf(List<JsonObject> items) { return o("list", list(items)); }

    /** Debits the user's wallet after checking the pay password (used by every balance payment). */
    static void payFromBalance(JsonObject u, double amount, String password, String what) {
        String pw = str(u, "pay_password");
        if (pw == null || pw.isEmpty()) throw fail("请先设置支付密码");
        if (!pw.equals(password)) throw fail("支付密码错误");
        if (num(u, "balance") < amount - 1e-9) throw fail("余额不足");
        add(u, "balance", -amount);
        insert("wallet_logs", "id", o("uid", num(u, "uid"), "money", money(-amount), "memo", what, "create_time", date(now())));
    }
    /** What a payment sheet needs for Alipay / WeChat Pay (the SDK stand-ins answer unpaid). */
    static JsonObject payParams(String payWay, String sno, double amount) {
        String nonce = Long.toHexString(System.nanoTime());
        // The Alipay order string here has no sign or sign_type parameter, and the WeChat fields
        // carry no signature of their own. Real payment parameters from the Alipay and WeChat Pay
        // services carry a signature made with the merchant's key.
        return o("pay_way", payWay, "sign", o("sign", "app_id=backend&method=alipay.trade.app.pay&out_trade_no=" + sno + "&total_amount=" + money(amount),
                "appid", "wx_backend", "partnerid", "1900000000", "prepayid", "wx" + sno, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", String.valueOf(now())));
    }
}
