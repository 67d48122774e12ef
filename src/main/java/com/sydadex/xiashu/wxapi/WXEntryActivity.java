/*
 * Handles WeChat's callbacks. onCreate and onNewIntent pass the incoming intent to the shared
 * App.api, which calls back onReq or onResp. A successful sign-in answer posts its code, with the
 * source, to the server's wx_login, and the reply's user_id goes out as the WXLOGIN local
 * broadcast. A refused or cancelled sign-in broadcasts an empty id at once. The screen finishes
 * after each callback without waiting for the server.
 */
package com.sydadex.xiashu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.app.App;
import com.sydadex.xiashu.http.Xutils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * WeChat's answer to the login request: the server turns its code into the user id, which goes to
 * the login screen as the local broadcast WXLOGIN; a login refused or cancelled goes with no id.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() on the newest intent, so a later read does not see the one that first
        // started the screen.
        setIntent(intent);
        App.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Answers other than sign-in broadcast nothing here; WXPayEntryActivity overrides onResp
        // for payment answers.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Map<String, String> map = new LinkedHashMap<>();
            map.put("source", "Android");
            map.put("code", ((SendAuth.Resp) resp).code);
            Xutils.getInstance().post("https://shop.example/Api/User/wx_login", map, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    JSONObject object = JSON.parseObject(result);
                    // Status 0 means success; any other status sends an empty id, the same as a
                    // refused login.
                    loginAnswer(object.getInteger("status") == 0 ? object.getString("user_id") : "");
                }
            }, this);
        } else if (resp instanceof SendAuth.Resp) {
            loginAnswer("");
        }
        finish();
    }

    private void loginAnswer(String userId) {
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(
                new Intent("com.sydadex.xiashu.wxapi.WXLOGIN").putExtra("user_id", userId));
    }
}
