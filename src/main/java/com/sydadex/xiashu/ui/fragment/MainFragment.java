/*
 * Declares a fragment that builds no view of its own: onCreateView returns null, so the fragment
 * can sit in a host without any layout, and its getView() stays null. Its fields hold fixed data:
 * five strings, two drawable ids, an initially empty list, and slots for an adapter and a layout
 * manager.
 */
package com.sydadex.xiashu.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydadex.xiashu.R;
import com.sydadex.xiashu.adapter.NewsListAdapter;
import com.sydadex.xiashu.manager.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment {
    /**
     * Five fixed strings written as Unicode escapes.
     */
    String[] news = {"\u6d4b\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5",
            "\u6d4b\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u83dc\u5e02\u573a\u7684",
            "\u6d4b\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u83dc\u5e02\u573a\u7684",
            "\u6d4b\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u83dc\u5e02\u573a\u7684",
            "\u6d4b\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u5c1d\u8bd5\u83dc\u5e02\u573a\u7684"};
    FullyLinearLayoutManager girdLayoutManager;
    private List<String> urlList = new ArrayList<>();
    /**
     * Two drawable ids, stored in declaration order.
     */
    Integer[] urllist = {R.mipmap.banner1, R.mipmap.banner2};
    NewsListAdapter adapter;

    @Override
    public void onAttach(Activity activity) {
        // Only forwards to the base class; unlike the other fragments, it does not keep the
        // activity.
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null is allowed for fragments and means this one contributes no UI.
        return null;
    }

}
