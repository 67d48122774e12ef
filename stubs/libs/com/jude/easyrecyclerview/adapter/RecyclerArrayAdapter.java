/*
 * Stand-in for EasyRecyclerView's RecyclerArrayAdapter (com.jude:easyrecyclerview), which no
 * registry serves: a RecyclerView adapter over a list, with item clicks and, below a non-empty
 * list, a footer that loads more (its appearance asks the listener for the next page) or tells
 * that there is no more. Only the members the app calls.
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int MORE_VIEW = -101;
    private static final int NO_MORE_VIEW = -102;
    /** The footer: nothing, "more" (asking the listener once each time it appears), or "no more". */
    private static final int FOOTER_NONE = 0, FOOTER_MORE = 1, FOOTER_NO_MORE = 2;

    private final List<T> objects = new ArrayList<>();
    private int moreRes;
    private int noMoreRes;
    private OnLoadMoreListener moreListener;
    private OnItemClickListener itemClickListener;
    private int footer = FOOTER_NONE;
    private boolean asked;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /** Items take one span each; the footer takes the whole row of maxCount spans. */
    public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final int maxCount;

        public GridSpanSizeLookup(int maxCount) {
            this.maxCount = maxCount;
        }

        @Override
        public int getSpanSize(int position) {
            return position < objects.size() ? 1 : maxCount;
        }
    }

    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /** The view type of the item at this position, handed to OnCreateViewHolder. */
    public int getViewType(int position) {
        return 0;
    }

    /** Appends the items; with a "more" footer, some items mean more may come and none mean no more. */
    public void addAll(Collection<? extends T> collection) {
        boolean added = collection != null && !collection.isEmpty();
        if (added) {
            objects.addAll(collection);
        }
        if (moreListener != null) {
            setFooter(added ? FOOTER_MORE : FOOTER_NO_MORE);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        objects.clear();
        notifyDataSetChanged();
    }

    public void remove(int position) {
        objects.remove(position);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return objects.get(position);
    }

    public int getPosition(T item) {
        return objects.indexOf(item);
    }

    public int getCount() {
        return objects.size();
    }

    public List<T> getAllData() {
        return new ArrayList<>(objects);
    }

    /** Shows the "more" footer: when it comes into view, the listener is asked for more. */
    public void setMore(int layoutRes, OnLoadMoreListener listener) {
        moreRes = layoutRes;
        moreListener = listener;
        setFooter(FOOTER_MORE);
        notifyDataSetChanged();
    }

    /** The footer shown once an addAll brought nothing. */
    public void setNoMore(int layoutRes) {
        noMoreRes = layoutRes;
    }

    /** Hides the footer (no more loading) until the next addAll. */
    public void pauseMore() {
        setFooter(FOOTER_NONE);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private void setFooter(int state) {
        footer = state == FOOTER_NO_MORE && noMoreRes == 0 ? FOOTER_NONE : state;
        asked = false;
    }

    @Override
    public int getItemCount() {
        return objects.isEmpty() || footer == FOOTER_NONE ? objects.size() : objects.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= objects.size()) {
            return footer == FOOTER_MORE ? MORE_VIEW : NO_MORE_VIEW;
        }
        return getViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MORE_VIEW || viewType == NO_MORE_VIEW) {
            return new BaseViewHolder<Object>(parent, viewType == MORE_VIEW ? moreRes : noMoreRes);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position >= 0 && position < objects.size()) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < objects.size()) {
            holder.setData(objects.get(position));
        } else if (footer == FOOTER_MORE && !asked) {
            // asked once per appearance; the listener runs after the layout that showed the footer
            asked = true;
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    if (footer == FOOTER_MORE && moreListener != null) {
                        moreListener.onLoadMore();
                    }
                }
            });
        }
    }
}
