package com.sydadex.xiashu.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.sydadex.xiashu.app.App;

/**
 * Every screen: sets its layout, binds its views, then initView().
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** The application, for the screens' static helpers. */
    protected static App app;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = App.getApp();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }
}
