/*
 * Measures and empties the app's cache folders. cacheDirs picks the folders: always the internal
 * cache, plus the external cache when storage is mounted and that folder exists. getTotalCacheSize
 * and clearAllCache both walk that same list, so what is measured is what gets cleared.
 */
package com.sydadex.xiashu.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache folders (internal and external): their size and their clearing. The login and
 * the settings live elsewhere and stay.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = 0;
        // Each folder's size is the sum of the plain files under it. Directory entries add nothing
        // themselves.
        for (File dir : cacheDirs(context)) {
            size += sizeOf(dir);
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        for (File dir : cacheDirs(context)) {
            deleteContents(dir);
        }
    }

    private static File[] cacheDirs(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && context.getExternalCacheDir() != null) {
            return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
        }
        return new File[]{context.getCacheDir()};
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, so its length counts directly. A directory that
        // cannot be listed is counted by its own length.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * This empties a folder without deleting it, so the cache roots themselves always remain.
     */
    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                // The child is deleted after its own contents are cleared, because a directory can
                // only be deleted once it is empty.
                child.delete();
            }
        }
    }

    /** "0K" below a kilobyte, else KB, MB or GB with two decimals. */
    private static String formatSize(long size) {
        // For example, 1023 bytes gives "0K", 1536 bytes gives "1.50KB" and 3145728 bytes gives
        // "3.00MB".
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB"};
        int unit = 0;
        // The loop stops at GB, so very large sizes stay in GB, for example "2048.00GB".
        while (kb >= 1024 && unit < units.length - 1) {
            kb /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", kb, units[unit]);
    }
}
