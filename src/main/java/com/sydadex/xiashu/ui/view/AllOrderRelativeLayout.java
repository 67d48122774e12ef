/*
 * Shows a three-column grid of orders in a RelativeLayout panel, filled from a fixed list of
 * sample orders rather than from a request. The constructor inflates the layout, sets up the
 * EasyRecyclerView with its adapter and error view, registers this class as the pull-to-refresh
 * listener, then runs a first refresh itself. Each refresh waits one second on a Handler and then
 * replaces the adapter's contents with the list built by setData.
 */
package com.sydadex.xiashu.ui.view;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.adapter.AllOrderAdapter;
import com.sydadex.xiashu.model.bean.OrderBean;

import java.util.ArrayList;

public class AllOrderRelativeLayout extends BaseRelativeLayout implements SwipeRefreshLayout.OnRefreshListener {
    View rootView = null;
    Activity currActivity = null;

    int type = 1;
    int page = 1;
    AllOrderAdapter adapter = null;

    EasyRecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;

    public AllOrderRelativeLayout(Activity activity, int type) {
        super(activity);
        // Inflating with a null parent means the layout's root is built without a parent, and
        // addView then attaches it to this panel.
        rootView = mBaseInflater.inflate(R.layout.layout_allorder, null);
        addView(rootView);
        currActivity = activity;
        initView();
    }

    private void initView() {
        recyclerView = (EasyRecyclerView) rootView.findViewById(R.id.orde_recyclerview);
        adapter = new AllOrderAdapter(currActivity);
        gridLayoutManager = new GridLayoutManager(currActivity, 3);
        // The adapter decides how many of the three columns each item takes, so different kinds of
        // rows can span different widths.
        gridLayoutManager.setSpanSizeLookup(adapter.obtainTipSpanSizeLookUp());
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setErrorView(R.layout.view_net_error);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        // Runs last because the delayed task uses the adapter, which must already be set on the
        // list; the first load goes through the same path as a pull-to-refresh.
        onRefresh();
    }

    /**
     * Field initializers run after super(activity) but before the constructor body, so this
     * Handler already exists when initView calls onRefresh; it posts to the looper of the
     * constructing thread.
     */
    private Handler handler = new Handler();

    /**
     * Builds three orders: the first two share the same two-item goods list instance and the third
     * gets a separate one-item list.
     */
    private ArrayList<OrderBean> setData() {
        ArrayList<OrderBean> orderBeans = new ArrayList<>();
        ArrayList<OrderBean.GoodsBean> goodsBeans = new ArrayList<>();
        ArrayList<OrderBean.GoodsBean> goodsBeanss = new ArrayList<>();
        goodsBeans.add(new OrderBean.GoodsBean("[纯天然]有机 东南大米8Kg 礼盒有机东南大米8kg 礼盒包装","","东南大米8kg 礼盒包装","96","76"));
        goodsBeans.add(new OrderBean.GoodsBean("[纯天然]有机 东南大米8Kg 礼盒有机东南大米8kg 礼盒包装","","东南大米8kg 礼盒包装","96","76"));
        goodsBeanss.add(new OrderBean.GoodsBean("[纯天然]有机 东南大米8Kg 礼盒有机东南大米8kg 礼盒包装","","东南大米8kg 礼盒包装","96","76"));
        orderBeans.add(new OrderBean("20160321561354","等待付款","76",goodsBeans));
        orderBeans.add(new OrderBean("20160321561354","已发货","76",goodsBeans));
        orderBeans.add(new OrderBean("20160321561354","等待付款","76",goodsBeanss));
        return orderBeans;
    }

    @Override
    public void onRefresh() {
        // Clearing before adding keeps repeated refreshes from piling up duplicate orders; the
        // 1000 ms delay runs before the list changes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.clear();
                adapter.addAll(setData());
            }
        }, 1000);

    }
}
