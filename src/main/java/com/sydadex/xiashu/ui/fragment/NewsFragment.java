/*
 * Shows a paged list of news articles and opens an article's detail screen when an item is tapped.
 * The first view creation builds the recycler and loads page 0 through getList. Pull-to-refresh
 * and load-more each wait 2000 ms on the handler before posting to the same list endpoint. Both
 * paths share the page counter, the adapter and the list field. A refresh replaces the adapter's
 * contents, while load-more appends to them.
 */
package com.sydadex.xiashu.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.adapter.NewsAdapter;
import com.sydadex.xiashu.app.App;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.NewsBean;
import com.sydadex.xiashu.ui.activity.NewsDetailActivity;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NewsFragment extends Fragment implements RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onAttach and used as the context for the adapter, layout manager, divider sizes,
     * requests and intents, so it must be set before onCreateView runs.
     */
    Activity currActivity;
    View rootView = null;
    @BindView(R.id.image_title_logo)
    ImageView imageTitleLogo;
    @BindView(R.id.tv_title_return)
    TextView tvTitleReturn;
    @BindView(R.id.title_finish_icon)
    ImageView titleFinishIcon;
    @BindView(R.id.title_finish)
    LinearLayout titleFinish;
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;
    @BindView(R.id.title_right)
    LinearLayout titleRight;
    @BindView(R.id.tv_title_logo)
    TextView tvTitleLogo;
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.rl_first_top)
    RelativeLayout rlFirstTop;
    @BindView(R.id.recycleview)
    EasyRecyclerView recycleview;
    Unbinder unbinder;
    App app;
    NewsAdapter adapter;
    /**
     * Holds whichever page was parsed last, whether by getList or by onLoadMore; the adapter, not
     * this field, holds everything shown.
     */
    List<NewsBean> list;
    LinearLayoutManager layoutManager;
    /**
     * Zero-based page sent to the server. A refresh resets it to 0, and each load-more increments
     * it before posting: initial load asks for 0, the first load-more for 1, the second for 2, and
     * a refresh goes back to 0.
     */
    int page = 0;
    /**
     * A no-argument Handler attaches to the looper of the thread that constructs the fragment, and
     * the posted runnables run there.
     */
    private Handler handler = new Handler();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        currActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        boolean created = rootView == null; // a kept rootView has its list, adapter and divider
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_news_fragment, container, false);
        }
        if (app == null) {
            app = App.getApp();
        }
        // Runs on every view creation, even when rootView is reused, because onDestroyView unbinds
        // and nulls the view fields; this unbinder replaces the previous one.
        unbinder=ButterKnife.bind(this, rootView);
        if (created) {
            initView();
        }
        return rootView;
    }

    private void initView() {
        tvTitleLogo.setText("新闻动态");
        titleFinish.setVisibility(View.GONE);
        titleRight.setVisibility(View.GONE);

        initRecyclerView();

        getList();
    }

    /**
     * Posts the current page and, on success, replaces the adapter's items rather than appending,
     * which is what makes a refresh show a fresh first page.
     */
    private void getList() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("source", "Android");
        params.put("page", page + "");
        Xutils.getInstance().post("https://app.example/Api/Article/article_list", params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                JSONObject object = JSON.parseObject(result);
                // A status of 0 is the only success value; any other status shows the server's msg
                // and switches the recycler to its error layout.
                if (object.getInteger("status") == 0) {
                    list = JSONArray.parseArray(object.getString("list"), NewsBean.class);
                    if (list != null && list.size() > 0) {
                        // Pauses the load-more footer before the items are cleared and refilled.
                        adapter.pauseMore();
                        adapter.clear();
                        adapter.addAll(list);
                    } else {
                        // A success with a missing or empty list still empties the adapter, so
                        // stale items are not left on screen.
                        adapter.clear();
                    }
                } else {
                    ToastCoustom.show(object.getString("msg"));
                    recycleview.showError();
                }
            }
        }, currActivity);
    }

    /**
     * Must run before getList, because the response callback writes into the adapter created here.
     */
    private void initRecyclerView() {
        adapter = new NewsAdapter(currActivity);
        layoutManager = new LinearLayoutManager(currActivity);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setErrorView(R.layout.view_net_error);
        recycleview.setAdapterWithProgress(adapter);

        recycleview.setRefreshListener(this);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // Light grey divider, 0.5 dp high and inset 15 dp on the left and right, with dp converted
        // to pixels for this screen.
        DividerDecoration itemDecoration = new DividerDecoration(Color.parseColor("#f1f1f1"), BaseUtil.dip2px(currActivity, 0.5f), BaseUtil.dip2px(currActivity, 15f), BaseUtil.dip2px(currActivity, 15f));
        itemDecoration.setDrawLastItem(false);
        recycleview.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        intent.setClass(currActivity, NewsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", adapter.getItem(position).getId());
        intent.putExtras(bundle);
        currActivity.startActivity(intent);
    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 0;
                getList();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.pauseMore();
                page++;
                Map<String, String> params = new HashMap<String, String>();
                params.put("source", "Android");
                params.put("page", page + "");
                Xutils.getInstance().post("https://app.example/Api/Article/article_list", params, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String result) {
                        Log.e("NewsFragment", result);
                        JSONObject object = JSON.parseObject(result);
                        if (object.getInteger("status") == 0) {
                            list = JSONArray.parseArray(object.getString("list"), NewsBean.class);
                            if (list != null && list.size() > 0) {
                                adapter.addAll(list);

                            } else {
                                // An empty page is still passed to addAll, so the adapter is told
                                // this request returned no items instead of hearing nothing.
                                adapter.addAll(new ArrayList<NewsBean>());
                            }
                        } else {
                            // On failure, only a toast is shown; the items already loaded stay
                            // visible and no error view replaces them.
                            ToastCoustom.show(object.getString("msg"));
                        }
                    }
                }, currActivity);
            }
        }, 2000);
    }
}
