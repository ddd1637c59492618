package com.renvarix.edu.gateway;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import static com.renvarix.edu.gateway.GatewayState.d;
import static com.renvarix.edu.gateway.GatewayState.s;

/**
 * Stand-in for the portal's edu-gateway server, which can't be had here: an HTTP server on
 * loopback that answers the paths the app posts to (under /edu-gateway/ or /gateway/), reading
 * the same form fields (body, token, siteId, mid, serviceName, method) and answering in the JSON
 * shapes of the app's beans, computed from {@link GatewayState}. Tests start it in-process
 * ({@link #start()}, {@link #url()}); {@link #main} starts it for the start command.
 * Payment is billing: /trade/toPay only reports an order's state; only a test's own
 * {@link #markPaid} call pays an order.
 */
public class Gateway {
    private static final Set<String> OPEN = Set.of("/rest/auth", "/rest/clientinfo", "/sys/config",
            "/user/forgetpwd/email", "/user/forgetpwd/sms", "/user/findpwd/validateCode/email",
            "/user/findpwd/validateCode/mobile", "/user/resetPwd", "/course/coursetype", "/course/courseLists",
            "/course/coursedetail", "/course/comment", "/channel/getIndexNews", "/channel/getNewsList", "/channel/newsinfo");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final GatewayState state = new GatewayState();
    private final Map<String, List<String>> bodies = new HashMap<>();

    private Gateway(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a stand-in with fresh state from seed.json on a free loopback port. */
    public static Gateway start() throws IOException {
        return start(0);
    }

    public static Gateway start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Gateway g = new Gateway(port);
        g.server.start();
        return g;
    }

    /** http://127.0.0.1:PORT, the value for the edu.gateway setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Test hook: payment confirmed; the order's courses become its user's. False if not unpaid. */
    public synchronized boolean markPaid(String orderId) {
        return state.markPaid(orderId);
    }

    /** Test hook: id of the user's newest order, or null. */
    public synchronized String latestOrder(String username) {
        String id = null;
        for (GatewayState.Order o : state.orders.values()) {
            if (o.userId.equals(userId(username))) id = o.id;
        }
        return id;
    }

    /** Test hook: the password-reset code last sent (by mail or SMS) to the user, or null. */
    public synchronized String resetCode(String username) {
        return state.resetCodes.get(userId(username));
    }

    /** Test hook: the code the last captcha image for this device id (mid) shows, or null. */
    public synchronized String captcha(String mid) {
        return state.captchas.get(String.valueOf(mid));
    }

    /** Test hook: the body fields posted to a path (such as /exam/applyexam), oldest first. */
    public synchronized List<String> bodies(String path) {
        return new ArrayList<>(bodies.getOrDefault(path, List.of()));
    }

    /** Test hook: publishes a new app version; /rest/clientinfo offers it from then on. */
    public synchronized void release(String mobileVersion) {
        state.seed.getAsJsonObject("client").addProperty("mobileVersion", mobileVersion);
    }

    private String userId(String username) {
        JsonObject u = state.userByName(username);
        return u == null ? null : s(u, "id");
    }

    public static void main(String[] args) throws IOException {
        Gateway g = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(g.url());
    }

