/*
 * Runs the settings screen. initView reads the cached login and restores a toggle from a boolean
 * preference under the key "isChecked". It also shows the current cache size, and shows the logout
 * row only when a login is cached. Clicks go through onClick. The back control closes the screen.
 * The cache row asks for confirmation, shows a loading dialog, and two seconds later sends message
 * 0 to the handler, which resets the label and clears the cache. The logout row asks for
 * confirmation, calls BaseUtil.clearCache, opens LoginActivity and finishes.
 */
package com.sydadex.xiashu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydadex.xiashu.R;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.ui.activity.login.LoginActivity;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.DataCleanManager;
import com.sydadex.xiashu.utils.ToastCoustom;
import com.sydadex.xiashu.widget.dialog.LoadingDialog;
import com.sydadex.xiashu.widget.dialog.YesOrNODialog;
import com.sydadex.xiashu.widget.inter.DialogActionAbstract;

/**
 * 类 描 述：设置页面
 */
public class SettingActivity extends BaseActivity {

    /**
     * Shows the size text from DataCleanManager. The clean-up dialog quotes this text, and the
     * handler sets it to "0k" after cleaning.
     */
    @BindView(R.id.cache)
    TextView cache;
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
    @BindView(R.id.message_rl_qr)
    RelativeLayout messageRlQr;
    /**
     * Its checked state is persisted under the preference key "isChecked".
     */
    @BindView(R.id.toggle_btn)
    ToggleButton toggleBtn;
    @BindView(R.id.flow_rl_qr)
    RelativeLayout flowRlQr;
    @BindView(R.id.cache_rl_qr)
    RelativeLayout cacheRlQr;
    @BindView(R.id.suggest_rl_qr)
    RelativeLayout suggestRlQr;
    @BindView(R.id.about_rl_qr)
    RelativeLayout aboutRlQr;
    /**
     * Visible only when BaseUtil.getLoginCached returns a login, so a signed-out user never sees
     * logout.
     */
    @BindView(R.id.logout_rl_qr)
    RelativeLayout logoutRlQr;

    /**
     * Built in initView. It is shown when clean-up is confirmed and dismissed by message 0 in the
     * handler.
     */
    LoadingDialog loadingDialog;

    /**
     * Read once in initView. Null means no stored login, and then the logout row is hidden.
     */
    LoginCache mCache;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        mCache = BaseUtil.getLoginCached(this);
        loadingDialog = new LoadingDialog(this, "正在处理,请稍候...");
        tvTitleLogo.setText("设置");
        titleRight.setVisibility(View.GONE);


        // Defaults to false when nothing was ever saved. The state is restored before the listener
        // is attached, so restoring it writes nothing back.
        toggleBtn.setChecked(BaseUtil.getBoolean(this, "isChecked", false));
        toggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches store the new value, so each toggle change is persisted, whether
                // checked or unchecked.
                if (isChecked) {
                    BaseUtil.setBoolean(SettingActivity.this, "isChecked", isChecked);

                } else {
                    BaseUtil.setBoolean(SettingActivity.this, "isChecked", isChecked);

                }

            }
        });
        // getTotalCacheSize may throw. The exception is ignored and the label keeps its layout
        // text.
        try {
            cache.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
        }
        if (mCache != null) {
            logoutRlQr.setVisibility(View.VISIBLE);
        } else {
            logoutRlQr.setVisibility(View.GONE);
        }

    }


    /**
     * Built on the thread that creates the activity, so handleMessage runs there and may touch
     * views. Only what == 0 is acted on; other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    try {
                        // The label and dialog are updated before clearAllCache runs, so they
                        // change even if clearing throws, and that exception is swallowed.
                        cache.setText("0k");
                        loadingDialog.dismiss();
                        DataCleanManager.clearAllCache(getApplicationContext());
                    } catch (Exception e) {

                    }

                    break;
            }
        }
    };

    /**
     * One method serves three ids and picks the action by switching on the clicked view's id.
     */
    @OnClick({R.id.title_finish, R.id.cache_rl_qr, R.id.logout_rl_qr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.cache_rl_qr:
                // The message appends the label's current text, so the dialog quotes the size
                // computed in initView.
                new YesOrNODialog(SettingActivity.this, "清理缓存空间",
                        "可清除临时文件 " + cache.getText().toString(), "取消", "确定",
                        new DialogActionAbstract() {
                            @Override
                            public void rightAction(YesOrNODialog dialog) {
                                loadingDialog.show();

                                // The loading dialog stays up 2000 ms before message 0 is queued.
                                // The confirmation dialog closes at once, without waiting for the
                                // delay.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        handler.sendEmptyMessage(0);
                                    }
                                }, 2000);
                                dialog.dismiss();
                            }

                            @Override
                            public void leftAction(YesOrNODialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.logout_rl_qr:
                new YesOrNODialog(SettingActivity.this, "是否退出登录", "", "取消", "确定",
                        new DialogActionAbstract() {
                            @Override
                            public void leftAction(YesOrNODialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void rightAction(YesOrNODialog dialog) {
                                dialog.dismiss();
                                ToastCoustom.show("已退出登录");
                                // The stored login is cleared before LoginActivity starts, and
                                // finish removes this screen so Back does not return to it.
                                BaseUtil.clearCache(SettingActivity.this);
                                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }).show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
