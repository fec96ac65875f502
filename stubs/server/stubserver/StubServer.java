// Stand-in for the app's PHP API server (which can't be had): a small working replacement that
// speaks the same envelope and AES protocol on 127.0.0.1, with its state in memory
// seeded from stubs/server/seed.json. Endpoints live in the area files (AccountApi, HomeApi, ...);
// each registers its handlers under the path written in the app's ApiService.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    static final String SEED = "stubs/server/seed.json";

    /** Answers one endpoint; a thrown exception becomes result 0 with its message. */
    interface Handler {
        JsonObject handle(Request r) throws Exception;
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final Store store;

    private StubServer(Store store) throws IOException {
        this.store = store;
        // No executor: requests are answered one at a time on the server's thread.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
    }

    /** Loads the seed, registers every area's endpoints and starts listening on a free port. */
    public static StubServer start() {
        try {
            StubServer s = new StubServer(Store.load(SEED, Store.class));
            AccountApi.register(s);
            HomeApi.register(s);
            LoanApi.register(s);
            RepayApi.register(s);
            ProfileApi.register(s);
            CouponApi.register(s);
            CertApi.register(s);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start().baseUrl());
        // The server's own (non-daemon) thread keeps the process up.
    }

    /** The app's base URL for this server, e.g. http://127.0.0.1:40123/api.php/ */
    public String baseUrl() {
        return hostUrl() + "api.php/";
    }

    public Store store() {
        return store;
    }

    /** Registers a handler under an ApiService path, e.g. "center/login/login". */
    void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    private String hostUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api.php/")) {
                serveApi(ex, path.substring("/api.php/".length()));
            } else {
                serveFile(ex, path.startsWith("/files/") ? path.substring("/files/".length()) : null);
            }
        } finally {
            ex.close();
        }
    }

    /** GET /files/<name>: an uploaded file or one of the pictures in stubs/server/img. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] file = name == null ? null : store.file(name);
        if (file != null) {
            send(ex, 200, contentType(name), file);
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveApi(HttpExchange ex, String path) throws IOException {
        Handler handler = routes.get(path);
        JsonObject reply;
        if (handler == null) {
            reply = new JsonObject();
            reply.addProperty("result", 0);
            reply.addProperty("message", "接口不存在: " + path);
        } else {
            try {
                reply = handle(ex, handler);
            } catch (Exception e) {
                reply = new JsonObject();
                reply.addProperty("result", 0);
                reply.addProperty("message", e.getMessage() != null ? e.getMessage() : e.toString());
            }
        }
        send(ex, handler == null ? 404 : 200, "application/json; charset=utf-8",
                Request.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** Reads the envelope (JSON body, multipart form or GET query), finds the session, decrypts data. */
    private JsonObject handle(HttpExchange ex, Handler handler) throws Exception {
        JsonObject envelope;
        Map<String, Multipart.Part> files = Collections.emptyMap();
        String boundary = Multipart.boundary(ex.getRequestHeaders().getFirst("Content-Type"));
        if ("GET".equals(ex.getRequestMethod())) {
            envelope = queryParams(ex.getRequestURI().getRawQuery());
        } else if (boundary != null) {
            files = Multipart.parse(readAll(ex.getRequestBody()), boundary);
            envelope = new JsonObject();
            for (Multipart.Part p : files.values()) {
                if (p.filename == null) {
                    envelope.addProperty(p.name, p.text());
                }
            }
        } else {
            envelope = Request.GSON.fromJson(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), JsonObject.class);
            if (envelope == null) {
                envelope = new JsonObject();     // empty body
            }
        }

        JsonElement token = envelope.get("token");
        Store.Session session = store.session(token == null || token.isJsonNull() ? null : token.getAsString());
        JsonElement d = envelope.get("data");
        JsonObject data;
        if (d != null && d.isJsonPrimitive()) {
            // A string is encrypted data, whatever "isaes" says; only a session has the key.
            if (session == null) {
                return new Request(envelope, null, store, files, hostUrl()).needLogin();
            }
            data = Request.GSON.fromJson(Crypto.decrypt(d.getAsString(), session.key, session.iv), JsonObject.class);
        } else if (d != null && d.isJsonObject()) {
            data = d.getAsJsonObject();
        } else {
            data = envelope;       // form fields and query parameters sit at the top level
        }
        return handler.handle(new Request(data, session, store, files, hostUrl()));
    }

    private static JsonObject queryParams(String rawQuery) throws IOException {
        JsonObject params = new JsonObject();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.addProperty(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
