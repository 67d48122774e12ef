/*
 * Password login panel that checks the phone number and password locally and posts them to the
 * login endpoint. On status 0 it saves user_id in preferences, writes a LoginCache holding only
 * that id, and then asks user_info for the full user. When that second request succeeds it
 * replaces the cache with the full user and finishes the host Activity. It also toggles whether
 * the password is shown and opens RegisterActivity.
 */
package com.sydadex.xiashu.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.app.App;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.ui.activity.RegisterActivity;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.FormatEdit;
import com.sydadex.xiashu.utils.PrefUtils;
import com.sydadex.xiashu.utils.ToastCoustom;
import com.sydadex.xiashu.widget.ClearEditText;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PasswordLoginRelativeLayout extends BaseRelativeLayout implements View.OnClickListener {
    View rootView = null;
    Activity currActivity = null;

    ClearEditText phoneEt;
    EditText yzmEt;
    TextView yzmTv;
    ImageView eyeIv;
    TextView tvNotice;
    TextView forgetTv;
    RelativeLayout forgetRl;
    Button btnLogin;
    TextView tvL;
    RelativeLayout rlL;
    ImageView wbIv, wxIv, qqIv;
    RelativeLayout registerRl;
    TextView registerTv;

    /**
     * False means the password is masked; each tap on the eye icon flips this flag, the input type
     * and the icon together.
     */
    boolean eyeOpen = false;

    public PasswordLoginRelativeLayout(Activity activity) {
        super(activity);
        rootView = mBaseInflater.inflate(R.layout.layout_login_password, null);
        addView(rootView);
        currActivity = activity;
        initView();

    }

    private void initView() {
        phoneEt = (ClearEditText) rootView.findViewById(R.id.phone_et);
        yzmEt = (EditText) rootView.findViewById(R.id.yzm_et);
        yzmTv = (TextView) rootView.findViewById(R.id.yzm_tv);
        eyeIv = (ImageView) rootView.findViewById(R.id.eye_iv);
        tvNotice = (TextView) rootView.findViewById(R.id.tv_notice);
        forgetTv = (TextView) rootView.findViewById(R.id.forget_tv);
        forgetRl = (RelativeLayout) rootView.findViewById(R.id.forget_rl);
        btnLogin = (Button) rootView.findViewById(R.id.btn_login);
        tvL = (TextView) rootView.findViewById(R.id.tv_l);
        rlL = (RelativeLayout) rootView.findViewById(R.id.rl_l);
        wxIv = (ImageView) rootView.findViewById(R.id.wx_iv);
        registerRl = (RelativeLayout) rootView.findViewById(R.id.register_rl);
        registerTv = (TextView) rootView.findViewById(R.id.register_tv);

        yzmEt.setHint("请输入6-20位密码");
        eyeIv.setOnClickListener(this);
        forgetTv.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        registerTv.setOnClickListener(this);
        // 按下删除键时清空整个密码
        yzmEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, and returning true consumes it, so the default
                // one-character delete never runs; other keys return false and behave normally.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    yzmEt.setText("");
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.eye_iv:
                if(eyeOpen){
                    // The text class bit is combined with the password variation because the
                    // variation is read as part of the text input class.
                    yzmEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
                    eyeIv.setImageResource(R.mipmap.forget_eye);
                    eyeOpen=false;
                }else{
                    yzmEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD|InputType.TYPE_CLASS_TEXT);
                    eyeIv.setImageResource(R.mipmap.eye_iv);
                    eyeOpen=true;
                }
                break;
            case R.id.btn_login:
                //登陆
                if (!FormatEdit.IsTelephone(phoneEt.getText().toString())) {
                    ToastCoustom.show("请输入正确的手机号!");
                } else if("".equals(yzmEt.getText().toString())){
                    ToastCoustom.show("请输入密码!");
                } else if(yzmEt.getText().toString().length()>=6&&yzmEt.getText().toString().length()<=20){
                    // A LinkedHashMap sends the fields in insertion order. Flag "2" goes with a
                    // password here, while the code-login panel sends flag "1" with verify.
                    Map<String, String> loginMap = new LinkedHashMap<>();
                    loginMap.put("source", "Android");
                    loginMap.put("phone", phoneEt.getText().toString());
                    loginMap.put("password", yzmEt.getText().toString());
                    loginMap.put("flag", "2");
                    Xutils.getInstance().post("https://api.example/Api/User/user_login", loginMap, new Xutils.XCallBack() {
                        @Override
                        public void onResponse(String result) {
                            Log.e("login", result);
                            JSONObject object = JSON.parseObject(result);
                            //如果请求成功---访问UserInfo接口
                            if (object.getInteger("status") == 0) {
                                ToastCoustom.show("登录成功!");
                                PrefUtils.setString(currActivity,"user_id",""+object.getString("user_id"));
                                // Caches the id with every other field empty, so the id is stored
                                // even if the user_info request fails; saveCache later overwrites
                                // it with the full user.
                                LoginCache cache = new LoginCache(object.getString("user_id"), "", "", "", "", "", "", "", "", "");
                                BaseUtil.cacheLoginCache(currActivity, cache);
                                // The panel closes only after this second request succeeds, not
                                // after login itself.
                                getUser_Info(object.getString("user_id"));
                            } else {
                                ToastCoustom.show(object.getString("msg"));
                            }
                        }
                    },currActivity);
                } else {
                    ToastCoustom.show("请输入6-20位密码!");
                }
                break;
            case R.id.wx_iv:
                // Asks for the userinfo scope; the state string is carried with the request and
                // comes back in the response.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                App.api.sendReq(req);
                break;
            case R.id.register_tv:
                currActivity.startActivity(new Intent(currActivity, RegisterActivity.class));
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
        // Sends the same source value as login together with the id returned by it.
        HashMap<String, String> infoMap = new LinkedHashMap<>();
        infoMap.put("source", "Android");
        infoMap.put("user_id", user_id);
        Xutils.getInstance().post("https://api.example/Api/User/user_info", infoMap, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                JSONObject object = JSON.parseObject(result);
                //如果status为0,则获取用户登录信息缓存至本地---流程结束
                if (object.getInteger("status") == 0) {
                    // Maps the nested user object onto LoginCache; if it is absent the result is
                    // null and saveCache leaves the Activity open.
                    LoginCache loginCache = JSONObject.parseObject(object.getString("user"), LoginCache.class);
                    saveCache(loginCache);

                } else {
                    ToastCoustom.show(object.getString("msg"));
                }
            }
        },currActivity);
    }

    /**
     * A null cache does nothing, so the previously cached id-only entry stays and the screen is
     * not closed.
     */
    private void saveCache(LoginCache loginCache) {
        if (loginCache != null) {
            BaseUtil.cacheLoginCache(currActivity, loginCache);
            currActivity.finish();
        }
    }
}
