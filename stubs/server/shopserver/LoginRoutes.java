/*
 * Part of the stand-in shop server: logins (password, SMS code, WeChat and binding a phone to it),
 * the forgotten password, registration and the app version reported after a login. SMS codes are
 * made here and kept as "smsCodes" records {phone, purpose, code} (the SMS itself is not sent);
 * WeChat answers an auth code with a WeChat user ("wechatAuths" {code, openId}), and "wechatBinds"
 * {openId, customerId} tie WeChat users to accounts.
 */
package shopserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

class LoginRoutes {

    /**
     * The code maker of each server state: seeded, so a fresh (or reset) server sends the same
     * codes in the same order, and a start command can be replayed with a code it printed.
     */
    private static final Map<Db, Random> CODES = Collections.synchronizedMap(new WeakHashMap<>());

    static void register(ShopServer s) {
        // account and password arrive Base64-encoded, as the app sends them
        s.route("login/password", r -> {
            JsonObject u = r.db.find("users", "account", decode(r.str("customerAccount")));
            if (u == null || !u.has("password") || !u.get("password").getAsString().equals(decode(r.str("customerPassword")))) {
                throw ApiError.fail("账号或密码错误");
            }
            return loginBean(r.db, u);
        });
        // a login code for a registered phone
        s.route("login/sms-code", r -> {
            user(r.db, r.str("phone"));
            sendCode(r.db, r.str("phone"), "login");
            return null;
        });
        s.route("login/sms", r -> {
            String phone = r.str("customerAccount");
            JsonObject u = user(r.db, phone);
            useCode(r.db, phone, "login", r.str("verificationCode"));
            return loginBean(r.db, u);
        });
        // WeChat login: the auth code names a WeChat user; a bound one logs in, else the app binds a phone
        s.route("user/wechat-login", r -> {
            JsonObject auth = r.db.find("wechatAuths", "code", r.str("code"));
            if (auth == null) throw ApiError.fail("微信授权失败，请重试");
            r.db.all("wechatAuths").remove(auth);
            String openId = auth.get("openId").getAsString();
            JsonObject info = new JsonObject();
            info.addProperty("id", openId);
            JsonObject out = new JsonObject();
            out.add("info", info);
            JsonObject bind = r.db.find("wechatBinds", "openId", openId);
            out.addProperty("loginFlag", bind != null);
            if (bind != null) {
                JsonObject login = loginBean(r.db, r.db.get("users", "customerId", bind.get("customerId").getAsString(), "账号不存在"));
                login.addProperty("openId", openId);
                out.add("login", login);
            }
            return out;
        });
        // SmsCodeBean: whether the phone already has an account
        s.route("login/wechat/bind/sms-code", r -> {
            String phone = r.str("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw ApiError.fail("手机号格式不正确");
            if (r.str("wechatId", "").isEmpty()) throw ApiError.fail("微信信息缺失，请重新授权");
            sendCode(r.db, phone, "bind");
            JsonObject b = new JsonObject();
            b.addProperty("register", r.db.find("users", "account", phone) != null);
            return b;
        });
        // binds the WeChat user to the phone (a new phone gets an account) and logs in
        s.route("login/wechat/bind", r -> {
            String phone = r.str("phone");
            String openId = r.str("id", "");
            if (openId.isEmpty()) throw ApiError.fail("微信信息缺失，请重新授权");
            useCode(r.db, phone, "bind", r.str("verifyCode"));
            JsonObject u = r.db.find("users", "account", phone);
            if (u == null) u = newUser(r.db, phone, null);
            String customerId = u.get("customerId").getAsString();
            JsonObject bind = r.db.find("wechatBinds", "openId", openId);
            if (bind != null && !bind.get("customerId").getAsString().equals(customerId)) {
                throw ApiError.fail("该微信已绑定其他账号");
            }
            if (bind == null) {
                bind = new JsonObject();
                bind.addProperty("openId", openId);
                bind.addProperty("customerId", customerId);
                r.db.all("wechatBinds").add(bind);
            }
            JsonObject login = loginBean(r.db, u);
            login.addProperty("openId", openId);
            return login;
        });
        // forgotten password: a code, its check (answers the uid), then the new password
        s.route("login/pwd/sms-code", r -> {
            String phone = r.str("customerAccount");
            user(r.db, phone);
            sendCode(r.db, phone, "pwd");
            return null;
        });
        s.route("login/pwd/sms-code/verify", r -> {
            String phone = r.str("customerAccount");
            JsonObject u = user(r.db, phone);
            String code = r.str("verifyCode");
            useCode(r.db, phone, "pwd", code);
            // the checked code stays valid for the reset that follows
            JsonObject reset = new JsonObject();
            reset.addProperty("phone", phone);
            reset.addProperty("purpose", "reset");
            reset.addProperty("code", code);
            r.db.all("smsCodes").add(reset);
            return u.get("customerId").getAsString();
        });
        s.route("login/pwd/reset", r -> {
            String phone = r.str("phone");
            JsonObject u = user(r.db, phone);
            if (!u.get("customerId").getAsString().equals(r.str("uid"))) throw ApiError.fail("验证信息已失效，请重新验证");
            String pwd = decode(r.str("password"));
            if (pwd.length() < 6 || pwd.length() > 16) throw ApiError.fail("请输入6-16位新密码");
            useCode(r.db, phone, "reset", r.str("smsCode"));
            u.addProperty("password", pwd);
            return null;
        });
        // registration of a new phone
        s.route("login/register/sms-code", r -> {
            String phone = r.str("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw ApiError.fail("手机号格式不正确");
            if (r.db.find("users", "account", phone) != null) throw ApiError.fail("该手机号已注册");
            sendCode(r.db, phone, "register");
            return null;
        });
        s.route("login/register", r -> {
            String phone = r.str("customerAccount");
            if (r.db.find("users", "account", phone) != null) throw ApiError.fail("该手机号已注册");
            String pwd = decode(r.str("customerPassword"));
            if (pwd.length() < 6 || pwd.length() > 16) throw ApiError.fail("请设置6-16位登录密码");
            useCode(r.db, phone, "register", r.str("verifyCode"));
            JsonObject u = newUser(r.db, phone, pwd);
            String inviter = r.str("shareFriendPhoneNum", "");
            if (!inviter.isEmpty()) u.addProperty("invitedBy", inviter);
            return null;
        });
        // the app version and device of a login (the app may send it before it keeps the token),
        // kept as "appVersions" records
        s.route("user/app-version", r -> {
            r.db.get("users", "customerId", r.str("customerId"), "账号不存在");
            r.db.all("appVersions").add(r.json().deepCopy());
            return null;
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

    /** The account of a phone; a malformed or unknown phone answers an error. */
    static JsonObject user(Db db, String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw ApiError.fail("手机号格式不正确");
        return db.get("users", "account", phone, "该手机号未注册");
    }

    /**
     * Makes a 6-digit code for the phone and purpose, replacing an earlier one, and "sends" it:
     * the SMS is printed to the server's output.
     */
    static String sendCode(Db db, String phone, String purpose) {
        dropCode(db, phone, purpose);
        String code = String.format("%06d", CODES.computeIfAbsent(db, k -> new Random(20261218L)).nextInt(1000000));
        System.out.println("[sms] " + phone + ": 验证码 " + code + " (" + purpose + ")");
        JsonObject c = new JsonObject();
        c.addProperty("phone", phone);
        c.addProperty("purpose", purpose);
        c.addProperty("code", code);
        db.all("smsCodes").add(c);
        return code;
    }

    /** Checks the code sent to the phone for the purpose; a right code is used up. */
    static void useCode(Db db, String phone, String purpose, String code) {
        JsonObject c = codeOf(db, phone, purpose);
        if (c == null || code == null || !c.get("code").getAsString().equals(code.trim())) {
            throw ApiError.fail("验证码错误");
        }
        db.all("smsCodes").remove(c);
    }

    private static JsonObject codeOf(Db db, String phone, String purpose) {
        for (JsonObject c : db.where("smsCodes", "phone", phone == null ? "\u0000" : phone)) {
            if (c.get("purpose").getAsString().equals(purpose)) return c;
        }
        return null;
    }

    private static void dropCode(Db db, String phone, String purpose) {
        JsonObject c = codeOf(db, phone, purpose);
        if (c != null) db.all("smsCodes").remove(c);
    }

    static JsonObject newUser(Db db, String phone, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("customerId", "u" + db.newId());
        u.addProperty("account", phone);
        if (password != null) u.addProperty("password", password);
        u.addProperty("name", phone);
        u.addProperty("payPassword", "");
        u.addProperty("privacy", 1);
        u.addProperty("isCompany", false);
        u.addProperty("headImg", "");
        db.all("users").add(u);
        return u;
    }
}
