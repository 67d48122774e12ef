/*
 * Stand-in for EasyRecyclerView (com.jude:easyrecyclerview), which no registry serves: a
 * RecyclerView under a SwipeRefreshLayout, with a progress view shown until the adapter first
 * holds items and an error view from a layout. Views are built in code; only the members the app
 * calls.
 */
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class EasyRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout swipe;
    private final RecyclerView recycler;
    private final ProgressBar progress;
    private View error;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipe = new SwipeRefreshLayout(context);
        swipe.setEnabled(false);
        recycler = new RecyclerView(context);
        swipe.addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recycler.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recycler.addItemDecoration(decoration);
    }

    /** The layout shown by showError(), in the list's place. */
    public void setErrorView(int layoutRes) {
        error = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        error.setVisibility(GONE);
        addView(error);
    }

    /**
     * Shows the list; each change of the adapter's data (all told by notifyDataSetChanged) shows it
     * again and ends a refresh.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recycler.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showRecycler();
            }
        });
        showRecycler();
    }

    /** As setAdapter, with the progress view shown until the adapter first holds items. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        setAdapter(adapter);
        swipe.setVisibility(GONE);
        progress.setVisibility(VISIBLE);
    }

    /** Pulling the list down calls the listener; the refresh ends when the data changes. */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipe.setEnabled(true);
        swipe.setOnRefreshListener(listener);
    }

    public void showError() {
        swipe.setRefreshing(false);
        swipe.setVisibility(GONE);
        progress.setVisibility(GONE);
        if (error != null) {
            error.setVisibility(VISIBLE);
        }
    }

    private void showRecycler() {
        if (progress.getVisibility() == VISIBLE && recycler.getAdapter().getItemCount() == 0) {
            return;
        }
        swipe.setRefreshing(false);
        swipe.setVisibility(VISIBLE);
        progress.setVisibility(GONE);
        if (error != null) {
            error.setVisibility(GONE);
        }
    }
}
