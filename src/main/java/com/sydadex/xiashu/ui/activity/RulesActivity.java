/*
 * Shows how 米元 are earned. initView sets the title, hides the right-hand title action and fills
 * the rule TextView with three fixed numbered lines. The counts and leave views are bound but get
 * no text in this class. Clicks on title_finish and title_right both reach onViewClicked, where
 * only title_finish has a case, and it closes the screen.
 */
package com.sydadex.xiashu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydadex.xiashu.R;

//米元获取规则
public class RulesActivity extends BaseActivity {

    @BindView(R.id.image_title_logo)
    ImageView imageTitleLogo;
    @BindView(R.id.tv_title_return)
    TextView tvTitleReturn;
    @BindView(R.id.title_finish_icon)
    ImageView titleFinishIcon;
    @BindView(R.id.title_finish)
    LinearLayout titleFinish;
    @BindView(R.id.tv_title_logo)
    TextView tvTitleLogo;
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rules;
    }


    @Override
    protected void initView() {
        tvTitleLogo.setText("米元获取规则");
        titleRight.setVisibility(View.GONE);
        //textView_rule
        rule.setText("一、通过推荐好友，好友注册成功后奖励5米元\n二、通过每日抽奖方式有机会获得积分奖品\n三、通过在淘米商城购买商品，可以获得支付价格20%的米元");

    }

    @OnClick({R.id.title_finish, R.id.title_right})
    public void onViewClicked(View view) {
        // title_right is hidden in initView and has no case here, so a click on it falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
        }
    }


}
