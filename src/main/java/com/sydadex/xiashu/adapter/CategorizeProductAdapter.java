package com.sydadex.xiashu.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.sydadex.xiashu.model.bean.ProductBean;
import com.sydadex.xiashu.ui.fragment.CategorizeListContentFragment;

import java.util.List;

/**
 * The pages of a product menu: page i is the product tabs of the list's i-th product (argument
 * "index" = its id).
 */
public class CategorizeProductAdapter extends FragmentStatePagerAdapter {
    private final List<ProductBean> productList;

    public CategorizeProductAdapter(FragmentManager fm, List<ProductBean> productList) {
        super(fm);
        this.productList = productList;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new CategorizeListContentFragment();
        Bundle arguments = new Bundle();
        arguments.putString("index", productList.get(position).getId());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getCount() {
        return productList.size();
    }
}
