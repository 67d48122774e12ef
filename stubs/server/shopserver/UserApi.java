/*
 * The shop server stand-in's accounts: login by password or SMS code, WeChat login, register,
 * the user's profile and its changes (nickname, password, phone, avatar), the user's coupons and
 * the app's version.
 */
package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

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
        server.on("User/update_nickname", this::updateNickname);
        server.on("User/send_msg_by_id", this::sendMsgById);
        server.on("User/update_pwd", this::updatePwd);
        server.on("User/update_phone", this::updatePhone);
        server.on("User/receive_avatar", this::receiveAvatar);
        server.on("Product/user_coupons", this::userCoupons);
        server.on("User/versionCode", req -> {
            return Store.reply("versionCode", store.data.getJSONObject("version").getIntValue("versionCode"));
        });
    }

    private JSONObject userInfo(Req req) {
        return Store.reply("user", Store.publicUser(store.user(req)));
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
        Store.checkPhone(phone);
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
        checkPassword(password, req.get("confirm_password"));
        store.useCode(phone, "1", req.get("verify"));
        JSONObject fields = new JSONObject();
        fields.put("phone", phone);
        fields.put("password", password);
        fields.put("nickname", "用户" + phone.substring(7));
        fields.put("user_name", phone);
        store.addUser(fields);
        return Store.ok("注册成功");
    }

    /** A new password: 6 to 20 characters, given twice alike. */
    private static void checkPassword(String password, String confirm) {
        if (password.length() < 6 || password.length() > 20 || !password.equals(confirm)) {
            throw new Refusal("密码不符合要求");
        }
    }

    /** The WeChat code names the WeChat account: its user, made on first login. */
    private JSONObject wxLogin(Req req) {
        String code = req.get("code");
        if (code.isEmpty()) {
            throw new Refusal("授权失败");
        }
        JSONObject user = store.userBy("openid", code);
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

    private JSONObject updateNickname(Req req) {
        JSONObject user = store.user(req);
        if (req.get("nickname").trim().isEmpty()) {
            throw new Refusal("请输入新的用户名");
        }
        user.put("nickname", req.get("nickname"));
        return Store.ok("修改成功");
    }

    /** A code to the user's own phone: flag 4 a new password, 5 leaving the phone for another. */
    private JSONObject sendMsgById(Req req) {
        String phone = store.user(req).getString("phone");
        if (phone.isEmpty()) {
            throw new Refusal("请先绑定手机号");
        }
        store.sendCode(phone, req.get("flag"));
        return Store.ok("验证码已发送");
    }

    private JSONObject updatePwd(Req req) {
        JSONObject user = store.user(req);
        String password = req.get("new_pwd");
        checkPassword(password, req.get("new_pwd_confirm"));
        store.useCode(user.getString("phone"), "4", req.get("verify"));
        user.put("password", password);
        return Store.ok("密码修改成功");
    }

    /** Needs the code sent to the old phone and the one sent to the new, which must be free. */
    private JSONObject updatePhone(Req req) {
        JSONObject user = store.user(req);
        String phone = req.get("phone");
        if (store.userByPhone(phone) != null) {
            throw new Refusal("该手机号已注册");
        }
        store.checkCode(user.getString("phone"), "5", req.get("verify"));
        store.useCode(phone, "5", req.get("verify_new"));
        store.codes.remove(user.getString("phone"));
        user.put("phone", phone);
        return Store.ok("手机号修改成功");
    }

    /** Keeps the picture under /Public/Uploads/avatar/ and answers its name there. */
    private JSONObject receiveAvatar(Req req) {
        JSONObject user = store.user(req);
        byte[] picture = req.files.get("avatar");
        if (picture == null || picture.length == 0) {
            throw new Refusal("请选择头像");
        }
        String name = "u" + user.getIntValue("id") + "_" + (store.uploads.size() + 1) + ".jpg";
        store.uploads.put("/Public/Uploads/avatar/" + name, picture);
        user.put("avatar", name);
        user.put("avatar_flag", "0");
        JSONObject reply = Store.ok("上传成功");
        reply.put("path", name);
        return reply;
    }

    /** flag 4: the coupons the user holds. */
    private JSONObject userCoupons(Req req) {
        return Store.reply("products", store.userCoupons.getOrDefault(store.user(req).getIntValue("id"), new ArrayList<>()));
    }
}
