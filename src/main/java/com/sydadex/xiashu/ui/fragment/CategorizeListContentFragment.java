/*
 * Shows one product as three tabbed pages (detail, standard, appraise) in a pager driven by a tab
 * strip. onCreateView inflates the layout only once and runs initView only after that first
 * inflate. A kept view is returned as it is, and fragmentList does not gain three more pages each
 * time the view is recreated. initView copies the "index" argument into the static index field.
 * Every instance shares that field, so the instance built last sets its value.
 */
package com.sydadex.xiashu.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gxz.PagerSlidingTabStrip;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.adapter.goods.ItemTitlePagerAdapter;
import com.sydadex.xiashu.app.App;
import com.sydadex.xiashu.ui.fragment.product.ProductAppraiseFragment;
import com.sydadex.xiashu.ui.fragment.product.ProductDetailFragment;
import com.sydadex.xiashu.ui.fragment.product.ProductStandardFragment;
import com.sydadex.xiashu.widget.goods.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class CategorizeListContentFragment extends Fragment {
    View rootView = null;
    Activity currActivity;
    App app;
    public NoScrollViewPager vp_content;
    public PagerSlidingTabStrip psts_tabs;
    ItemTitlePagerAdapter adapter;
    //所展示商品的id
    public static String index="";
    //私有的碎片列表
    private List<Fragment> fragmentList;

    private ProductStandardFragment standardFragment;//规格
    private ProductAppraiseFragment appraiseFragment;//评价
    private ProductDetailFragment detailFragment;//商品

    /**
     * The list exists from construction, so the adapter built in initView always receives a
     * non-null list.
     */
    public CategorizeListContentFragment() {
        fragmentList = new ArrayList<Fragment>();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Kept so the fragment still has its activity after attachment.
        currActivity = activity;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //获取布局
        boolean created = null == rootView; // a kept rootView has its tabs and pages
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_goods, container, false);
        }
        //获取app
        if (null == app) {
            app = App.getApp();
        }
        //初始化控件
        if (created) {
            initView();
        }
        return rootView;
    }

    //初始化控件
    private void initView() {
        // getArguments() must carry an "index" string, so the host has to set arguments before
        // this fragment's view is created; otherwise this line fails.
        index = getArguments().getString("index");
        psts_tabs = (PagerSlidingTabStrip) rootView.findViewById(R.id.psts_tabs);
        vp_content = (NoScrollViewPager) rootView.findViewById(R.id.vp_content);
        // The titles follow the order in which the fragments are added below: detail, then
        // standard, then appraise.
        adapter = new ItemTitlePagerAdapter(getChildFragmentManager(), fragmentList, new String[]{"商品", "规格", "评价"},index);
        detailFragment=new ProductDetailFragment();
        standardFragment=new ProductStandardFragment();
        appraiseFragment=new ProductAppraiseFragment();
        fragmentList.add(detailFragment);
        fragmentList.add(standardFragment);
        fragmentList.add(appraiseFragment);
        vp_content.setAdapter(adapter);
        // With exactly three pages, a limit of 3 keeps every page alive once it has been created.
        vp_content.setOffscreenPageLimit(3);//预加载fragment个数，不至于切换时过于卡顿
        // Bound after setAdapter, so the strip can read the page count and titles from the pager's
        // adapter.
        psts_tabs.setViewPager(vp_content);
    }
}
