package com.sydadex.xiashu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sydadex.xiashu.app.App;
import com.sydadex.xiashu.model.bean.ListProductBean;
import com.sydadex.xiashu.model.bean.LoginCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Static helpers: the login cache, saved settings, units, images and the formats of prices and times.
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
        return dip2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shows the image at the uri, decoded at about w x h pixels. */
    public static void load(Uri uri, SimpleDraweeView view, int w, int h) {
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(w, h)).build())
                .build());
    }

    /** A price with two decimals: "12.5" gives "12.50". */
    public static String setDouble(String price) {
        return new DecimalFormat("0.00").format(Double.parseDouble(price));
    }

    /** Epoch seconds as date and time, e.g. "2026-12-18 09:30". */
    public static String Time(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(seconds) * 1000));
    }

    /** Epoch seconds as a date, e.g. "2026-12-18". */
    public static String getTime(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(seconds) * 1000));
    }

    /** HTML from the server made to fit the screen: its images no wider than the page. */
    public static String replaceAll(String html) {
        return html.replaceAll("<img", "<img style=\"max-width:100%;height:auto\"");
    }

    /** The degrees a camera picture must turn to stand upright, read from its EXIF orientation. */
    public static int parsePictureCorrectionRotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * The picture at path turned by degrees; returns the turned picture's path. With copy it is
     * written to a new file in the app's cache folder and the original stays, else over the original.
     */
    public static String rotatePicture(String path, int degrees, boolean copy) {
        Bitmap source = degrees == 0 ? null : BitmapFactory.decodeFile(path);
        if (source == null) {
            return path;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap turned = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        File out = copy ? new File(App.getApp().getCacheDir(), "rotated_" + new File(path).getName()) : new File(path);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            turned.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            return path;
        }
        return out.getPath();
    }

    /** A list of file names sent as a JSON array string, e.g. ["a.jpg","b.jpg"], as an array. */
    public static String[] getString(String json) {
        return JSON.parseArray(json, String.class).toArray(new String[0]);
    }

    /** The cart rows' ids joined by commas, "3,7" (what Cart/delete_cart and Order/pay_cart read); "" for none. */
    public static String delete_cart(List<ListProductBean> list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; list != null && i < list.size(); i++) {
            ids.add(list.get(i).getId());
        }
        return TextUtils.join(",", ids);
    }

    /** Each cart row's id and quantity, "3:2,7:1" (what Cart/edit_cart reads). */
    public static String change_cart(List<ListProductBean> list) {
        List<String> rows = new ArrayList<>();
        for (ListProductBean bean : list) {
            rows.add(bean.getId() + ":" + bean.getNum());
        }
        return TextUtils.join(",", rows);
    }

    /** The cart rows' product ids joined by commas, "1,4" (what Product/user_cart_coupons reads). */
    public static String cart_coupon(List<ListProductBean> list) {
        List<String> ids = new ArrayList<>();
        for (ListProductBean bean : list) {
            ids.add(bean.getProduct_id());
        }
        return TextUtils.join(",", ids);
    }

    /** A product's picture names as the Uris of the pictures on the server, for a banner. */
    public static List<Uri> getList(List<String> names) {
        List<Uri> uris = new ArrayList<>();
        for (String name : names) {
            uris.add(Uri.parse("http://shop.example/Public/Uploads/product/" + name));
        }
        return uris;
    }
}
