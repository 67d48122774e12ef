/*
 * Shows a fixed rules screen: initView titles it 活动规则 and hides the right-hand title action, and
 * tapping the title's back area closes it. onCreate calls ButterKnife.bind after the superclass
 * onCreate, which attaches the fields and the title_finish click through RuleActivity_ViewBinding.
 */
package com.sydadex.xiashu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydadex.xiashu.R;

public class RuleActivity extends BaseActivity {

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
    @BindView(R.id.imageView4)
    ImageView imageView4;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rule;
    }

    @Override
    protected void initView() {
        tvTitleLogo.setText("活动规则");
        titleRight.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) searches the activity's window, so it has to follow the point
        // where the layout is in place; here it runs after super.onCreate.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        // This handler takes no View because title_finish is the only click it receives.
        finish();
    }


}
