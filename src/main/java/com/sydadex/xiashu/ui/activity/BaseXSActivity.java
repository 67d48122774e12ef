package com.sydadex.xiashu.ui.activity;

/**
 * The base of the screens that host fragments; a FragmentActivity through BaseActivity.
 */
public abstract class BaseXSActivity extends BaseActivity {
}
