/*
 * The shop server stand-in's shop: the products of the shop tab (neither presale nor for points),
 * the reservation lists (data.json products with a "type": 1 new rice, 2 xi rice), a product's
 * page (imgs, detail_img), the points mall (products with an "integral" price, and data.json's
 * coupons for their integral), exchanging points for a coupon, and the invite rule
 * ("invite_rule") with the user's invite count.
 */
package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import shopserver.ShopServer.Refusal;

public class ShopApi {
    private final Store store;

    ShopApi(Store store) {
        this.store = store;
    }

    void register(ShopServer server) {
        server.on("Product/lists", req -> products(p -> !p.containsKey("presale_time") && !p.containsKey("integral"),
                "id", "name", "index_img", "price", "discount_price"));
        server.on("Product/new_list", req -> products(p -> req.get("type").equals(p.getString("type")),
                "id", "name", "index_img", "price", "discount_price"));
        server.on("Product/list_integral", req -> products(p -> p.containsKey("integral"),
                "id", "name", "index_img", "integral"));
        server.on("Product/detail", req -> {
            return Store.reply("product", ProductApi.product(store, req.get("id")));
        });
        server.on("Product/detail_integral", req -> {
            JSONObject product = ProductApi.product(store, req.get("id"));
            if (!product.containsKey("integral")) {
                throw new Refusal("商品不存在");
            }
            return Store.reply("product", product);
        });
        server.on("Product/coupon_integral", req -> {
            return Store.reply("coupons", store.data.getJSONArray("coupons"));
        });
        server.on("Product/coupon_exchange", req -> {
            JSONObject user = store.user(req);
            JSONObject coupon = store.find("coupons", req.get("coupon_id"), "抵用券不存在");
            if (user.getIntValue("integral") < coupon.getIntValue("integral")) {
                throw new Refusal("米元不足");
            }
            user.put("integral", user.getIntValue("integral") - coupon.getIntValue("integral"));
            store.giveCoupon(user.getIntValue("id"), coupon.getIntValue("id"));
            return Store.ok("兑换成功");
        });
        server.on("User/invite_rule", req -> {
            JSONObject reply = Store.ok("");
            reply.put("invite_num", store.user(req).getIntValue("invite_num"));
            reply.put("rule", store.data.getJSONObject("invite_rule"));
            return reply;
        });
    }

    /** The reply with the products that pass, each with the keys given. */
    private JSONObject products(Predicate<JSONObject> passes, String... keys) {
        List<JSONObject> shown = new ArrayList<>();
        for (Object each : store.data.getJSONArray("products")) {
            JSONObject product = (JSONObject) each;
            if (passes.test(product)) {
                JSONObject fields = new JSONObject(true);
                for (String key : keys) {
                    fields.put(key, product.get(key));
                }
                shown.add(fields);
            }
        }
        return Store.reply("products", shown);
    }
}
