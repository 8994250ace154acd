/*
 * Part of the stand-in shop server: the user's app messages ("messages" {messageId, customerId,
 * type "1" service / "0" offers, title, content, time, read}), store customer service (IM) and
 * the IM failure log ("imLogs").
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class MessageRoutes {

    static void register(ShopServer s) {
        // MessageDataBean: unread counts and a page of all the user's messages
        s.route("message/list", r -> page(r.db, r.user(), null, r.num("pageNum", 0), r.num("pageSize", 10)));
        // MessageDataBean: unread counts and a page of the user's messages of one type
        s.route("message/app-list", r -> page(r.db, r.user(), r.str("messageType", "1"), r.num("pageNum", 0), r.num("pageSize", 10)));
        // unread service messages
        s.route("message/unread-count", r -> unread(r.db, r.user(), "1"));
        s.route("message/read", r -> {
            mine(r).addProperty("read", true);
            return null;
        });
        s.route("message/delete", r -> {
            r.db.all("messages").remove(mine(r));
            return null;
        });
        // a failed IM login reported by the app
        s.route("message/im-log", r -> {
            JsonObject log = r.json().deepCopy();
            JsonObject u = r.userOrNull();
            if (u != null) log.addProperty("customerId", u.get("customerId").getAsString());
            r.db.all("imLogs").add(log);
            return new JsonObject();
        });
        // IMDetailBean: the customer service of a company (-1: the platform) and the user's group with it
        s.route("store/im", r -> {
            String company = r.str("companyInfoId", "-1");
            JsonObject service = r.db.find("imServices", "companyInfoId", company);
            if (service == null) throw ApiError.fail("无法找到客服为您服务，请稍后再试");
            JsonObject b = new JsonObject();
            b.addProperty("customerServiceType", service.get("type").getAsString());
            String account = r.str("customerImAccount", "");
            b.addProperty("imGroupId", account.isEmpty() ? "" : "kf_" + company + "_" + account);
            JsonArray online = new JsonArray();
            for (com.google.gson.JsonElement a : service.getAsJsonArray("accounts")) {
                JsonObject o = new JsonObject();
                o.addProperty("customerServiceAccount", a.getAsString());
                online.add(o);
            }
            b.add("imOnlineServerItemRopList", online);
            return b;
        });
    }

    /** The user's message named by the body's messageId. */
    static JsonObject mine(Req r) {
        String id = r.user().get("customerId").getAsString();
        JsonObject m = r.db.find("messages", "messageId", r.str("messageId"));
        if (m == null || !m.get("customerId").getAsString().equals(id)) throw ApiError.fail("消息不存在");
        return m;
    }

    static int unread(Db db, JsonObject user, String type) {
        int n = 0;
        for (JsonObject m : db.where("messages", "customerId", user.get("customerId").getAsString())) {
            if (!m.get("read").getAsBoolean() && (type == null || type.equals(m.get("type").getAsString()))) n++;
        }
        return n;
    }

    /** Page pageNum (from 0) of the user's messages of a type (null: all), newest first. */
    static JsonObject page(Db db, JsonObject user, String type, int pageNum, int pageSize) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : db.where("messages", "customerId", user.get("customerId").getAsString())) {
            if (type == null || type.equals(m.get("type").getAsString())) list.add(m);
        }
        list.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
        JsonArray content = new JsonArray();
        int size = Math.max(pageSize, 1);
        for (int i = Math.max(pageNum, 0) * size; i < list.size() && content.size() < size; i++) {
            JsonObject m = list.get(i);
            JsonObject c = new JsonObject();
            c.addProperty("messageId", m.get("messageId").getAsString());
            c.addProperty("title", m.get("title").getAsString());
            c.addProperty("content", m.get("content").getAsString());
            c.addProperty("imgUrl", m.has("imgUrl") ? m.get("imgUrl").getAsString() : "");
            c.addProperty("sendTime", m.get("time").getAsString());
            c.addProperty("isRead", m.get("read").getAsBoolean() ? 1 : 0);
            content.add(c);
        }
        JsonObject pageBean = new JsonObject();
        pageBean.add("content", content);
        JsonObject b = new JsonObject();
        b.addProperty("noticeNum", unread(db, user, "1"));
        b.addProperty("preferentialNum", unread(db, user, "0"));
        b.add("appMessageVOPage", pageBean);
        return b;
    }
}
