/*
 * Lists the logged-in user's vouchers. initView sets the title, hides the right title button,
 * loads the login cache and posts a request for the user's coupons. On a successful reply the
 * products array is parsed into beans and given to a list adapter. The adapter calls back into
 * getView to fill each row.
 */
package com.sydadex.xiashu.ui.activity;

import android.os.Bundle;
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
import com.sydadex.xiashu.model.bean.CoupousBean;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VoucherActivity extends BaseActivity implements GetViewListener {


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
    @BindView(R.id.listview)
    ListView listview;
    LoginCache mCache;
    List<CoupousBean> list;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_voucher;
    }

    @Override
    protected void initView() {
        tvTitleLogo.setText("我的抵用券");
        titleRight.setVisibility(View.GONE);
        // mCache has to be loaded before getListView runs, since the request reads the user id
        // from it.
        mCache=BaseUtil.getLoginCached(this);
        getListView();
    }

    private void getListView() {
        // The parameters are user_id and a fixed flag of 4; LinkedHashMap keeps them in insertion
        // order.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("user_id", mCache.getId()+"");
        map.put("flag", "4");
        Xutils.getInstance().post(
                "https://shop.example/Api/Product/user_coupons",
                map, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String result) {
                        Log.e("TAG",result);
                        JSONObject object = JSON.parseObject(result);
                        // Status 0 is the only success case; any other status shows the server's
                        // msg text as a toast and leaves the list unchanged.
                        if(object.getInteger("status")==0) {
                            list = JSONArray.parseArray(object.getString("products"), CoupousBean.class);
                            // A null or empty products array sets no adapter, so the list stays
                            // empty with no message.
                            if(list!=null&&list.size()>0) {
                                init(list);
                            }
                        }else{
                            ToastCoustom.show(object.getString("msg"));
                        }
                    }
                }, this);
    }
    AllCompositeViewAdapter<CoupousBean> adapter;
    /**
     * Each call creates a new adapter that replaces any earlier one, with item_voucher as the row
     * layout and this activity as the row callback.
     */
    private void init(List<CoupousBean> list) {
        adapter=new AllCompositeViewAdapter<CoupousBean>(R.layout.item_voucher,list,this);
        listview.setAdapter(adapter);

    }

    @Override
    public void getView(View convertView, Object object, int position,
                        ViewGroup parent) {
        // object is the list element for position and has to be a CoupousBean. The row views are
        // looked up by id in convertView each time.
        CoupousBean bean= (CoupousBean) object;
        TextView name= (TextView) convertView.findViewById(R.id.name);
        TextView time= (TextView) convertView.findViewById(R.id.time);
        TextView price= (TextView) convertView.findViewById(R.id.price);
        name.setText(bean.getCoupon_name());
        price.setText(bean.getMoney());
        // For example, a quota of 100 gives the line 满100元使用(优惠后价格).
        time.setText("满"+bean.getQuota()+"元使用(优惠后价格)");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity's views after the base class has set up the
        // screen.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.title_finish)

    public void onViewClicked() {
        finish();
    }
}
