/*
 * Shows the activity_news_info layout and does no setup in initView.
 */
package com.sydadex.xiashu.ui.activity;

import com.sydadex.xiashu.R;

public class NewsInfoActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_info;
    }

    @Override
    protected void initView() {

    }
}
