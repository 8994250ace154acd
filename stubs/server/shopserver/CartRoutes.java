/*
 * Part of the stand-in shop server: the cart. Cart lines are "cart" records
 * {customerId, goodsInfoId, num, checked, marketingId}; gifts picked per promotion are "cartGifts"
 * {customerId, marketingId, goodsInfoIds}; claimed coupons are the user's "couponCodes" (CouponRoutes).
 * Supermarket and split-case (拆箱) goods (their goods' saleType 1 and 2) are cart lines like any
 * other; their rows are of type 2 and 6.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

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
        // the cart as rows (ShopCarRecyclerBean): per store a head row and its goods, then the invalid goods
        s.route("cart/rows", r -> rows(r.db, customerId(r)));
        // selects or unselects lines (a row, a store or all); goods out of stock can't be selected
        s.route("cart/check", r -> {
            boolean checked = r.json().has("checked") && r.json().get("checked").getAsBoolean();
            for (JsonObject line : lines(r, "goodsInfoIds")) {
                JsonObject sku = r.db.sku(line.get("goodsInfoId").getAsString());
                line.addProperty("checked", checked && sku != null && sku.get("stock").getAsInt() > 0);
            }
            return null;
        });
        // follows the goods ("follows" {customerId, goodsInfoId}) and takes them out of the cart
        s.route("cart/collect", r -> {
            String id = customerId(r);
            for (JsonObject line : lines(r, "goodsInfoIds")) {
                String goodsInfoId = line.get("goodsInfoId").getAsString();
                boolean followed = false;
                for (JsonObject f : r.db.where("follows", "customerId", id)) {
                    followed |= goodsInfoId.equals(f.get("goodsInfoId").getAsString());
                }
                if (!followed) {
                    JsonObject f = new JsonObject();
                    f.addProperty("customerId", id);
                    f.addProperty("goodsInfoId", goodsInfoId);
                    r.db.all("follows").add(f);
                }
                r.db.all("cart").remove(line);
            }
            return null;
        });
        // moves a line to another promotion its goods take part in
        s.route("cart/marketing", r -> {
            JsonObject line = line(r.db, customerId(r), r.str("goodsInfoId"));
            if (line == null) throw ApiError.fail("购物车中没有该商品");
            JsonObject m = null;
            for (JsonObject c : marketings(r.db, line.get("goodsInfoId").getAsString())) {
                if (marketingNo(c) == r.num("marketingId", -1)) m = c;
            }
            if (m == null) throw ApiError.fail("该商品不参与此促销");
            line.addProperty("marketingId", m.get("marketingId").getAsString());
            return null;
        });
        // the gifts picked for a gift promotion
        s.route("cart/gifts", r -> {
            String id = customerId(r);
            JsonObject m = null;
            for (JsonElement e : r.db.all("marketings")) {
                if (marketingNo(e.getAsJsonObject()) == r.num("marketingId", -1)) m = e.getAsJsonObject();
            }
            if (m == null || !m.has("giftGoodsInfoIds")) throw ApiError.fail("促销活动不存在");
            JsonArray picked = r.json().has("giftGoodsInfoIds") ? r.json().getAsJsonArray("giftGoodsInfoIds") : new JsonArray();
            for (JsonElement g : picked) {
                if (!m.getAsJsonArray("giftGoodsInfoIds").contains(g)) throw ApiError.fail("赠品不属于该促销");
            }
            JsonObject rec = gifts(r.db, id, m.get("marketingId").getAsString());
            if (rec == null) {
                rec = new JsonObject();
                rec.addProperty("customerId", id);
                rec.addProperty("marketingId", m.get("marketingId").getAsString());
                r.db.all("cartGifts").add(rec);
            }
            rec.add("goodsInfoIds", picked);
            return null;
        });
        // coupons of the cart's stores that can be claimed now (CouponsCenterBean)
        s.route("cart/coupons", r -> coupons(r.db, customerId(r)));
        // claims a coupon; answers the cart's coupons again
        s.route("cart/coupons/receive", r -> {
            String id = customerId(r);
            CouponRoutes.claim(r, id);
            return coupons(r.db, id);
        });
        // the coupons the user holds and may use (SendCouponsBean)
        s.route("cart/coupons/sent", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject code : r.db.where("couponCodes", "customerId", customerId(r))) {
                JsonObject c = r.db.find("coupons", "couponId", code.get("couponId").getAsString());
                if (c == null || CouponRoutes.status(r.db, code) != 0) continue;
                JsonObject b = couponBase(c);
                b.addProperty("startTime", c.get("startTime").getAsString());
                b.addProperty("endTime", c.get("endTime").getAsString());
                list.add(b);
            }
            JsonObject out = new JsonObject();
            out.add("coupons", list);
            return out;
        });
        // selected lines whose count is above the stock left (CheckActiveStockForStockUpBean)
        s.route("cart/check-purchase", r -> {
            JsonArray shortList = new JsonArray();
            for (JsonObject line : r.db.where("cart", "customerId", customerId(r))) {
                JsonObject sku = r.db.sku(line.get("goodsInfoId").getAsString());
                if (sku == null || !line.get("checked").getAsBoolean()) continue;
                int stock = sku.get("stock").getAsInt();
                if (stock > 0 && line.get("num").getAsInt() > stock) {
                    JsonObject dto = new JsonObject();
                    dto.addProperty("goodsName", sku.getAsJsonObject("goods").get("goodsName").getAsString());
                    dto.addProperty("num", stock);
                    shortList.add(dto);
                }
            }
            JsonObject out = new JsonObject();
            out.add("checkPurchaseNumDTOS", shortList);
            return out;
        });
        // the delivery address the user picked in the cart (user/addresses marks it chooseFlag 1)
        s.route("address/choose", r -> {
            JsonObject u = r.user();
            JsonObject a = r.db.get("addresses", "addressId", r.str("deliveryAddressId"), "收货地址不存在");
            if (!a.get("customerId").getAsString().equals(u.get("customerId").getAsString())) {
                throw ApiError.fail("收货地址不存在");
            }
            u.addProperty("chosenAddressId", a.get("addressId").getAsString());
            return null;
        });

        // supermarket and split-case goods: adds several SKUs of that kind ({goodsInfos: [{goodsInfoId,
        // buyCount}]}) to their lines, each within its stock
        s.route("cart/supermarket/goods/batch", r -> addOfKind(r, 1));
        s.route("cart/devanning/goods/batch", r -> addOfKind(r, 2));
        // puts the goods of the user's orders (orderIds: a merged group) back into the cart
        s.route("cart/rebuy/merged", r -> {
            for (JsonElement tid : r.json().getAsJsonArray("orderIds")) {
                for (JsonElement e : OrderRoutes.order(r, tid.getAsString()).getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    setCount(r, item.get("goodsInfoId").getAsString(), item.get("num").getAsInt(), true);
                }
            }
            return null;
        });
    }

    /** Adds the body's goodsInfos to the cart; each must be a goods of this sale type. */
    static Object addOfKind(Req r, int saleType) {
        for (JsonElement e : r.json().getAsJsonArray("goodsInfos")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject sku = r.db.sku(item.get("goodsInfoId").getAsString());
            if (sku == null || saleType(sku) != saleType) throw ApiError.fail("商品不存在");
            setCount(r, item.get("goodsInfoId").getAsString(), item.get("buyCount").getAsInt(), true);
        }
        return null;
    }

    /** The sale type of a SKU's goods: 0 regular, 1 supermarket, 2 split-case (拆箱). */
    static int saleType(JsonObject sku) {
        JsonObject goods = sku.getAsJsonObject("goods");
        return goods.has("saleType") ? goods.get("saleType").getAsInt() : 0;
    }

    static String customerId(Req r) {
        return r.user().get("customerId").getAsString();
    }

    /** The user's lines of the goods listed in the body field (unknown ids are skipped). */
    static List<JsonObject> lines(Req r, String field) {
        List<JsonObject> out = new ArrayList<>();
        if (!r.json().has(field)) return out;
        String id = customerId(r);
        for (JsonElement g : r.json().getAsJsonArray(field)) {
            JsonObject line = line(r.db, id, g.getAsString());
            if (line != null) out.add(line);
        }
        return out;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The promotions a SKU takes part in, in seed order. */
    static List<JsonObject> marketings(Db db, String goodsInfoId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.all("marketings")) {
            JsonObject m = e.getAsJsonObject();
            for (JsonElement g : m.getAsJsonArray("goodsInfoIds")) {
                if (g.getAsString().equals(goodsInfoId)) out.add(m);
            }
        }
        return out;
    }

    /** The app keeps promotion ids as numbers: "m1" is 1 (an id without digits, its hash). */
    static long marketingNo(JsonObject m) {
        String id = m.get("marketingId").getAsString();
        String digits = id.replaceAll("\\D", "");
        return digits.isEmpty() || digits.length() > 18 ? Math.abs((long) id.hashCode()) : Long.parseLong(digits);
    }

    /** The promotion a line counts in: the one picked for it, else the SKU's first. */
    static JsonObject marketingOf(Db db, JsonObject line) {
        List<JsonObject> all = marketings(db, line.get("goodsInfoId").getAsString());
        for (JsonObject m : all) {
            if (line.has("marketingId") && m.get("marketingId").getAsString().equals(line.get("marketingId").getAsString())) {
                return m;
            }
        }
        return all.isEmpty() ? null : all.get(0);
    }

    static JsonObject gifts(Db db, String customerId, String marketingId) {
        for (JsonObject g : db.where("cartGifts", "customerId", customerId)) {
            if (g.get("marketingId").getAsString().equals(marketingId)) return g;
        }
        return null;
    }

    /** MarketingBean: a reduction (type 0) or gift (type 2) promotion by amount, with its level. */
    static JsonObject marketingBean(Db db, JsonObject m, String customerId) {
        JsonObject b = new JsonObject();
        b.addProperty("marketingId", marketingNo(m));
        JsonObject level = new JsonObject();
        level.addProperty("fullAmount", m.get("threshold").getAsDouble());
        level.addProperty("fullCount", 0);
        JsonArray levels = new JsonArray();
        levels.add(level);
        if ("gift".equals(m.get("type").getAsString())) {
            b.addProperty("marketingType", 2);
            b.addProperty("subType", 4);
            JsonArray giftIds = m.getAsJsonArray("giftGoodsInfoIds");
            level.addProperty("giftType", giftIds.size() > 1 ? 1 : 0);
            JsonObject picked = gifts(db, customerId, m.get("marketingId").getAsString());
            JsonArray details = new JsonArray();
            for (JsonElement g : giftIds) {
                JsonObject sku = db.sku(g.getAsString());
                if (sku == null) continue;
                JsonObject vo = new JsonObject();
                vo.addProperty("goodsInfoId", g.getAsString());
                vo.addProperty("goodsInfoName", sku.getAsJsonObject("goods").get("goodsName").getAsString());
                vo.addProperty("goodsInfoImg", sku.getAsJsonObject("goods").get("image").getAsString());
                vo.addProperty("goodsUnit", sku.getAsJsonObject("goods").get("unit").getAsString());
                vo.addProperty("marketPrice", sku.get("price").getAsBigDecimal());
                vo.addProperty("goodsStatus", sku.get("stock").getAsInt() > 0 ? 0 : 1);
                vo.addProperty("check", picked == null ? giftIds.size() == 1 : picked.getAsJsonArray("goodsInfoIds").contains(g));
                JsonObject detail = new JsonObject();
                detail.addProperty("productNum", 1);
                detail.add("giftGoodsInfoVO", vo);
                details.add(detail);
            }
            level.add("fullGiftDetailList", details);
            b.add("marketingFullGiftLevels", levels);
        } else {
            b.addProperty("marketingType", 0);
            b.addProperty("subType", 0);
            level.addProperty("reduction", m.get("amount").getAsDouble());
            b.add("marketingFullReductionLevels", levels);
        }
        return b;
    }

    /**
     * The user's cart as ShopCarRecyclerBean rows: for each store with goods in stock, a head row
     * (type 10: the store, whether all its lines are selected, the total of its selected lines,
     * what its promotions take off and how far each is from its threshold), then its goods (type
     * 0, after the groups of its supermarket and split-case goods); last the goods that can't be
     * bought (type 3, out of stock or gone).
     */
    static JsonArray rows(Db db, String customerId) {
        List<JsonObject> lines = db.where("cart", "customerId", customerId);
        List<JsonObject> invalid = new ArrayList<>();
        JsonArray out = new JsonArray();
        for (JsonElement se : db.all("stores")) {
            JsonObject store = se.getAsJsonObject();
            List<JsonObject> valid = new ArrayList<>();
            for (JsonObject line : lines) {
                JsonObject sku = db.sku(line.get("goodsInfoId").getAsString());
                if (sku == null || sku.get("stock").getAsInt() <= 0) {
                    if (!invalid.contains(line)) invalid.add(line);
                } else if (sku.getAsJsonObject("goods").get("storeId").getAsString().equals(store.get("storeId").getAsString())) {
                    valid.add(line);
                }
            }
            if (valid.isEmpty()) continue;
            // the supermarket goods, then the split-case goods, then the others
            valid.sort(java.util.Comparator.comparingInt(l -> (saleType(db.sku(l.get("goodsInfoId").getAsString())) + 2) % 3));
            out.add(storeRow(db, store, valid, customerId));
            for (JsonObject line : valid) {
                JsonObject row = goodsRow(db, line, store, customerId);
                JsonObject m = marketingOf(db, line);
                if (m != null) {
                    JsonObject group = new JsonObject();
                    group.add("marketingVO", marketingBean(db, m, customerId));
                    row.add("marketingGroupBean", group);
                }
                out.add(row);
            }
        }
        for (int i = 0; i < invalid.size(); i++) {
            JsonObject row = goodsRow(db, invalid.get(i), null, customerId);
            row.addProperty("type", 3);
            row.addProperty("firstItem", i == 0);
            row.addProperty("lastItem", i == invalid.size() - 1);
            row.addProperty("invalidGoodsNum", invalid.size());
            out.add(row);
        }
        // the supermarket (2) and split-case (6) rows of a store stand in a (folded) group of their type
        for (int i = 0; i < out.size(); i++) {
            JsonObject row = out.get(i).getAsJsonObject();
            int type = row.get("type").getAsInt();
            if (type != 2 && type != 6) continue;
            row.addProperty("firstItem", out.get(i - 1).getAsJsonObject().get("type").getAsInt() != type);
            row.addProperty("lastItem", i == out.size() - 1 || out.get(i + 1).getAsJsonObject().get("type").getAsInt() != type);
        }
        return out;
    }

    static JsonObject storeRow(Db db, JsonObject store, List<JsonObject> lines, String customerId) {
        BigDecimal total = BigDecimal.ZERO;
        boolean all = true;
        List<JsonObject> used = new ArrayList<>();
        for (JsonObject line : lines) {
            all &= line.get("checked").getAsBoolean();
            if (line.get("checked").getAsBoolean()) total = total.add(amount(db, line));
            JsonObject m = marketingOf(db, line);
            if (m != null && !used.contains(m)) used.add(m);
        }
        BigDecimal discount = BigDecimal.ZERO;
        StringBuilder tips = new StringBuilder();
        for (JsonObject m : used) {
            BigDecimal base = BigDecimal.ZERO;
            for (JsonObject line : lines) {
                if (line.get("checked").getAsBoolean() && marketingOf(db, line) == m) base = base.add(amount(db, line));
            }
            BigDecimal threshold = m.get("threshold").getAsBigDecimal();
            if (tips.length() > 0) tips.append('\n');
            tips.append(m.get("name").getAsString()).append('：');
            if (base.compareTo(threshold) < 0) {
                tips.append("还差¥").append(money(threshold.subtract(base)));
            } else if ("gift".equals(m.get("type").getAsString())) {
                tips.append("已满足，可获赠品");
            } else {
                discount = discount.add(m.get("amount").getAsBigDecimal());
                tips.append("已减¥").append(money(m.get("amount").getAsBigDecimal()));
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("type", 10);
        row.addProperty("storeId", store.get("storeId").getAsString());
        row.addProperty("storeName", store.get("storeName").getAsString());
        row.addProperty("storeSelectAll", all);
        row.addProperty("totalPrice", money(total));
        row.addProperty("discountPrice", money(discount));
        row.addProperty("marketingTips", tips.toString());
        return row;
    }

    /** Price × count of a line. */
    static BigDecimal amount(Db db, JsonObject line) {
        JsonObject sku = db.sku(line.get("goodsInfoId").getAsString());
        return sku.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(line.get("num").getAsInt()));
    }

    /** A goods row (type 0; 2 supermarket, 6 split-case goods) with its DevanningGoodsInfoBean. */
    static JsonObject goodsRow(Db db, JsonObject line, JsonObject store, String customerId) {
        String goodsInfoId = line.get("goodsInfoId").getAsString();
        JsonObject sku = db.sku(goodsInfoId);
        JsonObject b = new JsonObject();
        b.addProperty("goodsInfoId", goodsInfoId);
        b.addProperty("buyCount", line.get("num").getAsInt());
        b.addProperty("divisorFlag", 1);
        b.addProperty("goodsStatus", sku == null ? 2 : sku.get("stock").getAsInt() > 0 ? 0 : 1);
        b.addProperty("isCheck", sku == null || sku.get("stock").getAsInt() <= 0 ? 2 : line.get("checked").getAsBoolean() ? 1 : 0);
        if (sku != null) {
            JsonObject goods = sku.getAsJsonObject("goods");
            b.addProperty("goodsId", goods.get("goodsId").getAsString());
            b.addProperty("goodsInfoName", goods.get("goodsName").getAsString());
            b.addProperty("goodsInfoSubtitle", sku.get("specText").getAsString());
            b.addProperty("goodsInfoImg", goods.get("image").getAsString());
            b.addProperty("stock", sku.get("stock").getAsInt());
            b.addProperty("marketPrice", sku.get("price").getAsBigDecimal());
            JsonObject g = new JsonObject();
            g.addProperty("goodsSubtitle", goods.has("subtitle") ? goods.get("subtitle").getAsString() : "");
            b.add("goods", g);
            JsonArray beans = new JsonArray();
            for (JsonObject m : marketings(db, goodsInfoId)) beans.add(marketingBean(db, m, customerId));
            b.add("marketingBeans", beans);
            JsonObject m = marketingOf(db, line);
            if (m != null) b.addProperty("marketingId", marketingNo(m));
        }
        JsonObject row = new JsonObject();
        row.addProperty("type", sku == null ? 0 : new int[]{0, 2, 6}[saleType(sku)]);
        if (store != null) {
            row.addProperty("storeId", store.get("storeId").getAsString());
            row.addProperty("storeName", store.get("storeName").getAsString());
        }
        row.add("goodsInfoBean", b);
        return row;
    }

    static boolean claimed(Db db, String customerId, String couponId) {
        return CouponRoutes.code(db, customerId, couponId) != null;
    }

    /** The fields a coupon shows in both coupon beans: a store coupon from fullBuyPrice on. */
    static JsonObject couponBase(JsonObject c) {
        JsonObject b = new JsonObject();
        b.addProperty("couponType", 1);
        b.addProperty("fullBuyType", c.get("fullBuyPrice").getAsDouble() > 0 ? 1 : 0);
        b.addProperty("fullBuyPrice", c.get("fullBuyPrice").getAsBigDecimal());
        b.addProperty("denomination", c.get("denomination").getAsBigDecimal());
        b.addProperty("rangeDayType", 0);
        return b;
    }

    /** CouponsCenterBean: the coupons, not yet ended, of the stores the user's cart holds goods of. */
    static JsonObject coupons(Db db, String customerId) {
        List<String> stores = new ArrayList<>();
        for (JsonObject line : db.where("cart", "customerId", customerId)) {
            JsonObject sku = db.sku(line.get("goodsInfoId").getAsString());
            if (sku != null) stores.add(sku.getAsJsonObject("goods").get("storeId").getAsString());
        }
        return coupons(db, customerId, c -> stores.contains(c.get("storeId").getAsString()));
    }

    /** CouponsCenterBean: the coupons, not yet ended, that pass the filter, each claimed or not by the user. */
    static JsonObject coupons(Db db, String customerId, java.util.function.Predicate<JsonObject> shown) {
        JsonArray content = new JsonArray();
        for (JsonElement e : db.all("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!shown.test(c) || now().compareTo(c.get("endTime").getAsString()) > 0) continue;
            JsonObject b = couponBase(c);
            b.addProperty("activityId", c.get("couponId").getAsString());
            b.addProperty("couponId", c.get("couponId").getAsString());
            b.addProperty("hasFetched", claimed(db, customerId, c.get("couponId").getAsString()));
            b.addProperty("leftFlag", true);
            b.addProperty("activityWillStart", now().compareTo(c.get("startTime").getAsString()) < 0);
            b.addProperty("couponStartTime", c.get("startTime").getAsString());
            b.addProperty("couponEndTime", c.get("endTime").getAsString());
            content.add(b);
        }
        JsonObject views = new JsonObject();
        views.add("content", content);
        JsonObject out = new JsonObject();
        out.add("couponViews", views);
        return out;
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
