/*
 * Confirms a purchase of cart items chosen on an earlier screen, then pays for it through WeChat.
 * On start it fetches the selected cart lines with their carriage and the user's default address
 * at the same time. Once the cart arrives it fetches usable coupons and applies the first one,
 * updating the shown total each step. The user can swap the address or coupon through other
 * activities, whose results come back in onActivityResult. Submitting creates the order on the
 * server, starts the WeChat payment, and waits for a local broadcast, which opens the order
 * details and closes this screen.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.adapter.AllCompositeViewAdapter;
import com.sydadex.xiashu.adapter.GetViewListener;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.AddressBean;
import com.sydadex.xiashu.model.bean.Coupon;
import com.sydadex.xiashu.model.bean.ListProductBean;
import com.sydadex.xiashu.model.bean.LoginCache;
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

public class ConfirmOrderActivity extends BaseActivity implements GetViewListener {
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
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.consignee_tv)
    TextView consigneeTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.hx_tv)
    TextView hxTv;
    @BindView(R.id.consignee)
    TextView consignee;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.consignee_info)
    RelativeLayout consigneeInfo;
    @BindView(R.id.change_address)
    RelativeLayout changeAddress;
    @BindView(R.id.location_rl)
    RelativeLayout locationRl;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.balance_iv)
    ImageView balanceIv;
    @BindView(R.id.balance_check)
    RelativeLayout balanceCheck;
    @BindView(R.id.wx_iv)
    ImageView wxIv;
    @BindView(R.id.wx_check)
    RelativeLayout wxCheck;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.wx)
    ImageView wx;
    @BindView(R.id.need)
    TextView need;
    @BindView(R.id.shopping_delete_all_layout)
    LinearLayout shoppingDeleteAllLayout;
    @BindView(R.id.rl_first_top)
    RelativeLayout rlFirstTop;
    /**
     * Logged-in user record; its id is sent with the cart, address and order requests.
     */
    LoginCache mCache;
    @BindView(R.id.shopping_data_count_sum)
    TextView shoppingDataCountSum;
    @BindView(R.id.shop_total)
    TextView shopTotal;
    @BindView(R.id.shopping_spend)
    TextView shoppingSpend;
    @BindView(R.id.shopping_calculate_layout)
    LinearLayout shoppingCalculateLayout;
    @BindView(R.id.shop_end_action)
    LinearLayout shopEndAction;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Flipped only by the balance_check row, where it chooses between the check and un_check
     * icons.
     */
    boolean isBalance = false;
    boolean isWx = false;
    @BindView(R.id.ye_tv)
    TextView yeTv;
    @BindView(R.id.fare_tv)
    TextView fareTv;
    @BindView(R.id.fare)
    TextView fare;
    @BindView(R.id.fare_rl)
    RelativeLayout fareRl;
    /**
     * Cart lines returned by cart_list_ids; null until that response succeeds, and used for both
     * the list adapter and the ids sent on submit.
     */
    List<ListProductBean> list;
    /**
     * Cart ids from the launching intent, sent as ids to cart_list_ids; stays empty when the extra
     * is missing or empty.
     */
    String card_ids = "";
    /**
     * Goods total passed in by the caller; carriage and coupon are added to or taken from it only
     * when building the shown total.
     */
    float money = 0;
    /**
     * Empty means no delivery address is chosen yet, and submit refuses to create an order until a
     * default or picked address sets it.
     */
    String receive_id = "";
    /**
     * Set from the pay_cart response just before payment starts, and passed to OrderInfoActivity
     * when the payment result arrives.
     */
    String order_id = "";
    LoadingDialog dialog;
    LoadingDialog payDialog;
    Bundle bundle;
    @BindView(R.id.coupon_rl)
    RelativeLayout couponRl;
    @BindView(R.id.coupon)
    TextView coupon;
    ArrayList<Coupon> couponArrayList;
    AllCompositeViewAdapter<ListProductBean> adapter;
    /**
     * Coupons the server offers for these products; the first is applied by default, and the whole
     * list is handed to CouponActivity.
     */
    List<Coupon> lists;
    String coupon_id = "";
    /**
     * Id of the applied coupon, sent as coupon_id on submit; empty when no coupon has been
     * applied.
     */
    String coupons_id = "";
    /**
     * Carriage from the cart response; it stays 0 when the response has no carriage key.
     */
    float fare_money = 0;
    float coupon_money = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initView() {
        // Two dialogs: dialog covers the initial cart load, and payDialog stays up from sending
        // the payment request until the payment broadcast arrives.
        mCache = BaseUtil.getLoginCached(this);
        dialog = new LoadingDialog(this, "加载中...");
        payDialog = new LoadingDialog(this, "支付中...");
        dialog.show();
        tvTitleLogo.setText("确认订单");
        titleRight.setVisibility(View.GONE);
        bundle = getIntent().getExtras();
        // card_ids is only replaced by a non-empty extra, otherwise it keeps its empty default.
        if (bundle != null && bundle.getString("card_ids") != null && !"".equals(bundle.getString("card_ids"))) {
            card_ids = bundle.getString("card_ids");
        }
        if (bundle != null && bundle.containsKey("money")) {
            money = bundle.getFloat("money");
            // The total first shows the goods money alone; the carriage and coupon responses later
            // overwrite this text.
            shoppingSpend.setText("￥" + money);
        }
        // Both requests start here at the same time, so their responses may arrive in either
        // order; each only touches its own views.
        getList();
        getDefaultAddress();
        // The action string must match the one the payment callback broadcasts; the receiver is
        // removed in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(wxpayReceiver, new IntentFilter("com.sydadex.xiashu.wxapi.WXPAY"));        //注册广播接收器监听微信支付之后的回调
    }

    /**
     * Asks the server which coupons fit the given products at the current goods total, then
     * applies the first one.
     */
    private void getCoupon(String product_id) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("product_id", product_id);
        map.put("total_price", money + "");
        Xutils.getInstance().post("https://shop.example/Api/Product/user_cart_coupons", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("TAG", result);
                JSONObject object = JSONObject.parseObject(result);
                // Any status other than 0 leaves the coupon text and coupons_id unchanged.
                if (object.getInteger("status") == 0) {
                    lists = JSONArray.parseArray(object.getString("coupons"), Coupon.class);
                    if (lists != null && lists.size() > 0) {
                        coupon.setText(lists.get(0).getCoupon_name());
                        coupons_id = "" + lists.get(0).getId();
                        coupon_money = Float.parseFloat(lists.get(0).getMoney());
                        // Example: money 100, fare_money 10 and a coupon money of "20" give m =
                        // 90.0, shown as ￥90.0.
                        float m = money + fare_money - Float.parseFloat(lists.get(0).getMoney());
                        shoppingSpend.setText("￥" + m);
                    }
                }
            }
        }, this);
    }

    /**
     * Loads the chosen cart lines with their carriage, and only on success goes on to the coupon
     * lookup and list display.
     */
    private void getList() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("user_id", mCache.getId() + "");
        map.put("ids", card_ids);
        map.put("flag", "APP");
        Xutils.getInstance().post("https://shop.example/Api/Cart/cart_list_ids", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("TAG", result);
                JSONObject object = JSON.parseObject(result);
                if (object.getInteger("status") == 0) {
                    // The loading dialog is dismissed on both success and failure, so a failed
                    // load does not leave it on screen.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    list = JSONArray.parseArray(object.getString("cart_list"), ListProductBean.class);
                    // Example: carriage 10 with money 100 shows ￥110.0 until a coupon response
                    // replaces it.
                    if (object.containsKey("carriage")) {
                        fareTv.setText("￥" + object.getFloat("carriage"));
                        fare_money = object.getFloat("carriage");
                        shoppingSpend.setText("￥" + (fare_money + money));
                    }
                    if (list != null && list.size() > 0) {
                        // getCoupon runs only after fare_money is set, so the coupon total it
                        // computes already includes carriage.
                        String product_id = BaseUtil.cart_coupon(list);
                        getCoupon(product_id);
                        initList();

                    }

                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }
            }
        }, this);
    }

    /**
     * The adapter inflates item_goods for each cart line and calls back getView on this activity
     * to fill it.
     */
    private void initList() {
        if (list != null && list.size() > 0) {
            adapter = new AllCompositeViewAdapter<>(
                    R.layout.item_goods, list, this);
            listview.setAdapter(adapter);
        }
    }

    @Override
    public void getView(View view, Object data, int position, ViewGroup parent) {
        ListProductBean bean = (ListProductBean) data;
        SimpleDraweeView good_img = (SimpleDraweeView) view.findViewById(R.id.good_img);
        TextView good_name = (TextView) view.findViewById(R.id.good_name);
        TextView count = (TextView) view.findViewById(R.id.count);
        TextView price = (TextView) view.findViewById(R.id.price);
        TextView old_price = (TextView) view.findViewById(R.id.old_price);
        // The image address is the upload path with the item's index_img appended.
        BaseUtil.load(Uri.parse("http://shop.example/Public/Uploads/product/" + bean.getIndex_img()), good_img, 100, 100);
        good_name.setText(bean.getName());
        count.setText("x" + bean.getNum());
        price.setText("￥" + bean.getDiscount_price());
        old_price.setText("￥" + bean.getPrice());
        // The strike-through flag is ORed into the existing paint flags so the flags already set
        // are kept.
        old_price.getPaint().setFlags(old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; without it the receiver would stay registered
        // after the activity is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wxpayReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 comes from the address picker and 1 from the coupon picker; any other
        // code is ignored.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle.getSerializable("data") != null) {
                        // A picked address replaces the default one: the empty-address row is
                        // hidden, the consignee details are shown, and receive_id is updated for
                        // submit.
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
            case 1:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle.getSerializable("data") != null) {
                        Coupon item = (Coupon) bundle.getSerializable("data");
                        coupon.setText(item.getCoupon_name());
                        coupons_id = "" + item.getId();
                        coupon_money = Float.parseFloat(item.getMoney());
                        // Example: money 100, fare_money 10 and a picked coupon of "15" show
                        // ￥95.0, replacing the default coupon's total.
                        float m = money + fare_money - Float.parseFloat(item.getMoney());
                        shoppingSpend.setText("￥" + m);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * One handler for seven clickable ids; it switches on the clicked view's id.
     */
    @OnClick({R.id.title_finish, R.id.shopping_delete_all_layout, R.id.location_rl, R.id.balance_check, R.id.change_address, R.id.wx_check, R.id.coupon_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.shopping_delete_all_layout:
                // The ids for the order are built from the loaded cart lines before the address
                // check.
                String ids = BaseUtil.delete_cart(list);
                // Without an address no order request is sent; the user only sees a toast.
                if ("".equals(receive_id)) {
                    ToastCoustom.show("请填写联系人");
                } else {
                    Map<String, String> map = new LinkedHashMap<>();
                    map.put("user_id", mCache.getId() + "");
                    map.put("ids", ids);
                    map.put("send_type", "1");
                    map.put("receive_id", receive_id);
                    map.put("pay_flag", "APP");
                    map.put("coupon_id", coupons_id);
                    map.put("flag", "APPTM");
                    // Creates the order on the server; on success the response carries the payment
                    // parameters in par and the new order in order.
                    Xutils.getInstance().get("https://shop.example/Api/Order/pay_cart", map, new Xutils.XCallBack() {
                        @Override
                        public void onResponse(String result) {
                            Log.e("TAG", result);
                            JSONObject object = JSON.parseObject(result);
                            if (object.getInteger("status") == 0) {
                                JSONObject payParams = JSON.parseObject(object.getString("par"));
                                JSONObject order = JSON.parseObject(object.getString("order"));
                                // order_id is saved before payment starts so the receiver can open
                                // this order once the result arrives.
                                order_id = "" + order.getInteger("order_id");
                                wx_pay(payParams);
                            } else {
                                ToastCoustom.show("生成支付订单失败");
                            }
                        }
                    }, this);
                }

                break;
            case R.id.location_rl:
                Intent i = new Intent();
                // Both address rows open AddressActivity with from "0" and request code 0, so the
                // choice comes back through onActivityResult case 0.
                i.setClass(ConfirmOrderActivity.this, AddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from", "0");
                i.putExtras(bundle);
                startActivityForResult(i, 0);
                break;
            case R.id.change_address:
                Intent i1 = new Intent();
                i1.setClass(ConfirmOrderActivity.this, AddressActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("from", "0");
                i1.putExtras(bundle1);
                startActivityForResult(i1, 0);
                break;
            case R.id.balance_check:
                if (isBalance) {
                    balanceIv.setImageResource(R.mipmap.un_check);
                    isBalance = false;
                } else {
                    balanceIv.setImageResource(R.mipmap.check);
                    isBalance = true;
                }
                break;
            case R.id.coupon_rl:
                // The coupon picker opens only when coupons were returned; they are copied into an
                // ArrayList because the bundle needs a Serializable value.
                if (lists != null && lists.size() > 0) {
                    couponArrayList = new ArrayList<>();
                    couponArrayList.addAll(lists);
                    Intent intent = new Intent(ConfirmOrderActivity.this, CouponActivity.class);
                    Bundle bundles = new Bundle();
                    bundles.putSerializable("lists", couponArrayList);
                    intent.putExtras(bundles);
                    startActivityForResult(intent, 1);
                }

                break;
        }
    }

    /**
     * Fetches the user's default delivery address; on success it fills the consignee details and
     * receive_id, otherwise it shows the row that opens the address picker.
     */
    private void getDefaultAddress() {
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("source", "Android");
        map.put("user_id", mCache.getId());

        Xutils.getInstance().post("https://shop.example/Api/User/get_default_receive", map, new Xutils.XCallBack() {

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
     * Starts a WeChat app payment from the server's parameters, after checking that WeChat is
     * installed and supports payment.
     */
    private void wx_pay(JSONObject object) {

        if (!WXHelper.isWXAppInstalled(this)) {
            ToastCoustom.show("您还没有安装微信");
            return;
        } else if (!WXHelper.isSupportPay(this)) {
            ToastCoustom.show("您的微信版本不支持支付功能");
            return;

        } else {
            PayReq req = new PayReq();
            req.appId = object.getString("appid");
            req.partnerId = object.getString("partnerid");
            req.prepayId = object.getString("prepayid");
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
            // The signature comes from the server response rather than being computed on the
            // device.
            req.sign = object.getString("sign");
            WXHelper.getWXAPI(this).sendReq(req);
            // Marks that this activity started a payment, so the receiver only reacts to a result
            // it is waiting for.
            mWXPaying = true;
            payDialog.show();
        }

    }

    /**
     * True from sending the payment request until its result broadcast is handled.
     */
    private boolean mWXPaying;
    /**
     * Handles the payment result broadcast: it shows success for errCode 0 and failure otherwise,
     * then opens OrderInfoActivity for order_id and finishes, whatever the outcome.
     */
    private final BroadcastReceiver wxpayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (mWXPaying) {
                // The flag is cleared first, so a repeated broadcast does not open the order
                // screen twice.
                mWXPaying = false;
                PayResp resp = new PayResp(
                        intent.getExtras());
                payDialog.dismiss();
                switch (resp.errCode) {
                    case 0:
                        ToastCoustom.show("支付成功");
                        break;
                    default:
                        ToastCoustom.show("支付失败");
                        break;
                }
                Intent orderIntent = new Intent(ConfirmOrderActivity.this, OrderInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order_id);
                orderIntent.putExtras(bundle);
                startActivity(orderIntent);
                finish();


            }
        }
    };
}
