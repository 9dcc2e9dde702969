/*
 * Stand-in for the app's backend (network/Const.BASE_URL), which can't be had here: a small HTTP server on
 * 127.0.0.1 (the JDK's com.sun.net.httpserver + Gson) that answers the endpoints of network/ApiService from
 * in-memory state seeded from rxw-backend/backend.json. It reads the JSON body (HttpUtils.getJson) and the
 * multipart file/upload, answers BaseEntityRes {code, msg, recordCount, data} (0 = ok, else msg is shown;
 * 2 "非法请求" when the token header fails the rule of Net.getToken(); 4 from wxlogin when the WeChat account
 * has no phone yet) and serves uploaded files and seed pictures under files/. SMS codes are not sent: they are
 * printed and kept (code(phone)). WeChat and Alipay payments answer as a billing stand-in (an order to pay that
 * stays unpaid); the wallet really pays. ship(order) is the merchant's "发货", which no app screen does.
 * Start: Backend.start(port), or `java -cp <test classes>:<gson> com.telrenix.rxw.server.Backend [port]`; the app
 * is pointed at it by the system properties rxw.base_url and rxw.apk_url (update check, GET apps/latest/…).
 */
package com.telrenix.rxw.server;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.time.temporal.ChronoUnit.DAYS;
import static java.util.Comparator.comparingDouble;
import static java.util.stream.Collectors.counting;
import static java.util.stream.Collectors.groupingBy;
import static java.util.stream.Collectors.toList;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps every table as a list of Gson JsonObject rows in db, keyed by table name. serve() passes
 * GET requests to get() and routes other requests by path to the handlers that routes() registers.
 * Each handler runs under this object's monitor, reads its body through a Q, and either returns
 * the payload or throws Fail, which serve() turns into the envelope's code and msg. The public
 * helpers row, code, ship and notice take the same lock. House-order states are worked out by
 * stat() from flags and the clock on each read. An unpaid goods order moves to 14 only when gfix()
 * next reads it.
 */
public class Backend {
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Pay windows in seconds. A house order can be paid for 15 minutes after created and a goods
     * order for 30; rest() counts down from these.
     */
    private static final int HOUSE_PAY_SECS = 900, GOODS_PAY_SECS = 1800;
    /**
     * The only keys that seller/release/basic copies from its data object into a house. Other keys
     * such as status, mid, beds or pics are ignored there.
     */
    private static final Set<String> HOUSE_FIELDS = Set.of("title", "house_type", "rental_type", "facilities", "room",
            "office", "wei", "kitchen", "rental_area", "man_num", "internal", "traffic", "surround", "province", "city",
            "district", "near_area", "lng", "lat", "address");

    public final String base;
    private final HttpServer http;
    /**
     * A fresh temporary directory for uploads. get() looks here first and falls back to the
     * bundled seed pictures.
     */
    private final Path files;
    /**
     * The parsed seed with {base} filled in. Besides the seven tables, handlers read lists from it
     * on each request (slides, districts, reasons, courier, house_defaults, return_address and
     * others) and some return them directly.
     */
    private final JsonObject seed;
    /**
     * Rows stay in insertion order: seed rows first, in file order, then inserted ones. Q.all()
     * reverses this to give newest first.
     */
    private final Map<String, List<JsonObject>> db = new HashMap<>();
    /**
     * Path without its leading slash mapped to its handler.
     */
    private final Map<String, H> routes = new HashMap<>();
    /**
     * One entry per uid, so a new code replaces the earlier one and clears its ok flag.
     * customer/tel/check sets ok, and verified() requires it.
     */
    private final Map<Integer, JsonObject> codes = new HashMap<>();   // uid → last SMS code {tel, code, at, ok}
    private final Random rnd = new Random();
    /**
     * One counter for all tables: the first row inserted after start gets 1000 whatever its table.
     * Upload names, merchant mids, picture ids and withdrawal numbers draw on it too. Seed rows
     * keep the ids that backend.json gives them.
     */
    private int nextId = 1000;

    /**
     * A route handler returns the payload for data (null becomes "ok") or throws Fail.
     */
    interface H { Object on(Q q); }

    /**
     * Makes serve() answer with a non-zero code and the given data. It is caught inside the lock,
     * so any rows changed before the throw stay changed.
     */
    static class Fail extends RuntimeException {
        final int code; final Object data;
        Fail(int code, String msg, Object data) { super(msg); this.code = code; this.data = data; }
    }

    /**
     * The common failure: code 1, a message for the user, and no data.
     */
    static Fail fail(String msg) { return new Fail(1, msg, null); }

    /**
     * Port 0 lets the system pick a free port; base and port() then report the bound one.
     */
    public static Backend start(int port) throws IOException { return new Backend(port); }

    public static void main(String[] args) throws IOException {
        System.out.println("backend at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).base);
    }

    /**
     * base must be known before the seed is read, because {base} is replaced with it. The routes
     * must be registered before start(), so no request meets an empty map.
     */
    private Backend(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        files = Files.createTempDirectory("rxw-files");
        try (InputStream in = Backend.class.getResourceAsStream("/rxw-backend/backend.json")) {
            // The replacement is done on the raw text before parsing, so {base} is filled in
            // wherever it appears, inside any string.
            seed = JsonParser.parseString(new String(in.readAllBytes(), UTF_8).replace("{base}", base)).getAsJsonObject();
        }
        // Only these seven tables are loaded from the seed. Every other table (orders, gorders,
        // bills, messages, favs…) starts empty and is created the first time table() names it.
        for (String t : List.of("users", "houses", "hreviews", "goods", "greviews", "coupons", "apps"))
            for (JsonElement e : seed.getAsJsonArray(t)) table(t).add(e.getAsJsonObject());
        routes();
        // One context catches every path; serve() does its own routing.
        http.createContext("/", this::serve);
        http.start();
    }

    public void stop() { http.stop(0); }

    public int port() { return http.getAddress().getPort(); }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String code(String phone) {
        // Scans every uid's entry and returns the first whose tel matches, in HashMap order. More
        // than one can match when codes for the same phone went to different users.
        for (JsonObject c : codes.values()) if (phone.equals(S(c, "tel"))) return S(c, "code");
        return null;
    }

    /** A live row of a table (users, houses, orders, gorders, bills, …) by id, or null. */
    public synchronized JsonObject row(String table, int id) {
        // A linear scan that also finds rows flagged deleted, unlike Q.mine() and Q.all().
        for (JsonObject r : table(table)) if (I(r, "id") == id) return r;
        return null;
    }

    /** The merchant ships a paid goods order: 待发货 → 待收货, with a waybill. */
    public synchronized void ship(int orderId) {
        JsonObject o = row("gorders", orderId);
        // Only status 1 (paid and waiting) can ship. Status 5, set below, is what
        // shop/order1/confirm requires and what shop/post/query reports as in transit.
        if (o == null || I(o, "status") != 1) throw fail("订单不可发货");
        JsonObject c = seed.getAsJsonObject("courier");
        o.addProperty("status", 5);
        o.addProperty("com", S(c, "name"));
        // nextInt(900_000_000) gives 0 to 899999999, so the waybill is ZT followed by a ten-digit
        // number from 1000000000 to 1899999999.
        o.addProperty("nu", "ZT" + (1_000_000_000L + rnd.nextInt(900_000_000)));
        track(o, "商家已发货，" + S(c, "name") + "揽收");
        message(I(o, "uid"), "订单已发货", "您的订单 " + S(o, "order_no") + " 已发货。");
    }

    /** The operator sends a user a notice (a message in info/list, as the push that announces it); its id. */
    public synchronized int notice(int uid, String title, String content) {
        // message() inserts with nextId++, so nextId - 1 just after it is the new message's id.
        // This holds only because the lock is held across both steps.
        message(uid, title, content);
        return nextId - 1;
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        // Strips any run of leading slashes, so /login and //login both route to login. The query
        // string is not part of getPath().
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] raw = ex.getRequestBody().readAllBytes();
        // Any GET goes to get(). Every other method is routed by path, whatever it is.
        if (ex.getRequestMethod().equals("GET")) { get(ex, path); return; }
        H h = routes.get(path);
        // An unknown path gets a plain-text 404 rather than the JSON envelope.
        if (h == null) { send(ex, 404, "text/plain", "no such endpoint".getBytes(UTF_8)); return; }
        int code = 0; String msg = "ok"; Object data;
        // Requests are handled one at a time under the shared lock, so nextId and the tables never
        // change in the middle of a handler.
        synchronized (this) {
            try {
                // The token is checked before the body is parsed, so a bad token answers code 2
                // even when the body is malformed.
                if (!tokenOk(ex.getRequestHeaders().getFirst("token"))) throw new Fail(2, "非法请求", null);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                // A multipart body is reduced by upload() to {file: URL}. Anything else is parsed
                // as JSON, and JSON that is not an object, such as an array, gives an empty
                // object.
                data = h.on(new Q(type != null && type.startsWith("multipart/") ? upload(type, raw) : parse(raw)));
                // Replaces a null result so the data field is never JSON null on success.
                if (data == null) data = "ok";
            } catch (Fail f) {
                // A Fail keeps its own data; e.g. wxlogin's code 4 carries {uid}.
                code = f.code; msg = f.getMessage(); data = f.data;
            }
        }
        JsonElement d = GSON.toJsonTree(data);
        // recordCount is the array length for a list payload, page.total_count for a page()
        // payload, and 0 otherwise. For example, page 2 of 23 orders in tens gives 23.
        JsonObject env = obj("code", code, "msg", msg, "recordCount", d.isJsonArray() ? d.getAsJsonArray().size()
                : d.isJsonObject() && d.getAsJsonObject().has("page") ? I(d.getAsJsonObject().getAsJsonObject("page"), "total_count") : 0);
        env.add("data", d);
        // HTTP status is 200 once a route is found; success and failure differ only in code.
        send(ex, 200, "application/json; charset=utf-8", env.toString().getBytes(UTF_8));
    }

