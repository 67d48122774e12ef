/*
 * The shop server stand-in's accounts: login by password or SMS code, WeChat login, register,
 * the user's profile and the app's version.
 */
package shopserver;

import com.alibaba.fastjson.JSONObject;

import shopserver.ShopServer.Refusal;
import shopserver.ShopServer.Req;

public class UserApi {
    private final Store store;

    UserApi(Store store) {
        this.store = store;
    }

    void register(ShopServer server) {
        server.on("User/user_info", this::userInfo);
        server.on("User/user_login", this::login);
        server.on("User/send_msg", this::sendMsg);
        server.on("User/user_regiest", this::regiest);
        server.on("User/wx_login", this::wxLogin);
        server.on("User/versionCode", req -> {
            JSONObject reply = Store.ok("");
            reply.put("versionCode", store.data.getJSONObject("version").getIntValue("versionCode"));
            return reply;
        });
    }

    private JSONObject userInfo(Req req) {
        JSONObject reply = Store.ok("");
        reply.put("user", Store.publicUser(store.user(req)));
        return reply;
    }

    /** flag 1: phone and SMS code; flag 2: phone and password. */
    private JSONObject login(Req req) {
        JSONObject user = store.userByPhone(req.get("phone"));
        if ("1".equals(req.get("flag"))) {
            if (user == null) {
                throw new Refusal("该手机号未注册");
            }
            store.useCode(req.get("phone"), "2", req.get("verify"));
        } else if (user == null || !user.getString("password").equals(req.get("password"))) {
            throw new Refusal("手机号或密码错误");
        }
        JSONObject reply = Store.ok("登录成功");
        reply.put("user_id", user.getIntValue("id"));
        return reply;
    }

    /** flag 1 register and 5 a new phone (the phone must be free), 2 login (it must be taken). */
    private JSONObject sendMsg(Req req) {
        String phone = req.get("phone");
        String flag = req.get("flag");
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw new Refusal("手机号格式错误");
        }
        boolean taken = store.userByPhone(phone) != null;
        if (taken && ("1".equals(flag) || "5".equals(flag))) {
            throw new Refusal("该手机号已注册");
        }
        if (!taken && "2".equals(flag)) {
            throw new Refusal("该手机号未注册");
        }
        store.sendCode(phone, flag);
        return Store.ok("验证码已发送");
    }

    private JSONObject regiest(Req req) {
        String phone = req.get("phone");
        String password = req.get("password");
        if (store.userByPhone(phone) != null) {
            throw new Refusal("该手机号已注册");
        }
        if (password.length() < 6 || password.length() > 20 || !password.equals(req.get("confirm_password"))) {
            throw new Refusal("密码不符合要求");
        }
        store.useCode(phone, "1", req.get("verify"));
        JSONObject fields = new JSONObject();
        fields.put("phone", phone);
        fields.put("password", password);
        fields.put("nickname", "用户" + phone.substring(7));
        fields.put("user_name", phone);
        store.addUser(fields);
        return Store.ok("注册成功");
    }

    /** The WeChat code names the WeChat account: its user, made on first login. */
    private JSONObject wxLogin(Req req) {
        String code = req.get("code");
        if (code.isEmpty()) {
            throw new Refusal("授权失败");
        }
        JSONObject user = null;
        for (JSONObject each : store.users.values()) {
            if (code.equals(each.getString("openid"))) {
                user = each;
            }
        }
        if (user == null) {
            JSONObject fields = new JSONObject();
            fields.put("openid", code);
            fields.put("nickname", "微信用户");
            user = store.addUser(fields);
        }
        JSONObject reply = Store.ok("登录成功");
        reply.put("user_id", user.getIntValue("id"));
        return reply;
    }
}
