/*
 * Part of the stand-in shop server: cart checkout calls (the user's checked cart lines become one
 * order per store; the order arithmetic is BuyRoutes').
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class CheckoutRoutes {

    static void register(ShopServer s) {
        // the checked cart goods to confirm, by store (PreCommitOrder_OrderGoodsInfoBean)
        s.route("order/confirm-cart-goods", r -> {
            JsonObject user = r.user();
            return BuyRoutes.confirm(r.db, user, checkedLines(r.db, user), null);
        });
        // whether a store's delivery to an address costs a fee: 1 fee, 0 free
        s.route("order/address-fee", r -> {
            JsonObject a = BuyRoutes.address(r.db, r.user(), r.str("addressId"));
            if (a == null) throw ApiError.fail("收货地址不存在");
            JsonObject store = r.db.find("stores", "storeId", r.str("storeId"));
            return store != null && store.get("freight").getAsDouble() > 0 ? 1 : 0;
        });
        // drops checked cart lines whose goods are gone, so the checkout reads the cart as it is now
        s.route("cart/snapshot/refresh", r -> {
            JsonObject user = r.user();
            for (JsonObject l : r.db.where("cart", "customerId", user.get("customerId").getAsString())) {
                if (r.db.sku(l.get("goodsInfoId").getAsString()) == null) r.db.all("cart").remove(l);
            }
            return null;
        });
        // whether goods may be delivered to a store for the address: the address must be one of the user's
        s.route("order/check-deliver-to-store", r -> {
            if (BuyRoutes.address(r.db, r.user(), r.str("addressId")) == null) throw ApiError.fail("收货地址不存在");
            JsonObject b = new JsonObject();
            b.add("tmsToStoreTipsAfterChecked", new JsonArray());
            return b;
        });
        // places one order per store of the checked cart lines; the ordered lines leave the cart
        s.route("order/commit-cart", r -> {
            JsonObject user = r.user();
            List<JsonObject> lines = checkedLines(r.db, user);
            JsonArray made = BuyRoutes.commit(r, user, lines, null);
            for (JsonObject l : lines) r.db.all("cart").remove(l);
            return made;
        });
    }

    /** The user's checked cart lines; none answers an error. */
    static List<JsonObject> checkedLines(Db db, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : db.where("cart", "customerId", user.get("customerId").getAsString())) {
            JsonElement checked = l.get("checked");
            if (checked == null || checked.getAsBoolean()) out.add(l);
        }
        if (out.isEmpty()) throw ApiError.fail("请选择要结算的商品");
        return out;
    }
}
