/*
 * Screen that shows the activity_map layout and binds two title-bar containers; initView leaves
 * them as the layout defines them.
 */
package com.sydadex.xiashu.ui.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.sydadex.xiashu.R;

public class MapActivity extends BaseActivity {
    @BindView(R.id.title_finish)
    LinearLayout titleFinish;
    @BindView(R.id.title_right)
    LinearLayout titleRight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initView() {

    }
}
