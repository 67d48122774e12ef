/*
 * Adapts a list for an AdapterView. Each row is inflated once from a single layout resource and is
 * reused when the widget passes it back as convertView. The row is then handed, with its item and
 * position, to the listener to fill.
 */
package com.sydadex.xiashu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list's rows: each is the given layout, filled by the listener.
 */
public class AllCompositeViewAdapter<T> extends BaseAdapter {
    private final int layoutId;
    private final List<T> data;
    private final GetViewListener listener;

    public AllCompositeViewAdapter(int layoutId, List<T> data, GetViewListener listener) {
        this.layoutId = layoutId;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // A recycled view still holds the previous row's contents, so the listener must reset
        // everything it sets.
        listener.getView(view, getItem(position), position, parent);
        return view;
    }
}
