/*
 * Shows the invite rules and the number of successful invites for the logged-in user, and lets the
 * user share an invite link. onCreate binds the views, reads the cached login, and then posts the
 * user id to the invite_rule endpoint. A success response fills the rule and count text, and any
 * other response shows the server's msg as a toast. Taps on the title back area and the share
 * button both go to onViewClicked, which either closes the screen or opens a share panel carrying
 * the user's invite code.
 */
package com.sydadex.xiashu.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 推荐有奖：展示邀请规则与已邀请人数，并分享邀请链接
 */

public class RecommdActivity extends BaseActivity {
  @BindView(R.id.title_finish_icon)  ImageView titleFinishIcon;
  @BindView(R.id.tv_title_return)    TextView tvTitleReturn;
  @BindView(R.id.title_finish)       LinearLayout titleFinish;
  @BindView(R.id.tv_title_logo)      TextView tvTitleLogo;
  @BindView(R.id.image_title_logo)   ImageView imageTitleLogo;
  @BindView(R.id.title_add)          TextView titleAdd;
  @BindView(R.id.title_right_icon)   ImageView titleRightIcon;
  @BindView(R.id.title_right)        LinearLayout titleRight;
  @BindView(R.id.rl_first_top)       RelativeLayout rlFirstTop;
  @BindView(R.id.rule)               TextView rule;
  @BindView(R.id.code)               TextView code;
  @BindView(R.id.share)              TextView share;
  @BindView(R.id.count)              TextView count;
  /**
   * Set in init() and read both by invite_rule() and by the share branch, so it has to be loaded
   * before either runs.
   */
  LoginCache mCache;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_recommd;
  }

  @Override
  protected void initView() {
    tvTitleLogo.setText("推荐有奖");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding must come before init(), because init() hides titleRight through a bound field.
    ButterKnife.bind(this);
    init();
    // Runs after init(), since the request body is built from mCache.
    invite_rule();
  }

  private void init() {
    mCache = BaseUtil.getLoginCached(this);
    titleRight.setVisibility(View.GONE);
  }

  private void invite_rule(){
    Map<String,String> map = new LinkedHashMap<>();
    // The id is sent as a string by concatenating it with the empty string.
    map.put("user_id","" + mCache.getId());
    Xutils.getInstance().post("https://api.shop.example/Api/User/invite_rule", map, new Xutils.XCallBack() {
      @Override
      public void onResponse(String result) {
        Log.e("TAG",result);
        JSONObject object = JSON.parseObject(result);
        // A status of 0 means success; any other value skips the text updates and only shows msg.
        if(object.getInteger("status") == 0){
          // The rule value arrives as a JSON string nested inside the response, so it is parsed a
          // second time to read invite_rule_num and invite_rule_award.
          JSONObject rules = JSONObject.parseObject(object.getString("rule"));
          // With invite_rule_num "3" and invite_rule_award "10", the text says that every 3
          // successful invites earn 10 米元. Both values are inserted as returned, without
          // formatting.
          rule.setText("分享邀请链接给您的好友。若该用户成为禾田大米新用户，则您每次成功邀请" + rules.getString("invite_rule_num") + "位好友加入,即可获得" + rules.getString("invite_rule_award") + "米元。米元可在米元商城和每日抽奖中使用。");
          count.setText("已成功邀请" + object.getString("invite_num") + "人");
        } else {
          ToastCoustom.show(object.getString("msg"));
        }
      }
    },this);
  }

  /**
   * Gives one toast each for success, error and cancel; onStart shows nothing.
   */
  private UMShareListener shareListener = new UMShareListener() {
    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
      ToastCoustom.show("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
      ToastCoustom.show("分享失败了");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
      ToastCoustom.show("分享取消");
    }
  };

  /**
   * Both ids are routed to this one method, and the clicked view's id picks the branch.
   */
  @OnClick({R.id.title_finish, R.id.share})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.title_finish:
        finish();
        break;
      case R.id.share:
        // The link is the invite page with the cached invite code added as the invite query
        // parameter.
        UMWeb web = new UMWeb("http://wap.shop.example/site/invite?invite=" + mCache.getInvite_code());
        web.setTitle("东南禾田大米分享有奖");
        web.setDescription("东南禾田大米app预约新米享8折优惠，微网站8.8折，快来下载使用！");
        // The share panel offers only WeChat and WeChat Moments, and shareListener reports the
        // outcome.
        new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .withMedia(web)
                .open();
        break;
    }
  }
}
