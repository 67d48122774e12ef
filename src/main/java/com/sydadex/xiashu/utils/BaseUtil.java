package com.sydadex.xiashu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.sydadex.xiashu.model.bean.LoginCache;

/**
 * Static helpers: the login cache, saved settings and units.
 */
public class BaseUtil {
    private static final String LOGIN = "login";
    private static final String SETTINGS = "settings";

    private static SharedPreferences prefs(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The logged-in user, or null when logged out. */
    public static LoginCache getLoginCached(Context context) {
        String json = prefs(context, LOGIN).getString(LOGIN, null);
        return json == null ? null : JSON.parseObject(json, LoginCache.class);
    }

    public static void cacheLoginCache(Context context, LoginCache cache) {
        prefs(context, LOGIN).edit().putString(LOGIN, JSON.toJSONString(cache)).commit();
    }

    /** Logs out. */
    public static void clearCache(Context context) {
        prefs(context, LOGIN).edit().clear().commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context, SETTINGS).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        prefs(context, SETTINGS).edit().putBoolean(key, value).commit();
    }

    public static int dp2px(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
