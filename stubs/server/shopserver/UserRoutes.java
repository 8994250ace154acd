/*
 * Part of the stand-in shop server: the mine tab's calls (profile, order counts, addresses, privacy,
 * pay password, help videos).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class UserRoutes {

    static void register(ShopServer s) {
        // the user's delivery addresses as GetAddressBean; the chosen one (else the default) has chooseFlag 1
        s.route("user/addresses", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject a : r.db.where("addresses", "customerId", u.get("customerId").getAsString())) {
                out.add(addressBean(r.db, a, u));
            }
            return out;
        });
        // adds an address, or changes the user's own one of deliveryAddressId; the first one is the default
        s.route("user/address/save", r -> {
            JsonObject u = r.user();
            String uid = u.get("customerId").getAsString();
            for (String k : new String[]{"consigneeName", "consigneeNumber", "provinceId", "cityId", "areaId", "deliveryAddress"}) {
                if (r.str(k, "").trim().isEmpty()) throw ApiError.fail("请填写完整的收货地址");
            }
            String id = r.str("deliveryAddressId");
            JsonObject a;
            if (id == null || id.isEmpty()) {
                a = new JsonObject();
                a.addProperty("addressId", "a" + r.db.newId());
                a.addProperty("customerId", uid);
                a.addProperty("isDefault", r.db.where("addresses", "customerId", uid).isEmpty());
                r.db.all("addresses").add(a);
            } else {
                a = own(r, id, uid);
            }
            a.addProperty("consignee", r.str("consigneeName").trim());
            a.addProperty("phone", r.str("consigneeNumber").trim());
            a.addProperty("provinceId", r.str("provinceId"));
            a.addProperty("cityId", r.str("cityId"));
            a.addProperty("areaId", r.str("areaId"));
            a.remove("streetId");
            a.addProperty("detail", r.str("deliveryAddress").trim());
            if (r.num("isDefaltAddress", 0) == 1) makeDefault(r.db, uid, a);
            return null;
        });
        s.route("user/address/default", r -> {
            String uid = r.user().get("customerId").getAsString();
            makeDefault(r.db, uid, own(r, r.str("deliveryAddressId"), uid));
            return null;
        });
        // deleting the default makes the next address the default
        s.route("user/address/delete", r -> {
            JsonObject u = r.user();
            String uid = u.get("customerId").getAsString();
            JsonObject a = own(r, r.str("deliveryAddressId"), uid);
            r.db.all("addresses").remove(a);
            if (u.has("chosenAddressId") && u.get("chosenAddressId").getAsString().equals(a.get("addressId").getAsString())) {
                u.remove("chosenAddressId");
            }
            List<JsonObject> left = r.db.where("addresses", "customerId", uid);
            if (a.get("isDefault").getAsBoolean() && !left.isEmpty()) makeDefault(r.db, uid, left.get(0));
            return null;
        });

        // UserInfoBean
        s.route("user/info", r -> {
            JsonObject u = r.user();
            JsonObject b = new JsonObject();
            b.addProperty("customerName", u.get("name").getAsString());
            b.addProperty("customerAccount", u.get("account").getAsString());
            String head = u.has("headImg") ? u.get("headImg").getAsString() : "";
            if (!head.isEmpty()) b.addProperty("headImg", head);
            b.addProperty("vipFlag", u.has("vip") && u.get("vip").getAsBoolean() ? 1 : 0);
            return b;
        });
        s.route("user/phone", r -> {
            JsonObject b = new JsonObject();
            b.addProperty("customerAccount", r.user().get("account").getAsString());
            return b;
        });
        // GetUserGoodsFollowBean: how many goods the user follows (records "follows" {customerId, goodsInfoId})
        s.route("user/follow/count", r -> {
            JsonObject b = new JsonObject();
            b.addProperty("goodsFollow", String.valueOf(r.db.where("follows", "customerId", r.user().get("customerId").getAsString()).size()));
            return b;
        });
        // GetUserOrderStatusCount from the user's orders
        s.route("order/status-count", r -> orderCounts(r.db, r.user().get("customerId").getAsString()));
        // CheckUserIsCompany: a record for a company account, else nothing
        s.route("user/company", r -> {
            JsonObject u = r.db.find("users", "account", r.str("accountName"));
            return u != null && u.has("isCompany") && u.get("isCompany").getAsBoolean() ? new JsonObject() : null;
        });
        // personalised ads (type 2): status 1 on, 0 off, kept on the user
        s.route("user/privacy", r -> {
            JsonObject u = r.user();
            JsonObject b = new JsonObject();
            b.addProperty("status", u.has("privacy") ? u.get("privacy").getAsInt() : 1);
            return b;
        });
        s.route("user/privacy/save", r -> {
            int status = r.num("status", -1);
            if (status != 0 && status != 1) throw ApiError.fail("参数错误");
            r.user().addProperty("privacy", status);
            return null;
        });

        // pay password: an SMS code to the user's own phone, its check (answers a ticket "uid"), then the password
        s.route("user/pay-pwd/sms-code", r -> {
            JsonObject u = r.user();
            if (!u.get("account").getAsString().equals(r.str("customerAccount"))) throw ApiError.fail("请使用本账号绑定的手机号");
            JsonObject c = new JsonObject();
            c.addProperty("purpose", "payPwd");
            c.addProperty("phone", r.str("customerAccount"));
            // the SMS gateway's stand-in: a code from the server's id sequence, printed as the text message
            String code = String.format("%06d", Math.floorMod((r.str("customerAccount") + r.db.newId()).hashCode(), 1000000));
            c.addProperty("code", code);
            r.db.all("smsCodes").add(c);
            System.out.println("[sms] " + r.str("customerAccount") + ": 您正在设置支付密码，验证码 " + code);
            return null;
        });
        s.route("user/pay-pwd/sms-code/verify", r -> {
            JsonObject c = payPwdCode(r.db, r.str("customerAccount"));
            if (c == null || !c.get("code").getAsString().equals(r.str("verifyCode"))) throw ApiError.fail("验证码错误");
            String uid = "p" + r.db.newId();
            c.addProperty("uid", uid);
            return uid;
        });
        s.route("user/pay-password", r -> {
            JsonObject u = r.user();
            JsonObject c = payPwdCode(r.db, r.str("customerAccount"));
            if (c == null || !c.has("uid") || !c.get("uid").getAsString().equals(r.str("uid"))
                    || !c.get("code").getAsString().equals(r.str("smsCode"))) {
                throw ApiError.fail("验证已失效，请重新获取验证码");
            }
            if (!r.str("payPassword", "").matches("\\d{6}")) throw ApiError.fail("请输入6位数字支付密码");
            u.addProperty("payPassword", r.str("payPassword"));
            r.db.all("smsCodes").remove(c);
            return null;
        });

        // help videos of a kind (1 merchants, 2 users) from the video categories of that type
        s.route("video/list", r -> {
            String type = String.valueOf(r.num("type", 2));
            JsonArray out = new JsonArray();
            for (JsonObject cate : r.db.where("videoCates", "type", type)) {
                for (JsonObject v : r.db.where("videos", "cateId", cate.get("cateId").getAsString())) {
                    JsonObject b = new JsonObject();
                    b.addProperty("videoName", v.get("title").getAsString());
                    b.addProperty("artworkUrl", v.get("url").getAsString());
                    b.addProperty("coverImg", v.get("cover").getAsString());
                    b.addProperty("videoLikeNum", v.has("likes") ? v.get("likes").getAsInt() : 0);
                    out.add(b);
                }
            }
            return out;
        });

        // how many stock-up (囤货) lines the user has (records "stockCart" {customerId, goodsInfoId, num})
        s.route("cart/stock/count", r -> {
            JsonObject u = r.userOrNull();
            return u == null ? 0 : r.db.where("stockCart", "customerId", u.get("customerId").getAsString()).size();
        });
    }

    /** The user's own address record, else an error. */
    private static JsonObject own(Req r, String id, String uid) {
        JsonObject a = r.db.get("addresses", "addressId", id, "地址不存在");
        if (!a.get("customerId").getAsString().equals(uid)) throw ApiError.fail("地址不存在");
        return a;
    }

    private static void makeDefault(Db db, String uid, JsonObject chosen) {
        for (JsonObject a : db.where("addresses", "customerId", uid)) {
            a.addProperty("isDefault", a == chosen);
        }
    }

    private static JsonObject payPwdCode(Db db, String phone) {
        JsonObject last = null;
        for (JsonObject c : db.where("smsCodes", "phone", phone)) {
            if ("payPwd".equals(c.get("purpose").getAsString())) last = c;
        }
        return last;
    }

    /**
     * Order counts: to pay = not paid and not void; to ship = paid and INIT/AUDIT; to receive =
     * DELIVERED; after-sales = the user's refund records ("refunds").
     */
    static JsonObject orderCounts(Db db, String uid) {
        int pay = 0, ship = 0, receive = 0;
        for (JsonObject o : db.where("orders", "customerId", uid)) {
            String payState = o.get("payState").getAsString();
            String flow = o.get("flowState").getAsString();
            if ("NOT_PAID".equals(payState) && !"VOID".equals(flow)) pay++;
            if ("PAID".equals(payState) && ("INIT".equals(flow) || "AUDIT".equals(flow))) ship++;
            if ("DELIVERED".equals(flow)) receive++;
        }
        JsonObject b = new JsonObject();
        b.addProperty("waitPay", pay);
        b.addProperty("waitDeliver", ship);
        b.addProperty("waitReceiving", receive);
        b.addProperty("refund", db.where("refunds", "customerId", uid).size());
        return b;
    }


    /** UserOrderDataBean.ContentBean of an order: id, store, items with pictures, states. */
    private static JsonObject orderRow(Db db, JsonObject o) {
        JsonObject b = new JsonObject();
        b.addProperty("id", o.get("tid").getAsString());
        b.addProperty("storeId", o.get("storeId").getAsString());
        JsonObject store = db.find("stores", "storeId", o.get("storeId").getAsString());
        JsonObject supplier = new JsonObject();
        if (store != null) {
            b.addProperty("shopName", store.get("storeName").getAsString());
            supplier.addProperty("supplierId", store.get("storeId").getAsInt());
            supplier.addProperty("storeName", store.get("storeName").getAsString());
        }
        b.add("supplier", supplier);
        JsonArray items = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject sku = db.sku(it.get("goodsInfoId").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("skuId", it.get("goodsInfoId").getAsString());
            if (sku != null) row.addProperty("pic", sku.getAsJsonObject("goods").get("image").getAsString());
            row.addProperty("price", it.get("price").getAsString());
            row.addProperty("num", it.get("num").getAsInt());
            items.add(row);
        }
        b.add("tradeItems", items);
        JsonObject state = new JsonObject();
        state.addProperty("payState", o.get("payState").getAsString());
        state.addProperty("flowState", o.get("flowState").getAsString());
        b.add("tradeState", state);
        return b;
    }

    static JsonObject addressBean(Db db, JsonObject a, JsonObject user) {
        JsonObject b = new JsonObject();
        b.addProperty("deliveryAddressId", a.get("addressId").getAsString());
        b.addProperty("consigneeName", a.get("consignee").getAsString());
        b.addProperty("consigneeNumber", a.get("phone").getAsString());
        region(db, b, "province", "provinces", a.get("provinceId").getAsString());
        region(db, b, "city", "cities", a.get("cityId").getAsString());
        region(db, b, "area", "areas", a.get("areaId").getAsString());
        if (a.has("streetId")) {
            region(db, b, "twon", "streets", a.get("streetId").getAsString());
        } else {
            b.addProperty("twonId", "");
            b.addProperty("twonName", "");
        }
        b.addProperty("deliveryAddress", a.get("detail").getAsString());
        boolean isDefault = a.get("isDefault").getAsBoolean();
        String chosen = user.has("chosenAddressId") ? user.get("chosenAddressId").getAsString() : null;
        b.addProperty("chooseFlag", (chosen == null ? isDefault : a.get("addressId").getAsString().equals(chosen)) ? 1 : 0);
        b.addProperty("isDefaltAddress", isDefault ? 1 : 0);
        return b;
    }

    /**
     * Sets <prefix>Id and <prefix>Name of a region code, the name from the region records; a code
     * the server has no record of goes without a name (the app then names it from its own lists).
     */
    static void region(Db db, JsonObject b, String prefix, String kind, String code) {
        b.addProperty(prefix + "Id", code);
        JsonObject reg = db.find(kind, "code", code);
        if (reg != null) b.addProperty(prefix + "Name", reg.get("name").getAsString());
    }
}
