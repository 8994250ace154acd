/*
 * Part of the stand-in shop server: goods detail, follow and promotion calls.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class GoodsRoutes {

    static void register(ShopServer s) {
        // RecommendBean list: the goods of a store (all stores when none is given), each with its
        // SKUs and, for a logged-in user, the count of each SKU in the cart (buyCount)
        s.route("goods/recommend", r -> {
            String storeId = r.str("storeId", "");
            JsonObject u = r.userOrNull();
            JsonArray out = new JsonArray();
            for (JsonElement e : r.db.all("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (!storeId.isEmpty() && !storeId.equals(g.get("storeId").getAsString())) continue;
                JsonObject b = new JsonObject();
                b.addProperty("goodsId", g.get("goodsId").getAsString());
                b.addProperty("goodsName", g.get("goodsName").getAsString());
                b.addProperty("goodsImg", g.get("image").getAsString());
                b.addProperty("cateId", g.get("cateId").getAsString());
                b.addProperty("brandId", g.get("brandId").getAsString());
                b.addProperty("storeId", g.get("storeId").getAsString());
                JsonArray infos = new JsonArray();
                for (JsonElement se : g.getAsJsonArray("skus")) {
                    JsonObject sku = se.getAsJsonObject();
                    String id = sku.get("goodsInfoId").getAsString();
                    JsonObject line = u == null ? null : CartRoutes.line(r.db, u.get("customerId").getAsString(), id);
                    JsonObject i = new JsonObject();
                    i.addProperty("goodsInfoId", id);
                    i.addProperty("goodsId", g.get("goodsId").getAsString());
                    i.addProperty("goodsInfoName", g.get("goodsName").getAsString());
                    i.addProperty("storeId", g.get("storeId").getAsString());
                    i.addProperty("stock", sku.get("stock").getAsString());
                    i.addProperty("marketPrice", sku.get("price").getAsString());
                    i.addProperty("goodsInfoUnit", g.get("unit").getAsString());
                    i.addProperty("goodsSubtitleNew", sku.get("specText").getAsString());
                    i.addProperty("buyCount", line == null ? "0" : line.get("num").getAsString());
                    infos.add(i);
                }
                b.add("goodsInfos", infos);
                out.add(b);
            }
            return out;
        });
    }
}
