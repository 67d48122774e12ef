package com.sydadex.xiashu.utils;

import android.widget.Toast;

import com.sydadex.xiashu.app.App;

/**
 * Short messages to the user, from any screen.
 */
public class ToastCoustom {
    public static void show(String text) {
        Toast.makeText(App.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
