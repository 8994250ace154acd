/*
 * Part of the stand-in shop server: start-up and home calls.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class HomeRoutes {

    static void register(ShopServer s) {
        activityCarousel(s);
        s.route("home/base-config", r -> r.db.root.getAsJsonObject("baseConfig"));
        // the home tabs of a market: its top categories
        s.route("home/tabs", r -> {
            JsonArray cats = new JsonArray();
            for (JsonObject c : r.db.where("categories", "parentId", "0")) {
                JsonObject tab = new JsonObject();
                tab.addProperty("mallName", c.get("cateName").getAsString());
                cats.add(tab);
            }
            JsonObject dto = new JsonObject();
            dto.add("cats", cats);
            return dto;
        });
        // markets whose name holds the asked text, grouped by city
        s.route("home/markets", r -> {
            String name = r.str("marketName", "");
            Map<String, JsonObject> byCity = new LinkedHashMap<>();
            for (JsonElement e : r.db.all("markets")) {
                JsonObject m = e.getAsJsonObject();
                if (!m.get("marketName").getAsString().contains(name)) continue;
                String city = m.get("cityCode").getAsString();
                JsonObject group = byCity.computeIfAbsent(city, k -> {
                    JsonObject g = new JsonObject();
                    g.addProperty("cityNo", k);
                    JsonObject c = r.db.find("cities", "code", k);
                    g.addProperty("cityName", c == null ? k : c.get("name").getAsString());
                    g.add("markets", new JsonArray());
                    return g;
                });
                JsonObject child = new JsonObject();
                child.addProperty("marketName", m.get("marketName").getAsString());
                child.addProperty("marketNo", m.get("marketId").getAsInt());
                group.getAsJsonArray("markets").add(child);
            }
            return byCity.values();
        });
        // "1" when stock-up (囤货) is on for the user
        s.route("user/stock-up", r -> {
            JsonObject u = r.userOrNull();
            return u != null && u.has("stockUp") && u.get("stockUp").getAsBoolean() ? "1" : "0";
        });
    }

    /** The activity carousel of the home feed: each activity's image, H5 page id and name. */
    static void activityCarousel(ShopServer s) {
        s.route("home/activities", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.db.all("activities")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject b = new JsonObject();
                b.addProperty("image", a.get("image").getAsString());
                b.addProperty("pageDataId", a.get("pageDataId").getAsString());
                b.addProperty("name", a.get("name").getAsString());
                out.add(b);
            }
            return out;
        });
    }
}
