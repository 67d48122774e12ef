/*
 * Changes the logged-in user's phone number using two verification codes. One button requests a
 * code keyed by the cached user id, the other requests a code for the typed new number, and each
 * starts its own 60-second countdown stored in oldTime or newTime. The title bar's right item
 * checks the inputs and posts the user id, both codes and the new number. On status 0 it writes
 * the new number into the cached login, saves it through BaseUtil and closes. mCache and user_id
 * come from initView and are read by the requests.
 */
package com.sydadex.xiashu.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;
import com.sydadex.xiashu.widget.ClearEditText;

import java.util.LinkedHashMap;
import java.util.Map;

public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.image_title_logo)
    ImageView imageTitleLogo;
    @BindView(R.id.old_phone)
    TextView oldPhone;
    @BindView(R.id.old_yzm_tv)
    TextView oldYzmTv;
    @BindView(R.id.new_phone)
    ClearEditText newPhone;
    @BindView(R.id.new_yzm)
    ClearEditText newYzm;
    @BindView(R.id.new_yzm_tv)
    TextView newYzmTv;
    @BindView(R.id.yzm_old)
    ClearEditText yzmOld;
    @BindView(R.id.tv_yzm_new)
    TextView tvYzmNew;
    @BindView(R.id.tv_yzm_old)
    TextView tvYzmOld;
    @BindView(R.id.rl_first_top)
    RelativeLayout rlFirstTop;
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
     * Cached login that this screen shows and updates; the new-code and submit checks read its
     * phone.
     */
    LoginCache mCache;
    /**
     * Has no default, so it stays null when no login is cached, and that null is what gets posted.
     */
    String user_id;
    /**
     * Countdowns for the two code buttons, kept separate so each button locks and unlocks on its
     * own.
     */
    TimeCount oldTime;
    TimeCount newTime;
    @BindView(R.id.tv_title_logo)
    TextView tvTitleLogo;

    /**
     * Cancels whichever countdowns were started; either may be null if its button was never
     * clicked.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (oldTime != null) {
            oldTime.cancel();
        }
        if (newTime != null) {
            newTime.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initView() {
        titleAdd.setText("完成");
        tvTitleLogo.setText("手机号修改");
        mCache = BaseUtil.getLoginCached(this);
        if (mCache != null){
            user_id = mCache.getId();
            // Concatenating with an empty string turns the phone value into text, so a null phone
            // would display as the word null.
            oldPhone.setText("" + mCache.getPhone());
        }
    }

    /**
     * Each failed check shows a toast and breaks out of the switch, so no request is sent and no
     * countdown starts.
     */
    @OnClick({R.id.title_finish, R.id.title_right,R.id.old_yzm_tv,R.id.new_yzm_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.old_yzm_tv:
                Map<String, String> map = new LinkedHashMap<>();
                map.put("source","Android");
                map.put("user_id",user_id);
                map.put("flag","5");
                // Code request keyed by user id with flag 5; in either branch the response only
                // produces a toast of msg.
                Xutils.getInstance().post("https://api.example/Api/User/send_msg_by_id", map, new Xutils.XCallBack() {

                    @Override
                    public void onResponse(String result) {
                        Log.i("zw",result);
                        JSONObject object = JSON.parseObject(result);
                        if (object.getInteger("status") == 0 ){
                            ToastCoustom.show(object.getString("msg"));
                        }else{
                            ToastCoustom.show(object.getString("msg"));
                        }
                    }
                },this);
                // Starts locking old_yzm_tv right after the request is queued, regardless of the
                // response; a later click replaces oldTime with a fresh timer.
                oldTime = new TimeCount(60000, 1000, oldYzmTv);
                oldTime.start();
                break;
            case R.id.new_yzm_tv:
                if (TextUtils.isEmpty(newPhone.getText().toString())){
                    ToastCoustom.show("请输入新的手机号!");
                    break;
                }

                // Exact string comparison with the cached number, so the same digits with an added
                // space count as different.
                if (newPhone.getText().toString().equals(mCache.getPhone())){
                    ToastCoustom.show("新手机号不能与原手机号相同!");
                    break;
                }

                Map<String, String> newMap = new LinkedHashMap<>();
                newMap.put("source","Android");
                newMap.put("phone",newPhone.getText().toString());
                newMap.put("flag","5");
                // This request sends the typed number instead of the user id, with the same flag 5
                // as the other code request.
                Xutils.getInstance().post("https://api.example/Api/User/send_msg",newMap,new Xutils.XCallBack(){

                    @Override
                    public void onResponse(String result) {
                        Log.i("zw",result);
                        JSONObject object = JSON.parseObject(result);
                        if (object.getInteger("status") == 0 ){
                            ToastCoustom.show(object.getString("msg"));
                        }else{
                            ToastCoustom.show(object.getString("msg"));
                        }
                    }
                },this);
                newTime = new TimeCount(60000, 1000, newYzmTv);
                newTime.start();
                break;
            case R.id.title_right:
                // Submit checks run in order: new number present, new number differs from the
                // cached one, old code present, new code present; the first failure is the one
                // reported.
                if (TextUtils.isEmpty(newPhone.getText().toString())){
                    ToastCoustom.show("请输入新的手机号!");
                    break;
                }

                if (newPhone.getText().toString().equals(mCache.getPhone())){
                    ToastCoustom.show("新手机号不能与原手机号相同!");
                    break;
                }

                if (TextUtils.isEmpty(yzmOld.getText().toString())){
                    ToastCoustom.show("请输入原手机验证码!");
                    break;
                }

                if (TextUtils.isEmpty(newYzm.getText().toString())){
                    ToastCoustom.show("请输入新手机验证码!");
                    break;
                }

                // Declared final so the callback can read it; the phone cached later is the value
                // captured here, so edits made while the request is pending do not change what
                // gets saved.
                final Map<String, String> hashMap = new LinkedHashMap<>();
                hashMap.put("source","Android");
                hashMap.put("user_id",user_id );
                hashMap.put("verify",yzmOld.getText().toString());
                hashMap.put("phone",newPhone.getText().toString());
                hashMap.put("verify_new",newYzm.getText().toString());
                Xutils.getInstance().post("https://api.example/Api/User/update_phone", hashMap, new Xutils.XCallBack() {


                    @Override
                    public void onResponse(String result) {
                        JSONObject object = JSON.parseObject(result);
                        // msg is shown for every status, before the status is examined.
                        ToastCoustom.show(object.getString("msg"));
                        if (object.getInteger("status") == 0 ){
                            // Only on status 0: the cached login gets the new number and is stored
                            // again through BaseUtil before the screen closes.
                            mCache.setPhone(hashMap.get("phone"));
                            BaseUtil.cacheLoginCache(ChangePhoneActivity.this, mCache);
                            finish();
                        }
                    }
                },this);
                break;
        }
    }

    /**
     * Same countdown as on the password screen: while it runs the button is unclickable and shows
     * whole seconds left (42,700 ms shows 42), and on finish it shows the send label and accepts
     * clicks again.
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
            countBtn.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
