/*
 * Stand-in of the app's server, for tests and runs: a small HTTP server on 127.0.0.1 that serves the endpoints of
 * com.ly.yls.common.IApiService (plus stored files and the share page) from the seed data in stubserver/seed.json.
 * Accounts, captchas, tokens, orders and uploads live in memory. Tests start it in-process on a free port; main()
 * runs it by itself.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each request goes through handle: paths under /files/ and the share page are served directly,
 * the upload path is parsed from its multipart body, and every other path is routed with query and
 * form fields merged into one map, form fields winning on equal names. route runs under the
 * instance lock, so the in-memory maps change one call at a time. Answers are wrapped as code, msg
 * and data; a Fail thrown while routing or uploading becomes such an answer with HTTP 200, an
 * unknown path gives 404 and any other exception 500. start must run before url, and load calls
 * url, so the seed's {url} placeholders point at the bound port.
 */
public class StubServer {

    private static final int PAGE_SIZE = 10;
    private static final int NOT_LOGIN = 10001;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A failed call: answered as {"code":code,"msg":msg,"data":null}. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final String seedText;
    private HttpServer server;
    private ExecutorService executor;
    private File uploadDir;

    // state, loaded from the seed at start()
    private JSONObject seed;
    private final Map<String, JSONObject> courses = new LinkedHashMap<>();
    private final Map<String, JSONObject> teachers = new HashMap<>();
    private final Map<String, JSONObject> schools = new HashMap<>();
    private final Map<String, JSONObject> infos = new LinkedHashMap<>();
    private final Map<String, JSONObject> users = new HashMap<>();     // by phone
    private final Map<String, String> tokens = new HashMap<>();        // token -> phone
    private final Map<String, String> codes = new HashMap<>();         // phone -> unused captcha
    private final Map<String, String> lastCodes = new HashMap<>();     // phone -> last captcha sent
    private final List<JSONObject> orders = new ArrayList<>();
    private int uidSeq = 2000, orderSeq;

