/*
 * Redeems one award by id: on start it fires three independent POST requests that fill a pick-up
 * location picker, a default receiver and the award's details, then builds a date picker and
 * registers for the payment result broadcast. Two delivery modes share send_type: handler message
 * 0 sets "2" and shows the location and date rows, message 1 sets "1" and shows the receiver
 * address and carriage rows. Submitting sends the order request; in mode "2" a good reply opens
 * the order screen directly, while in mode "1" it carries payment fields for the WeChat SDK, and
 * only a later broadcast with errCode 0 opens the order screen. The fields id, receive_id,
 * address_id, send_type and order_id are written by callbacks and clicks and read at submit time,
 * so their values at that moment are what gets sent.
 */
package com.sydadex.xiashu.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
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
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.AddressBean;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.model.result.AddressResult;
import com.sydadex.xiashu.model.result.Awards;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;
import com.sydadex.xiashu.widget.dialog.LoadingDialog;
import com.sydadex.xiashu.wxapi.WXHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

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

/**
 * Screen for claiming one award; the layout comes from getLayoutId and the views are bound by
 * ButterKnife in onCreate.
 */
public class PrizeActivity extends BaseActivity {

    @BindView(R.id.title_finish)
    LinearLayout titleFinish;
    @BindView(R.id.tv_title_return)
    TextView tvTitleReturn;
    @BindView(R.id.title_finish_icon)
    ImageView titleFinishIcon;
    @BindView(R.id.image_title_logo)
    ImageView imageTitleLogo;
    @BindView(R.id.tv_title_logo)
    TextView tvTitleLogo;
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;
    @BindView(R.id.title_right)
    LinearLayout titleRight;
    Bundle bundle;
    @BindView(R.id.good_img)
    SimpleDraweeView goodImg;
    @BindView(R.id.good_name)
    TextView goodName;
    @BindView(R.id.old_price)
    TextView oldPrice;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.rl_first_top)
    RelativeLayout rlFirstTop;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.change_address)
    RelativeLayout changeAddress;
    @BindView(R.id.consignee_info)
    RelativeLayout consigneeInfo;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.location_rl)
    RelativeLayout locationRl;
    @BindView(R.id.consignee_tv)
    TextView consigneeTv;
    @BindView(R.id.zt)
    TextView zt;
    @BindView(R.id.kd)
    TextView kd;
    @BindView(R.id.shopping_spend)
    TextView shoppingSpend;
    @BindView(R.id.shop_total)
    TextView shopTotal;
    @BindView(R.id.shopping_data_count_sum)
    TextView shoppingDataCountSum;
    @BindView(R.id.shopping_calculate_layout)
    LinearLayout shoppingCalculateLayout;
    @BindView(R.id.shop_end_action)
    LinearLayout shopEndAction;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.addr_tv)
    TextView addrTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.shopping_delete_all_layout)
    LinearLayout shoppingDeleteAllLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.addr)
    TextView addr;
    @BindView(R.id.addr_rl)
    RelativeLayout addrRl;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.time_rl)
    RelativeLayout timeRl;
    @BindView(R.id.hx_tv)
    TextView hxTv;
    @BindView(R.id.fare_tv)
    TextView fareTv;
    @BindView(R.id.fare)
    TextView fare;
    @BindView(R.id.fare_rl)
    RelativeLayout fareRl;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.shop_rl)
    RelativeLayout shopRl;
    @BindView(R.id.consignee)
    TextView consignee;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.balance_iv)
    ImageView balanceIv;
    @BindView(R.id.balance_check)
    RelativeLayout balanceCheck;
    @BindView(R.id.ye_tv)
    TextView yeTv;
    @BindView(R.id.wx)
    ImageView wx;
    @BindView(R.id.wx_iv)
    ImageView wxIv;
    @BindView(R.id.wx_check)
    RelativeLayout wxCheck;
    @BindView(R.id.need)
    TextView need;
    @BindView(R.id.pay_ll)
    LinearLayout payLl;
    /**
     * Award id from the launching intent's "id" extra; stays "" when that extra is missing or
     * empty, and is sent as "id" both to the detail request and to the order request.
     */
    String id = "";
    /**
     * Delivery mode sent as "send_type"; starts at "2", the same value handler message 0 sets, and
     * only message 1 switches it to "1".
     */
    String send_type = "2";
    /**
     * Login cache supplying the user id for the requests.
     */
    LoginCache mCache;

    /**
     * Date picker built in initCustomTimePicker; its selection is written into timeTv.
     */
    TimePickerView pvTime;
    /**
     * Location picker, null until getLocation receives a non-empty list, which is why the addr_rl
     * click checks it.
     */
    OptionsPickerView pvOptions;

    /**
     * Backing list for the location picker; the picker's row indices are used to index this list,
     * so it must hold the same items in the same order as the list given to setPicker.
     */
    ArrayList<AddressResult> locations = new ArrayList<>();
    List<AddressResult> addressResults;
    /**
     * Id of the chosen pick-up location; preset to the first entry from getLocation and sent as
     * "location" only in mode "2".
     */
    String address_id = "";
    /**
     * Carriage parsed from the award detail, e.g. the text "8.00" becomes 8.0f.
     */
    float money = 0.00f;
    /**
     * Shown from the moment the payment request is handed off until the result broadcast arrives.
     */
    LoadingDialog payDialog;
    /**
     * Receiver id from the default address or from AddressActivity; submit is refused while it is
     * "".
     */
    String receive_id = "";
    /**
     * Server order id from the submit reply; passed as "id" to PrizeAwardActivity after a direct
     * success or after payment.
     */
    String order_id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prize;
    }

    /**
     * Sets the title, reads the award id, then starts three requests whose callbacks may fill the
     * screen in any order; timeTv starts as today so a submit without opening the picker still
     * sends a date.
     */
    @Override
    protected void initView() {
        tvTitleLogo.setText("兑奖");
        titleRight.setVisibility(View.GONE);
        mCache = BaseUtil.getLoginCached(this);
        bundle = getIntent().getExtras();
        // Only a non-empty extra replaces the "" default.
        if (bundle.getString("id") != null && !"".equals(bundle.getString("id"))) {
            id = bundle.getString("id");
        }
        getLocation();
        getDefaultAddress();
        getAward();
        initCustomTimePicker();
        payDialog = new LoadingDialog(this, "加载中...");
        timeTv.setText(getTime(new Date()));

        // Local broadcast only, so the payment result must be sent through LocalBroadcastManager
        // with exactly this action; paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(wxpayReceiver,
                new IntentFilter("com.sydadex.xiashu.wxapi.WXPAY"));
    }

    /**
     * Set when a payment request is handed off and cleared by the first broadcast after that, so
     * broadcasts arriving while no payment is pending are ignored.
     */
    private boolean mWXPaying;

    /**
     * Switches between the two delivery modes; clicks post message 0 or 1 instead of changing the
     * views themselves.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Mode "2": zt highlighted, receiver address and carriage rows hidden, location
                // and date rows shown; shopRl becomes INVISIBLE rather than GONE, so it keeps its
                // space in the layout.
                case 0:
                    zt.setBackgroundResource(R.drawable.shape_choose);
                    zt.setTextColor(getResources().getColor(R.color.back_green));
                    kd.setBackgroundResource(R.drawable.shape_unchoose);
                    kd.setTextColor(getResources().getColor(R.color.text_grey));
                    addressRl.setVisibility(View.GONE);
                    send_type = "2";
                    addrRl.setVisibility(View.VISIBLE);
                    fareRl.setVisibility(View.GONE);
                    shopRl.setVisibility(View.INVISIBLE);
                    timeRl.setVisibility(View.VISIBLE);
                    break;
                // Mode "1": the mirror image, showing the receiver address, carriage and shopRl
                // rows and hiding the location and date rows.
                case 1:
                    kd.setBackgroundResource(R.drawable.shape_choose);
                    kd.setTextColor(getResources().getColor(R.color.back_green));
                    zt.setBackgroundResource(R.drawable.shape_unchoose);
                    zt.setTextColor(getResources().getColor(R.color.text_grey));
                    addressRl.setVisibility(View.VISIBLE);
                    addrRl.setVisibility(View.GONE);
                    fareRl.setVisibility(View.VISIBLE);
                    shopRl.setVisibility(View.VISIBLE);
                    timeRl.setVisibility(View.GONE);
                    send_type = "1";
                    break;
            }
        }
    };

    /**
     * Fetches pick-up locations with an empty body; on status 0 with a non-empty list it
     * preselects the first one and builds the option picker.
     */
    private void getLocation() {
        Map<String, String> map = new LinkedHashMap<>();
        Xutils.getInstance().post("https://shop.example/Api/Product/location", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                JSONObject object = JSONObject.parseObject(result);
                if (object.getInteger("status") == 0) {
                    addressResults = JSONArray.parseArray(object.getString("location"), AddressResult.class);
                    if (addressResults != null && addressResults.size() > 0) {
                        // Preselecting the first entry means address_id is no longer "" once a
                        // list has arrived.
                        addrTv.setText(addressResults.get(0).getPickerViewText());
                        address_id = addressResults.get(0).getId() + "";
                        // addAll appends to whatever locations already holds; initView calls
                        // getLocation once.
                        locations.addAll(addressResults);
                        initOptionPicker(locations);
                    }
                }
            }
        }, this);
    }

    /**
     * Asks for the user's default receiver; status 0 shows it and sets receive_id, any other
     * status shows the prompt row instead so a receiver can be chosen through change_address.
     */
    private void getDefaultAddress() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("source", "Android");
        map.put("user_id", mCache.getId());
        Xutils.getInstance().post("https://shop.example/Api/User/get_default_receive", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                JSONObject object = JSON.parseObject(result);
                if (object.getInteger("status") == 0) {
                    // The "default" field is read as a string and parsed a second time into an
                    // AddressBean.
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
     * Loads the award's details by id; status 0 fills image, name and carriage, any other status
     * toasts the server's "msg".
     */
    private void getAward() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("source", "Android");
        map.put("user_id", mCache.getId());
        map.put("id", id);
        Xutils.getInstance().post("https://shop.example/Api/Product/award_detail", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("TAG", result);
                JSONObject object = JSONObject.parseObject(result);
                if (object.getInteger("status") == 0) {
                    Awards item = JSONObject.parseObject(object.getString("detail"), Awards.class);
                    // Image URI is the server's upload prefix plus the relative file name from the
                    // detail, loaded at 100 by 100.
                    BaseUtil.load(Uri.parse("http://shop.example/Public/Uploads/product/" + item.getImage()),
                            goodImg, 100, 100);
                    goodName.setText(item.getAward_name());
                    fareTv.setText(item.getCarriage() + "元");
                    // Float.parseFloat needs numeric text here, e.g. "12.5" gives 12.5f.
                    money = Float.parseFloat(item.getCarriage());
                    // The same carriage string is shown as the spend total with a currency sign,
                    // e.g. "12.5" shows as "￥12.5".
                    shoppingSpend.setText("￥" + item.getCarriage());
                } else {
                    ToastCoustom.show(object.getString("msg"));
                }
            }
        }, this);
    }

    /**
     * Receives the address picked in AddressActivity; request code 0 matches the
     * startActivityForResult in the change_address click.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // Same view updates as a successful getDefaultAddress, so a picked address
                    // replaces the default, including receive_id.
                    if (bundle.getSerializable("data") != null) {
                        AddressBean bean = (AddressBean) bundle.getSerializable("data");
                        locationRl.setVisibility(View.GONE);
                        consigneeInfo.setVisibility(View.VISIBLE);
                        consignee.setText(bean.getRealname());
                        address.setText(bean.getAddress());
                        phone.setText(bean.getPhone());
                        receive_id = bean.getId();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a one-level option picker over list; the listener reads locations rather than list,
     * which lines up because getLocation passes locations itself.
     */
    private void initOptionPicker(ArrayList<AddressResult> list) {
        //条件选择器初始化
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the selected row, e.g. row 2 takes its text and id from
                // locations.get(2).
                addrTv.setText(locations.get(options1).getPickerViewText());
                address_id = locations.get(options1).getId();
            }
        })
                .isDialog(false)
                .build();
        pvOptions.setPicker(list);//一级选择器
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wxpayReceiver);
    }

    /**
     * One handler for all bound clicks, dispatched by view id.
     */
    @OnClick({R.id.title_finish, R.id.shopping_delete_all_layout, R.id.change_address
            , R.id.addr_rl, R.id.zt, R.id.kd, R.id.time_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            // Submit: requires a receiver, builds the order parameters and sends them with GET.
            case R.id.shopping_delete_all_layout:
                if ("".equals(receive_id)) {
                    ToastCoustom.show("请填写联系人");
                    return;
                }
                Map<String, String> map = new LinkedHashMap<>();
                map.put("user_id", mCache.getId() + "");
                map.put("id", id);
                map.put("send_type", send_type);
                map.put("receive_id", receive_id);
                map.put("pay_flag", "APP");
                // Pick-up location and date go only with mode "2"; mode "1" sends receive_id
                // without them.
                if (send_type.equals("2")) {
                    map.put("location", address_id);
                    // The yyyy-MM-dd text in timeTv, today's date unless the picker changed it.
                    map.put("t_time", timeTv.getText().toString());
                }
                Xutils.getInstance().get("https://shop.example/Api/Order/pay_award", map, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String result) {
                        Log.e("TAG", result);
                        JSONObject object = JSON.parseObject(result);
                        // A status 0 reply carries "order" with the new id and, for mode "1",
                        // "par" with the payment fields.
                        if (object.getInteger("status") == 0) {
                            JSONObject order = JSON.parseObject(object.getString("order"));
                            order_id = order.getString("id");
                            // Mode "1" must be paid before the order screen opens; the broadcast
                            // receiver does that on success.
                            if (send_type.equals("1")) {
                                JSONObject payParams = JSON.parseObject(object.getString("par"));
                                wx_pay(payParams);
                            } else {
                                // Mode "2" has no payment step, so the order screen opens at once
                                // and this screen closes.
                                Intent orderIntent = new Intent(PrizeActivity.this, PrizeAwardActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", order_id);
                                orderIntent.putExtras(bundle);
                                startActivity(orderIntent);
                                finish();
                                ToastCoustom.show("申请成功！");
                            }
                        } else {
                            // Every nonzero status gets this same toast; the server's message is
                            // not shown.
                            ToastCoustom.show("生成支付订单失败");
                        }
                    }
                }, this);
                break;

            // Opens the address list with "from" set to "0"; the pick comes back through
            // onActivityResult with request code 0.
            case R.id.change_address:
                Intent intent = new Intent();
                intent.setClass(this, AddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from", "0");
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
                break;
            // Null until getLocation has loaded a non-empty list.
            case R.id.addr_rl:
                if (pvOptions != null)
                    pvOptions.show();
                break;
            // Posted through the handler so both mode switches take the same path.
            case R.id.zt:
                handler.sendEmptyMessage(0);
                break;
            case R.id.kd:
                handler.sendEmptyMessage(1);
                break;
            case R.id.time_rl:
                if (pvTime != null)
                    pvTime.show();
                break;
        }
    }


    /**
     * Hands the server's payment fields to the SDK after checking that the app is installed and
     * supports payment; a failed check only toasts, leaving mWXPaying false and no dialog shown.
     */
    private void wx_pay(JSONObject object) {
        if (!WXHelper.isWXAppInstalled(this)) {
            ToastCoustom.show("您还没有安装微信");
        } else if (!WXHelper.isSupportPay(this)) {
            ToastCoustom.show("您的微信版本不支持支付功能");
        } else {
            PayReq req = new PayReq();
            req.appId = object.getString("appid");
            req.partnerId = object.getString("partnerid");
            req.prepayId = object.getString("prepayid");
            // Constant value, not taken from the server reply.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = object.getString("noncestr");
            req.timeStamp = object.getString("timestamp");
            List<NameValuePair> signParams = new LinkedList<>();
            signParams.add(new BasicNameValuePair("appid", req.appId));
            signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
            signParams.add(new BasicNameValuePair("package", req.packageValue));
            signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
            signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
            signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

            // the signature is supplied by the server
            req.sign = object.getString("sign");
            // sendReq only hands the request off; the result comes back later as the local
            // broadcast.
            WXHelper.getWXAPI(this).sendReq(req);
            // Set only after sendReq, so the receiver reacts just to a result following this
            // request.
            mWXPaying = true;
            payDialog.show();
        }
    }


    /**
     * Date-only picker ranging from today to a fixed end date; confirm and cancel come from the
     * custom layout rather than the picker's default buttons.
     */
    private void initCustomTimePicker() {

        Date now = new Date();

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Date.getYear counts from 1900 and getMonth is zero-based like Calendar's, so this sets
        // today's date, keeping the current time of day from getInstance.
        startDate.set(now.getYear() + 1900, now.getMonth(), now.getDate());
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 11 is the twelfth month.
        endDate.set(2020, 11, 31);

        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is reformatted as yyyy-MM-dd and later sent as "t_time" on
                // submit.
                timeTv.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // Views from pickerview_custom_time; the click handlers below refer to
                        // pvTime, which is assigned by the time a user can click them.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the wheel value before the
                                // picker closes.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes without returnData, so timeTv keeps its previous
                                // text.
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    /**
     * Handles the payment result broadcast: errCode 0 toasts, opens the order screen for order_id
     * and closes this one; any other code toasts failure and stays, so the user can submit again.
     */
    private final BroadcastReceiver wxpayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mWXPaying) {
                mWXPaying = false;
                // PayResp reads its fields from the broadcast's extras bundle.
                PayResp resp = new PayResp(intent.getExtras());
                payDialog.dismiss();
                if (resp.errCode == 0) {
                    ToastCoustom.show("支付成功");
                    Intent orderIntent = new Intent(PrizeActivity.this, PrizeAwardActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", order_id);
                    orderIntent.putExtras(bundle);
                    startActivity(orderIntent);
                    finish();
                } else {
                    ToastCoustom.show("支付失败");
                }

            }
        }
    };

    /**
     * Formats as yyyy-MM-dd with zero padding, e.g. the third month and seventh day give "-03-07"
     * after the year.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // SimpleDateFormat here uses the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
