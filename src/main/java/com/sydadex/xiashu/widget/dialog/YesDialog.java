/*
 * A one-button notice dialog with a title, an optional info line and a confirm button. The
 * constructor replaces empty texts with defaults. onCreate then loads the layout, fills the views,
 * hides the info line when it has no text, and wires the button. A click on the button calls the
 * given YesDialogActionAbstract's action with this dialog. The dialog never dismisses itself, so
 * closing it is left to that action.
 */
package com.sydadex.xiashu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydadex.xiashu.R;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.widget.inter.YesDialogActionAbstract;

/**
 * 只有一个确定按钮
 */
public class YesDialog extends Dialog implements View.OnClickListener {
    private TextView tv_Yes_title;
    private TextView tv_Yes_info;
    private TextView tv_Yes_sure;

    String title = "";//提示信息
    String info = "";//信息
    String sure = "";//确定
    private YesDialogActionAbstract yesDialogActionAbstract;

    private YesDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    public YesDialog(Context context, String title, String info, String sure, YesDialogActionAbstract yesDialogActionAbstract) {
        super(context, R.style.loadingDialogStyle);
        // title and sure are dereferenced, so passing null for them throws a NullPointerException;
        // only info accepts null. An empty title or label takes the default text.
        if (title.equals("")) {
            this.title = "提示信息";
        } else {
            this.title = title;
        }
        // A null info is stored as empty, so onCreate only ever sees a non-null string.
        if (info == null || info.equals("")) {
            this.info = "";
        } else {
            this.info = info;
        }

        if (sure.equals("")) {
            this.sure = "确定";
        } else {
            this.sure = sure;
        }

        this.yesDialogActionAbstract = yesDialogActionAbstract;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_yesdialog);
        tv_Yes_title = (TextView) findViewById(R.id.tv_Yes_title);
        tv_Yes_info = (TextView) findViewById(R.id.tv_Yes_info);
        tv_Yes_sure = (TextView) findViewById(R.id.tv_Yes_sure);

        tv_Yes_title.setText(title);
        // With no info, the body view is removed from the layout and the title height is set from
        // BaseUtil.dp2px(45, ...).
        if (info.equals("") || info == null) {
            tv_Yes_info.setVisibility(View.GONE);
            tv_Yes_title.setHeight(BaseUtil.dp2px(45,getContext()));
        } else {
            tv_Yes_info.setText(info);
        }
        tv_Yes_sure.setText(sure);

        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.YesOrNo_relativeLayout);
        relativeLayout.getBackground().setAlpha(210);//0~255透明度值

        // Only the confirm view gets this listener, so the default branch in onClick is not
        // reached by this dialog's own views.
        tv_Yes_sure.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_Yes_sure:
                // The action receives this dialog; the dialog stays shown unless the action closes
                // it.
                yesDialogActionAbstract.action(this);

                break;

            default:
                break;
        }
    }

}
