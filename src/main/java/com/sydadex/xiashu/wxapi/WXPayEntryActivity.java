package com.sydadex.xiashu.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat's answer to a payment, handed to the waiting screen as the local broadcast WXPAY.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(
                    new Intent("com.sydadex.xiashu.wxapi.WXPAY").putExtras(bundle));
        }
        finish();
    }
}
