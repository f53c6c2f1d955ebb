/*
 * Stands in for the app's backend: http://api-two.school.example/api/ (HttpUrl.BASE_URL and its paths), the store's
 * and live room's api/ShopMall/*, api/Live/*, api/Activity/* (HttpHelper), and the other plain-http hosts the code
 * calls (http://report.example/test/*), and the file host of lesson materials and papers (http://download.example/,
 * whose files are answered as plain bytes). A local HTTP server on a free port; start() points the JVM's
 * http.proxyHost/http.proxyPort at it, so the app's URLs reach it unchanged (absolute-form request target; an
 * origin-form one is routed by its Host header). Answers come from the seed data in stubs/data/ (<path>.json is the
 * "Data" of the reply; <path>@<param>=<value>.json answers that parameter's value), wrapped in the envelope the app
 * parses: {"State","Code","Msg","Data"}, Code 200 = ok, 300 = token missing or stale (back to login), 203 = short of
 * coins, 400 = a bad request with the message the app shows. What the app writes is kept per user, see the rules.
 * The https hosts the app calls (works.store.example, token-service.example) are answered too: start() also points
 * https.proxyHost/https.proxyPort at a CONNECT tunnel to an HTTPS side of the same server, whose certificate
 * (stubs/data/tls/backend.p12, named for those hosts) the test JVM trusts through javax.net.ssl.trustStore (pom.xml);
 * a CONNECT to any other host is refused (502), as an unreachable host.
 * The OSS bucket host the app uploads pictures to (smade.oss-cn-beijing.aliyuncs.com) is answered as an object store:
 * a PUT keeps the object's bytes under its key and answers 200 with an ETag, a GET answers the kept bytes or 404. The
 * answer-picture host (http://answer-uploads.example/, which serves the bucket's keys) reads the same objects.
 */