    private void get(HttpExchange ex, String path) throws IOException {
        // Matched with startsWith, so any path beginning apps/latest gets the same answer. That
        // answer is a copy of the release with the highest version, sent bare without the
        // envelope.
        if (path.startsWith("apps/latest")) {
            JsonObject latest;   // the newest published release
            synchronized (this) { latest = table("apps").stream().max(comparingDouble(a -> I(a, "version"))).get().deepCopy(); }
            send(ex, 200, "application/json; charset=utf-8", latest.toString().getBytes(UTF_8));
            return;
        }
        // Only paths under files/ name a file. Any other path gives an empty name, which fails the
        // pattern below and ends in 404.
        String name = path.startsWith("files/") ? path.substring(6) : "";
        byte[] b = null;
        // Word characters and dashes with at most one dot extension, so the name can hold neither
        // a slash nor "..". The lookup stays inside files or the bundled pics folder.
        if (name.matches("[\\w-]+(\\.\\w+)?")) {
            Path p = files.resolve(name);
            if (Files.exists(p)) b = Files.readAllBytes(p);
            else try (InputStream in = Backend.class.getResourceAsStream("/rxw-backend/pics/" + name)) {
                if (in != null) b = in.readAllBytes();
            }
        }
        if (b == null) send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
        else send(ex, 200, URLConnection.guessContentTypeFromName(name), b);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        // Declares the exact body length, then closes the response stream, which ends the
        // exchange.
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private static JsonObject parse(byte[] raw) {
        try {
            JsonElement e = JsonParser.parseString(new String(raw, UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            // Malformed JSON becomes code 1 请求格式错误 through the normal envelope, since this runs
            // inside serve()'s try.
            throw fail("请求格式错误");
        }
    }

    /** Keeps the part that has a filename (Retrofit's key "file\"; filename=\"x.jpg") and answers {file: its URL}. */
    private JsonObject upload(String type, byte[] raw) throws IOException {
        // Inside the body a part ends at CRLF, two dashes and the Content-Type boundary (quotes
        // removed). The part's data is cut off just before that.
        String boundary = "\r\n--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 maps each byte to exactly one char, so string indexes equal byte offsets and
        // the file can be copied from raw unchanged.
        String s = new String(raw, StandardCharsets.ISO_8859_1);
        // Only the first part that has a filename is kept; other parts are ignored.
        int h = s.indexOf("filename=\"");
        if (h < 0) throw fail("请选择文件");
        String fname = s.substring(h + 10, s.indexOf('"', h + 10));
        // The data starts after the blank line that ends this part's headers. If no closing
        // boundary follows, the rest of the body is taken.
        int start = s.indexOf("\r\n\r\n", h) + 4, end = s.indexOf(boundary, start);
        String ext = fname.matches(".*\\.\\w+") ? fname.substring(fname.lastIndexOf('.')) : "";
        // E.g. with nextId 1005, photo.jpg is stored as up1005.jpg. A name without an extension is
        // stored as up1005.
        String name = "up" + nextId++ + ext;
        Files.write(files.resolve(name), Arrays.copyOfRange(raw, start, end < 0 ? raw.length : end));
        return obj("file", base + "files/" + name);
    }

    /** Net.getToken(): Base64(1 char + MD5("YOUR_TOKEN_PREFIX" + 8th digit of the epoch seconds) + 5 chars); ±1 s. */
    static boolean tokenOk(String t) {
        try {
            // A null token decodes from the empty string and fails the length test. Invalid Base64
            // throws IllegalArgumentException, which is caught below.
            String p = new String(Base64.getDecoder().decode(t == null ? "" : t), UTF_8);
            long now = System.currentTimeMillis() / 1000;
            // The decoded text must be 38 chars: one char, the 32-char MD5 hex, then five. Char 7
            // of the ten-digit epoch seconds is the hundreds digit, so the expected hash changes
            // every 100 s. Trying now-1 to now+1 only matters when client and server sit on either
            // side of such a change.
            for (long s = now - 1; p.length() == 38 && s <= now + 1; s++)
                if (p.substring(1, 33).equals(md5("YOUR_TOKEN_PREFIX" + Long.toString(s).charAt(7)))) return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
        return false;
    }

    // ---------------------------------------------------------------- request, rows, values

    class Q {
        final JsonObject b;
        Q(JsonObject b) { this.b = b; }
        boolean has(String k) {
            JsonElement e = b.get(k);
            return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
        }
        /**
         * An object or array value comes back as its JSON text; e.g. [1,2] gives "[1,2]".
         */
        String s(String k) { return !has(k) ? null : b.get(k).isJsonPrimitive() ? b.get(k).getAsString() : b.get(k).toString(); }
        String need(String k, String msg) { if (!has(k)) throw fail(msg); return s(k); }
        double d(String k) {
            // Numbers may arrive as JSON numbers or strings such as "12.5"; both parse, and
            // anything else gives 0.
            try { return has(k) ? Double.parseDouble(s(k)) : 0; } catch (NumberFormatException e) { return 0; }
        }
        /**
         * Truncates toward zero: "3.9" gives 3 and "-1.5" gives -1.
         */
        int i(String k) { return (int) d(k); }
        JsonObject o(String k) { return has(k) && b.get(k).isJsonObject() ? b.getAsJsonObject(k) : new JsonObject(); }
        JsonArray a(String k) { return has(k) && b.get(k).isJsonArray() ? b.getAsJsonArray(k) : new JsonArray(); }
        /**
         * The caller is known only by the uid in the body. A missing uid reads as 0 and is looked
         * up like any other id.
         */
        JsonObject user() { return user(i("uid")); }
        JsonObject user(int id) {
            JsonObject u = row("users", id);
            if (u == null) throw fail("请先登录");
            return u;
        }
        /** The caller's own row of a table, by the id in field k. */
        JsonObject mine(String t, String k, String what) {
            JsonObject r = row(t, i(k));
            // A missing row, another user's row and a deleted row all give the same what+不存在, so
            // callers can't tell them apart.
            if (r == null || I(r, "uid") != I(user(), "id") || B(r, "deleted")) throw fail(what + "不存在");
            return r;
        }
        /** The caller's rows of a table, newest first. */
        List<JsonObject> all(String t) {
            int uid = I(user(), "id");
            List<JsonObject> l = where(t, r -> I(r, "uid") == uid && !B(r, "deleted"));
            // Rows are appended as inserted, so reversing puts the newest first.
            Collections.reverse(l);
            return l;
        }
    }

    /**
     * Creates an empty table on first use, so an unknown table name reads as empty instead of
     * failing.
     */
    private List<JsonObject> table(String t) { return db.computeIfAbsent(t, k -> new ArrayList<>()); }

    /**
     * Returns a new list; removing from it leaves the table alone, but its rows are the stored
     * objects.
     */
    private List<JsonObject> where(String t, Predicate<JsonObject> p) { return table(t).stream().filter(p).collect(toList()); }

    private JsonObject first(String t, Predicate<JsonObject> p) { return table(t).stream().filter(p).findFirst().orElse(null); }

    /**
     * Overwrites any id the row already has, then stores the object itself, so later edits to r
     * change the table.
     */
    private JsonObject insert(String t, JsonObject r) {
        r.addProperty("id", nextId++);
        table(t).add(r);
        return r;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        // Takes alternating key and value pairs. Each value goes through Gson, so a null value
        // becomes JsonNull and a List becomes a JsonArray.
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String S(JsonObject o, String k) {
        JsonElement e = o.get(k);
        // Only primitives give text; missing, JSON null, objects and arrays give null. A number
        // comes back as its text, e.g. 5 gives "5".
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static double D(JsonObject o, String k) {
        // Missing or empty gives 0. A non-numeric string, or a boolean, makes getAsDouble throw
        // NumberFormatException, which is caught and gives 0.
        try { return S(o, k) == null || S(o, k).isEmpty() ? 0 : o.get(k).getAsDouble(); } catch (NumberFormatException e) { return 0; }
    }

    /**
     * Truncated through D(), so 4.8 reads as 4.
     */
    static int I(JsonObject o, String k) { return (int) D(o, k); }

    /**
     * True only for boolean true or the string "true". Flags stored as 1, such as is_read, read
     * false here, so they are tested with I().
     */
    static boolean B(JsonObject o, String k) { return "true".equals(S(o, k)); }

    /**
     * Missing, null, empty or "0" counts as unfilled, so a room or area of 0 blocks publishing.
     */
    static boolean blank(JsonObject o, String k) { return S(o, k) == null || S(o, k).isEmpty() || "0".equals(S(o, k)); }

    /**
     * Rounds to cents, halves up; e.g. 19.999 gives 20.0.
     */
    static double r2(double v) { return Math.round(v * 100) / 100.0; }

    /**
     * An empty list averages to 0 rather than NaN.
     */
    static double avg(List<JsonObject> l, String k) { return l.stream().mapToDouble(r -> D(r, k)).average().orElse(0); }

    static String now() { return LocalDateTime.now().format(DT); }

    static long secs() { return Instant.now().getEpochSecond(); }

    static String stamp() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")); }

    /** A day from the app's date strings ("2024-05-01", "2024/5/1", "20240501", "2024年5月1日"). */
    static LocalDate day(String s) {
        // Takes the first match anywhere in s.
        Matcher m = Pattern.compile("(\\d{4})\\D?(\\d{1,2})\\D?(\\d{1,2})").matcher(s == null ? "" : s);
        try {
            return m.find() ? LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))) : null;
        } catch (DateTimeException e) {
            // An impossible day, such as the 30th of February, throws in LocalDate.of and gives
            // null. So does a null string or one with no match.
            return null;
        }
    }

    /** "yyyy-MM" of a month key such as "2024-05" or "2024年5月", or null. */
    static String month(String s) {
        Matcher m = Pattern.compile("(\\d{4})\\D?(\\d{1,2})").matcher(s == null ? "" : s);
        // The month is zero-padded. A full day string also gives its year-month, since the first
        // match ends after the month.
        return m.find() ? String.format("%s-%02d", m.group(1), Integer.parseInt(m.group(2))) : null;
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            // Lowercase hex, 32 chars. Every Java platform must provide MD5, so the catch below is
            // not expected to run.
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        // Haversine distance on a sphere whose diameter is 12742 km (radius 6371), rounded to 0.1
        // km. One degree of latitude apart gives 111.2.
        double p = Math.PI / 180, a = Math.pow(Math.sin((lat2 - lat1) * p / 2), 2)
                + Math.cos(lat1 * p) * Math.cos(lat2 * p) * Math.pow(Math.sin((lng2 - lng1) * p / 2), 2);
        return Math.round(12742 * Math.asin(Math.sqrt(a)) * 10) / 10.0;
    }

    /** A page of l under key, with PageBean; curpage from 1, pagesize ≤ 0 = all. */
    static JsonObject page(Q q, List<JsonObject> l, String key) {
        // E.g. 23 rows, pagesize 10 and curpage 3 give rows 20 to 22, total_page 3 and last true.
        // A curpage past the end gives an empty list. Without pagesize the whole list is one page;
        // the size is at least 1 so an empty list still divides.
        int size = q.i("pagesize") > 0 ? q.i("pagesize") : Math.max(l.size(), 1), cur = Math.max(q.i("curpage"), 1);
        int pages = (l.size() + size - 1) / size;
        return obj(key, l.subList(Math.min((cur - 1) * size, l.size()), Math.min(cur * size, l.size())),
                "page", obj("total_page", pages, "total_count", l.size(), "cur_page", cur, "page_size", size,
                        "first_page", cur == 1, "last_lage", cur >= pages));
    }

    // ---------------------------------------------------------------- users, codes, money

    private JsonObject newUser(String phone) {
        // A phone user's nick ends with the last four of the eleven digits. A WeChat user starts
        // with no phone and the generic nick, which wxlogin then overwrites.
        JsonObject u = insert("users", obj("phone", phone, "nick", phone == null ? "微信用户" : "用户" + phone.substring(7),
                "avatar", base + "files/avatar.png", "sex", "", "wallet", 0, "score", 0, "mid", 0, "is_seller", 0,
                "house_id", 0, "isauthic", 0, "is_deleted", "0", "create_at", now()));
        // The row carries its id also under uid.
        u.addProperty("uid", I(u, "id"));
        message(I(u, "id"), "欢迎加入安居小屋", "注册成功，祝您旅途愉快！");
        return u;
    }

    private static JsonObject userView(JsonObject u) {
        // Answers are built from a copy without the pay password hash, so nothing done to it
        // reaches the stored user.
        JsonObject v = u.deepCopy();
        v.remove("pay_pwd");
        return v;
    }

    /**
     * Users without a phone never match, since tel.equals(null) is false.
     */
    private JsonObject byPhone(String tel) { return first("users", u -> tel.equals(S(u, "phone"))); }

    private void sendCode(int uid, String tel) {
        if (tel == null || !tel.matches("1\\d{10}")) throw fail("手机号格式无效");
        // Six digits with leading zeros; e.g. 42 gives "000042". Putting it under uid replaces any
        // earlier code and resets ok, so a new code undoes an earlier check.
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        codes.put(uid, obj("tel", tel, "code", code, "at", secs(), "ok", false));
        System.out.println("[rxw backend] 短信验证码 " + tel + ": " + code);
    }

    /** The uid's last code, if it matches (and was sent to tel, when given) and is under 5 minutes old. */
    private JsonObject checkCode(int uid, String code, String tel) {
        JsonObject c = codes.get(uid);
        // A null tel skips the phone comparison, which customer/tel/check relies on.
        if (c == null || code == null || !code.equals(S(c, "code")) || tel != null && !tel.equals(S(c, "tel")))
            throw fail("验证码错误");
        // Valid for 300 s after sending. The check does not consume the code; the callers remove
        // it themselves.
        if (secs() - D(c, "at") > 300) throw fail("验证码已过期");
        return c;
    }

    private JsonObject verified(JsonObject u, String tel) {
        JsonObject c = codes.get(I(u, "id"));
        // Needs a code that customer/tel/check marked ok. The 300 s limit is not applied again
        // here, only the tel match when one is given.
        if (c == null || !B(c, "ok") || tel != null && !tel.equals(S(c, "tel"))) throw fail("请先验证手机号");
        return c;
    }

    private static void checkPay(JsonObject u, String pwd) {
        // A user with no pay password gets 请先设置支付密码 before any password is compared. The stored
        // value is the MD5 hex of the six digits.
        if (S(u, "pay_pwd") == null) throw fail("请先设置支付密码");
        if (pwd == null || !md5(pwd).equals(S(u, "pay_pwd"))) throw fail("支付密码错误");
    }

    private void bill(JsonObject u, double amount, String title, String sub, String no) {
        // A positive amount adds to the wallet and a negative one takes from it; balance and bill
        // are both rounded to cents. No balance check is made here; spend() makes it.
        u.addProperty("wallet", r2(D(u, "wallet") + amount));
        insert("bills", obj("uid", I(u, "id"), "bill_amount", r2(amount), "title", title, "sub_title", sub,
                "order_no", no, "create_time", now()));
    }

    private void spend(JsonObject u, double amount, String title, String sub, String no) {
        // The 0.001 margin lets a balance equal to the amount pass despite float error, e.g.
        // wallet 10.0 against 10.0000000001.
        if (D(u, "wallet") < amount - 0.001) throw fail("余额不足");
        bill(u, -amount, title, sub, no);
    }

    private void points(JsonObject u, int n, String title, String no) {
        // A zero amount leaves no points record.
        if (n == 0) return;
        u.addProperty("score", I(u, "score") + n);
        insert("points", obj("uid", I(u, "id"), "title", title, "scores_amount", n, "create_time", now(), "order_no", no));
    }

    private void message(int uid, String title, String content) {
        // is_read 0 marks a new message unread for info/unreadnum.
        insert("messages", obj("uid", uid, "title", title, "content", content, "is_read", 0, "create_at", now()));
    }

    /** Billing stand-in: a WeChat order to pay (WeChatPayBean) that nothing here ever pays. */
    private JsonObject wxpay(String no, double amount) {
        // The nonce and timestamp make each answer differ. paySign is the MD5 of order number,
        // amount, nonce and timestamp.
        String nonce = Long.toHexString(rnd.nextLong()), ts = Long.toString(secs());
        return obj("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "prepay_" + no, "packages", "Sign=WXPay",
                "noncestr", nonce, "timestamp", ts, "paySign", md5(no + amount + nonce + ts));
    }

    /** Billing stand-in: an Alipay order string for a house or goods order, or a recharge (money), left unpaid. */
    private String alipay(Q q) {
        JsonObject u = q.user();
        String no, subject;
        double amount;
        if (q.has("order_id")) {
            // An order_id is first tried as the caller's house order. Since ids are unique across
            // tables, any other id must be the caller's goods order, or Q.mine() fails with 订单不存在.
            JsonObject o = row("orders", q.i("order_id"));
            if (o != null && I(o, "uid") == I(u, "id")) {
                due(o);
                no = S(o, "order_no"); amount = D(o, "total_price"); subject = S(o, "title");
            } else {
                o = due(gfix(q.mine("gorders", "order_id", "订单")));
                no = S(o, "order_no"); amount = D(o, "pay_fee"); subject = "安居小屋商城订单";
            }
        } else {
            amount = r2(q.d("money"));
            if (amount <= 0) throw fail("请输入充值金额");
            // The recharge row stays paid false; its order number is R, a timestamp and its id.
            JsonObject r = insert("recharges", obj("uid", I(u, "id"), "money", amount, "type", 2, "paid", false, "create_at", now()));
            no = "R" + stamp() + I(r, "id"); subject = "钱包充值";
        }
        // The amount is written with two decimals, e.g. 50 gives "50.00". The whole biz JSON is
        // URL-encoded into one parameter.
        String biz = obj("out_trade_no", no, "total_amount", String.format("%.2f", amount), "subject", subject).toString();
        return "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + URLEncoder.encode(biz, UTF_8) + "&sign=" + md5(no + biz);
    }

    // ---------------------------------------------------------------- houses and house orders

    private List<JsonObject> listed() { return where("houses", h -> I(h, "status") == 1); }

    private JsonObject house(Q q) {
        JsonObject h = row("houses", q.i("house_id"));
        // Status is not checked, so drafts are found too. Handlers that need a listed house test
        // status themselves.
        if (h == null) throw fail("房源不存在");
        return h;
    }

    /** The landlord's own house (mid from seller/exchange). */
    private JsonObject myHouse(Q q) {
        JsonObject h = house(q);
        // A request with no mid, or mid 0, is refused even for a house whose mid is 0.
        if (q.i("mid") == 0 || I(h, "mid") != q.i("mid")) throw fail("无权编辑该房源");
        return h;
    }

    /** A house as HouseBean / DetailsBean / CollectBean read it, for the caller (uid, lat, lng). */
    private JsonObject houseView(JsonObject h, Q q) {
        int id = I(h, "id"), uid = q.i("uid");
        List<JsonObject> rv = where("hreviews", r -> I(r, "house_id") == id);
        int fav = first("favs", f -> I(f, "uid") == uid && I(f, "house_id") == id) != null ? 1 : 0;
        JsonObject v = h.deepCopy();
        // Pictures and beds are dropped from list views; home/detail/img serves the pictures.
        v.remove("pics");
        v.remove("beds");
        v.addProperty("house_id", id);
        // The favourite flag goes out under both spellings. A caller with no uid reads 0 here
        // unless a fav row has uid 0.
        v.addProperty("is_collect", fav);
        v.addProperty("is_collec", fav);
        v.addProperty("tag", S(h, "tags"));
        v.addProperty("eval_sum", rv.size());
        // Mean review total to one decimal, 0 with no reviews.
        v.addProperty("star", Math.round(avg(rv, "total") * 10) / 10.0);
        // Added only when the caller sends a position. Without it every distance reads 0 in
        // search's default sort, which then keeps listing order, since List.sort is stable.
        if (q.has("lat") && q.has("lng")) v.addProperty("distance", km(q.d("lat"), q.d("lng"), D(h, "lat"), D(h, "lng")));
        return v;
    }

    /** Unpaid within the pay window (0), paid and not yet over (1, 2): the dates are taken. */
    private boolean active(JsonObject o) { return stat(o) <= 2; }

    private boolean free(JsonObject h, LocalDate in, LocalDate out) {
        // Null dates mean no date filter. Two stays clash when each starts before the other ends,
        // so an order for days 1 to 3 leaves a request for days 3 to 5 free.
        return in == null || out == null || where("orders", o -> I(o, "house_id") == I(h, "id") && active(o)).stream()
                .noneMatch(o -> in.isBefore(day(S(o, "out_at"))) && day(S(o, "into_at")).isBefore(out));
    }

    /**
     * Seconds left of the window, never below 0; e.g. created 100 s ago with a 900 s window leaves
     * 800.
     */
    private long rest(JsonObject o, int window) { return Math.max(0, (long) D(o, "created") + window - secs()); }

    /** 0 待支付 1 待使用 2 使用中 3 待评价 4 已完成 5 退款中 6 已取消 7 已失效 (days turn at 12:00). */
    private int stat(JsonObject o) {
        // Checked in priority order. A cancelled order is 5 or 6 whatever else is set, and an
        // unpaid one becomes 7 when the window runs out. A reviewed one is 4 before the dates are
        // looked at.
        if (B(o, "cancelled")) return B(o, "refund") ? 5 : 6;
        if (!B(o, "paid")) return rest(o, HOUSE_PAY_SECS) > 0 ? 0 : 7;
        if (B(o, "reviewed")) return 4;
        LocalDateTime t = LocalDateTime.now();
        // Before noon of check-in day it is 1, before noon of check-out day 2, and after that 3
        // until reviewed. Nothing is stored; each read recomputes it.
        return t.isBefore(day(S(o, "into_at")).atTime(12, 0)) ? 1 : t.isBefore(day(S(o, "out_at")).atTime(12, 0)) ? 2 : 3;
    }

    private JsonObject due(JsonObject o) {
        int st = stat(o);
        // Only state 0 passes. An expired order gets 订单已失效 and any other state 订单状态已改变.
        if (st != 0) throw fail(st == 7 ? "订单已失效" : "订单状态已改变");
        return o;
    }

    private JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("stat", stat(o));
        // rest_time counts down only while the order is payable; otherwise it is 0.
        v.addProperty("rest_time", stat(o) == 0 ? rest(o, HOUSE_PAY_SECS) : 0);
        return v;
    }

    /** Houses, filtered and sorted as SearchActivity's filter map asks. */
    private List<JsonObject> search(Q q) {
        JsonObject f = q.o("filter");
        String title = S(f, "title"), area = S(f, "near_area"), type = S(f, "rental_type");
        int room = I(f, "room"), beds = I(f, "bed_num"), men = I(f, "man_num");
        // lp and hp read 0 when absent, which means no lower bound and, because hp <= 0 is
        // skipped, no upper bound.
        double lp = q.d("lp"), hp = q.d("hp");
        LocalDate in = day(q.s("into")), out = day(q.s("out"));
        // A comma-separated set that a house's facilities must all contain.
        Set<String> fac = q.has("faciliti") ? new HashSet<>(Arrays.asList(q.s("faciliti").split(","))) : Set.of();
        List<JsonObject> l = listed().stream()
                .filter(h -> !q.has("city") || q.s("city").equals(S(h, "city")))
                .filter(h -> title == null || (S(h, "title") + S(h, "district") + S(h, "near_area") + S(h, "address")).contains(title))
                .filter(h -> (area == null || area.isEmpty() || area.equals(S(h, "near_area"))) && (type == null || type.equals(S(h, "rental_type"))))
                .filter(h -> room == 0 || (room < 4 ? I(h, "room") == room : I(h, "room") >= room))
                .filter(h -> I(h, "bed_num") >= beds && I(h, "man_num") >= men)
                .filter(h -> D(h, "price") >= lp && (hp <= 0 || D(h, "price") <= hp))
                .filter(h -> new HashSet<>(Arrays.asList(String.valueOf(S(h, "facilities")).split(","))).containsAll(fac))
                .filter(h -> free(h, in, out))
                .map(h -> houseView(h, q)).collect(toList());
        // The default dst sorts nearest first, god by star from high to low, and low and hig by
        // price up and down. Ties keep listing order.
        String sort = q.has("sort") ? q.s("sort") : "dst";
        l.sort(sort.equals("god") ? comparingDouble(v -> -D(v, "star")) : sort.equals("low") ? comparingDouble(v -> D(v, "price"))
                : sort.equals("hig") ? comparingDouble(v -> -D(v, "price")) : comparingDouble(v -> D(v, "distance")));
        return l;
    }

    /** Map markers: houses grouped by district or near_area, at their mean position. */
    private static JsonArray groups(List<JsonObject> l, String k) {
        JsonArray a = new JsonArray();
        // Groups follow first appearance in l, i.e. the search order. A missing name groups under
        // "null".
        l.stream().collect(groupingBy(v -> String.valueOf(S(v, k)), LinkedHashMap::new, toList()))
                .forEach((n, vs) -> a.add(obj("name", n, "num", vs.size(), "lat", avg(vs, "lat"), "lng", avg(vs, "lng"))));
        return a;
    }

    /** Favourite / viewed / stayed houses, free on into_at…out_at when given. */
    private List<JsonObject> houses(Q q, List<Integer> ids) {
        LocalDate in = day(q.s("into_at")), out = day(q.s("out_at"));
        // Repeated ids keep their first place. Ids of missing or unlisted houses are dropped.
        return ids.stream().distinct().map(id -> row("houses", id))
                .filter(h -> h != null && I(h, "status") == 1 && free(h, in, out)).map(h -> houseView(h, q)).collect(toList());
    }

    // ---------------------------------------------------------------- goods and goods orders

    private JsonObject goods(int id) {
        JsonObject g = row("goods", id);
        if (g == null) throw fail("商品不存在");
        return g;
    }

    private static JsonObject size(JsonObject g, int sizeId) {
        // Any id that is not one of this goods' sizes, 0 included, gives 请选择商品规格.
        for (JsonElement e : g.getAsJsonArray("sizes")) if (I(e.getAsJsonObject(), "id") == sizeId) return e.getAsJsonObject();
        throw fail("请选择商品规格");
    }

    private static JsonObject shopView(JsonObject g) {
        double price = 0;
        for (JsonElement e : g.getAsJsonArray("sizes")) {
            double p = D(e.getAsJsonObject(), "price");
            // Starts from the first size and keeps the lowest; e.g. sizes at 59, 39 and 49 give
            // 39.
            price = price == 0 ? p : Math.min(price, p);
        }
        return obj("goods_id", I(g, "id"), "name", S(g, "name"), "price", price, "img", S(g, "img"), "scores", I(g, "scores"),
                "is_trust", I(g, "is_trust"), "is_self", I(g, "is_self"));
    }

    /** A spec as GuiGeBean (BuyPop, cart, checkout). */
    private static JsonObject spec(JsonObject g, JsonObject s) {
        // id and goods_size_id both hold the size's id.
        return obj("id", I(s, "id"), "goods_size_id", I(s, "id"), "goods_id", I(g, "id"), "name", S(g, "name"),
                "size", S(s, "size"), "price", D(s, "price"), "stock", I(s, "stock"), "cover", S(g, "img"),
                "score", I(g, "scores"), "sendscores", I(s, "sendscores"), "sales", I(g, "sales"));
    }

    private List<JsonObject> goodsReviews(int goodsId) {
        List<JsonObject> l = where("greviews", r -> I(r, "goods_id") == goodsId);
        // Reviews are stored oldest first, so reversing puts the newest first.
        Collections.reverse(l);
        return l;
    }

    /** A claimed coupon as KaQuanBean: status 1 usable, 2 used, 3 expired. */
    private static JsonObject ticket(JsonObject k) {
        JsonObject v = k.deepCopy();
        // Used wins over expired.
        v.addProperty("status", B(k, "used") ? 2 : expired(S(k, "overdue_at")) ? 3 : 1);
        return v;
    }

    /**
     * end must follow yyyy-MM-dd HH:mm:ss; it is compared with local time now.
     */
    private static boolean expired(String end) { return LocalDateTime.parse(end, DT).isBefore(LocalDateTime.now()); }

    private JsonObject coupon(Q q, JsonObject goods) {
        // No userget_id means no coupon.
        if (!q.has("userget_id")) return null;
        JsonObject k = q.mine("usercoupons", "userget_id", "优惠券");
        // A coupon with goods_id 0 fits any goods; otherwise only the goods it names.
        if (I(ticket(k), "status") != 1 || I(k, "goods_id") != 0 && I(k, "goods_id") != I(goods, "id")) throw fail("优惠券不可用");
        return k;
    }

    /** One order for one spec: stock taken, coupon used, 30 minutes to pay. */
    private JsonObject goodsOrder(Q q, JsonObject u, JsonObject a, JsonObject g, JsonObject s, int n, JsonObject k) {
        if (n < 1) throw fail("请选择购买数量");
        if (n > I(s, "stock")) throw fail(S(g, "name") + "库存不足");
        // Postage is waived when is_post is 1. E.g. price 30 × 2 = 60, a coupon of 10 with
        // threshold 50 and post 8 give pay 58.
        double total = r2(D(s, "price") * n), post = I(g, "is_post") == 1 ? 0 : D(g, "post_fee"), off = k == null ? 0 : D(k, "money");
        // The threshold is checked against the goods total before postage.
        if (k != null && total < D(k, "consum_money")) throw fail("未达到优惠券使用门槛");
        // Stock is taken when the order is made, not when it is paid. Cancel and gfix() give it
        // back through giveBack().
        s.addProperty("stock", I(s, "stock") - n);
        if (k != null) k.addProperty("used", true);
        double pay = r2(Math.max(0, total - off) + post);
        JsonObject line = obj("id", I(s, "id"), "buy_num", n, "name", S(g, "name"), "size", S(s, "size"), "cover", S(g, "img"),
                "price", D(s, "price"), "total_fee", total, "discount_fee", (int) Math.round(off), "post_fee", post,
                "pay_fee", pay, "scores", I(s, "sendscores") * n);
        JsonObject o = insert("gorders", obj("uid", I(u, "id"), "goods_id", I(g, "id"), "goods_size_id", I(s, "id"), "buy_num", n,
                "total_fee", total, "discount_fee", off, "post_fee", post, "pay_fee", pay, "scores", I(s, "sendscores") * n,
                "status", 0, "pay_status", 0, "pay_type", 0, "address_id", I(a, "id"), "address", a,
                "explains", q.has("explains") ? q.s("explains") : "", "userget_id", k == null ? 0 : I(k, "id"),
                "ords", List.of(line), "create_at", now(), "created", secs(), "track", new JsonArray()));
        // The row carries its id also as order_id; order_no is G, a timestamp and the id.
        o.addProperty("order_id", I(o, "id"));
        o.addProperty("order_no", "G" + stamp() + I(o, "id"));
        track(o, "订单已提交，等待付款");
        return o;
    }

    /** Unpaid past the window: 已失效, stock and coupon back. */
    private JsonObject gfix(JsonObject o) {
        // Once at 14 the status is no longer 0, so later reads skip this and stock comes back only
        // once.
        if (I(o, "status") == 0 && rest(o, GOODS_PAY_SECS) == 0) {
            o.addProperty("status", 14);
            giveBack(o);
        }
        return o;
    }

    private void giveBack(JsonObject o) {
        // userget_id 0 normally finds no coupon row. A missing goods or coupon is skipped.
        JsonObject g = row("goods", I(o, "goods_id")), k = row("usercoupons", I(o, "userget_id"));
        if (g != null) size(g, I(o, "goods_size_id")).addProperty("stock", I(size(g, I(o, "goods_size_id")), "stock") + I(o, "buy_num"));
        if (k != null) k.addProperty("used", false);
    }

    private JsonObject gdue(JsonObject o) {
        // Only status 0 within its window passes. gfix() runs first, so an order just found
        // expired answers 订单已失效.
        if (I(gfix(o), "status") != 0) throw fail(I(o, "status") == 14 ? "订单已失效" : "订单状态已改变");
        return o;
    }

    private JsonObject gview(JsonObject o) {
        JsonObject v = gfix(o).deepCopy();
        v.addProperty("rest_time", I(o, "status") == 0 ? rest(o, GOODS_PAY_SECS) : 0);
        return v;
    }

    /**
     * Each order is fixed on the way, so lists and counts already show expired ones as 14.
     */
    private List<JsonObject> gorders(Q q) { return q.all("gorders").stream().map(this::gfix).collect(toList()); }

    /** The caller's goods order by order_id (or ordid), in one of the given states. */
    private JsonObject gorder(Q q, String msg, Integer... states) {
        JsonObject o = gfix(q.mine("gorders", q.has("ordid") ? "ordid" : "order_id", "订单"));
        // With no states given, any status passes; e.g. gorder(q, "") only checks ownership.
        if (states.length > 0 && !Arrays.asList(states).contains(I(o, "status"))) throw fail(msg);
        return o;
    }

    private void track(JsonObject o, String text) {
        String t = now();
        // Entries are appended oldest first; shop/post/query reverses them.
        o.getAsJsonArray("track").add(obj("time", t, "ftime", t, "context", text));
    }

    /** Wallet payment of goods orders (one bill for the batch), points and a message. */
    private Object gpay(Q q, List<JsonObject> os) {
        JsonObject u = q.user();
        if (os.isEmpty()) throw fail("订单不存在");
        // Every order is checked before the password and balance, so a batch with one expired
        // order charges nothing.
        os.forEach(this::gdue);
        checkPay(u, q.s("pay_code"));
        // One bill for the sum, under the first order's number; e.g. orders of 58 and 20.5 give
        // one wallet entry of -78.5.
        spend(u, r2(os.stream().mapToDouble(o -> D(o, "pay_fee")).sum()), "商城购物", "商城订单支付", S(os.get(0), "order_no"));
        for (JsonObject o : os) {
            o.addProperty("status", 1); o.addProperty("pay_status", 1); o.addProperty("pay_type", 3); o.addProperty("pay_at", now());
            JsonObject g = row("goods", I(o, "goods_id"));
            // Sales count at payment, not at order time.
            g.addProperty("sales", I(g, "sales") + I(o, "buy_num"));
            points(u, I(o, "scores"), "购物赠送积分", S(o, "order_no"));
            track(o, "订单已支付，等待商家发货");
        }
        message(I(u, "id"), "支付成功", "您的商城订单已支付，我们会尽快为您发货。");
        return "支付成功";
    }

    /** Refund (payback) or return (goodsback) request with a reason of that kind. */
    private Object afterSale(Q q, int types, int next, Integer... from) {
        JsonObject o = gorder(q, "该订单不能申请" + (types == 1 ? "退款" : "退货"), from);
        boolean known = false;
        for (JsonElement e : seed.getAsJsonArray("reasons"))
            known |= I(e.getAsJsonObject(), "reason_id") == q.i("reason_id") && I(e.getAsJsonObject(), "types") == types;
        if (!known) throw fail("请选择原因");
        o.addProperty("status", next);
        // The apply record keeps imgs exactly as sent; apply_time is read back by refund/address.
        o.add("apply", obj("types", types, "reason_id", q.i("reason_id"), "explain", q.s("explain"), "imgs", q.b.get("imgs"), "apply_time", now()));
        return "申请已提交，请等待审核";
    }

    // ---------------------------------------------------------------- the endpoints

    private void r(String path, H h) { routes.put(path, h); }

    private void routes() {
        // 账号
        r("verificatcode", q -> {
            String phone = q.s("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw fail("手机号格式无效");
            // Doubles as sign-up: an unknown phone gets a new user, with its welcome message,
            // before the code is sent. The uid answered is what login then sends.
            JsonObject u = byPhone(phone) != null ? byPhone(phone) : newUser(phone);
            sendCode(I(u, "id"), phone);
            return obj("uid", I(u, "id"));
        });
        // Sends a code to any well-formed tel for the logged-in user, for tel/change and WeChat
        // binding.
        r("codeuser", q -> { sendCode(I(q.user(), "id"), q.s("tel")); return "验证码已发送"; });
        r("login", q -> {
            JsonObject u = q.user();
            // The code must have gone to the user's own phone. It is removed on success, so it
            // logs in only once.
            checkCode(I(u, "id"), q.s("code"), S(u, "phone"));
            codes.remove(I(u, "id"));
            return userView(u);
        });
        // A null tel accepts the code whatever phone it went to. Marking it ok lets verified()
        // accept it for the pay password or WeChat phone binding.
        r("customer/tel/check", q -> { checkCode(I(q.user(), "id"), q.s("code"), null).addProperty("ok", true); return "验证成功"; });
        r("customer/tel/change", q -> {
            JsonObject u = q.user();
            String tel = q.s("newtel");
            checkCode(I(u, "id"), q.s("code"), tel);
            // A number already held by another user is refused.
            if (byPhone(tel) != null && byPhone(tel) != u) throw fail("该手机号已被其他账号使用");
            u.addProperty("phone", tel);
            codes.remove(I(u, "id"));
            return "修改成功";
        });
        r("wxlogin", q -> {
            String openid = q.need("openid", "微信授权失败");
            JsonObject u = first("users", x -> openid.equals(S(x, "openid")));
            if (u == null) {
                // The new row stays even though this call ends in code 4, so a retry finds it by
                // openid.
                u = newUser(null);
                for (String k : List.of("openid", "nick", "avatar", "sex")) if (q.has(k)) u.addProperty(k, q.s(k));
                // wx_nick keeps the WeChat name even if nick is later changed.
                u.addProperty("wx_nick", q.s("nick"));
            }
            if (S(u, "phone") == null) throw new Fail(4, "请绑定手机号", obj("uid", I(u, "id")));
            return obj("uid", I(u, "id"));
        });
        r("wxlogin/tel", q -> {
            JsonObject u = q.user();
            String tel = q.s("tel");
            // Needs a code sent to tel and marked ok by customer/tel/check.
            verified(u, tel);
            codes.remove(I(u, "id"));
            JsonObject o = byPhone(tel);
            if (o == null || o == u) {
                u.addProperty("phone", tel);
                return userView(u);
            }
            if (S(o, "openid") != null) throw fail("该手机号已绑定其他微信");
            // The verified phone belongs to an account without WeChat. The WeChat login moves to
            // it and the phone-less row is removed, so the caller must use the uid in this answer
            // from now on.
            o.addProperty("openid", S(u, "openid"));
            o.addProperty("wx_nick", S(u, "wx_nick"));
            table("users").remove(u);
            return userView(o);
        });
        r("oneclickdo", q -> { throw fail("一键登录暂不可用，请使用验证码登录"); });
        r("customer/brief", q -> userView(q.user()));
        r("customer/profile", q -> {
            JsonObject u = q.user();
            // Only the keys present in the body change.
            for (String k : List.of("avatar", "nick", "sex", "birth")) if (q.has(k)) u.addProperty(k, q.s(k));
            return "修改成功";
        });
        r("customer/authentic", q -> {
            JsonObject u = q.user();
            String name = q.need("name", "请输入真实姓名"), card = q.need("card", "请输入身份证号");
            // Seventeen digits then a digit or X.
            if (!card.matches("\\d{17}[\\dXx]")) throw fail("身份证号格式错误");
            if (!q.has("card_front") || !q.has("card_back")) throw fail("请上传身份证正反面照片");
            for (String k : List.of("card", "card_front", "card_back")) u.addProperty(k, q.s(k));
            u.addProperty("real_name", name);
            // Marked verified at once.
            u.addProperty("isauthic", 1);
            return "提交成功，等待审核";
        });
        r("customer/paycode", q -> {
            JsonObject u = q.user();
            // A verified code to any phone is enough; it is consumed below.
            verified(u, null);
            String p = q.s("paypwd");
            if (p == null || !p.matches("\\d{6}")) throw fail("支付密码须为6位数字");
            u.addProperty("pay_pwd", md5(p));
            codes.remove(I(u, "id"));
            return "设置成功";
        });
        r("customer/bindwx", q -> {
            JsonObject u = q.user();
            checkPay(u, q.s("pay_pwd"));
            String openid = q.need("openid", "微信授权失败"), name = q.need("wx_real_name", "请输入真实姓名");
            JsonObject o = first("users", x -> openid.equals(S(x, "openid")));
            // One openid can belong to one account only.
            if (o != null && o != u) throw fail("该微信已绑定其他账号");
            u.addProperty("openid", openid);
            u.addProperty("wx_real_name", name);
            u.addProperty("wx_nick", q.s("wx_nick"));
            return "绑定成功";
        });

        // 房客、地址、银行卡
        r("customer/tenant/list", q -> q.has("order_id") || q.has("money") ? alipay(q) : q.all("tenants"));
        r("customer/tenant/add", q -> {
            JsonObject u = q.user();
            String name = q.need("name", "请输入姓名"), card = q.need("tenant_card", "请输入证件号码"), tel = q.need("tel", "请输入手机号");
            List<JsonObject> mine = q.all("tenants");
            // Keyed by card number among the caller's non-deleted tenants: a match is updated, not
            // duplicated. The caller's first tenant becomes the default.
            JsonObject t = mine.stream().filter(x -> card.equals(S(x, "tenant_card"))).findFirst()
                    .orElseGet(() -> insert("tenants", obj("uid", I(u, "id"), "is_default", mine.isEmpty() ? 1 : 0, "tenant_card", card)));
            t.addProperty("name", name);
            t.addProperty("tel", tel);
            t.addProperty("card_type", q.has("card_type") ? q.s("card_type") : "身份证");
            return "保存成功";
        });
        r("customer/tenant/def", q -> setDefault(q, "tenants", "is_default", "房客"));
        r("customer/address/list", q -> q.all("addresses"));
        r("customer/address/one", q -> q.mine("addresses", "id", "地址"));
        r("customer/address/add", q -> address(q, null));
        r("customer/address/edt", q -> address(q, q.mine("addresses", "id", "地址")));
        r("customer/address/def", q -> setDefault(q, "addresses", "type", "地址"));
        r("customer/bankcard/list", q -> q.all("cards"));
        r("customer/bankcard/def", q -> setDefault(q, "cards", "is_deft", "银行卡"));
        r("customer/bankcard/add", q -> {
            JsonObject u = q.user();
            checkPay(u, q.s("password"));
            String name = q.need("name", "请输入持卡人姓名"), bank = q.need("card_name", "请选择银行");
            // Spaces are removed before the 12 to 19 digit check and the duplicate check.
            String num = q.need("num", "请输入卡号").replace(" ", "");
            if (!num.matches("\\d{12,19}")) throw fail("银行卡号格式错误");
            List<JsonObject> mine = q.all("cards");
            if (mine.stream().anyMatch(c -> num.equals(S(c, "num")))) throw fail("该银行卡已添加");
            // The caller's first card becomes the default.
            insert("cards", obj("uid", I(u, "id"), "name", name, "card_name", bank, "card_type", q.has("card_type") ? q.s("card_type") : "储蓄卡",
                    "num", num, "is_deft", mine.isEmpty() ? 1 : 0));
            return "添加成功";
        });

        // 首页、搜索、详情
        r("home/slide", q -> seed.get("slides"));
        r("home/hothouses", q -> {
            // Falls back to a fixed city name when none is sent.
            String city = q.has("city") ? q.s("city") : "临沂市";
            Map<String, JsonArray> g = new LinkedHashMap<>();
            listed().stream().filter(h -> city.equals(S(h, "city")))
                    .sorted(comparingDouble(h -> -where("orders", o -> I(o, "house_id") == I(h, "id") && B(o, "paid")).size()))
                    .forEach(h -> g.computeIfAbsent(S(h, "near_area"), k -> new JsonArray()).add(houseView(h, q)));
            JsonArray a = new JsonArray();
            g.forEach((k, v) -> a.add(obj("near_area", k, "houses", v)));
            return a;
        });
        r("home/search/recom", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("districts")) {
                JsonObject d = e.getAsJsonObject();
                if (q.has("city") && !q.s("city").equals(S(d, "city"))) continue;
                JsonArray items = new JsonArray();
                // Each item is sent under both title and name.
                for (JsonElement n : d.getAsJsonArray("items")) items.add(obj("title", n.getAsString(), "name", n.getAsString()));
                a.add(obj("name", S(d, "name"), "title", S(d, "name"), "items", items));
            }
            return a;
        });
        r("home/search/list", this::search);
        r("home/search/map1", q -> groups(search(q), "district"));
        r("home/search/map2", q -> groups(search(q), "near_area"));
        r("home/search/map3", this::search);
        r("home/detail/basic", q -> {
            JsonObject h = house(q);
            int uid = q.i("uid"), id = I(h, "id");
            if (uid > 0 && I(h, "status") == 1) {
                // A logged-in view of a listed house moves it to the end of looks, so look/list
                // (newest first) shows it first.
                table("looks").removeIf(l -> I(l, "uid") == uid && I(l, "house_id") == id);
                insert("looks", obj("uid", uid, "house_id", id));
            }
            return houseView(h, q);
        });
        r("home/detail/img", q -> {
            JsonObject h = house(q);
            JsonArray a = new JsonArray();
            for (JsonElement e : h.getAsJsonArray("pics")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                // Copies, so the stored pictures don't gain house_id.
                p.addProperty("house_id", I(h, "id"));
                a.add(p);
            }
            return a;
        });
        r("home/evaluate", q -> {
            int id = I(house(q), "id");
            List<JsonObject> rv = where("hreviews", r -> I(r, "house_id") == id);
            Collections.reverse(rv);
            // The four averages are 0 when there are no reviews; evals are newest first.
            return obj("count", rv.size(), "cleans", avg(rv, "clean"), "recoms", avg(rv, "recom"), "safes", avg(rv, "safe"),
                    "totals", avg(rv, "total"), "evals", rv.stream().map(r -> obj("avatar", S(r, "avatar"), "nick", S(r, "nick"),
                            "star", D(r, "total"), "time", S(r, "time"), "content", S(r, "content"))).collect(toList()));
        });
        r("home/same", q -> {
            JsonObject h = house(q);
            // Up to six other listed houses in the same district, in listing order.
            return listed().stream().filter(x -> x != h && Objects.equals(S(x, "district"), S(h, "district")))
                    .limit(6).map(x -> houseView(x, q)).collect(toList());
        });
        r("home/detail/reg", q -> {
            JsonObject h = house(q);
            LocalDate in = day(q.s("into_at")), out = day(q.s("out_at"));
            // Nights come from the dates, or 1 when they are missing or out is not after in. E.g.
            // 2 nights at 200 with cleaning 30 and deposit 100 total 530.
            long n = in != null && out != null && out.isAfter(in) ? DAYS.between(in, out) : 1;
            return obj("in", S(h, "checkin"), "out", S(h, "checkout"), "price", D(h, "price"), "prePrice", D(h, "pre_price"),
                    "deposit", D(h, "deposit"), "cleaning_fee", D(h, "cleaning_fee"),
                    "total_fee", r2(D(h, "price") * n + D(h, "cleaning_fee") + D(h, "deposit")), "unsubscribe", S(h, "unsubscribe"));
        });
        r("house/type", q -> seed.get("house_types"));
        r("house/tags", q -> seed.get("tags"));
        r("house/facilities", q -> seed.get("facilities"));
        r("house/beds", q -> seed.get("beds"));

        // 收藏、看过、住过
        r("customer/collec/addordel", q -> {
            int uid = I(q.user(), "id"), id = I(house(q), "id");
            // Any existing fav is removed first and re-added only for type 1, so repeated adds
            // don't duplicate and every other type removes.
            table("favs").removeIf(f -> I(f, "uid") == uid && I(f, "house_id") == id);
            if (q.i("type") == 1) insert("favs", obj("uid", uid, "house_id", id));
            return q.i("type") == 1 ? "收藏成功" : "已取消收藏";
        });
        r("customer/collec/list", q -> houses(q, q.all("favs").stream().map(f -> I(f, "house_id")).collect(toList())));
        r("customer/look/list", q -> houses(q, q.all("looks").stream().map(f -> I(f, "house_id")).collect(toList())));
        // Paid orders in states 2, 3 or 4; houses() drops repeats.
        r("customer/live/list", q -> houses(q, q.all("orders").stream().filter(o -> B(o, "paid") && Set.of(2, 3, 4).contains(stat(o)))
                .map(o -> I(o, "house_id")).collect(toList())));

        // 房东发布房源
        r("seller/exchange", q -> {
            JsonObject u = q.user();
            // The first call makes the caller a landlord with a fresh mid from nextId.
            if (I(u, "mid") == 0) {
                u.addProperty("mid", nextId++);
                u.addProperty("is_seller", 1);
            }
            // Returns the landlord's draft (status 0), made from house_defaults when there is
            // none. Once published, the next call starts a new draft.
            JsonObject h = first("houses", x -> I(x, "mid") == I(u, "mid") && I(x, "status") == 0);
            if (h == null) {
                h = seed.getAsJsonObject("house_defaults").deepCopy();
                for (Map.Entry<String, JsonElement> e : obj("mid", I(u, "mid"), "investor_id", I(u, "id"), "status", 0, "tags", "",
                        "facilities", "", "bed_num", 0, "beds", new JsonArray(), "pics", new JsonArray()).entrySet()) h.add(e.getKey(), e.getValue());
                insert("houses", h);
            }
            u.addProperty("house_id", I(h, "id"));
            return userView(u);
        });
        r("seller/release/basic", q -> {
            JsonObject h = myHouse(q), d = q.o("data");
            // Values are stored as sent, type included, so room may be "2" or 2; I() and S() read
            // both.
            for (String k : d.keySet()) if (HOUSE_FIELDS.contains(k)) h.add(k, d.get(k));
            // A body whose data holds address publishes a draft, but only when the required fields
            // and at least one bed are set.
            if (d.has("address") && I(h, "status") == 0) {   // 提交发布
                for (String k : List.of("title", "house_type", "rental_type", "room", "rental_area", "city", "near_area", "address"))
                    if (blank(h, k)) throw fail("请完善房源信息");
                if (I(h, "bed_num") == 0) throw fail("请添加床型");
                h.addProperty("status", 1);
            }
            return "保存成功";
        });
        r("seller/release/equip", q -> { myHouse(q).addProperty("facilities", String.valueOf(q.s("facilities"))); return "保存成功"; });
        r("seller/release/tag", q -> { myHouse(q).addProperty("tags", q.has("tags") ? q.s("tags") : ""); return "保存成功"; });
        r("seller/release/beds", q -> {
            JsonObject h = myHouse(q);
            JsonArray beds = new JsonArray();
            int n = 0;
            for (JsonElement e : q.a("beds")) {
                JsonObject b = e.getAsJsonObject();
                // Entries with num ≤ 0 are dropped and not counted; e.g. {type 1, num 2} and {type
                // 2, num 0} store one entry and bed_num 2.
                if (I(b, "num") > 0) beds.add(obj("type_id", I(b, "type_id"), "num", I(b, "num")));
                n += Math.max(0, I(b, "num"));
            }
            if (n == 0) throw fail("至少添加一张床铺");
            h.add("beds", beds);
            h.addProperty("bed_num", n);
            return "保存成功";
        });
        r("seller/release/pictureadd", q -> {
            JsonObject h = myHouse(q);
            String img = q.need("img", "请上传图片");
            JsonObject p = obj("id", nextId++, "img_type", q.i("img_type"), "img", img);
            h.getAsJsonArray("pics").add(p);
            // The first picture also becomes the cover img.
            if (S(h, "img") == null) h.addProperty("img", img);
            return obj("img_id", I(p, "id"), "file", img);
        });
        // Used with a multipart body, which upload() has already turned into {file: URL}.
        r("file/upload", q -> obj("file", q.need("file", "请选择文件")));

        // 房源订单
        r("order/timed", q -> {
            int id = I(house(q), "id");
            // Only orders that still hold their dates (states 0 to 2) are listed.
            return where("orders", o -> I(o, "house_id") == id && active(o)).stream()
                    .map(o -> obj("into_at", S(o, "into_at"), "out_at", S(o, "out_at"))).collect(toList());
        });
        r("order/reserve", q -> {
            JsonObject u = q.user(), h = house(q);
            if (I(h, "status") != 1) throw fail("该房源暂未上架");
            JsonObject t = q.mine("tenants", "tenant_id", "房客");
            LocalDate in = day(q.s("into_at")), out = day(q.s("out_at"));
            if (in == null || out == null || !out.isAfter(in)) throw fail("请选择入住和离店日期");
            // Compared with today on this server's clock.
            if (in.isBefore(LocalDate.now())) throw fail("入住日期不能早于今天");
            if (!free(h, in, out)) throw fail("所选日期已被预订");
            long n = DAYS.between(in, out);
            // Price, fees and tenant details are copied at booking, so later house edits don't
            // change the order. Without paid the order is state 0 for 15 minutes.
            JsonObject o = insert("orders", obj("uid", I(u, "id"), "house_id", I(h, "id"), "tenant_id", I(t, "id"),
                    "into_at", in.toString(), "out_at", out.toString(), "nights", n, "price", D(h, "price"),
                    "cleaning_fee", D(h, "cleaning_fee"), "deposit_price", D(h, "deposit"),
                    "total_price", r2(D(h, "price") * n + D(h, "cleaning_fee") + D(h, "deposit")), "source", q.i("source"),
                    "created", secs(), "create_at", now(), "name", S(t, "name"), "card_type", S(t, "card_type"),
                    "tenant_card", S(t, "tenant_card"), "tel", S(u, "phone")));
            for (String k : List.of("title", "img", "rental_type", "province", "city", "district", "near_area", "address", "lat", "lng"))
                o.add(k, h.get(k));
            o.addProperty("order_id", I(o, "id"));
            o.addProperty("order_no", "H" + stamp() + I(o, "id"));
            return obj("order_id", I(o, "id"));
        });
        r("order/all", q -> q.all("orders").stream().map(this::orderView)
                .filter(v -> "valid".equals(q.s("type")) ? I(v, "stat") == 1 || I(v, "stat") == 2 : !"unpay".equals(q.s("type")) || I(v, "stat") == 0)
                .collect(toList()));
        r("order/detail", q -> orderView(q.mine("orders", "order_id", "订单")));
        r("order/pay1", q -> {
            JsonObject o = row("orders", q.i("order_id"));
            // The owner is checked against userId here, not uid. The answer is a WeChat order to
            // pay, and the order stays unpaid.
            if (o == null || I(o, "uid") != I(q.user(q.i("userId")), "id")) throw fail("订单不存在");
            due(o);
            return wxpay(S(o, "order_no"), D(o, "total_price"));
        });
        r("order/pay3", q -> {
            JsonObject o = row("orders", q.i("order_id"));
            if (o == null) throw fail("订单不存在");
            // The payer is the order's owner, found from the order rather than the body, and must
            // give that user's pay password.
            JsonObject u = q.user(I(o, "uid"));
            due(o);
            checkPay(u, q.s("pay_code"));
            spend(u, D(o, "total_price"), "房费支付", S(o, "title"), S(o, "order_no"));
            // paid turns stat() from 0 into 1, 2 or 3 by the dates.
            o.addProperty("paid", true);
            o.addProperty("pay_type", 3);
            o.addProperty("pay_at", now());
            message(I(u, "id"), "预订成功", "您已预订「" + S(o, "title") + "」，" + S(o, "into_at") + " 入住。");
            return "支付成功";
        });
        r("order/cancel", q -> {
            JsonObject o = q.mine("orders", "order_id", "订单");
            int st = stat(o);
            // Only state 0, or state 1 (paid, before noon of check-in).
            if (st != 0 && st != 1) throw fail("订单当前状态不可取消");
            o.addProperty("cancelled", true);
            // The whole request body is kept below as the cancel record.
            o.addProperty("refund", st == 1);   // 已支付：退款中
            o.add("cancel", q.b.deepCopy());
            return "取消成功";
        });
        r("order/del", q -> {
            JsonObject o = q.mine("orders", "order_id", "订单");
            // Flagged only; row() still finds it, but Q.mine() and Q.all() skip it.
            if (!Set.of(3, 4, 6, 7).contains(stat(o))) throw fail("订单当前状态不可删除");
            o.addProperty("deleted", true);
            return "删除成功";
        });
        r("order/evaluate", q -> {
            JsonObject u = q.user(), o = q.mine("orders", "order_id", "订单");
            // Reviewable only after noon of check-out day and before a review. The review then
            // counts in the house's star and eval_sum.
            if (stat(o) != 3) throw fail("该订单暂不能评价");
            insert("hreviews", obj("house_id", I(o, "house_id"), "uid", I(u, "id"), "nick", S(u, "nick"), "avatar", S(u, "avatar"),
                    "safe", q.d("safe"), "clean", q.d("clean"), "recom", q.d("recom"), "total", q.d("total"),
                    "content", q.s("content"), "time", now()));
            o.addProperty("reviewed", true);
            return "评价成功";
        });

        // 钱包、积分
        r("customer/wallet/list", q -> {
            JsonObject u = q.user();
            String m = month(q.s("date"));
            // With a date, only bills whose create_time starts with its yyyy-MM; without one, all.
            return obj("wallet", D(u, "wallet"), "order", q.all("bills").stream()
                    .filter(b -> m == null || S(b, "create_time").startsWith(m)).collect(toList()));
        });
        r("customer/scores/list", q -> {
            JsonObject u = q.user();
            String m = month(q.s("date"));
            List<JsonObject> l = q.all("points").stream().filter(b -> m == null || S(b, "create_time").startsWith(m)).collect(toList());
            // The same list goes out as both log and order.
            return obj("score", I(u, "score"), "log", l, "order", l);
        });
        r("customer/wallet/recharge", q -> {
            JsonObject u = q.user();
            double m = r2(q.d("money"));
            if (m <= 0) throw fail("请输入充值金额");
            // An unpaid recharge record, with the type from the body, is kept; the wallet is
            // untouched here.
            JsonObject r = insert("recharges", obj("uid", I(u, "id"), "money", m, "type", q.i("type"), "paid", false, "create_at", now()));
            r.addProperty("order_no", "R" + stamp() + I(r, "id"));
            return wxpay(S(r, "order_no"), m);
        });
        r("customer/wallet/back2wx", q -> {
            JsonObject u = q.user();
            checkPay(u, q.s("pay_pwd"));
            double fee = r2(q.d("fee"));
            // The amount is rounded to cents before the minimum of 1 is checked.
            if (fee < 1) throw fail("提现金额不能小于1元");
            String to;
            if (q.i("type") == 1) {
                if (S(u, "wx_real_name") == null) throw fail("请先绑定微信");
                to = "微信（" + S(u, "wx_nick") + "）";
            } else if (q.i("type") == 2) {
                if (S(u, "zfb_account") == null) throw fail("请先绑定支付宝");
                to = "支付宝（" + S(u, "zfb_account") + "）";
            } else if (q.i("type") == 3) {   // 未选卡时用默认卡
                // Uses card_id when given, otherwise the default card.
                JsonObject c = q.all("cards").stream().filter(x -> q.i("card_id") > 0 ? I(x, "id") == q.i("card_id") : I(x, "is_deft") == 1)
                        .findFirst().orElseThrow(() -> fail("请选择银行卡"));
                // The card is shown by its last four digits.
                to = S(c, "card_name") + "（" + S(c, "num").substring(S(c, "num").length() - 4) + "）";
            } else throw fail("请选择提现方式");
            // Money leaves the wallet at once through spend(), under a W number drawn from nextId.
            spend(u, fee, "提现", "提现到" + to, "W" + stamp() + nextId++);
            return "提现申请已提交";
        });

        // 优惠券
        r("coupons/list", q -> {
            int uid = q.i("uid");
            JsonArray a = new JsonArray();
            for (JsonObject c : table("coupons")) {
                JsonObject v = c.deepCopy();
                boolean got = first("usercoupons", k -> I(k, "uid") == uid && I(k, "coupons_id") == I(c, "id")) != null;
                // Tested in order: 4 expired, 2 already claimed by uid, 3 none left, 1 claimable.
                v.addProperty("status", expired(S(c, "end_time")) ? 4 : got ? 2 : D(c, "rest_num") <= 0 ? 3 : 1);
                v.addProperty("overdue_at", S(c, "end_time"));
                a.add(v);
            }
            return obj("coupons", a);
        });
        r("coupons/get", q -> {
            JsonObject u = q.user(), c = row("coupons", q.i("coupons_id"));
            if (c == null) throw fail("优惠券不存在");
            if (expired(S(c, "end_time"))) throw fail("优惠券已失效");
            if (first("usercoupons", k -> I(k, "uid") == I(u, "id") && I(k, "coupons_id") == I(c, "id")) != null) throw fail("您已领取过该优惠券");
            if (D(c, "rest_num") <= 0) throw fail("优惠券已领完");
            // One claim per user; each claim lowers rest_num by one.
            c.addProperty("rest_num", I(c, "rest_num") - 1);
            insert("usercoupons", obj("uid", I(u, "id"), "coupons_id", I(c, "id"), "title", S(c, "title"), "subtitle", S(c, "subtitle"),
                    "money", D(c, "money"), "consum_money", D(c, "consum_money"), "types", I(c, "types"), "goods_id", I(c, "goods_id"),
                    "overdue_at", S(c, "end_time"), "used", false, "create_at", now()));
            return "领取成功";
        });
        r("coupons/getlist", q -> q.all("usercoupons").stream().map(Backend::ticket).collect(toList()));
        r("coupons/getdel", q -> { q.mine("usercoupons", "id", "优惠券").addProperty("deleted", true); return "删除成功"; });
        r("coupons/useabel", q -> {
            // types defaults to 2. A coupon qualifies when usable, of that type, and for any goods
            // or the given goods_id.
            int types = q.has("types") ? q.i("types") : 2, gid = q.i("goods_id");
            List<JsonObject> l = q.all("usercoupons").stream().map(Backend::ticket).filter(k -> I(k, "status") == 1
                    && I(k, "types") == types && (I(k, "goods_id") == 0 || I(k, "goods_id") == gid)).collect(toList());
            return obj("num", l.size(), "coupons", l);
        });

        // 消息
        r("info/list", q -> q.all("messages"));
        r("info/read", q -> { q.mine("messages", "info_id", "消息").addProperty("is_read", 1); return "ok"; });
        r("info/readall", q -> { q.all("messages").forEach(m -> m.addProperty("is_read", 1)); return "ok"; });
        r("info/del", q -> { q.mine("messages", "info_id", "消息").addProperty("deleted", true); return "删除成功"; });
        r("info/delall", q -> { q.all("messages").forEach(m -> m.addProperty("deleted", true)); return "已清空"; });
        // Deleted messages are not counted.
        r("info/unreadnum", q -> obj("num", q.all("messages").stream().filter(m -> I(m, "is_read") == 0).count()));

        // 商城
        r("shop/home/slide", q -> seed.get("shop_slides"));
        r("shop/home/search", q -> {
            JsonObject c = q.o("condition");
            String name = q.s("name");
            // is_new and is_rec filter only when present in condition. name matches as a
            // substring.
            return page(q, table("goods").stream().filter(g -> (!c.has("is_new") || I(g, "is_new") == I(c, "is_new"))
                    && (!c.has("is_rec") || I(g, "is_rec") == I(c, "is_rec")) && (name == null || S(g, "name").contains(name)))
                    .map(Backend::shopView).collect(toList()), "goods");
        });
        r("shop/commodity/detail", q -> {
            JsonObject g = goods(q.i("goods_id")), v = g.deepCopy();
            List<JsonObject> rv = goodsReviews(I(g, "id"));
            JsonArray imgs = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("imgs"))
                imgs.add(obj("Id", imgs.size() + 1, "type", 1, "sort", imgs.size() + 1, "img", e.getAsString(), "goods_id", I(g, "id")));
            List<String> sizes = new ArrayList<>();
            g.getAsJsonArray("sizes").forEach(e -> sizes.add(S(e.getAsJsonObject(), "size")));
            v.remove("sizes");
            v.add("imgs", imgs);
            for (Map.Entry<String, JsonElement> e : obj("goods_id", I(g, "id"), "price", D(shopView(g), "price"), "size", String.join(",", sizes),
                    "avg_stars", Math.round(avg(rv, "stars") * 10) / 10.0, "total_evaluate", rv.size(),
                    "pingjia", rv.isEmpty() ? null : rv.get(0)).entrySet()) v.add(e.getKey(), e.getValue());
            return v;
        });
        r("shop/commodity/size", q -> {
            JsonObject g = goods(q.i("goods_id"));
            List<JsonObject> l = new ArrayList<>();
            g.getAsJsonArray("sizes").forEach(e -> l.add(spec(g, e.getAsJsonObject())));
            return l;
        });
        r("shop/commodity/evallist", q -> page(q, goodsReviews(I(goods(q.i("goods_id")), "id")), "pingjia"));

        // 购物车
        r("customer/car/add", q -> {
            JsonObject u = q.user(), g = goods(q.i("goods_id")), s = size(g, q.i("goods_size_id"));
            // num, else buy_num, at least 1.
            int n = Math.max(1, q.has("num") ? q.i("num") : q.i("buy_num"));
            JsonObject c = q.all("cart").stream().filter(x -> I(x, "goods_size_id") == I(s, "id")).findFirst().orElse(null);
            int total = n + (c == null ? 0 : I(c, "num"));
            // The new count includes what is already in the cart; e.g. 3 in the cart plus 2
            // against stock 4 fails.
            if (total > I(s, "stock")) throw fail("库存不足");
            if (c == null) insert("cart", obj("uid", I(u, "id"), "goods_id", I(g, "id"), "goods_size_id", I(s, "id"), "num", total));
            else c.addProperty("num", total);
            return "已加入购物车";
        });
        r("customer/car/list", q -> q.all("cart").stream().map(c -> {
            JsonObject g = goods(I(c, "goods_id")), v = spec(g, size(g, I(c, "goods_size_id")));
            v.addProperty("id", I(c, "id"));
            v.addProperty("num", I(c, "num"));
            return v;
        }).collect(toList()));
        r("customer/car/numchange", q -> {
            JsonObject c = q.mine("cart", "id", "购物车商品"), g = goods(I(c, "goods_id"));
            // hand_type 2 lowers the count and any other raises it, by num (at least 1); e.g. 3
            // with hand_type 2 and no num gives 2.
            int n = I(c, "num") + (q.i("hand_type") == 2 ? -1 : 1) * Math.max(1, q.i("num"));
            if (n < 1) throw fail("数量不能少于1");
            if (n > I(size(g, I(c, "goods_size_id")), "stock")) throw fail("该商品购买数量已超出库存");
            c.addProperty("num", n);
            return "ok";
        });
        // Removed outright, not flagged.
        r("customer/car/del", q -> { table("cart").remove(q.mine("cart", "id", "购物车商品")); return "删除成功"; });

        // 商城订单
        r("shop/order1/add", q -> {
            JsonObject u = q.user(), a = q.mine("addresses", "address_id", "收货地址"), g = goods(q.i("goods_id"));
            if (q.a("goods").size() == 0) throw fail("请选择商品");
            // Only the first entry of goods is ordered, under the top-level goods_id.
            JsonObject it = q.a("goods").get(0).getAsJsonObject();
            return obj("order_id", I(goodsOrder(q, u, a, g, size(g, I(it, "goods_size_id")), I(it, "buy_num"), coupon(q, g)), "id"));
        });
        r("shop/order1/car/buy", q -> {
            JsonObject u = q.user(), a = q.mine("addresses", "address_id", "收货地址");
            List<JsonObject> lines = new ArrayList<>();
            for (JsonElement e : q.a("car_goods")) {
                JsonObject it = e.getAsJsonObject(), g = goods(I(it, "goods_id"));
                // Every line's stock is checked before any order is made, so one short line fails
                // the batch before anything is taken.
                if (I(it, "buy_num") > I(size(g, I(it, "goods_size_id")), "stock")) throw fail(S(g, "name") + "库存不足");
                lines.add(it);
            }
            if (lines.isEmpty()) throw fail("请选择商品");
            // The coupon is checked against the first line's goods and used only on that line's
            // order.
            JsonObject k = coupon(q, goods(I(lines.get(0), "goods_id")));
            JsonArray ids = new JsonArray();
            for (JsonObject it : lines) {
                JsonObject g = goods(I(it, "goods_id"));
                ids.add(I(goodsOrder(q, u, a, g, size(g, I(it, "goods_size_id")), I(it, "buy_num"), it == lines.get(0) ? k : null), "id"));
                // The cart row is found by the id each item carries, and only among the caller's
                // rows.
                table("cart").removeIf(c -> I(c, "id") == I(it, "id") && I(c, "uid") == I(u, "id"));
            }
            return obj("orders_id", ids);
        });
        r("shop/order1/pay1", q -> {
            JsonObject o = gdue(gorder(q, ""));
            return wxpay(S(o, "order_no"), D(o, "pay_fee"));
        });
        r("shop/order1/car/pay1", q -> {
            List<JsonObject> os = new ArrayList<>();
            // Each id is looked up as the caller's order through a fresh Q holding only uid and
            // order_id. One WeChat order covers the sum, under the first order's number.
            for (JsonElement e : q.a("orders_id")) os.add(gdue(gorder(new Q(obj("uid", q.i("uid"), "order_id", e.getAsInt())), "")));
            if (os.isEmpty()) throw fail("订单不存在");
            return wxpay(S(os.get(0), "order_no"), r2(os.stream().mapToDouble(o -> D(o, "pay_fee")).sum()));
        });
        r("shop/order1/pay3", q -> gpay(q, List.of(gorder(q, ""))));
        r("shop/order1/car/pay3", q -> {
            List<JsonObject> os = new ArrayList<>();
            for (JsonElement e : q.a("orders_id")) os.add(gorder(new Q(obj("uid", q.i("uid"), "order_id", e.getAsInt())), ""));
            return gpay(q, os);
        });
        r("shop/order1/list", q -> {
            // Without status every order is listed.
            int st = q.has("status") ? q.i("status") : -1;
            return page(q, gorders(q).stream().filter(o -> st < 0 || I(o, "status") == st).map(this::gview).collect(toList()), "orders");
        });
        r("shop/order1/statnum", q -> {
            Map<Integer, Long> n = gorders(q).stream().collect(groupingBy(o -> I(o, "status"), counting()));
            return obj("status0", n.getOrDefault(0, 0L), "status1", n.getOrDefault(1, 0L), "status5", n.getOrDefault(5, 0L),
                    "status6", n.getOrDefault(6, 0L), "status1213", n.getOrDefault(12, 0L) + n.getOrDefault(13, 0L));
        });
        r("shop/order1/detail", q -> gview(gorder(q, "")));
        r("shop/order1/cancel", q -> {
            JsonObject o = gorder(q, "订单当前状态不可取消", 0);
            // Status 4 is cancelled; stock and coupon come back.
            o.addProperty("status", 4);
            giveBack(o);
            track(o, "订单已取消");
            return "取消成功";
        });
        r("shop/order1/del", q -> {
            // Only these statuses may be deleted; the row is flagged, not removed.
            gorder(q, "订单当前状态不可删除", 3, 4, 6, 8, 9, 11, 12, 14, 16).addProperty("deleted", true);
            return "删除成功";
        });
        r("shop/order1/confirm", q -> {
            JsonObject o = gorder(q, "订单当前状态不可确认收货", 5);
            // Only a shipped order (5) can be confirmed; it becomes 6, the state that can be
            // reviewed.
            o.addProperty("status", 6);
            track(o, "已签收");
            return "已确认收货";
        });
        r("shop/order1/changeaddr", q -> {
            JsonObject o = gorder(q, "订单已发货，不能修改地址", 0, 1), a = q.mine("addresses", "address_id", "收货地址");
            o.addProperty("address_id", I(a, "id"));
            // The order keeps a copy, so later edits to the address row don't reach it.
            o.add("address", a.deepCopy());
            return "修改成功";
        });
        r("shop/order1/evaluate/add", q -> {
            JsonObject u = q.user(), o = gorder(q, "该订单暂不能评价", 6);
            // uid is stored as a string in goods reviews.
            insert("greviews", obj("goods_id", I(o, "goods_id"), "uid", String.valueOf(I(u, "id")), "nick", S(u, "nick"),
                    "avatar", S(u, "avatar"), "stars", q.d("stars"), "content", q.s("content"),
                    "imgs", q.b.has("imgs") && q.b.get("imgs").isJsonArray() ? q.b.get("imgs") : new JsonArray(), "create_at", now()));
            // Status 9 marks it reviewed; goodsback treats 9 as after completion.
            o.addProperty("status", 9);
            return "评价成功";
        });
        r("shop/order1/refund/reasonlist", q -> {
            JsonArray a = new JsonArray();
            // Without types, all reasons are returned.
            for (JsonElement e : seed.getAsJsonArray("reasons")) if (!q.has("types") || I(e.getAsJsonObject(), "types") == q.i("types")) a.add(e);
            return a;
        });
        // A refund may be asked from status 1, 3, 5 or 6 and moves the order to 2.
        r("shop/order1/payback", q -> afterSale(q, 1, 2, 1, 3, 5, 6));
        // a return before review goes to 7 (refused: 8), after completion or a refusal of that to 10 (refused: 11)
        r("shop/order1/goodsback", q -> afterSale(q, 2, List.of(9, 11).contains(I(gorder(q, ""), "status")) ? 10 : 7, 5, 6, 9, 11));
        r("shop/order1/refund/address", q -> {
            JsonObject o = gorder(q, ""), line = o.getAsJsonArray("ords").get(0).getAsJsonObject();
            // Shows the first line and the whole pay_fee as the amount to return.
            return obj("goods_name", S(line, "name"), "cover", S(line, "cover"), "back_pay", D(o, "pay_fee"),
                    "apply_time", o.has("apply") ? S(o.getAsJsonObject("apply"), "apply_time") : null, "address", seed.get("return_address"));
        });
        r("shop/order1/refund/backinfo", q -> {
            // Only status 13 takes a return waybill; the body is kept as the back record and the
            // order moves to 15.
            JsonObject o = gorder(q, "该订单当前不需寄回商品", 13);
            if (!q.has("post_no")) throw fail("请填写快递单号");
            o.add("back", q.b.deepCopy());
            o.addProperty("status", 15);
            return "提交成功";
        });
        r("shop/order1/refund/agreelist", q -> page(q, gorders(q).stream().filter(o -> Set.of(12, 13, 15, 16).contains(I(o, "status")))
                .map(this::gview).collect(toList()), "orders"));
        r("shop/post/query", q -> {
            JsonObject o = gorder(q, "");
            // No waybill before ship(), so the fields are null.
            if (S(o, "nu") == null) return obj("message", "暂无物流信息", "com", null, "nu", null, "data", null);
            List<JsonElement> t = new ArrayList<>();
            o.getAsJsonArray("track").forEach(t::add);
            Collections.reverse(t);
            // Track entries are sent newest first. state is 0 while shipped (5) and 3 after that.
            return obj("message", "ok", "status", "200", "state", I(o, "status") == 5 ? "0" : "3", "ischeck", I(o, "status") == 5 ? "0" : "1",
                    "condition", "00", "com", S(o, "com"), "nu", S(o, "nu"), "data", t);
        });
    }

