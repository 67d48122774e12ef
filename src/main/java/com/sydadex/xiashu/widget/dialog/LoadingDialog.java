/*
 * A loading dialog using loadingDialogStyle that ignores touches outside it. It shows the caller's
 * message, or a built-in default text when the message is null or empty, on a partly transparent
 * background.
 */
package com.sydadex.xiashu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydadex.xiashu.R;

/**
 * 加载dialog
 */

public class LoadingDialog extends Dialog {
    private TextView dialogTv;
    String message = "";

    private LoadingDialog(Context context, int theme) {
        super(context, theme);
        setCanceledOnTouchOutside(false);
    }

    /**
     * message may be null here; onCreate checks for both null and empty.
     */
    public LoadingDialog(Context context, String message) {
        super(context, R.style.loadingDialogStyle);
        this.message = message;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_loadingdialog);
        dialogTv = (TextView) findViewById(R.id.loadingdialog_tv);
        if (message == null || message.equals("")) {
            dialogTv.setText("正在获取页面信息...");
        } else {
            dialogTv.setText(message);
        }

        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        // An alpha of 210 out of 255 leaves the background about 82% opaque.
        relativeLayout.getBackground().setAlpha(210);//0~255透明度值

    }

}
