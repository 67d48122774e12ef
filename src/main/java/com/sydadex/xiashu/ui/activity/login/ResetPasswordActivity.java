/*
 * Supplies the reset-password layout to BaseActivity; its initView adds no setup of its own.
 */
package com.sydadex.xiashu.ui.activity.login;

import com.sydadex.xiashu.R;
import com.sydadex.xiashu.ui.activity.BaseActivity;

public class ResetPasswordActivity extends BaseActivity{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_passwrod;
    }

    @Override
    protected void initView() {

    }

}
