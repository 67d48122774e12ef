/*
 * The shop server stand-in's orders: each user's list by state and page, one order's detail, and
 * the WeChat pay request for an unpaid order. WeChat pay is a billing service: nothing here pays,
 * so orders stay unpaid.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import shopserver.ShopServer.Refusal;
import shopserver.ShopServer.Req;

public class OrderApi {
    static final int PAGE = 10;
    private static final SecureRandom random = new SecureRandom();
    private final Store store;

    OrderApi(Store store) {
        this.store = store;
        JSONArray seeds = store.data.getJSONArray("orders");
        for (int i = 0; seeds != null && i < seeds.size(); i++) {
            JSONObject seed = seeds.getJSONObject(i);
            addOrder(store, seed.getIntValue("user_id"), seed);
        }
    }

    void register(ShopServer server) {
        server.on("Order/order_list", this::orderList);
        server.on("Order/order_detail", req -> {
            return Store.reply("detail", order(req));
        });
        server.on("Order/pay_order", req -> {
            JSONObject order = order(req);
            if (!"0".equals(order.getString("status"))) {
                throw new Refusal("订单已支付");
            }
            return payReply(store, order);
        });
    }

    /**
     * A new unpaid order of the user from the given fields: products (product_id, product_name,
     * index_img, num, price, discount_price), coupon_name, coupon_money, carriage, send_type
     * ("1" courier, "2" pickup), location (the pickup point), period (pickup date), realname, phone,
     * address, admin_memo; status and create_time may be given. Its id, number and prices are made
     * here: total_price = goods at their discount price + carriage - coupon.
     */
    public static JSONObject addOrder(Store store, int userId, JSONObject fields) {
        int id = 1;
        for (List<JSONObject> each : store.orders.values()) {
            for (JSONObject order : each) {
                id = Math.max(id, order.getIntValue("id") + 1);
            }
        }
        long created = fields.containsKey("create_time") ? fields.getLongValue("create_time") : System.currentTimeMillis() / 1000;
        JSONObject order = new JSONObject(true);
        order.put("id", id);
        order.put("order_sn", orderSn(created, id));
        order.put("status", fields.getString("status") == null ? "0" : fields.getString("status"));
        order.put("create_time", created);
        order.put("pay_time", fields.getString("pay_time") == null ? "" : fields.getString("pay_time"));
        JSONArray products = new JSONArray();
        products.addAll(fields.getJSONArray("products"));
        order.put("products", products);
        BigDecimal goods = goodsPrice(products);
        BigDecimal coupon = money(fields, "coupon_money");
        BigDecimal carriage = "1".equals(fields.getString("send_type")) ? money(fields, "carriage") : BigDecimal.ZERO;
        order.put("goods_price", price(goods));
        order.put("coupon_name", text(fields, "coupon_name"));
        order.put("coupon_money", price(coupon));
        order.put("carriage", price(carriage));
        order.put("total_price", price(goods.add(carriage).subtract(coupon).max(BigDecimal.ZERO)));
        for (String key : new String[]{"send_type", "location", "period", "realname", "phone", "address",
                "express_name", "express_num", "admin_memo"}) {
            order.put(key, text(fields, key));
        }
        store.orders.computeIfAbsent(userId, user -> new ArrayList<>()).add(order);
        return order;
    }

    /** The goods' price: each line's discount price times its num. */
    static BigDecimal goodsPrice(JSONArray products) {
        BigDecimal goods = BigDecimal.ZERO;
        for (Object each : products) {
            JSONObject product = (JSONObject) each;
            goods = goods.add(product.getBigDecimal("discount_price").multiply(product.getBigDecimal("num")));
        }
        return goods;
    }

    /** An order number: the day it was made (from epoch seconds), then the id in six digits. */
    static String orderSn(long created, int id) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(created * 1000)) + String.format("%06d", id);
    }

    /**
     * The reply to a pay request: par, what the app hands to WeChat (a new prepay id, signed with
     * the merchant key like WeChat's MD5 signature), and the order's id.
     */
    public static JSONObject payReply(Store store, JSONObject order) {
        JSONObject wxpay = store.data.getJSONObject("wxpay");
        TreeMap<String, String> fields = new TreeMap<>();
        fields.put("appid", wxpay.getString("appid"));
        fields.put("partnerid", wxpay.getString("partnerid"));
        fields.put("prepayid", "wx" + nonce(14));
        fields.put("package", "Sign=WXPay");
        fields.put("noncestr", nonce(16));
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (String key : fields.keySet()) {
            signed.append(key).append('=').append(fields.get(key)).append('&');
        }
        signed.append("key=").append(wxpay.getString("key"));
        JSONObject par = new JSONObject(true);
        par.putAll(fields);
        par.put("sign", md5(signed.toString().getBytes(StandardCharsets.UTF_8)).toUpperCase());
        JSONObject reply = Store.ok("");
        reply.put("par", par);
        JSONObject paid = new JSONObject(true);
        paid.put("order_id", order.getIntValue("id"));
        reply.put("order", paid);
        return reply;
    }

    /** flag 2: unpaid, 3: paid, else all; newest first, 10 a page from page 1. */
    private JSONObject orderList(Req req) {
        store.user(req);
        String flag = req.get("flag");
        List<JSONObject> chosen = new ArrayList<>();
        for (JSONObject order : store.orders.getOrDefault(Store.toInt(req.get("user_id")), new ArrayList<>())) {
            String status = order.getString("status");
            if ("2".equals(flag) ? "0".equals(status) : "3".equals(flag) ? "1".equals(status) : true) {
                chosen.add(0, order);
            }
        }
        return Store.reply("list", Store.page(chosen, Math.max(Store.toInt(req.get("page")), 1) - 1, PAGE));
    }

    /** The request's order of the request's user. */
    private JSONObject order(Req req) {
        store.user(req);
        for (JSONObject order : store.orders.getOrDefault(Store.toInt(req.get("user_id")), new ArrayList<>())) {
            if (order.getString("id").equals(req.get("order_id"))) {
                return order;
            }
        }
        throw new Refusal("订单不存在");
    }

    private static BigDecimal money(JSONObject fields, String key) {
        return fields.getBigDecimal(key) == null ? BigDecimal.ZERO : fields.getBigDecimal(key);
    }

    private static String price(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String text(JSONObject fields, String key) {
        return fields.getString(key) == null ? "" : fields.getString(key);
    }

    private static String nonce(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        return hex(value);
    }

    /** The MD5 digest in lower-case hex. */
    static String md5(byte[] bytes) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }
}
