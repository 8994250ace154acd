/*
 * Part of the stand-in shop server: message calls.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

class MessageRoutes {

    static void register(ShopServer s) {
        // MessageDataBean: unread counts of notices (type "1") and offers (type "0"), and a page of the user's messages, newest first
        s.route("message/list", r -> {
            List<JsonObject> mine = r.db.where("messages", "customerId", r.user().get("customerId").getAsString());
            mine.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
            int notice = 0, offers = 0;
            for (JsonObject m : mine) {
                if (m.get("read").getAsBoolean()) continue;
                if ("1".equals(m.get("type").getAsString())) notice++;
                if ("0".equals(m.get("type").getAsString())) offers++;
            }
            int size = Math.max(1, r.num("pageSize", 10));
            int from = Math.min(mine.size(), r.num("pageNum", 0) * size);
            JsonArray content = new JsonArray();
            for (JsonObject m : mine.subList(from, Math.min(mine.size(), from + size))) {
                JsonObject b = new JsonObject();
                b.addProperty("title", m.get("title").getAsString());
                b.addProperty("content", m.get("content").getAsString());
                b.addProperty("sendTime", m.get("time").getAsString());
                b.addProperty("isRead", m.get("read").getAsBoolean() ? 1 : 0);
                content.add(b);
            }
            JsonObject page = new JsonObject();
            page.add("content", content);
            JsonObject b = new JsonObject();
            b.addProperty("noticeNum", notice);
            b.addProperty("preferentialNum", offers);
            b.add("appMessageVOPage", page);
            return b;
        });
    }
}
