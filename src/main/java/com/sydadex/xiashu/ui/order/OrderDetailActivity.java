/*
 * Shows one order's detail screen. The base activity gets the layout id, and ButterKnife binds the
 * annotated view fields in onCreate. initView sets the title, keeps the login cache and takes the
 * order id from the launching intent's extras. getOrder posts the user id and order id to the
 * order detail endpoint and only logs the raw response.
 */
package com.sydadex.xiashu.ui.order;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydadex.xiashu.R;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.ui.activity.BaseActivity;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.widget.MyListView;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity{


    @BindView(R.id.image_title_logo)
    ImageView imageTitleLogo;
    @BindView(R.id.tv_title_logo)
    TextView tvTitleLogo;
    @BindView(R.id.tv_title_return)
    TextView tvTitleReturn;
    @BindView(R.id.title_finish_icon)
    ImageView titleFinishIcon;
    @BindView(R.id.title_finish)
    LinearLayout titleFinish;
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.title_right)
    LinearLayout titleRight;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_phone)
    TextView orderPhone;
    @BindView(R.id.order_address)
    TextView orderAddress;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.money_time)
    TextView moneyTime;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.state_time)
    TextView stateTime;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.pay)
    Button pay;

    /**
     * Extras of the launching intent, read by initView for the "order_id" key.
     */
    Bundle bundle;
    /**
     * Login cache whose id is sent as user_id, so getOrder needs it set first.
     */
    LoginCache mCache;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.rl_first_top)
    RelativeLayout rlFirstTop;

    /**
     * Starts as an empty string and keeps that value when the extra is absent or empty.
     */
    String order_id = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        tvTitleLogo.setText("订单详情");
        bundle = getIntent().getExtras();
        mCache = BaseUtil.getLoginCached(this);
        // Only a non-null, non-empty extra replaces the default. For example, an extra of ""
        // leaves order_id as "".
        if(bundle.getString("order_id")!=null&&!"".equals(bundle.getString("order_id"))){
            order_id = bundle.getString("order_id");
            Log.e("TAG",order_id);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this bind runs, every @BindView field stays null.
        ButterKnife.bind(this);

    }

    /**
     * Sends user_id, then order_id, as a form map. LinkedHashMap keeps that insertion order, and
     * the response is only written to the log.
     */
    private void getOrder(String order_id){
        Map<String,String> map = new LinkedHashMap<>();
        map.put("user_id",""+mCache.getId());
        map.put("order_id",order_id);
        Xutils.getInstance().post("https://shop.example/Api/Order/order_detail", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("TAG",result);
            }
        },this);
    }
}
