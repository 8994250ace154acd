/*
 * Part of the stand-in shop server: mine, address, privacy and video calls.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class UserRoutes {

    static void register(ShopServer s) {
        // the user's delivery addresses as GetAddressBean; the chosen one (else the default) has chooseFlag 1
        s.route("user/addresses", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject a : r.db.where("addresses", "customerId", u.get("customerId").getAsString())) {
                out.add(addressBean(r.db, a, u));
            }
            return out;
        });
    }

    static JsonObject addressBean(Db db, JsonObject a, JsonObject user) {
        JsonObject b = new JsonObject();
        b.addProperty("deliveryAddressId", a.get("addressId").getAsString());
        b.addProperty("consigneeName", a.get("consignee").getAsString());
        b.addProperty("consigneeNumber", a.get("phone").getAsString());
        region(db, b, "province", "provinces", a.get("provinceId").getAsString());
        region(db, b, "city", "cities", a.get("cityId").getAsString());
        region(db, b, "area", "areas", a.get("areaId").getAsString());
        if (a.has("streetId")) region(db, b, "twon", "streets", a.get("streetId").getAsString());
        b.addProperty("deliveryAddress", a.get("detail").getAsString());
        boolean isDefault = a.get("isDefault").getAsBoolean();
        String chosen = user.has("chosenAddressId") ? user.get("chosenAddressId").getAsString() : null;
        b.addProperty("chooseFlag", (chosen == null ? isDefault : a.get("addressId").getAsString().equals(chosen)) ? 1 : 0);
        b.addProperty("isDefaltAddress", isDefault ? 1 : 0);
        return b;
    }

    /** Sets <prefix>Id and <prefix>Name of a region code, the name from the region records. */
    static void region(Db db, JsonObject b, String prefix, String kind, String code) {
        b.addProperty(prefix + "Id", code);
        JsonObject reg = db.find(kind, "code", code);
        b.addProperty(prefix + "Name", reg == null ? "" : reg.get("name").getAsString());
    }
}
