// Stands in for the app's backend: one local HTTP server for every API the app calls.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Serves the main API, podcasts, static JSON, ticket orders, the old form-post API, the AI
 * search stream, the live-room WebSocket and the monitoring SDK's endpoints from one loopback
 * port. Requests are routed by method and path; everything is answered from {@link Store}.
 */
public final class Backend {

    private static MockWebServer server;
    private static Thread drain;
    private static Store store;
    private static final List<Route> routes = new ArrayList<>();
    private static final Map<String, Integer> requests = new ConcurrentHashMap<>();

    private Backend() {
    }

    /** Starts on the given port (0 = any free port) and returns the base URL, e.g. http://127.0.0.1:PORT */
    public static synchronized String start(int port) throws IOException {
        if (server != null) {
            return baseUrl();
        }
        MockWebServer s = new MockWebServer();
        s.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
        s.start(InetAddress.getLoopbackAddress(), port);
        try {
            store = new Store("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + s.getPort());
        } catch (IOException | RuntimeException e) {
            s.shutdown();
            throw e;
        }
        server = s;
        routes.clear();
        requests.clear();
        MainApi.register(store);
        OtherApis.register(store);
        // MockWebServer keeps every request it has seen; drain them so a long run stays small.
        drain = new Thread(() -> {
            try {
                while (true) {
                    s.takeRequest();
                }
            } catch (InterruptedException ignored) {
            }
        }, "backend-drain");
        drain.setDaemon(true);
        drain.start();
        return baseUrl();
    }

    public static synchronized void stop() throws IOException {
        if (server != null) {
            Live.closeAll();
            drain.interrupt();
            server.shutdown();
            server = null;
            store = null;
        }
    }

    /** http://127.0.0.1:PORT (no trailing slash), or null when not running. */
    public static String baseUrl() {
        if (server == null) {
            return null;
        }
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort();
    }

    /** The stand-in's SMS outbox: the last login code sent to this mobile number, or null. */
    public static String sentCode(String mobile) {
        return store == null ? null : store.sentCode(mobile);
    }

    /** What reached the monitoring SDK's upload endpoint: one record a batch (its body under "body"), oldest first. */
    public static List<JsonObject> rumEvents() {
        if (store == null) {
            return new ArrayList<>();
        }
        synchronized (store) {
            return new ArrayList<>(store.rumEvents);
        }
    }

    /** How many requests this path (e.g. /app/v1/lives/list) has had since the stand-in started. */
    public static int requests(String path) {
        return requests.getOrDefault(path, 0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 0);
        String url = start(port);
        System.out.println("Backend stand-in listening on " + url + "  (run the app with -Dscfocus.server=" + url + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                stop();
            } catch (IOException ignored) {
            }
        }));
        Thread.currentThread().join();
    }

    // ---- routing -------------------------------------------------------------------------

    /** Answer of a handler; null data is allowed. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Wraps a handler's result into the answer of its API family. */
    interface Envelope {
        MockResponse wrap(Object data);
    }

    static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;
        final Envelope envelope;

        Route(String method, String pattern, Handler handler, Envelope envelope) {
            this.method = method;
            this.parts = split(pattern);
            this.handler = handler;
            this.envelope = envelope;
        }

        /** Number of literal segments matched, or -1. */
        int match(String method, String[] path, Map<String, String> params) {
            if (!this.method.equals("*") && !this.method.equals(method)) {
                return -1;
            }
            if (path.length != parts.length) {
                return -1;
            }
            int literal = 0;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (parts[i].equals(path[i])) {
                    literal++;
                } else {
                    return -1;
                }
            }
            return literal;
        }
    }

    static void route(String method, String pattern, Envelope envelope, Handler handler) {
        routes.add(new Route(method, pattern, handler, envelope));
    }

    static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String p : path.split("/")) {
            if (!p.isEmpty()) {
                out.add(p);
            }
        }
        return out.toArray(new String[0]);
    }

    /** A failure answered with an HTTP status and the error text the app shows. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Thrown when a call needs a signed-in user and the request carries no valid token. */
    static final class NeedLogin extends RuntimeException {
        NeedLogin() {
            super("请先登录");
        }
    }

    private static MockResponse handle(RecordedRequest rr) {
        HttpUrl url = rr.getRequestUrl();
        requests.merge(url.encodedPath(), 1, Integer::sum);
        List<String> segments = new ArrayList<>();
        for (String p : url.pathSegments()) {
            if (!p.isEmpty()) {
                segments.add(p);
            }
        }
        String[] path = segments.toArray(new String[0]);
        Route best = null;
        Map<String, String> bestParams = null;
        int bestScore = -1;
        for (Route route : routes) {
            Map<String, String> params = new LinkedHashMap<>();
            int score = route.match(rr.getMethod(), path, params);
            if (score > bestScore) {
                best = route;
                bestParams = params;
                bestScore = score;
            }
        }
        if (best == null) {
            return json(404, "{\"rs\":404,\"error\":\"no such endpoint\"}");
        }
        Store st = store;
        if (st == null) {
            return error(503, "stopped");
        }
        Req req = new Req(rr, url, bestParams, st);
        try {
            Object out;
            synchronized (st) {
                out = best.handler.handle(req);
            }
            if (out instanceof MockResponse) {
                return (MockResponse) out;
            }
            return best.envelope.wrap(out);
        } catch (NeedLogin e) {
            return failure(best.envelope, best.envelope == POD ? 600 : 401, e.getMessage());
        } catch (Fail e) {
            return failure(best.envelope, e.status, e.getMessage());
        } catch (NumberFormatException e) {
            return failure(best.envelope, 400, "参数错误");
        } catch (Exception e) {
            return failure(best.envelope, 500, String.valueOf(e));
        }
    }

    /**
     * A refusal in the form its API uses: the podcast and ticket APIs answer 200 with their own
     * code (podcast 600 = sign in first; tickets success false), the others an HTTP error whose
     * body carries the error text.
     */
    private static MockResponse failure(Envelope envelope, int code, String message) {
        JsonObject o = new JsonObject();
        if (envelope == POD) {
            o.addProperty("code", code);
            o.addProperty("msg", message);
            return json(200, o.toString());
        }
        if (envelope == TICKET) {
            o.addProperty("success", false);
            o.addProperty("code", code);
            o.addProperty("msg", message);
            return json(200, o.toString());
        }
        return error(code, message);
    }

    // ---- envelopes and responses ---------------------------------------------------------

    /** The main API's CommonResponse: rs / error / data. */
    static final Envelope MAIN = data -> {
        JsonObject o = new JsonObject();
        o.addProperty("rs", 200);
        o.addProperty("error", "");
        o.add("data", Store.tree(data));
        return json(200, o.toString());
    };

    /** The podcast API's PodCommonResponse: code 0 / msg / data. */
    static final Envelope POD = data -> {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "ok");
        o.add("data", Store.tree(data));
        return json(200, o.toString());
    };

    /** The ticket service's ApiResult: success / code / msg / data. */
    static final Envelope TICKET = data -> {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("code", 200);
        o.addProperty("msg", "ok");
        o.add("data", Store.tree(data));
        return json(200, o.toString());
    };

    /** Plain JSON: the handler's object as it is. */
    static final Envelope RAW = data -> json(200, Store.tree(data).toString());

    static MockResponse json(int status, String body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    static MockResponse error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("rs", status);
        o.addProperty("error", message);
        return json(status, o.toString());
    }

    // ---- request view --------------------------------------------------------------------

    /** One request: path parameters, query, body and the signed-in user, if any. */
    static final class Req {
        final String method;
        final HttpUrl url;
        final Map<String, String> params;
        final RecordedRequest raw;
        final byte[] bytes;
        private final Store store;
        private JsonElement body;

        Req(RecordedRequest raw, HttpUrl url, Map<String, String> params, Store store) {
            this.raw = raw;
            this.method = raw.getMethod();
            this.url = url;
            this.params = params;
            this.store = store;
            byte[] b = raw.getBody().readByteArray();
            String enc = raw.getHeader("Content-Encoding");
            if (enc != null && enc.contains("gzip")) {
                try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(b))) {
                    b = in.readAllBytes();
                } catch (IOException ignored) {
                }
            }
            this.bytes = b;
        }

        String path(String name) {
            return params.get(name);
        }

        /** Query value, else form field, else "". */
        String q(String name) {
            String v = url.queryParameter(name);
            if (v == null) {
                v = form().get(name);
            }
            return v == null ? "" : v;
        }

        int qi(String name, int def) {
            try {
                return Integer.parseInt(q(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String header(String name) {
            String v = raw.getHeader(name);
            return v == null ? "" : v;
        }

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }

        JsonElement body() {
            if (body == null) {
                try {
                    body = JsonParser.parseReader(new InputStreamReader(new ByteArrayInputStream(bytes), StandardCharsets.UTF_8));
                } catch (RuntimeException e) {
                    body = new JsonObject();
                }
                if (body == null || body.isJsonNull()) {
                    body = new JsonObject();
                }
            }
            return body;
        }

        JsonObject obj() {
            return body().isJsonObject() ? body().getAsJsonObject() : new JsonObject();
        }

        /** The first of these body fields that is present, as text, else "". */
        String b(String... names) {
            JsonObject o = obj();
            for (String n : names) {
                if (o.has(n) && !o.get(n).isJsonNull()) {
                    JsonElement e = o.get(n);
                    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
                }
            }
            return "";
        }

        Map<String, String> form() {
            Map<String, String> m = new LinkedHashMap<>();
            String ct = header("Content-Type");
            if (ct.contains("x-www-form-urlencoded")) {
                HttpUrl u = HttpUrl.parse("http://x/?" + text());
                if (u != null) {
                    for (String n : u.queryParameterNames()) {
                        m.put(n, u.queryParameter(n));
                    }
                }
            } else if (ct.contains("multipart/form-data")) {
                // Text parts only: name="x" followed by a blank line and the value.
                for (String part : text().split("--")) {
                    int ni = part.indexOf("name=\"");
                    int vi = part.indexOf("\r\n\r\n");
                    if (ni >= 0 && vi > ni && !part.substring(ni, vi).contains("filename=")) {
                        String name = part.substring(ni + 6, part.indexOf('"', ni + 6));
                        m.put(name, part.substring(vi + 4).replaceAll("\r\n$", ""));
                    }
                }
            }
            return m;
        }

        /** The signed-in user's id, or null for a guest. */
        String userId() {
            return store.userForToken(header("Authorization").replaceFirst("^Bearer\\s*", ""));
        }

        /** The signed-in user's id; a guest gets the API's "please sign in" answer. */
        String user() {
            String id = userId();
            if (id == null) {
                throw new NeedLogin();
            }
            return id;
        }

        /** Who likes or views: the user, else the device. */
        String actor() {
            String id = userId();
            if (id != null) {
                return id;
            }
            String d = header("deviceId");
            return d.isEmpty() ? "guest" : "device:" + d;
        }
    }
}
