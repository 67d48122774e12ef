/*
 * Changes the logged-in user's password in two server steps. A click on the send button posts the
 * cached user id with flag 4 to request a verification code, and starts a 60-second countdown on
 * that button. A click on the title bar's right item validates the new password and the code, then
 * posts the old, new and confirmed passwords with the code. user_id is filled once in initView and
 * read by both requests; mTimeCount holds the latest countdown so onDestroy can stop it.
 */
package com.sydadex.xiashu.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;
import com.sydadex.xiashu.widget.ClearEditText;

import java.util.LinkedHashMap;
import java.util.Map;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.image_title_logo)
    ImageView imageTitleLogo;
    @BindView(R.id.old_pass)
    EditText oldPass;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.new_pass)
    EditText newPass;
    @BindView(R.id.new_again)
    EditText newAgain;
    @BindView(R.id.send_msg)
    TextView sendMsg;
    @BindView(R.id.tv_yzm_old)
    TextView tvYzmOld;
    @BindView(R.id.yzm_et)
    ClearEditText yzmEt;
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.title_finish)
    LinearLayout titleFinish;
    @BindView(R.id.title_finish_icon)
    ImageView titleFinishIcon;
    @BindView(R.id.title_right)
    LinearLayout titleRight;
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;
    @BindView(R.id.tv_title_return)
    TextView tvTitleReturn;

    /**
     * Login data read in initView; only its id is used on this screen.
     */
    LoginCache mCache;
    /**
     * Starts empty, so with no cached login both requests send an empty user_id rather than null.
     */
    String user_id = "";
    /**
     * Latest countdown started by the send button; each send click replaces it with a new timer.
     */
    TimeCount mTimeCount;
    @BindView(R.id.rl_first_top)
    RelativeLayout rlFirstTop;
    @BindView(R.id.tv_title_logo)
    TextView tvTitleLogo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    /**
     * Sets the title texts, loads user_id from the cached login and gives each of the three
     * password fields a key listener.
     */
    @Override
    protected void initView() {
        titleAdd.setText("完成");
        tvTitleLogo.setText("密码修改");
        mCache = BaseUtil.getLoginCached(this);
        if (mCache != null){
            user_id = mCache.getId();
        }

        // A delete key press clears the entire field instead of one character; returning true
        // consumes the event so the default single-character deletion does not also run, while
        // key-up events and every other key return false and are handled normally.
        oldPass.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    oldPass.setText("");
                    return true;
                }
                return false;
            }
        });

        // Same whole-field clear on delete as the old password field.
        newPass.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    newPass.setText("");
                    return true;
                }
                return false;
            }
        });

        // Same whole-field clear on delete for the confirmation field.
        newAgain.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    newAgain.setText("");
                    return true;
                }
                return false;
            }
        });
    }




    /**
     * Dispatches the three bound clicks by view id; each validation failure below shows a toast
     * and breaks out of the switch, so no request is sent.
     */
    @OnClick({R.id.title_finish, R.id.title_right,R.id.send_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.send_msg:
                Map<String, String> sendMap = new LinkedHashMap<>();
                sendMap.put("source","Android");
                sendMap.put("user_id",user_id);
                sendMap.put("flag","4");
                // Both branches only toast the server's msg; the status changes nothing else here.
                Xutils.getInstance().post("https://api.example/Api/User/send_msg_by_id", sendMap, new Xutils.XCallBack() {

                    @Override
                    public void onResponse(String result) {
                        JSONObject object = JSON.parseObject(result);
                        if (object.getInteger("status") == 0 ){
                            ToastCoustom.show(object.getString("msg"));
                        }else{
                            ToastCoustom.show(object.getString("msg"));
                        }
                    }
                },this);
                // The countdown starts as soon as the request is queued, without waiting for the
                // response, so the button is locked for 60 seconds whatever the response turns out
                // to be.
                mTimeCount = new TimeCount(60000, 1000, sendMsg);
                mTimeCount.start();
                break;
            case R.id.title_right:
                // Checks run in this order: new password present, code present, both new entries
                // equal, then length; the first failure is the one reported, so an empty confirm
                // field after a filled new password shows the mismatch message.
                if (TextUtils.isEmpty(newPass.getText().toString())){
                    ToastCoustom.show("请输入新密码!");
                    break;
                }

                if (TextUtils.isEmpty(yzmEt.getText().toString())){
                    ToastCoustom.show("请输入验证码!");
                    break;
                }

                if (!newPass.getText().toString().equals(newAgain.getText().toString())){
                    ToastCoustom.show("两次输入的密码不同!");
                    break;
                }

                // The length bound is inclusive: 6 and 20 characters pass, while "abc12" (5) and a
                // 21-character entry are rejected; equals above already made newAgain identical,
                // so only newPass is measured.
                if (newPass.getText().toString().length()<6 || newPass.getText().toString().length()>20){
                    ToastCoustom.show("请输入6-20位新密码!");
                    break;
                }

                Map<String, String> map = new LinkedHashMap<>();
                map.put("source","Android");
                map.put("user_id",user_id);
                // The old password is sent exactly as typed; no local check covers it.
                map.put("old_pwd",oldPass.getText().toString());
                map.put("new_pwd",newPass.getText().toString());
                map.put("new_pwd_confirm",newAgain.getText().toString());
                map.put("verify",yzmEt.getText().toString());

                Xutils.getInstance().post("https://api.example/Api/User/update_pwd", map, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String result) {
                        Log.e("TAG",result);
                        JSONObject object = JSON.parseObject(result);
                        // Status 0 closes the screen after showing msg; any other status leaves
                        // the fields as they are for another try.
                        if (object.getInteger("status") == 0 ){
                            ToastCoustom.show(object.getString("msg"));
                            finish();
                        }else{
                            ToastCoustom.show(object.getString("msg"));
                        }
                    }
                },this);
                break;
        }
    }

    /**
     * Countdown that locks a button: each tick disables it and shows the whole seconds left, and
     * the finish callback restores the send label and makes it clickable again.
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
            countBtn.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            countBtn.setClickable(false);
            // Integer division truncates, so 59,400 ms left shows 59 followed by the seconds
            // suffix.
            countBtn.setText(millisUntilFinished / 1000 + "秒");
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending countdown so its callbacks stop touching sendMsg once the activity
        // is gone; the field is null if send was never clicked.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }
}
