/*
 * Part of the stand-in shop server: its whole state, in memory, as JSON records grouped by kind
 * ("stores", "goods", "users", "orders", …), first read from seed.json. Routes read and change it.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Db {

    public final JsonObject root;
    private long seq = 1000;

    Db(JsonObject root) {
        this.root = root;
    }

    /** Areas that keep their own seed file, seed-<area>.json, beside seed.json. */
    private static final String[] AREAS = {"home", "goods", "cart", "buy", "checkout", "order", "user", "login", "message", "sort"};

    /** seed.json, with the records of each area's seed file added to their kinds. */
    public static Db seeded() {
        Db db = new Db(read("seed.json"));
        for (String area : AREAS) {
            if (Db.class.getResource("seed-" + area + ".json") == null) continue;
            for (java.util.Map.Entry<String, JsonElement> e : read("seed-" + area + ".json").entrySet()) {
                if (e.getValue().isJsonArray()) {
                    db.all(e.getKey()).addAll(e.getValue().getAsJsonArray());
                } else {
                    db.root.add(e.getKey(), e.getValue());
                }
            }
        }
        return db;
    }

    private static JsonObject read(String name) {
        try (Reader r = new InputStreamReader(Db.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(name, e);
        }
    }

    /** All records of a kind (an empty kind is created on first use). */
    public JsonArray all(String kind) {
        if (!root.has(kind)) root.add(kind, new JsonArray());
        return root.getAsJsonArray(kind);
    }

    public List<JsonObject> where(String kind, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (value == null || (o.has(field) && !o.get(field).isJsonNull() && value.equals(o.get(field).getAsString()))) {
                out.add(o);
            }
        }
        return out;
    }

    public JsonObject find(String kind, String field, String value) {
        List<JsonObject> l = where(kind, field, value == null ? "\u0000" : value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Like find, but a missing record answers an error with the given message. */
    public JsonObject get(String kind, String field, String value, String missing) {
        JsonObject o = find(kind, field, value);
        if (o == null) throw ApiError.fail(missing);
        return o;
    }

    /** The SKU record of a goodsInfoId (with "goods" pointing at its goods record), or null. */
    public JsonObject sku(String goodsInfoId) {
        for (JsonElement g : all("goods")) {
            for (JsonElement s : g.getAsJsonObject().getAsJsonArray("skus")) {
                if (s.getAsJsonObject().get("goodsInfoId").getAsString().equals(goodsInfoId)) {
                    JsonObject out = s.getAsJsonObject().deepCopy();
                    out.add("goods", g);
                    return out;
                }
            }
        }
        return null;
    }

    public String newId() {
        return String.valueOf(++seq);
    }

    public String login(JsonObject user) {
        String token = "t" + newId() + "-" + user.get("customerId").getAsString();
        JsonObject s = new JsonObject();
        s.addProperty("token", token);
        s.addProperty("customerId", user.get("customerId").getAsString());
        all("sessions").add(s);
        return token;
    }

    public JsonObject userByToken(String token) {
        JsonObject s = find("sessions", "token", token);
        return s == null ? null : find("users", "customerId", s.get("customerId").getAsString());
    }
}
