/*
 * Shows and pays for one order. initView takes order_id from the extras, registers a local
 * receiver for WeChat pay results and calls getOrder. getOrder posts the user and order ids and
 * fills the views from the response's "detail" JSON. The pay button, shown only for status "0",
 * fetches payment parameters that wx_pay hands to WeChat while a dialog is shown. The receiver
 * dismisses that dialog, reports the result and calls getOrder again, so the screen ends on the
 * server's view of the order. The receiver is removed in onDestroy.
 */
package com.sydadex.xiashu.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.adapter.AllCompositeViewAdapter;
import com.sydadex.xiashu.adapter.GetViewListener;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.model.bean.ScanOrderDetail;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;
import com.sydadex.xiashu.widget.MyListView;
import com.sydadex.xiashu.widget.dialog.LoadingDialog;
import com.sydadex.xiashu.wxapi.WXHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One order, fetched by order_id: number, state, times, price, consignee, goods and delivery; an
 * unpaid order is paid from here by WeChat.
 */
public class OrderInfoActivity extends BaseActivity implements GetViewListener {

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
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.state_time)
    TextView stateTime;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.order_phone)
    TextView orderPhone;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.period)
    TextView period;
    @BindView(R.id.period_tv)
    TextView periodTv;
    @BindView(R.id.period_rl)
    RelativeLayout periodRl;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.location_rl)
    RelativeLayout locationRl;
    @BindView(R.id.fare)
    TextView fare;
    @BindView(R.id.fare_tv)
    TextView fareTv;
    @BindView(R.id.fare_rl)
    RelativeLayout fareRl;
    @BindView(R.id.express_name)
    TextView expressName;
    @BindView(R.id.express_name_tv)
    TextView expressNameTv;
    @BindView(R.id.express_name_rl)
    RelativeLayout expressNameRl;
    @BindView(R.id.express_num)
    TextView expressNum;
    @BindView(R.id.express_num_tv)
    TextView expressNumTv;
    @BindView(R.id.express_num_rl)
    RelativeLayout expressNumRl;
    @BindView(R.id.admin_memo)
    TextView adminMemo;
    @BindView(R.id.admin_memo_tv)
    TextView adminMemoTv;
    @BindView(R.id.admin_memo_rl)
    RelativeLayout adminMemoRl;

    /**
     * Read once in initView; its id is the user_id in both the detail and pay requests.
     */
    LoginCache mCache;
    Bundle bundle;
    /**
     * Stays "" if the extras lack a non-empty order_id. Both requests are then sent with an empty
     * id.
     */
    String order_id = "";
    /**
     * Shown only after a pay request reaches WeChat, and dismissed only by wxpayReceiver.
     */
    LoadingDialog payDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initView() {
        tvTitleLogo.setText("订单详情");
        titleRight.setVisibility(View.GONE);
        bundle = getIntent().getExtras();
        mCache = BaseUtil.getLoginCached(this);
        // getExtras() returns null when the starting Intent has none, so this screen must be
        // started with extras.
        if (bundle.getString("order_id") != null && !"".equals(bundle.getString("order_id"))) {
            order_id = bundle.getString("order_id");
        }
        payDialog = new LoadingDialog(this, "支付中...");
        // Only broadcasts with this action sent through LocalBroadcastManager in this process
        // arrive here. Registration lasts until onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(wxpayReceiver, new IntentFilter("com.sydadex.xiashu.wxapi.WXPAY"));
        getOrder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView. Without it, the receiver would keep the
        // finished activity reachable.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wxpayReceiver);
    }

    private void getOrder() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("user_id", "" + mCache.getId());
        map.put("order_id", order_id);
        Xutils.getInstance().post("https://shop.example/Api/Order/order_detail", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("TAG", result);
                JSONObject object = JSON.parseObject(result);
                // 0 is the success status; any other value shows the server's msg instead of
                // filling the views.
                if (object.getInteger("status") == 0) {
                    // detail is parsed twice: into ScanOrderDetail for order_sn, status,
                    // total_price and products, and as a raw object for fields that class is not
                    // used for.
                    ScanOrderDetail order = JSON.parseObject(object.getString("detail"), ScanOrderDetail.class);
                    JSONObject detail = JSON.parseObject(object.getString("detail"));
                    orderNum.setText(order.order_sn);
                    // Only "0" counts as unpaid. Any other status, for example "1", shows 已支付 and
                    // hides the pay button.
                    if (order.status.equals("0")) {
                        stateTime.setText("等待付款");
                        pay.setVisibility(View.VISIBLE);
                    } else {
                        stateTime.setText("已支付");
                        pay.setVisibility(View.GONE);
                    }
                    orderTime.setText(BaseUtil.Time(detail.getString("create_time")));
                    orderPrice.setText("￥" + order.total_price);
                    orderName.setText(detail.getString("realname"));
                    orderPhone.setText(detail.getString("address"));
                    phone.setText(detail.getString("phone"));
                    // Each product row is drawn by this activity's getView.
                    listview.setAdapter(new AllCompositeViewAdapter<>(R.layout.item_goods, order.products, OrderInfoActivity.this));
                    // send_type "1" is delivery by courier, "2" pickup at a point.
                    if ("1".equals(detail.getString("send_type"))) {
                        typeTv.setText("物流");
                        // showRow only ever makes a row visible. On a refresh from the receiver, a
                        // row shown before keeps its earlier text if the new value is empty.
                        showRow(fareRl, fareTv, "￥" + detail.getString("carriage"));
                        showRow(expressNameRl, expressNameTv, detail.getString("express_name"));
                        showRow(expressNumRl, expressNumTv, detail.getString("express_num"));
                    } else {
                        typeTv.setText("自提");
                        showRow(locationRl, locationTv, detail.getString("location"));
                    }
                    // period and admin_memo rows apply to both delivery types.
                    showRow(periodRl, periodTv, detail.getString("period"));
                    showRow(adminMemoRl, adminMemoTv, detail.getString("admin_memo"));
                } else {
                    ToastCoustom.show(object.getString("msg"));
                }
            }
        }, this);
    }

    /** Shows the row with the value when the order has one. */
    private void showRow(RelativeLayout row, TextView value, String text) {
        // Null or "" leaves the row's visibility and text untouched.
        if (text != null && !"".equals(text)) {
            row.setVisibility(View.VISIBLE);
            value.setText(text);
        }
    }

    @Override
    public void getView(View view, Object data, int position, ViewGroup parent) {
        ScanOrderDetail.Product bean = (ScanOrderDetail.Product) data;
        SimpleDraweeView good_img = (SimpleDraweeView) view.findViewById(R.id.good_img);
        TextView good_name = (TextView) view.findViewById(R.id.good_name);
        TextView count = (TextView) view.findViewById(R.id.count);
        TextView price = (TextView) view.findViewById(R.id.price);
        TextView old_price = (TextView) view.findViewById(R.id.old_price);
        // index_img is appended to the upload base path and loaded at 100 by 100.
        BaseUtil.load(Uri.parse("http://shop.example/Public/Uploads/product/" + bean.index_img), good_img, 100, 100);
        good_name.setText(bean.product_name);
        count.setText("x" + bean.num);
        price.setText("￥" + bean.discount_price);
        old_price.setText("￥" + bean.price);
        // OR-ing the flag keeps the view's existing paint flags and only adds the strike-through
        // over the original price.
        old_price.getPaint().setFlags(old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @OnClick({R.id.title_finish, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.pay:
                Map<String, String> map = new LinkedHashMap<>();
                map.put("order_id", order_id);
                map.put("user_id", "" + mCache.getId());
                // Sent with the order and user ids to get payment parameters for an in-app
                // payment.
                map.put("pay_flag", "APP");
                Xutils.getInstance().get("https://shop.example/Api/Order/pay_order", map, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String result) {
                        Log.e("TAG", result);
                        JSONObject object = JSON.parseObject(result);
                        // "par" holds the fields wx_pay copies into the PayReq.
                        if (object.getInteger("status") == 0) {
                            wx_pay(JSON.parseObject(object.getString("par")));
                        } else {
                            ToastCoustom.show("生成支付订单失败");
                        }
                    }
                }, this);
                break;
        }
    }

    private void wx_pay(JSONObject object) {
        // Installation is checked before pay support, so a missing app gives the install message,
        // not the version one.
        if (!WXHelper.isWXAppInstalled(this)) {
            ToastCoustom.show("您还没有安装微信");
        } else if (!WXHelper.isSupportPay(this)) {
            ToastCoustom.show("您的微信版本不支持支付功能");
        } else {
            PayReq req = new PayReq();
            req.appId = object.getString("appid");
            req.partnerId = object.getString("partnerid");
            req.prepayId = object.getString("prepayid");
            // The fixed package value WeChat app payments expect; the other fields come from the
            // server's signed parameters.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = object.getString("noncestr");
            req.timeStamp = object.getString("timestamp");
            req.sign = object.getString("sign");
            WXHelper.getWXAPI(this).sendReq(req);
            // The dialog opens only when a request was sent. Neither failure branch above shows
            // it, so no receiver call is needed to close it.
            payDialog.show();
        }
    }

    /** WeChat's answer: says whether it paid and shows the order as the server now has it. */
    private final BroadcastReceiver wxpayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The result is rebuilt from the broadcast's extras. errCode 0 is success, and any
            // other value is reported as failure.
            PayResp resp = new PayResp(intent.getExtras());
            payDialog.dismiss();
            if (resp.errCode == 0) {
                ToastCoustom.show("支付成功");
            } else {
                ToastCoustom.show("支付失败");
            }
            // Reloads whatever the outcome, so the state text and pay button follow the server
            // rather than the local result.
            getOrder();
        }
    };
}
