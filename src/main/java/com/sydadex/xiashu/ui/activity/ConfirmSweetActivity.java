/*
 * Runs the confirm-order screen for items passed in by cart ids and a count. On start it fires
 * three independent requests: the product list, the default delivery address and the pickup
 * locations. The product response sets the base price, builds the pickup-date picker and then asks
 * for coupons, so coupon lookup always follows the price. Pickup versus delivery, coupon choice
 * and fare all feed one displayed total that is rebuilt from money, fare_money and coupon_money.
 * The pay button posts the order, opens WeChat Pay, and a local broadcast receiver later opens the
 * order detail with the returned order id.
 */
package com.sydadex.xiashu.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.adapter.AllCompositeViewAdapter;
import com.sydadex.xiashu.adapter.GetViewListener;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.AddressBean;
import com.sydadex.xiashu.model.bean.Coupon;
import com.sydadex.xiashu.model.bean.ListProductBean;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.model.result.AddressResult;
import com.sydadex.xiashu.model.result.ProductResult;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;
import com.sydadex.xiashu.widget.MyListView;
import com.sydadex.xiashu.widget.dialog.LoadingDialog;
import com.sydadex.xiashu.wxapi.WXHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

//确认订单
public class ConfirmSweetActivity extends BaseActivity implements GetViewListener{
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.wx)
    ImageView wx;
    @BindView(R.id.wx_iv)
    ImageView wxIv;
    @BindView(R.id.wx_check)
    RelativeLayout wxCheck;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.balance_iv)
    ImageView balanceIv;
    @BindView(R.id.balance_check)
    RelativeLayout balanceCheck;
    @BindView(R.id.need)
    TextView need;
    @BindView(R.id.shopping_spend)
    TextView shoppingSpend;
    @BindView(R.id.shopping_calculate_layout)
    LinearLayout shoppingCalculateLayout;
    @BindView(R.id.shopping_data_count_sum)
    TextView shoppingDataCountSum;
    @BindView(R.id.shopping_delete_all_layout)
    LinearLayout shoppingDeleteAllLayout;
    @BindView(R.id.image_title_logo)
    ImageView imageTitleLogo;
    @BindView(R.id.tv_title_logo)
    TextView tvTitleLogo;
    @BindView(R.id.tv_title_return)
    TextView tvTitleReturn;
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.title_right)
    LinearLayout titleRight;
    @BindView(R.id.title_finish_icon)
    ImageView titleFinishIcon;
    @BindView(R.id.title_finish)
    LinearLayout titleFinish;
    @BindView(R.id.rl_first_top)
    RelativeLayout rlFirstTop;
    @BindView(R.id.addr)
    TextView addr;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.location_rl)
    RelativeLayout locationRl;
    @BindView(R.id.consignee)
    TextView consignee;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.change_address)
    RelativeLayout changeAddress;
    @BindView(R.id.consignee_info)
    RelativeLayout consigneeInfo;
    @BindView(R.id.hx_tv)
    TextView hxTv;
    @BindView(R.id.notice)
    TextView notice;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.consignee_tv)
    TextView consigneeTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.addr_tv)
    TextView addrTv;
    @BindView(R.id.addr_rl)
    RelativeLayout addrRl;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.coupon_rl)
    RelativeLayout couponRl;
    @BindView(R.id.shop_total)
    TextView shopTotal;
    @BindView(R.id.fare)
    TextView fare;
    @BindView(R.id.fare_rl)
    RelativeLayout fareRl;
    @BindView(R.id.shop_end_action)
    LinearLayout shopEndAction;
    @BindView(R.id.zt)
    TextView zt;
    @BindView(R.id.kd)
    TextView kd;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.time_rl)
    RelativeLayout timeRl;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.ye_tv)
    TextView yeTv;
    @BindView(R.id.fare_tv)
    TextView fareTv;
    /**
     * Toggled by the balance row; in this class it only switches the check icon and is never put
     * into the order request.
     */
    boolean isBalance = false;//余额是否使用
    boolean isWx = false;//是否微信支付
    /**
     * Comma or other list of cart ids from the "ids" extra; sent as "ids" when listing products
     * and as "id" when creating the pay order.
     */
    String card_ids = "";//购物车id

    LoadingDialog dialog;

    OptionsPickerView pvOptions;
    TimePickerView pvTime;


    Bundle bundle;

    LoginCache mCache;//登录

    //填充的产品列表
    AllCompositeViewAdapter<ProductResult> adapter;
    List<ProductResult> productResults;

    /**
     * Total price of the listed product, set in the product response; base of every displayed
     * total and sent as total_price when asking for coupons.
     */
    float money = 0.0f;
    /**
     * Stays empty until the default address loads or an address comes back from AddressActivity;
     * the pay button refuses to proceed while it is empty.
     */
    String receive_id = "";//收货地址id
    /**
     * Filled from the pay_fresh response just before WeChat Pay starts, then handed to
     * OrderInfoActivity when the payment result broadcast arrives.
     */
    String order_id = "";//订单id
    String coupon_id = "";//优惠券

    LoadingDialog payDialog;


    /**
     * Id of the coupon that is sent as coupon_id when paying; set by the auto-picked first coupon
     * or by the coupon page result, and empty if neither happens.
     */
    String coupons_id = "";

    /**
     * "2" means self pickup (the default) and "1" means delivery; it decides whether the fare is
     * added to the total and whether a pickup location is sent.
     */
    String send_type = "2";//配送方式
    String count = "0";//选中个数

    /**
     * locationList backs the option picker, and the picker listener indexes into it by position,
     * so its order must match the list given to setPicker.
     */
    List<AddressResult> addressResults;
    ArrayList<AddressResult> locationList = new ArrayList<>();

    /**
     * Id of the chosen pickup location; defaults to the first location returned and is only sent
     * when send_type is "2".
     */
    String address_id = "";


    List<ListProductBean> list;
    List<Coupon> lists;
    /**
     * Combined as money + fare_money - coupon_money for delivery and money - coupon_money for
     * pickup, e.g. 50 + 8 - 5 = 53 versus 50 - 5 = 45; both stay 0 until their responses arrive.
     */
    float fare_money = 0.0f,coupon_money = 0.0f;//运费 优惠券


    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_sweet;
    }

    @Override
    protected void initView() {

        mCache = BaseUtil.getLoginCached(this);
        dialog = new LoadingDialog(this, "加载中...");
        payDialog = new LoadingDialog(this, "支付中...");
        dialog.show();
        tvTitleLogo.setText("确认订单");
        titleRight.setVisibility(View.GONE);

        // The caller must pass extras; "ids" and "count" keep their defaults, "" and "0", when
        // missing or empty.
        bundle = getIntent().getExtras();

        if (bundle.getString("ids") != null
                && !"".equals(bundle.getString("ids"))) {
            card_ids = bundle.getString("ids");

        }
        if (bundle.getString("count") != null
                && !"".equals(bundle.getString("count"))) {
            count = bundle.getString("count");

        }

        // The three requests run without waiting on each other, so their responses may arrive in
        // any order; each one writes to its own views and fields.
        getList();
        getDefaultAddress();

        //获取配送地点
        getLocation();
        // Listens for payment results sent inside the app; unregistered in onDestroy so the
        // activity is not kept as a receiver after it is gone.
        LocalBroadcastManager.getInstance(this).registerReceiver(wxpayReceiver, new IntentFilter("com.sydadex.xiashu.wxapi.WXPAY"));
    }

    //获取配送地点
    private void getLocation() {
        // Sends no parameters; on status 0 the "location" array is parsed into the pickup-location
        // list.
        Map<String, String> map = new LinkedHashMap<>();
        Xutils.getInstance().post("https://api.shop.example/Api/Product/location", map, new Xutils.XCallBack() {


            @Override
            public void onResponse(String result) {
                JSONObject object = JSONObject.parseObject(result);
                if (object.getInteger("status") == 0) {
                    addressResults = JSONArray.parseArray(object.getString("location"), AddressResult.class);
                    // Only a non-empty list preselects the first location and builds the picker;
                    // otherwise address_id stays empty and tapping the location row does nothing
                    // because pvOptions is null.
                    if (addressResults != null && addressResults.size() > 0) {
                        addrTv.setText(addressResults.get(0).getPickerViewText());
                        address_id = addressResults.get(0).getId() + "";
                        locationList.addAll(addressResults);
                        initOptionPicker(locationList);
                    }

                }
            }
        }, this);
    }

    //获取优惠券
    private void getCoupon(String product_id) {
        // The coupon query carries the current money, so it is only meaningful after the product
        // response has set it.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("product_id", product_id);
        map.put("total_price",money + "");
        Xutils.getInstance().post("https://api.shop.example/Api/Product/user_cart_coupons", map, new Xutils.XCallBack() {


            @Override
            public void onResponse(String result) {
                Log.e("TAG",result);
                JSONObject object = JSONObject.parseObject(result);
                if (object.getInteger("status") == 0) {
                    lists = JSONArray.parseArray(object.getString("coupons"),Coupon.class);
                    // The first coupon returned is applied automatically: its name, id and amount
                    // are stored and the total is shown as money minus that amount, e.g. 50 - 5 =
                    // 45, with no fare added here.
                    if (lists != null && lists.size()>0) {
                        coupon.setText(lists.get(0).getCoupon_name());
                        coupons_id = lists.get(0).getId()+"";
                        Log.e("TAG",coupons_id);
                        coupon_money = Float.parseFloat(lists.get(0).getMoney());
                        float m = money  - Float.parseFloat(lists.get(0).getMoney());
                        shoppingSpend.setText("￥" + m);

                    }

                }
            }
        }, this);
    }

    //获取商品列表
    private void getList() {

        // Posts the user id, cart ids, count and the fixed "APPYY" flag, which the pay request
        // sends as well.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("user_id", mCache.getId() + "");
        map.put("ids", card_ids);
        map.put("count",count);
        map.put("flag","APPYY");
        Xutils.getInstance().post("https://api.shop.example/Api/Product/product_list_ids", map, new Xutils.XCallBack() {


            @Override
            public void onResponse(String result) {
                Log.e("TAG",result);
                JSONObject object = JSON.parseObject(result);
                // The loading dialog is dismissed on both the success and failure branches, so the
                // screen never stays blocked by it once a response arrives.
                if (object.getInteger("status") == 0) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // "products" is parsed as one object and wrapped in a one-item list so it can
                    // feed the list adapter.
                    ProductResult item = JSONObject.parseObject(object.getString("products"),ProductResult.class);
                    // presale_time is a seconds timestamp; the date picker is only built when it
                    // is present, so without it pvTime stays null, the date row does nothing, and
                    // the pay button keeps asking for a pickup date.
                    if (item.getPresale_time() != null && !"".equals(item.getPresale_time())){
                        String time = startTime(item.getPresale_time());
                        // The picker's upper bound is 60 days after today, while its lower bound
                        // is the later of today and the presale date.
                        String endTime = day("60");//当前日期向后推60天
                        initCustomTimePicker(time,endTime);
                    }


                    // Carriage is optional in the response; when absent fare_money stays 0 and
                    // delivery totals add nothing.
                    if (object.containsKey("carriage")){
                        fareTv.setText("￥" + object.getFloat("carriage"));
                        fare_money = object.getFloat("carriage");
                    }
                    productResults = new ArrayList<>();
                    productResults.add(item);



                    // money must be set before getCoupon below, which sends it as the total price.
                    money  = item.getTotal_price();
                    shoppingSpend.setText("￥" + item.getTotal_price());

                    if (productResults != null && productResults.size() > 0) {
                        getCoupon(item.getId());
                        initList();
                    }

                }
                else{
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

        }, this);
    }

    //填充产品列表
    private void initList() {
        // The adapter inflates item_goods for each product and calls back getView on this activity
        // to fill the row.
        if (productResults != null && productResults.size() > 0) {
            adapter = new AllCompositeViewAdapter<>(R.layout.item_goods, productResults, this);
            listview.setAdapter(adapter);
        }
    }

    @Override
    public void getView(View view, Object data, int position, ViewGroup parent) {
        ProductResult bean = (ProductResult) data;
        SimpleDraweeView good_img = (SimpleDraweeView) view.findViewById(R.id.good_img);
        TextView good_name = (TextView) view.findViewById(R.id.good_name);
        TextView count = (TextView) view.findViewById(R.id.count);
        TextView price = (TextView) view.findViewById(R.id.price);
        //折扣前的价格
        TextView old_price = (TextView)view.findViewById(R.id.old_price);

        // The image path is the upload prefix joined with index_img and loaded at 100 by 100.
        BaseUtil.load(Uri.parse("http://api.shop.example/Public/Uploads/product/" + bean.getIndex_img()), good_img, 100, 100);
        good_name.setText(bean.getName());
        count.setText("x" + bean.getCount());

        //打折后的价钱
        price.setText("￥" + bean.getDiscount_price());

        old_price.setText("￥" + bean.getPrice());
        // The strike-through flag is OR-ed into the existing paint flags so the other text flags
        // on the view are kept.
        old_price.getPaint().setFlags(old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle.getSerializable("data") != null) {
                        AddressBean bean = (AddressBean) bundle.getSerializable("data");
                        // Same view switch as a successful default-address load: hide the "add
                        // address" row and show the consignee block.
                        locationRl.setVisibility(View.GONE);
                        consigneeInfo.setVisibility(View.VISIBLE);
                        consignee.setText(bean.getRealname());
                        address.setText(bean.getAddress());
                        phone.setText(bean.getPhone());
                        receive_id = bean.getId();
                    }
                }
                break;
            case 1:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle.getSerializable("data") != null) {
                        Coupon item = (Coupon) bundle.getSerializable("data");
                        coupon.setText(item.getCoupon_name());
                        coupons_id = item.getId()+"";
                        Log.e("TAG",coupons_id);
                        coupon_money = Float.parseFloat(item.getMoney());
                        float m ;
                        // The new coupon total follows the current delivery mode, e.g. money 50,
                        // fare 8, coupon 5 gives 53 for delivery ("1") and 45 for pickup.
                        if(send_type.equals("1")){
                            m = money + fare_money - Float.parseFloat(item.getMoney());
                        }
                        else{
                            m = money  - Float.parseFloat(item.getMoney());
                        }
                        shoppingSpend.setText("￥" + m);

                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wxpayReceiver);
    }

    @OnClick({R.id.title_finish, R.id.shopping_delete_all_layout,
            R.id.location_rl, R.id.change_address, R.id.balance_check, R.id.coupon_rl,R.id.addr_rl,R.id.zt,R.id.kd,R.id.time_rl,R.id.wx_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            // This row acts as the pay button; it checks for a receiver first and a pickup date
            // second, showing one toast and sending nothing if either is missing.
            case R.id.shopping_delete_all_layout:
                //微信支付调用接口
                if ("".equals(receive_id)) {
                    ToastCoustom.show("请填写联系人");
                }
                else if(timeTv.getText().toString() == null || "".equals(timeTv.getText().toString())){
                    ToastCoustom.show("请选择提货日期");
                }
                else {
                    // All order choices go into one request: cart ids, count, delivery mode,
                    // receiver, coupon, the chosen date text as period, and the location only for
                    // pickup.
                    Map<String, String> map = new LinkedHashMap<>();
                    map.put("user_id", mCache.getId() + "");
                    map.put("id", card_ids + "");
                    map.put("count", count + "");
                    map.put("send_type", send_type);
                    map.put("receive_id", receive_id);
                    map.put("pay_flag", "APP");
                    map.put("coupon_id", coupons_id);
                    map.put("flag", "APPYY");
                    map.put("period", timeTv.getText().toString()+"");
                    if (send_type.equals("2")) {
                        map.put("location", address_id);
                    }
                    // Sent as a GET; on status 0 "par" holds the WeChat payment fields and "order"
                    // the new order id.
                    Xutils.getInstance().get("https://api.shop.example/Api/Order/pay_fresh", map, new Xutils.XCallBack() {


                        @Override
                        public void onResponse(String result) {
                            Log.e("TAG",result);
                            JSONObject object = JSON.parseObject(result);
                            if (object.getInteger("status") == 0) {
                                JSONObject payParams = JSON.parseObject(object.getString("par"));
                                JSONObject order = JSON.parseObject(object.getString("order"));
                                // order_id is stored before paying because the broadcast receiver
                                // needs it to open the order detail.
                                order_id = order.getInteger("order_id") + "";
                                wx_pay(payParams);

                            } else {
                                ToastCoustom.show("生成支付订单失败");
                            }

                        }
                    }, this);
                }
                break;
            // Both address rows open the same address page with from "0" and request code 0, so
            // either path ends in the same onActivityResult case.
            case R.id.location_rl:
                Intent i = new Intent();
                i.setClass(this, AddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from", "0");
                i.putExtras(bundle);
                startActivityForResult(i, 0);
                break;
            case R.id.change_address:
                Intent i1 = new Intent();
                i1.setClass(this, AddressActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("from", "0");
                i1.putExtras(bundle1);
                startActivityForResult(i1, 0);
                break;
            //是否使用余额
            case R.id.balance_check:
                if (isBalance) {
                    balanceIv.setImageResource(R.mipmap.un_check);
                    isBalance = false;
                } else {
                    balanceIv.setImageResource(R.mipmap.check);
                    isBalance = true;
                }
                break;
            //使用优惠券
            case R.id.coupon_rl:
                // The coupon page only opens once coupons have loaded; they are copied into an
                // ArrayList because the Bundle needs a Serializable value and the List field's
                // type is not one.
                if (lists != null && lists.size()>0) {
                    couponArrayList = new ArrayList<>();
                    couponArrayList.addAll(lists);
                    //跳转到选择优惠券page
                    Intent intent = new Intent(this, CouponActivity.class);
                    Bundle bundles = new Bundle();
                    bundles.putSerializable("lists", couponArrayList);
                    intent.putExtras(bundles);
                    startActivityForResult(intent, 1);
                }
                break;
            // pvOptions is null until the location list has loaded.
            case R.id.addr_rl:
                if (pvOptions != null){
                    pvOptions.show();
                }
                break;
            // Mode switches go through the handler: message 0 selects pickup and 1 selects
            // delivery.
            case R.id.zt:
                handler.sendEmptyMessage(0);
                break;
            case R.id.kd:
                handler.sendEmptyMessage(1);
                break;
            // The picker is shown bound to timeTv, and its selection writes the chosen date there.
            case R.id.time_rl:
                if (pvTime != null) {
                    pvTime.show(timeTv);
                }
                break;
        }
    }
    ArrayList<Coupon> couponArrayList;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //自提
                    zt.setBackgroundResource(R.drawable.shape_choose);
                    zt.setTextColor(getResources().getColor(R.color.back_green));
                    kd.setBackgroundResource(R.drawable.shape_unchoose);
                    kd.setTextColor(getResources().getColor(R.color.text_grey));
                    addressRl.setVisibility(View.GONE);
                    send_type = "2";
                    addrRl.setVisibility(View.VISIBLE);
                    time.setText("提货日期");
                    fareRl.setVisibility(View.GONE);

                    //扣除运费

                    shoppingSpend.setText("￥" + (money - coupon_money));

                    break;
                case 1:
                    // Delivery: highlight this option, show the receiver block and fare row, hide
                    // the location row, and add the fare, e.g. 50 + 8 - 5 = 53.
                    kd.setBackgroundResource(R.drawable.shape_choose);
                    kd.setTextColor(getResources().getColor(R.color.back_green));
                    zt.setBackgroundResource(R.drawable.shape_unchoose);
                    zt.setTextColor(getResources().getColor(R.color.text_grey));
                    addressRl.setVisibility(View.VISIBLE);
                    addrRl.setVisibility(View.GONE);
                    fareRl.setVisibility(View.VISIBLE);
                    time.setText("发货日期");
                    send_type = "1";
                    //增加运费

                    shoppingSpend.setText("￥" + (money + fare_money - coupon_money));



                    break;
            }
        }
    };

    /**
     * 获取默认地址
     */
    private void getDefaultAddress() {
        // On status 0 the "default" object fills the consignee block and sets receive_id; on any
        // other status the "add address" row is shown instead.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("source", "Android");
        map.put("user_id", mCache.getId());
        Xutils.getInstance().post("https://api.shop.example/Api/User/get_default_receive", map, new Xutils.XCallBack() {

            @Override
            public void onResponse(String result) {
                JSONObject object = JSON.parseObject(result);
                if (object.getInteger("status") == 0) {
                    AddressBean bean = JSONObject.parseObject(object.getString("default"), AddressBean.class);
                    locationRl.setVisibility(View.GONE);
                    consigneeInfo.setVisibility(View.VISIBLE);
                    consignee.setText(bean.getRealname());
                    address.setText(bean.getAddress());
                    phone.setText(bean.getPhone());
                    receive_id = bean.getId();

                } else {
                    locationRl.setVisibility(View.VISIBLE);
                    consigneeInfo.setVisibility(View.GONE);
                }

            }
        }, this);
    }

    /**
     * 微信支付接口
     */
    private void wx_pay(JSONObject object) {
        // Checks that WeChat is installed and supports payment before building the request; either
        // failure only shows a toast, so no payment starts and order_id stays unused.
        if (!WXHelper.isWXAppInstalled(this)) {
            ToastCoustom.show("您还没有安装微信");
        } else if (!WXHelper.isSupportPay(this)) {
            ToastCoustom.show("您的微信版本不支持支付功能");
        } else {
            PayReq req = new PayReq();
            req.appId = object.getString("appid");
            req.partnerId = object.getString("partnerid");
            req.prepayId = object.getString("prepayid");
            // The package value is the fixed "Sign=WXPay" constant, while every other field comes
            // from the server response.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = object.getString("noncestr");
            req.timeStamp = object.getString("timestamp");
            List<NameValuePair> signParams = new LinkedList<NameValuePair>();
            signParams.add(new BasicNameValuePair("appid", req.appId));
            signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
            signParams.add(new BasicNameValuePair("package", req.packageValue));
            signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
            signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
            signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
            // The signature is taken from the server response as is, not computed on the device.
            req.sign = object.getString("sign");
            WXHelper.getWXAPI(this).sendReq(req);
            // Set only after the request is sent, so the receiver acts only on a result that
            // follows a payment started here.
            mWXPaying = true;
            payDialog.show();
        }
    }

    //微信支付
    private boolean mWXPaying;
    /**
     * Receives the payment result broadcast for the action registered in initView.
     */
    private final BroadcastReceiver wxpayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The flag is cleared at once, so a repeated broadcast for the same payment is
            // ignored.
            if (mWXPaying) {
                mWXPaying = false;
                // The result is rebuilt from the broadcast extras; errCode 0 is treated as success
                // and anything else as failure.
                PayResp resp = new PayResp(intent.getExtras());

                payDialog.dismiss();
                if (resp.errCode == 0) {

                    ToastCoustom.show("支付成功");

                } else {
                    ToastCoustom.show("支付失败");
                }
                // Success or failure both open the order detail for order_id and close this
                // screen.
                Intent orderIntent = new Intent(ConfirmSweetActivity.this, OrderInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order_id);
                orderIntent.putExtras(bundle);
                startActivity(orderIntent);
                finish();

            }
        }
    };

    /**
     * Builds a year-month-day picker limited to the start and end dates, both given as yyyy-MM-dd
     * text.
     */
    private void initCustomTimePicker(String startTime,String endTime) {
        //时间选择器 ，自定义布局

        Date startDates = date(startTime);
        Date endDates = date(endTime);

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();

        // Date.getYear counts from 1900, so 1900 is added back; getMonth is zero-based like
        // Calendar's month, so it is passed as is.
        startDate.set(startDates.getYear() + 1900, startDates.getMonth(), startDates.getDate());
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDates.getYear() + 1900, endDates.getMonth(), endDates.getDate());
        // The picked date is written to timeTv as yyyy-MM-dd, and that text is what the pay
        // request sends as period.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                timeTv.setText(getTime(date));

            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons: finish calls returnData,
                        // which fires onTimeSelect, and then closes; cancel only closes.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年","月","日","时","分","秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .build();

    }

    /**
     * Single-level picker over the pickup locations; only options1 is used and it indexes
     * locationList, the same list passed to setPicker.
     */
    private void initOptionPicker(ArrayList<AddressResult> list) {//条件选择器初始化 配送地点

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                addrTv.setText(locationList.get(options1)
                        .getPickerViewText());
                address_id = locationList.get(options1).getId();

            }
        }).isDialog(false)
                .build();

        pvOptions.setPicker(list);//添加数据源

    }
    /**
     * 增加天数
     *
     */
    private String day(String period) {
        // Adds the given number of days to today and formats the result as yyyy-MM-dd, e.g. "60"
        // gives the date 60 days ahead; non-numeric text throws NumberFormatException.
        int day = Integer.parseInt(period);
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        c.add(Calendar.DATE, day);

        return sdf.format(c.getTime());
    }

    /**
     * Parses yyyy-MM-dd text and returns null when the text does not match.
     */
    private Date date(String time) {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        Date date= null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;

    }

    /**
     * Formats the picked date as yyyy-MM-dd and logs its milliseconds.
     */
    private String getTime(Date date) {//选择日期后点击事件（选择后的时间）
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Parses a yyyy-MM-dd date to epoch milliseconds and keeps the first ten characters, which
     * drops the last three digits of a 13-digit millisecond value and leaves seconds.
     */
    public static String dateToStamp(String s){
        String res = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(s);
            long ts = date.getTime();
            res = String.valueOf(ts);

        } catch (ParseException e) {
        }
        return res.substring(0,10);
    }

    /**
     * 比较当前时间与提货时间，如果当前时间大于提货时间，则开始选择为当前时间
     * @param period
     * @return
     */
    public static String startTime(String period){
        // period is epoch seconds; appending "000" turns it into milliseconds. If that moment has
        // already passed, the start is today; otherwise it is the presale date, e.g. "1000"
        // becomes 1000000 ms, which is in the past, so today is returned.
        long now = System.currentTimeMillis();        //获取当前时间
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        String res;
        if (Long.parseLong(period+"000") < now){
            res = sdf2.format(new Date());
        }
        else{
            res = sdf2.format(new Date(Long.parseLong(period+"000")));
        }

        return res;
    }





}
