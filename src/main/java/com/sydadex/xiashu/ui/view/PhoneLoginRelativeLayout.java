/*
 * Login panel that signs in with a phone number and a six-character code sent by SMS. Tapping the
 * code button checks the phone, posts it to send_msg and starts a 60-second TimeCount that locks
 * that button. Login checks the phone and code, posts them with flag 1, saves user_id in
 * preferences, then fetches user_info, caches the full user and finishes the host Activity. Unlike
 * the password panel, no id-only LoginCache is written before user_info answers. The WeChat icon
 * sends an auth request through App.api.
 */
package com.sydadex.xiashu.ui.view;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.app.App;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.FormatEdit;
import com.sydadex.xiashu.utils.PrefUtils;
import com.sydadex.xiashu.utils.ToastCoustom;
import com.sydadex.xiashu.widget.ClearEditText;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneLoginRelativeLayout extends BaseRelativeLayout implements View.OnClickListener {
    View rootView = null;
    Activity currActivity = null;


    ClearEditText phoneEt;
    ClearEditText yzmEt;
    TextView yzmTv;
    ImageView eyeIv;
    TextView tvNotice;
    TextView forgetTv;
    RelativeLayout forgetRl;
    Button btnLogin;
    TextView tvL;
    RelativeLayout rlL;
    ImageView wbIv, wxIv, qqIv;


    public PhoneLoginRelativeLayout(Activity activity) {
        super(activity);
        rootView = mBaseInflater.inflate(R.layout.layout_login, null);
        addView(rootView);
        currActivity = activity;
        initView();
    }

    private void initView() {
        phoneEt = (ClearEditText) rootView.findViewById(R.id.phone_et);
        yzmEt = (ClearEditText) rootView.findViewById(R.id.yzm_et);
        yzmTv = (TextView) rootView.findViewById(R.id.yzm_tv);
        eyeIv = (ImageView) rootView.findViewById(R.id.eye_iv);
        tvNotice = (TextView) rootView.findViewById(R.id.tv_notice);
        forgetTv = (TextView) rootView.findViewById(R.id.forget_tv);
        forgetRl = (RelativeLayout) rootView.findViewById(R.id.forget_rl);
        btnLogin = (Button) rootView.findViewById(R.id.btn_login);
        tvL = (TextView) rootView.findViewById(R.id.tv_l);
        rlL = (RelativeLayout) rootView.findViewById(R.id.rl_l);
        qqIv = (ImageView) rootView.findViewById(R.id.qq_iv);
        wbIv = (ImageView) rootView.findViewById(R.id.wb_iv);
        wxIv = (ImageView) rootView.findViewById(R.id.wx_iv);
        // Only these three views get listeners, so onClick handles just the code button, login and
        // WeChat.
        yzmTv.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        wxIv.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yzm_tv:
                if (!FormatEdit.IsTelephone(phoneEt.getText().toString())) {
                    ToastCoustom.show("请输入正确的手机号!");
                } else {
                    Map<String, String> yzmMap = new LinkedHashMap<>();
                    yzmMap.put("phone", phoneEt.getText().toString());
                    yzmMap.put("flag", "2");
                    // Whatever the status, the server's msg is shown, so the outcome is reported
                    // only through that text.
                    Xutils.getInstance().post("https://api.example/Api/User/send_msg", yzmMap, new Xutils.XCallBack() {
                        @Override
                        public void onResponse(String result) {
                            Log.e("TAG", result);
                            JSONObject object = JSON.parseObject(result);
                            if (object.getInteger("status") == 0) {
                                ToastCoustom.show(object.getString("msg"));
                            } else {
                                ToastCoustom.show(object.getString("msg"));
                            }
                        }
                    },currActivity);
                    //倒计时
                    TimeCount mTimeCount = new TimeCount(60000, 1000, yzmTv);
                    // The timer starts right after the request is posted, not in its callback, so
                    // the button locks whatever the server answers.
                    mTimeCount.start();
                }
                break;
            case R.id.btn_login:
                //登陆
                if (!FormatEdit.IsTelephone(phoneEt.getText().toString())) {
                    ToastCoustom.show("请输入正确的手机号!");
                } else if ("".equals(yzmEt.getText().toString())) {
                    ToastCoustom.show("请输入验证码");
                } else if (6 != yzmEt.getText().toString().length()) {
                    ToastCoustom.show("请输入正确的验证码");
                } else {
                    // Unlike the password panel, no source field is sent here.
                    Map<String, String> loginMap = new LinkedHashMap<>();
                    loginMap.put("phone", phoneEt.getText().toString());
                    loginMap.put("verify", yzmEt.getText().toString());
                    loginMap.put("flag", "1");
                    Xutils.getInstance().post("https://api.example/Api/User/user_login", loginMap, new Xutils.XCallBack() {
                        @Override
                        public void onResponse(String data) {
                            Log.e("zw", data);
                            JSONObject object = JSON.parseObject(data);
                            //如果请求成功---访问UserInfo接口
                            if (object.getInteger("status") == 0) {
                                ToastCoustom.show("登录成功!");
                                // Only the id is saved at this point; the LoginCache is written
                                // only if user_info then succeeds.
                                PrefUtils.setString(currActivity,"user_id",""+object.getString("user_id"));
                                getUser_Info(object.getString("user_id"));
                            } else {
                                ToastCoustom.show(object.getString("msg"));
                            }
                        }
                    },currActivity);
                }
                break;
            case R.id.wx_iv:
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                App.api.sendReq(req);
                break;

        }
    }

    /**
     * 访问 user_info 接口
     * 参数:source---类型为String---该参数默认为"Android"
     * user_id---类型为String---传入登陆成功过后返回给客户端的User_id
     *
     * @param user_id
     */
    private void getUser_Info(String user_id) {
        //发送获取用户信息请求
        Log.e("TAG", user_id);
        HashMap<String, String> infoMap = new LinkedHashMap<>();
        infoMap.put("source", "Android");
        infoMap.put("user_id", user_id);
        Xutils.getInstance().post("https://api.example/Api/User/user_info", infoMap, new Xutils.XCallBack() {
            @Override
            public void onResponse(String data) {
                Log.e("TAG", data);
                JSONObject object = JSON.parseObject(data);
                //如果status为0,则获取用户登录信息缓存至本地---流程结束
                if (object.getInteger("status") == 0) {
                    // Maps the nested user object onto LoginCache; if it is missing the result is
                    // null and the panel stays open.
                    LoginCache loginCache = JSONObject.parseObject(object.getString("user"), LoginCache.class);
                    saveCache(loginCache);

                } else {
                    ToastCoustom.show(object.getString("msg"));
                }
            }
        },currActivity);
    }

    /**
     * Closes the Activity only once a full user has been cached.
     */
    private void saveCache(LoginCache loginCache) {
        if (loginCache != null) {
            BaseUtil.cacheLoginCache(currActivity, loginCache);
            currActivity.finish();
        }
    }

    /**
     * 定义一个倒计时的内部类
     */
    private class TimeCount extends CountDownTimer {
        private TextView countBtn = null;

        public TimeCount(long millisInFuture, long countDownInterval, TextView btn) {
            super(millisInFuture, countDownInterval);
            this.countBtn = btn;
        }


        @Override
        public void onFinish() {//计时完毕时触发
            countBtn.setText("发送验证码");
            // Re-enabling here ends the lock that onTick keeps setting on every tick.
            countBtn.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            countBtn.setClickable(false);
            // Integer division truncates, so 59,400 ms left shows 59秒.
            countBtn.setText((millisUntilFinished / 1000) + "秒");
        }
    }
}
