/*
 * The shop server stand-in's carts: each user's rows (a product and its quantity, seeded from
 * data.json "carts"), shown with the product's name, picture and prices; adding, changing and
 * deleting rows; and paying for some rows, which makes the order and takes them out of the cart.
 * Rows are named by their ids joined by commas; Cart/edit_cart takes "id:num,id:num".
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer.Refusal;
import shopserver.ShopServer.Req;

public class CartApi {
    private final Store store;
    private final ProductApi products;
    private final List<JSONObject> rows = new ArrayList<>();
    private int nextId = 1;

    CartApi(Store store, ProductApi products) {
        this.store = store;
        this.products = products;
        for (Object seed : store.data.getJSONArray("carts")) {
            JSONObject fields = (JSONObject) seed;
            add(fields.getIntValue("user_id"), fields.getString("product_id"), fields.getIntValue("num"));
        }
    }

    void register(ShopServer server) {
        server.on("Product/add_carts", req -> {
            int count = ProductApi.count(req.get("count"));
            add(store.user(req).getIntValue("id"), req.get("product_id"), count);
            return Store.ok("加入购物车成功");
        });
        server.on("Cart/cart_list", req -> {
            int userId = store.user(req).getIntValue("id");
            List<JSONObject> shown = new ArrayList<>();
            for (JSONObject row : rows) {
                if (row.getIntValue("user_id") == userId) {
                    shown.add(shown(row));
                }
            }
            return Store.reply("cart_list", shown);
        });
        server.on("Cart/cart_list_ids", req -> {
            List<JSONObject> shown = new ArrayList<>();
            for (JSONObject row : mine(req, req.get("ids"))) {
                shown.add(shown(row));
            }
            JSONObject reply = Store.ok("");
            reply.put("cart_list", shown);
            reply.put("carriage", store.data.getBigDecimal("carriage"));
            return reply;
        });
        server.on("Cart/edit_cart", req -> {
            List<int[]> changes = new ArrayList<>();
            for (String pair : req.get("str").isEmpty() ? new String[0] : req.get("str").split(",")) {
                String[] idNum = pair.split(":");
                int num = idNum.length == 2 ? Store.toInt(idNum[1]) : -1;
                if (num < 1 || row(idNum[0]) == null) {
                    throw new Refusal("购物车数据错误");
                }
                changes.add(new int[]{Store.toInt(idNum[0]), num});
            }
            for (int[] change : changes) {
                row(String.valueOf(change[0])).put("num", change[1]);
            }
            return Store.ok("修改成功");
        });
        server.on("Cart/delete_cart", req -> {
            rows.removeAll(mine(req, req.get("ids")));
            return Store.ok("删除成功");
        });
        server.on("Order/pay_cart", req -> {
            List<JSONObject> paid = mine(req, req.get("ids"));
            JSONArray goods = new JSONArray();
            for (JSONObject row : paid) {
                goods.add(ProductApi.line(ProductApi.product(store, row.getString("product_id")), row.getIntValue("num")));
            }
            JSONObject order = products.checkout(req, goods, new JSONObject(true));
            rows.removeAll(paid);
            return OrderApi.payReply(store, order);
        });
    }

    /** A product into the user's cart: onto its row if it has one. */
    private void add(int userId, String productId, int num) {
        ProductApi.product(store, productId);
        for (JSONObject row : rows) {
            if (row.getIntValue("user_id") == userId && row.getString("product_id").equals(productId)) {
                row.put("num", row.getIntValue("num") + num);
                return;
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("id", nextId++);
        row.put("user_id", userId);
        row.put("product_id", productId);
        row.put("num", num);
        rows.add(row);
    }

    private JSONObject row(String id) {
        for (JSONObject row : rows) {
            if (row.getString("id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** The request's user's rows of these ids (joined by commas), each of which must be theirs. */
    private List<JSONObject> mine(Req req, String ids) {
        int userId = store.user(req).getIntValue("id");
        List<JSONObject> mine = new ArrayList<>();
        for (String id : ids.split(",")) {
            JSONObject row = row(id.trim());
            if (row == null || row.getIntValue("user_id") != userId) {
                throw new Refusal("购物车中没有这件商品");
            }
            mine.add(row);
        }
        return mine;
    }

    /** A row as the app reads it: its id, product and quantity with the product's name, picture and prices. */
    private JSONObject shown(JSONObject row) {
        JSONObject product = ProductApi.product(store, row.getString("product_id"));
        JSONObject shown = new JSONObject(true);
        shown.put("id", row.getString("id"));
        shown.put("product_id", row.getString("product_id"));
        for (String key : new String[]{"name", "index_img", "price", "discount_price"}) {
            shown.put(key, product.getString(key));
        }
        shown.put("num", row.getString("num"));
        return shown;
    }
}
