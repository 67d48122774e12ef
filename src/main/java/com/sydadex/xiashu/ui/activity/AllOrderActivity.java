/*
 * Shows a tabbed order list. initView builds one ScanOrderRelativeLayout per tab header, passing 1
 * to 3 as its flag. It hands the prebuilt pages to a ViewPager through an adapter that only
 * attaches and detaches them. Every change of page, whether from a swipe or a header tap, reaches
 * select(), which highlights the matching header and underline. tabs, lines and pages are parallel
 * arrays indexed by pager position, so they must stay the same length and order.
 */
package com.sydadex.xiashu.ui.activity;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydadex.xiashu.R;
import com.sydadex.xiashu.ui.order.ScanOrderRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * My orders: three tabs over the pages of the order list, one per state the server tells apart
 * (flag 1 all, 2 unpaid, 3 paid).
 */
public class AllOrderActivity extends BaseActivity {
    @BindView(R.id.title_finish)
    LinearLayout titleFinish;
    @BindView(R.id.tv_title_logo)
    TextView tvTitleLogo;
    @BindView(R.id.title_right)
    LinearLayout titleRight;
    @BindView(R.id.rl_first_top)
    RelativeLayout rlFirstTop;
    @BindView(R.id.title_finish_icon)
    ImageView titleFinishIcon;
    @BindView(R.id.tv_title_return)
    TextView tvTitleReturn;
    @BindView(R.id.image_title_logo)
    ImageView imageTitleLogo;
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;
    @BindView(R.id.tjid)
    TextView tjTv;
    @BindView(R.id.flid)
    TextView flTv;
    @BindView(R.id.phid)
    TextView phTv;
    @BindView(R.id.line1)
    TextView line1Tv;
    @BindView(R.id.line2)
    TextView line2Tv;
    @BindView(R.id.line3)
    TextView line3Tv;
    @BindView(R.id.appviewpage1)
    ViewPager mPager;

    /**
     * Index i here is pager page i; the order is fixed by the array literal in initView.
     */
    TextView[] tabs;
    TextView[] lines;
    /**
     * Filled once in initView; the adapter hands out these same view objects and never creates new
     * ones.
     */
    List<View> pages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_order;
    }

    @Override
    protected void initView() {
        tvTitleLogo.setText("我的订单");
        titleRight.setVisibility(View.GONE);
        // This order decides which header belongs to which page, and it must agree with the
        // setCurrentItem indices in onClick(View).
        tabs = new TextView[]{tjTv, flTv, phTv};
        lines = new TextView[]{line1Tv, line2Tv, line3Tv};
        for (int i = 0; i < tabs.length; i++) {
            // i + 1 gives the pages the flags 1, 2, 3, matching header positions 0, 1, 2.
            pages.add(new ScanOrderRelativeLayout(this, i + 1));
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so identity comparison
                // is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A view can have only one parent, so destroyItem must remove the page before the
                // pager re-adds it when it comes back into range.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // ViewPager does not report the starting page to onPageSelected, so the first highlight is
        // set by hand.
        select(0);
    }

    private void select(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // For example, position 1 turns flTv green and the other two grey. It shows line2 and
            // makes line1 and line3 INVISIBLE rather than GONE, so the header row keeps its
            // height.
            tabs[i].setTextColor(Color.parseColor(i == position ? "#2f9740" : "#575757"));
            lines[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @OnClick(R.id.title_finish)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.tjid, R.id.flid, R.id.phid})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tjid:
                // Moving the pager fires onPageSelected, which repaints the headers. Tapping the
                // header of the current page changes nothing.
                mPager.setCurrentItem(0);
                break;
            case R.id.flid:
                mPager.setCurrentItem(1);
                break;
            case R.id.phid:
                mPager.setCurrentItem(2);
                break;
        }
    }
}
