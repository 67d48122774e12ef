/*
 * The shop server stand-in's products (data.json "products": price, discount_price, index_img,
 * presale_time for presale ones), coupons ("coupons": money off an order of quota or more),
 * pickup points ("locations") and carriage; buying one product alone, and the order every
 * checkout makes from its goods, delivery, address and coupon.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import shopserver.ShopServer.Refusal;
import shopserver.ShopServer.Req;

public class ProductApi {
    private final Store store;
    private final AddressApi addresses;

    ProductApi(Store store, AddressApi addresses) {
        this.store = store;
        this.addresses = addresses;
    }

    void register(ShopServer server) {
        server.on("Product/product_list_ids", req -> {
            store.user(req);
            JSONObject product = product(store, req.get("ids"));
            int count = count(req.get("count"));
            JSONObject shown = new JSONObject(true);
            shown.putAll(product);
            shown.put("count", String.valueOf(count));
            shown.put("total_price", product.getBigDecimal("discount_price").multiply(BigDecimal.valueOf(count)));
            JSONObject reply = Store.ok("");
            reply.put("products", shown);
            reply.put("carriage", store.data.getBigDecimal("carriage"));
            return reply;
        });
        server.on("Product/user_cart_coupons", req -> {
            List<JSONObject> usable = new ArrayList<>();
            if (!req.get("total_price").matches("\\d+(\\.\\d+)?")) {
                throw new Refusal("金额错误");
            }
            BigDecimal total = new BigDecimal(req.get("total_price"));
            for (Object each : store.data.getJSONArray("coupons")) {
                JSONObject coupon = (JSONObject) each;
                if (coupon.getBigDecimal("quota").compareTo(total) <= 0) {
                    usable.add(coupon);
                }
            }
            // the most money off first: the app applies the first
            usable.sort((a, b) -> b.getBigDecimal("money").compareTo(a.getBigDecimal("money")));
            return Store.reply("coupons", usable);
        });
        server.on("Product/location", req -> {
            return Store.reply("location", store.data.getJSONArray("locations"));
        });
        server.on("Order/pay_product", req -> payProduct(req, false));
        server.on("Order/pay_fresh", req -> payProduct(req, true));
    }

    /** One product bought alone; a presale one (fresh) also takes the day it is fetched or sent. */
    private JSONObject payProduct(Req req, boolean fresh) {
        store.user(req);
        JSONObject product = product(store, req.get("id"));
        JSONArray goods = new JSONArray();
        goods.add(line(product, count(req.get("count"))));
        JSONObject fields = new JSONObject(true);
        if (fresh) {
            fields.put("period", period(req.get("period"), product.getString("presale_time")));
        }
        return OrderApi.payReply(store, checkout(req, goods, fields));
    }

    /**
     * The request's user's new order of these goods (each a product line): send_type 1 (courier,
     * with carriage) or 2 (pickup at location), the address receive_id, and coupon_id if given.
     */
    JSONObject checkout(Req req, JSONArray goods, JSONObject fields) {
        JSONObject receive = addresses.find(req.get("receive_id"), req.get("user_id"));
        String sendType = req.get("send_type");
        if (!"1".equals(sendType) && !"2".equals(sendType)) {
            throw new Refusal("请选择配送方式");
        }
        BigDecimal total = OrderApi.goodsPrice(goods);
        if (!req.get("coupon_id").isEmpty()) {
            JSONObject coupon = store.find("coupons", req.get("coupon_id"), "优惠券不可用");
            if (coupon.getBigDecimal("quota").compareTo(total) > 0) {
                throw new Refusal("优惠券不可用");
            }
            fields.put("coupon_name", coupon.getString("coupon_name"));
            fields.put("coupon_money", coupon.getString("money"));
        }
        if ("2".equals(sendType)) {
            fields.put("location", pickupPoint(store, req.get("location")));
        }
        fields.put("send_type", sendType);
        fields.put("carriage", store.data.getString("carriage"));
        fields.put("products", goods);
        AddressApi.consignee(receive, fields);
        return OrderApi.addOrder(store, Store.toInt(req.get("user_id")), fields);
    }

    /** The product of this id. */
    static JSONObject product(Store store, String id) {
        return store.find("products", id, "商品不存在");
    }

    /** The pickup point of this id (data.json "locations") as an order or award shows it: name and address. */
    static String pickupPoint(Store store, String id) {
        JSONObject point = store.find("locations", id, "请选择自提点");
        return point.getString("name") + " " + point.getString("address");
    }

    /** An order's line of num of the product, as OrderApi.addOrder takes it. */
    static JSONObject line(JSONObject product, int num) {
        JSONObject line = new JSONObject(true);
        line.put("product_id", product.getIntValue("id"));
        line.put("product_name", product.getString("name"));
        line.put("index_img", product.getString("index_img"));
        line.put("num", num);
        line.put("price", product.getString("price"));
        line.put("discount_price", product.getString("discount_price"));
        return line;
    }

    /** The quantity asked for: 1 or more. */
    static int count(String text) {
        int count = Store.toInt(text);
        if (count < 1) {
            throw new Refusal("请选择数量");
        }
        return count;
    }

    /** The chosen day (yyyy-MM-dd): not before today nor before the presale day (epoch seconds). */
    static String period(String day, String presaleTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        try {
            Date chosen = format.parse(day);
            String first = format.format(new Date());
            if (presaleTime != null && !presaleTime.isEmpty()) {
                String ready = format.format(new Date(Long.parseLong(presaleTime) * 1000));
                first = ready.compareTo(first) > 0 ? ready : first;
            }
            if (format.format(chosen).compareTo(first) < 0) {
                throw new Refusal("提货日期不能早于 " + first);
            }
            return format.format(chosen);
        } catch (ParseException e) {
            throw new Refusal("请选择提货日期");
        }
    }
}
