/*
 * Shows the signed-in user's profile and routes taps to account screens. On each resume it reads
 * the cached login. If there is one, it fills name, phone, avatar, balance and points from the
 * cache, then fetches fresh user info and saves it back to the cache. Without a cached login it
 * shows placeholder texts and the default head image. The click handler checks the cached login at
 * tap time for most entries and sends signed-out users to LoginActivity with a toast; settings and
 * customer phone need no login.
 */
package com.sydadex.xiashu.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.app.App;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.ui.activity.AddressActivity;
import com.sydadex.xiashu.ui.activity.AllOrderActivity;
import com.sydadex.xiashu.ui.activity.AwardActivity;
import com.sydadex.xiashu.ui.activity.PersonInfoActivity;
import com.sydadex.xiashu.ui.activity.SettingActivity;
import com.sydadex.xiashu.ui.activity.ShopMailActivity;
import com.sydadex.xiashu.ui.activity.VoucherActivity;
import com.sydadex.xiashu.ui.activity.login.LoginActivity;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;
import com.sydadex.xiashu.widget.ActionSheetDialog;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class PersonFragment extends Fragment {

    Activity currActivity;

    /**
     * Kept across view creations, so the same inflated layout is bound again rather than inflated
     * anew.
     */
    View rootView = null;

    @BindView(R.id.person_head)
    SimpleDraweeView personHead;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.mobile_phone)
    TextView mobilePhone;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.my_qr_iv)
    ImageView myQrIv;
    @BindView(R.id.ye_tv)
    TextView yeTv;
    @BindView(R.id.my_rl_qr)
    RelativeLayout myRlQr;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.dyq_qr_iv)
    ImageView dyqQrIv;
    @BindView(R.id.dyq_rl_qr)
    RelativeLayout dyqRlQr;
    @BindView(R.id.ad_qr_iv)
    ImageView adQrIv;
    @BindView(R.id.ad_rl_qr)
    RelativeLayout adRlQr;
    @BindView(R.id.info_qr_iv)
    ImageView infoQrIv;
    @BindView(R.id.info_rl_qr)
    RelativeLayout infoRlQr;
    @BindView(R.id.set_qr_iv)
    ImageView setQrIv;
    @BindView(R.id.set_rl_qr)
    RelativeLayout setRlQr;
    @BindView(R.id.customer_qr_iv)
    ImageView customerQrIv;
    @BindView(R.id.customer_rl_qr)
    RelativeLayout customerRlQr;
    @BindView(R.id.jf_tv)
    TextView jfTv;
    @BindView(R.id.jf_rl)
    RelativeLayout jfRl;
    App app;
    @BindView(R.id.award_qr_iv)
    ImageView awardQrIv;
    @BindView(R.id.award_rl_qr)
    RelativeLayout awardRlQr;

    String user_id = "";
    /**
     * Login snapshot reread on every resume; null means no user is signed in, and initView
     * branches on it.
     */
    LoginCache cache;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        currActivity = activity;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_person_fragment, container, false);
        }
        if (app == null) {
            app = App.getApp();
        }
        // Binding runs on every view creation, because a reused rootView still needs its fields
        // assigned to this fragment.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        cache = BaseUtil.getLoginCached(currActivity);

        initView();
    }

    private void initView() {

        if (cache != null) {   //已登录

            // Empty cached values are skipped, leaving whatever the view already shows.
            if (!TextUtils.isEmpty(cache.getNickname())) {
                name.setText(cache.getNickname());
            }
            if (!TextUtils.isEmpty(cache.getPhone())) {
                mobilePhone.setText(cache.getPhone());
            }
            if (!TextUtils.isEmpty(cache.getAvatar())) {
                // A flag of "1" means the avatar is already a full URI. Any other value is treated
                // as a file name and appended to the server's avatar upload path, then loaded at
                // 100 by 100.
                if (cache.getAvatar_flag().equals("1")) {
                    BaseUtil.load(Uri.parse(cache.getAvatar()), personHead, 100, 100);
                } else {
                    BaseUtil.load(Uri.parse("http://app.example/Public/Uploads/avatar/" + cache.getAvatar()), personHead, 100, 100);
                }
            }
            if(!TextUtils.isEmpty(cache.getBalance())){
                yeTv.setText("余额:￥"+cache.getBalance());
            }
            if(!TextUtils.isEmpty(cache.getIntegral())){
                jfTv.setText(cache.getIntegral()+"米元");
            }
        // Cached values are shown first, then this request refreshes the cache from the server
        // using the cached id.
        getUser_Info(cache.getId()+"");
        } else {
            //未登录
            name.setText("尚未登录");
            // The fields are cleared so values from an earlier signed-in resume do not stay on
            // screen after logout.
            mobilePhone.setText("");
            yeTv.setText("");
            jfTv.setText("");
            personHead.setImageURI(Uri.parse("res:///" + R.mipmap.head_default));
        }
    }
    /**
     * Posts the user id and, on status 0, parses the user object from the response and stores it
     * as the new login cache.
     */
    private void getUser_Info( String id) {
        HashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("source", "Android");
        params.put("user_id", id);
        Xutils.getInstance().post("https://app.example/Api/User/user_info", params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                JSONObject object = JSON.parseObject(result);
                // A non-zero status is ignored: nothing is shown and the cache keeps its old
                // value.
                if (object.getInteger("status") == 0) {
                    LoginCache loginCache = JSONObject.parseObject(object.getString("user"), LoginCache.class);
                    // Only the points label is updated here; the new name, phone, avatar and
                    // balance appear when the next onResume rereads the cache. The label here uses
                    // "米元:" before the value, while initView puts it after.
                    saveCache(loginCache);
                    if(!TextUtils.isEmpty(loginCache.getIntegral())){
                        jfTv.setText("米元:"+loginCache.getIntegral());
                    }
                }
            }
        }, currActivity);
    }
    /**
     * A null bean is skipped, so a missing or unparsable user object never overwrites the stored
     * login.
     */
    private void saveCache(LoginCache userBean) {
        if (userBean != null) {
            BaseUtil.cacheLoginCache(currActivity, userBean);
        }
    }

    @OnClick({R.id.my_rl_qr, R.id.dyq_rl_qr, R.id.info_rl_qr,R.id.set_rl_qr,R.id.customer_rl_qr,R.id.person_head,R.id.ad_rl_qr,R.id.jf_rl,R.id.award_rl_qr})
    public void onClick(View view) {
        // Every gated case calls getLoginCached again at tap time rather than using the cache
        // field. A logout since the last resume therefore leads to the login screen.
        switch (view.getId()) {
            case R.id.my_rl_qr:      //我的订单
                if (BaseUtil.getLoginCached(getActivity()) != null) {
                    Intent order = new Intent(currActivity, AllOrderActivity.class);
                    startActivity(order);
                } else {
                    ToastCoustom.show("尚未登录，请登录!");
                    startActivity(new Intent(currActivity, LoginActivity.class));
                }
                break;

            case R.id.award_rl_qr:
                if (BaseUtil.getLoginCached(getActivity()) != null) {
                    startActivity(new Intent(currActivity, AwardActivity.class));
                } else {
                    ToastCoustom.show("尚未登录，请登录!");
                    startActivity(new Intent(currActivity, LoginActivity.class));
                }
                break;

            case R.id.jf_rl:      //米元商城
                if (BaseUtil.getLoginCached(currActivity) == null) {
                    ToastCoustom.show("尚未登录，请登录!");
                    startActivity(new Intent(currActivity, LoginActivity.class));
                } else {

                    startActivity(new Intent(currActivity, ShopMailActivity.class));
                }
                break;

            case R.id.dyq_rl_qr:    //代用卷
                if (BaseUtil.getLoginCached(currActivity) == null) {
                    ToastCoustom.show("尚未登录，请登录!");
                    startActivity(new Intent(currActivity, LoginActivity.class));
                } else {

                    startActivity(new Intent(currActivity, VoucherActivity.class));
                }
                break;
            case R.id.ad_rl_qr:    //收货地址
                if (BaseUtil.getLoginCached(getActivity()) != null) {
                    Intent address = new Intent(currActivity, AddressActivity.class);
                    Bundle bundle= new Bundle();
                    // Passes "from" as "1" to the address screen.
                    bundle.putString("from","1");
                    address.putExtras(bundle);
                    startActivity(address);
                } else {
                    ToastCoustom.show("尚未登录，请登录!");
                    startActivity(new Intent(currActivity, LoginActivity.class));
                }
                break;
            case R.id.info_rl_qr:    //个人信息
                if (BaseUtil.getLoginCached(currActivity) == null) {
                    ToastCoustom.show("尚未登录，请登录!");
                    startActivity(new Intent(currActivity, LoginActivity.class));
                } else {

                    startActivity(new Intent(currActivity, PersonInfoActivity.class));
                }
                break;

            case R.id.set_rl_qr:     //设置
                // Settings opens without a login check, unlike the other account entries.
                Intent set = new Intent(currActivity, SettingActivity.class);
                startActivity(set);
                break;

            case R.id.customer_rl_qr:     //客户电话
                // The number comes from phoneNumber's text at tap time and is used both in the
                // sheet label and in the tel: URI.
                new ActionSheetDialog(currActivity).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                        .addSheetItem("拨打电话：" + phoneNumber.getText().toString(), ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {

                                        // ACTION_VIEW with a tel: URI goes to whichever installed
                                        // app handles viewing phone numbers.
                                        Intent intent = new Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse("tel:" + phoneNumber.getText().toString()
                                                ));
                                        startActivity(intent);
                                    }
                                }).show();
                break;

            case  R.id.person_head:   //头像登录

                // Tapping the head behaves like the personal info entry: the info screen when
                // signed in, the login screen otherwise.
                if (BaseUtil.getLoginCached(currActivity) == null) {
                    ToastCoustom.show("尚未登录，请登录!");
                    startActivity(new Intent(currActivity, LoginActivity.class));
                } else {

                    startActivity(new Intent(currActivity, PersonInfoActivity.class));
                }
                break;

        }
    }

}
