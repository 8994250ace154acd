/*
 * Part of the stand-in shop server: flash sales (秒杀, marketing type 5) and limited-time whale-coin
 * activities (返鲸币, type 7). A flash sale is a "flashSales" record {id, goodsInfoId, price, postage,
 * stock (what is left), perUser, startMinutes}; it runs two hours from its start, as the app counts.
 * An activity is a "coinActivities" record {activityId, name, threshold, coins, startMinutes,
 * endMinutes, goodsInfoIds}. Times are seeded as minutes from the state's first use ("startTime",
 * "endTime" are then kept). Flash-sale orders are "orders" records with their flashSaleId.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

class FlashSaleRoutes {

    /** The app parses the flash-sale times with milliseconds. */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");

    static void register(ShopServer s) {
        // SecondKillGoodsInfoBean: the server time and the flash sales of a goods that have not ended
        s.route("goods/flash-sale/info", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : r.db.all("flashSales")) {
                JsonObject f = e.getAsJsonObject();
                JsonObject sku = r.db.sku(f.get("goodsInfoId").getAsString());
                if (sku == null || !sku.getAsJsonObject("goods").get("goodsId").getAsString().equals(r.str("goodsId")) || ended(f)) continue;
                JsonObject vo = new JsonObject();
                vo.addProperty("id", f.get("id").getAsLong());
                vo.addProperty("price", BuyRoutes.money(f.get("price").getAsBigDecimal()));
                vo.addProperty("postage", BuyRoutes.money(f.get("postage").getAsBigDecimal()));
                vo.addProperty("activityFullTime", time(f, "startTime", "startMinutes").format(TIME));
                list.add(vo);
            }
            JsonObject b = new JsonObject();
            b.addProperty("serverTime", LocalDateTime.now().format(TIME));
            b.add("flashSaleGoodsVOS", list);
            return b;
        });
        // whether the user may buy this count of a flash sale now
        s.route("goods/flash-sale/check", r -> {
            check(r, r.num("flashSaleGoodsId", -1), r.num("flashSaleGoodsNum", 0));
            return null;
        });
        // places a flash-sale order at the sale's price (unpaid); the sale's stock goes down
        s.route("order/commit-flash-sale", r -> {
            JsonObject user = r.user();
            int num = r.num("num", 0);
            JsonObject f = check(r, r.num("flashSaleGoodsId", -1), num);
            JsonObject address = BuyRoutes.address(r.db, user, r.str("deliveryAddressId"));
            if (address == null) throw ApiError.fail("收货地址不存在");
            JsonObject sku = r.db.sku(f.get("goodsInfoId").getAsString());
            JsonObject goods = sku.getAsJsonObject("goods");
            JsonObject o = BuyRoutes.newOrder(r.db, user, goods.get("storeId").getAsString(), address);
            o.addProperty("freight", BuyRoutes.money(f.get("postage").getAsBigDecimal()));
            o.addProperty("couponPrice", BuyRoutes.money(BigDecimal.ZERO));
            o.addProperty("deliverWay", Integer.parseInt(BuyRoutes.TO_DOOR));
            o.addProperty("payTypeId", "0");
            o.addProperty("buyerRemark", "");
            o.addProperty("flashSaleId", f.get("id").getAsLong());
            JsonObject item = new JsonObject();
            item.addProperty("goodsInfoId", f.get("goodsInfoId").getAsString());
            item.addProperty("num", num);
            item.addProperty("price", f.get("price").getAsBigDecimal());
            JsonArray items = new JsonArray();
            items.add(item);
            o.add("items", items);
            r.db.all("orders").add(o);
            f.addProperty("stock", f.get("stock").getAsInt() - num);
            JsonObject pic = new JsonObject();
            pic.addProperty("pic", goods.get("image").getAsString());
            JsonArray pics = new JsonArray();
            pics.add(pic);
            JsonObject part = new JsonObject();
            part.add("tradeItems", pics);
            JsonArray out = new JsonArray();
            out.add(BuyRoutes.commitBean(o, BuyRoutes.store(r.db, goods.get("storeId").getAsString()), part));
            return out;
        });
        // MaretingDetailInfo of a whale-coin activity: its time and its threshold
        s.route("cart/coin-activity/detail", r -> {
            JsonObject a = coinActivity(r.db, r.str("activityId"));
            JsonObject level = new JsonObject();
            level.addProperty("fullAmount", a.get("threshold").getAsBigDecimal());
            JsonArray levels = new JsonArray();
            levels.add(level);
            JsonObject b = new JsonObject();
            b.addProperty("marketingType", 7);
            b.addProperty("createTime", time(a, "startTime", "startMinutes").format(TIME));
            b.addProperty("endTime", time(a, "endTime", "endMinutes").format(TIME));
            b.add("fullReductionLevelList", levels);
            return b;
        });
        // GoodsPriceDetailInfoBean: what the cart holds of the activity's goods, as for a promotion
        // (cart/marketing/price), and the coins it earns once its amount reaches the threshold
        s.route("cart/coin-activity/price", r -> {
            JsonObject a = coinActivity(r.db, r.str("activityId"));
            JsonObject b = GoodsRoutes.inCart(r.db, r.user(), a.getAsJsonArray("goodsInfoIds"));
            boolean reached = b.get("totalAmount").getAsBigDecimal().compareTo(a.get("threshold").getAsBigDecimal()) >= 0;
            b.addProperty("totalCoinNum", reached ? a.get("coins").getAsBigDecimal() : BigDecimal.ZERO);
            return b;
        });
    }

    /**
     * The flash sale, if the user may buy this count of it: it has not ended, as many are left, and
     * the user's orders of it stay within its per-user limit.
     */
    static JsonObject check(Req r, long id, int num) {
        JsonObject user = r.user();
        JsonObject f = null;
        for (JsonElement e : r.db.all("flashSales")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) f = e.getAsJsonObject();
        }
        if (f == null) throw ApiError.fail("秒杀活动不存在");
        if (ended(f)) throw ApiError.fail("秒杀活动已结束");
        if (num < 1) throw ApiError.fail("请选择购买数量");
        int left = f.get("stock").getAsInt();
        if (num > left) throw ApiError.fail("秒杀商品库存不足，仅剩" + left + "件");
        int bought = 0;
        for (JsonObject o : r.db.where("orders", "customerId", user.get("customerId").getAsString())) {
            if (o.has("flashSaleId") && o.get("flashSaleId").getAsLong() == id) {
                bought += o.getAsJsonArray("items").get(0).getAsJsonObject().get("num").getAsInt();
            }
        }
        int limit = f.get("perUser").getAsInt();
        if (bought + num > limit) throw ApiError.fail("每人限购" + limit + "件" + (bought > 0 ? "，您已购买" + bought + "件" : ""));
        return f;
    }

    /** A flash sale ends two hours after its start. */
    static boolean ended(JsonObject f) {
        return !LocalDateTime.now().isBefore(time(f, "startTime", "startMinutes").plusHours(2));
    }

    /** A record's time: kept in field, else set now from its minutes from now. */
    static LocalDateTime time(JsonObject o, String field, String minutes) {
        if (!o.has(field)) o.addProperty(field, LocalDateTime.now().plusMinutes(o.get(minutes).getAsLong()).format(TIME));
        return LocalDateTime.parse(o.get(field).getAsString(), TIME);
    }

    static JsonObject coinActivity(Db db, String activityId) {
        return db.get("coinActivities", "activityId", activityId, "活动不存在");
    }

    /**
     * The marketing labels (GoodsDetailBean...MarketingLabelsBean) of a SKU's flash sales that
     * have not ended (type 5) and of its whale-coin activities that run now (type 7).
     */
    static JsonArray labels(Db db, String goodsInfoId) {
        JsonArray out = new JsonArray();
        for (JsonObject f : db.where("flashSales", "goodsInfoId", goodsInfoId)) {
            if (ended(f)) continue;
            JsonObject l = GoodsRoutes.label(5, "秒杀价¥" + BuyRoutes.money(f.get("price").getAsBigDecimal()));
            l.addProperty("marketingId", f.get("id").getAsLong());
            out.add(l);
        }
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement e : db.all("coinActivities")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.getAsJsonArray("goodsInfoIds").contains(new com.google.gson.JsonPrimitive(goodsInfoId))
                    || now.isBefore(time(a, "startTime", "startMinutes")) || !now.isBefore(time(a, "endTime", "endMinutes"))) {
                continue;
            }
            JsonObject l = GoodsRoutes.label(7, a.get("name").getAsString());
            l.addProperty("conActivityId", a.get("activityId").getAsString());
            out.add(l);
        }
        return out;
    }
}
