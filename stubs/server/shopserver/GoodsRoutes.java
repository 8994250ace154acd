/*
 * Part of the stand-in shop server: goods detail, follow and promotion calls. Follows of goods are
 * "follows" {customerId, goodsInfoId}, of stores "storeFollows" {customerId, storeId}; restock
 * notices "stockouts", detail visits "visits"; claimed coupons are the user's "couponCodes" (CouponRoutes).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

class GoodsRoutes {

    static void register(ShopServer s) {
        // GoodsGetInfoBean: a goods by goodsId, with its SKUs (goodsInfoList)
        s.route("goods/info", r -> {
            JsonObject g = r.db.get("goods", "goodsId", r.str("goodsId"), "商品不存在");
            JsonObject st = r.db.find("stores", "storeId", g.get("storeId").getAsString());
            JsonObject b = new JsonObject();
            b.addProperty("goodsId", g.get("goodsId").getAsString());
            b.addProperty("goodsName", g.get("goodsName").getAsString());
            b.addProperty("goodsSubtitle", g.get("subtitle").getAsString());
            b.addProperty("goodsImg", g.get("image").getAsString());
            b.addProperty("goodsUnit", g.get("unit").getAsString());
            b.addProperty("goodsNo", "G" + g.get("goodsId").getAsString());
            b.addProperty("cateId", g.get("cateId").getAsString());
            b.addProperty("brandId", g.get("brandId").getAsString());
            b.addProperty("storeId", g.get("storeId").getAsString());
            b.addProperty("storeName", st.get("storeName").getAsString());
            b.addProperty("companyInfoId", st.get("companyInfoId").getAsString());
            b.addProperty("goodsDetail", html(g));
            JsonArray images = new JsonArray();
            images.add(g.get("image").getAsString());
            b.add("imageList", images);
            JsonArray infos = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("skus")) {
                JsonObject sku = e.getAsJsonObject();
                JsonObject i = new JsonObject();
                i.addProperty("goodsInfoId", sku.get("goodsInfoId").getAsString());
                i.addProperty("goodsId", g.get("goodsId").getAsString());
                i.addProperty("goodsInfoName", skuName(g, sku));
                i.addProperty("goodsInfoSubtitle", sku.get("specText").getAsString());
                i.addProperty("goodsSubtitleNew", String.format(java.util.Locale.ROOT, "%.2f/%s", sku.get("price").getAsDouble(), g.get("unit").getAsString()));
                i.addProperty("goodsInfoWeightDesc", sku.get("weight").getAsString());
                i.addProperty("goodsInfoImg", g.get("image").getAsString());
                i.addProperty("specTitle", sku.get("specText").getAsString());
                i.addProperty("stock", sku.get("stock").getAsString());
                i.addProperty("marketPrice", sku.get("price").getAsString());
                i.addProperty("goodsInfoUnit", g.get("unit").getAsString());
                i.addProperty("storeId", g.get("storeId").getAsString());
                i.addProperty("companyInfoId", st.get("companyInfoId").getAsString());
                i.addProperty("devanningId", String.valueOf(number(sku.get("goodsInfoId").getAsString())));
                JsonObject m = marketingOf(r.db, sku.get("goodsInfoId").getAsString());
                if (m != null) {
                    i.addProperty("marketingType", String.valueOf(marketingType(m)));
                    i.addProperty("marketingDesc", m.get("name").getAsString());
                    i.addProperty("theirPrice", sku.get("price").getAsString());
                } else {
                    i.add("marketingType", null);
                }
                infos.add(i);
            }
            b.add("goodsInfoList", infos);
            return b;
        });
        // GoodsDetailBean of a SKU: its goods, every SKU of it, its unit (devanningGoodsInfoVO) and
        // promotion; no SKU asked answers nothing
        s.route("goods/detail", r -> {
            String id = r.str("goodsInfoId", "");
            if (id.isEmpty()) return null;
            JsonObject sku = r.db.sku(id);
            if (sku == null) throw ApiError.fail("商品不存在");
            JsonObject g = sku.getAsJsonObject("goods");
            JsonObject user = r.userOrNull();
            JsonObject goods = new JsonObject();
            goods.addProperty("goodsId", g.get("goodsId").getAsString());
            goods.addProperty("goodsName", g.get("goodsName").getAsString());
            goods.addProperty("goodsImg", g.get("image").getAsString());
            goods.addProperty("goodsSubtitle", g.get("subtitle").getAsString());
            goods.addProperty("goodsDetail", html(g));
            goods.addProperty("storeId", g.get("storeId").getAsInt());
            goods.addProperty("marketPrice", sku.get("price").getAsBigDecimal());
            goods.addProperty("stock", sku.get("stock").getAsDouble());
            JsonArray infos = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("skus")) {
                infos.add(infoBean(r.db, g, e.getAsJsonObject(), user));
            }
            JsonArray unit = new JsonArray();
            JsonObject own = infoBean(r.db, g, sku, user);
            own.addProperty("divisorFlag", 1);
            unit.add(own);
            JsonArray images = new JsonArray();
            JsonObject img = new JsonObject();
            img.addProperty("artworkUrl", g.get("image").getAsString());
            images.add(img);
            JsonObject b = new JsonObject();
            b.add("goods", goods);
            b.add("goodsInfos", infos);
            b.add("images", images);
            b.add("devanningGoodsInfoVO", unit);
            JsonObject m = marketingOf(r.db, id);
            if (m != null) b.addProperty("marktingId", number(m.get("marketingId").getAsString()));
            return b;
        });
        // GoodsAttrBean: the SKUs of a goods as specs to choose from
        s.route("goods/sku-attrs", r -> {
            JsonObject g = r.db.get("goods", "goodsId", r.str("goodsId"), "商品不存在");
            JsonArray list = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("skus")) {
                JsonObject sku = e.getAsJsonObject();
                JsonObject a = new JsonObject();
                a.addProperty("goodsInfoId", sku.get("goodsInfoId").getAsString());
                a.addProperty("goodsId", g.get("goodsId").getAsString());
                a.addProperty("specTitle", sku.get("specText").getAsString());
                a.addProperty("specText", sku.get("specText").getAsString());
                a.addProperty("stock", sku.get("stock").getAsInt());
                a.addProperty("devanningId", number(sku.get("goodsInfoId").getAsString()));
                list.add(a);
            }
            JsonObject b = new JsonObject();
            b.add("attributeList", list);
            return b;
        });
        // CustomerInfo list: who bought the SKU, from the orders holding it
        s.route("goods/buyers", r -> {
            String id = r.str("goodsInfoId", "");
            List<String> seen = new ArrayList<>();
            JsonArray out = new JsonArray();
            for (JsonElement e : r.db.all("orders")) {
                JsonObject o = e.getAsJsonObject();
                String customerId = o.get("customerId").getAsString();
                if (seen.contains(customerId)) continue;
                for (JsonElement it : o.getAsJsonArray("items")) {
                    if (!id.equals(it.getAsJsonObject().get("goodsInfoId").getAsString())) continue;
                    JsonObject u = r.db.find("users", "customerId", customerId);
                    if (u == null) break;
                    seen.add(customerId);
                    String name = u.get("name").getAsString();
                    JsonObject c = new JsonObject();
                    c.addProperty("customerName", name.charAt(0) + "**刚刚购买了此商品");
                    c.addProperty("headImg", u.get("headImg").getAsString());
                    out.add(c);
                    break;
                }
            }
            return out;
        });
        // GoodsDetailBotImageBean list: the long images a store shows under its goods
        s.route("goods/detail/bottom-images", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject im : r.db.where("storeBottomImages", "storeId", r.str("storeId", ""))) {
                JsonObject b = new JsonObject();
                b.addProperty("imageUrl", im.get("imageUrl").getAsString());
                out.add(b);
            }
            return out;
        });
        // RecommendBean list: the goods of a store (all stores when none is given), each with its
        // SKUs and, for a logged-in user, the count of each SKU in the cart (buyCount)
        s.route("goods/recommend", r -> {
            String storeId = r.str("storeId", "");
            JsonObject u = r.userOrNull();
            JsonArray out = new JsonArray();
            for (JsonElement e : r.db.all("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (!storeId.isEmpty() && !storeId.equals(g.get("storeId").getAsString())) continue;
                out.add(listBean(r.db, g, u));
            }
            return out;
        });
        // whether the user follows a SKU
        s.route("goods/follow/status", r -> follow(r.db, r.user(), r.str("goodsInfoId")) != null);
        s.route("goods/follow", r -> {
            addFollow(r, r.str("goodsInfoId"));
            return "收藏成功";
        });
        s.route("goods/follow/cancel", r -> {
            JsonObject f = follow(r.db, r.user(), r.str("goodsInfoId"));
            if (f == null) throw ApiError.fail("未收藏该商品");
            r.db.all("follows").remove(f);
            return "取消收藏成功";
        });
        // UserFollowGoodsBean (no fields) for a SKU the user may follow
        s.route("goods/follow/check", r -> {
            r.user();
            if (r.db.sku(r.str("goodsInfoId")) == null) throw ApiError.fail("商品不存在");
            return new JsonObject();
        });
        s.route("goods/follow/add", r -> {
            addFollow(r, r.str("goodsInfoId"));
            return null;
        });
        s.route("goods/follow/delete", r -> {
            JsonObject u = r.user();
            for (JsonElement e : r.json().getAsJsonArray("goodsInfoIds")) {
                JsonObject f = follow(r.db, u, e.getAsString());
                if (f != null) r.db.all("follows").remove(f);
            }
            return null;
        });
        // FollowStatusBean: whether the user follows the store and the SKU
        s.route("store/follow/status", r -> {
            JsonObject u = r.user();
            JsonObject b = new JsonObject();
            b.addProperty("storeFollowStatus", storeFollow(r.db, u, r.str("storeId", "")) != null);
            b.addProperty("goodsFollowStatus", follow(r.db, u, r.str("goodsInfoId")) != null);
            return b;
        });
        s.route("store/follow/add", r -> {
            JsonObject u = r.user();
            String storeId = r.str("storeId", "");
            r.db.get("stores", "storeId", storeId, "店铺不存在");
            if (storeFollow(r.db, u, storeId) == null) {
                JsonObject f = new JsonObject();
                f.addProperty("customerId", u.get("customerId").getAsString());
                f.addProperty("storeId", storeId);
                r.db.all("storeFollows").add(f);
            }
            return null;
        });
        s.route("store/follow/delete", r -> {
            JsonObject u = r.user();
            for (JsonElement e : r.json().getAsJsonArray("storeIds")) {
                JsonObject f = storeFollow(r.db, u, e.getAsString());
                if (f != null) r.db.all("storeFollows").remove(f);
            }
            return null;
        });
        // a detail page seen by the user (for the shop's statistics)
        s.route("user/visit", r -> {
            JsonObject v = new JsonObject();
            v.addProperty("customerId", r.str("id", ""));
            v.addProperty("skuId", r.str("skuId", ""));
            v.addProperty("shopId", r.str("shopId", ""));
            r.db.all("visits").add(v);
            return null;
        });
        // CheckStockAndPurchaseResponse: every SKU of checkPure can be bought in its count; a
        // count above the stock is refused
        s.route("order/check-stock", r -> {
            r.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : r.json().getAsJsonArray("checkPure")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject sku = r.db.sku(item.get("goodsInfoId").getAsString());
                if (sku == null) throw ApiError.fail("商品不存在");
                int count = item.has("buyCount") ? item.get("buyCount").getAsInt() : 0;
                int stock = sku.get("stock").getAsInt();
                if (count <= 0) throw ApiError.fail("请选择购买数量");
                if (count > stock) throw ApiError.fail(skuName(sku.getAsJsonObject("goods"), sku) + "库存不足，仅剩" + stock + "件");
                JsonObject c = item.deepCopy();
                c.addProperty("stock", stock);
                c.addProperty("marketPrice", sku.get("price").getAsBigDecimal());
                out.add(c);
            }
            JsonObject b = new JsonObject();
            b.add("checkPure", out);
            return b;
        });
        // a restock notice may be asked for goods that are out of stock
        s.route("goods/stockout/verify", r -> {
            r.user();
            JsonObject sku = r.db.sku(r.str("goodsInfoId"));
            if (sku == null) throw ApiError.fail("商品不存在");
            if (sku.get("stock").getAsInt() > 0) throw ApiError.fail("商品有货，可直接购买");
            return new JsonObject();
        });
        s.route("goods/stockout/save", r -> {
            JsonObject u = r.user();
            if (r.db.sku(r.str("goodsInfoId")) == null) throw ApiError.fail("商品不存在");
            JsonObject n = new JsonObject();
            n.addProperty("customerId", u.get("customerId").getAsString());
            n.addProperty("goodsInfoId", r.str("goodsInfoId"));
            n.addProperty("cityCode", r.str("cityCode", ""));
            n.addProperty("num", r.num("stockoutNum", 1));
            r.db.all("stockouts").add(n);
            return new JsonObject();
        });
        // adds several SKUs to the cart ({goodsInfos: [{goodsInfoId, buyCount}]}), each within its stock
        s.route("cart/goods/batch", r -> {
            for (JsonElement e : r.json().getAsJsonArray("goodsInfos")) {
                JsonObject item = e.getAsJsonObject();
                CartRoutes.setCount(r, item.get("goodsInfoId").getAsString(), item.get("buyCount").getAsInt(), true);
            }
            return null;
        });
        // GiftBean of a gift promotion: its level and the gift goods
        s.route("goods/gift", r -> {
            JsonObject m = marketing(r.db, r.num("marketingId", -1));
            if (m == null || !m.has("giftGoodsInfoIds")) throw ApiError.fail("赠品活动不存在");
            JsonArray details = new JsonArray();
            JsonArray gifts = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("giftGoodsInfoIds")) {
                JsonObject sku = r.db.sku(e.getAsString());
                JsonObject d = new JsonObject();
                d.addProperty("productId", e.getAsString());
                details.add(d);
                JsonObject gift = new JsonObject();
                gift.addProperty("goodsInfoId", e.getAsString());
                gift.addProperty("goodsInfoName", skuName(sku.getAsJsonObject("goods"), sku));
                gift.addProperty("goodsInfoImg", sku.getAsJsonObject("goods").get("image").getAsString());
                gifts.add(gift);
            }
            JsonObject level = new JsonObject();
            level.add("fullGiftDetailList", details);
            JsonArray levels = new JsonArray();
            levels.add(level);
            JsonObject b = new JsonObject();
            b.add("levelList", levels);
            b.add("giftList", gifts);
            return b;
        });
        // MarketingSingleGoodsResponse: the promotion of a SKU and whether the count reaches it;
        // nothing for a SKU in no promotion
        s.route("goods/marketing/optimal", r -> {
            String id = r.str("goodsInfoId", "");
            JsonObject sku = r.db.sku(id);
            JsonObject m = marketingOf(r.db, id);
            if (sku == null || m == null) return null;
            double amount = sku.get("price").getAsDouble() * Double.parseDouble(r.str("buyCount", "0"));
            double threshold = m.get("threshold").getAsDouble();
            JsonObject b = new JsonObject();
            b.addProperty("marketingId", number(m.get("marketingId").getAsString()));
            b.addProperty("reachLevel", amount >= threshold);
            b.addProperty("reMarketingFold", 1);
            if (amount >= threshold && m.has("giftGoodsInfoIds")) {
                JsonObject level = new JsonObject();
                level.addProperty("fullAmount", threshold);
                level.addProperty("giftType", 0);
                JsonArray details = new JsonArray();
                for (JsonElement e : m.getAsJsonArray("giftGoodsInfoIds")) {
                    JsonObject gs = r.db.sku(e.getAsString());
                    JsonObject vo = new JsonObject();
                    vo.addProperty("goodsInfoId", e.getAsString());
                    vo.addProperty("goodsInfoName", skuName(gs.getAsJsonObject("goods"), gs));
                    vo.addProperty("goodsInfoImg", gs.getAsJsonObject("goods").get("image").getAsString());
                    vo.addProperty("goodsUnit", gs.getAsJsonObject("goods").get("unit").getAsString());
                    vo.addProperty("marketPrice", gs.get("price").getAsBigDecimal());
                    vo.addProperty("goodsStatus", gs.get("stock").getAsInt() > 0 ? 0 : 1);
                    JsonObject d = new JsonObject();
                    d.addProperty("productNum", 1);
                    d.add("giftGoodsInfoVO", vo);
                    details.add(d);
                }
                level.add("fullGiftDetailList", details);
                b.add("currentFullGiftLevel", level);
            } else if (amount >= threshold) {
                JsonObject level = new JsonObject();
                level.addProperty("fullAmount", threshold);
                level.addProperty("reduction", m.get("amount").getAsDouble());
                b.add("currentFullReductionLevel", level);
            }
            return b;
        });
        // CouponsBean: the coupons of the stores of the SKUs, with whether the user holds each
        s.route("coupon/goods", r -> {
            JsonObject u = r.user();
            List<String> stores = new ArrayList<>();
            for (JsonElement e : r.json().getAsJsonArray("goodsInfoIds")) {
                JsonObject sku = r.db.sku(e.getAsString());
                if (sku != null) stores.add(sku.getAsJsonObject("goods").get("storeId").getAsString());
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : r.db.all("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (stores.contains(c.get("storeId").getAsString())) list.add(couponBean(r.db, c, u));
            }
            JsonObject b = new JsonObject();
            b.add("couponViews", list);
            return b;
        });
        // claims a coupon; answers CouponsCenterBean with the claimed coupon
        s.route("coupon/receive", r -> {
            JsonObject u = r.user();
            JsonObject c = CouponRoutes.claim(r, u.get("customerId").getAsString());
            JsonArray content = new JsonArray();
            content.add(couponBean(r.db, c, u));
            JsonObject views = new JsonObject();
            views.add("content", content);
            JsonObject b = new JsonObject();
            b.add("couponViews", views);
            return b;
        });
        // the SKUs a coupon can be used on: those of its store (GoodsListBean...GoodsInfosBean list)
        s.route("coupon/goods-list", r -> {
            JsonObject c = r.db.get("coupons", "couponId", r.str("couponId"), "优惠券不存在");
            JsonArray out = new JsonArray();
            for (JsonObject g : r.db.where("goods", "storeId", c.get("storeId").getAsString())) {
                for (JsonElement e : g.getAsJsonArray("skus")) {
                    JsonObject sku = e.getAsJsonObject();
                    JsonObject i = new JsonObject();
                    i.addProperty("goodsInfoId", sku.get("goodsInfoId").getAsString());
                    i.addProperty("goodsId", g.get("goodsId").getAsString());
                    i.addProperty("goodsInfoName", skuName(g, sku));
                    i.addProperty("goodsInfoImg", g.get("image").getAsString());
                    i.addProperty("stock", sku.get("stock").getAsDouble());
                    i.addProperty("marketPrice", sku.get("price").getAsBigDecimal());
                    out.add(i);
                }
            }
            return out;
        });
        // LookGoodsActiveBean: the goods of a promotion (make-up order list) or of a whale-coin
        // activity (conActivityId), with the user's cart counts, optionally of some brands only,
        // sorted by price (sortFlag 2 down, 3 up)
        s.route("cart/marketing/goods", r -> {
            JsonObject m = r.str("conActivityId") != null ? FlashSaleRoutes.coinActivity(r.db, r.str("conActivityId"))
                    : marketing(r.db, r.num("marketingId", -1));
            if (m == null) throw ApiError.fail("促销活动不存在");
            JsonObject u = r.userOrNull();
            List<String> brandIds = new ArrayList<>();
            if (r.json().has("brandIds") && r.json().get("brandIds").isJsonArray()) {
                for (JsonElement e : r.json().getAsJsonArray("brandIds")) brandIds.add(e.getAsString());
            }
            List<JsonObject> rows = new ArrayList<>();
            JsonArray brands = new JsonArray();
            List<String> brandSeen = new ArrayList<>();
            for (JsonElement e : m.getAsJsonArray("goodsInfoIds")) {
                JsonObject sku = r.db.sku(e.getAsString());
                if (sku == null) continue;
                JsonObject g = sku.getAsJsonObject("goods");
                String brandId = g.get("brandId").getAsString();
                if (!brandSeen.contains(brandId)) {
                    brandSeen.add(brandId);
                    JsonObject br = r.db.find("brands", "brandId", brandId);
                    JsonObject bv = new JsonObject();
                    bv.addProperty("brandId", Integer.parseInt(brandId));
                    bv.addProperty("brandName", br == null ? "" : br.get("brandName").getAsString());
                    brands.add(bv);
                }
                if (!brandIds.isEmpty() && !brandIds.contains(brandId)) continue;
                JsonObject row = listBean(r.db, g, u);
                JsonArray only = new JsonArray();
                for (JsonElement i : row.getAsJsonArray("goodsInfos")) {
                    if (i.getAsJsonObject().get("goodsInfoId").getAsString().equals(e.getAsString())) only.add(i);
                }
                row.add("goodsInfos", only);
                row.addProperty("goodsName", skuName(g, sku));
                row.addProperty("marketPrice", sku.get("price").getAsString());
                rows.add(row);
            }
            int sort = r.num("sortFlag", 10);
            if (sort == 2 || sort == 3) {
                rows.sort((a, b) -> {
                    int c = new BigDecimal(a.get("marketPrice").getAsString()).compareTo(new BigDecimal(b.get("marketPrice").getAsString()));
                    return sort == 2 ? -c : c;
                });
            }
            int size = r.num("pageSize", 20);
            int from = Math.min(rows.size(), r.num("pageNum", 0) * size);
            JsonArray content = new JsonArray();
            for (JsonObject row : rows.subList(from, Math.min(rows.size(), from + size))) content.add(row);
            JsonObject page = new JsonObject();
            page.add("content", content);
            JsonObject b = new JsonObject();
            b.add("goodsPage", page);
            b.add("brands", brands);
            return b;
        });
        // MaretingDetailInfo: the rule and dates of a promotion
        s.route("cart/marketing/detail", r -> {
            JsonObject m = marketing(r.db, r.num("marketingId", -1));
            if (m == null) throw ApiError.fail("促销活动不存在");
            JsonObject b = new JsonObject();
            b.addProperty("marketingType", marketingType(m));
            b.addProperty("subType", subType(m));
            b.addProperty("createTime", m.get("startTime").getAsString());
            b.addProperty("endTime", m.get("endTime").getAsString());
            JsonObject level = new JsonObject();
            level.addProperty("fullAmount", m.get("threshold").getAsBigDecimal());
            JsonArray levels = new JsonArray();
            levels.add(level);
            if (m.has("giftGoodsInfoIds")) {
                b.add("fullGiftLevelList", levels);
            } else {
                level.addProperty("reduction", m.get("amount").getAsBigDecimal());
                b.add("fullReductionLevelList", levels);
            }
            return b;
        });
        // GoodsPriceDetailInfoBean: what the user's cart holds of a promotion's goods, and how far
        // it is from the threshold (lack)
        s.route("cart/marketing/price", r -> {
            JsonObject u = r.user();
            JsonObject m = marketing(r.db, r.num("marketingId", -1));
            if (m == null) throw ApiError.fail("促销活动不存在");
            JsonObject b = inCart(r.db, u, m.getAsJsonArray("goodsInfoIds"));
            BigDecimal threshold = m.get("threshold").getAsBigDecimal();
            BigDecimal lack = threshold.subtract(b.get("totalAmount").getAsBigDecimal()).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
            b.addProperty("marketingType", marketingType(m));
            b.addProperty("subType", subType(m));
            b.addProperty("lack", lack);
            if (lack.signum() == 0) {
                JsonObject level = new JsonObject();
                level.addProperty("fullAmount", threshold);
                if (m.has("giftGoodsInfoIds")) {
                    b.add("fullGiftLevel", level);
                } else {
                    level.addProperty("reduction", m.get("amount").getAsBigDecimal());
                    b.add("fullReductionLevel", level);
                }
            }
            return b;
        });
        // puts a cart line under a promotion its SKU takes part in (marketingId 0, as the
        // whale-coin screen sends, names none: the line stays as it is)
        ShopServer.Route select = r -> {
            JsonObject u = r.user();
            JsonObject line = CartRoutes.line(r.db, u.get("customerId").getAsString(), r.str("goodsInfoId"));
            if (line == null) throw ApiError.fail("购物车中没有该商品");
            if (r.num("marketingId", -1) == 0) return null;
            JsonObject m = marketing(r.db, r.num("marketingId", -1));
            if (m == null || !m.getAsJsonArray("goodsInfoIds").contains(line.get("goodsInfoId"))) {
                throw ApiError.fail("该商品不参与此促销");
            }
            line.addProperty("marketingId", m.get("marketingId").getAsString());
            return null;
        };
        s.route("cart/marketing/select", select);
        s.route("cart/marketing/select-count", select);

        // the detail of a supermarket (saleType 1) or split-case (2) SKU, as goods/detail answers it;
        // a SKU of another kind is not found
        ShopServer.Route detail = s.routeOf("goods/detail");
        s.route("goods/detail/supermarket", r -> detailOfKind(r, detail, 1));
        s.route("goods/detail/devanning", r -> detailOfKind(r, detail, 2));
    }

    static Object detailOfKind(Req r, ShopServer.Route detail, int saleType) throws Exception {
        JsonObject sku = r.db.sku(r.str("goodsInfoId", ""));
        if (sku != null && CartRoutes.saleType(sku) != saleType) throw ApiError.fail("商品不存在");
        return detail.handle(r);
    }

    /** A label of a type, with its description also as its one level (the detail reads both). */
    static JsonObject label(int type, String desc) {
        JsonObject level = new JsonObject();
        level.addProperty("marketingDesc", desc);
        JsonArray levels = new JsonArray();
        levels.add(level);
        JsonObject l = new JsonObject();
        l.addProperty("marketingType", type);
        l.addProperty("marketingDesc", desc);
        l.add("levelLabelVOS", levels);
        return l;
    }

    /** What the user's cart holds of these SKUs: goodsInfoList {goodsInfoId, buyCount}, totalCount, totalAmount. */
    static JsonObject inCart(Db db, JsonObject u, JsonArray goodsInfoIds) {
        int count = 0;
        BigDecimal amount = BigDecimal.ZERO;
        JsonArray list = new JsonArray();
        for (JsonObject line : db.where("cart", "customerId", u.get("customerId").getAsString())) {
            String id = line.get("goodsInfoId").getAsString();
            JsonObject sku = db.sku(id);
            if (sku == null || !goodsInfoIds.contains(line.get("goodsInfoId"))) continue;
            int num = line.get("num").getAsInt();
            count += num;
            amount = amount.add(sku.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(num)));
            JsonObject i = new JsonObject();
            i.addProperty("goodsInfoId", id);
            i.addProperty("buyCount", num);
            list.add(i);
        }
        JsonObject b = new JsonObject();
        b.add("goodsInfoList", list);
        b.addProperty("totalCount", count);
        b.addProperty("totalAmount", amount.setScale(2, RoundingMode.HALF_UP));
        return b;
    }

    /** The SKU's name: its goods' name and, for goods of several SKUs, the spec. */
    static String skuName(JsonObject g, JsonObject sku) {
        return g.get("goodsName").getAsString()
                + (g.getAsJsonArray("skus").size() > 1 ? " " + sku.get("specText").getAsString() : "");
    }

    /** The detail text of a goods, as the HTML the app shows in its web view. */
    static String html(JsonObject g) {
        return "<p>" + g.get("goodsName").getAsString() + "，" + g.get("subtitle").getAsString() + "</p><img src=\""
                + g.get("image").getAsString() + "\">";
    }

    /** The number in an id such as "m1" or "s12": the numeric id the app's beans carry. */
    static long number(String id) {
        return Long.parseLong(id.replaceAll("\\D", ""));
    }

    /** The promotion a SKU takes part in, or null. */
    static JsonObject marketingOf(Db db, String goodsInfoId) {
        for (JsonElement e : db.all("marketings")) {
            JsonObject m = e.getAsJsonObject();
            for (JsonElement id : m.getAsJsonArray("goodsInfoIds")) {
                if (id.getAsString().equals(goodsInfoId)) return m;
            }
        }
        return null;
    }

    /** The promotion of a numeric id, or null. */
    static JsonObject marketing(Db db, long no) {
        for (JsonElement e : db.all("marketings")) {
            if (number(e.getAsJsonObject().get("marketingId").getAsString()) == no) return e.getAsJsonObject();
        }
        return null;
    }

    /** 0 reduction (满减), 2 gift (满赠). */
    static int marketingType(JsonObject m) {
        return m.has("giftGoodsInfoIds") ? 2 : 0;
    }

    /** 0 reduction over an amount, 4 gift over an amount. */
    static int subType(JsonObject m) {
        return m.has("giftGoodsInfoIds") ? 4 : 0;
    }

    /** GoodsDetailBean.GoodsInfosBean of a SKU, with its promotion and its store's coupons. */
    static JsonObject infoBean(Db db, JsonObject g, JsonObject sku, JsonObject user) {
        JsonObject st = db.find("stores", "storeId", g.get("storeId").getAsString());
        JsonObject brand = db.find("brands", "brandId", g.get("brandId").getAsString());
        String id = sku.get("goodsInfoId").getAsString();
        int stock = sku.get("stock").getAsInt();
        JsonObject i = new JsonObject();
        i.addProperty("goodsInfoId", id);
        i.addProperty("goodsId", g.get("goodsId").getAsString());
        i.addProperty("goodsInfoName", skuName(g, sku));
        i.addProperty("goodsInfoImg", g.get("image").getAsString());
        i.addProperty("goodsInfoNo", "P" + id);
        i.addProperty("goodsInfoBarcode", "69" + String.format("%011d", number(id)));
        i.addProperty("goodsInfoSubtitle", sku.get("specText").getAsString());
        i.addProperty("goodsSubtitle", g.get("subtitle").getAsString());
        i.addProperty("brandName", brand == null ? "" : brand.get("brandName").getAsString());
        i.addProperty("storeId", g.get("storeId").getAsInt());
        i.addProperty("storeName", st.get("storeName").getAsString());
        i.addProperty("companyInfoId", st.get("companyInfoId").getAsInt());
        i.addProperty("cateId", g.get("cateId").getAsInt());
        i.addProperty("goodsStatus", stock > 0 ? 0 : 1);
        i.addProperty("stock", stock);
        i.addProperty("marketPrice", sku.get("price").getAsBigDecimal());
        i.addProperty("pileFlag", "0");
        i.addProperty("devanningId", String.valueOf(number(id)));
        JsonObject m = marketingOf(db, id);
        JsonArray labels = new JsonArray();
        if (m != null) {
            i.addProperty("marketingId", String.valueOf(number(m.get("marketingId").getAsString())));
            JsonObject label = new JsonObject();
            label.addProperty("marketingId", number(m.get("marketingId").getAsString()));
            label.addProperty("marketingType", marketingType(m));
            label.addProperty("marketingDesc", m.get("name").getAsString());
            JsonObject level = new JsonObject();
            level.addProperty("marketingDesc", m.get("name").getAsString());
            if (m.has("amount")) level.addProperty("reduction", m.get("amount").getAsBigDecimal());
            JsonArray levels = new JsonArray();
            levels.add(level);
            label.add("levelLabelVOS", levels);
            labels.add(label);
        }
        labels.addAll(FlashSaleRoutes.labels(db, id));
        i.add("marketingLabels", labels);
        JsonArray coupons = new JsonArray();
        for (JsonObject c : db.where("coupons", "storeId", g.get("storeId").getAsString())) {
            JsonObject cl = new JsonObject();
            cl.addProperty("couponActivityId", c.get("couponId").getAsString());
            cl.addProperty("couponInfoId", c.get("couponId").getAsString());
            cl.addProperty("couponType", 1);
            cl.addProperty("couponDesc", c.get("name").getAsString());
            cl.addProperty("denomination", c.get("denomination").getAsBigDecimal());
            cl.addProperty("hasLeft", 1);
            cl.addProperty("hasFetched", user != null && claimed(db, user, c.get("couponId").getAsString()));
            coupons.add(cl);
        }
        i.add("couponLabels", coupons);
        labels.addAll(CouponRoutes.labels(db, id));
        return i;
    }

    /** A goods as a list row (RecommendBean / GoodsLlistBean.ContentBean) with its SKUs and the user's cart counts. */
    static JsonObject listBean(Db db, JsonObject g, JsonObject user) {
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
            JsonObject line = user == null ? null : CartRoutes.line(db, user.get("customerId").getAsString(), id);
            JsonObject i = new JsonObject();
            i.addProperty("goodsInfoId", id);
            i.addProperty("goodsId", g.get("goodsId").getAsString());
            i.addProperty("goodsInfoName", skuName(g, sku));
            i.addProperty("storeId", g.get("storeId").getAsString());
            i.addProperty("stock", sku.get("stock").getAsString());
            i.addProperty("marketPrice", sku.get("price").getAsString());
            i.addProperty("goodsInfoUnit", g.get("unit").getAsString());
            i.addProperty("goodsSubtitle", sku.get("specText").getAsString());
            i.addProperty("goodsSubtitleNew", sku.get("specText").getAsString());
            i.addProperty("buyCount", line == null ? "0" : line.get("num").getAsString());
            JsonObject m = marketingOf(db, id);
            if (m != null) i.addProperty("marketingDesc", m.get("name").getAsString());
            infos.add(i);
        }
        b.add("goodsInfos", infos);
        return b;
    }

    /** CouponsCenterBean.CouponViewsBean.ContentBean of a coupon. */
    static JsonObject couponBean(Db db, JsonObject c, JsonObject user) {
        JsonObject b = new JsonObject();
        b.addProperty("activityId", c.get("couponId").getAsString());
        b.addProperty("couponId", c.get("couponId").getAsString());
        b.addProperty("fullBuyType", 1);
        b.addProperty("fullBuyPrice", c.get("fullBuyPrice").getAsBigDecimal());
        b.addProperty("denomination", c.get("denomination").getAsBigDecimal());
        b.addProperty("hasFetched", claimed(db, user, c.get("couponId").getAsString()));
        b.addProperty("leftFlag", true);
        b.addProperty("couponStartTime", c.get("startTime").getAsString());
        b.addProperty("couponEndTime", c.get("endTime").getAsString());
        return b;
    }

    static boolean claimed(Db db, JsonObject user, String couponId) {
        return CouponRoutes.code(db, user.get("customerId").getAsString(), couponId) != null;
    }

    static JsonObject follow(Db db, JsonObject user, String goodsInfoId) {
        for (JsonObject f : db.where("follows", "customerId", user.get("customerId").getAsString())) {
            if (f.get("goodsInfoId").getAsString().equals(goodsInfoId)) return f;
        }
        return null;
    }

    /** Follows a SKU (once) for the user of the request. */
    static void addFollow(Req r, String goodsInfoId) {
        JsonObject u = r.user();
        if (r.db.sku(goodsInfoId) == null) throw ApiError.fail("商品不存在");
        if (follow(r.db, u, goodsInfoId) != null) return;
        JsonObject f = new JsonObject();
        f.addProperty("customerId", u.get("customerId").getAsString());
        f.addProperty("goodsInfoId", goodsInfoId);
        r.db.all("follows").add(f);
    }

    static JsonObject storeFollow(Db db, JsonObject user, String storeId) {
        for (JsonObject f : db.where("storeFollows", "customerId", user.get("customerId").getAsString())) {
            if (f.get("storeId").getAsString().equals(storeId)) return f;
        }
        return null;
    }
}
