/*
 * Serves a fixed list of fragments as ViewPager pages, titled from a parallel array. Whenever the
 * pager asks for a page, that fragment gets a fresh argument Bundle holding the same index string.
 */
package com.sydadex.xiashu.adapter.goods;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * A product's tabs: the given fragments under the given titles, each handed the product's id as
 * its argument "index".
 */
public class ItemTitlePagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;
    private final String index;

    public ItemTitlePagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles, String index) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.index = index;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        Bundle arguments = new Bundle();
        arguments.putString("index", index);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list, not the titles array.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as there are fragments, or an out-of-range
        // position throws.
        return titles[position];
    }
}
