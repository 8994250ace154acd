/*
 * Part of the stand-in shop server: one request's query, JSON body and caller.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Req {

    public final Db db;
    public final JsonElement body;
    private final Map<String, String> query = new HashMap<>();
    private final HttpExchange ex;
    private final Gson gson;
    private byte[] raw = new byte[0];

    Req(HttpExchange ex, Db db, Gson gson) throws IOException {
        this.ex = ex;
        this.db = db;
        this.gson = gson;
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i);
                query.put(URLDecoder.decode(k, "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            body = text.isEmpty() || (type != null && !type.contains("json")) ? new JsonObject() : JsonParser.parseString(text);
        }
    }

    /** The body as an object (empty when the call sent none). */
    public JsonObject json() {
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** A value from the query string, else from a top-level field of the JSON body; null when absent. */
    public String str(String name) {
        if (query.containsKey(name)) return query.get(name);
        JsonElement e = json().get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public String str(String name, String fallback) {
        String v = str(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public int num(String name, int fallback) {
        String v = str(name);
        try {
            return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The body as sent (e.g. a multipart upload). */
    public byte[] raw() {
        return raw;
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The logged-in user of the Authorization header, or null. */
    public JsonObject userOrNull() {
        String auth = header("Authorization");
        return auth == null ? null : db.userByToken(auth.replaceFirst("^Bearer ", "").trim());
    }

    /** The logged-in user; a missing or unknown token answers "K-000015" (the login expired). */
    public JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) throw new ApiError(ApiError.LOGIN_EXPIRED, "请先登录");
        return u;
    }

    public <T> T as(Class<T> type) {
        return gson.fromJson(body, type);
    }
}
