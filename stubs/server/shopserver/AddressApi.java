/*
 * The shop server stand-in's delivery addresses: each user's list (paged), add, edit, delete and
 * the default one. While a user has addresses, exactly one of them is the default.
 */
package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.Refusal;
import shopserver.ShopServer.Req;

public class AddressApi {
    static final int PAGE_SIZE = 10;
    private final Store store;
    private final List<JSONObject> receives = new ArrayList<>();
    private int nextId = 1;

    AddressApi(Store store) {
        this.store = store;
        for (Object seed : store.data.getJSONArray("receives")) {
            JSONObject fields = (JSONObject) seed;
            JSONObject receive = new JSONObject(true);
            receive.put("user_id", fields.getIntValue("user_id"));
            fill(receive, fields);
            add(receive);
        }
    }

    void register(ShopServer server) {
        server.on("User/receive_list", this::list);
        server.on("User/add_receive", req -> {
            JSONObject receive = new JSONObject(true);
            receive.put("user_id", store.user(req).getIntValue("id"));
            fill(receive, req.params);
            add(receive);
            return Store.ok("新增成功");
        });
        server.on("User/edit_receive", req -> {
            JSONObject receive = find(req.get("id"), req.get("user_id"));
            fill(receive, req.params);
            keepOneDefault(receive.getIntValue("user_id"), receive);
            return Store.ok("修改成功");
        });
        server.on("User/delete_receive", req -> {
            JSONObject receive = find(req.get("id"), req.get("user_id"));
            receives.remove(receive);
            keepOneDefault(receive.getIntValue("user_id"), null);
            return Store.ok("删除成功");
        });
        server.on("User/get_default_receive", req -> {
            for (JSONObject receive : mine(store.user(req).getIntValue("id"))) {
                if ("1".equals(receive.getString("is_default"))) {
                    return Store.reply("default", receive);
                }
            }
            throw new Refusal("暂无默认地址");
        });
    }

    /** Page 0, 1, ... of the user's addresses, PAGE_SIZE each, in the order they were added. */
    private JSONObject list(Req req) {
        List<JSONObject> mine = mine(store.user(req).getIntValue("id"));
        return Store.reply("user_receives", Store.page(mine, Math.max(Store.toInt(req.get("page")), 0), PAGE_SIZE));
    }

    private List<JSONObject> mine(int userId) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject receive : receives) {
            if (receive.getIntValue("user_id") == userId) {
                mine.add(receive);
            }
        }
        return mine;
    }

    /** The address of this id; when a user is named, it must be theirs. */
    JSONObject find(String id, String userId) {
        for (JSONObject receive : receives) {
            if (receive.getIntValue("id") == Store.toInt(id)
                    && (userId.isEmpty() || receive.getIntValue("user_id") == Store.toInt(userId))) {
                return receive;
            }
        }
        throw new Refusal("地址不存在");
    }

    /** Puts the address's consignee into an order or a redeemed award: realname, phone and the whole address. */
    static void consignee(JSONObject receive, JSONObject into) {
        into.put("realname", receive.getString("realname"));
        into.put("phone", receive.getString("phone"));
        into.put("address", receive.getString("province") + receive.getString("city") + receive.getString("area")
                + receive.getString("address"));
    }

    /** Takes the fields, each checked; empty region ids keep the address's region (an edit that left it). */
    private void fill(JSONObject receive, Map<String, ?> fields) {
        String realname = text(fields, "realname");
        String phone = text(fields, "phone");
        String address = text(fields, "address");
        if (realname.isEmpty() || address.isEmpty()) {
            throw new Refusal("请填写收货人和详细地址");
        }
        Store.checkPhone(phone);
        JSONObject regions = store.data.getJSONObject("regions");
        String[] keys = {"province", "city", "area"};
        boolean keep = receive.containsKey("province_id") && text(fields, "province_id").isEmpty()
                && text(fields, "city_id").isEmpty() && text(fields, "area_id").isEmpty();
        for (int i = 0; i < keys.length && !keep; i++) {
            String id = text(fields, keys[i] + "_id");
            // a region's id begins with the id of the one it lies in, without its trailing zeros
            String within = i == 0 ? "" : text(fields, keys[i - 1] + "_id").replaceFirst("0+$", "");
            if (!regions.containsKey(id) || !id.startsWith(within)) {
                throw new Refusal("请选择省市区");
            }
            receive.put(keys[i] + "_id", id);
            receive.put(keys[i], regions.getString(id));
        }
        receive.put("realname", realname);
        receive.put("phone", phone);
        receive.put("address", address);
        receive.put("is_default", "1".equals(text(fields, "is_default")) ? "1" : "0");
    }

    private static String text(Map<String, ?> fields, String key) {
        return fields.get(key) == null ? "" : fields.get(key).toString().trim();
    }

    private void add(JSONObject receive) {
        receive.put("id", nextId++);
        receives.add(receive);
        keepOneDefault(receive.getIntValue("user_id"), receive);
    }

    /**
     * The changed address, when marked default, becomes the user's only default; a user left
     * without a default gets their first address as it.
     */
    private void keepOneDefault(int userId, JSONObject changed) {
        List<JSONObject> mine = mine(userId);
        JSONObject theDefault = changed != null && "1".equals(changed.getString("is_default")) ? changed : null;
        for (JSONObject receive : mine) {
            if (theDefault == null && "1".equals(receive.getString("is_default"))) {
                theDefault = receive;
            }
        }
        if (theDefault == null && !mine.isEmpty()) {
            theDefault = mine.get(0);
        }
        for (JSONObject receive : mine) {
            receive.put("is_default", receive == theDefault ? "1" : "0");
        }
    }
}