package com.smart.sxb.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {

    /** Thrown by a rule to answer an error envelope. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Rule {
        Object answer(Call c);
    }

    /** One request: where it went, its parameters (query, form or JSON body merged) and the caller. */
    final class Call {
        String host;
        String key;
        JSONObject p = new JSONObject();
        String token;
        JSONObject user;

        String str(String name) {
            String v = p.getString(name);
            return v == null ? "" : v.trim();
        }

        int num(String name) {
            try {
                return Integer.parseInt(str(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        String need(String name, String msg) {
            String v = str(name);
            if (v.isEmpty()) throw new Fail(400, msg);
            return v;
        }

        /** The caller's profile; a rule that needs one answers 300 to a caller without a token. */
        JSONObject info() {
            return me().getJSONObject("userinfo");
        }

        /** One of the caller's own lists (addresses, orders, answers...), made empty on first use. */
        JSONArray list(String name) {
            JSONArray a = me().getJSONArray(name);
            if (a == null) user.put(name, a = new JSONArray());
            return a;
        }

        Object seed(String name) {
            return Backend.this.seed(name, p);
        }

        /** The signed-in caller; without one the answer is 300. */
        JSONObject me() {
            if (user == null) throw new Fail(LOGIN_AGAIN, "请先登录");
            return user;
        }
    }

    static final String OK = "成功";
    static final int LOGIN_AGAIN = 300;
    /** The host that lesson materials and papers are downloaded from. */
    static final String FILES = "download.example";
    /** The https hosts the stand-in answers. */
    static final List<String> HTTPS_HOSTS = java.util.Arrays.asList("works.store.example", "token-service.example");
    /** The OSS bucket host pictures are uploaded to, and the host answer pictures are read back from. */
    static final String STORE = "smade.oss-cn-beijing.aliyuncs.com", ANSWERS = "answer-uploads.example";

    private final HttpServer server;
    private final HttpsServer https;
    private final ServerSocket tunnel;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private final File data;
    final Map<String, Rule> rules = new HashMap<>();
    /** Seed paths answered only for a signed-in caller (rules ask for the caller themselves); any path answers 300 to a stale token. */
    final List<String> personal = new ArrayList<>();
    /** Paths under a personal prefix that answer without a token (signing in). */
    final Set<String> open = new HashSet<>();
    final JSONArray users;
    final Map<String, JSONObject> tokens = new HashMap<>();
    /** Tokens a parent's session holds for each child (SmdSchool/MyChildren); they act as that child. */
    final Map<String, JSONObject> childTokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final JSONArray evaluations = new JSONArray();
    /** Answer photos handed in to the report host, as "stuid/papergroupid/appcourseid". */
    final Set<String> handedIn = new HashSet<>();
    final Map<String, Integer> seckillSold = new HashMap<>();
    /** The objects kept on the OSS bucket, by key. */
    final Map<String, byte[]> objects = new java.util.concurrent.ConcurrentHashMap<>();
    /** What the stand-in received, one "METHOD host/key params" line per request. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final Random random = new Random();
    private int nextId = 1000;
    private String oldHost, oldPort, oldHttpsHost, oldHttpsPort;

    private Backend(File data) throws IOException, java.security.GeneralSecurityException {
        this.data = data;
        users = (JSONArray) read(new File(data, "state/users.json"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls(new File(data, "tls/backend.p12"))));
        https.setExecutor(pool);
        https.createContext("/", this::handle);
        tunnel = new ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
        Collections.addAll(personal, "Users/", "UsersTwo/", "SmdSchool/", "Sys/SysMessages", "Sys/TeacherMessages");
        Collections.addAll(open, "SmdSchool/ActivityPopup", "Users/CourseGrade", "ShopMall/ShoppCarNumber");
        BackendRules.install(this);
    }

    /** Starts the stand-in on a free port and routes the JVM's plain-http traffic to it. */
    public static Backend start() {
        try {
            Backend b = new Backend(new File(System.getProperty("backend.data", "stubs/data")));
            b.server.start();
            b.https.start();
            b.pool.execute(b::tunnels);
            b.oldHost = System.getProperty("http.proxyHost");
            b.oldPort = System.getProperty("http.proxyPort");
            b.oldHttpsHost = System.getProperty("https.proxyHost");
            b.oldHttpsPort = System.getProperty("https.proxyPort");
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(b.port()));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(b.tunnel.getLocalPort()));
            return b;
        } catch (IOException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        https.stop(0);
        try {
            tunnel.close();
        } catch (IOException ignored) {
            // already closed
        }
        restore("http.proxyHost", oldHost);
        restore("http.proxyPort", oldPort);
        restore("https.proxyHost", oldHttpsHost);
        restore("https.proxyPort", oldHttpsPort);
    }

    private static SSLContext tls(File keyStore) throws IOException, java.security.GeneralSecurityException {
        char[] password = "backend".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore.toPath())) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /** The https proxy: a CONNECT to a served host is piped to the HTTPS side, any other is refused. */
    private void tunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                pool.execute(() -> connect(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void connect(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            String head = "";
            while (!head.endsWith("\r\n\r\n")) {
                int ch = in.read();
                if (ch < 0) return;
                head += (char) ch;
            }
            String host = head.split(" ")[1].replaceAll(":\\d+$", "");
            OutputStream out = c.getOutputStream();
            if (!HTTPS_HOSTS.contains(host)) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            out.flush();
            try (Socket side = new Socket("127.0.0.1", https.getAddress().getPort())) {
                pool.execute(() -> pipe(c, side));
                pipe(side, c);
            }
        } catch (IOException ignored) {
            // the app closed the connection
        }
    }

    private static void pipe(Socket from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
            // one side closed
        }
    }

    private static void restore(String name, String value) {
        if (value == null) System.clearProperty(name);
        else System.setProperty(name, value);
    }

    /** The SMS code last issued to a phone (what the user would read on it). */
    public String smsCode(String phone) {
        synchronized (this) {
            return smsCodes.get(phone);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Call c = new Call();
        URI uri = ex.getRequestURI();
        c.host = uri.getHost() != null ? uri.getHost()
                : String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        String path = uri.getPath().replaceAll("^/+", "");
        while (path.startsWith("api/")) path = path.substring(4);
        c.key = path;
        byte[] bytes = readAll(ex.getRequestBody());
        if (STORE.equals(c.host) || ANSWERS.equals(c.host)) {
            store(ex, c.host, path, bytes);
            return;
        }
        form(uri.getRawQuery(), c.p);
        String body = new String(bytes, StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) c.p.putAll(JSON.parseObject(body));
        else if (!body.isEmpty() && !body.startsWith("[") && !body.startsWith("--")) form(body, c.p);
        c.token = ex.getRequestHeaders().getFirst("token");
        received.add(ex.getRequestMethod() + " " + c.host + "/" + c.key + " " + c.p.toJSONString());
        if (FILES.equals(c.host)) {
            byte[] file = ("sxb file " + path).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(file);
            }
            return;
        }

        int status = 200;
        JSONObject reply = new JSONObject(true);
        synchronized (this) {
            try {
                Object answer = answer(c);
                if (answer == null) {
                    status = 404;
                } else {
                    boolean own = answer instanceof Msg;
                    envelope(reply, 200, own ? ((Msg) answer).msg : OK, own ? ((Msg) answer).data : answer);
                }
            } catch (Fail f) {
                envelope(reply, f.code, f.getMessage(), "");
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
            }
        }
        byte[] out = status != 200 ? new byte[0]
                : JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The object store: a PUT to the bucket keeps the bytes under the key, a GET answers them or 404. */
    private void store(HttpExchange ex, String host, String key, byte[] bytes) throws IOException {
        String method = ex.getRequestMethod();
        received.add(method + " " + host + "/" + key + " {}");
        byte[] out = new byte[0];
        int status = 404;
        if ("PUT".equals(method) && STORE.equals(host)) {
            objects.put(key, bytes);
            status = 200;
            try {
                ex.getResponseHeaders().set("ETag", "\"" + String.format("%032X",
                        new BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(bytes))) + "\"");
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        } else if ("GET".equals(method) && objects.containsKey(key)) {
            out = objects.get(key);
            status = 200;
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void envelope(JSONObject reply, int code, String msg, Object data) {
        reply.put("State", code == 200);
        reply.put("Code", code);
        reply.put("Msg", msg);
        reply.put("Data", data == null ? "" : data);
    }

    /** A 200 answer with its own message. */
    static final class Msg {
        final String msg;
        final Object data;

        Msg(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    private Object answer(Call c) {
        String hostKey = c.host + "/" + c.key;
        if (c.token != null && !c.token.isEmpty()) {
            c.user = tokens.containsKey(c.token) ? tokens.get(c.token) : childTokens.get(c.token);
            if (c.user == null) throw new Fail(LOGIN_AGAIN, "登录已过期，请重新登录");
        }
        Rule rule = rules.containsKey(hostKey) ? rules.get(hostKey) : rules.get(c.key);
        boolean mine = false;
        for (String prefix : personal) mine |= c.key.startsWith(prefix);
        if (mine && c.user == null && !open.contains(c.key)) throw new Fail(LOGIN_AGAIN, "请先登录");
        if (rule != null) {
            Object a = rule.answer(c);
            return a == null ? "" : a;
        }
        Object s = seed(hostKey, c.p);
        return s != null ? s : seed(c.key, c.p);
    }

    /** Seed file stubs/data/<name>.json, or its variant <name>@<param>=<value>.json for a parameter sent. */
    Object seed(String name, JSONObject p) {
        for (String k : new TreeSet<>(p.keySet())) {
            File f = new File(data, name + "@" + k + "=" + p.getString(k) + ".json");
            if (f.isFile()) return read(f);
        }
        File f = new File(data, name + ".json");
        return f.isFile() ? read(f) : null;
    }

    static Object read(File f) {
        try {
            return JSON.parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void form(String raw, JSONObject into) throws UnsupportedEncodingException {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Signs the user in; the token of an earlier sign-in goes stale. */
    String newToken(JSONObject user) {
        tokens.values().removeIf(u -> u == user);
        String token = randomToken();
        tokens.put(token, user);
        user.getJSONObject("userinfo").put("token", token);
        return token;
    }

    String randomToken() {
        return new BigInteger(64, random).toString(16) + Long.toHexString(System.nanoTime());
    }

    void issueSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
    }

    /** Checks and uses up the code last sent to the phone. */
    void checkSms(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) throw new Fail(400, "验证码错误");
        smsCodes.remove(phone);
    }

    JSONObject userByPhone(String phone) {
        for (int i = 0; i < users.size(); i++) {
            JSONObject u = users.getJSONObject(i);
            if (phone.equals(u.getJSONObject("userinfo").getString("phone"))) return u;
        }
        return null;
    }

    int nextId() {
        return ++nextId;
    }
}
