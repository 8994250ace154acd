/*
 * Part of the stand-in shop server: the user's coupons, one record, "couponCodes"
 * {couponCodeId, couponId, customerId, used}: claiming (cart, goods detail) adds one, an order that
 * spends one marks it used, and one past its coupon's endTime is expired.
 */
package shopserver;

import com.google.gson.JsonObject;

class CouponRoutes {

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
}