    // ----------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            for (String prefix : new String[]{"/edu-gateway/", "/gateway/"}) {
                if (path.startsWith(prefix)) path = path.substring(prefix.length() - 1);
            }
            Map<String, String> form = form(ex);
            if (path.equals("/user/captcha")) {
                send(ex, 200, "image/png", captchaPng(state.newCaptcha(form.get("mid"))));
            } else if (path.matches(".*\\.(png|jpg|jpeg|gif)") || path.equals("/course/cimage")) {
                send(ex, 200, "image/png", solidPng(path + form.getOrDefault("courseid", "")));
            } else if (path.endsWith(".mp4") || path.endsWith(".apk")) {
                send(ex, 200, path.endsWith(".mp4") ? "video/mp4" : "application/vnd.android.package-archive", new byte[64]);
            } else {
                Object reply = route(path, form);
                send(ex, reply == null ? 404 : 200, "application/json;charset=UTF-8",
                        GSON.toJson(reply == null ? fail("404", "no such path: " + path) : reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json;charset=UTF-8", GSON.toJson(fail("500", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] captchaPng(String code) {
        BufferedImage img = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 80, 30);
        g.setColor(new Color(0x1F4E9A));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 20));
        g.drawString(code, 14, 22);
        g.dispose();
        return png(img);
    }

    /** A plain image for heads, course and news pictures; its colour follows the path. */
    private static byte[] solidPng(String key) {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((key.hashCode() & 0xff) / 255f, 0.4f, 0.85f));
        g.fillRect(0, 0, 16, 16);
        g.dispose();
        return png(img);
    }

    /** The course picture path, as the order lines' images name it (relative to the gateway). */
    static String courseImage(String courseId) {
        return "/course/cimage?siteid=6480fecb1532410bbc158c1996ecc98a&courseid=" + courseId;
    }

    // ----------------------------------------------------------------- request bodies

    /**
     * Reads a "body" field the way the app writes it: JSON, a Java toString() form such as
     * {page=0, coursetype='t1', studystatusList=[01, 02]} or {0:{"basetype":13}}, or a bare id.
     * Objects become maps, arrays lists, every other value its text (null for null).
     */
    static Object parse(String text) {
        if (text == null) return null;
        String t = text.trim();
        if (!t.startsWith("{") && !t.startsWith("[")) return t;
        try {
            return value(t, new int[]{0});
        } catch (RuntimeException e) {
            return t;
        }
    }

    private static Object value(String s, int[] p) {
        skip(s, p);
        char c = s.charAt(p[0]);
        if (c == '{' || c == '[') {
            boolean obj = c == '{';
            Map<String, Object> map = new LinkedHashMap<>();
            List<Object> list = new ArrayList<>();
            p[0]++;
            while (true) {
                skip(s, p);
                if (s.charAt(p[0]) == (obj ? '}' : ']')) {
                    p[0]++;
                    return obj ? map : list;
                }
                if (obj) {
                    Object key = value(s, p);
                    skip(s, p);
                    p[0]++; // ':' or '='
                    map.put(String.valueOf(key), value(s, p));
                } else {
                    list.add(value(s, p));
                }
                skip(s, p);
                if (s.charAt(p[0]) == ',') p[0]++;
            }
        }
        if (c == '"' || c == '\'') {
            StringBuilder sb = new StringBuilder();
            for (p[0]++; s.charAt(p[0]) != c; p[0]++) {
                if (s.charAt(p[0]) == '\\') p[0]++;
                sb.append(s.charAt(p[0]));
            }
            p[0]++;
            return sb.toString();
        }
        int start = p[0];
        while (p[0] < s.length() && ",:=}]".indexOf(s.charAt(p[0])) < 0) {
            if (s.charAt(p[0]) == '{') return value(s, p); // e.g. Pager{page=0}: the class name is dropped
            p[0]++;
        }
        String bare = s.substring(start, p[0]).trim();
        return bare.equals("null") ? null : bare;
    }

    private static void skip(String s, int[] p) {
        while (Character.isWhitespace(s.charAt(p[0]))) p[0]++;
    }

    /** The first value under one of the keys, searched through nested objects; "null" reads as null. */
    static Object find(Object node, String... keys) {
        if (node instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) node;
            for (String k : keys) if (map.get(k) != null) return map.get(k);
            for (Object v : map.values()) {
                Object found = find(v, keys);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String str(Object body, String... keys) {
        Object v = find(body, keys);
        return v == null || "null".equals(v) || v instanceof Map || v instanceof List ? null : v.toString();
    }

    /** A bare-id body, or the first of the keys in an object body. */
    static String id(Object body, String... keys) {
        return body instanceof String ? (String) body : str(body, keys);
    }

    static int num(Object body, int fallback, String... keys) {
        try {
            return (int) Double.parseDouble(str(body, keys));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** A list value (["01","02"]) or a comma-separated one ("c1,c2,"), or a bare-id body. */
    static List<String> strings(Object body, String... keys) {
        Object v = body instanceof String ? body : find(body, keys);
        List<String> out = new ArrayList<>();
        if (v instanceof List) {
            for (Object o : (List<?>) v) if (o != null) out.add(o.toString());
        } else if (v != null) {
            out.addAll(GatewayState.ids(v.toString()));
        }
        return out;
    }

    /** Rows of page {@code page} (0-based) of {@code rows} rows. */
    static <T> List<T> page(List<T> all, int page, int rows) {
        int from = Math.max(0, page) * rows;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    // ----------------------------------------------------------------- replies

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return obj("code", "000", "message", "成功", "data", data);
    }

    static Map<String, Object> fail(String code, String message) {
        return obj("code", code, "message", message);
    }

    private Object route(String path, Map<String, String> form) {
        bodies.computeIfAbsent(path, k -> new ArrayList<>()).add(form.get("body"));
        Object body = parse(form.get("body"));
        String uid = state.sessions.get(form.get("token"));
        if (!OPEN.contains(path) && uid == null) return fail("100", "您的账号在其它端口登录,请重新登录");
        switch (path) {
            case "/rest/auth": return auth(body, form);
            case "/rest/clientinfo": return clientInfo();
            case "/rest/single": return single(uid, form.get("serviceName"), form.get("method"), body);
            case "/sys/config": return config(id(body, "key"));
            case "/user/index": return userIndex(uid);
            case "/user/logout": state.sessions.remove(form.get("token")); return ok(true);
            case "/user/studyArchives": return archives(uid, body);
            case "/user/forgetpwd/email": return forgot(body, "email");
            case "/user/forgetpwd/sms": return forgot(body, "mobile");
            case "/user/findpwd/validateCode/email":
            case "/user/findpwd/validateCode/mobile": return ok(String.valueOf(state.checkResetCode(str(body, "userid"), str(body, "code"))));
            case "/user/resetPwd": return resetPassword(body);
            case "/course/coursetype": return courseTypes(id(body, "parentid", "id"));
            case "/course/courseLists": return courseList(body);
            case "/course/coursedetail": return courseDetail(state.sessions.get(form.get("token")), id(body, "courseid", "courseId", "id"));
            case "/course/comment": return comments(id(body, "courseid", "courseId", "id"));
            case "/course/startPlayCourse": return startPlay(uid, body);
            case "/course/getUserCourse": return userCourses(uid, body);
            case "/course/usercourse": return userExams(uid, body);
            case "/course/courseCredit": return credits(uid, body);
            case "/course/applyCredit": return applyCredit(uid, body);
            case "/exam/doexam": return doExam(uid, str(body, "courseid"));
            case "/exam/applyexam": return applyExam(uid, body);
            case "/exam/showanswer": return showAnswer(uid, str(body, "courseid"));
            case "/trade/cartList": return cartList(uid);
            case "/trade/addCourses": return addToCart(uid, strings(body, "cids", "cidStr", "courseid", "courseId"));
            case "/trade/deleteCartCourse": return deleteFromCart(uid, strings(body, "cids", "cidStr", "courseid"));
            case "/trade/saveOrder": return saveOrder(uid, strings(body, "cidStr", "cids"));
            case "/trade/getOrderList": return orderList(uid, body);
            case "/trade/getOrder": return orderDetails(uid, id(body, "orderId", "orderid", "id"));
            case "/trade/toPay": return toPay(uid, id(body, "orderId", "orderid", "id"));
            case "/trade/cancelOrder": return cancelOrder(uid, ownOrder(uid, body));
            case "/trade/delOrder": return deleteOrder(uid, ownOrder(uid, body));
            case "/channel/getIndexNews": return indexNews(str(body, "columnid"));
            case "/channel/getNewsList": return newsList(body);
            case "/channel/newsinfo": return newsInfo(id(body, "id"));
            default: return null;
        }
    }

    // ----------------------------------------------------------------- accounts

    private Object auth(Object body, Map<String, String> form) {
        JsonObject u = state.userByName(str(body, "account"));
        if (u == null) return fail("UL1E01", "账号不存在");
        String uid = s(u, "id");
        String mid = form.containsKey("mid") ? form.get("mid") : str(body, "mid");
        if (state.failures.getOrDefault(uid, 0) >= GatewayState.CAPTCHA_AFTER) {
            String shown = state.captchas.remove(String.valueOf(mid));
            if (shown == null || !shown.equals(str(body, "captcha"))) return fail("101", "请输入正确的验证码");
        }
        if (!s(u, "password").equals(str(body, "password"))) {
            state.failures.merge(uid, 1, Integer::sum);
            return fail("UL1E03", "密码错误");
        }
        return ok(obj("token", state.signIn(uid), "userinfo", userInfo(u),
                "accountInfo", obj("availableBalance", String.format("%.2f", d(u, "balance")))));
    }

    private Map<String, Object> userInfo(JsonObject u) {
        Map<String, Object> info = new LinkedHashMap<>();
        for (String k : u.keySet()) {
            if (!k.equals("password") && !k.equals("balance")) info.put(k, s(u, k));
        }
        info.put("userphoto", url() + "/edu-gateway/user/photo/" + s(u, "id") + ".png");
        return info;
    }

    private Object clientInfo() {
        Map<String, Object> c = GSON.fromJson(state.seed.get("client"), Map.class);
        c.put("androidDownloadUrl", url() + "/edu-gateway" + c.get("androidDownloadUrl"));
        return ok(c);
    }

    private Object forgot(Object body, String via) {
        JsonObject u = state.userByName(str(body, "username"));
        if (u == null) return fail("102", "用户不存在");
        if (!s(u, via).equals(str(body, via))) return fail("103", "用户名与" + ("email".equals(via) ? "邮箱" : "手机号") + "不匹配");
        state.sendResetCode(s(u, "id"));
        return ok(s(u, "id"));
    }

    private Object resetPassword(Object body) {
        boolean done = state.resetPassword(str(body, "userid", "userId"), str(body, "password", "newPassword", "newpwd", "pwd"));
        return done ? ok("true") : obj("code", "400", "message", "请先通过验证码验证", "data", "false");
    }

    private Object userIndex(String uid) {
        List<Object> stats = new ArrayList<>();
        for (Map.Entry<String, JsonElement> t : state.seed.getAsJsonObject("baseTypes").entrySet()) {
            int n = 0;
            for (String cid : state.ownedBy(uid).keySet()) if (t.getKey().equals(s(state.courses.get(cid), "baseCourseType"))) n++;
            stats.add(obj("baseTypeid", t.getKey(), "baseTypeName", t.getValue().getAsString(), "cnum", n));
        }
        return ok(obj("typeStatistic", stats));
    }

    /**
     * The user's courses as study archive rows; baseCourseType tells public needs, professional and
     * electives apart. The electives screen names no type: its rows are the electives ("03").
     */
    private Object archives(String uid, Object body) {
        String type = str(body, "baseCourseType", "baseTypeid", "type");
        if (type == null) type = "03";
        List<Object> rows = new ArrayList<>();
        for (String cid : state.ownedBy(uid).keySet()) {
            JsonObject c = state.courses.get(cid);
            if (type != null && !type.equals(s(c, "baseCourseType"))) continue;
            Map<String, Object> row = ownedCourse(uid, c);
            row.put("studyTime", state.studySeconds(uid, c) / 60);
            GatewayState.Exam exam = state.exams.get(uid + "/" + cid);
            row.put("score", exam == null ? null : exam.score);
            rows.add(row);
        }
        return ok(page(rows, num(body, 0, "pageNum", "page"), num(body, 10, "Rows", "rows")));
    }

    // ----------------------------------------------------------------- catalogue

    private Object config(String key) {
        JsonElement v = state.seed.getAsJsonObject("config").get(key);
        if (v == null) return ok("");
        if (!v.isJsonArray()) return ok(v.getAsString());
        List<Object> items = new ArrayList<>();
        for (JsonElement e : v.getAsJsonArray()) {
            JsonObject c = state.courses.get(e.getAsString());
            items.add(c == null ? e.getAsString() : course(c));
        }
        return ok(GSON.toJson(items)); // the app reads data as a string holding a JSON array
    }

    private Object courseTypes(String parent) {
        List<Object> list = new ArrayList<>();
        for (JsonElement t : state.seed.getAsJsonArray("courseTypes")) {
            if (!s(t, "parentid").equals(parent)) continue;
            list.add(obj("id", s(t, "id"), "order", (int) d(t, "order"), "name", s(t, "name"), "desc", s(t, "desc"),
                    "parentid", s(t, "parentid"), "delflag", 0, "show", "1", "siteId", s(state.seed, "siteId")));
        }
        return ok(list);
    }

    private boolean ofType(JsonObject course, String type) {
        for (String t = s(course, "coursetype"); t != null && !t.equals("0"); ) {
            if (t.equals(type)) return true;
            String parent = null;
            for (JsonElement e : state.seed.getAsJsonArray("courseTypes")) if (s(e, "id").equals(t)) parent = s(e, "parentid");
            t = parent;
        }
        return false;
    }

    private Object courseList(Object body) {
        String type = str(body, "coursetype");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : state.courses.values()) if (type == null || type.isEmpty() || ofType(c, type)) list.add(c);
        Comparator<JsonObject> order;
        switch (String.valueOf(str(body, "orderStatus"))) {
            case "3": case "4": order = Comparator.comparingDouble(c -> d(c, "creditnum")); break;
            case "5": case "6": order = Comparator.comparingDouble(c -> d(c, "price")); break;
            case "7": case "8": order = Comparator.comparingDouble(c -> d(c, "degree")); break;
            default: order = Comparator.comparing((JsonObject c) -> s(c, "createTime")).reversed();
        }
        if (List.of("4", "6", "8").contains(str(body, "orderStatus"))) order = order.reversed();
        list.sort(order);
        List<Object> rows = new ArrayList<>();
        for (JsonObject c : page(list, num(body, 0, "page"), num(body, 10, "rows", "row"))) rows.add(course(c));
        return ok(rows);
    }

    /** A course as the list, detail and home beans read it. */
    private Map<String, Object> course(JsonObject c) {
        String typeName = null;
        for (JsonElement t : state.seed.getAsJsonArray("courseTypes")) if (s(t, "id").equals(s(c, "coursetype"))) typeName = s(t, "name");
        int minutes = 0;
        for (JsonElement w : c.getAsJsonArray("coursewares")) minutes += (int) d(w, "seconds") / 60;
        return obj("id", s(c, "id"), "cno", s(c, "cno"), "cname", s(c, "cname"), "cimage", courseImage(s(c, "id")),
                "coursetype", s(c, "coursetype"), "courseTypeName", typeName, "baseCourseType", s(c, "baseCourseType"),
                "baseCourseTypeName", state.seed.getAsJsonObject("baseTypes").get(s(c, "baseCourseType")).getAsString(),
                "teacherid", s(c, "teacherid"), "teachername", s(c, "teachername"), "creditnum", c.get("creditnum").getAsNumber(),
                "ccost", d(c, "price"), "saleprice", d(c, "price"), "degree", (int) d(c, "degree"),
                "comments", c.getAsJsonArray("comments").size(), "creditYear", s(c, "creditYear"), "cperiod", minutes,
                "isExamOnline", true, "commenEnable", true, "canTry", "0", "isShow", "1", "client_flg", 1, "parameters", 0,
                "createTime", s(c, "createTime"));
    }

    private Map<String, Object> ownedCourse(String uid, JsonObject c) {
        Map<String, Object> row = course(c);
        row.put("userid", uid);
        row.put("starttime", state.ownedBy(uid).get(s(c, "id")));
        row.put("studystatus", state.courseStudyStatus(uid, c));
        row.put("studycwcount", state.studiedCoursewares(uid, c));
        row.put("coursewarecount", c.getAsJsonArray("coursewares").size());
        row.put("examstatus", state.examStatus(uid, s(c, "id")));
        GatewayState.Exam exam = state.exams.get(uid + "/" + s(c, "id"));
        row.put("finishtime", exam == null ? null : exam.finishtime);
        return row;
    }

    /** courseStatus: "02" the user's own, "01" in the user's cart, "00" otherwise (or signed out). */
    private Object courseDetail(String uid, String courseId) {
        JsonObject c = state.courses.get(courseId);
        if (c == null) return fail("400", "课程不存在");
        Map<String, Object> course = course(c);
        boolean mine = uid != null && state.ownedBy(uid).containsKey(courseId);
        course.put("courseStatus", mine ? "02" : uid != null && state.cartOf(uid).containsValue(courseId) ? "01" : "00");
        List<Object> list = new ArrayList<>();
        int percent = 0;
        for (JsonElement w : c.getAsJsonArray("coursewares")) {
            GatewayState.Progress p = uid == null ? null : state.progress.get(uid + "/" + s(w, "id"));
            int secs = (int) d(w, "seconds");
            list.add(obj("id", s(w, "id"), "cwno", s(w, "cwno"), "cwname", s(w, "cwname"), "courseid", courseId,
                    "period", secs / 60, "time", String.format("%02d:%02d", secs / 60, secs % 60),
                    "teacherid", s(c, "teacherid"), "cwreleasedir", url() + "/key_" + s(w, "cwno") + ".mp4",
                    "studystatus", uid == null ? "01" : state.studyStatus(uid, s(w, "id")),
                    "lessonlocation", p == null ? 0 : p.location, "lessonprocess", p == null ? 0 : p.percent));
            percent += p == null ? 0 : p.percent;
        }
        course.put("coursePercent", String.valueOf(list.isEmpty() ? 0 : percent / list.size()));
        course.put("list", list);
        return ok(obj("course", course, "descStr", s(c, "desc"), "memo", s(c, "memo")));
    }

    private Object comments(String courseId) {
        JsonObject c = state.courses.get(courseId);
        if (c == null) return fail("400", "课程不存在");
        return ok(obj("total", c.getAsJsonArray("comments").size(), "rows", GSON.fromJson(c.get("comments"), List.class)));
    }

    // ----------------------------------------------------------------- study

    private JsonObject ownedCourseware(String uid, Object body) {
        JsonObject w = state.coursewares.get(str(body, "coursewareid", "id"));
        return w != null && state.ownedBy(uid).containsKey(s(w, "courseid")) ? w : null;
    }

    private Object startPlay(String uid, Object body) {
        JsonObject w = ownedCourseware(uid, body);
        if (w == null) return fail("400", "请先购买该课程");
        GatewayState.Progress p = state.progress(uid, s(w, "id"));
        return ok(obj("coursewareid", s(w, "id"), "cwno", s(w, "cwno"), "url", url() + "/key_" + s(w, "cwno") + ".mp4",
                "lessonlocation", p.location, "lessonprocess", p.percent, "studystatus", state.studyStatus(uid, s(w, "id"))));
    }

    /** serviceName + method: the player's heartbeat and position upload, and base data (years). */
    private Object single(String uid, String service, String method, Object body) {
        if ("baseDataService".equals(service) && "select".equals(method)) {
            return ok(state.baseData(str(body, "basetype")));
        }
        if ("courseWareService".equals(service)) {
            JsonObject w = ownedCourseware(uid, body);
            if (w == null) return fail("400", "请先购买该课程");
            GatewayState.Progress p = state.progress(uid, s(w, "id"));
            if ("updateForRefreshStudyOnlineStatus".equals(method)) {
                p.studySeconds += GatewayState.HEARTBEAT_SECONDS;
                return ok(obj("studyTime", p.studySeconds));
            }
            if ("updateLocationFromPage".equals(method)) {
                state.playedTo(uid, w, num(body, 0, "lessonlocation"));
                return ok(obj("lessonlocation", p.location, "lessonprocess", p.percent, "studystatus", state.studyStatus(uid, s(w, "id"))));
            }
        }
        return fail("400", "未知服务 " + service + "." + method);
    }

    private Object userCourses(String uid, Object body) {
        List<String> states = strings(body, "studystatusList");
        List<Object> rows = new ArrayList<>();
        for (String cid : state.ownedBy(uid).keySet()) {
            Map<String, Object> row = ownedCourse(uid, state.courses.get(cid));
            if (states.isEmpty() || states.contains(row.get("studystatus"))) rows.add(row);
        }
        return ok(obj("result", obj("total", rows.size(), "rows", page(rows, num(body, 0, "page"), num(body, 10, "row", "rows")))));
    }

    // ----------------------------------------------------------------- exams

    private Object userExams(String uid, Object body) {
        List<String> states = strings(body, "examstatusList");
        List<Object> rows = new ArrayList<>();
        for (String cid : state.ownedBy(uid).keySet()) {
            Map<String, Object> row = ownedCourse(uid, state.courses.get(cid));
            if (states.isEmpty() || states.contains(row.get("examstatus"))) rows.add(row);
        }
        return ok(page(rows, num(body, 0, "page"), num(body, 10, "row", "rows")));
    }

    private JsonObject ownedCourse(String uid, String courseId) {
        return courseId != null && state.ownedBy(uid).containsKey(courseId) ? state.courses.get(courseId) : null;
    }

    private List<Object> questions(JsonObject c, GatewayState.Exam answered) {
        List<Object> list = new ArrayList<>();
        for (JsonElement q : c.getAsJsonObject("exam").getAsJsonArray("questions")) {
            List<Object> options = new ArrayList<>();
            String chosen = answered == null ? "" : answered.answers.get(s(q, "queid"));
            for (JsonElement o : q.getAsJsonObject().getAsJsonArray("options")) {
                Map<String, Object> opt = obj("id", s(o, "id"), "opcontent", s(o, "opcontent"), "optiontype", s(o, "optiontype"), "queid", s(q, "queid"));
                if (answered != null) opt.put("selected", GatewayState.ids(chosen).contains(s(o, "id")) ? "selected" : null);
                options.add(opt);
            }
            Map<String, Object> row = obj("queid", s(q, "queid"), "name", s(q, "content"), "convertcontent", s(q, "content"),
                    "qtype", s(q, "qtype"), "defaultgrade", String.valueOf((int) d(q, "grade")), "courseid", s(c, "id"), "optionList", options);
            if (answered != null) {
                row.put("convertanswers", s(q, "answer"));
                row.put("useranswers", chosen);
            }
            list.add(row);
        }
        return list;
    }

    private Object doExam(String uid, String courseId) {
        JsonObject c = ownedCourse(uid, courseId);
        if (c == null) return fail("400", "请先购买该课程");
        JsonObject exam = c.getAsJsonObject("exam");
        List<Object> questions = questions(c, null);
        String minutes = String.valueOf((int) d(exam, "examtime"));
        String pass = String.valueOf((int) d(exam, "passscore"));
        int total = 0;
        for (JsonElement q : exam.getAsJsonArray("questions")) total += (int) d(q, "grade");
        Map<String, Object> config = obj("examanswer", "1", "examjudgepercent", "", "exammultipleprecent", "", "exampasspoint", pass,
                "examradiopercent", "", "examresult", "1", "examtime", minutes, "examtopicnum", String.valueOf(questions.size()),
                "examtotalpoint", String.valueOf(total));
        return ok(obj("courseid", courseId, "timelimit", minutes, "starttime", GatewayState.now(), "totalpoint", String.valueOf(total),
                "passscore", pass, "iserror", false, "totalQuestion", questions.size(), "showAnswers", false,
                "configDto", config, "questionList", questions));
    }

    /** questionList: [{"queid":..,"convertanswers":"optionId[,optionId]"}], scored against the key. */
    private Object applyExam(String uid, Object body) {
        JsonObject c = ownedCourse(uid, str(body, "courseid"));
        if (c == null) return fail("400", "请先购买该课程");
        Map<String, String> answers = new HashMap<>();
        Object list = find(body, "questionList");
        if (list instanceof List) {
            for (Object a : (List<?>) list) {
                if (str(a, "queid") != null) answers.put(str(a, "queid"), String.valueOf(str(a, "convertanswers")));
            }
        }
        GatewayState.Exam exam = state.score(uid, c, answers);
        return ok(obj("msg", exam.pass ? "考试通过" : "考试未通过", "isError", false, "totalscore", String.valueOf(exam.score), "pass", exam.pass));
    }

    private Object showAnswer(String uid, String courseId) {
        JsonObject c = ownedCourse(uid, courseId);
        GatewayState.Exam exam = c == null ? null : state.exams.get(uid + "/" + courseId);
        if (exam == null) return fail("400", "尚未参加该课程考试");
        return ok(obj("courseid", courseId, "totalscore", String.valueOf(exam.score), "pass", exam.pass,
                "examstatus", state.examStatus(uid, courseId), "questionList", questions(c, exam)));
    }

    // ----------------------------------------------------------------- credit declaration

    private Object credits(String uid, Object body) {
        Object quoted = find(body, "creditstatus"); // a quoted "null" is a status like any other
        String status = quoted == null ? null : quoted.toString();
        String year = str(body, "year");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : state.credits(uid)) {
            if (status != null && !status.equals(s(r, "creditstatus"))) continue;
            boolean declaredYear = year != null && year.equals(s(r, "year"));
            boolean applicable = year != null && s(r, "year").isEmpty() && List.of(s(r, "reportyear").split(",")).contains(year);
            if (year == null || declaredYear || applicable) list.add(r);
        }
        return ok(obj("total", list.size(), "creditList", page(list, num(body, 0, "page"), num(body, 10, "rows"))));
    }

    private Object applyCredit(String uid, Object body) {
        String why = state.declare(uid, str(body, "id"), str(body, "year"), str(body, "realname"), str(body, "cardno"), str(body, "orgname"), str(body, "remark"));
        return ok(obj("result", why == null, "message", why == null ? "申报成功" : why));
    }

    // ----------------------------------------------------------------- cart and orders

    private Object cartList(String uid) {
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, String> item : state.cartOf(uid).entrySet()) {
            Map<String, Object> c = course(state.courses.get(item.getValue()));
            rows.add(obj("id", item.getKey(), "courseid", item.getValue(), "coursename", c.get("cname"), "cimage", c.get("cimage"),
                    "price", c.get("saleprice"), "cprice", String.format("%.2f", (Double) c.get("saleprice")),
                    "cnoName", c.get("baseCourseTypeName"), "creditnum", c.get("creditnum")));
        }
        return ok(rows);
    }

    private Object addToCart(String uid, List<String> courseIds) {
        int added = 0;
        for (String cid : courseIds) {
            if (!state.courses.containsKey(cid)) return fail("400", "课程不存在");
            if (state.ownedBy(uid).containsKey(cid)) return fail("400", "您已购买该课程");
            if (state.cartOf(uid).containsValue(cid)) return fail("400", "该课程已在购物车中");
            state.cartOf(uid).put(state.newId("cart"), cid);
            added++;
        }
        return added == 0 ? fail("400", "请选择课程") : ok("SUCCESS");
    }

    private Object deleteFromCart(String uid, List<String> courseIds) {
        boolean removed = state.cartOf(uid).values().removeAll(courseIds);
        return removed ? ok("SUCCESS") : fail("400", "购物车中没有该课程");
    }

    private Object saveOrder(String uid, List<String> courseIds) {
        GatewayState.Order order = state.saveOrder(uid, courseIds);
        return order == null ? fail("400", "所选课程已购买或不在购物车中") : ok(order.id);
    }

    /** The order id of a cancel or delete, which names its user too; null when that is another user. */
    private static String ownOrder(String uid, Object body) {
        String owner = str(body, "userId");
        return owner == null || owner.equals(uid) ? id(body, "orderId", "orderid", "id") : null;
    }

    private GatewayState.Order order(String uid, String orderId) {
        GatewayState.Order o = state.orders.get(orderId);
        return o != null && o.userId.equals(uid) ? o : null;
    }

    private List<Object> orderLines(GatewayState.Order o) {
        List<Object> lines = new ArrayList<>();
        for (String cid : o.courseIds) {
            JsonObject c = state.courses.get(cid);
            lines.add(obj("id", o.id + "-" + cid, "orderid", o.id, "orderno", o.ordno, "courseid", cid, "coursename", s(c, "cname"),
                    "cno", s(c, "cno"), "courseno", s(c, "cno"), "createtime", o.createtime, "lastedittime", o.createtime,
                    "creditnum", c.get("creditnum").getAsNumber(), "price", d(c, "price"), "savedmoney", 0, "siteid", s(state.seed, "siteId"),
                    "studystatus", "20".equals(o.status) ? state.courseStudyStatus(o.userId, c) : "01", "userid", o.userId,
                    "buyflag", "20".equals(o.status) ? "1" : "0", "delflag", "0", "dropstatus", "0", "version", 1));
        }
        return lines;
    }

    private Object orderList(String uid, Object body) {
        String status = str(body, "ordStatus");
        List<Object> rows = new ArrayList<>();
        List<GatewayState.Order> orders = new ArrayList<>(state.orders.values());
        java.util.Collections.reverse(orders);
        for (GatewayState.Order o : orders) {
            if (!o.userId.equals(uid) || status != null && !status.isEmpty() && !status.equals(o.status)) continue;
            rows.add(obj("id", o.id, "ordno", o.ordno, "ordstatus", o.status, "detailSize", o.courseIds.size(),
                    "ordSum", state.orderSum(o), "createtime", o.createtime, "detail", orderLines(o)));
        }
        return ok(page(rows, num(body, 0, "index", "page"), num(body, 10, "pageSize", "rows")));
    }

    private Object orderDetails(String uid, String orderId) {
        GatewayState.Order o = order(uid, orderId);
        if (o == null) return fail("400", "订单不存在");
        JsonObject u = state.users.get(uid);
        boolean paid = "20".equals(o.status);
        double sum = state.orderSum(o);
        List<String> names = new ArrayList<>();
        for (String cid : o.courseIds) names.add(s(state.courses.get(cid), "cname"));
        Map<String, Object> order = obj("id", o.id, "ordno", o.ordno, "ordstatus", o.status, "ordmoneysum", sum, "ordoffers", 0,
                "coursenames", String.join(",", names), "createtime", o.createtime, "lastedittime", o.createtime, "creator", uid,
                "userid", uid, "username", s(u, "username"), "realname", s(u, "realname"), "organization", s(u, "organization"),
                "hrid", s(u, "hrid"), "platformsiteid", s(state.seed, "siteId"), "delflag", "0", "applyInvoiceStatus", 0, "client_flg", 1);
        return ok(obj("accountBalance", d(u, "balance"), "needPayMoney", paid ? 0 : sum, "hasPayedMoney", paid ? sum : 0,
                "order", order, "orderDetailList", orderLines(o), "orderDetailSize", o.courseIds.size()));
    }

    /** Billing: reports the order's state and pays nothing ("01" unpaid, "20" paid by a test's markPaid). */
    private Object toPay(String uid, String orderId) {
        GatewayState.Order o = order(uid, orderId);
        if (o == null) return fail("400", "订单不存在");
        return obj("code", "000", "message", "20".equals(o.status) ? "已支付" : "未支付", "data", o.status);
    }

    private Object cancelOrder(String uid, String orderId) {
        GatewayState.Order o = order(uid, orderId);
        if (o == null || !"01".equals(o.status)) return fail("400", "只有未支付的订单可以取消");
        o.status = "40";
        return ok(1); // the app's bean reads data as the count of orders changed
    }

    private Object deleteOrder(String uid, String orderId) {
        GatewayState.Order o = order(uid, orderId);
        if (o == null || !"40".equals(o.status)) return fail("400", "只有已取消的订单可以删除");
        state.orders.remove(orderId);
        return ok(1);
    }

    // ----------------------------------------------------------------- news

    private Map<String, Object> newsRow(JsonObject n) {
        return obj("id", s(n, "id"), "title", s(n, "title"), "author", s(n, "author"), "createtime", s(n, "createtime"),
                "channelid", s(n, "channel"), "image", "/news/" + s(n, "id") + ".png", "hits", state.hits.getOrDefault(s(n, "id"), 0));
    }

    private List<JsonObject> newsOf(java.util.function.Predicate<JsonObject> which) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : state.news.values()) if (which.test(n)) list.add(n);
        list.sort(Comparator.comparing((JsonObject n) -> s(n, "createtime")).reversed());
        return list;
    }

    private Object indexNews(String columnId) {
        List<Object> types = new ArrayList<>();
        List<String> channels = new ArrayList<>();
        for (JsonElement ch : state.seed.getAsJsonArray("channels")) {
            if (columnId != null && !columnId.equals(s(ch, "columnid"))) continue;
            types.add(obj("id", s(ch, "id"), "name", s(ch, "name")));
            channels.add(s(ch, "id"));
        }
        List<Object> latest = new ArrayList<>();
        for (JsonObject n : page(newsOf(n -> channels.contains(s(n, "channel"))), 0, 5)) latest.add(newsRow(n));
        return ok(obj("newstype", types, "newslist", latest));
    }

    private Object newsList(Object body) {
        String channel = str(body, "id");
        List<Object> rows = new ArrayList<>();
        for (JsonObject n : newsOf(n -> s(n, "channel").equals(channel))) rows.add(newsRow(n));
        return ok(obj("total", rows.size(), "newslist", page(rows, num(body, 0, "page"), num(body, 10, "rows", "pageSize", "row"))));
    }

    private Object newsInfo(String id) {
        JsonObject n = state.news.get(id);
        if (n == null) return fail("400", "资讯不存在");
        state.hits.merge(id, 1, Integer::sum);
        Map<String, Object> info = newsRow(n);
        info.put("content", s(n, "content"));
        return ok(obj("info", info));
    }
}
