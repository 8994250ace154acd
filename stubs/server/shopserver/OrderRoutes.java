/*
 * Part of the stand-in shop server: order list, detail, cancel, pay checks, refund and logistics calls.
 * Orders are "orders" records {tid, customerId, storeId, payState, flowState, createTime, addressId,
 * freight, items [{goodsInfoId, num, price}], deliveries [{deliverId, company, no, time, traces}]};
 * refunds are "refunds" records, evaluations "evaluations" records.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class OrderRoutes {

    /** Minutes an unpaid order may wait for its payment (shown as a countdown). */
    static final int PAY_MINUTES = 30;

    private static final String[] DELIVER_WAYS = {"", "托运部", "快递到家", "自提", "配送到家（自费）", "站点自提",
            "上门自提", "配送到店（自费）", "指定专线", "同城配送（到付）", "快递到家（到付）", "快递到家(自费)", "配送到家"};

    static void register(ShopServer s) {
        // a page of the user's orders (RequestUserOrderBean: pageNum from 0, pageSize, payState,
        // flowState, flowStates; an empty filter is no filter), newest first, as UserOrderDataBean
        s.route("order/list", r -> {
            String me = r.user().get("customerId").getAsString();
            String payState = r.str("payState", "");
            String flowState = r.str("flowState", "");
            List<String> flowStates = new ArrayList<>();
            if (r.json().has("flowStates") && r.json().get("flowStates").isJsonArray()) {
                for (JsonElement e : r.json().getAsJsonArray("flowStates")) flowStates.add(e.getAsString());
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : r.db.where("orders", "customerId", me)) {
                if (o.has("deleted") && o.get("deleted").getAsBoolean()) continue;
                String pay = str(o, "payState");
                String flow = str(o, "flowState");
                if (!payState.isEmpty() && !payState.equals(pay)) continue;
                // a cancelled order no longer waits for its payment
                if ("NOT_PAID".equals(payState) && "VOID".equals(flow)) continue;
                if (!flowState.isEmpty() && !flowState.equals(flow)) continue;
                if (!flowStates.isEmpty() && !flowStates.contains(flow)) continue;
                found.add(o);
            }
            found.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            int size = Math.max(1, r.num("pageSize", 10));
            int page = Math.max(0, r.num("pageNum", 0));
            JsonArray content = new JsonArray();
            for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) {
                content.add(listBean(r.db, found.get(i)));
            }
            JsonObject out = new JsonObject();
            out.add("content", content);
            out.addProperty("totalPages", (found.size() + size - 1) / size);
            out.addProperty("totalElements", found.size());
            return out;
        });
        // one order as OrderDetailBean
        s.route("order/detail", r -> detailBean(r.db, order(r, r.str("tid"))));
        // cancels orders not yet shipped (tid, or several joined by ","): they become VOID
        s.route("order/cancel", r -> {
            List<JsonObject> orders = new ArrayList<>();
            for (String tid : r.str("tid", "").split(",")) {
                JsonObject o = order(r, tid.trim());
                String flow = str(o, "flowState");
                if ("VOID".equals(flow)) throw ApiError.fail("订单已取消");
                if (!"INIT".equals(flow) && !"AUDIT".equals(flow)) throw ApiError.fail("订单已发货，不能取消");
                orders.add(o);
            }
            for (JsonObject o : orders) {
                o.addProperty("flowState", "VOID");
                o.addProperty("obsoleteReason", "用户取消订单");
            }
            return null;
        });
        // takes a cancelled or finished order out of the user's list
        s.route("order/delete", r -> {
            JsonObject o = order(r, r.str("tid"));
            String flow = str(o, "flowState");
            if (!"VOID".equals(flow) && !"COMPLETED".equals(flow)) throw ApiError.fail("只能删除已取消或已完成的订单");
            o.addProperty("deleted", true);
            return null;
        });
        // what the pay screen needs of an unpaid order, as CommitOrderBean
        s.route("order/pay-info", r -> {
            JsonObject o = payable(order(r, r.str("tid")));
            JsonObject b = new JsonObject();
            b.addProperty("tid", str(o, "tid"));
            b.addProperty("parentTid", parentId(o));
            b.addProperty("paymentOrder", str(o, "tid"));
            b.addProperty("orderTimeOut", timeOut(o));
            b.add("price", new JsonPrimitive(price(r.db, o)[3]));
            b.addProperty("storeName", str(store(r.db, o), "storeName"));
            JsonArray items = tradeItems(r.db, o);
            b.addProperty("img", items.size() == 0 ? "" : str(items.get(0).getAsJsonObject(), "pic"));
            b.add("tradeState", tradeState(o));
            return b;
        });
        // before paying (tid, or parentTid for a merged payment): type 0 may pay, 1 a goods short of stock
        s.route("order/check-pay", r -> {
            List<JsonObject> orders = new ArrayList<>();
            String tid = r.str("tid");
            if (tid != null && !tid.isEmpty()) {
                orders.add(order(r, tid));
            } else {
                for (String t : group(r.db, r.str("parentTid"))) orders.add(order(r, t));
                if (orders.isEmpty()) throw ApiError.fail("订单不存在");
            }
            int type = 0;
            for (JsonObject o : orders) {
                payable(o);
                for (JsonElement e : o.getAsJsonArray("items")) {
                    JsonObject sku = r.db.sku(str(e.getAsJsonObject(), "goodsInfoId"));
                    if (sku == null) {
                        type = 3;
                    } else if (type == 0 && sku.get("stock").getAsInt() < e.getAsJsonObject().get("num").getAsInt()) {
                        type = 1;
                    }
                }
            }
            JsonObject b = new JsonObject();
            b.addProperty("type", type);
            b.add("checkPure", new JsonArray());
            return b;
        });
        // the refunds and returns in progress of an order and of those paid together with it
        s.route("order/refund/linked", r -> {
            JsonObject o = order(r, r.str("tid"));
            if ("VOID".equals(str(o, "flowState"))) throw ApiError.fail("订单已取消");
            if (!"PAID".equals(str(o, "payState"))) throw ApiError.fail("订单未支付，无需退款");
            List<String> tids = group(r.db, parentId(o));
            if (!tids.contains(str(o, "tid"))) tids.add(str(o, "tid"));
            JsonArray out = new JsonArray();
            for (JsonObject f : r.db.where("refunds", "state", "APPLYING")) {
                if (tids.contains(str(f, "tid"))) out.add(f);
            }
            return out;
        });
        // whether an order may be refunded now (as CheckReturn)
        s.route("order/refund/check", r -> {
            refundable(r.db, order(r, r.str("tid")));
            JsonObject b = new JsonObject();
            b.addProperty("canReturnFlag", true);
            return b;
        });
        // the orders of a merged group (tids), each as an OrderDetailBean
        s.route("order/merge/info", r -> {
            JsonArray out = new JsonArray();
            if (r.json().has("tids") && r.json().get("tids").isJsonArray()) {
                for (JsonElement t : r.json().getAsJsonArray("tids")) out.add(detailBean(r.db, order(r, t.getAsString())));
            }
            return out;
        });
        // the offline transfer voucher of an unpaid order (payOrderNo is its tid): the payment then
        // waits for the shop's confirmation
        s.route("pay/ccb/voucher", r -> {
            JsonObject o = payable(order(r, r.str("payOrderNo")));
            String img = r.str("ccbPayImg", "");
            if (img.isEmpty()) throw ApiError.fail("请上传转账凭证");
            o.addProperty("encloses", img);
            o.addProperty("payState", "UNCONFIRMED");
            return null;
        });
        // 0 when the orders under a parent are paid one by one, else how many are paid together
        s.route("pay/merge/state", r -> group(r.db, r.str("parentId")).size());
        // the unpaid orders paid together under a parent (CheckOrderBean)
        s.route("pay/merge/orders", r -> {
            r.user();
            JsonArray list = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (String t : group(r.db, r.str("parentId"))) {
                JsonObject o = order(r, t);
                JsonObject vo = new JsonObject();
                vo.addProperty("id", t);
                vo.add("tradeItems", tradeItems(r.db, o));
                vo.add("gifts", new JsonArray());
                list.add(vo);
                total = total.add(price(r.db, o)[3]);
            }
            JsonObject b = new JsonObject();
            b.add("tradeVOList", list);
            b.addProperty("toPayAmount", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
            return b;
        });
        // stops paying the orders under a parent together
        s.route("pay/merge/cancel", r -> {
            for (String t : group(r.db, r.str("parentId"))) order(r, t).addProperty("mergeCancelled", true);
            return 0;
        });
        // the refund reasons, one {code: label} map each
        s.route("order/refund/reasons", r -> {
            JsonArray out = new JsonArray();
            JsonArray reasons = r.db.all("refundReasons");
            for (int i = 0; i < reasons.size(); i++) {
                JsonObject m = new JsonObject();
                m.addProperty(String.valueOf(i + 1), reasons.get(i).getAsString());
                out.add(m);
            }
            return out;
        });
        // records a refund (returnType 0) or a return (1) of the order tid (and of tids paid with it)
        s.route("order/refund/apply", r -> {
            JsonObject body = r.json();
            String reason = r.str("reason", "");
            boolean known = false;
            for (JsonElement e : r.db.all("refundReasons")) known |= e.getAsString().equals(reason);
            if (!known) throw ApiError.fail("请选择退款原因");
            List<JsonObject> orders = new ArrayList<>();
            orders.add(order(r, r.str("tid")));
            if (body.has("tids") && body.get("tids").isJsonArray()) {
                for (JsonElement t : body.getAsJsonArray("tids")) {
                    if (!t.getAsString().equals(r.str("tid"))) orders.add(order(r, t.getAsString()));
                }
            }
            List<String> ids = new ArrayList<>();
            for (JsonObject o : orders) {
                refundable(r.db, o);
                JsonObject f = new JsonObject();
                String id = "R" + r.db.newId();
                f.addProperty("refundId", id);
                f.addProperty("tid", str(o, "tid"));
                f.addProperty("customerId", str(o, "customerId"));
                f.addProperty("returnType", r.num("returnType", 0));
                f.addProperty("reason", reason);
                f.addProperty("description", r.str("description", ""));
                f.add("images", body.has("images") && body.get("images").isJsonArray() ? body.get("images") : new JsonArray());
                f.addProperty("state", "APPLYING");
                f.addProperty("createTime", now());
                r.db.all("refunds").add(f);
                ids.add(id);
            }
            return String.join(",", ids);
        });
        // the deliveries (parcels) of an order as LogisticsDataBean
        s.route("order/delivers", r -> {
            JsonObject o = order(r, r.str("tid"));
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(o, "deliveries")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject b = new JsonObject();
                b.addProperty("deliverId", str(d, "deliverId"));
                b.addProperty("deliverTime", str(d, "time"));
                JsonObject lg = new JsonObject();
                lg.addProperty("logisticCompanyName", str(d, "company"));
                lg.addProperty("logisticNo", str(d, "no"));
                b.add("logistics", lg);
                // a parcel without its own item list holds the whole order
                JsonArray items = new JsonArray();
                for (JsonElement i : d.has("items") ? d.getAsJsonArray("items") : o.getAsJsonArray("items")) {
                    JsonObject it = i.getAsJsonObject();
                    JsonObject sku = r.db.sku(str(it, "goodsInfoId"));
                    JsonObject si = new JsonObject();
                    si.addProperty("skuId", str(it, "goodsInfoId"));
                    si.addProperty("itemNum", it.get("num").getAsInt());
                    si.addProperty("pic", sku == null ? null : str(sku.getAsJsonObject("goods"), "image"));
                    items.add(si);
                }
                b.add("shippingItems", items);
                b.add("giftItemList", new JsonArray());
                list.add(b);
            }
            JsonObject out = new JsonObject();
            out.add("tradeDeliver", list);
            return out;
        });
        // the user confirms a delivered order arrived: it is completed
        s.route("order/confirm-receipt", r -> {
            JsonObject o = order(r, r.str("tid"));
            if (!"DELIVERED".equals(str(o, "flowState"))) throw ApiError.fail("订单尚未发货，不能确认收货");
            o.addProperty("flowState", "COMPLETED");
            return null;
        });
        // evaluates a received order (tid, storeId, score 1-5, content); a second one replaces the first
        s.route("order/evaluate", r -> {
            JsonObject o = order(r, r.str("tid"));
            if (!canEvaluate(o)) throw ApiError.fail("订单收货后才能评价");
            int score = r.num("score", 0);
            if (score < 1 || score > 5) throw ApiError.fail("请为本次服务评分");
            JsonObject e = r.db.find("evaluations", "tid", str(o, "tid"));
            if (e == null) {
                e = new JsonObject();
                e.addProperty("tid", str(o, "tid"));
                r.db.all("evaluations").add(e);
            }
            e.addProperty("storeId", str(o, "storeId"));
            e.addProperty("score", score);
            e.addProperty("content", r.str("content", ""));
            e.addProperty("time", now());
            return null;
        });
    }

    /** The user's order with this tid; another user's or a missing one is "not found". */
    static JsonObject order(Req r, String tid) {
        JsonObject o = r.db.find("orders", "tid", tid);
        if (o == null || !str(o, "customerId").equals(r.user().get("customerId").getAsString())) {
            throw ApiError.fail("订单不存在");
        }
        return o;
    }

    /** The order, if it still waits for its payment. */
    static JsonObject payable(JsonObject o) {
        if ("VOID".equals(str(o, "flowState"))) throw ApiError.fail("订单已取消");
        if (!"NOT_PAID".equals(str(o, "payState"))) throw ApiError.fail("订单已支付");
        return o;
    }

    /** Fails unless the order is paid, not cancelled and has no refund in progress. */
    static void refundable(Db db, JsonObject o) {
        if ("VOID".equals(str(o, "flowState"))) throw ApiError.fail("订单已取消");
        if (!"PAID".equals(str(o, "payState"))) throw ApiError.fail("订单未支付，无需退款");
        for (JsonObject f : db.where("refunds", "tid", str(o, "tid"))) {
            if ("APPLYING".equals(str(f, "state"))) throw ApiError.fail("该订单已有处理中的售后申请");
        }
    }

    static boolean canEvaluate(JsonObject o) {
        return "CONFIRMED".equals(str(o, "flowState")) || "COMPLETED".equals(str(o, "flowState"));
    }

    static String parentId(JsonObject o) {
        return o.has("parentTid") ? str(o, "parentTid") : str(o, "tid");
    }

    /**
     * The tids paid together under a parent: its unpaid, uncancelled orders when there are two or
     * more and their merge was not cancelled; else none.
     */
    static List<String> group(Db db, String parentId) {
        List<String> tids = new ArrayList<>();
        if (parentId == null) return tids;
        for (JsonObject o : db.where("orders", "parentTid", parentId)) {
            if ("NOT_PAID".equals(str(o, "payState")) && !"VOID".equals(str(o, "flowState"))
                    && !(o.has("mergeCancelled") && o.get("mergeCancelled").getAsBoolean())) {
                tids.add(str(o, "tid"));
            }
        }
        if (tids.size() < 2) tids.clear();
        return tids;
    }

    /** An order of the list (UserOrderDataBean.ContentBean). */
    static JsonObject listBean(Db db, JsonObject o) {
        JsonObject b = common(db, o);
        JsonObject store = store(db, o);
        b.addProperty("storeId", str(o, "storeId"));
        b.addProperty("shopName", str(store, "storeName"));
        b.addProperty("deliverWayDesc", DELIVER_WAYS[b.get("deliverWay").getAsInt()]);
        b.addProperty("presellFlag", false);
        b.addProperty("orderEvaluateCount", db.find("evaluations", "tid", str(o, "tid")) == null ? 0 : 1);
        b.addProperty("orderCanEvaluate", canEvaluate(o));
        b.addProperty("showUploadCcbPayImage", !"0".equals(b.getAsJsonObject("payInfo").get("payTypeId").getAsString())
                && "NOT_PAID".equals(str(o, "payState")) && !"VOID".equals(str(o, "flowState")));
        b.addProperty("payOrderNo", str(o, "tid"));
        b.addProperty("logistics", travel(o));
        JsonArray pics = new JsonArray();
        for (JsonElement i : b.getAsJsonArray("tradeItems")) pics.add(i.getAsJsonObject().get("pic"));
        b.add("tradeItemPic", pics);
        return b;
    }

    /** One order with all it shows (OrderDetailBean). */
    static JsonObject detailBean(Db db, JsonObject o) {
        JsonObject b = common(db, o);
        double num = 0;
        for (JsonElement i : o.getAsJsonArray("items")) num += i.getAsJsonObject().get("num").getAsDouble();
        b.addProperty("goodsTotalNum", num);
        b.addProperty("buyerRemark", o.has("buyerRemark") ? str(o, "buyerRemark") : "");
        b.addProperty("sellerRemark", "");
        b.addProperty("encloses", o.has("encloses") ? str(o, "encloses") : "");
        JsonObject a = db.find("addresses", "addressId", str(o, "addressId"));
        JsonObject c = new JsonObject();
        if (a != null) {
            c.addProperty("name", str(a, "consignee"));
            c.addProperty("phone", str(a, "phone"));
            c.addProperty("detailAddress", region(db, "provinces", a, "provinceId") + region(db, "cities", a, "cityId")
                    + region(db, "areas", a, "areaId") + region(db, "streets", a, "streetId") + str(a, "detail"));
        }
        b.add("consignee", c);
        JsonObject invoice = new JsonObject();
        invoice.addProperty("type", -1);
        b.add("invoice", invoice);
        return b;
    }

    /** The fields the list and the detail share. */
    private static JsonObject common(Db db, JsonObject o) {
        JsonObject b = new JsonObject();
        String tid = str(o, "tid");
        b.addProperty("id", tid);
        List<String> group = group(db, parentId(o));
        boolean merged = group.contains(tid);
        b.addProperty("mergFlag", merged);
        JsonArray tids = new JsonArray();
        for (String t : merged ? group : List.of(tid)) tids.add(t);
        b.add("tids", tids);
        b.addProperty("parentId", parentId(o));
        int saleType = saleType(db, o);
        b.addProperty("saleType", saleType);
        JsonObject store = store(db, o);
        JsonObject ware = db.find("wares", "cityCode", str(store, "cityId"));
        b.addProperty("wareId", ware == null ? 1L : Long.parseLong(str(ware, saleType == 2 ? "bulkWareId" : "wareId")));
        b.addProperty("deliverWay", o.has("deliverWay") ? o.get("deliverWay").getAsInt() : 2);
        b.addProperty("activityType", "0");
        if ("NOT_PAID".equals(str(o, "payState")) && !"VOID".equals(str(o, "flowState"))) {
            b.addProperty("orderTimeOut", timeOut(o));
        }
        b.add("tradeItems", tradeItems(db, o));
        b.add("gifts", new JsonArray());
        b.add("tradeState", tradeState(o));
        BigDecimal[] p = price(db, o);
        JsonObject tp = new JsonObject();
        tp.add("goodsPrice", new JsonPrimitive(p[0]));
        tp.add("deliveryPrice", new JsonPrimitive(p[1]));
        if (p[2].signum() > 0) tp.add("couponPrice", new JsonPrimitive(p[2]));
        tp.add("totalPrice", new JsonPrimitive(p[3]));
        tp.add("deliveryCouponPrice", new JsonPrimitive(BigDecimal.ZERO.setScale(2)));
        tp.add("packingPrice", new JsonPrimitive(BigDecimal.ZERO.setScale(2)));
        tp.add("balancePrice", new JsonPrimitive(BigDecimal.ZERO.setScale(2)));
        tp.add("discountsPriceDetails", new JsonArray());
        b.add("tradePrice", tp);
        JsonObject supplier = new JsonObject();
        supplier.addProperty("supplierId", Integer.parseInt(str(store, "companyInfoId")));
        supplier.addProperty("storeName", str(store, "storeName"));
        supplier.addProperty("companyType", store.has("companyType") ? store.get("companyType").getAsInt() : 0);
        b.add("supplier", supplier);
        JsonObject payInfo = new JsonObject();
        payInfo.addProperty("payTypeId", o.has("payTypeId") ? str(o, "payTypeId") : "0");
        b.add("payInfo", payInfo);
        JsonArray delivers = new JsonArray();
        for (JsonElement e : arr(o, "deliveries")) {
            JsonObject lg = new JsonObject();
            lg.addProperty("logisticCompanyName", str(e.getAsJsonObject(), "company"));
            lg.addProperty("logisticNo", str(e.getAsJsonObject(), "no"));
            JsonObject d = new JsonObject();
            d.add("logistics", lg);
            delivers.add(d);
        }
        b.add("tradeDelivers", delivers);
        return b;
    }

    /**
     * The sale type of an order, that of its goods: 0 regular, 1 supermarket, 2 split-case (from the
     * bulk warehouse, whose id the order then carries).
     */
    static int saleType(Db db, JsonObject o) {
        JsonArray items = o.getAsJsonArray("items");
        JsonObject sku = items.size() == 0 ? null : db.sku(str(items.get(0).getAsJsonObject(), "goodsInfoId"));
        return sku == null ? 0 : CartRoutes.saleType(sku);
    }

    /** The goods of an order (OrderDetailBean.TradeItemsBean, also read by the list). */
    static JsonArray tradeItems(Db db, JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject sku = db.sku(str(it, "goodsInfoId"));
            JsonObject goods = sku == null ? new JsonObject() : sku.getAsJsonObject("goods");
            BigDecimal price = money(it.get("price").getAsDouble());
            int num = it.get("num").getAsInt();
            JsonObject b = new JsonObject();
            b.addProperty("skuId", str(it, "goodsInfoId"));
            b.addProperty("spuId", str(goods, "goodsId"));
            b.addProperty("skuName", str(goods, "goodsName"));
            b.addProperty("goodsSubtitle", sku == null ? "" : str(sku, "specText"));
            b.addProperty("pic", str(goods, "image"));
            b.addProperty("unit", str(goods, "unit"));
            b.addProperty("price", price.toPlainString());
            b.add("splitPrice", new JsonPrimitive(price.multiply(BigDecimal.valueOf(num))));
            b.addProperty("num", num);
            b.addProperty("divisorFlag", 1);
            out.add(b);
        }
        return out;
    }

    /** Goods, freight, coupon and total of an order. */
    static BigDecimal[] price(Db db, JsonObject o) {
        BigDecimal goods = BigDecimal.ZERO.setScale(2);
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            goods = goods.add(money(it.get("price").getAsDouble()).multiply(BigDecimal.valueOf(it.get("num").getAsInt())));
        }
        BigDecimal freight = money(o.has("freight") ? o.get("freight").getAsDouble() : 0);
        BigDecimal coupon = money(o.has("couponPrice") ? o.get("couponPrice").getAsDouble() : 0);
        BigDecimal total = goods.add(freight).subtract(coupon).max(BigDecimal.ZERO.setScale(2));
        return new BigDecimal[]{goods, freight, coupon, total};
    }

    static JsonObject tradeState(JsonObject o) {
        JsonObject s = new JsonObject();
        String flow = str(o, "flowState");
        s.addProperty("payState", str(o, "payState"));
        s.addProperty("flowState", flow);
        s.addProperty("auditState", "CHECKED");
        s.addProperty("deliverStatus", "VOID".equals(flow) ? "VOID" : arr(o, "deliveries").size() > 0 ? "SHIPPED" : "NOT_YET_SHIPPED");
        s.addProperty("createTime", str(o, "createTime"));
        s.addProperty("payTime", o.has("payTime") ? str(o, "payTime") : null);
        s.addProperty("obsoleteReason", o.has("obsoleteReason") ? str(o, "obsoleteReason") : null);
        return s;
    }

    /** The order's logistics as the list reads them: JSON of {logisticsData: JSON of the steps, newest first}. */
    static String travel(JsonObject o) {
        JsonArray steps = new JsonArray();
        for (JsonElement d : arr(o, "deliveries")) {
            for (JsonElement t : arr(d.getAsJsonObject(), "traces")) {
                JsonObject step = new JsonObject();
                step.addProperty("memo", str(t.getAsJsonObject(), "time") + " " + str(t.getAsJsonObject(), "text"));
                steps.add(step);
            }
        }
        if (steps.size() == 0) return null;
        JsonArray newest = new JsonArray();
        for (int i = steps.size() - 1; i >= 0; i--) newest.add(steps.get(i));
        JsonObject b = new JsonObject();
        b.addProperty("logisticsData", newest.toString());
        return b.toString();
    }

    /** End of the pay time of an unpaid order, "yyyy-MM-dd HH:mm:ss.SSS". */
    static String timeOut(JsonObject o) {
        try {
            Date created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(o, "createTime"));
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(created.getTime() + PAY_MINUTES * 60_000L));
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonObject store(Db db, JsonObject o) {
        JsonObject s = db.find("stores", "storeId", str(o, "storeId"));
        return s == null ? new JsonObject() : s;
    }

    private static String region(Db db, String kind, JsonObject a, String field) {
        JsonObject reg = a.has(field) ? db.find(kind, "code", str(a, field)) : null;
        return reg == null ? "" : str(reg, "name");
    }

    static BigDecimal money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
    }

    static JsonArray arr(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field) : new JsonArray();
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
