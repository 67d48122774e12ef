/*
 * Reads a text asset line by line into one string, such as a JSON file bundled with the app.
 */
package com.sydadex.xiashu.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a JSON file of the app's assets into a string.
 */
public class GetJsonDataUtil {
    public String getJson(Context context, String fileName) {
        StringBuilder json = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            // Lines are joined without newlines. This is harmless for JSON but would change
            // multi-line text values.
            while ((line = reader.readLine()) != null) {
                json.append(line);
            }
        } catch (IOException e) {
            // On a read error it logs the file name and returns whatever was read, which may be
            // "".
            Log.e("GetJsonDataUtil", fileName, e);
        }
        return json.toString();
    }
}
