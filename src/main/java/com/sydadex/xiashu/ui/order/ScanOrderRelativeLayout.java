/*
 * A paged order list for one order type, in a SwipeRefreshLayout. The adapter adds a footer row,
 * and whenever that row is drawn in its loading state it asks order_list for the next page. Each
 * reply adds orders to mOrderList and moves page on, until a short or empty page sets isEnd. Each
 * order row is a ScanOrderItem whose pay action calls pay_order and hands the returned parameters
 * to the WeChat SDK, then shows a progress dialog. A local broadcast receiver, registered while
 * the view is attached, closes that dialog and reports the result.
 */
package com.sydadex.xiashu.ui.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.ScanOrderDetail;
import com.sydadex.xiashu.ui.view.BaseRelativeLayout;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;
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
 * 订单
 */
public class ScanOrderRelativeLayout extends BaseRelativeLayout{

    private ListView mListView;
    private Adapter mAdapter;
    private SwipeRefreshLayout homeRefreshLayout;
    View rootView = null;
    /**
     * Sent to the server as "flag". It is assigned after init, which is fine because only getView
     * reads it later.
     */
    int type = 1;
    Activity currActivity = null;

    /**
     * Orders from every page fetched so far, appended in the order they arrive.
     */
    private ArrayList<ScanOrderDetail> mOrderList = new ArrayList<>();

    /**
     * Set once a page has fewer than 10 orders or none. From then on the loading footer is no
     * longer counted.
     */
    private boolean isEnd = false;
    private int page = 1;

    /**
     * When this is non-empty, the footer turns from a loading row into a retry row.
     */
    private String mErrorMsg;   //loading 更新时错误

    LoadingDialog payDialog;

    List<ScanOrderDetail> list;

    public ScanOrderRelativeLayout(Activity activity, int type) {
        super(activity);
        // currActivity must be set before init, because init builds the loading dialog with it.
        rootView = mBaseInflater.inflate(R.layout.listview_common, null);
        addView(rootView);
        currActivity = activity;
        init();
        this.type = type;
    }

    private void init() {
        mListView = (ListView) rootView.findViewById(R.id.listview);
        homeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.home_list_refresh);

        mAdapter = new Adapter();
        mListView.setAdapter(mAdapter);

        payDialog = new LoadingDialog(currActivity, "支付中...");

        homeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only sends message 0 after 2000 ms to stop the spinner. This
                // listener does not request any data.
                handler.sendEmptyMessageDelayed(0,2000);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //注册广播
        LocalBroadcastManager.getInstance(currActivity).registerReceiver(wxpayReceiver, new IntentFilter("com.sydadex.xiashu.wxapi.WXPAY"));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LocalBroadcastManager.getInstance(currActivity).unregisterReceiver(wxpayReceiver);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates this view.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    homeRefreshLayout.setRefreshing(false);
                    break;
            }
        }
    };


    private void getList(int type){
        Map<String,String> map =  new LinkedHashMap<>();
        map.put("user_id",""+BaseUtil.getLoginCached(currActivity).getId());
        map.put("page",""+page);
        map.put("flag",""+type);
        // For example, page 1 returns 10 orders, so page becomes 2, isEnd stays false and the
        // footer fetches again. If page 2 then returns 4 orders, isEnd becomes true and the footer
        // goes away.
        Xutils.getInstance().post("https://shop.example/Api/Order/order_list", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("TAG", result);
                JSONObject object = JSON.parseObject(result);
                if(object.getInteger("status") == 0){
                    page++;
                    list = JSONArray.parseArray(object.getString("list"),ScanOrderDetail.class);
                    if(list!=null&&list.size()>0){
                        if(list.size()<10){
                            isEnd = true;
                        }
                        mOrderList.addAll(list);
                    }else {
                        isEnd = true;
                    }
                    mAdapter.notifyDataSetChanged();
                }else {
                    // page is not advanced here, so a retry asks for the same page again.
                    mErrorMsg = object.getString("msg");
                    mAdapter.notifyDataSetChanged();
                }

            }
        },currActivity);
    }



    ////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////              适配器                ///////////////////////
    ///////////////////////////////////////////////////////////////////////////////////
    class Adapter extends ListAdapter {
        @Override
        public int getCount() {
            // One extra row is added for the footer while the list is empty or not finished. For
            // example, 0 orders and not at the end gives 1 loading row; 0 orders at the end gives
            // 1 empty row; 15 orders not at the end gives 16; 15 orders at the end gives 15.
            return (ScanOrderRelativeLayout.this.mOrderList.size() == 0 || !isEnd ? 1 : 0) + mOrderList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns a row-type marker rather than the order. getView and isEnabled compare these
            // markers by identity.
            if (position < ScanOrderRelativeLayout.this.mOrderList.size()) {
                return DATA;
            } else if (ScanOrderRelativeLayout.this.mOrderList.size() == 0 && isEnd) {
                return EMPTY;
            } else {
                return TextUtils.isEmpty(mErrorMsg) ? LOADING : RETRY;
            }
        }


        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object rowType = getItem(position);
            if (rowType == DATA) {
                // A convertView is reused only if it is already a ScanOrderItem. Otherwise
                // item_scanitem_layout is inflated, and its root must be a ScanOrderItem for the
                // cast to work.
                ScanOrderItem item = (convertView == null || !(convertView instanceof ScanOrderItem)) ? (ScanOrderItem) currActivity.getLayoutInflater().inflate(R.layout.item_scanitem_layout, parent, false) : (ScanOrderItem) convertView;
                convertView = item;
                final ScanOrderDetail object = ScanOrderRelativeLayout.this.mOrderList.get(position);
                if (object == null) {
                    convertView = null;
                } else {
                    // A new listener is set on every bind, so a recycled row sends pay clicks for
                    // the position it now shows.
                    item.setOrderActionListener(new ScanOrderItem.OrderActonListener() {
                        @Override
                        public void cancleOrder(String orderId, String orderSnMain) {
                            new AlertDialog.Builder(currActivity).setTitle("确认取消订单").
                                    setNegativeButton("取消", null)
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).show();
                        }

                        @Override
                        public void payOrder(String orderId) {
                            pay(orderId);
                        }
                    });
                    item.update(mOrderList.get(position));
                }
            } else if (rowType == LOADING) {
                // The next page is fetched as a side effect of drawing the loading footer.
                getList(type);
                convertView = getLoadingItem(parent, "正在获取订单...");
            } else if (rowType == EMPTY) {
                convertView = getEmptyItem(parent, "抱歉亲，您暂时没有订单哟!", R.drawable.icon_list, "去逛逛", new IEmptyClick() {
                    @Override
                    public void onEmptyClick() {
                    }
                });
            } else if (rowType == RETRY) {
                convertView = getRetryItem(parent, mErrorMsg,
                        new IRetry() {
                            @Override
                            public void retry() {
                                // Clearing the error turns the footer back into a loading row on
                                // refresh, and drawing it fetches the same page again.
                                mErrorMsg = null;
                                mAdapter.notifyDataSetChanged();
                            }
                        });
            }
            return convertView;
        }

        @Override
        public boolean isEnabled(int position) {
            // Only order rows are clickable. The footer, empty and retry rows are not.
            return getItem(position) == DATA;
        }


    }

    /**
     * Requests payment parameters with order_id, user_id and the fixed pay_flag "APP". When status
     * is 0, the "par" field is parsed as a JSON object of WeChat payment fields.
     */
    private void pay(String order_id){
        Map<String,String> map =  new LinkedHashMap<>();
        map.put("order_id",order_id);
        map.put("user_id",""+BaseUtil.getLoginCached(currActivity).getId());
        map.put("pay_flag","APP");
        Xutils.getInstance().get("https://shop.example/Api/Order/pay_order", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("TAG",result);
                JSONObject object = JSON.parseObject(result);
                if(object.getInteger("status") == 0){
                    JSONObject payParams = JSON.parseObject(object.getString("par"));
                    wx_pay(payParams);
                }else {
                    ToastCoustom.show("生成支付订单失败");
                }
            }
        },currActivity);
    }

    private void wx_pay(JSONObject object){
        // Checks first that WeChat is installed, then that its version supports payment. Either
        // failure shows a message and sends no request.
        if (!WXHelper.isWXAppInstalled(currActivity)) {
            ToastCoustom.show("您还没有安装微信");
        } else if (!WXHelper.isSupportPay(currActivity)) {
            ToastCoustom.show("您的微信版本不支持支付功能");
        } else {
            PayReq req = new PayReq();
            req.appId = object.getString("appid");
            req.partnerId = object.getString("partnerid");
            req.prepayId = object.getString("prepayid");
            // The package value is the fixed string the WeChat app payment request expects. The
            // other fields come from the server.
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
            // The signature is used exactly as the server sent it. This code does not compute one.
            req.sign = object.getString("sign");
            WXHelper.getWXAPI(currActivity).sendReq(req);
            // The dialog stays open until wxpayReceiver gets the payment result broadcast.
            payDialog.show();
        }
    }

    private boolean mWXPaying;

    /**
     * Rebuilds the WeChat PayResp from the broadcast's extras, so the sender must put the response
     * bundle there. In the SDK, errCode 0 means success; any other code is shown as a failure.
     */
    private final BroadcastReceiver wxpayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mWXPaying = false;
            PayResp resp = new PayResp(intent.getExtras());
            payDialog.dismiss();
            if (resp.errCode == 0) {
                ToastCoustom.show("支付成功");
            } else {
                ToastCoustom.show("支付失败");
            }

        }
    };

}
