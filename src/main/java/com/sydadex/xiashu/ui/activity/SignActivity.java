/*
 * Shows a sign-in result screen. It reads a count and a message from the launching intent, marks
 * the matching progress tiles and offers a button that opens the lottery screen.
 */
package com.sydadex.xiashu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydadex.xiashu.R;

public class SignActivity extends Activity {
    @BindView(R.id.qd_two)
    RelativeLayout qdTwo;
    @BindView(R.id.qd_one)
    RelativeLayout qdOne;
    @BindView(R.id.qd_three)
    RelativeLayout qdThree;
    @BindView(R.id.qd_rl)
    RelativeLayout qdRl;
    @BindView(R.id.close_qd)
    ImageView closeQd;
    @BindView(R.id.lottery)
    TextView lottery;
    Bundle bundle;
    String num = "",word="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        init();

    }

    /**
     * Requires the launching intent to carry extras. A missing or empty num or word keeps the
     * default empty string, so no tile changes and the button text is blank.
     */
    private void init() {
        bundle = getIntent().getExtras();
        if(bundle.getString("num")!=null&&!"".equals(bundle.getString("num"))){
            num = bundle.getString("num") ;
        }
        if(bundle.getString("word")!=null&&!"".equals(bundle.getString("word"))){
            word = bundle.getString("word") ;
        }
        // num "2" changes the second tile's background and "3" changes the second and third; any
        // other value, including "1", leaves the tiles as laid out.
        if(num.equals("2")) {
            qdTwo.setBackgroundResource(R.mipmap.qd2_icon);
        }else  if(num.equals("3")){
            qdTwo.setBackgroundResource(R.mipmap.qd2_icon);
            qdThree.setBackgroundResource(R.mipmap.qd2_icon);
        }
        lottery.setText(word);
    }

    @OnClick({R.id.lottery, R.id.close_qd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lottery:
                // The screen finishes after starting the lottery, so back navigation does not
                // return to it.
                startActivity(new Intent(SignActivity.this,LotteryActivity.class));
                finish();
                break;
            case R.id.close_qd:
                finish();
                break;
        }
    }
}
