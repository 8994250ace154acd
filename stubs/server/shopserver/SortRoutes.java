/*
 * Part of the stand-in shop server: sort screen calls (the goods of a category filtered by brands,
 * price type and company, ordered by price; the brands of a category; goods by sort conditions).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class SortRoutes {

    static void register(ShopServer s) {
        // the brands found among the goods of a category (both ids optional)
        s.route("goods/category/brands", r -> {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject g : inCategory(r.db, r.str("cateId"), r.str("storeCateId"))) {
                ids.add(g.get("brandId").getAsString());
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : r.db.all("brands")) {
                JsonObject b = e.getAsJsonObject();
                if (!ids.contains(b.get("brandId").getAsString())) continue;
                JsonObject vo = new JsonObject();
                vo.addProperty("brandId", b.get("brandId").getAsInt());
                vo.addProperty("brandName", b.get("brandName").getAsString());
                out.add(vo);
            }
            return out;
        });
        // a page of the goods of a category: List<GoodsListBean.EsGoodsBean.ContentBean>
        s.route("goods/category/list", r -> {
            List<JsonObject> goods = inCategory(r.db, r.str("cateId"), r.str("storeCateId"));
            int companyId = r.num("companyId", 0);
            if (companyId != 0) {
                List<JsonObject> ofCompany = new ArrayList<>();
                for (JsonObject g : goods) {
                    JsonObject st = r.db.find("stores", "storeId", g.get("storeId").getAsString());
                    if (st != null && String.valueOf(companyId).equals(st.get("companyInfoId").getAsString())) {
                        ofCompany.add(g);
                    }
                }
                goods = ofCompany;
            }
            return page(r, goods);
        });
        // a page of goods by sort conditions (goods ids, brands): GoodsListBean {esGoods {content}}
        s.route("search/sort-goods", r -> {
            List<JsonObject> goods = new ArrayList<>();
            Set<String> goodsIds = strings(r.json().get("goodsIds"));
            for (JsonElement e : r.db.all("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (goodsIds.isEmpty() || goodsIds.contains(g.get("goodsId").getAsString())) goods.add(g);
            }
            JsonObject es = new JsonObject();
            es.add("content", page(r, goods));
            JsonObject bean = new JsonObject();
            bean.add("esGoods", es);
            return bean;
        });
    }

    /** The goods whose category lies under cateId and under storeCateId (an absent id: any). */
    static List<JsonObject> inCategory(Db db, String cateId, String storeCateId) {
        Set<String> a = subtree(db, cateId);
        Set<String> b = subtree(db, storeCateId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.all("goods")) {
            JsonObject g = e.getAsJsonObject();
            String c = g.get("cateId").getAsString();
            if ((a == null || a.contains(c)) && (b == null || b.contains(c))) out.add(g);
        }
        return out;
    }

    /** A category id with all its descendants; null for no id. */
    static Set<String> subtree(Db db, String cateId) {
        if (cateId == null || cateId.isEmpty()) return null;
        Set<String> ids = new HashSet<>();
        List<String> todo = new ArrayList<>();
        todo.add(cateId);
        while (!todo.isEmpty()) {
            String id = todo.remove(todo.size() - 1);
            if (!ids.add(id)) continue;
            for (JsonObject child : db.where("categories", "parentId", id)) {
                todo.add(child.get("cateId").getAsString());
            }
        }
        return ids;
    }

    /**
     * Filters the goods by the body's brandIds and goodsInfoType (0 all; else only the SKUs of
     * that price type, from the "priceTypes" records), orders them by sortFlag (2 price up, 3
     * price down, else as stored) and answers the page pageNum (from 0) of pageSize.
     */
    static JsonArray page(Req r, List<JsonObject> goods) {
        Set<String> brandIds = strings(r.json().get("brandIds"));
        int type = r.num("goodsInfoType", 0);
        JsonObject user = r.userOrNull();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : goods) {
            if (!brandIds.isEmpty() && !brandIds.contains(g.get("brandId").getAsString())) continue;
            JsonArray infos = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("skus")) {
                JsonObject sku = e.getAsJsonObject();
                if (type != 0 && !hasPriceType(r.db, sku.get("goodsInfoId").getAsString(), type)) continue;
                infos.add(info(r.db, g, sku, infos.size() == 0, user));
            }
            if (infos.size() == 0) continue;
            JsonObject row = new JsonObject();
            row.add("goodsInfos", infos);
            rows.add(row);
        }
        int sortFlag = r.num("sortFlag", 10);
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(
                row -> row.getAsJsonArray("goodsInfos").get(0).getAsJsonObject().get("marketPrice").getAsDouble());
        if (sortFlag == 2) rows.sort(byPrice);
        if (sortFlag == 3) rows.sort(byPrice.reversed());
        int size = Math.max(1, r.num("pageSize", 20));
        int from = Math.max(0, r.num("pageNum", 0)) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < rows.size() && i < from + size; i++) out.add(rows.get(i));
        return out;
    }

    static boolean hasPriceType(Db db, String goodsInfoId, int type) {
        for (JsonObject p : db.where("priceTypes", "goodsInfoId", goodsInfoId)) {
            if (p.get("goodsInfoType").getAsInt() == type) return true;
        }
        return false;
    }

    /** A SKU as GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean, with the user's cart count. */
    static JsonObject info(Db db, JsonObject g, JsonObject sku, boolean host, JsonObject user) {
        String id = sku.get("goodsInfoId").getAsString();
        double stock = sku.get("stock").getAsDouble();
        JsonObject store = db.find("stores", "storeId", g.get("storeId").getAsString());
        JsonObject line = user == null ? null : CartRoutes.line(db, user.get("customerId").getAsString(), id);
        JsonObject b = new JsonObject();
        b.addProperty("goodsInfoId", id);
        b.addProperty("goodsId", g.get("goodsId").getAsString());
        b.addProperty("goodsInfoName", g.get("goodsName").getAsString());
        b.addProperty("goodsInfoImg", g.get("image").getAsString());
        b.addProperty("goodsSubtitle", g.has("subtitle") ? g.get("subtitle").getAsString() : "");
        b.addProperty("storeName", store == null ? "" : store.get("storeName").getAsString());
        b.addProperty("hostSku", host ? 1 : 0);
        b.addProperty("goodsStatus", stock > 0 ? 0 : 1);
        b.addProperty("stock", stock);
        b.addProperty("marketPrice", sku.get("price").getAsBigDecimal());
        b.addProperty("buyCount", line == null ? 0 : line.get("num").getAsInt());
        return b;
    }

    /** The strings of a JSON array (numbers as written); empty for none. */
    static Set<String> strings(JsonElement array) {
        Set<String> out = new HashSet<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                out.add(e.getAsJsonPrimitive().isNumber() ? String.valueOf(e.getAsInt()) : e.getAsString());
            }
        }
        return out;
    }
}
