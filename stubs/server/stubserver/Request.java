// Stand-in for the app's PHP API server: one request as a handler sees it (its data, already
// decrypted, and the session's user), with the helpers that build the JSON replies.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Request {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The request's data object (decrypted if it came encrypted); form fields or query parameters otherwise. */
    final JsonObject data;
    /** The session found by the envelope's token, or null. */
    final Store.Session session;
    /** The session's user, or null when not logged in. */
    final Store.User user;
    final Store store;
    private final Map<String, Multipart.Part> files;
    /** This server, e.g. http://127.0.0.1:40123/ */
    final String hostUrl;

    Request(JsonObject data, Store.Session session, Store store, Map<String, Multipart.Part> files, String hostUrl) {
        this.data = data;
        this.session = session;
        this.user = session == null ? null : session.user;
        this.store = store;
        this.files = files;
        this.hostUrl = hostUrl;
    }

    /** The value of key as text, "" if absent or null. */
    String str(String key) {
        JsonElement e = data.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The value of key as a number (a numeric string counts), def if absent or null. */
    int integer(String key, int def) {
        JsonElement e = data.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    /** The uploaded file part of that name, or null. */
    Multipart.Part file(String name) {
        Multipart.Part p = files.get(name);
        return p == null || p.filename == null ? null : p;
    }

    /** Seed data and upload replies name the server's files "files/<name>"; the app gets them absolute. */
    String url(String path) {
        return path != null && path.startsWith("files/") ? hostUrl + path : path;
    }

    // ---- card SMS transactions (Store.trx) ----

    /** Makes an SMS code for phone and keeps what was asked under a new TrxId; replies {TrxId}. */
    JsonObject sendCode(String kind, String phone) {
        JsonObject t = data.deepCopy();
        t.addProperty("kind", kind);
        t.addProperty("user", user.Mobile);
        t.addProperty("phone", phone);
        String trxId = store.randomHex(8);
        store.trx.put(trxId, t);
        store.newSmsCode(phone);
        JsonObject reply = new JsonObject();
        reply.addProperty("TrxId", trxId);
        return ok("验证码已发送", reply);
    }

    /** The user's waiting transaction of that kind named by data.TrxId, or null. */
    JsonObject trx(String kind) {
        JsonObject t = store.trx.get(str("TrxId"));
        boolean mine = t != null && user != null && t.get("user").getAsString().equals(user.Mobile);
        return mine && t.get("kind").getAsString().equals(kind) ? t : null;
    }

    // ---- replies: {"result", "message", "data"} ----

    JsonObject reply(int result, String message, Object data) {
        JsonObject r = new JsonObject();
        r.addProperty("result", result);
        r.addProperty("message", message);
        if (data != null) {
            r.add("data", GSON.toJsonTree(data));
        }
        return r;
    }

    JsonObject ok(Object data) {
        return reply(1, "成功", data);
    }

    JsonObject ok(String message, Object data) {
        return reply(1, message, data);
    }

    JsonObject fail(String message) {
        return reply(0, message, null);
    }

    JsonObject needLogin() {
        return reply(-1, "请先登录", null);
    }

    /** result 1 with data as a string: the JSON text of data, encrypted with the session's key and iv. */
    JsonObject okEncrypted(Object data) throws Exception {
        return reply(1, "成功", Crypto.encrypt(GSON.toJson(data), session.key, session.iv));
    }
}
