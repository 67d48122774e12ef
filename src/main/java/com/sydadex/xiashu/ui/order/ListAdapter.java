/*
 * Gives BaseAdapter subclasses helpers that inflate the non-data rows: a loading row, an empty row
 * with image and button, and a retry row. Four marker objects are exposed for telling row kinds
 * apart.
 */
package com.sydadex.xiashu.ui.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydadex.xiashu.R;

/**
 * A list whose rows are data, or one row saying it is loading, empty or failed.
 */
public abstract class ListAdapter extends BaseAdapter {
    /**
     * Each marker is a separate plain Object, equal only to itself, so it can only be matched by
     * reference.
     */
    public static final Object DATA = new Object();
    public static final Object EMPTY = new Object();
    public static final Object LOADING = new Object();
    public static final Object RETRY = new Object();

    public interface IEmptyClick {
        void onEmptyClick();
    }

    public interface IRetry {
        void retry();
    }

    public View getLoadingItem(ViewGroup parent, String text) {
        // Inflates a new view on every call, with attachToRoot false, and reuses no convertView;
        // parent only supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_loading, parent, false);
        ((TextView) view.findViewById(R.id.list_text)).setText(text);
        return view;
    }

    public View getEmptyItem(ViewGroup parent, String text, int drawableRes, String buttonText, final IEmptyClick click) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_empty, parent, false);
        ((ImageView) view.findViewById(R.id.list_image)).setImageResource(drawableRes);
        ((TextView) view.findViewById(R.id.list_text)).setText(text);
        TextView button = (TextView) view.findViewById(R.id.list_button);
        button.setText(buttonText);
        // click is used only when the button is tapped, so a null click fails at that tap, not
        // here.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.onEmptyClick();
            }
        });
        return view;
    }

    public View getRetryItem(ViewGroup parent, String msg, final IRetry retry) {
        // Reuses the empty-row layout. GONE takes the image out of the layout, leaving only the
        // text and the button.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_empty, parent, false);
        view.findViewById(R.id.list_image).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.list_text)).setText(msg);
        TextView button = (TextView) view.findViewById(R.id.list_button);
        // Unlike getEmptyItem, where the caller supplies the label, this label is fixed.
        button.setText("重试");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry.retry();
            }
        });
        return view;
    }
}
