/*
 * Lists the signed-in user's prize-draw records, reloading them from the server on every resume
 * and showing either the list or an empty-state view. getListView posts the cached user id, parses
 * the award array and, when rows exist, builds a fresh AllCompositeViewAdapter before signalling
 * the handler. The handler then switches visibility between the list and the nodata view. Row
 * rendering comes back into getView, where the status code picks a label and, for award type "1",
 * a tap opens PrizeActivity or PrizeAwardActivity depending on the status.
 */
package com.sydadex.xiashu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.adapter.AllCompositeViewAdapter;
import com.sydadex.xiashu.adapter.GetViewListener;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.model.result.AwardResult;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AwardActivity extends BaseActivity implements GetViewListener {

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
    @BindView(R.id.nodata)
    LinearLayout nodata;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Reloaded on each resume before the request is sent, so the user id reflects the current
     * login.
     */
    LoginCache mCache;
    /**
     * Recreated on every successful non-empty load rather than updated in place.
     */
    AllCompositeViewAdapter<AwardResult> adapter;
    List<AwardResult> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voucher;
    }

    @Override
    protected void initView() {
        tvTitleLogo.setText("我的抽奖记录");
        titleRight.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCache = BaseUtil.getLoginCached(this);
        getListView();
    }


    private void getListView() {

        Map<String, String> map = new LinkedHashMap<>();
        map.put("user_id", mCache.getId() + "");
        Xutils.getInstance().post("https://api.shop.example/Api/Product/draws_reward", map, new Xutils.XCallBack() {

            @Override
            public void onResponse(String result) {
                Log.e("TAG", result);
                JSONObject object = JSON.parseObject(result);
                // A status of 0 means success; otherwise the server's msg is shown in a toast and
                // the visible views are left as they were.
                if (object.getInteger("status") == 0) {
                    list = JSONArray.parseArray(object.getString("award"), AwardResult.class);
                    // A null or empty award array switches to the empty view with message 2, and
                    // the adapter is not rebuilt, so earlier rows stay attached to the now hidden
                    // list.
                    if (list != null && list.size() > 0) {
                        // The adapter is installed before the message is sent, so the list already
                        // has data when the handler makes it visible.
                        init(list);


                        handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(2);
                    }
                } else {
                    ToastCoustom.show(object.getString("msg"));
                }
            }
        }, AwardActivity.this);
    }


    // 1: show the list, 2: show the empty view
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        // Runs on the main thread, because the handler was created with that thread's looper when
        // the field was initialised during construction; any other message code is ignored.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    listview.setVisibility(View.VISIBLE);
                    nodata.setVisibility(View.GONE);
                    break;
                case 2:
                    nodata.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Passes this activity as the GetViewListener, so each row is filled in getView.
     */
    private void init(List<AwardResult> list) {
        adapter = new AllCompositeViewAdapter<>(R.layout.item_voucher, list, this);
        listview.setAdapter(adapter);

    }

    @Override
    public void getView(View view, Object data, int position, ViewGroup parent) {
        final AwardResult bean = (AwardResult) data;
        RelativeLayout vouRl = (RelativeLayout) view.findViewById(R.id.vouRl);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView time = (TextView) view.findViewById(R.id.time);
        TextView price = (TextView) view.findViewById(R.id.price);
        name.setText(bean.getAward_name());
        if (bean.getStatus().equals("2")) {
            price.setText("已发放");
        } else if (bean.getStatus().equals("1")) {
            price.setText("未发放");
        } else if (bean.getStatus().equals("3")) {
            price.setText("已申请");
        } else if (bean.getStatus().equals("5")) {
            price.setText("已取消");
        } else if (bean.getStatus().equals("6")) {
            price.setText("已发货");
        }
        time.setText(BaseUtil.Time(bean.getCreate_time()));
        // Only award type "1" rows get a tap handler: status "1" opens PrizeActivity and any other
        // status opens PrizeAwardActivity, each receiving the record id under the key id. Rows of
        // other types set no listener here.
        if (bean.getAward_type().equals("1")) {
            if (bean.getStatus().equals("1")) {
                vouRl.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AwardActivity.this, PrizeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

            } else {
                vouRl.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(AwardActivity.this, PrizeAwardActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }
}
