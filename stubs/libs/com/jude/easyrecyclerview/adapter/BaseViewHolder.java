/*
 * Stand-in for EasyRecyclerView's BaseViewHolder (com.jude:easyrecyclerview), which no registry
 * serves: a ViewHolder that inflates its row layout and is handed its item in setData. Only the
 * members the app calls.
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) itemView.findViewById(id);
    }

    /** Shows the item; subclasses fill their views. */
    public void setData(M data) {
    }

    protected Context getContext() {
        return itemView.getContext();
    }
}
