/*
 * Runs a phone-number sign-up screen. Tapping the title bar's back area closes it. The code button
 * checks the phone number, posts a send-code request and starts a 60-second countdown on itself.
 * The submit button checks the phone number, a 6-character code, a 6–20 character password and a
 * matching confirmation, then posts the registration. RegisterActivity_ViewBinding fills the
 * @BindView fields and sends the three click targets to onViewClicked. Each reply is parsed as
 * JSON with status 0 meaning success, and only a successful registration closes the screen.
 */
package com.sydadex.xiashu.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.utils.FormatEdit;
import com.sydadex.xiashu.utils.ToastCoustom;
import com.sydadex.xiashu.widget.ClearEditText;

import java.util.LinkedHashMap;
import java.util.Map;

//注册
public class RegisterActivity extends BaseActivity {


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
    @BindView(R.id.phone_et)
    ClearEditText phoneEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.password2_et)
    EditText password2Et;
    @BindView(R.id.eye_iv)
    ImageView eyeIv;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_l)
    TextView tvL;
    @BindView(R.id.rl_l)
    RelativeLayout rlL;
    @BindView(R.id.qq_iv)
    ImageView qqIv;
    @BindView(R.id.wb_iv)
    ImageView wbIv;
    @BindView(R.id.wx_iv)
    ImageView wxIv;

    @BindView(R.id.yzm_tv)
    TextView yzmTv;
    @BindView(R.id.yzm_et)
    ClearEditText yzmEt;
    /**
     * Countdown for the send-code button; it stays null until the first valid send request, and a
     * new timer is created on each later valid press.
     */
    TimeCount mTimeCount;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish no longer touch yzmTv once the screen is
        // gone; the null check covers a visit where no code was ever requested.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }


    @Override
    protected void initView() {
        tvTitleLogo.setText("快速注册");
        titleRight.setVisibility(View.GONE);
        //软键盘中删除按钮监听，按下时清空整个密码
        passwordEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                //判断是否为删除键
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // Any delete key press wipes the whole password instead of one character;
                    // returning true consumes the event so the default single-character delete
                    // does not also run.
                    passwordEt.setText("");
                    return true;
                }
                // Other keys return false and are handled normally.
                return false;
            }
        });


        // Gives the confirmation field the same wipe-on-delete behaviour as passwordEt.
        password2Et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                //判断是否为删除键
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    password2Et.setText("");
                    return true;
                }
                return false;
            }
        });
    }


    @OnClick({R.id.title_finish, R.id.yzm_tv, R.id.btn_login})
    public void onViewClicked(View view) {
        // The three ids here match the views whose clicks RegisterActivity_ViewBinding forwards to
        // this method.
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.yzm_tv:
                //正则检查
                if (FormatEdit.IsTelephone(phoneEt.getText().toString())) {
                    //发送验证码
                    Map<String, String> map = new LinkedHashMap<>();
                    // LinkedHashMap keeps the fields in insertion order: source, phone, then flag
                    // passed as the literal "1".
                    map.put("source", "Android");
                    map.put("phone", phoneEt.getText().toString());
                    map.put("flag", "1");

                    Xutils.getInstance().post("https://api.example/Api/User/send_msg", map, new Xutils.XCallBack() {
                        @Override
                        public void onResponse(String result) {
                            // Both status branches toast the server's msg, so the user sees the
                            // server's wording whether sending succeeded or not.
                            JSONObject object = JSON.parseObject(result);
                            if (0 == object.getInteger("status")) {
                                ToastCoustom.show(object.getString("msg"));
                            } else {
                                ToastCoustom.show(object.getString("msg"));
                            }
                        }
                    }, this);


                    //倒计时
                    mTimeCount = new TimeCount(60000, 1000, yzmTv);
                    // Started as soon as the request is issued, not inside the callback, so the
                    // button lockout does not depend on the reply.
                    mTimeCount.start();
                } else {
                    // An invalid number sends no request and starts no countdown.
                    ToastCoustom.show("请输入正确的手机号!");
                }
                break;
            case R.id.btn_login:

                // Checks run in order (phone, code, password, confirmation); the first failure
                // shows its own message and nothing is sent.
                if (FormatEdit.IsTelephone(phoneEt.getText().toString())) {

                    // An empty code gets its own prompt before the length check runs.
                    if ("".equals(yzmEt.getText().toString())) {
                        ToastCoustom.show("请输入验证码!");
                    } else if (6 != yzmEt.getText().toString().length()) {
                        ToastCoustom.show("请输入正确的验证码!");
                    } else {

                        if (TextUtils.isEmpty(passwordEt.getText())) {
                            ToastCoustom.show("请输入密码!");
                        } else if (passwordEt.getText().toString().length() < 6 || passwordEt.getText().toString().length() > 20) {
                            ToastCoustom.show("请输入6-20位长度密码!");
                        } else {
                            // Exact, case-sensitive string comparison between the two password
                            // fields.
                            if (passwordEt.getText().toString().equals(password2Et.getText().toString())) {
                                //检查成功

                                //注册接口上传
                                Map<String, String> regiestMap = new LinkedHashMap<>();
                                regiestMap.put("source", "Android");
                                regiestMap.put("phone", phoneEt.getText().toString());
                                // Both the password and its confirmation are sent, along with the
                                // code as "verify".
                                regiestMap.put("password", passwordEt.getText().toString());
                                regiestMap.put("confirm_password", password2Et.getText().toString());
                                regiestMap.put("verify", yzmEt.getText().toString());

                                Xutils.getInstance().post("https://api.example/Api/User/user_regiest", regiestMap, new Xutils.XCallBack() {
                                    @Override
                                    public void onResponse(String result) {
                                        Log.e("TAG", result);
                                        JSONObject object = JSON.parseObject(result);
                                        // Only status 0 closes the screen; any other status leaves
                                        // the form filled in so the user can correct it.
                                        if (0 == object.getInteger("status")) {
                                            ToastCoustom.show(object.getString("msg"));
                                            finish();
                                        } else {
                                            ToastCoustom.show(object.getString("msg"));
                                        }
                                    }
                                }, this);

                            } else {
                                ToastCoustom.show("两次输入的密码不一致!");
                            }
                        }

                    }
                } else {
                    ToastCoustom.show("请输入正确的手机号!");
                }

                break;
        }
    }


    /**
     * Countdown bound to one TextView: while ticking, the view cannot be clicked and shows the
     * seconds left; on finish, the label and clickability are restored.
     */
    private class TimeCount extends CountDownTimer {
        private TextView countBtn = null;

        public TimeCount(long millisInFuture, long countDownInterval, TextView btn) {
            super(millisInFuture, countDownInterval);
            countBtn = btn;
        }

        @Override
        public void onFinish() {
            countBtn.setText("发送验证码");
            countBtn.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Locking on every tick keeps the button unclickable for the whole countdown, so a
            // second timer cannot be started by another press.
            countBtn.setClickable(false);
            // Integer division truncates; for example, a tick with 59994 ms left shows "59秒".
            countBtn.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
