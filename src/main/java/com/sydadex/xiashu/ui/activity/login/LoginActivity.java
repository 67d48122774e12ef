/*
 * Shows a login screen with password and phone login panels and a WeChat login button. A tap on
 * the WeChat button sends an authorization request through App.api and shows a loading dialog. The
 * answer arrives as a local broadcast, which wxloginReceiver turns into a user_info request. A
 * successful reply is parsed into a LoginCache, stored through BaseUtil and closes the screen,
 * while a failed reply or an empty user_id only dismisses the dialog. The mWXLoggingIn flag is set
 * by the button and cleared by the receiver, so further taps are ignored until the receiver
 * answers.
 */
package com.sydadex.xiashu.ui.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.app.App;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.ui.activity.BaseActivity;
import com.sydadex.xiashu.ui.view.PasswordLoginRelativeLayout;
import com.sydadex.xiashu.ui.view.PhoneLoginRelativeLayout;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;
import com.sydadex.xiashu.widget.dialog.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.title_finish_icon)
    ImageView titleFinishIcon;
    @BindView(R.id.tv_title_return)
    TextView tvTitleReturn;
    @BindView(R.id.title_finish)
    LinearLayout titleFinish;
    @BindView(R.id.tv_title_logo)
    TextView tvTitleLogo;
    @BindView(R.id.image_title_logo)
    ImageView imageTitleLogo;
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;
    @BindView(R.id.title_right)
    LinearLayout titleRight;
    @BindView(R.id.rl_first_top)
    RelativeLayout rlFirstTop;
    @BindView(R.id.wx_login)
    Button wxLogin;
    /**
     * True from the moment a WeChat authorization request is sent until wxloginReceiver gets an
     * answer; while it is true, taps on the WeChat button do nothing.
     */
    private boolean mWXLoggingIn;
    LoadingDialog dialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        tvTitleLogo.setText("登录");
        LinearLayout loginViews = (LinearLayout) findViewById(R.id.login_views);
        // Both login panels are built in code and appended to the login_views container, password
        // panel first.
        loginViews.addView(new PasswordLoginRelativeLayout(this));
        loginViews.addView(new PhoneLoginRelativeLayout(this));
        titleRight.setVisibility(View.GONE);
        // Paired with the unregister in onDestroy. The action string must equal the action of the
        // broadcast that carries the WeChat result, or the dialog stays up and mWXLoggingIn stays
        // true.
        LocalBroadcastManager.getInstance(this).registerReceiver(wxloginReceiver,
                new IntentFilter("com.sydadex.xiashu.wxapi.WXLOGIN"));
        // Created once here and shown by the WeChat button; each branch of the receiver and of the
        // user_info response dismisses it.
        dialog = new LoadingDialog(this, "登录中...");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wxloginReceiver);
    }

    private final BroadcastReceiver wxloginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Only a non-null, non-empty user_id extra leads on to the user_info request.
            if (bundle.getString("user_id") != null && !"".equals(bundle.getString("user_id"))) {
                Log.e("TAGzw", bundle.getString("user_id"));
                // The flag is cleared before the network request, so a new tap is accepted even
                // while user info is still loading.
                mWXLoggingIn = false;
                getUser_Info(bundle.getString("user_id"));
            } else {
                // refused or cancelled: the wait ends, and a tap tries again
                mWXLoggingIn = false;
                dialog.dismiss();
            }
        }
    };

    /**
     * Posts source and the WeChat user_id to the user_info endpoint. On status 0 the user object
     * is parsed into a LoginCache, saved through BaseUtil.cacheLoginCache, and the activity
     * finishes; on any other status the server's msg is shown as a toast.
     */
    private void getUser_Info(String id) {
        Log.e("TAG", id);
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("source", "Android");
        map.put("user_id", id);
        Xutils.getInstance().post("https://shop.example/Api/User/user_info", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("TAG", result);
                JSONObject object = JSON.parseObject(result);
                if (object.getInteger("status") == 0) {
                    dialog.dismiss();
                    LoginCache cache = JSONObject.parseObject(object.getString("user"), LoginCache.class);
                    // When the parse yields null, nothing is cached and the screen stays open.
                    if (cache != null) {
                        BaseUtil.cacheLoginCache(LoginActivity.this, cache);
                        finish();
                    }
                } else {
                    dialog.dismiss();
                    ToastCoustom.show(object.getString("msg"));
                }
            }
        }, this);
    }

    @OnClick({R.id.title_finish, R.id.wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.wx_login:
                if (!mWXLoggingIn) {
                    SendAuth.Req req = new SendAuth.Req();
                    // The scope and state are passed to WeChat as they stand; nothing in this
                    // class checks the returned state.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    App.api.sendReq(req);
                    // Set only after sendReq has been called, and cleared again by
                    // wxloginReceiver.
                    mWXLoggingIn = true;
                    dialog.show();
                }

                break;
        }
    }
}