    /** hand_type 1 = make this row the default (flag), 2 = delete it. */
    private Object setDefault(Q q, String t, String flag, String what) {
        JsonObject r = q.mine(t, "id", what);
        if (q.i("hand_type") == 2) r.addProperty("deleted", true);
        else q.all(t).forEach(x -> x.addProperty(flag, x == r ? 1 : 0));
        return "操作成功";
    }

    /** Adds (a == null) or edits a delivery address; the first one, or type 1, is the default. */
    private Object address(Q q, JsonObject a) {
        JsonObject u = q.user();
        q.need("name", "请输入收货人");
        String phone = q.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式无效");
        q.need("address", "请输入详细地址");
        if (a == null) a = insert("addresses", obj("uid", I(u, "id"), "deleted", 0, "create_at", now()));
        // Keys absent from the body are stored as JSON null.
        for (String k : List.of("name", "phone", "province", "city", "area", "location", "address")) a.addProperty(k, q.s(k));
        a.addProperty("tel", phone);
        JsonObject self = a;
        // all() already includes a just-inserted row, so a size of 1 means this is the caller's
        // only address.
        boolean def = q.i("type") == 1 || q.all("addresses").size() == 1;
        if (def) q.all("addresses").forEach(x -> x.addProperty("type", x == self ? 1 : 0));
        else a.addProperty("type", 0);
        return "保存成功";
    }
}
