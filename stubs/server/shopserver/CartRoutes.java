/*
 * Part of the stand-in shop server: the cart. Cart lines are "cart" records
 * {customerId, goodsInfoId, num, checked}.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class CartRoutes {

    static void register(ShopServer s) {
        // sets a SKU's count (0 takes it out) and answers the cart total
        s.route("PUT cart/goods", r -> {
            setCount(r, r.str("goodsInfoId"), r.num("goodsNum", 0), false);
            return count(r.db, r.user());
        });
        // adds a count of a SKU
        s.route("POST cart/goods", r -> {
            setCount(r, r.str("goodsInfoId"), r.num("goodsNum", 1), true);
            return null;
        });
        s.route("cart/delete", r -> {
            String id = r.user().get("customerId").getAsString();
            for (JsonElement g : r.json().getAsJsonArray("goodsInfoIds")) {
                JsonObject line = line(r.db, id, g.getAsString());
                if (line != null) r.db.all("cart").remove(line);
            }
            return null;
        });
        // the number of goods in the cart (0 for nobody logged in)
        s.route("cart/count", r -> count(r.db, r.userOrNull()));
    }

    static void setCount(Req r, String goodsInfoId, int num, boolean add) {
        String id = r.user().get("customerId").getAsString();
        JsonObject sku = r.db.sku(goodsInfoId);
        if (sku == null) throw ApiError.fail("商品不存在");
        JsonObject line = line(r.db, id, goodsInfoId);
        int total = num + (add && line != null ? line.get("num").getAsInt() : 0);
        if (total > sku.get("stock").getAsInt()) throw ApiError.fail("库存不足");
        if (total <= 0) {
            if (line != null) r.db.all("cart").remove(line);
            return;
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("customerId", id);
            line.addProperty("goodsInfoId", goodsInfoId);
            line.addProperty("checked", true);
            r.db.all("cart").add(line);
        }
        line.addProperty("num", total);
    }

    static JsonObject line(Db db, String customerId, String goodsInfoId) {
        for (JsonObject l : db.where("cart", "customerId", customerId)) {
            if (l.get("goodsInfoId").getAsString().equals(goodsInfoId)) return l;
        }
        return null;
    }

    /** ShopCarGoodsCountBean: the pieces in the user's cart. */
    static JsonObject count(Db db, JsonObject user) {
        int total = 0;
        if (user != null) {
            for (JsonObject l : db.where("cart", "customerId", user.get("customerId").getAsString())) {
                total += l.get("num").getAsInt();
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("total", total);
        return b;
    }
}
