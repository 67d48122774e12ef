/*
 * A ProgressDialog with its own layout, showing a bar with maximum 100 and a percent label.
 * setProgress always stores the value in progress and updates the views only once they exist.
 * initView then applies any stored value, so callers may set progress before or after the dialog
 * is shown.
 */
package com.sydadex.xiashu.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydadex.xiashu.R;

public class DIYProgressDialog extends ProgressDialog {
    private ProgressBar bar;

    private TextView tv_bfb;
    private ImageView mImageView;
    private Context mContext;
    private int progress;

    public DIYProgressDialog(Context context) {
        super(context);
        mContext = context;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_diydialog);
        initView();
    }

    private void initView() {
        tv_bfb = (TextView) findViewById(R.id.diydialog_bfb);
        bar = (ProgressBar) findViewById(R.id.progressbar);
        bar.setMax(100);
        // Applies a value set before the views existed; a stored 0 is skipped because a new
        // ProgressBar already starts at 0.
        if (progress > 0) {
            setProgress(progress);
        }
    }

    //设置显示的百分比
    @Override
    public void setProgress(int value) {
        progress = value;
        // While bar is null, the value is only stored for initView to apply later.
        if (bar != null) {
            bar.setProgress(value);
            tv_bfb.setText("" + value + "%");
        }
    }

    public ProgressBar getProgressBar() {
        return bar;
    }

    public void setProgressBar(ProgressBar bar) {
        this.bar = bar;
    }



}
