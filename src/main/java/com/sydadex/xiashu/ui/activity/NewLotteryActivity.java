/*
 * Runs a prize-wheel draw screen. When the view is set up, init fetches the prize list, the
 * free-draw count and the user's balance, fills the header texts and configures a six-segment
 * WheelSurfView. Pressing go calls rotateBefore, which asks the server whether a draw is allowed
 * and which prize it chose, then spins the wheel to that prize. When the spin stops, rotateEnd
 * reports the landed label, lowers the free-draw count, refreshes the balance and shows a result
 * dialog that may offer a share. The callbacks share the wheel labels in strs and the free-draw
 * counter in count, so init's response must arrive before rotateBefore can find a real prize
 * index.
 */
package com.sydadex.xiashu.ui.activity;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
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
import com.xiashu.routepan.listener.RotateListener;
import com.xiashu.routepan.view.WheelSurfView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 抽奖
 */
public class NewLotteryActivity extends BaseActivity implements RotateListener {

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
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.wheelSurfView1)
    WheelSurfView wheelSurfView1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_lottery;
    }

    @Override
    protected void initView() {
        tvTitleLogo.setText("米元抽奖");
        titleRight.setVisibility(View.GONE);
        init();
        wheelSurfView1.setRotateListener(this);
    }

    /**
     * Requests the draw list for the cached user id and, once it arrives, fills the balance,
     * free-draw count and rule texts and builds the wheel; a non-zero status only shows a toast.
     */
    private void init() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("user_id", BaseUtil.getLoginCached(this).getId() + "");
        Xutils.getInstance().post("https://api.lottery-app.example/Api/Product/draws_list", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("TAG", result);
                JSONObject o = JSONObject.parseObject(result);
                if (o.getInteger("status") == 0) {
                    // A missing or empty balance is shown as zero rather than as "null".
                    if (o.getString("mine_mi_money") != null && !"".equals(o.getString("mine_mi_money"))) {
                        leave.setText("我的米元：" + o.getString("mine_mi_money") + "米元");
                    } else {
                        leave.setText("我的米元：0米元");
                    }
                    counts.setText("今日免费次数：" + o.getInteger("free_chance") + "次");
                    // Seeds the local free-draw counter that rotateEnd later lowers, so the label
                    // can change without another request.
                    count = o.getInteger("free_chance");
                    rule.setText("活动规则：用户每日可获得一次免费抽奖机会！此外，消耗" + o.getString("mi_money") + "米元也可抽奖一次！");
                    // State "1" means the activity has ended: the dialog closes the whole screen
                    // on confirm and the wheel is never configured.
                    if (o.getString("state").equals("1")) {
                        new YesDialog(NewLotteryActivity.this, "", "活动已结束，敬请期待！", "确定", new YesDialogActionAbstract() {
                            @Override
                            public void action(YesDialog dialog) {
                                dialog.dismiss();
                                finish();
                            }
                        }).show();
                    } else {
                        Log.e("TAG", o.getString("awards"));
                        awards = JSONArray.parseArray(o.getString("awards"), String.class);
                        images = JSONArray.parseArray(o.getString("image"), String.class);
                        if (awards != null && awards.size() > 0) {
                            // Five prizes are padded with the "no win" label so the list fills the
                            // six segments set below, e.g. five prizes become six labels with the
                            // filler at index 5.
                            if (awards.size() == 5) {
                                awards.add("谢谢参与");
                            }
                            // The same array that configures the wheel is later searched by
                            // rotateBefore, so segment order and array order match.
                            strs = awards.toArray(new String[awards.size()]);
                            WheelSurfView.Builder builder = new WheelSurfView.Builder()
                                    .setmDeses(strs)
                                    .setmType(1)
                                    .setmTypeNum(6)//大转盘个数
                                    .setmTextSize(10)//文字大小
                                    .build();
                            wheelSurfView1.setConfig(builder);
                        }
                    }
                } else {
                    ToastCoustom.show("获取奖品列表失败");
                }
            }
        }, this);
    }

    /**
     * Prize labels from the server, possibly padded; the source of strs.
     */
    List<String> awards;
    /**
     * Wheel segment labels in display order; null until init's response is handled.
     */
    private String[] strs;
    private String[] icons;
    private List<String> images;
    private List<Bitmap> bitmaps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Required by RotateListener; nothing is done per animation frame.
     */
    @Override
    public void rotating(ValueAnimator valueAnimator) {
    }


    /**
     * Called by the wheel once a spin stops, with the landed segment's label; it records the draw
     * on the server and shows the outcome.
     */
    @Override
    public void rotateEnd(int position, String des) {
        Log.e("TAG", des + "");
        Map<String, String> map = new LinkedHashMap<>();
        map.put("user_id", BaseUtil.getLoginCached(this).getId() + "");
        // Apostrophes are removed from the label before sending and before every comparison, the
        // same way rotateBefore strips strs entries when matching.
        map.put("award", des.replaceAll("'", ""));
        Xutils.getInstance().post("https://api.lottery-app.example/Api/Product/draws_write", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("TAG", result);
                // The balance refresh runs before the status check, so it happens whether or not
                // the write succeeded.
                getUser_Info("" + BaseUtil.getLoginCached(NewLotteryActivity.this).getId());
                JSONObject o = JSONObject.parseObject(result);
                if (o.getInteger("status") == 0) {
                    // Keeps the counter from going negative: 1 becomes 0, and 0 stays 0 when a
                    // paid draw is recorded.
                    if (count > 0) {
                        count--;
                    } else {
                        count = 0;
                    }
                    counts.setText("今日免费次数：" + count + "次");
                    if (des.replaceAll("'", "").equals("谢谢参与")) {
                        YesDialogActionAbstract action = new YesDialogActionAbstract() {
                            @Override
                            public void action(YesDialog dialog) {
                                dialog.dismiss();
                            }
                        };
                        new YesDialog(NewLotteryActivity.this, "", "很遗憾没有中奖，欢迎继续尝试！", "确定", action).show();
                    } else {
                        //中奖
                        if (o.containsKey("types")) {
                            // Type "1" offers a share in a yes/no dialog; any other type gets a
                            // plain confirmation dialog.
                            if (o.getString("types").equals("1")) {
                                //分享
                                DialogActionAbstract action = new DialogActionAbstract() {
                                    @Override
                                    public void leftAction(YesOrNODialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void rightAction(YesOrNODialog dialog) {
                                        //分享
                                        dialog.dismiss();
                                        UMWeb web = new UMWeb("http://wap.lottery-app.example/site/index");
                                        web.setTitle("我抽中了" + des.replaceAll("'", ""));
                                        web.setDescription("我在示例商城app抽中了" + des.replaceAll("'", "") + "，快来下载app使用，你也有机会中奖哦！");
                                        // Opens the share panel limited to the two listed
                                        // platforms; the outcome goes to shareListener, which
                                        // reports a successful share to the server.
                                        new ShareAction(NewLotteryActivity.this)
                                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                                .setCallback(shareListener)
                                                .withMedia(web)
                                                .open();
                                    }
                                };
                                new YesOrNODialog(NewLotteryActivity.this, "", "恭喜您抽中" + des.replaceAll("'", "") + "!我们将第一时间联系您，并发奖。分享好友可获得5米元，是否分享？", "取消", "确定", action).show();
                            } else {
                                YesDialogActionAbstract action = new YesDialogActionAbstract() {
                                    @Override
                                    public void action(YesDialog dialog) {
                                        dialog.dismiss();
                                    }
                                };
                                new YesDialog(NewLotteryActivity.this, "", "恭喜您，抽中" + des.replaceAll("'", "") + "！我们将第一时间联系您，并发奖。【虚拟奖品可稍后在个人中心我的奖品查看】", "确定", action).show();
                            }
                        }
                    }
                }
            }
        }, this);
    }

    /**
     * Called by the wheel when go is pressed, before any rotation; the wheel turns only if this
     * request allows it.
     */
    @Override
    public void rotateBefore(ImageView goImg) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("user_id", BaseUtil.getLoginCached(this).getId() + "");
        Xutils.getInstance().post("https://api.lottery-app.example/Api/Product/draws_allow", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("TAG", result);
                JSONObject o = JSONObject.parseObject(result);
                if (o.getInteger("status") == 0) {
                    // is_money 1 means no draw is allowed, so a dialog is shown and the wheel is
                    // not started; a non-zero status also leaves the wheel still.
                    if (o.getInteger("is_money") == 1) {
                        new YesDialog(NewLotteryActivity.this, "", "您今天的抽奖机会已用完，获取更多的米元可以继续抽奖哟~", "确定", new YesDialogActionAbstract() {
                            @Override
                            public void action(YesDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                    } else {
                        Log.e("TAG", o.getString("us"));
                        // The prize picked by the server is nested as a JSON string under "us", so
                        // it is parsed a second time to read its "yes" field.
                        String award = JSONObject.parseObject(o.getString("us")).getString("yes");
                        //根据中奖结果，展示转盘
                        int index = 0;
                        // Linear search with no break, so if labels repeat the last match wins;
                        // with no match, or strs still null, index stays 0.
                        if (strs != null && strs.length > 0) {
                            for (int i = 0; i < strs.length; i++) {
                                if (strs[i].replaceAll("'", "").equals(award)) {
                                    index = i;
                                }
                            }
                        }
                        Log.e("TAG", index + "xxxxxxx");
                        // The wheel position is passed one-based: a prize at array index 2 spins
                        // to position 3.
                        wheelSurfView1.startRotate(index + 1);
                    }
                }
            }
        }, this);
    }

    /**
     * Wired to the title bar back area by the generated view binding; closes the screen.
     */
    @OnClick(R.id.title_finish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
        }
    }

    /**
     * Reloads the user record, shows its integral as the balance and stores it as the new cached
     * login, so later requests use the updated data; a non-zero status shows the server's message.
     */
    private void getUser_Info(String user_id) {
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("source", "Android");
        params.put("user_id", user_id);
        Xutils.getInstance().post("https://api.lottery-app.example/Api/User/user_info", params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                JSONObject object = JSON.parseObject(result);
                Log.e("TAG", result);
                if (object.getInteger("status") == 0) {
                    LoginCache loginCache = JSONObject.parseObject(object.getString("user"), LoginCache.class);
                    if (loginCache != null) {
                        leave.setText("我的米元：" + loginCache.getIntegral() + "米元");
                        BaseUtil.cacheLoginCache(NewLotteryActivity.this, loginCache);
                    }
                } else {
                    ToastCoustom.show(object.getString("msg"));
                }
            }
        }, this);
    }

    /**
     * Free draws left today as shown on screen; set from init's response and lowered by rotateEnd.
     */
    int count = 0;
    /**
     * Receives the outcome of the share opened in rotateEnd; only a successful result is reported
     * to the server, and errors or cancels only show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastCoustom.show("分享成功");
            share_sucess("" + BaseUtil.getLoginCached(NewLotteryActivity.this).getId());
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
     * Tells the server that the user shared; the response status is checked but neither outcome
     * changes the screen.
     */
    private void share_sucess(String user_id) {
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("user_id", user_id);
        Xutils.getInstance().post("https://api.lottery-app.example/Api/User/share_success", params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                JSONObject object = JSON.parseObject(result);
                Log.e("TAG", result);
                if (object.getInteger("status") == 0) {
                }
            }
        }, this);
    }
}
