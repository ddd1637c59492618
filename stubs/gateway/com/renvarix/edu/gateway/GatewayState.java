package com.renvarix.edu.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The portal's data and rules for the edu-gateway stand-in: what seed.json holds (users, course
 * types, courses with coursewares and exams, news, base data, credit records, site config) and
 * what use adds to it (sessions, login failures, captchas, carts, orders, owned courses, study
 * progress, exam results, declarations, password-reset codes). The seed holds no purchases: a
 * course becomes a user's only when a test marks its order paid.
 */
class GatewayState {
    /** Failed logins after which an account needs a captcha. */
    static final int CAPTCHA_AFTER = 3;
    /** Seconds of study one heartbeat stands for: the player sends one every 15 s. */
    static final int HEARTBEAT_SECONDS = 15;

    final JsonObject seed;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> courses = new LinkedHashMap<>();
    final Map<String, JsonObject> coursewares = new HashMap<>();
    final Map<String, JsonObject> news = new LinkedHashMap<>();

    final Map<String, String> sessions = new HashMap<>();      // token -> user id
    final Map<String, Integer> failures = new HashMap<>();     // user id -> failed logins
    final Map<String, String> captchas = new HashMap<>();      // mid -> code shown
    final Map<String, Map<String, String>> carts = new HashMap<>();   // user -> cart item id -> course id
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Map<String, String>> owned = new HashMap<>();   // user -> course id -> start time
    final Map<String, Progress> progress = new HashMap<>();   // user/courseware -> progress
    final Map<String, Exam> exams = new HashMap<>();           // user/course -> last exam
    final Map<String, JsonObject> declared = new HashMap<>(); // user/credit record id -> declaration
    final Map<String, String> resetCodes = new HashMap<>();    // user id -> code sent
    final Set<String> resetAllowed = new HashSet<>();
    final Map<String, Integer> hits = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int serial;

    static class Order {
        String id, ordno, userId, status = "01", createtime;
        final List<String> courseIds = new ArrayList<>();
    }

    static class Progress {
        int location, percent, studySeconds;
    }

    static class Exam {
        int score;
        boolean pass;
        String finishtime;
        final Map<String, String> answers = new HashMap<>();
    }

