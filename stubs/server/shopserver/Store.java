/*
 * The shop server stand-in's state, in memory: seeded from data.json, changed by the requests.
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class Store {
    /** The seed as read from data.json. */
    public final JSONObject data;
    public final Map<Integer, JSONObject> users = new LinkedHashMap<>();
    /** The SMS codes sent: phone -> {code, flag}. */
    public final Map<String, String[]> codes = new LinkedHashMap<>();
    /** Files stored under /Public/Uploads/. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** Each user's orders, oldest first (OrderApi.addOrder makes them). */
    public final Map<Integer, List<JSONObject>> orders = new LinkedHashMap<>();
    /** The coupons each user holds: user id -> copies of data.json's "coupons". */
    public final Map<Integer, List<JSONObject>> userCoupons = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1;

    Store(JSONObject data) {
        this.data = data;
        for (Object user : data.getJSONArray("users")) {
            addUser((JSONObject) user);
        }
        JSONObject held = data.getJSONObject("user_coupons");
        for (String userId : held.keySet()) {
            for (Object couponId : held.getJSONArray(userId)) {
                giveCoupon(toInt(userId), (Integer) couponId);
            }
        }
    }

    public static Store seeded() {
        try (InputStream in = Store.class.getResourceAsStream("data.json")) {
            return new Store(JSON.parseObject(new String(ShopServer.readAll(in), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static JSONObject ok(String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("status", 0);
        reply.put("msg", msg);
        return reply;
    }

    /** A success that carries value under key, e.g. {"status":0,"msg":"","user":{...}}. */
    public static JSONObject reply(String key, Object value) {
        JSONObject reply = ok("");
        reply.put(key, value);
        return reply;
    }

    public static JSONObject fail(String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("status", 1);
        reply.put("msg", msg);
        return reply;
    }

    /** A new user from the given fields; the rest start empty, points at 0. */
    public JSONObject addUser(JSONObject fields) {
        JSONObject user = new JSONObject(true);
        int id = fields.containsKey("id") ? fields.getIntValue("id") : nextUserId;
        nextUserId = Math.max(nextUserId, id + 1);
        user.put("id", id);
        for (String key : new String[]{"avatar", "user_name", "nickname", "phone", "password", "openid", "avatar_flag"}) {
            user.put(key, fields.getString(key) == null ? "" : fields.getString(key));
        }
        user.put("balance", fields.getString("balance") == null ? "0.00" : fields.getString("balance"));
        user.put("integral", fields.getIntValue("integral"));
        user.put("invite_code", "XS" + (10000 + id));
        user.put("invite_num", fields.getIntValue("invite_num"));
        users.put(id, user);
        return user;
    }

    /** The user named by the request's user_id. */
    public JSONObject user(ShopServer.Req req) {
        JSONObject user = users.get(toInt(req.get("user_id")));
        if (user == null) {
            throw new ShopServer.Refusal("用户不存在");
        }
        return user;
    }

    public JSONObject userByPhone(String phone) {
        return userBy("phone", phone);
    }

    /** The user whose field under the key holds this value (never an empty one), or null. */
    JSONObject userBy(String key, String value) {
        for (JSONObject user : users.values()) {
            if (!value.isEmpty() && value.equals(user.getString(key))) {
                return user;
            }
        }
        return null;
    }

    /** Refuses a phone number other than a mobile one: 11 digits, 13 to 19 first. */
    static void checkPhone(String phone) {
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw new ShopServer.Refusal("手机号格式错误");
        }
    }

    /** The user as the app sees it: LoginCache's keys, no password. */
    public static JSONObject publicUser(JSONObject user) {
        JSONObject shown = new JSONObject(true);
        for (String key : new String[]{"id", "avatar", "user_name", "nickname", "phone", "balance", "integral",
                "avatar_flag", "invite_code", "invite_num"}) {
            shown.put(key, user.get(key));
        }
        return shown;
    }

    /** Gives the user a copy of the coupon with this id (data.json's "coupons"); returns the copy. */
    public JSONObject giveCoupon(int userId, int couponId) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(find("coupons", String.valueOf(couponId), "抵用券不存在"));
        userCoupons.computeIfAbsent(userId, id -> new ArrayList<>()).add(copy);
        return copy;
    }

    /** The entry of this id in data.json's list under the key. */
    JSONObject find(String key, String id, String refusal) {
        for (Object each : data.getJSONArray(key)) {
            if (((JSONObject) each).getString("id").equals(id)) {
                return (JSONObject) each;
            }
        }
        throw new ShopServer.Refusal(refusal);
    }

    /** Makes a 6-digit code for the phone and purpose, keeps it and prints it (the SMS gateway's part). */
    public String sendCode(String phone, String flag) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new String[]{code, flag});
        System.out.println("[sms] " + phone + " code " + code + " (flag " + flag + ")");
        return code;
    }

    /** The last code sent to the phone, or null. */
    public String lastCode(String phone) {
        String[] sent = codes.get(phone);
        return sent == null ? null : sent[0];
    }

    /** Refuses unless the code is the phone's and matches the purpose. */
    void checkCode(String phone, String flag, String code) {
        String[] sent = codes.get(phone);
        if (sent == null || !sent[1].equals(flag) || !sent[0].equals(code)) {
            throw new ShopServer.Refusal("验证码错误");
        }
    }

    /** Takes the phone's code if it matches the purpose; a code works once. */
    public void useCode(String phone, String flag, String code) {
        checkCode(phone, flag, code);
        codes.remove(phone);
    }

    /** Page number page (counted from 0) of the list, size items a page; empty past its end. */
    static <T> List<T> page(List<T> list, int page, int size) {
        int from = page * size;
        return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
    }

    static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static byte[] placeholder;

    /** The image served for any upload path that holds no file: a plain grey square. */
    static synchronized byte[] placeholderImage() {
        if (placeholder == null) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new Color(0x9E9E9E));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            placeholder = out.toByteArray();
        }
        return placeholder;
    }
}
