/*
 * Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), which no registry serves: a
 * ListView whose rows, drawn leftwards by a finger, uncover a menu that the creator fills; a swipe
 * past half the menu leaves it open, one row open at a time. A tap on a menu item tells the
 * listener the row and the item; unless it answers true, the row closes. The open row's items
 * carry the ids android.R.id.button1, button2, ... in order. Views built in code; only the
 * members the app calls.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {
    private static final int[] ITEM_IDS = {android.R.id.button1, android.R.id.button2, android.R.id.button3};

    public interface OnMenuItemClickListener {
        /** false closes the menu. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator creator;
    private OnMenuItemClickListener listener;
    private final int slop;
    private float downX, downY;
    private int startScroll;
    private Row touched, open;
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        super.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public int getViewTypeCount() {
                return adapter.getViewTypeCount();
            }

            @Override
            public int getItemViewType(int position) {
                return adapter.getItemViewType(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Row row = convertView instanceof Row ? (Row) convertView : new Row();
                row.bind(position, adapter.getView(position, row.content, parent));
                return row;
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
                adapter.registerDataSetObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                adapter.unregisterDataSetObserver(observer);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasSwiping = swiping;
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN && track(ev)) {
            if (!wasSwiping) {
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Follows the finger; true while it draws a row sideways. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                int position = pointToPosition((int) downX, (int) downY);
                View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                touched = child instanceof Row ? (Row) child : null;
                startScroll = touched == null ? 0 : touched.getScrollX();
                if (open != null && open != touched) {
                    open.slide(0);
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!swiping && touched != null && Math.abs(dx) > slop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                }
                if (swiping) {
                    touched.slide(startScroll - (int) dx);
                }
                return swiping;
            default:
                if (swiping) {
                    touched.slide(touched.getScrollX() * 2 > touched.menuWidth() ? touched.menuWidth() : 0);
                    swiping = false;
                    return true;
                }
                return false;
        }
    }

    /** A row: the adapter's view, and right of it the menu that sliding uncovers. */
    private final class Row extends ViewGroup {
        View content;
        final LinearLayout menuView = new LinearLayout(getContext());
        SwipeMenu menu;
        int position;

        Row() {
            super(SwipeMenuListView.this.getContext());
            addView(menuView);
            menuView.setVisibility(INVISIBLE);
        }

        void bind(int position, View view) {
            this.position = position;
            if (view != content) {
                if (content != null) {
                    removeView(content);
                }
                content = view;
                addView(view, 0);
            }
            if (menu == null && creator != null) {
                menu = new SwipeMenu();
                creator.create(menu);
                for (int i = 0; i < menu.getMenuItems().size(); i++) {
                    addItem(menu.getMenuItems().get(i), i);
                }
            }
            slide(0);
        }

        private void addItem(SwipeMenuItem item, final int index) {
            LinearLayout button = new LinearLayout(getContext());
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.getBackground());
            if (item.getIcon() != 0) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(item.getIcon());
                button.addView(icon);
            }
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null || !listener.onMenuItemClick(position, menu, index)) {
                        slide(0);
                    }
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
        }

        int menuWidth() {
            return menuView.getMeasuredWidth();
        }

        /** Shows x pixels of the menu (0 closes it); the open row's items get their ids. */
        void slide(int x) {
            x = Math.max(0, Math.min(x, menuWidth()));
            // scrollTo moves the row at once, so the menu opens and closes with no animation,
            // unlike the library, which scrolls the row there smoothly.
            scrollTo(x, 0);
            menuView.setVisibility(x > 0 ? VISIBLE : INVISIBLE);
            if (x > 0) {
                if (open != null && open != this) {
                    open.slide(0);
                }
                open = this;
            } else if (open == this) {
                open = null;
            }
            for (int i = 0; i < menuView.getChildCount(); i++) {
                menuView.getChildAt(i).setId(x > 0 && i < ITEM_IDS.length ? ITEM_IDS[i] : NO_ID);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            int height = content.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            content.layout(0, 0, r - l, b - t);
            menuView.layout(r - l, 0, r - l + menuView.getMeasuredWidth(), b - t);
        }
    }
}
