/*
 * The shop server stand-in's news: the articles, newest first in pages, one article with the
 * asking user's like and collect, and likes and collects toggled per user with their counts.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import shopserver.ShopServer.Refusal;
import shopserver.ShopServer.Req;

public class ArticleApi {
    static final int PAGE_SIZE = 10;
    private final Store store;
    private final List<JSONObject> articles = new ArrayList<>();

    ArticleApi(Store store) {
        this.store = store;
        for (Object seed : store.data.getJSONArray("articles")) {
            JSONObject article = (JSONObject) ((JSONObject) seed).clone();
            article.put("praised_by", users(article.getJSONArray("praised_by")));
            article.put("collected_by", users(article.getJSONArray("collected_by")));
            articles.add(article);
        }
        articles.sort(Comparator.comparingLong((JSONObject a) -> a.getLongValue("update_time")).reversed());
    }

    private static Set<Integer> users(JSONArray ids) {
        Set<Integer> users = new HashSet<>();
        for (int i = 0; ids != null && i < ids.size(); i++) {
            users.add(ids.getIntValue(i));
        }
        return users;
    }

    void register(ShopServer server) {
        server.on("Article/article_list", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject article : Store.page(articles, Math.max(Store.toInt(req.get("page")), 0), PAGE_SIZE)) {
                JSONObject row = shown(article);
                row.remove("content");
                list.add(row);
            }
            return Store.reply("list", list);
        });
        server.on("Article/article_info", req -> {
            JSONObject article = find(req.get("id"));
            JSONObject info = shown(article);
            // logged out, user_id is empty: nothing is liked or collected
            int userId = Store.toInt(req.get("user_id"));
            info.put("is_praise", mark(article, "praised_by", userId));
            info.put("is_collect", mark(article, "collected_by", userId));
            return Store.reply("info", info);
        });
        server.on("Article/article_praise", req -> toggle(req, "praised_by", "已点赞", "取消点赞"));
        server.on("Article/article_collect", req -> toggle(req, "collected_by", "已收藏", "取消收藏"));
    }

    private JSONObject find(String id) {
        for (JSONObject article : articles) {
            if (article.getIntValue("id") == Store.toInt(id)) {
                return article;
            }
        }
        throw new Refusal("文章不存在");
    }

    /** The article as the app reads it: its fields and the counts of likes and collects. */
    private static JSONObject shown(JSONObject article) {
        JSONObject shown = new JSONObject(true);
        for (String key : new String[]{"id", "title", "introduce", "content", "update_time", "index_img"}) {
            shown.put(key, article.get(key));
        }
        shown.put("praise_num", String.valueOf(((Set<?>) article.get("praised_by")).size()));
        shown.put("collect_num", String.valueOf(((Set<?>) article.get("collected_by")).size()));
        return shown;
    }

    @SuppressWarnings("unchecked")
    private static String mark(JSONObject article, String by, int userId) {
        return ((Set<Integer>) article.get(by)).contains(userId) ? "1" : "0";
    }

    /** Adds the user to the article's likes (or collects), or takes them off; the new count. */
    @SuppressWarnings("unchecked")
    private JSONObject toggle(Req req, String by, String added, String removed) {
        int userId = store.user(req).getIntValue("id");
        JSONObject article = find(req.get("article_id"));
        Set<Integer> users = (Set<Integer>) article.get(by);
        boolean add = !users.remove(userId);
        if (add) {
            users.add(userId);
        }
        JSONObject reply = Store.ok(add ? added : removed);
        reply.put(by.equals("praised_by") ? "praise_num" : "collect_num", String.valueOf(users.size()));
        return reply;
    }
}
