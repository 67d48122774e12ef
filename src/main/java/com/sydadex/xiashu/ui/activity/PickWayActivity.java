/*
 * Lets the user choose between the expressage and pickup options for an order, passing card_ids
 * and money from the incoming intent on to the chosen confirmation screen. initView reads the
 * extras into fields. onViewClicked either closes the screen, or builds a fresh bundle with those
 * two values, starts ConfirmOrderActivity or ConfirmOrderPickActivity, and finishes.
 */
package com.sydadex.xiashu.ui.activity;

import android.content.Intent;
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

public class PickWayActivity extends BaseActivity {
    /**
     * Keeps its empty default unless the launching intent supplies a non-null, non-empty card_ids.
     */
    String card_ids = "";
    /**
     * Keeps 0 when the intent carries no money extra.
     */
    float money = 0;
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
    @BindView(R.id.expressage)
    RelativeLayout expressage;
    @BindView(R.id.pickup)
    RelativeLayout pickup;

    Bundle bundle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_way;
    }

    @Override
    protected void initView() {
        tvTitleLogo.setText("配送方式");
        titleRight.setVisibility(View.GONE);
        bundle = getIntent().getExtras();
        // A null or empty card_ids leaves the default in place, so the next screen always gets a
        // non-null string.
        if (bundle != null && bundle.getString("card_ids") != null && !"".equals(bundle.getString("card_ids"))) {
            card_ids = bundle.getString("card_ids");
        }
        // containsKey guards the read, so an absent key leaves the field at its default.
        if (bundle != null && bundle.containsKey("money")) {
            money = bundle.getFloat("money");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks up onViewClicked through
        // PickWayActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Both choices forward the same two extras under the same keys. Calling finish() after
     * startActivity takes this screen off the back stack, so pressing back on the confirmation
     * screen skips the choice.
     */
    @OnClick({R.id.title_finish, R.id.expressage, R.id.pickup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.expressage:
                Intent expressIntent = new Intent(PickWayActivity.this, ConfirmOrderActivity.class);
                Bundle expressBundle = new Bundle();
                expressBundle.putString("card_ids", card_ids);
                expressBundle.putFloat("money", money);
                expressIntent.putExtras(expressBundle);
                startActivity(expressIntent);
                finish();
                break;
            case R.id.pickup:
                Intent pickupIntent = new Intent(PickWayActivity.this, ConfirmOrderPickActivity.class);
                Bundle pickupBundle = new Bundle();
                pickupBundle.putString("card_ids", card_ids);
                pickupBundle.putFloat("money", money);
                pickupIntent.putExtras(pickupBundle);
                startActivity(pickupIntent);
                finish();
                break;
        }
    }
}
