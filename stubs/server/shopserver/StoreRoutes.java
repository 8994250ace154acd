/*
 * Part of the stand-in shop server: stores and warehouses.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class StoreRoutes {

    static void register(ShopServer s) {
        // the store nearest to the given point; with no point, the first store
        s.route("store/matched", r -> matched(r.db, r.str("lat"), r.str("lng")));
        // the warehouse serving a city
        s.route("store/warehouse", r -> {
            JsonObject w = r.db.get("wares", "cityCode", r.str("cityCode"), "该城市暂未开通服务");
            JsonObject vo = new JsonObject();
            vo.addProperty("wareId", w.get("wareId").getAsString());
            vo.addProperty("bulkWareId", w.get("bulkWareId").getAsString());
            JsonObject bean = new JsonObject();
            bean.add("wareHouseVO", vo);
            return bean;
        });
        // stores whose name holds the asked text; else all stores, the nearest to the point first
        s.route("store/nearby", r -> {
            String name = r.str("storeName", "");
            String lat = r.str("lat", "");
            String lng = r.str("lng", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : r.db.all("stores")) {
                if (e.getAsJsonObject().get("storeName").getAsString().contains(name)) found.add(e.getAsJsonObject());
            }
            if (name.isEmpty() && !lat.isEmpty() && !lng.isEmpty()) {
                found.sort(Comparator.comparingDouble(st -> distance(st, Double.parseDouble(lat), Double.parseDouble(lng))));
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject st : found) out.add(storeBean(st));
            return out;
        });
        // keeps the store the user picked on the map (on the user, when logged in); answers its name
        s.route("store/choose", r -> {
            JsonObject st = r.db.get("stores", "storeId", r.str("storeId"), "门店不存在");
            JsonObject u = r.userOrNull();
            if (u != null) u.addProperty("chosenStoreId", st.get("storeId").getAsString());
            return st.get("storeName").getAsString();
        });
    }

    static JsonObject matched(Db db, String lat, String lng) {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement e : db.all("stores")) {
            JsonObject st = e.getAsJsonObject();
            if (best == null) best = st;
            if (lat == null || lat.isEmpty() || lng == null || lng.isEmpty()) break;
            double d = distance(st, Double.parseDouble(lat), Double.parseDouble(lng));
            if (d < bestDistance) {
                bestDistance = d;
                best = st;
            }
        }
        return storeBean(best);
    }

    /** Degrees apart, as a plain measure for ordering stores by nearness. */
    static double distance(JsonObject store, double lat, double lng) {
        double dLat = store.get("lat").getAsDouble() - lat;
        double dLng = store.get("lng").getAsDouble() - lng;
        return Math.sqrt(dLat * dLat + dLng * dLng);
    }

    /** A store as MatchedStoreHomeBean. */
    static JsonObject storeBean(JsonObject st) {
        JsonObject b = new JsonObject();
        b.addProperty("storeId", st.get("storeId").getAsString());
        b.addProperty("storeName", st.get("storeName").getAsString());
        b.addProperty("addressDetail", st.get("address").getAsString());
        b.addProperty("lat", st.get("lat").getAsString());
        b.addProperty("lng", st.get("lng").getAsString());
        return b;
    }
}
