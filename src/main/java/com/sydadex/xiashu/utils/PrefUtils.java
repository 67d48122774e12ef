package com.sydadex.xiashu.utils;

import android.content.Context;

/**
 * Saved strings.
 */
public class PrefUtils {
    /**
     * Writes to the "config" preferences and commits synchronously before returning.
     */
    public static void setString(Context context, String key, String value) {
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
