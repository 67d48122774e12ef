/*
 * Runs a prize-wheel draw screen. On start, init asks the server for the prize labels, the
 * balance, today's free-draw count and the rule text, and fills the wheel. A tap on go asks the
 * server for a draw, finds the returned prize in award and spins the wheel to that index. When
 * count is 0 a confirmation comes first, because the draw then spends the balance. When the spin
 * stops, endAnimation reports the landed label, refreshes the balance, lowers the local free count
 * and shows a result dialog. That dialog may offer a share whose success is reported through
 * share_sucess.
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.luckpan.LuckPanLayout;
import com.sydadex.xiashu.luckpan.RotatePan;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;
import com.sydadex.xiashu.widget.dialog.YesDialog;
import com.sydadex.xiashu.widget.dialog.YesOrNODialog;
import com.sydadex.xiashu.widget.inter.DialogActionAbstract;
import com.sydadex.xiashu.widget.inter.YesDialogActionAbstract;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/***
 * 抽奖
 */
public class LotteryActivity extends BaseActivity implements LuckPanLayout.AnimationEndListener {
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
    @BindView(R.id.counts)
    TextView counts;
    @BindView(R.id.leave)
    TextView leave;
    @BindView(R.id.rotatePan)
    RotatePan rotatePan;
    @BindView(R.id.go)
    ImageView go;
    @BindView(R.id.luckpan_layout)
    LuckPanLayout luckpanLayout;
    @BindView(R.id.rule)
    TextView rule;
    /**
     * Wheel labels exactly as received, quotes included, with a no-prize label appended when there
     * were five. Null until the prize list loads, which is what the go handler checks.
     * endAnimation indexes it by the landed position.
     */
    private String[] strs;
    private String[] icons;
    /**
     * Local copy of today's free draws, taken from free_chance and lowered after each recorded
     * draw. When it is 0, the go button asks the user before a paid draw.
     */
    int count=0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery;
    }

    /**
     * Sets the title, hides the right title button and loads the prize list. It also registers
     * this activity as the wheel's end listener, so endAnimation runs after every spin.
     */
    @Override
    protected void initView() {
        tvTitleLogo.setText("米元抽奖");
        titleRight.setVisibility(View.GONE);
        init();

        luckpanLayout.setAnimationEndListener(this);
    }
    List<String> awards;
    List<String> color;
    /**
     * The entries of awards with every single quote removed, in the same order as strs. Draw
     * replies are matched against it to find the wheel index to stop at.
     */
    List<String> award;
    private List<String> images;
    /**
     * Posts the cached user id to the draws-list endpoint and fills the balance, free-count and
     * rule views from the reply.
     */
    private void init(){
        Map<String, String> map = new LinkedHashMap<>();
        map.put("user_id", BaseUtil.getLoginCached(this).getId()+"");
        Xutils.getInstance().
                post("https://shop.example/Api/Product/draws_list", map,new Xutils.XCallBack() {
                          @Override
                          public void onResponse(String result) {
                              Log.e("TAG",result);
                              JSONObject object = JSONObject.parseObject(result);
                              // Status 0 is success. Any other status only shows a toast and
                              // leaves strs null, so taps on go are ignored.
                              if (object.getInteger("status")==0){
                                  // A missing or empty balance is shown as 0.
                                  if (object.getString("mine_mi_money")==null||"".equals(object.getString("mine_mi_money"))){
                                     leave.setText("我的米元：0米元");
                                  }else {
                                      leave.setText("我的米元："+object.getString("mine_mi_money")+"米元");
                                  }
                                  counts.setText("今日免费次数："+object.getInteger("free_chance")+"次");
                                  count = object.getInteger("free_chance");
                                  rule.setText("活动规则：用户每日可获得一次免费抽奖机会！此外，消耗"+object.getString("mi_money")+"米元也可抽奖一次！");
                                  // A state of "1" shows an ended notice whose button closes the
                                  // activity; the wheel is never filled in that case.
                                  if (object.getString("state").equals("1")){
                                      new YesDialog(LotteryActivity.this, "", "活动已结束，敬请期待！", "确定", new YesDialogActionAbstract() {
                                          @Override
                                          public void action(YesDialog yesDialog) {
                                              yesDialog.dismiss();
                                              finish();
                                          }
                                      }).show();
                                  }else {
                                      Log.e("TAG",object.getString("awards"));
                                      awards = JSONArray.parseArray(object.getString("awards"),String.class);
                                      images = JSONArray.parseArray(object.getString("image"),String.class);
                                      if (awards!=null&&awards.size()>0){
                                          // A five-prize list gets a sixth no-prize label, so the
                                          // wheel shows six segments; other sizes are used as they
                                          // come.
                                          if (awards.size()==5){
                                              awards.add("谢谢参与");
                                          }
                                          strs = awards.toArray(new String[awards.size()]);
                                          award = new ArrayList<>();
                                          for (String str:awards){
                                              // The pattern is a literal single quote, so "'Rice'"
                                              // becomes "Rice". Draw replies and the label sent on
                                              // write are compared in this quote-free form.
                                              award .add(str.replaceAll("\'",""));
                                          }
                                          rotatePan.setStr(strs);
                                      }
                                  }
                              }else {
                                  ToastCoustom.show("获取奖品列表失败");
                              }

                          }
                      }

                , this);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * LuckPanLayout calls this with the segment index the wheel stopped on. The quote-stripped
     * label at that index is posted as award to the draws-write endpoint, and the reply then picks
     * the dialog.
     */
    @Override
    public void endAnimation(int position) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("user_id", BaseUtil.getLoginCached(this).getId()+"");
        map.put("award", strs[position].replaceAll("\'",""));
        Xutils.getInstance().
                post("https://shop.example/Api/Product/draws_write", map,new Xutils.XCallBack() {
                          @Override
                          public void onResponse(String result) {
                              Log.e("TAG",result);
                              // The balance is refreshed before the status is checked, so the
                              // shown balance updates even when the write fails.
                              getUser_Info(BaseUtil.getLoginCached(LotteryActivity.this).getId()+"");
                              JSONObject object = JSONObject.parseObject(result);
                              if (object.getInteger("status")==0){
                              // Keeps count from going below 0. A paid draw, made when count is
                              // already 0, leaves it at 0.
                              if (count>0){
                                  count--;
                              }else {
                                  count=0;
                              }
                              counts.setText("今日免费次数："+count+"次");
                              // Landing on the no-prize label shows a try-again dialog instead of
                              // a win.
                              if (strs[position].replaceAll("\'","").equals("谢谢参与")) {
                                  new YesDialog(LotteryActivity.this, "",
                                          "很遗憾没有中奖，欢迎继续尝试！",
                                          "确定",
                                          new  YesDialogActionAbstract(){
                                              @Override
                                              public void action(YesDialog yesDialog) {
                                                  yesDialog.dismiss();
                                              }
                                          }).show();
                              } else {
                                  // A win dialog appears only when the reply carries types. A
                                  // value of "1" offers a share; any other value shows a plain
                                  // notice.
                                  if (object.containsKey("types")){
                                      if (object.getString("types").equals("1")){
                                          new YesOrNODialog(LotteryActivity.this, "", "恭喜您抽中" + strs[position].replaceAll("\'","") + "!我们将第一时间联系您，并发奖。分享好友可获得5米元，是否分享？",
                                                  "取消",
                                                  "确定",
                                                  new DialogActionAbstract() {
                                                      @Override
                                                      public void leftAction(YesOrNODialog dialog) {
                                                          dialog.dismiss();
                                                      }

                                                      @Override
                                                      public void rightAction(YesOrNODialog dialog) {
                                                          dialog.dismiss();
                                                          // Builds a web card whose title and description name
                                                          // the prize. The share panel is limited to WeChat
                                                          // chat and Moments, and the result goes to
                                                          // shareListener.
                                                          UMWeb web = new UMWeb("http://wap.example/site/index");
                                                          web.setTitle("我抽中了"+strs[position].replaceAll("\'",""));//标题
                                                          web.setDescription("我在东南夏墅大米app抽中了"+strs[position].replaceAll("\'","")+"，快来下载app使用，你也有机会中奖哦！");//描述

                                                          new ShareAction(LotteryActivity.this)
                                                                  .setDisplayList( SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE )
                                                                  .setCallback(shareListener)
                                                                  .withMedia(web)
                                                                  .open();
                                                      }
                                                  }).show();
                                      }else {
                                          new YesDialog(LotteryActivity.this, "", "恭喜您，抽中" + strs[position].replaceAll("\'","") + "！我们将第一时间联系您，并发奖。【虚拟奖品可稍后在个人中心查看】",
                                                  "确定",
                                                  new  YesDialogActionAbstract(){
                                                      @Override
                                                      public void action(YesDialog yesDialog) {
                                                          yesDialog.dismiss();
                                                      }
                                                  }).show();
                                      }
                                  }
                              }
                          }}
                      }

                , this);
    }
    /**
     * Only onResult does real work: it shows a toast and reports the share for the cached user
     * through share_sucess. Errors and cancels only show a toast, and onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastCoustom.show("分享成功");
            share_sucess(BaseUtil.getLoginCached(LotteryActivity.this).getId()+"");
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
     * title_finish closes the screen. go starts a draw through the draws-record endpoint, with a
     * confirmation first when no free draws are left.
     */
    @OnClick({R.id.title_finish, R.id.go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.go:
                // Ignores taps until the prize list has loaded, so no draw is requested for an
                // empty wheel.
                if (strs == null) {
                    break;
                }
                // With no free draws left, the user must confirm before the same request is sent
                // as a paid draw.
                if (count==0){
                    new YesOrNODialog(LotteryActivity.this, "是否使用米元抽奖", "","取消","确定",
                            new DialogActionAbstract() {

                                @Override
                                public void leftAction(YesOrNODialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void rightAction(YesOrNODialog dialog) {
                                    dialog.dismiss();
                                    Map<String, String> map = new LinkedHashMap<>();
                                    map.put("user_id", BaseUtil.getLoginCached(LotteryActivity.this).getId()+"");
                                    Xutils.getInstance().post("https://shop.example/Api/Product/draws_record", map,new Xutils.XCallBack() {
                                        @Override
                                        public void onResponse(String result) {
                                            Log.e("TAG",result);
                                            JSONObject object = JSONObject.parseObject(result);
                                            if (object.getInteger("status")==0){
                                                // An is_money of 1 shows a not-enough-balance
                                                // dialog, and the wheel does not spin.
                                                if (object.getInteger("is_money") == 1){
                                                    new  YesDialog(LotteryActivity.this, "", "您的米元不足~", "确定",
                                                            new  YesDialogActionAbstract(){
                                                                @Override
                                                                public void action(YesDialog yesDialog) {
                                                                    yesDialog.dismiss();
                                                                }
                                                            }).show();
                                                }else {
                                                    Log.e("zwwwwww",object.getString("us"));
                                                    // The us field holds a JSON string of its own, so it
                                                    // is parsed a second time to read the prize name
                                                    // under yes.
                                                    String prize = JSONObject.parseObject(object.getString("us")).getString("yes");
                                                    // Stays -1 when award is null or empty or does not
                                                    // hold the prize. With award ["A","B","C"] and a
                                                    // prize of "B", item becomes 1.
                                                    int  item = -1;
                                                    if (LotteryActivity.this.award!=null&&award.size()>0){
                                                        if (award.contains(prize)){
                                                            item = award.indexOf(prize);
                                                            Log.e("zwwwwww",item+"xx");
                                                        }
                                                    }
                                                    // Spins the wheel toward item. When the spin stops,
                                                    // LuckPanLayout calls endAnimation, which records
                                                    // the result.
                                                    luckpanLayout.rotate(item,100);
                                                }
                                            }
                                        }
                                    }, LotteryActivity.this);
                                }
                            }).show();
                }else {
                    // Free-draw path: the same request is sent without asking. Here an is_money of
                    // 1 is shown as "today's chances are used up".
                    Map<String, String> map = new LinkedHashMap<>();
                    map.put("user_id", BaseUtil.getLoginCached(this).getId()+"");
                    Xutils.getInstance().post("https://shop.example/Api/Product/draws_record", map,new Xutils.XCallBack() {
                        @Override
                        public void onResponse(String result) {
                            Log.e("TAG",result);
                            JSONObject object = JSONObject.parseObject(result);
                            if (object.getInteger("status")==0){
                                if (object.getInteger("is_money") == 1){
                                    new  YesDialog(LotteryActivity.this, "", "您今天的抽奖机会已用完，获取更多的米元可以继续抽奖哟~", "确定",
                                            new  YesDialogActionAbstract(){
                                                @Override
                                                public void action(YesDialog yesDialog) {
                                                    yesDialog.dismiss();
                                                }
                                            }).show();
                                }else {
                                    Log.e("TAG",object.getString("us"));
                                    String prize = JSONObject.parseObject(object.getString("us")).getString("yes");
                                    int  item = -1;
                                    if (LotteryActivity.this.award!=null&&award.size()>0){
                                        if (award.contains(prize)){
                                             item = award.indexOf(prize);
                                            Log.e("TAG",item+"xxx");
                                        }
                                    }
                                    luckpanLayout.rotate(item,100);
                                }
                            }
                        }
                    }, this);
                }
                break;
        }
    }

    /**
     * Posts the user id with source "Android" and reads the user object into a LoginCache. On
     * success it shows that user's integral as the balance and writes the cache back through
     * BaseUtil, so later getLoginCached calls see the new values. On failure it shows the server's
     * msg.
     */
    private void getUser_Info(String user_id) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("source", "Android");
        map.put("user_id",user_id);
        Xutils.getInstance().post("https://shop.example/Api/User/user_info", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                JSONObject jsonObject = JSON.parseObject(result);
                Log.e("TAG",result);
                if (jsonObject.getInteger("status")==0){
                    LoginCache  loginCache = JSONObject.parseObject(jsonObject.getString("user"), LoginCache.class);
                    if (loginCache != null) {
                        leave.setText("我的米元："+loginCache.getIntegral()+"米元");
                        BaseUtil.cacheLoginCache(LotteryActivity.this, loginCache);
                    }
                }else {
                    ToastCoustom.show(jsonObject.getString("msg"));
                }
            }
        }, this);
    }
    /**
     * Tells the server the share succeeded for this user. The reply is parsed, but no branch acts
     * on it.
     */
    private void share_sucess(String user_id) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("user_id",user_id);
        Xutils.getInstance().post("https://shop.example/Api/User/share_success", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                JSONObject jsonObject = JSON.parseObject(result);
                Log.e("TAG",result);
                if (jsonObject.getInteger("status")==0){

                }
            }
        }, this);
    }

}
