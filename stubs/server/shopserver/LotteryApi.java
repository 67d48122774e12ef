/*
 * The shop server stand-in's lottery (data.json "lottery": the prizes with their chances, the
 * free draws a day, the points a paid draw costs, the points a share earns, the event's state):
 * a draw at random over the prizes and "谢谢参与", spending a free draw or points; the prize the
 * wheel stopped on written to the user's awards; each award's detail and its redemption, picked
 * up at a pickup point or sent by courier for the carriage (a WeChat pay request, nothing pays).
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import shopserver.ShopServer.Refusal;
import shopserver.ShopServer.Req;

public class LotteryApi {
    static final String NO_PRIZE = "谢谢参与";
    /** The draws' chance: -Dlottery.seed=N makes a run's draws come the same each time. */
    private static final Random random = Long.getLong("lottery.seed") == null ? new SecureRandom()
            : new Random(Long.getLong("lottery.seed"));
    private final Store store;
    private final AddressApi addresses;

    LotteryApi(Store store, AddressApi addresses) {
        this.store = store;
        this.addresses = addresses;
        for (Object each : lottery(store).getJSONArray("awards")) {
            JSONObject seed = (JSONObject) each;
            addAward(store, store.users.get(seed.getIntValue("user_id")), seed.getString("award_name")).putAll(seed);
        }
    }

    void register(ShopServer server) {
        server.on("Product/draws_list", req -> {
            JSONObject user = store.user(req);
            JSONObject lottery = lottery(store);
            JSONArray awards = new JSONArray();
            JSONArray images = new JSONArray();
            for (Object prize : lottery.getJSONArray("prizes")) {
                awards.add("'" + ((JSONObject) prize).getString("name") + "'");
                images.add(((JSONObject) prize).getString("image"));
            }
            JSONObject reply = Store.ok("");
            reply.put("mine_mi_money", user.getString("integral"));
            reply.put("free_chance", freeLeft(user));
            reply.put("mi_money", lottery.getString("mi_money"));
            reply.put("state", lottery.getString("state"));
            reply.put("awards", awards);
            reply.put("image", images);
            return reply;
        });
        server.on("Product/draws_record", this::draw);
        server.on("Product/draws_allow", this::draw);
        server.on("Product/draws_write", this::write);
        server.on("Product/draws_reward", req -> {
            return Store.reply("award", awards(store.user(req)));
        });
        server.on("Product/award_detail", req -> {
            JSONObject detail = new JSONObject(true);
            detail.putAll(award(req));
            detail.putIfAbsent("carriage", store.data.getString("carriage"));
            return Store.reply("detail", detail);
        });
        server.on("Order/pay_award", this::payAward);
        server.on("User/share_success", req -> {
            JSONObject user = store.user(req);
            user.put("integral", user.getIntValue("integral") + lottery(store).getIntValue("share_points"));
            return Store.ok("分享成功");
        });
    }

    /**
     * A draw: today's free draw, else the points a draw costs (is_money 1 when the user has
     * neither); the prize drawn waits for draws_write.
     */
    private JSONObject draw(Req req) {
        JSONObject user = store.user(req);
        JSONObject lottery = lottery(store);
        if ("1".equals(lottery.getString("state"))) {
            throw new Refusal("活动已结束");
        }
        JSONObject reply = Store.ok("");
        if (freeLeft(user) > 0) {
            user.put("free_used", lottery.getIntValue("free_chance") - freeLeft(user) + 1);
            user.put("free_day", today());
        } else if (user.getIntValue("integral") >= lottery.getIntValue("mi_money")) {
            user.put("integral", user.getIntValue("integral") - lottery.getIntValue("mi_money"));
        } else {
            reply.put("is_money", 1);
            return reply;
        }
        int roll = random.nextInt(lottery.getIntValue("no_prize_chance") + chances(lottery));
        String drawn = NO_PRIZE;
        for (Object each : lottery.getJSONArray("prizes")) {
            roll -= ((JSONObject) each).getIntValue("chance");
            if (roll < 0) {
                drawn = ((JSONObject) each).getString("name");
                break;
            }
        }
        list(user, "draws").add(drawn);
        JSONObject us = new JSONObject(true);
        us.put("yes", drawn);
        reply.put("is_money", 0);
        reply.put("us", us);
        return reply;
    }

    /**
     * The prize the wheel stopped on, which must be one the user drew: kept among the awards
     * (types 1 real, 2 virtual, whose points the user gets now).
     */
    private JSONObject write(Req req) {
        JSONObject user = store.user(req);
        String name = req.get("award");
        if (!list(user, "draws").remove(name)) {
            throw new Refusal("没有这次抽奖");
        }
        JSONObject reply = Store.ok("");
        if (!NO_PRIZE.equals(name)) {
            JSONObject award = addAward(store, user, name);
            user.put("integral", user.getIntValue("integral") + award.getIntValue("points"));
            reply.put("types", award.getString("award_type"));
        }
        return reply;
    }

    /**
     * The user's new award of the prize with this name: a real one (award_type 1) waits to be
     * redeemed (status 1); a virtual one (2), points, is issued (status 2).
     */
    public static JSONObject addAward(Store store, JSONObject user, String name) {
        JSONObject prize = null;
        int id = 1;
        for (Object each : lottery(store).getJSONArray("prizes")) {
            prize = name.equals(((JSONObject) each).getString("name")) ? (JSONObject) each : prize;
        }
        for (JSONObject other : store.users.values()) {
            for (Object award : list(other, "awards")) {
                id = Math.max(id, ((JSONObject) award).getIntValue("id") + 1);
            }
        }
        if (prize == null) {
            throw new Refusal("奖品不存在");
        }
        JSONObject award = new JSONObject(true);
        award.put("id", String.valueOf(id));
        award.put("award_name", name);
        award.put("award_type", prize.getString("type"));
        award.put("image", prize.getString("image"));
        award.put("status", "1".equals(prize.getString("type")) ? "1" : "2");
        award.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        award.put("send_type", "");
        award.put("points", prize.getIntValue("points"));
        list(user, "awards").add(award);
        return award;
    }

    /**
     * Redeeming a real prize not yet issued, for the consignee receive_id: send_type 2, picked up
     * at location on t_time (applied for, status 3); send_type 1, sent once the carriage is paid.
     */
    private JSONObject payAward(Req req) {
        JSONObject award = award(req);
        if (!"1".equals(award.getString("award_type")) || !"1".equals(award.getString("status"))) {
            throw new Refusal("该奖品已申请");
        }
        JSONObject receive = addresses.find(req.get("receive_id"), req.get("user_id"));
        String sendType = req.get("send_type");
        if ("2".equals(sendType)) {
            award.put("addr", ProductApi.pickupPoint(store, req.get("location")));
            award.put("t_time", seconds(ProductApi.period(req.get("t_time"), null)));
            award.put("status", "3");
        } else if (!"1".equals(sendType)) {
            throw new Refusal("请选择配送方式");
        }
        award.put("send_type", sendType);
        award.put("carriage", "1".equals(sendType) ? store.data.getString("carriage") : "0.00");
        award.put("order_sn", OrderApi.orderSn(System.currentTimeMillis() / 1000, award.getIntValue("id")));
        AddressApi.consignee(receive, award);
        JSONObject reply = "1".equals(sendType) ? OrderApi.payReply(store, award) : Store.ok("申请成功");
        JSONObject order = new JSONObject(true);
        order.put("id", award.getString("id"));
        reply.put("order", order);
        return reply;
    }

    /** The request's award (id) of the request's user. */
    private JSONObject award(Req req) {
        for (Object award : awards(store.user(req))) {
            if (((JSONObject) award).getString("id").equals(req.get("id"))) {
                return (JSONObject) award;
            }
        }
        throw new Refusal("奖品不存在");
    }

    /** The user's awards, newest first. */
    private static List<Object> awards(JSONObject user) {
        List<Object> newest = new ArrayList<>(list(user, "awards"));
        java.util.Collections.reverse(newest);
        return newest;
    }

    private static JSONObject lottery(Store store) {
        return store.data.getJSONObject("lottery");
    }

    private static int chances(JSONObject lottery) {
        int sum = 0;
        for (Object prize : lottery.getJSONArray("prizes")) {
            sum += ((JSONObject) prize).getIntValue("chance");
        }
        return sum;
    }

    /** The free draws the user has left today. */
    private int freeLeft(JSONObject user) {
        int used = today().equals(user.getString("free_day")) ? user.getIntValue("free_used") : 0;
        return Math.max(lottery(store).getIntValue("free_chance") - used, 0);
    }

    /** The user's list under the key (kept in the user's record, which the app never sees whole). */
    private static JSONArray list(JSONObject user, String key) {
        if (!user.containsKey(key)) {
            user.put(key, new JSONArray());
        }
        return user.getJSONArray(key);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** A day (yyyy-MM-dd) as epoch seconds, its start. */
    private static String seconds(String day) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime() / 1000);
        } catch (ParseException e) {
            throw new Refusal("请选择提货日期");
        }
    }
}
