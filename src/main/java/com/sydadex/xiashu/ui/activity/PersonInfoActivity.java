/*
 * Shows the signed-in user's profile and links to the screens that edit it. Each time the activity
 * resumes, it rereads the cached login data and refreshes the nickname, a masked phone number and
 * the avatar. A cache changed while another screen was on top therefore shows on return. Taps on
 * the four change rows start ChangePhoneActivity, ChangeNameActivity, ChangePasswordActivity or
 * Mine2TXActivity, and title_finish closes the screen.
 */
package com.sydadex.xiashu.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.utils.BaseUtil;

public class PersonInfoActivity extends BaseActivity {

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
    @BindView(R.id.head)
    SimpleDraweeView head;
    @BindView(R.id.head_pic)
    ImageView headPic;
    @BindView(R.id.head_qr_iv)
    TextView headQrIv;
    @BindView(R.id.head_rl_qr)
    RelativeLayout headRlQr;
    @BindView(R.id.head_change)
    LinearLayout headChange;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.my_qr_iv)
    TextView myQrIv;
    @BindView(R.id.my_rl_qr)
    RelativeLayout myRlQr;
    @BindView(R.id.name_change)
    LinearLayout nameChange;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.phone_qr_iv)
    TextView phoneQrIv;
    @BindView(R.id.phone_rl_qr)
    RelativeLayout phoneRlQr;
    @BindView(R.id.phone_change)
    LinearLayout phoneChange;

    @BindView(R.id.password_qr_iv)
    TextView passwordQrIv;
    @BindView(R.id.password_rl_qr)
    RelativeLayout passwordRlQr;
    @BindView(R.id.password_change)
    LinearLayout passwordChange;
    /**
     * Replaced on every onResume. When no login is cached it is null and the fields keep their
     * current text.
     */
    LoginCache mCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initView() {
        tvTitleLogo.setText("个人资料");
        titleRight.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume rather than initView so the values are current each time the screen
        // comes back to the front.
        mCache = BaseUtil.getLoginCached(this);
       if (mCache!=null){
           // Each field is set only when its cached value is non-empty, so an empty value leaves
           // the earlier text in place.
           if (!TextUtils.isEmpty(mCache.getNickname())){
               nickname.setText(mCache.getNickname());
           }
           if (!TextUtils.isEmpty(mCache.getPhone())){
               // Keeps the first three characters and everything from index 7 on, with four stars
               // in between. For example, 13812345678 becomes 138****5678.
               phone.setText(mCache.getPhone().substring(0,3)+"****"+mCache.getPhone().substring(7,mCache.getPhone().length()));
           }
           if (!TextUtils.isEmpty(mCache.getAvatar())){
               // The cached avatar is a file name appended to a fixed upload path. BaseUtil.load
               // draws it into head at a requested size of 100 by 100.
               BaseUtil.load(Uri.parse("http://files.example/Public/Uploads/avatar/"+mCache.getAvatar()),head,100,100);
           }
       }
    }


    /**
     * One handler serves all five ids and branches on the id of the clicked view.
     */
    @OnClick({R.id.title_finish, R.id.phone_change, R.id.name_change, R.id.password_change,R.id.head_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.phone_change:
                // Each change row only starts its screen. This activity stays underneath, and
                // onResume refreshes it on return.
                Intent phoneIntent = new Intent(PersonInfoActivity.this, ChangePhoneActivity.class);
                startActivity(phoneIntent);
                break;
            case R.id.name_change:
                Intent nameIntent = new Intent(PersonInfoActivity.this, ChangeNameActivity.class);
                startActivity(nameIntent);
                break;
            case R.id.password_change:
                Intent passwordIntent = new Intent(PersonInfoActivity.this, ChangePasswordActivity.class);
                startActivity(passwordIntent);
                break;
            case R.id.head_change:
                Intent headIntent = new Intent(PersonInfoActivity.this, Mine2TXActivity.class);
                startActivity(headIntent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views once
        // super.onCreate has run.
        ButterKnife.bind(this);
    }
}
