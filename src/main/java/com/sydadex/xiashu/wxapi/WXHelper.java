/*
 * Pay checks against WeChat that all go through the one shared App.api; the context arguments are
 * not used.
 */
package com.sydadex.xiashu.wxapi;

import android.content.Context;

import com.sydadex.xiashu.app.App;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * What the pay screens ask of WeChat.
 */
public class WXHelper {
    public static IWXAPI getWXAPI(Context context) {
        return App.api;
    }

    public static boolean isWXAppInstalled(Context context) {
        return getWXAPI(context).isWXAppInstalled();
    }

    public static boolean isSupportPay(Context context) {
        // Pay counts as supported once WeChat's reported API level reaches the SDK's pay minimum.
        return getWXAPI(context).getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }
}
