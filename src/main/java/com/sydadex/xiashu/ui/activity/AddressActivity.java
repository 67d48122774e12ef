/*
 * Shows the signed-in user's delivery addresses in a paged list with pull-to-refresh. When started
 * with a from extra of "0", it returns the tapped address to the caller as its result. getData
 * reloads page 0 on every resume and refresh, and onLoadMore fetches later pages using the shared
 * page counter. The adapter and login cache are static so that the static deleteOneAddress and
 * deleteAddress helpers can reach them; both refer to whichever instance last ran initView.
 */
package com.sydadex.xiashu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.adapter.AddressAdapter;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.AddressBean;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddressActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.title_finish_icon)
    ImageView titleFinishIcon;
    @BindView(R.id.tv_title_return)
    TextView tvTitleReturn;
    @BindView(R.id.title_finish)
    LinearLayout titleFinish;
    @BindView(R.id.tv_title_logo)
    TextView tvTitleLogo;
    @BindView(R.id.image_title_logo)
    ImageView imageTitleLogo;
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;
    @BindView(R.id.title_right)
    LinearLayout titleRight;
    @BindView(R.id.rl_first_top)
    RelativeLayout rlFirstTop;
    @BindView(R.id.easy_recyclerview)
    EasyRecyclerView easyRecyclerview;
    /**
     * Main-thread handler used only to delay replacing the list contents after a full reload.
     */
    private Handler handler = new Handler();
    List<AddressBean> list;
    /**
     * Static so deleteOneAddress can reach it without an instance; each initView replaces it, so
     * it points at the adapter of the most recently initialised screen.
     */
    static AddressAdapter adapter;
    GridLayoutManager girdLayoutManager;
    public static final String Address = "address";
    /**
     * Static for the same reason as adapter, since deleteAddress reads the user id from it; it is
     * set in initView, so the static helpers need an AddressActivity to have been initialised
     * first.
     */
    static LoginCache mCache;
    /**
     * Stays empty unless the starting intent carries a non-empty from extra; only the value "0"
     * turns item taps into pick-and-return.
     */
    String from = "";
    Bundle bundle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        mCache = BaseUtil.getLoginCached(this);

        bundle = getIntent().getExtras();
        if (bundle.getString("from") != null && !"".equals(bundle.getString("from"))) {
            from = bundle.getString("from");
        }

        tvTitleLogo.setText("收货地址");
        titleAdd.setVisibility(View.GONE);
        titleRightIcon.setVisibility(View.VISIBLE);
        titleRightIcon.setImageResource(R.mipmap.add_address);
        adapter = new AddressAdapter(this);
        girdLayoutManager = new GridLayoutManager(this, 1);
        girdLayoutManager.setSpanSizeLookup(adapter.obtainTipSpanSizeLookUp());
        easyRecyclerview.setLayoutManager(girdLayoutManager);
        easyRecyclerview.setErrorView(R.layout.view_net_error);
        easyRecyclerview.setAdapter(adapter);
        easyRecyclerview.setRefreshListener(this);
        // Registers this activity as the load-more listener, so onLoadMore runs when the user
        // reaches the list's end footer.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // When opened for picking an address, hand the chosen one back to the caller
                if (from.equals("0")) {
                    Intent i = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", adapter.getItem(position));
                    i.putExtras(bundle);
                    setResult(RESULT_OK, i);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();

    }

    /**
     * Removes an address row locally by looking up its position in the adapter's data; it sends
     * nothing to the server, which is deleteAddress's job, and null input is ignored.
     */
    public static void deleteOneAddress(AddressBean data) {
        if (data != null) {
            int index = adapter.getPosition(data);
            adapter.remove(index);
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @OnClick({R.id.title_finish, R.id.title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.title_right:
                Intent intent = new Intent(this, ChangeAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                startActivity(intent);

                break;
        }
    }

    /**
     * Full reload: it always asks for page 0 and, on success, replaces every row, so it serves
     * first display, each return to the screen and pull-to-refresh alike.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("source", "Android");
        map.put("user_id", mCache.getId());
        map.put("page", "0");
        Xutils.getInstance().post("https://api.shop.example/Api/User/receive_list", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                JSONObject object = JSON.parseObject(result);
                // A status of 0 means success; any other status shows the server's msg text and
                // leaves the current rows unchanged.
                if (object.getInteger("status") == 0) {
                    list = JSONArray.parseArray(object.getString("user_receives"), AddressBean.class);
                    if (list != null) {
                        // Resets the counter so the next onLoadMore asks for page 1; for example,
                        // after pages 0 to 3 were loaded and the user refreshes, the next scroll
                        // requests page 1 rather than 4.
                        page = 0;
                        // The rows are swapped one second later on the main thread, where
                        // pauseMore is called before clear and addAll replace the contents with
                        // the list field.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                adapter.pauseMore();
                                adapter.clear();
                                adapter.addAll(list);
                            }
                        }, 1000);
                    }
                } else {
                    ToastCoustom.show(object.getString("msg"));
                }
            }
        }, AddressActivity.this);
    }

    /**
     * Asks the server to delete the address with this id for the cached user and reports the
     * outcome in a toast; it does not touch the adapter, so the visible row is removed through
     * deleteOneAddress.
     */
    public static void deleteAddress(String id) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("source", "Android");
        map.put("id", id);
        map.put("user_id", mCache.getId());
        Xutils.getInstance().post("https://api.shop.example/Api/User/delete_receive", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                JSONObject object = JSON.parseObject(result);
                if (object.getInteger("status") == 0) {
                    ToastCoustom.show("删除成功!");

                } else {
                    ToastCoustom.show(object.getString("msg"));
                }
            }
        }, app.getApplicationContext());

    }

    /**
     * Index of the last page requested; getData sets it back to 0 on each successful reload and
     * onLoadMore increments it before each request.
     */
    int page = 0;

    @Override
    public void onLoadMore() {
        adapter.pauseMore();
        // Incremented before the request is built, so the first load-more after a reload asks for
        // page 1.
        page += 1;
        Map<String, String> map = new LinkedHashMap<>();
        map.put("source", "Android");
        map.put("user_id", mCache.getId());
        map.put("page", page + "");
        Xutils.getInstance().post("https://api.shop.example/Api/User/receive_list", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                JSONObject object = JSON.parseObject(result);
                // Non-zero statuses are dropped here without a message, unlike in getData, which
                // shows msg.
                if (object.getInteger("status") == 0) {
                    List<AddressBean> more = JSONArray.parseArray(object.getString("user_receives"), AddressBean.class);
                    adapter.addAll(more); // an empty page shows the end of the list

                }
            }
        }, AddressActivity.this);
    }
}
