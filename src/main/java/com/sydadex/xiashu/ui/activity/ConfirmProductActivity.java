/*
 * Shows an order confirmation screen for the products named by the intent extras "ids" and
 * "count", creates the order on submit and hands payment to WeChat Pay. initView starts several
 * requests: the product list, which then fetches coupons and fills the list view; the default
 * receiving address; and the pickup locations for the picker. It also registers a local broadcast
 * receiver for the payment result. The displayed total in shoppingSpend is recomputed from the
 * shared fields money, fare_money and coupon_money whenever a coupon or delivery mode changes.
 * Submitting needs a receive_id, sends the order request and launches WeChat with the returned
 * parameters; the receiver acts only while mWXPaying is set, then opens the order details and
 * finishes.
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
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Implements GetViewListener so the generic adapter calls back getView to bind each ProductResult
 * row of the goods list.
 */
public class ConfirmProductActivity extends BaseActivity implements GetViewListener{
    @BindView(R.id.title_finish_icon)
    ImageView titleFinishIcon;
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
    @BindView(R.id.tv_title_return)
    TextView tvTitleReturn;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.consignee_info)
    RelativeLayout consigneeInfo;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.location_rl)
    RelativeLayout locationRl;
    @BindView(R.id.rl_first_top)
    RelativeLayout rlFirstTop;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.wx)
    ImageView wx;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.wx_iv)
    ImageView wxIv;
    @BindView(R.id.wx_check)
    RelativeLayout wxCheck;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.ye_tv)
    TextView yeTv;
    @BindView(R.id.balance_iv)
    ImageView balanceIv;
    @BindView(R.id.balance_check)
    RelativeLayout balanceCheck;
    @BindView(R.id.need)
    TextView need;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.coupon_rl)
    RelativeLayout couponRl;
    @BindView(R.id.consignee)
    TextView consignee;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.change_address)
    RelativeLayout changeAddress;
    @BindView(R.id.consignee_tv)
    TextView consigneeTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.addr)
    TextView addr;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.hx_tv)
    TextView hxTv;
    @BindView(R.id.zt)
    TextView zt;
    @BindView(R.id.kd)
    TextView kd;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.fare)
    TextView fare;
    @BindView(R.id.fare_tv)
    TextView fareTv;
    @BindView(R.id.fare_rl)
    RelativeLayout fareRl;
    @BindView(R.id.addr_tv)
    TextView addrTv;
    @BindView(R.id.addr_rl)
    RelativeLayout addrRl;
    @BindView(R.id.shop_total)
    TextView shopTotal;
    @BindView(R.id.shopping_data_count_sum)
    TextView shoppingDataCountSum;
    @BindView(R.id.shopping_spend)
    TextView shoppingSpend;
    @BindView(R.id.shopping_calculate_layout)
    LinearLayout shoppingCalculateLayout;
    @BindView(R.id.shopping_delete_all_layout)
    LinearLayout shoppingDeleteAllLayout;
    @BindView(R.id.shop_end_action)
    LinearLayout shopEndAction;
    /**
     * Set only after a pay request has been sent to WeChat; the receiver checks and clears it, so
     * a broadcast arriving with no pending payment, or a second broadcast for the same payment, is
     * ignored.
     */
    private boolean mWXPaying;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_product;
    }

    /**
     * Toggled by the balance row, which swaps its check icon to match the new value.
     */
    boolean isBalance=false;
    boolean isWx=false;
    /**
     * Shown from initView until the product list response arrives, and dismissed on both a zero
     * and a non-zero status.
     */
    LoadingDialog dialog;
    /**
     * Shown once the pay request is sent to WeChat and dismissed by the broadcast receiver when
     * the result comes back.
     */
    LoadingDialog payDialog;
    /**
     * Product ids from the extras, sent as "ids" when listing and as "id" when submitting; stays
     * empty if the extra is missing or empty.
     */
    String card_ids="";
    /**
     * Product total from the list response, without carriage or coupon; every displayed total
     * starts from it, so it stays 0 until that response succeeds.
     */
    float money=0;
    /**
     * Id of the chosen receiving address; an empty value blocks submission.
     */
    String receive_id="";
    /**
     * Taken from the submit response and passed to OrderInfoActivity once the payment result
     * arrives.
     */
    String order_id="";
    String coupon_id="";
    List<Coupon> lists;
    /**
     * Location picker; stays null until getLocation returns at least one entry, which is why the
     * addr_rl click checks for null.
     */
    OptionsPickerView pvOptions;
    /**
     * Coupon sent with the order; empty if no coupon was loaded or chosen.
     */
    String coupons_id="";
    /**
     * Delivery mode sent with the order: "2" for the zt option and "1" for kd. Only kd adds
     * carriage to the total.
     */
    String send_type="2";
    /**
     * Quantity from the extras, kept as "0" when the extra is absent or empty.
     */
    String count="0";
    AllCompositeViewAdapter<ProductResult> adapter;
    /**
     * Holds exactly one item, the products object of the list response.
     */
    List<ProductResult> productResults;
    ArrayList<Coupon> couponArrayList;
    List<ListProductBean> list;
    //获取起始地点
    List<AddressResult> addressResults;
    /**
     * Backing list for the picker. Picker selections index into it, so its order must match the
     * options passed to setPicker.
     */
    ArrayList<AddressResult> locationList=new ArrayList<AddressResult>();
    LoginCache mCache;
    /**
     * Id of the chosen location, sent as "location"; defaults to the first entry returned by
     * getLocation.
     */
    String address_id="";
    Bundle bundle;
    /**
     * Carriage from the list response, or 0 if the key is absent; only added to the total in kd
     * mode.
     */
    float fare_money=0;
    /**
     * Value of the current coupon, 0 until one is loaded or chosen; subtracted in both delivery
     * modes.
     */
    float coupon_money=0;
    @Override
    protected void initView() {
        mCache=BaseUtil.getLoginCached(this);
        dialog=new LoadingDialog(this,"加载中...");
        payDialog=new LoadingDialog(this,"支付中...");
        dialog.show();
        tvTitleLogo.setText("确认订单");
        titleRight.setVisibility(View.GONE);
        bundle=getIntent().getExtras();
        if(bundle.getString("ids")!=null&&!"".equals(bundle.getString("ids"))){
            card_ids=bundle.getString("ids");
        }
        if(bundle.getString("count")!=null&&!"".equals(bundle.getString("count"))){
            count=bundle.getString("count");
        }
        getList();
        getDefaultAddress();
        LocalBroadcastManager.getInstance(this).registerReceiver(wxpayReceiver,
                new IntentFilter("com.sydadex.xiashu.wxapi.WXPAY"));
        getLocation();
    }

    /**
     * Loads pickup locations with an empty request body. On status 0 with a non-empty list, the
     * first entry becomes the selected location and the picker is built. Otherwise address_id
     * stays empty and pvOptions stays null.
     */
    private void getLocation() {
        Map<String, String> map = new LinkedHashMap<>();
        Xutils.getInstance().post("https://shop.example/Api/Product/location", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                JSONObject object = JSONObject.parseObject(result);
                if (object.getInteger("status") == 0) {
                    addressResults = JSONArray.parseArray(object.getString("location"),AddressResult.class);
                    if(addressResults!=null&&addressResults.size()>0){
                        addrTv.setText(addressResults.get(0).getPickerViewText());
                        address_id=""+addressResults.get(0).getId();
                        locationList.addAll(addressResults);
                        initOptionPicker(locationList);
                    }
                }
            }
        }, this);
    }

    //设置属性
    private void initOptionPicker(final ArrayList<AddressResult> list) {
        // Builds a single-level options picker. The listener uses only options1, the selected
        // index into locationList, to update the label and address_id.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                addrTv.setText(locationList.get(options1).getPickerViewText());
                address_id=locationList.get(options1).getId();
            }
        }).isDialog(false)
                .build();

        // The caller passes locationList itself, so the indices reported by the listener line up
        // with this data.
        pvOptions.setPicker(list);//设置选项数据
    }
    /**
     * Asks for the coupons valid for this product at the current total, so it must run after money
     * is set, as getList does. On a non-empty result the first coupon is preselected: money 100
     * with a coupon money of "5" displays ￥95.0. Float.parseFloat throws if the money string is
     * not numeric.
     */
    private void getCoupon(final String product_id){
        Map<String, String> map = new LinkedHashMap<>();
        map.put("product_id",product_id);
        map.put("total_price",""+money);
        Xutils.getInstance().post("https://shop.example/Api/Product/user_cart_coupons", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("TAG",result);
                JSONObject object = JSONObject.parseObject(result);
                if (object.getInteger("status") == 0) {
                    lists = JSONArray.parseArray(object.getString("coupons"),Coupon.class);
                    if(lists!=null&&lists.size()>0){
                        coupon.setText(lists.get(0).getCoupon_name());
                        coupons_id=""+lists.get(0).getId();
                        coupon_money=Float.parseFloat(lists.get(0).getMoney());
                        float m=money-Float.parseFloat(lists.get(0).getMoney());
                        shoppingSpend.setText("￥" + m);
                    }
                }
            }
        }, this);
    }
    /**
     * Fetches the products for card_ids and count. On status 0 it closes the loading dialog, wraps
     * the single products object in productResults, stores the total as money and any carriage as
     * fare_money, and shows the total before any coupon. It then loads coupons and builds the
     * list. On any other status it only closes the dialog, leaving money at 0.
     */
    private void getList() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("user_id",""+mCache.getId());
        map.put("ids",card_ids);
        map.put("count",count);
        map.put("flag","APPTM");
        Xutils.getInstance().post("https://shop.example/Api/Product/product_list_ids", map,
                new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String result) {
                        Log.e("TAG",result);
                        JSONObject object = JSON.parseObject(result);
                        // getInteger returns an Integer, so unboxing into int throws if the
                        // response has no status key.
                        int status = object.getInteger("status");
                        if (status == 0) {
                            if(dialog!=null){
                                dialog.dismiss();
                            }
                            ProductResult item=JSONObject.parseObject(object.getString("products"),ProductResult.class);
                            Log.e("TAG",item.toString());
                            productResults =new ArrayList<ProductResult>();
                            productResults.add(item);
                            money=item.getTotal_price();
                            // Without a carriage key, fare_money stays 0 and the fare label keeps
                            // its layout text.
                            if(object.containsKey("carriage")){
                                fareTv.setText("￥"+object.getFloat("carriage"));
                                fare_money=object.getFloat("carriage");
                            }
                            shoppingSpend.setText("￥" + item.getTotal_price());
                            if (productResults != null && productResults.size() > 0) {
                                getCoupon(item.getId());
                                initList();
                            }
                        }else{
                            if(dialog!=null){
                                dialog.dismiss();
                            }
                        }
                    }
                },this);
    }

    /**
     * Binds an adapter with item_goods rows; each row is filled through getView below.
     */
    private void initList() {
        if (productResults != null && productResults.size() > 0) {
            adapter = new AllCompositeViewAdapter<ProductResult>(R.layout.item_goods,productResults,this);
            listview.setAdapter(adapter);
        }
    }
    @Override
    public void getView(View view, Object data, int position, ViewGroup parent) {
        final ProductResult bean=(ProductResult) data;
        SimpleDraweeView good_img=(SimpleDraweeView) view.findViewById(R.id.good_img);
        TextView good_name=(TextView) view.findViewById(R.id.good_name);
        TextView count=(TextView) view.findViewById(R.id.count);
        TextView price=(TextView) view.findViewById(R.id.price);
        TextView old_price=(TextView) view.findViewById(R.id.old_price);
        BaseUtil.load(Uri.parse("http://shop.example/Public/Uploads/product/"+bean.getIndex_img()),good_img,100,100);

        good_name.setText(bean.getName());
        count.setText("x"+bean.getCount());
        price.setText("￥" + bean.getDiscount_price());
        old_price.setText("￥" + bean.getPrice());
        old_price.getPaint().setFlags(old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // 填写联系人信息
                if (null != data) {
                    Bundle bundle = data.getExtras();
                    if (null != bundle.getSerializable("data")) {
                        AddressBean bean = (AddressBean) bundle.getSerializable("data");
                        // Hides the empty-address prompt and shows the filled consignee block, the
                        // same way getDefaultAddress does on success.
                        locationRl.setVisibility(View.GONE);
                        consigneeInfo.setVisibility(View.VISIBLE);
                        consignee.setText(bean.getRealname());
                        address.setText(bean.getAddress());
                        phone.setText(bean.getPhone());
                        receive_id=bean.getId();
                    }
                }
                break;
            case 1:
                // 优惠券
                if (null != data) {
                    Bundle bundle = data.getExtras();
                    if (null != bundle.getSerializable("data")) {
                        Coupon item = (Coupon) bundle.getSerializable("data");
                        coupon.setText(item.getCoupon_name());
                        coupons_id=""+item.getId();
                        coupon_money=Float.parseFloat(item.getMoney());
                        // Recomputes the total for the current delivery mode. With money 100, fare
                        // 10 and a coupon of 5, send_type "1" shows ￥105.0 and "2" shows ￥95.0.
                        float m;
                        if(send_type.equals("1")){
                            m=money+fare_money-Float.parseFloat(item.getMoney());
                        }else{
                            m=money-Float.parseFloat(item.getMoney());
                        }
                        shoppingSpend.setText("￥"+m);
                    }
                }
                break;
        }
    }
    @OnClick({R.id.shopping_delete_all_layout,R.id.location_rl,R.id.change_address,R.id.balance_check,
            R.id.coupon_rl,R.id.addr_rl,R.id.zt,R.id.kd,R.id.title_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.shopping_delete_all_layout:
                // Submission needs a receiving address even when the zt option is selected.
                if("".equals(receive_id)){
                    ToastCoustom.show("请填写联系人");
                    return;
                }
                Map<String, String> map = new LinkedHashMap<>();
                map.put("user_id",""+mCache.getId());
                map.put("id",card_ids);
                map.put("count",""+count);
                map.put("send_type",send_type);
                map.put("receive_id",receive_id);
                map.put("pay_flag","APP");
                map.put("coupon_id",coupons_id);
                map.put("location",""+address_id);
                map.put("flag","APPTM");
                // Sent as a GET. On status 0 the response carries the WeChat pay parameters under
                // "par" and the order under "order". The order id is kept for the details screen
                // opened after payment.
                Xutils.getInstance().get("https://shop.example/Api/Order/pay_product", map,
                        new Xutils.XCallBack() {
                            @Override
                            public void onResponse(String result) {
                                Log.e("TAG",result);
                                JSONObject object = JSON.parseObject(result);
                                int status = object.getInteger("status");
                                if (status == 0) {
                                    JSONObject payParams=JSON.parseObject(object.getString("par"));
                                    JSONObject order=JSON.parseObject(object.getString("order"));
                                    order_id=""+order.getInteger("order_id");
                                    wx_pay(payParams);
                                }else{
                                    ToastCoustom.show("生成支付订单失败");
                                }
                            }
                        },this);
                break;
            case R.id.location_rl:
            case R.id.change_address:
                // Both the empty-address prompt and the change button open AddressActivity with
                // "from" set to "0"; its result comes back under request code 0.
                Intent i = new Intent();
                i.setClass(ConfirmProductActivity.this, AddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from","0");
                i.putExtras(bundle);
                startActivityForResult(i, 0);
                break;
            case R.id.balance_check:
                if(isBalance){
                    balanceIv.setImageResource(R.mipmap.un_check);
                    isBalance=false;
                }else{
                    balanceIv.setImageResource(R.mipmap.check);
                    isBalance=true;
                }
                break;
            case R.id.coupon_rl:
                if (lists != null && lists.size() > 0) {
                    // Copies the coupons into an ArrayList because putSerializable needs a
                    // Serializable value. Nothing happens if no coupons were loaded.
                    couponArrayList = new ArrayList<Coupon>();
                    couponArrayList.addAll(lists);
                    Intent intent = new Intent(ConfirmProductActivity.this, CouponActivity.class);
                    Bundle bundles = new Bundle();
                    bundles.putSerializable("lists", couponArrayList);
                    intent.putExtras(bundles);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.addr_rl:
                //选项选择器
                if(pvOptions!=null){
                    pvOptions.show();
                }
                break;
            case R.id.zt:
                // Mode changes go through the handler, which restyles both buttons, switches the
                // visible rows and recomputes the total.
                handler.sendEmptyMessage(0);
                break;
            case R.id.kd:
                handler.sendEmptyMessage(1);
                break;
        }

    }
    /**
     * Message 0 selects zt: the location row is shown, the address and fare rows are hidden,
     * send_type becomes "2" and the total is money minus coupon_money. Message 1 selects kd: the
     * address and fare rows are shown, send_type becomes "1" and fare_money is added to the total.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    zt.setBackgroundResource(R.drawable.shape_choose);
                    zt.setTextColor(getResources().getColor(R.color.back_green));
                    kd.setBackgroundResource(R.drawable.shape_unchoose);
                    kd.setTextColor(getResources().getColor(R.color.text_grey));
                    addressRl.setVisibility(View.GONE);
                    addrRl.setVisibility(View.VISIBLE);
                    fareRl.setVisibility(View.GONE);
                    send_type="2";
                    shoppingSpend.setText("￥"+(money-coupon_money));
                    break;
                case 1:
                    kd.setBackgroundResource(R.drawable.shape_choose);
                    kd.setTextColor(getResources().getColor(R.color.back_green));
                    zt.setBackgroundResource(R.drawable.shape_unchoose);
                    zt.setTextColor(getResources().getColor(R.color.text_grey));
                    addressRl.setVisibility(View.VISIBLE);
                    addrRl.setVisibility(View.GONE);
                    fareRl.setVisibility(View.VISIBLE);
                    send_type="1";
                    shoppingSpend.setText("￥"+(money+fare_money-coupon_money));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Loads the user's default receiving address. On status 0 it fills the consignee block and
     * sets receive_id. Otherwise it shows the prompt to add an address and leaves receive_id
     * empty, so submission is refused until one is picked.
     */
    private void getDefaultAddress() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("source", "Android");
        map.put("user_id",mCache.getId());
        Xutils.getInstance().post("https://shop.example/Api/User/get_default_receive",map,new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                JSONObject object = JSON.parseObject(result);
                if (object.getInteger("status") == 0) {
                    AddressBean bean=JSONObject.parseObject(object.getString("default"),AddressBean.class);
                    locationRl.setVisibility(View.GONE);
                    consigneeInfo.setVisibility(View.VISIBLE);
                    consignee.setText(bean.getRealname());
                    address.setText(bean.getAddress());
                    phone.setText(bean.getPhone());
                    receive_id=bean.getId();
                }else{
                    locationRl.setVisibility(View.VISIBLE);
                    consigneeInfo.setVisibility(View.GONE);
                }
            }
        }, this);
    }
    /**
     * Builds a WeChat PayReq from the server's "par" object and sends it. If WeChat is not
     * installed or cannot pay, it returns early with a toast; mWXPaying then stays false and no
     * pay dialog appears.
     */
    private void wx_pay(JSONObject object) {

        if (!WXHelper.isWXAppInstalled(this)) {
            ToastCoustom.show("您还没有安装微信");
            return;
        }

        if (!WXHelper.isSupportPay(this)) {
            ToastCoustom.show("您的微信版本不支持支付功能");
            return;
        }

        PayReq req = new PayReq();

        req.appId = object.getString("appid");
        req.partnerId = object.getString("partnerid");
        req.prepayId = object.getString("prepayid");
        // Fixed package value used for WeChat app payments; the other fields come from the server
        // response.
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

        // The signature is taken from the server response as it is.
        req.sign=object.getString("sign");
        WXHelper.getWXAPI(this).sendReq(req);
        // Set only after sendReq, so the receiver handles only the result of this request.
        mWXPaying = true;
        payDialog.show();
    }
    /**
     * Listens for the local action registered in initView. Whatever the errCode, it opens
     * OrderInfoActivity with order_id and finishes this screen. errCode 0 is reported as success
     * and any other value as failure.
     */
    private final BroadcastReceiver wxpayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (mWXPaying) {
                mWXPaying = false;
                PayResp resp = new PayResp(intent.getExtras());
                payDialog.dismiss();
                if (resp.errCode == 0) {
                    ToastCoustom.show("支付成功");
                } else {
                    ToastCoustom.show("支付失败");
                }
                Intent orderIntent = new Intent(ConfirmProductActivity.this, OrderInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order_id);
                orderIntent.putExtras(bundle);
                startActivity(orderIntent);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wxpayReceiver);
    }
}
