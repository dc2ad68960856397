// Stand-in for the app's backend, which can't be had: a small HTTP server (JDK HttpServer and Gson)
// on 127.0.0.1 that serves every URL of ApiConfig (/api/<name> JSON, /page/<name> HTML), the files
// it hands out (/files/...), and a few unsigned /stub/... calls for what other programs (the
// students' app, exams, the SMS gateway) do to the same data. The data lives in Store.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zalnenex.xiaomuxc.http.ApiConfig;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs a loopback HTTP server whose handlers are picked by the path segment after /api/ or /stub/.
 * They call Store methods while holding the store's lock and return their maps as Gson JSON. A
 * Store.Fail from a handler becomes a fail response, and another RuntimeException becomes a 500.
 * /page/ renders Pages HTML, and /files/ returns bytes from store.files. read merges the query and
 * a urlencoded or multipart body into Req, and api calls other than startAd and isUpdate need a
 * sign matching signOk. log keeps the last 500 lines for /stub/log.
 */
public class ApiServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** The two endpoints that the app calls without nonce_str and sign. */
    static final Set<String> UNSIGNED = Set.of("startAd", "isUpdate");

    final HttpServer http;
    final ExecutorService pool = Executors.newCachedThreadPool();
    final Store store;
    final Map<String, Function<Req, Object>> api = new HashMap<>(), stub = new HashMap<>();
    private final Deque<String> log = new ArrayDeque<>();
    volatile boolean verbose;

    ApiServer(int port) throws IOException {
        store = Store.load(this);
        Store s = store;
        api.put("startAd", s::startAd);
        api.put("postRunLog", s::postRunLog);
        api.put("isUpdate", s::isUpdate);
        api.put("sendVerifySms", s::sendVerifySms);
        api.put("verifyCode", s::verifyCode);
        api.put("register", s::register);
        api.put("login", s::login);
        api.put("resetPwd", s::resetPwd);
        api.put("getSchool", s::getSchool);
        api.put("getCarfieldBySchool", s::getCarfieldBySchool);
        api.put("getTrainerInfo", s::getTrainerInfo);
        api.put("updateTrainerInfo", s::updateTrainerInfo);
        api.put("feedback", s::feedback);
        api.put("trainerComment", s::trainerComment);
        api.put("studentScoreList", s::studentScoreList);
        api.put("studentScoreListByStudent", s::studentScoreListByStudent);
        api.put("noticeExam", s::noticeExam);
        api.put("studentList", s::studentList);
        api.put("studentDel", s::studentDel);
        api.put("studentSearch", s::studentSearch);
        api.put("studentAdd", s::studentAdd);
        api.put("studentAppointmentList", s::studentAppointmentList);
        api.put("courseList", s::courseList);
        api.put("setAppointStatus", s::setAppointStatus);
        api.put("cancelCourse", s::cancelCourse);
        api.put("postIdsToRead", s::postIdsToRead);
        api.put("periodList", s::periodList);
        api.put("getTrainerPeriod", s::getTrainerPeriod);
        api.put("setTrainerPeriod", s::setTrainerPeriod);
        api.put("setFree", s::setFree);
        api.put("shareLog", s::shareLog);
        stub.put("book", s::stubBook);
        stub.put("score", s::stubScore);
        stub.put("comment", s::stubComment);
        stub.put("sms", s::stubSms);
        stub.put("version", s::stubVersion);
        stub.put("ad", s::stubAd);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port). */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.verbose = true;
        System.out.println("API server stand-in at " + server.baseUrl());
    }

    void log(String line) {
        synchronized (log) {
            log.addLast(line);
            if (log.size() > 500) log.removeFirst();
        }
        if (verbose) System.out.println(line);
    }

    String recentLog() {
        synchronized (log) {
            return String.join("\n", log) + "\n";
        }
    }

    void serve(HttpExchange ex) throws IOException {
        try {
            Req r = read(ex);
            String[] seg = r.path.split("/", 3);
            String area = seg.length > 1 ? seg[1] : "", name = seg.length > 2 ? seg[2] : "";
            if (area.equals("page") && Pages.has(name)) {
                send(ex, 200, "text/html; charset=utf-8", Pages.html(name, r, store).getBytes(StandardCharsets.UTF_8));
                log(r.method + " " + r.path);
            } else if (area.equals("files")) {
                byte[] file;
                synchronized (store) {
                    file = store.files.get(name);
                }
                send(ex, file == null ? 404 : 200, name.endsWith(".png") ? "image/png"
                        : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg",
                        file == null ? new byte[0] : file);
                log(r.method + " " + r.path + (file == null ? " -> not found" : ""));
            } else if (area.equals("stub") && name.equals("log")) {
                // GET /stub/log: the recent log lines (requests, start/share logs, feedback, exam notices, SMS).
                send(ex, 200, "text/plain; charset=utf-8", recentLog().getBytes(StandardCharsets.UTF_8));
            } else {
                Function<Req, Object> handler = area.equals("api") ? api.get(name) : area.equals("stub") ? stub.get(name) : null;
                Object out;
                if (handler == null) {
                    out = Store.fail("没有这个接口: " + r.path);
                } else if (area.equals("api") && !UNSIGNED.contains(name) && !signOk(r.p)) {
                    out = Store.fail("签名错误");
                } else {
                    try {
                        synchronized (store) {
                            out = handler.apply(r);
                        }
                    } catch (Store.Fail f) {
                        out = Store.fail(f.getMessage());
                    }
                }
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) out;
                log(r.method + " " + r.path + " -> " + m.get("respCode") + " " + m.get("respInfo"));
                send(ex, handler == null ? 404 : 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            log("error: " + e);
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(Store.fail("服务器错误: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** One request: its text parameters (query, form fields or multipart text parts) and files. */
    static final class Req {
        final String method, path, base;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        Req(String method, String path, String base) {
            this.method = method;
            this.path = path;
            this.base = base;
        }

        String str(String key) {
            String v = p.get(key);
            if (v == null) throw new Store.Fail("缺少参数: " + key);
            return v;
        }

        String opt(String key, String def) {
            return p.getOrDefault(key, def);
        }

        int num(String key) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException e) {
                throw new Store.Fail("参数错误: " + key);
            }
        }

        /** A URL as served: stored paths are relative to the server's base. */
        String abs(String url) {
            return url == null || url.isEmpty() || url.contains("://") ? url : base + url;
        }
    }

    static Req read(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        Req r = new Req(ex.getRequestMethod(), ex.getRequestURI().getPath(),
                "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/");
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, true, r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && b.find()) multipart(body, b.group(1), r);
        else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8), false, r.p);
        return r;
    }

    /** The app builds query strings unencoded (only `search` is Uri.encode'd), so a '+' there is a '+'. */
    static void form(String s, boolean query, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq), query), eq < 0 ? "" : decode(pair.substring(eq + 1), query));
        }
    }

    static String decode(String s, boolean query) {
        try {
            return URLDecoder.decode(query ? s.replace("+", "%2B") : s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static void multipart(byte[] body, String boundary, Req r) {
        byte[] all = new byte[body.length + 2];
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(all, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= all.length || all[start] == '-') break;
            start += 2;
            int next = indexOf(all, delim, start), headEnd = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(all, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(all, headEnd + 4, next);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (name != null && file != null) r.files.put(name, content);
            else if (name != null) r.p.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The sign as NetUtils.buildSign makes it: every text parameter but sign, sorted by key. */
    static boolean signOk(Map<String, String> p) {
        String sign = p.get("sign");
        if (sign == null) return false;
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (e.getKey().equals("sign")) continue;
            String v = e.getValue();
            sb.append(e.getKey()).append('=')
                    .append(v.isEmpty() || v.matches("[A-Za-z0-9]+") ? v : URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&');
        }
        sb.append("key=").append(ApiConfig.signKey);
        return sign.equals(md5Hex(sb.toString()).toUpperCase(Locale.ROOT));
    }

    static String md5Hex(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
