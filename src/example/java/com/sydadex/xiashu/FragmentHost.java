package com.sydadex.xiashu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * The host's part, not the app's: a plain screen that shows the fragment named by its extra
 * "fragment" (the start command's -Dfragment): a tab on its own, without the start screen around it.
 */
public class FragmentHost extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, Fragment.instantiate(this, getIntent().getStringExtra("fragment")))
                    .commitNow();
        }
    }
}
