package com.sydadex.xiashu.adapter;

import android.support.v4.app.FragmentManager;

import com.sydadex.xiashu.model.bean.ProductBean;

import java.util.List;

/**
 * The pages of the reservation screen's menu, one product's tabs each, as on the shop tab.
 */
public class CategorizeFreshAdapter extends CategorizeProductAdapter {
    public CategorizeFreshAdapter(FragmentManager fm, List<ProductBean> productList) {
        super(fm, productList);
    }
}
