/*
 * Part of the stand-in shop server: the coupon centre, the user's coupons and coupon activities.
 * The user's coupons are one record, "couponCodes" {couponCodeId, couponId, customerId, used}:
 * claiming (cart, coupon centre, goods detail, coupon activity) adds one, an order that spends one
 * marks it used, and one past its coupon's endTime is expired. Coupon activities are
 * "couponActivities" {activityId, name, couponIds, goodsInfoIds}; their goods show them as a label.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class CouponRoutes {

    static void register(ShopServer s) {
        // the coupon centre: every coupon not yet ended, claimed or not by the user (CouponsCenterBean)
        s.route("coupon/center", r -> CartRoutes.coupons(r.db, CartRoutes.customerId(r), c -> true));
        // the user's coupons of a status: 0 usable, 1 used, 2 expired (ConponsDataBean)
        s.route("coupon/mine", r -> {
            int status = r.num("status", 0);
            JsonArray content = new JsonArray();
            for (JsonObject code : r.db.where("couponCodes", "customerId", CartRoutes.customerId(r))) {
                if (status(r.db, code) != status) continue;
                JsonObject b = BuyRoutes.couponBean(r.db, code);
                b.addProperty("status", status);
                content.add(b);
            }
            JsonObject page = new JsonObject();
            page.add("content", content);
            JsonObject out = new JsonObject();
            out.add("couponCodeVos", page);
            return out;
        });
        // the coupons of a coupon activity (CouponsCenterBean)
        s.route("coupon/activity", r -> {
            JsonObject a = r.db.get("couponActivities", "activityId", r.str("activityId"), "活动不存在");
            return CartRoutes.coupons(r.db, CartRoutes.customerId(r), c -> a.getAsJsonArray("couponIds").contains(c.get("couponId")));
        });
    }

    /** The user's coupon code of a coupon, or null. */
    static JsonObject code(Db db, String customerId, String couponId) {
        for (JsonObject code : db.where("couponCodes", "customerId", customerId)) {
            if (code.get("couponId").getAsString().equals(couponId)) return code;
        }
        return null;
    }

    /** 1 used (spent on an order), 2 expired (past its coupon's endTime), else 0 usable. */
    static int status(Db db, JsonObject code) {
        if (code.get("used").getAsBoolean()) return 1;
        JsonObject c = db.find("coupons", "couponId", code.get("couponId").getAsString());
        return CartRoutes.now().compareTo(c.get("endTime").getAsString()) > 0 ? 2 : 0;
    }

    /** Claims the request's coupon (couponInfoId) for the user: a new coupon code of theirs. */
    static JsonObject claim(Req r, String customerId) {
        JsonObject c = r.db.get("coupons", "couponId", r.str("couponInfoId"), "优惠券不存在");
        if (CartRoutes.now().compareTo(c.get("startTime").getAsString()) < 0) throw ApiError.fail("活动未开始");
        if (CartRoutes.now().compareTo(c.get("endTime").getAsString()) > 0) throw ApiError.fail("优惠券已过期");
        if (code(r.db, customerId, c.get("couponId").getAsString()) != null) throw ApiError.fail("您已领取过该优惠券");
        JsonObject code = new JsonObject();
        code.addProperty("couponCodeId", "cc" + r.db.newId());
        code.addProperty("couponId", c.get("couponId").getAsString());
        code.addProperty("customerId", customerId);
        code.addProperty("used", false);
        r.db.all("couponCodes").add(code);
        return c;
    }

    /** MarketingLabelsBean (type 4, 返券) of each coupon activity of a SKU, with its coupons. */
    static JsonArray labels(Db db, String goodsInfoId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.all("couponActivities")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.getAsJsonArray("goodsInfoIds").contains(new JsonPrimitive(goodsInfoId))) continue;
            JsonObject label = GoodsRoutes.label(4, a.get("name").getAsString());
            label.addProperty("activityId", a.get("activityId").getAsString());
            JsonArray coupons = new JsonArray();
            for (JsonElement id : a.getAsJsonArray("couponIds")) {
                JsonObject c = db.find("coupons", "couponId", id.getAsString());
                JsonObject cl = new JsonObject();
                cl.addProperty("couponType", 1);
                cl.addProperty("couponDesc", c.get("name").getAsString());
                cl.addProperty("denomination", c.get("denomination").getAsBigDecimal());
                coupons.add(cl);
            }
            label.add("couponLabelVOS", coupons);
            out.add(label);
        }
        return out;
    }
}