    GatewayState() {
        try (Reader in = new InputStreamReader(GatewayState.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json beside the gateway stand-in can't be read", e);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) users.put(s(e, "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            courses.put(s(e, "id"), e.getAsJsonObject());
            for (JsonElement w : e.getAsJsonObject().getAsJsonArray("coursewares")) {
                w.getAsJsonObject().addProperty("courseid", s(e, "id"));
                coursewares.put(s(w, "id"), w.getAsJsonObject());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("news")) news.put(s(e, "id"), e.getAsJsonObject());
    }

    static String s(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static double d(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsDouble();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    String newId(String prefix) {
        return prefix + (++serial);
    }

    // ----------------------------------------------------------------- accounts

    JsonObject userByName(String name) {
        for (JsonObject u : users.values()) {
            if (u.get("username").getAsString().equals(name) || name != null && name.equals(s(u, "mobile"))) return u;
        }
        return null;
    }

    /** Opens a session; an earlier token of the same user stops working (signed in elsewhere). */
    String signIn(String userId) {
        sessions.values().removeIf(userId::equals);
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        failures.remove(userId);
        return token;
    }

    String newCaptcha(String mid) {
        String code = String.format("%04d", random.nextInt(10000));
        captchas.put(String.valueOf(mid), code);
        return code;
    }

    String sendResetCode(String userId) {
        String code = String.format("%06d", random.nextInt(1000000));
        resetCodes.put(userId, code);
        return code;
    }

    boolean checkResetCode(String userId, String code) {
        boolean ok = code != null && code.equals(resetCodes.get(userId));
        if (ok) {
            resetCodes.remove(userId);
            resetAllowed.add(userId);
        }
        return ok;
    }

    boolean resetPassword(String userId, String password) {
        if (password == null || password.isEmpty() || !resetAllowed.remove(userId)) return false;
        users.get(userId).addProperty("password", password);
        failures.remove(userId);
        return true;
    }

    // ----------------------------------------------------------------- courses and study

    Map<String, String> ownedBy(String userId) {
        return owned.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    Map<String, String> cartOf(String userId) {
        return carts.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    Progress progress(String userId, String coursewareId) {
        return progress.computeIfAbsent(userId + "/" + coursewareId, k -> new Progress());
    }

    /** "01" not started, "02" started, "03" done (courseware played to its end). */
    String studyStatus(String userId, String coursewareId) {
        Progress p = progress.get(userId + "/" + coursewareId);
        if (p == null) return "01";
        return p.percent >= 100 ? "03" : "02";
    }

    String courseStudyStatus(String userId, JsonObject course) {
        Set<String> states = new HashSet<>();
        for (JsonElement w : course.getAsJsonArray("coursewares")) states.add(studyStatus(userId, s(w, "id")));
        if (states.equals(Set.of("03"))) return "03";
        return states.equals(Set.of("01")) ? "01" : "02";
    }

    int studiedCoursewares(String userId, JsonObject course) {
        int n = 0;
        for (JsonElement w : course.getAsJsonArray("coursewares")) if ("03".equals(studyStatus(userId, s(w, "id")))) n++;
        return n;
    }

    int studySeconds(String userId, JsonObject course) {
        int n = 0;
        for (JsonElement w : course.getAsJsonArray("coursewares")) {
            Progress p = progress.get(userId + "/" + s(w, "id"));
            if (p != null) n += p.studySeconds;
        }
        return n;
    }

    /** Records a played position (seconds); progress is the furthest point reached. */
    void playedTo(String userId, JsonObject courseware, int seconds) {
        Progress p = progress(userId, s(courseware, "id"));
        p.location = seconds;
        int total = (int) d(courseware, "seconds");
        p.percent = Math.max(p.percent, total <= 0 ? 100 : Math.min(100, seconds * 100 / total));
    }

    /** "01" not sat, "02" passed, "03" failed. */
    String examStatus(String userId, String courseId) {
        Exam e = exams.get(userId + "/" + courseId);
        return e == null ? "01" : e.pass ? "02" : "03";
    }

    /** Scores answers (queid -> chosen option ids, comma separated) against the stored key. */
    Exam score(String userId, JsonObject course, Map<String, String> answers) {
        Exam exam = new Exam();
        JsonObject def = course.getAsJsonObject("exam");
        for (JsonElement q : def.getAsJsonArray("questions")) {
            String given = answers.get(s(q, "queid"));
            exam.answers.put(s(q, "queid"), given == null ? "" : given);
            if (given != null && ids(given).equals(ids(s(q, "answer")))) exam.score += (int) d(q, "grade");
        }
        exam.pass = exam.score >= d(def, "passscore");
        exam.finishtime = now();
        exams.put(userId + "/" + s(course, "id"), exam);
        return exam;
    }

    static Set<String> ids(String commaList) {
        Set<String> set = new LinkedHashSet<>();
        for (String id : commaList.split(",")) if (!id.trim().isEmpty()) set.add(id.trim());
        return set;
    }

    // ----------------------------------------------------------------- trade

    /** Orders the listed courses that are in the user's cart and not yet theirs; null if none. */
    Order saveOrder(String userId, List<String> courseIds) {
        Map<String, String> cart = cartOf(userId);
        Order order = new Order();
        for (String cid : courseIds) {
            if (cart.containsValue(cid) && !ownedBy(userId).containsKey(cid) && !order.courseIds.contains(cid)) order.courseIds.add(cid);
        }
        if (order.courseIds.isEmpty()) return null;
        cart.values().removeAll(order.courseIds);
        order.id = newId("o");
        order.userId = userId;
        order.createtime = now();
        order.ordno = "DD" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", serial);
        orders.put(order.id, order);
        return order;
    }

    double orderSum(Order order) {
        double sum = 0;
        for (String cid : order.courseIds) sum += d(courses.get(cid), "price");
        return sum;
    }

    /** Payment confirmed (a test's call only): the order's courses become the user's. */
    boolean markPaid(String orderId) {
        Order order = orders.get(orderId);
        if (order == null || !"01".equals(order.status)) return false;
        order.status = "20";
        for (String cid : order.courseIds) ownedBy(order.userId).putIfAbsent(cid, now());
        cartOf(order.userId).values().removeAll(order.courseIds);
        return true;
    }

    // ----------------------------------------------------------------- credit records

    /**
     * The user's credit records: the seeded ones plus one per owned course whose exam is passed,
     * each with the declaration made on it, if any.
     */
    List<JsonObject> credits(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("credits")) {
            if (userId.equals(s(e, "userid"))) list.add(e.getAsJsonObject().deepCopy());
        }
        JsonObject user = users.get(userId);
        for (String cid : ownedBy(userId).keySet()) {
            if (!"02".equals(examStatus(userId, cid))) continue;
            JsonObject c = courses.get(cid);
            JsonObject r = new JsonObject();
            r.addProperty("id", "cr-" + cid);
            r.addProperty("userid", userId);
            r.addProperty("courseid", cid);
            r.addProperty("coursename", s(c, "cname"));
            r.addProperty("credit", c.get("creditnum").getAsNumber());
            r.addProperty("typeid", s(c, "baseCourseType"));
            r.addProperty("creditstatus", "01");
            r.addProperty("year", "");
            r.addProperty("reportyear", s(c, "reportyear"));
            r.addProperty("realname", s(user, "realname"));
            r.addProperty("cardno", s(user, "idcard"));
            r.addProperty("orgname", s(user, "organization"));
            r.addProperty("grade", String.valueOf(exams.get(userId + "/" + cid).score));
            r.addProperty("starttime", ownedBy(userId).get(cid));
            r.addProperty("endtime", exams.get(userId + "/" + cid).finishtime);
            list.add(r);
        }
        for (JsonObject r : list) {
            JsonObject d = declared.get(userId + "/" + s(r, "id"));
            if (d != null) for (String k : d.keySet()) r.add(k, d.get(k));
            String cid = s(r, "courseid");
            r.addProperty("coursemode", cid == null ? "default" : Gateway.courseImage(cid));
            r.addProperty("codeno", seed.getAsJsonObject("baseTypes").get(s(r, "typeid")).getAsString());
        }
        return list;
    }

    /** Declares a credit record for a year it applies to; returns null or the reason it can't. */
    String declare(String userId, String recordId, String year, String realname, String cardno, String orgname, String remark) {
        JsonObject record = null;
        for (JsonObject r : credits(userId)) if (r.get("id").getAsString().equals(recordId)) record = r;
        if (record == null) return "申报记录不存在";
        if ("02".equals(s(record, "creditstatus"))) return "该记录已申报成功，不能重复申报";
        if (year == null || !Arrays.asList(s(record, "reportyear").split(",")).contains(year)) return "申报年度不在适用年度内";
        JsonObject d = new JsonObject();
        d.addProperty("creditstatus", "02");
        d.addProperty("year", year);
        d.addProperty("realname", realname);
        d.addProperty("cardno", cardno);
        d.addProperty("orgname", orgname);
        d.addProperty("remark", remark);
        d.addProperty("declaretime", now());
        declared.put(userId + "/" + recordId, d);
        return null;
    }

    JsonArray baseData(String basetype) {
        JsonArray a = seed.getAsJsonObject("baseData").getAsJsonArray(basetype);
        return a == null ? new JsonArray() : a;
    }
}