    public StubServer() {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) throw new IllegalStateException("stubserver/seed.json not on the classpath");
        try {
            seedText = new String(readAll(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer running at " + s.url());
    }

    /** Binds 127.0.0.1:port (0 = a free port) and loads the seed data. */
    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        uploadDir = Files.createTempDirectory("stubserver").toFile();
        load();
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        server.stop(0);
        executor.shutdownNow();
        File[] files = uploadDir.listFiles();
        if (files != null) for (File f : files) f.delete();
        uploadDir.delete();
    }

    /** The last captcha sent to this phone (null if none). */
    public synchronized String lastCaptcha(String phone) {
        return lastCodes.get(phone);
    }

    private void load() {
        seed = JSON.parseObject(seedText.replace("{url}", url()), Feature.OrderedField);
        for (JSONObject o : list(seed, "teachers")) teachers.put(o.getString("id"), o);
        for (JSONObject o : list(seed, "schools")) schools.put(o.getString("schoolCode"), o);
        for (JSONObject o : list(seed, "courses")) {
            o.put("enrollmentExpireTime", time(o.getString("enrollmentExpireTime")));
            courses.put(o.getString("id"), o);
        }
        for (JSONObject o : list(seed, "information")) {
            o.put("addTime", time(o.getString("addTime")));
            o.put("content", JSON.toJSONString(o.get("content"))); // the app takes the blocks as a JSON string
            infos.put(o.getString("id"), o);
        }
        for (JSONObject o : list(seed, "users")) {
            setSchool(o, o.getString("schoolCode"));
            setGrade(o, o.getString("grade"));
            users.put(o.getString("phone"), o);
        }
    }

    private static List<JSONObject> list(JSONObject o, String key) {
        List<JSONObject> list = new ArrayList<>();
        for (Object x : o.getJSONArray(key)) list.add((JSONObject) x);
        return list;
    }

    /** "+30d", "-3h", "-10m": now plus that offset, in epoch ms. */
    private static long time(String offset) {
        Matcher m = Pattern.compile("([+-]\\d+)([dhm])").matcher(offset);
        if (!m.matches()) return Long.parseLong(offset);
        long unit = "d".equals(m.group(2)) ? 86400000L : "h".equals(m.group(2)) ? 3600000L : 60000L;
        return System.currentTimeMillis() + Long.parseLong(m.group(1)) * unit;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        System.out.println("StubServer: " + ex.getRequestMethod() + " " + ex.getRequestURI());
        try {
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if (path.startsWith("/m/ExpertsBBS/BBSInfo/")) {
                sharePage(ex, path.substring("/m/ExpertsBBS/BBSInfo/".length()));
                return;
            }
            Map<String, String> p = parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JSONObject answer;
            try {
                if ("/com/common/upload".equals(path)) {
                    answer = upload(multipart(body, type));
                } else {
                    p.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
                    answer = route(path, p, ex.getRequestHeaders().getFirst("token"));
                }
            } catch (Fail f) {
                answer = envelope(f.code, f.getMessage(), null);
            }
            if (answer == null) {
                send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            } else {
                String json = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue,
                        SerializerFeature.DisableCircularReferenceDetect);
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JSONObject route(String path, Map<String, String> p, String token) {
        switch (path) {
            case "/app/captcha/send": return sendCaptcha(p.get("phone"));
            case "/app/login/check": return login(p.get("phone"), p.get("captcha"));
            case "/app/personal/data/save": return saveUser(user(token), p);
            case "/app/logout": user(token); tokens.remove(token); return ok(null);
            case "/app/school/get": return school(user(token), p.get("schoolCode"));
            case "/app/course/list": return courseList(empty(p.get("title")) ? "" : p.get("title").trim(), page(p), caller(token));
            case "/app/course/get": return ok(course(find(courses, p.get("id"), "课程不存在"), caller(token)));
            case "/app/teacher/get": return ok(find(teachers, p.get("id"), "老师不存在"));
            case "/app/information/list": return infoList(page(p));
            case "/app/information/get": return ok(find(infos, p.get("id"), "资讯不存在"));
            case "/app/order/course": return applyCourse(user(token), p.get("id"), p.get("payType"));
            case "/app/order/get": return orderInfo(user(token), empty(p.get("orderId")) ? p.get("id") : p.get("orderId"));
            case "/app/order/list": return orderList(user(token), page(p));
            case "/app/version": return ok(new JSONObject().fluentPut("android", seed.get("version")));
            case "/app-api/open/newServicePack": return ok(seed.get("patch"));
            default: return null;
        }
    }

    private static JSONObject envelope(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    private static JSONObject ok(Object data) {
        return envelope(0, "success", data);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static <T> T find(Map<String, T> map, String id, String msg) {
        T t = id == null ? null : map.get(id);
        if (t == null) throw new Fail(1, msg);
        return t;
    }

    /** The user of a call that needs one; code 10001 without a valid token. */
    private JSONObject user(String token) {
        String phone = token == null ? null : tokens.get(token);
        if (phone == null) throw new Fail(NOT_LOGIN, "请先登录");
        return users.get(phone);
    }

    /** The user when the token is valid, else null (calls where login is optional). */
    private JSONObject caller(String token) {
        String phone = token == null ? null : tokens.get(token);
        return phone == null ? null : users.get(phone);
    }

    private static int page(Map<String, String> p) {
        try {
            return Math.max(1, Integer.parseInt(p.get("page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = (page - 1) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static String random(int hexChars) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < hexChars) sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        return sb.toString();
    }

    // ---------------------------------------------------------------- user

    private JSONObject sendCaptcha(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(1, "手机号格式不正确");
        // The code is only stored and printed to standard output, and lastCaptcha hands it to
        // tests; no message goes to the phone, and the returned sessionid is random and never
        // checked by any later call.
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(phone, code);
        lastCodes.put(phone, code);
        System.out.println("StubServer: captcha for " + phone + " is " + code);
        JSONObject o = new JSONObject(true);
        o.put("isRegistered", users.containsKey(phone) ? "1" : "0");
        o.put("sessionid", random(32));
        return ok(o);
    }

    private JSONObject login(String phone, String captcha) {
        if (phone == null || captcha == null || !captcha.equals(codes.get(phone))) throw new Fail(1, "验证码错误");
        codes.remove(phone);
        JSONObject user = users.get(phone);
        if (user == null) {
            user = new JSONObject(true);
            user.put("uid", String.valueOf(++uidSeq));
            user.put("phone", phone);
            for (String k : new String[]{"name", "avatar", "school", "schoolCode", "grade", "gradeName", "schoolClass"}) {
                user.put(k, "");
            }
            users.put(phone, user);
        }
        String token = random(32);
        tokens.put(token, phone);
        JSONObject o = ok(user);
        o.put("token", token);
        return o;
    }

    private JSONObject saveUser(JSONObject user, Map<String, String> p) {
        String code = p.get("schoolCode");
        if (!empty(code) && !schools.containsKey(code)) throw new Fail(1, "学校代码不存在");
        String grade = p.get("grade");
        if (!empty(grade) && (!grade.matches("\\d{1,3}") || gradeName(grade) == null)) throw new Fail(1, "年级不正确");
        if (p.containsKey("name")) user.put("name", p.get("name"));
        if (!empty(code)) setSchool(user, code);
        if (!empty(grade)) setGrade(user, grade);
        if (p.containsKey("schoolClass")) user.put("schoolClass", p.get("schoolClass"));
        return ok(null);
    }

    private void setSchool(JSONObject user, String code) {
        JSONObject s = empty(code) ? null : schools.get(code);
        user.put("schoolCode", s == null ? "" : code);
        user.put("school", s == null ? "" : s.getString("school"));
    }

    private void setGrade(JSONObject user, String grade) {
        String name = empty(grade) ? null : gradeName(grade);
        user.put("grade", name == null ? "" : grade);
        user.put("gradeName", name == null ? "" : name);
    }

    private String gradeName(String grade) {
        JSONArray grades = seed.getJSONArray("grades");
        int i = Integer.parseInt(grade);
        return i >= 1 && i <= grades.size() ? grades.getString(i - 1) : null;
    }

    private JSONObject school(JSONObject user, String code) {
        if (empty(code)) {
            code = user.getString("schoolCode");
            if (empty(code)) throw new Fail(1, "未设置学校");
        }
        return ok(find(schools, code, "学校代码不存在"));
    }

    // ---------------------------------------------------------------- home

    private JSONObject infoList(int page) {
        List<JSONObject> all = new ArrayList<>(infos.values());
        all.sort((a, b) -> Long.compare(b.getLongValue("addTime"), a.getLongValue("addTime")));
        JSONObject o = ok(page(all, page));
        if (page == 1) {
            List<JSONObject> slides = new ArrayList<>();
            for (Object id : seed.getJSONArray("slideshow")) slides.add(infos.get(String.valueOf(id)));
            o.put("slideshow", slides);
        }
        return o;
    }

    private void sharePage(HttpExchange ex, String id) throws IOException {
        JSONObject info;
        synchronized (this) {
            info = infos.get(id);
        }
        if (info == null) {
            send(ex, 404, "text/html; charset=utf-8", "<html><body><p>资讯不存在</p></body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(info.getString("title"))).append("</title></head><body><h1>")
                .append(escape(info.getString("title"))).append("</h1>");
        for (Object b : JSON.parseArray(info.getString("content"))) {
            JSONObject block = (JSONObject) b;
            if (block.getIntValue("type") == 1) html.append("<p>").append(escape(block.getString("value"))).append("</p>");
        }
        send(ex, 200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- courses and orders

    private JSONObject courseList(String title, int page, JSONObject caller) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject c : courses.values()) {
            if (c.getString("title").toLowerCase().contains(title.toLowerCase())) all.add(course(c, caller));
        }
        return ok(page(all, page));
    }

    /** The course as CourseBean, with hasCourse/orderId when the caller has a paid order for it. */
    private JSONObject course(JSONObject c, JSONObject caller) {
        JSONObject o = new JSONObject(true);
        o.putAll(c);
        JSONObject t = teachers.get(c.getString("teacherId"));
        o.put("teacher", t.getString("name"));
        o.put("teacherAvatar", t.getString("avatar"));
        o.put("teacherTag", t.get("tag"));
        o.put("enrollmentExpire", System.currentTimeMillis() > c.getLongValue("enrollmentExpireTime") ? "1" : "0");
        o.put("showPrice", Double.parseDouble(c.getString("price")) > 0 ? "￥" + c.getString("price") : "免费");
        JSONObject order = caller == null ? null : paidOrder(caller, c.getString("id"));
        o.put("hasCourse", order == null ? "0" : "1");
        o.put("orderId", order == null ? "" : order.getString("id"));
        if (order != null) {
            o.put("payTime", order.get("payTime"));
            o.put("payType", order.get("payType"));
        }
        return o;
    }

    private JSONObject paidOrder(JSONObject user, String courseId) {
        for (JSONObject o : orders) {
            if (o.getBooleanValue("paid") && o.getString("phone").equals(user.getString("phone"))
                    && o.getString("courseId").equals(courseId)) return o;
        }
        return null;
    }

    private JSONObject applyCourse(JSONObject user, String courseId, String payType) {
        JSONObject c = find(courses, courseId, "课程不存在");
        if (paidOrder(user, courseId) != null) throw new Fail(1, "已报名该课程");
        if (System.currentTimeMillis() > c.getLongValue("enrollmentExpireTime")) throw new Fail(1, "报名已截止");
        int enrollment = Integer.parseInt(c.getString("enrollment"));
        if (enrollment >= Integer.parseInt(c.getString("enrollmentLimit"))) throw new Fail(1, "报名人数已满");
        boolean free = Double.parseDouble(c.getString("price")) <= 0;
        if (!free && !"1".equals(payType) && !"2".equals(payType)) throw new Fail(1, "请选择支付方式");

        long now = System.currentTimeMillis();
        JSONObject order = new JSONObject(true);
        order.put("id", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + String.format("%04d", ++orderSeq));
        order.put("phone", user.getString("phone"));
        order.put("courseId", courseId);
        order.put("price", c.getString("price"));
        order.put("addTime", now);
        order.put("payType", free ? "0" : payType);
        // Only free courses are marked paid and counted in enrollment here; no route sets paid
        // afterwards, so an order for a priced course never enrolls the user, never appears in
        // orderList and never raises enrollment.
        order.put("paid", free);
        if (free) {
            order.put("payTime", now);
            c.put("enrollment", String.valueOf(enrollment + 1));
        }
        orders.add(order);

        JSONObject pay = new JSONObject(true);
        pay.put("id", order.getString("id"));
        if ("1".equals(payType) && !free) pay.put("wxPayParameters", wxPay(order));
        if ("2".equals(payType) && !free) pay.put("aliPayParameters", aliPay(order, c));
        return ok(pay);
    }

    /** WeChat app-pay parameters, signed the WeChat way (MD5 of the sorted fields plus the key). */
    private JSONObject wxPay(JSONObject order) {
        JSONObject cfg = seed.getJSONObject("pay");
        TreeMap<String, String> f = new TreeMap<>();
        f.put("appid", cfg.getString("wxAppId"));
        f.put("noncestr", random(32));
        f.put("package", "Sign=WXPay");
        f.put("partnerid", cfg.getString("wxPartnerId"));
        // The prepayid is made up from the order id and random hex rather than obtained from
        // WeChat Pay, so it names no prepaid order there.
        f.put("prepayid", "wx" + order.getString("id") + random(10));
        f.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        String sign = md5Sign(f, cfg.getString("signKey"));
        f.remove("package");
        JSONObject o = new JSONObject(true);
        o.putAll(f);
        o.put("sign", sign);
        return o;
    }

    /** Alipay app-pay order string (URL-encoded values), signed like the WeChat parameters. */
    private String aliPay(JSONObject order, JSONObject c) {
        JSONObject biz = new JSONObject(true);
        biz.put("out_trade_no", order.getString("id"));
        biz.put("total_amount", String.format("%.2f", Double.parseDouble(order.getString("price"))));
        biz.put("subject", c.getString("title"));
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        TreeMap<String, String> f = new TreeMap<>();
        f.put("app_id", seed.getJSONObject("pay").getString("aliAppId"));
        f.put("biz_content", biz.toJSONString());
        f.put("charset", "utf-8");
        f.put("method", "alipay.trade.app.pay");
        // The string is signed with MD5 and the seed's shared key, whereas Alipay's app payment
        // signs with the merchant's RSA private key, so only a check using this same MD5 rule
        // accepts it.
        f.put("sign_type", "MD5");
        f.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        f.put("version", "1.0");
        return join(f, true) + "&sign=" + md5Sign(f, seed.getJSONObject("pay").getString("signKey"));
    }

    /** MD5 (upper-case hex) of the sorted fields plus "&key=" and the key. */
    private static String md5Sign(Map<String, String> f, String key) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((join(f, false) + "&key=" + key).getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new java.math.BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String join(Map<String, String> f, boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : f.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            try {
                sb.append(e.getKey()).append('=').append(encode ? URLEncoder.encode(e.getValue(), "UTF-8") : e.getValue());
            } catch (UnsupportedEncodingException x) {
                throw new IllegalStateException(x);
            }
        }
        return sb.toString();
    }

    private JSONObject ownOrder(JSONObject user, String id) {
        for (JSONObject o : orders) {
            if (o.getString("id").equals(id) && o.getString("phone").equals(user.getString("phone"))) return o;
        }
        throw new Fail(1, "订单不存在");
    }

    /** The order's course as CourseBean with this order's id, pay time (once paid), pay type and price. */
    private JSONObject orderInfo(JSONObject user, String id) {
        JSONObject order = ownOrder(user, id);
        JSONObject o = course(courses.get(order.getString("courseId")), user);
        o.put("orderId", order.getString("id"));
        o.put("payTime", order.get("payTime"));
        o.put("payType", order.getString("payType"));
        o.put("hasCourse", order.getBooleanValue("paid") ? "1" : "0");
        o.put("price", order.getString("price"));
        return ok(o);
    }

    /** The caller's paid orders (enrolment records) as ApplyRecordBean, newest first. */
    private JSONObject orderList(JSONObject user, int page) {
        List<JSONObject> all = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JSONObject order = orders.get(i);
            if (!order.getBooleanValue("paid") || !order.getString("phone").equals(user.getString("phone"))) continue;
            JSONObject c = courses.get(order.getString("courseId"));
            JSONObject r = new JSONObject(true);
            r.put("title", c.getString("title"));
            r.put("startTime", c.getString("startTime"));
            r.put("payTime", order.get("payTime"));
            r.put("orderId", order.getString("id"));
            r.put("price", order.getString("price"));
            all.add(r);
        }
        return ok(page(all, page));
    }

    // ---------------------------------------------------------------- files

    private JSONObject upload(Map<String, Object[]> parts) throws IOException {
        Object[] file = parts.get("file");
        if (file == null || file[1] == null) throw new Fail(1, "请选择文件");
        Matcher m = Pattern.compile("\\.([A-Za-z0-9]{1,8})$").matcher((String) file[1]);
        String name = random(16) + (m.find() ? "." + m.group(1).toLowerCase() : "");
        synchronized (this) {
            Files.write(new File(uploadDir, name).toPath(), (byte[]) file[0]);
        }
        return ok(url() + "files/" + name);
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes = null;
        if (name.matches("[A-Za-z0-9_-][A-Za-z0-9._-]*")) {
            File f = new File(uploadDir, name);
            if (f.isFile()) {
                bytes = Files.readAllBytes(f.toPath());
            } else {
                InputStream in = StubServer.class.getResourceAsStream("/stubserver/files/" + name);
                if (in != null) bytes = readAll(in);
            }
        }
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = ext.equals("png") ? "image/png" : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg"
                : ext.equals("gif") ? "image/gif" : ext.equals("mp4") ? "video/mp4"
                : ext.equals("apk") ? "application/vnd.android.package-archive"
                : ext.equals("zip") ? "application/zip" : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    // ---------------------------------------------------------------- parsing

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** "a=1&b=x%20y" (query string or form body) -> map, URL-decoded as UTF-8. */
    private static Map<String, String> parseForm(String s) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (empty(s)) return map;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            map.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    /** multipart/form-data body -> part name -> {bytes, filename or null}. */
    private static Map<String, Object[]> multipart(byte[] body, String contentType) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!bm.find()) throw new Fail(1, "上传格式错误");
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = new byte[body.length + 2];   // a leading CRLF gives the first delimiter the same form as the rest
        b[0] = '\r';
        b[1] = '\n';
        System.arraycopy(body, 0, b, 2, body.length);
        Map<String, Object[]> parts = new HashMap<>();
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= b.length || b[start] == '-' && b[start + 1] == '-') break;
            start += 2;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(b, delim, headEnd + 4);
            if (next < 0) throw new Fail(1, "上传格式错误");
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("(?i)content-disposition:.*?[; ]name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                byte[] data = new byte[next - headEnd - 4];
                System.arraycopy(b, headEnd + 4, data, 0, data.length);
                parts.put(name.group(1), new Object[]{data, file.find() ? file.group(1) : null});
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = from; i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (b[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
