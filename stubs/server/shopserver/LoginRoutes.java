/*
 * Part of the stand-in shop server: logins.
 */
package shopserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

class LoginRoutes {

    static void register(ShopServer s) {
        // account and password arrive Base64-encoded, as the app sends them
        s.route("login/password", r -> {
            JsonObject u = r.db.find("users", "account", decode(r.str("customerAccount")));
            if (u == null || !u.get("password").getAsString().equals(decode(r.str("customerPassword")))) {
                throw ApiError.fail("账号或密码错误");
            }
            return loginBean(r.db, u);
        });
    }

    static String decode(String base64) {
        try {
            return new String(Base64.getDecoder().decode(base64 == null ? "" : base64.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** LoginUserBean of a fresh session. */
    static JsonObject loginBean(Db db, JsonObject u) {
        JsonObject b = new JsonObject();
        b.addProperty("customerId", u.get("customerId").getAsString());
        b.addProperty("accountName", u.get("account").getAsString());
        b.addProperty("token", db.login(u));
        return b;
    }
}
