/*
 * A two-button confirm dialog built on a separate layout, item_yesornoiamgedialog, with a title
 * but no info line. The constructor swaps an empty title or empty labels for default texts.
 * onCreate fills the views, makes the background partly transparent and routes both buttons to
 * onClick. onClick calls leftAction or rightAction on the ImageDialogActionAbstract by view id,
 * passing this dialog. Outside touches do not cancel the dialog.
 */
package com.sydadex.xiashu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydadex.xiashu.R;
import com.sydadex.xiashu.widget.inter.ImageDialogActionAbstract;

public class YesOrNOImageViewDialog extends Dialog implements View.OnClickListener {
    private TextView tv_YesOrNo_title;
    private TextView tv_YesOrNo_left;
    private TextView tv_YesOrNo_right;

    String title = "";//提示信息
    String left = "";//取消
    String right = "";//确定
    private ImageDialogActionAbstract dialogactionabstract;

    private YesOrNOImageViewDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(false);
    }

    public YesOrNOImageViewDialog(Context context, String title, String left, String right, ImageDialogActionAbstract dialogactionabstract) {
        super(context, R.style.loadingDialogStyle);
        // A null or empty title gets the default heading. left and right are dereferenced, so they
        // must not be null.
        if (title == null || title.equals("")) {
            this.title = "提示信息";
        } else {
            this.title = title;
        }
        if (left.equals("")) {
            this.left = "取消";
        } else {
            this.left = left;
        }

        if (right.equals("")) {
            this.right = "确定";
        } else {
            this.right = right;
        }
        this.dialogactionabstract = dialogactionabstract;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_yesornoiamgedialog);
        tv_YesOrNo_title = (TextView) findViewById(R.id.tv_YesOrNo_title);
        tv_YesOrNo_left = (TextView) findViewById(R.id.tv_YesOrNo_left);
        tv_YesOrNo_right = (TextView) findViewById(R.id.tv_YesOrNo_right);

        tv_YesOrNo_title.setText(title);
        tv_YesOrNo_left.setText(left);
        tv_YesOrNo_right.setText(right);

        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.YesOrNo_relativeLayout);
        // An alpha of 210 out of 255 leaves the background about 82% opaque.
        relativeLayout.getBackground().setAlpha(210);//0~255透明度值

        // Both buttons share this listener; onClick branches on the clicked view's id.
        tv_YesOrNo_left.setOnClickListener(this);
        tv_YesOrNo_right.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The dialog is not dismissed here; the callback decides whether to close it.
            case R.id.tv_YesOrNo_left:
                dialogactionabstract.leftAction(this);

                break;

            case R.id.tv_YesOrNo_right:
                dialogactionabstract.rightAction(this);

                break;

            default:
                break;
        }
    }

}
