/*
 * The shop server stand-in's home tab: its ads (data.json "ads"), the daily sign-in (one a day,
 * adding "sign".points; days signed in a row, counted 1 to 3 and over again), the new user's gift
 * (register_gift points, once per user) and the app's update info (/Public/apk/json.txt, from
 * "version") with the apk it names.
 */
package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import shopserver.ShopServer.Refusal;

public class HomeApi {
    private final Store store;

    HomeApi(Store store) {
        this.store = store;
    }

    void register(ShopServer server) {
        server.on("Advertise/index_sug", req -> {
            return Store.reply("list", store.data.getJSONArray("ads"));
        });
        server.on("User/user_sign", req -> {
            JSONObject user = store.user(req);
            String today = LocalDate.now().toString();
            if (today.equals(user.getString("sign_day"))) {
                throw new Refusal("今天已经签到过了");
            }
            boolean inARow = LocalDate.now().minusDays(1).toString().equals(user.getString("sign_day"));
            user.put("sign_days", inARow ? user.getIntValue("sign_days") + 1 : 1);
            user.put("sign_day", today);
            user.put("integral", user.getIntValue("integral") + points());
            return Store.ok("签到成功");
        });
        server.on("User/get_sign_num", req -> {
            int days = store.user(req).getIntValue("sign_days");
            JSONObject reply = Store.ok("");
            reply.put("sign_num", String.valueOf(days == 0 ? 0 : (days - 1) % 3 + 1));
            reply.put("words", "已连续签到" + days + "天，获得" + points() + "米元，去抽奖 >");
            return reply;
        });
        server.on("Product/coupon_registers", req -> {
            JSONObject user = store.user(req);
            if (user.getBooleanValue("register_gift")) {
                throw new Refusal("您已领取过新人礼包");
            }
            user.put("register_gift", true);
            user.put("integral", user.getIntValue("integral") + store.data.getIntValue("register_gift"));
            return Store.ok("领取成功");
        });
        server.on("/Public/apk/json.txt", req -> {
            JSONObject version = store.data.getJSONObject("version");
            String path = "/Public/apk/xiashu_" + version.getString("versionName") + ".apk";
            byte[] apk = ("xiashu " + version.getString("versionName")).getBytes(StandardCharsets.UTF_8);
            store.uploads.put(path, apk);
            JSONObject reply = Store.ok("");
            reply.put("update", version.getString("versionName").equals(req.get("version")) ? "No" : "Yes");
            reply.put("new_version", version.getString("versionName"));
            reply.put("apk_file_url", "https://app.example" + path);
            reply.put("update_log", version.getString("update_log"));
            reply.put("target_size", apk.length + "B");
            reply.put("new_md5", OrderApi.md5(apk));
            reply.put("constraint", false);
            return reply;
        });
    }

    private int points() {
        return store.data.getJSONObject("sign").getIntValue("points");
    }
}
