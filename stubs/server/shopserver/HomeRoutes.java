/*
 * Part of the stand-in shop server: start-up and home calls (feed and category goods, adverts, followed goods, search).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HomeRoutes {

    static void register(ShopServer s) {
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
        // a page of goods (GoodsLlistBean): the store's, of a top or sub category when one is asked
        s.route("goods/list", r -> {
            String cateId = r.str("cateId", null);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : storeGoods(r.db, r.str("storeId", null))) {
                if (cateId == null || inCategory(r.db, g, cateId)) found.add(g);
            }
            return goodsPage(r, found, "goodsInfos");
        });
        // goods whose name holds the keyword; a blank keyword finds nothing
        s.route("search/goods", r -> {
            String keyword = r.str("keyword", "").trim().toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : storeGoods(r.db, r.str("storeId", null))) {
                if (!keyword.isEmpty() && g.get("goodsName").getAsString().toLowerCase().contains(keyword)) found.add(g);
            }
            return goodsPage(r, found, "goodsInfos");
        });
        // the category tree: top categories (parentId "0") with their children
        s.route("goods/categories", r -> {
            JsonArray tree = new JsonArray();
            for (JsonObject top : r.db.where("categories", "parentId", "0")) {
                JsonObject t = cateBean(top);
                JsonArray children = new JsonArray();
                for (JsonObject c : r.db.where("categories", "parentId", top.get("cateId").getAsString())) {
                    children.add(cateBean(c));
                }
                t.add("goodsCateList", children);
                tree.add(t);
            }
            return tree;
        });
        // the activity carousel (ActivityBuildBean)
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
        // the home adverts (HomeBaseAdvertBean): the headlines, shown when there are some
        s.route("home/advert-data", r -> {
            JsonArray lines = new JsonArray();
            for (JsonElement e : r.db.all("headlines")) {
                JsonObject h = new JsonObject();
                h.addProperty("content", e.getAsJsonObject().get("title").getAsString());
                lines.add(h);
            }
            JsonObject b = new JsonObject();
            b.add("headlines", lines);
            b.addProperty("isHeadLine", lines.size() > 0 ? "true" : "false");
            b.addProperty("isHeadBanner", "false");
            return b;
        });
        // the user's followed goods of the store (GoodsCustomerBean), one entry per followed SKU
        s.route("user/follow/goods", r -> {
            String customerId = r.user().get("customerId").getAsString();
            String storeId = r.str("storeId", null);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject f : r.db.where("follows", "customerId", customerId)) {
                JsonObject sku = r.db.sku(f.get("goodsInfoId").getAsString());
                if (sku == null) continue;
                JsonObject g = sku.getAsJsonObject("goods").deepCopy();
                if (storeId != null && !storeId.equals(g.get("storeId").getAsString())) continue;
                JsonArray only = new JsonArray();
                sku.remove("goods");
                only.add(sku);
                g.add("skus", only);
                found.add(g);
            }
            return goodsPage(r, found, "goodsInfoList");
        });
        // the user's search keywords, oldest first (nothing for nobody logged in)
        s.route("search/history", r -> {
            JsonObject u = r.userOrNull();
            List<String> out = new ArrayList<>();
            if (u != null) {
                for (JsonObject h : r.db.where("searchHistory", "customerId", u.get("customerId").getAsString())) {
                    out.add(h.get("keyword").getAsString());
                }
            }
            return out;
        });
        // keeps a keyword once, as the newest
        s.route("search/history/add", r -> {
            String customerId = r.user().get("customerId").getAsString();
            String keyword = r.str("keyword", "").trim();
            if (keyword.isEmpty()) throw ApiError.fail("请输入搜索内容");
            for (JsonObject h : r.db.where("searchHistory", "customerId", customerId)) {
                if (h.get("keyword").getAsString().equals(keyword)) r.db.all("searchHistory").remove(h);
            }
            JsonObject h = new JsonObject();
            h.addProperty("customerId", customerId);
            h.addProperty("keyword", keyword);
            r.db.all("searchHistory").add(h);
            return null;
        });
        s.route("search/history/delete", r -> {
            String customerId = r.user().get("customerId").getAsString();
            for (JsonObject h : r.db.where("searchHistory", "customerId", customerId)) {
                r.db.all("searchHistory").remove(h);
            }
            return null;
        });
    }

    /** The goods of a store (all goods when no store is given), in seed order. */
    static List<JsonObject> storeGoods(Db db, String storeId) {
        return db.where("goods", "storeId", storeId);
    }

    /** True when the goods is of the category or of one of its children. */
    static boolean inCategory(Db db, JsonObject goods, String cateId) {
        String own = goods.get("cateId").getAsString();
        if (own.equals(cateId)) return true;
        JsonObject c = db.find("categories", "cateId", own);
        return c != null && cateId.equals(c.get("parentId").getAsString());
    }

    static JsonObject cateBean(JsonObject c) {
        JsonObject b = new JsonObject();
        b.addProperty("cateId", c.get("cateId").getAsString());
        b.addProperty("cateName", c.get("cateName").getAsString());
        b.addProperty("cateImg", c.has("cateImg") ? c.get("cateImg").getAsString() : "");
        return b;
    }

    /** Page pageNum (from 0) of pageSize goods as {content}, the SKUs under skuKey. */
    static JsonObject goodsPage(Req r, List<JsonObject> goods, String skuKey) {
        int size = Math.max(1, r.num("pageSize", 20));
        int from = Math.max(0, r.num("pageNum", 0)) * size;
        JsonObject user = r.userOrNull();
        JsonArray content = new JsonArray();
        for (int i = from; i < goods.size() && i < from + size; i++) {
            content.add(goodsBean(r.db, goods.get(i), user, skuKey));
        }
        JsonObject page = new JsonObject();
        page.add("content", content);
        return page;
    }

    /**
     * A goods as GoodsLlistBean.ContentBean (skuKey "goodsInfos") or mine.Bean.ContentBean
     * ("goodsInfoList"), with buyCount the user's cart count of each SKU.
     */
    static JsonObject goodsBean(Db db, JsonObject g, JsonObject user, String skuKey) {
        JsonObject b = new JsonObject();
        for (String f : new String[]{"goodsId", "goodsName", "cateId", "brandId", "storeId"}) {
            b.addProperty(f, g.get(f).getAsString());
        }
        b.addProperty("goodsImg", g.get("image").getAsString());
        b.addProperty("horizontalImg", g.get("image").getAsString());
        JsonObject cate = db.find("categories", "cateId", g.get("cateId").getAsString());
        if (cate != null) {
            b.addProperty("cateName", cate.get("cateName").getAsString());
            b.addProperty("parentCateId", cate.get("parentId").getAsString());
        }
        JsonObject brand = db.find("brands", "brandId", g.get("brandId").getAsString());
        if (brand != null) b.addProperty("brandName", brand.get("brandName").getAsString());
        JsonObject store = db.find("stores", "storeId", g.get("storeId").getAsString());
        if (store != null) b.addProperty("storeName", store.get("storeName").getAsString());
        JsonArray skus = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("skus")) {
            skus.add(skuBean(db, g, e.getAsJsonObject(), user));
        }
        b.add(skuKey, skus);
        return b;
    }

    /** A SKU as GoodsLlistBean.GoodsInfos / GoodsInfoList: prices and counts as text. */
    static JsonObject skuBean(Db db, JsonObject g, JsonObject sku, JsonObject user) {
        String id = sku.get("goodsInfoId").getAsString();
        String price = String.format(java.util.Locale.ROOT, "%.2f", sku.get("price").getAsDouble());
        JsonObject b = new JsonObject();
        b.addProperty("goodsInfoId", id);
        b.addProperty("goodsId", g.get("goodsId").getAsString());
        b.addProperty("goodsInfoName", g.get("goodsName").getAsString() + " " + sku.get("specText").getAsString());
        b.addProperty("specTitle", sku.get("specText").getAsString());
        b.addProperty("storeId", g.get("storeId").getAsString());
        b.addProperty("cateId", g.get("cateId").getAsString());
        b.addProperty("brandId", g.get("brandId").getAsString());
        b.addProperty("stock", String.valueOf(sku.get("stock").getAsInt()));
        b.addProperty("marketPrice", price);
        b.addProperty("theirPrice", price);
        b.addProperty("goodsInfoUnit", g.get("unit").getAsString());
        b.addProperty("goodsSubtitle", g.get("subtitle").getAsString());
        b.addProperty("goodsSubtitleNew", price + "/" + g.get("unit").getAsString());
        b.addProperty("addStep", "1");
        JsonObject line = user == null ? null : CartRoutes.line(db, user.get("customerId").getAsString(), id);
        b.addProperty("buyCount", line == null ? "0" : String.valueOf(line.get("num").getAsInt()));
        for (JsonElement e : db.all("marketings")) {
            JsonObject m = e.getAsJsonObject();
            if (!m.getAsJsonArray("goodsInfoIds").contains(new com.google.gson.JsonPrimitive(id))) continue;
            String type = m.get("type").getAsString();
            b.addProperty("marketingType", "reduction".equals(type) ? "0" : "discount".equals(type) ? "1" : "2");
            b.addProperty("marketingDesc", m.get("name").getAsString());
            break;
        }
        return b;
    }
}
