package com.sydadex.xiashu.app;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.sydadex.xiashu.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.xutils.x;

/**
 * The application: Fresco for images, xUtils for HTTP, and the WeChat API registered with the app id.
 */
public class App extends Application {
    public static IWXAPI api;
    private static App app;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        Fresco.initialize(this);
        x.Ext.init(this);
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
        api.registerApp(getString(R.string.wx_app_id));
    }
}
