/*
 * Part of the stand-in shop server: buy-now order and payment calls, and the order-confirm
 * arithmetic (goods, promotions, coupons, freight, orders) that cart checkout shares.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class BuyRoutes {

    /** The server's "show a notice" answer (the app shows the message in a dialog). */
    static final String NOTICE = "K-999999";
    /** The server's "the delivery address must be edited" answer. */
    static final String EDIT_ADDRESS = "K-888888";
    /** Delivery ways: to the door, and picked up at the store. */
    static final String TO_DOOR = "12";
    static final String PICK_UP = "6";

    static void register(ShopServer s) {
        // keeps the one SKU being bought now as the user's order to confirm
        s.route("order/buy-now", r -> {
            String id = r.user().get("customerId").getAsString();
            JsonObject body = r.json();
            JsonArray lines = new JsonArray();
            for (JsonElement e : array(body, "tradeItemRequests")) {
                JsonObject item = e.getAsJsonObject();
                String skuId = str(item, "skuId");
                int num = item.has("num") ? item.get("num").getAsInt() : 0;
                JsonObject sku = r.db.sku(skuId);
                if (sku == null) throw new ApiError(NOTICE, "商品已下架，请选购其他商品");
                if (num <= 0) throw ApiError.fail("请选择购买数量");
                if (num > sku.get("stock").getAsInt()) throw new ApiError(NOTICE, "商品库存不足，仅剩" + sku.get("stock").getAsInt() + "件");
                lines.add(line(skuId, num));
            }
            if (lines.size() == 0) throw ApiError.fail("请选择要购买的商品");
            r.db.all("buyNow").remove(buyNow(r.db, id));
            JsonObject pending = new JsonObject();
            pending.addProperty("customerId", id);
            pending.add("lines", lines);
            if (body.has("choseGiftIds") && body.get("choseGiftIds").isJsonArray()) pending.add("choseGiftIds", body.get("choseGiftIds"));
            r.db.all("buyNow").add(pending);
            return null;
        });
        // whether online payment is open for a channel
        s.route("order/gateway-open", r -> {
            JsonObject g = r.db.find("payGateways", "channel", r.str("channel", "APP"));
            return g != null && g.get("open").getAsBoolean();
        });
        // the buy-now order to confirm (PreCommitOrder_OrderGoodsInfoBean)
        s.route("order/confirm-goods", r -> {
            JsonObject user = r.user();
            JsonObject pending = pendingBuyNow(r.db, user);
            return confirm(r.db, user, lines(pending), gifts(pending));
        });
        // CheckHomeFlagBean: 1 when a store of the address's city delivers to the door, else 0
        s.route("order/check-home-delivery", r -> {
            JsonObject a = address(r.db, r.user(), r.str("customerDeliveryAddressId"));
            JsonObject b = new JsonObject();
            b.addProperty("flag", a != null && !deliveringStores(r.db, a).isEmpty() ? 1 : 0);
            return b;
        });
        // LogisticsBaseInfoBean: the texts that explain each delivery way
        s.route("order/logistics-info", r -> logisticsInfo(r.db));
        s.route("order/logistics-info/store", r -> logisticsInfo(r.db));
        // the logistics companies a store ships with; the stores here ship with none
        s.route("order/logistics-companies", r -> new JsonArray());
        // invoice options of the order's companies: the stores here issue no invoices
        s.route("order/invoice-info", r -> new JsonArray());
        // self pick-up points: the stores of the warehouse's cities
        s.route("order/pick-up-stores", r -> {
            JsonArray stores = new JsonArray();
            for (JsonElement e : r.db.all("stores")) stores.add(StoreRoutes.storeBean(e.getAsJsonObject()));
            JsonObject b = new JsonObject();
            b.add("stores", stores);
            return b;
        });
        // CouponsSelectedBean: the buy-now order's amount with the chosen coupons
        s.route("order/coupons-amount", r -> {
            JsonObject user = r.user();
            JsonObject pending = pendingBuyNow(r.db, user);
            JsonObject c = confirm(r.db, user, lines(pending), gifts(pending));
            BigDecimal off = BigDecimal.ZERO;
            List<String> stores = new ArrayList<>();
            for (JsonElement e : array(r.json(), "couponCodeIds")) {
                JsonObject coupon = usableCoupon(r.db, user, e.getAsString(), c);
                if (coupon != null && !stores.contains(coupon.get("storeId").getAsString())) {
                    stores.add(coupon.get("storeId").getAsString());
                    off = off.add(coupon.get("denomination").getAsBigDecimal());
                }
            }
            JsonObject b = new JsonObject();
            b.addProperty("couponTotalPrice", money(off));
            b.addProperty("totalPrice", money(c.get("totalPrice").getAsBigDecimal().subtract(off)));
            return b;
        });
        // List<TransportMoneyBean>: each store's freight for its goods and delivery way
        s.route("order/freight", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : array(r.json(), "tradeParams")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject store = store(r.db, p.getAsJsonObject("supplier").get("storeId").getAsString());
                List<JsonObject> lines = new ArrayList<>();
                for (JsonElement i : array(p, "oldTradeItems")) {
                    JsonObject item = i.getAsJsonObject();
                    lines.add(line(str(item, "skuId"), item.get("num").getAsInt()));
                }
                JsonObject part = storePart(r.db, store, lines, null);
                JsonObject b = new JsonObject();
                b.addProperty("deliveryPrice", money(freight(store, part.getAsJsonObject("tradePrice").get("totalPrice").getAsBigDecimal(), str(p, "deliverWay"))));
                b.addProperty("freightRuleDesc", freightRule(store));
                out.add(b);
            }
            return out;
        });
        // remark images (multipart parts "uploadFile"): answers where each was stored
        s.route("order/images", r -> {
            r.user();
            JsonArray urls = new JsonArray();
            Matcher m = Pattern.compile("name=\"uploadFile\"; filename=\"([^\"]*)\"").matcher(new String(r.raw(), StandardCharsets.ISO_8859_1));
            while (m.find()) urls.add("https://img.shop.example/upload/" + r.db.newId() + "-" + m.group(1));
            return urls;
        });
        // places the buy-now order
        s.route("order/commit", r -> {
            JsonObject user = r.user();
            JsonObject pending = pendingBuyNow(r.db, user);
            JsonArray made = commit(r, user, lines(pending), gifts(pending));
            r.db.all("buyNow").remove(pending);
            return made;
        });
        // settles orders that cost nothing (no money moves, so no billing is needed)
        s.route("order/pay-default", r -> {
            JsonObject user = r.user();
            for (JsonElement e : array(r.json(), "tradeIds")) {
                JsonObject o = order(r.db, user, e.getAsString());
                if (amount(o).signum() != 0) throw ApiError.fail("订单金额不为0，请选择支付方式");
                o.addProperty("payState", "PAID");
                o.addProperty("flowState", "AUDIT");
                o.addProperty("payTime", now());
            }
            return null;
        });
        // CheckIsCommitOrderBean: the switches that may stop orders (status 1 stops them)
        s.route("order/can-commit", r -> {
            JsonObject b = new JsonObject();
            b.add("systemConfigVOList", r.db.all("orderSwitches"));
            return b;
        });
        // GetOrderDeliverBean: the delivery ways of the order's stores to an address
        s.route("order/deliver-ways", r -> deliverWays(r.db, r.user(), r.json()));
        // records that the user saw the tips of a delivery way; answers the tip
        s.route("order/delivery-tips", r -> {
            JsonObject seen = new JsonObject();
            seen.addProperty("customerId", r.user().get("customerId").getAsString());
            seen.addProperty("deliverWay", r.str("deliverWay"));
            r.db.all("deliveryTipsSeen").add(seen);
            return wayName(r.str("deliverWay")) + "：请留意配送时间";
        });
        // CheckAddressByStoreBean: whether a store delivers to the user's address
        s.route("store/check-address", r -> {
            JsonObject a = address(r.db, r.user(), r.str("deliveryAddressId"));
            boolean match = a != null && !deliveringStores(r.db, a).isEmpty();
            JsonObject b = new JsonObject();
            b.addProperty("matchResult", String.valueOf(match));
            b.addProperty("matchDesc", match ? "" : "当前收货地址不在配送范围内");
            return b;
        });
        // PayConfigBean: the WeChat mini program that takes online payments
        s.route("pay/config", r -> r.db.root.getAsJsonObject("payConfig"));
        // JianSheBankBean: a CCB cashier page for an unpaid order (or all orders of a parent order)
        s.route("pay/ccb", r -> {
            JsonObject user = r.user();
            String tid = r.str("tid");
            BigDecimal total = BigDecimal.ZERO;
            int n = 0;
            for (JsonObject o : r.db.where("orders", "customerId", user.get("customerId").getAsString())) {
                if (tid != null && (tid.equals(str(o, "tid")) || tid.equals(str(o, "parentTid")))) {
                    if ("PAID".equals(str(o, "payState"))) throw ApiError.fail("订单已支付");
                    total = total.add(amount(o));
                    n++;
                }
            }
            if (n == 0) throw ApiError.fail("订单不存在");
            JsonObject b = new JsonObject();
            b.addProperty("cshdk_Url", "https://ccb.shop.example/cashier?orderNo=" + tid + "&amount=" + money(total));
            b.addProperty("main_Ordr_No", tid);
            b.addProperty("prim_Ordr_No", tid);
            b.addProperty("py_Trn_No", "CCB" + r.db.newId());
            b.addProperty("rtn_Par_Data", "");
            return b;
        });
        // List<CompanyBankBean>: the company's accounts for offline transfer
        s.route("pay/company-banks", r -> r.db.all("companyBanks"));
    }

    // ---- the order to confirm ----

    static JsonObject line(String goodsInfoId, int num) {
        JsonObject l = new JsonObject();
        l.addProperty("goodsInfoId", goodsInfoId);
        l.addProperty("num", num);
        return l;
    }

    static JsonObject buyNow(Db db, String customerId) {
        return db.find("buyNow", "customerId", customerId);
    }

    static JsonObject pendingBuyNow(Db db, JsonObject user) {
        JsonObject p = buyNow(db, user.get("customerId").getAsString());
        if (p == null) throw new ApiError(NOTICE, "订单已失效，请重新下单");
        return p;
    }

    static List<JsonObject> lines(JsonObject pending) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : pending.getAsJsonArray("lines")) out.add(e.getAsJsonObject());
        return out;
    }

    /** The gifts the user chose on goods detail, or null for every gift reached. */
    static List<String> gifts(JsonObject pending) {
        if (!pending.has("choseGiftIds")) return null;
        List<String> out = new ArrayList<>();
        for (JsonElement e : pending.getAsJsonArray("choseGiftIds")) out.add(e.getAsString());
        return out;
    }

    /** Lines grouped by the store of their goods, stores in order of first appearance. */
    static Map<String, List<JsonObject>> byStore(Db db, List<JsonObject> lines) {
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject l : lines) {
            JsonObject sku = db.sku(l.get("goodsInfoId").getAsString());
            if (sku == null) throw new ApiError(NOTICE, "部分商品已下架，请返回购物车重新选择");
            out.computeIfAbsent(sku.getAsJsonObject("goods").get("storeId").getAsString(), k -> new ArrayList<>()).add(l);
        }
        return out;
    }

    /** PreCommitOrder_OrderGoodsInfoBean of some lines: goods by store, promotions and coupons. */
    static JsonObject confirm(Db db, JsonObject user, List<JsonObject> lines, List<String> choseGiftIds) {
        JsonArray items = new JsonArray();
        int num = 0;
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<String, List<JsonObject>> e : byStore(db, lines).entrySet()) {
            JsonObject part = storePart(db, store(db, e.getKey()), e.getValue(), choseGiftIds);
            items.add(part);
            num += part.get("goodsNum").getAsInt();
            goods = goods.add(part.getAsJsonObject("tradePrice").get("goodsPrice").getAsBigDecimal());
            total = total.add(part.getAsJsonObject("tradePrice").get("totalPrice").getAsBigDecimal());
        }
        JsonObject b = new JsonObject();
        b.add("tradeConfirmItems", items);
        b.addProperty("goodsTotalNum", num);
        b.addProperty("goodsTotalPrice", money(goods));
        b.addProperty("discountsTotalPrice", money(goods.subtract(total)));
        b.addProperty("totalPrice", money(total));
        JsonArray available = new JsonArray();
        JsonArray unavailable = new JsonArray();
        for (JsonObject code : db.where("couponCodes", "customerId", user.get("customerId").getAsString())) {
            if (code.get("used").getAsBoolean()) continue;
            JsonObject coupon = couponBean(db, code);
            boolean usable = usableCoupon(db, user, code.get("couponCodeId").getAsString(), b) != null;
            JsonObject group = new JsonObject();
            JsonArray vos = new JsonArray();
            vos.add(coupon);
            group.add("couponCodeVOs", vos);
            (usable ? available : unavailable).add(group);
        }
        b.add("availableCouponCodeVOList", available);
        b.add("unavailableCouponCodeVOList", unavailable);
        return b;
    }

    /** TradeConfirmItemsBean: one store's goods, gifts reached, and prices after its promotions. */
    static JsonObject storePart(Db db, JsonObject store, List<JsonObject> lines, List<String> choseGiftIds) {
        String storeId = store.get("storeId").getAsString();
        JsonArray tradeItems = new JsonArray();
        BigDecimal goods = BigDecimal.ZERO;
        int num = 0;
        for (JsonObject l : lines) {
            JsonObject sku = db.sku(l.get("goodsInfoId").getAsString());
            int n = l.get("num").getAsInt();
            tradeItems.add(tradeItem(sku, n, false));
            goods = goods.add(sku.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(n)));
            num += n;
        }
        BigDecimal off = BigDecimal.ZERO;
        JsonArray gifts = new JsonArray();
        List<JsonObject> used = new ArrayList<>();
        for (JsonObject l : lines) {
            JsonObject m = marketingOf(db, l);
            if (m != null && !used.contains(m)) used.add(m);
        }
        for (JsonObject m : used) {
            if (reached(db, m, lines).compareTo(m.get("threshold").getAsBigDecimal()) < 0) continue;
            if ("reduction".equals(str(m, "type"))) {
                off = off.add(m.get("amount").getAsBigDecimal());
            } else if ("gift".equals(str(m, "type"))) {
                for (JsonElement g : m.getAsJsonArray("giftGoodsInfoIds")) {
                    if (choseGiftIds == null || choseGiftIds.contains(g.getAsString())) gifts.add(tradeItem(db.sku(g.getAsString()), 1, true));
                }
            }
        }
        JsonObject price = new JsonObject();
        price.addProperty("goodsPrice", money(goods));
        price.addProperty("totalPrice", money(goods.subtract(off)));
        JsonObject supplier = new JsonObject();
        supplier.addProperty("storeId", storeId);
        supplier.addProperty("storeName", str(store, "storeName"));
        supplier.addProperty("supplierId", str(store, "companyInfoId"));
        supplier.addProperty("companyType", store.has("companyType") ? store.get("companyType").getAsInt() : 0);
        JsonObject market = market(db, store);
        JsonObject part = new JsonObject();
        part.add("supplier", supplier);
        part.add("tradeItems", tradeItems);
        part.add("gifts", gifts);
        part.add("tradePrice", price);
        part.addProperty("goodsNum", num);
        part.addProperty("tradeconfirmRmark", "共" + num + "件商品");
        part.addProperty("mallMarketName", market == null ? "" : str(market, "marketName"));
        if (market != null) part.addProperty("mallBulkMarketId", market.get("marketId").getAsLong());
        return part;
    }

    /**
     * The promotion a line counts in, as the cart counts it: the one picked for the line
     * (marketingId), else the first of its SKU's; null when it has none.
     */
    static JsonObject marketingOf(Db db, JsonObject line) {
        JsonObject first = null;
        for (JsonElement e : db.all("marketings")) {
            JsonObject m = e.getAsJsonObject();
            for (JsonElement id : m.getAsJsonArray("goodsInfoIds")) {
                if (!id.getAsString().equals(str(line, "goodsInfoId"))) continue;
                if (str(m, "marketingId").equals(str(line, "marketingId"))) return m;
                if (first == null) first = m;
            }
        }
        return first;
    }

    /** The amount of the lines that count in a promotion. */
    static BigDecimal reached(Db db, JsonObject marketing, List<JsonObject> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject l : lines) {
            if (marketing.equals(marketingOf(db, l))) {
                sum = sum.add(db.sku(str(l, "goodsInfoId")).get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(l.get("num").getAsInt())));
            }
        }
        return sum;
    }

    /** OrderDetailBean.TradeItemsBean of a SKU. */
    static JsonObject tradeItem(JsonObject sku, int num, boolean gift) {
        JsonObject g = sku.getAsJsonObject("goods");
        JsonObject t = new JsonObject();
        t.addProperty("skuId", str(sku, "goodsInfoId"));
        t.addProperty("spuId", str(g, "goodsId"));
        t.addProperty("skuName", str(g, "goodsName"));
        t.addProperty("goodsSubtitle", str(sku, "specText"));
        t.addProperty("pic", str(g, "image"));
        t.addProperty("unit", str(g, "unit"));
        t.addProperty("price", gift ? "0" : sku.get("price").getAsBigDecimal().toPlainString());
        t.addProperty("num", num);
        t.addProperty("divisorFlag", 1);
        t.addProperty("flashSaleGoods", false);
        t.addProperty("gift", gift);
        return t;
    }

    /** A coupon code of the user that the order may use (neither used nor expired, its store in the order, its threshold met), as coupon info; else null. */
    static JsonObject usableCoupon(Db db, JsonObject user, String couponCodeId, JsonObject confirm) {
        JsonObject code = db.find("couponCodes", "couponCodeId", couponCodeId);
        if (code == null || CouponRoutes.status(db, code) != 0 || !str(code, "customerId").equals(str(user, "customerId"))) return null;
        JsonObject coupon = db.find("coupons", "couponId", str(code, "couponId"));
        for (JsonElement e : confirm.getAsJsonArray("tradeConfirmItems")) {
            JsonObject part = e.getAsJsonObject();
            if (part.getAsJsonObject("supplier").get("storeId").getAsString().equals(str(coupon, "storeId"))
                    && part.getAsJsonObject("tradePrice").get("totalPrice").getAsBigDecimal().compareTo(coupon.get("fullBuyPrice").getAsBigDecimal()) >= 0) {
                return coupon;
            }
        }
        return null;
    }

    /** ConponsDataBean.CouponCodeVosBean.ContentBean of a coupon code (a store coupon, usable). */
    static JsonObject couponBean(Db db, JsonObject code) {
        JsonObject coupon = db.find("coupons", "couponId", str(code, "couponId"));
        JsonObject b = new JsonObject();
        b.addProperty("couponCodeId", str(code, "couponCodeId"));
        b.addProperty("couponType", 1);
        b.addProperty("status", 0);
        b.addProperty("storeId", str(coupon, "storeId"));
        b.addProperty("storeName", str(store(db, str(coupon, "storeId")), "storeName"));
        b.addProperty("denomination", coupon.get("denomination").getAsBigDecimal());
        return b;
    }

    // ---- delivery and freight ----

    /** A store's freight for goods worth storeTotal: none when picked up or over its free line. */
    static BigDecimal freight(JsonObject store, BigDecimal storeTotal, String deliverWay) {
        if (PICK_UP.equals(deliverWay) || storeTotal.compareTo(store.get("freeFreightOver").getAsBigDecimal()) >= 0) return BigDecimal.ZERO;
        return store.get("freight").getAsBigDecimal();
    }

    static String freightRule(JsonObject store) {
        return str(store, "storeName") + "：订单满¥" + store.get("freeFreightOver").getAsString() + "免配送费，未满收取配送费¥" + store.get("freight").getAsString() + "；上门自提免配送费";
    }

    /** The stores that deliver to the door in an address's city. */
    static List<JsonObject> deliveringStores(Db db, JsonObject address) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.all("stores")) {
            JsonObject st = e.getAsJsonObject();
            if (st.get("homeDelivery").getAsBoolean() && str(st, "cityId").equals(str(address, "cityId"))) out.add(st);
        }
        return out;
    }

    /** The ways a store offers to an address: to the door where it delivers there, and pick-up. */
    static List<String> ways(Db db, JsonObject store, JsonObject address) {
        List<String> out = new ArrayList<>();
        if (address != null && deliveringStores(db, address).contains(store)) out.add(TO_DOOR);
        out.add(PICK_UP);
        return out;
    }

    static String wayName(String way) {
        return TO_DOOR.equals(way) ? "配送到家" : PICK_UP.equals(way) ? "上门自提" : "配送方式" + way;
    }

    static String wayRemark(JsonObject store, String way) {
        return PICK_UP.equals(way) ? "自提地址：" + str(store, "address") + "（" + str(store, "tel") + "）" : "由" + str(store, "storeName") + "送货上门";
    }

    /**
     * GetOrderDeliverBean for the stores of the request: the ways all of them offer (as the picker
     * of the first merge entry, the user's last way first chosen), and each store's own ways.
     */
    static JsonObject deliverWays(Db db, JsonObject user, JsonObject body) {
        JsonObject address = address(db, user, str(body, "addressId"));
        List<String> common = null;
        JsonArray perStore = new JsonArray();
        JsonObject first = null;
        for (JsonElement e : array(body, "deliveryWayDTOS")) {
            JsonObject store = store(db, e.getAsJsonObject().get("storeId").getAsString());
            if (first == null) first = store;
            List<String> ways = ways(db, store, address);
            if (common == null) common = new ArrayList<>(ways);
            common.retainAll(ways);
            List<String> door = new ArrayList<>(ways);
            door.remove(PICK_UP);
            JsonObject info = new JsonObject();
            info.addProperty("storeId", str(store, "storeId"));
            info.addProperty("deliverWay", String.join(",", door));
            List<String> names = new ArrayList<>();
            List<String> remarks = new ArrayList<>();
            List<String> mins = new ArrayList<>();
            for (String w : door) {
                names.add(wayName(w));
                remarks.add(wayRemark(store, w));
                mins.add("1");
            }
            info.addProperty("deliverWayDesc", String.join(",", names));
            info.addProperty("deliveryRemark", String.join(",", remarks));
            info.addProperty("freightFreeNumber", String.join(",", mins));
            info.addProperty("checkedAlterContent", "购买1件以上才能选择该配送方式");
            if (!door.isEmpty()) info.addProperty("lastDeliverWay", Integer.parseInt(door.get(0)));
            JsonObject market = market(db, store);
            if (market != null) info.addProperty("mallBulkMarketId", market.get("marketId").getAsLong());
            perStore.add(info);
        }
        if (first == null) throw ApiError.fail("请选择要结算的商品");
        JsonArray picker = new JsonArray();
        for (String w : common) {
            JsonObject way = new JsonObject();
            way.addProperty("deliverWay", w);
            way.addProperty("deliveryRemark", wayRemark(first, w));
            picker.add(way);
        }
        JsonObject merge = new JsonObject();
        merge.addProperty("lastDeliverWay", common.get(0));
        merge.add("storeWayResDTOList", picker);
        JsonArray merges = new JsonArray();
        merges.add(merge);
        JsonObject b = new JsonObject();
        b.add("resIOSMergeDTOList", merges);
        b.add("resMergeDTOList", perStore);
        b.add("tmsToStoreTipsAfterChecked", new JsonArray());
        return b;
    }

    static JsonObject logisticsInfo(Db db) {
        JsonObject b = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(db.root.getAsJsonObject("deliveryNotes"));
        b.add("homeDeliveryVOList", list);
        return b;
    }

    // ---- placing orders ----

    /**
     * Places one order per store of the lines with the request's address, delivery ways and
     * coupons (RequestCommitOrderBean); answers List<CommitOrderBean>. Nothing is stored unless
     * every store's order can be placed.
     */
    static JsonArray commit(Req r, JsonObject user, List<JsonObject> lines, List<String> choseGiftIds) {
        JsonObject body = r.json();
        JsonObject address = address(r.db, user, str(body, "consigneeId"));
        if (address == null) throw new ApiError(EDIT_ADDRESS, "收货地址不存在，请编辑收货地址后重新提交");
        for (JsonObject l : lines) {
            JsonObject sku = r.db.sku(l.get("goodsInfoId").getAsString());
            if (sku != null && l.get("num").getAsInt() > sku.get("stock").getAsInt()) {
                throw new ApiError(NOTICE, str(sku.getAsJsonObject("goods"), "goodsName") + "库存不足，仅剩" + sku.get("stock").getAsInt() + "件");
            }
        }
        Map<String, List<JsonObject>> stores = byStore(r.db, lines);
        String parentTid = stores.size() > 1 ? "P" + tidStem(r.db) : null;
        List<JsonObject> orders = new ArrayList<>();
        List<JsonObject> used = new ArrayList<>();
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : stores.entrySet()) {
            JsonObject store = store(r.db, e.getKey());
            JsonObject info = storeInfo(body, e.getKey());
            String way = str(info, "deliverWay");
            if (way == null || !ways(r.db, store, address).contains(way)) throw ApiError.fail(str(store, "storeName") + "不支持该配送方式，请重新选择");
            JsonObject part = storePart(r.db, store, e.getValue(), choseGiftIds);
            BigDecimal total = part.getAsJsonObject("tradePrice").get("totalPrice").getAsBigDecimal();
            BigDecimal discount = part.getAsJsonObject("tradePrice").get("goodsPrice").getAsBigDecimal().subtract(total);
            JsonObject singleStore = new JsonObject();
            JsonArray parts = new JsonArray();
            parts.add(part);
            singleStore.add("tradeConfirmItems", parts);
            String codeId = str(info, "couponCodeId");
            if (codeId != null && !codeId.isEmpty()) {
                JsonObject coupon = usableCoupon(r.db, user, codeId, singleStore);
                if (coupon == null) throw ApiError.fail("优惠券不可用，请重新选择");
                discount = discount.add(coupon.get("denomination").getAsBigDecimal());
                used.add(r.db.find("couponCodes", "couponCodeId", codeId));
            }
            JsonObject o = newOrder(r.db, user, e.getKey(), address);
            if (parentTid != null) o.addProperty("parentTid", parentTid);
            o.addProperty("freight", money(freight(store, total, way)));
            o.addProperty("couponPrice", money(discount));
            o.addProperty("deliverWay", Integer.parseInt(way));
            o.addProperty("payTypeId", "1".equals(str(info, "payType")) ? "1" : "0");
            o.addProperty("buyerRemark", str(info, "buyerRemark") == null ? "" : str(info, "buyerRemark"));
            JsonArray items = new JsonArray();
            for (JsonElement t : part.getAsJsonArray("tradeItems")) items.add(orderItem(t.getAsJsonObject()));
            for (JsonElement t : part.getAsJsonArray("gifts")) items.add(orderItem(t.getAsJsonObject()));
            o.add("items", items);
            orders.add(o);
            out.add(commitBean(o, store, part));
        }
        for (JsonObject o : orders) r.db.all("orders").add(o);
        for (JsonObject code : used) code.addProperty("used", true);
        return out;
    }

    /** A new order of the user at one store, unpaid and not yet shipped; its items and prices are the caller's. */
    static JsonObject newOrder(Db db, JsonObject user, String storeId, JsonObject address) {
        JsonObject o = new JsonObject();
        o.addProperty("tid", "O" + tidStem(db));
        o.addProperty("customerId", str(user, "customerId"));
        o.addProperty("storeId", storeId);
        o.addProperty("payState", "NOT_PAID");
        o.addProperty("flowState", "INIT");
        o.addProperty("createTime", now());
        o.addProperty("addressId", str(address, "addressId"));
        o.add("deliveries", new JsonArray());
        return o;
    }

    static JsonObject orderItem(JsonObject tradeItem) {
        JsonObject i = new JsonObject();
        i.addProperty("goodsInfoId", str(tradeItem, "skuId"));
        i.addProperty("num", tradeItem.get("num").getAsInt());
        i.addProperty("price", tradeItem.get("price").getAsBigDecimal());
        return i;
    }

    /** CommitOrderBean of a new order. */
    static JsonObject commitBean(JsonObject order, JsonObject store, JsonObject part) {
        JsonObject state = new JsonObject();
        state.addProperty("payState", str(order, "payState"));
        state.addProperty("flowState", str(order, "flowState"));
        state.addProperty("auditState", "CHECKED");
        state.addProperty("createTime", str(order, "createTime"));
        JsonObject b = new JsonObject();
        b.addProperty("tid", str(order, "tid"));
        b.addProperty("parentTid", str(order, "parentTid"));
        b.addProperty("price", money(amount(order)));
        b.addProperty("storeName", str(store, "storeName"));
        b.addProperty("img", str(part.getAsJsonArray("tradeItems").get(0).getAsJsonObject(), "pic"));
        b.addProperty("orderTimeOut", LocalDateTime.now().plusMinutes(30).format(TIME));
        b.add("tradeState", state);
        return b;
    }

    /** What an order costs: its goods, less its promotions and coupon (couponPrice), plus its freight. */
    static BigDecimal amount(JsonObject order) {
        BigDecimal sum = order.get("freight").getAsBigDecimal();
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            sum = sum.add(i.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(i.get("num").getAsInt())));
        }
        return order.has("couponPrice") ? sum.subtract(order.get("couponPrice").getAsBigDecimal()) : sum;
    }

    /** The request's commit info of a store (StoreCommitInfoListBean), or of the only store sent. */
    static JsonObject storeInfo(JsonObject body, String storeId) {
        JsonArray infos = array(body, "storeCommitInfoList");
        for (JsonElement e : infos) {
            if (storeId.equals(str(e.getAsJsonObject(), "storeId"))) return e.getAsJsonObject();
        }
        return infos.size() == 1 ? infos.get(0).getAsJsonObject() : new JsonObject();
    }

    static JsonObject order(Db db, JsonObject user, String tid) {
        JsonObject o = db.find("orders", "tid", tid);
        if (o == null || !str(o, "customerId").equals(str(user, "customerId"))) throw ApiError.fail("订单不存在");
        return o;
    }

    // ---- small helpers ----

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String tidStem(Db db) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + db.newId();
    }

    static JsonObject address(Db db, JsonObject user, String addressId) {
        JsonObject a = db.find("addresses", "addressId", addressId);
        return a != null && str(a, "customerId").equals(str(user, "customerId")) ? a : null;
    }

    static JsonObject store(Db db, String storeId) {
        return db.get("stores", "storeId", storeId, "店铺不存在");
    }

    static JsonObject market(Db db, JsonObject store) {
        return db.find("markets", "cityCode", str(store, "cityId"));
    }

    static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? null : o.get(field).getAsString();
    }

    static JsonArray array(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field) : new JsonArray();
    }
}
