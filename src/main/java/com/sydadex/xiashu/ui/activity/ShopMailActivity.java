/*
 * Shows the points shop. initView sets the title and fires three requests without waiting: the
 * product list, the coupon list, and (via init) the user's details for the balance. Each POST
 * response is parsed with fastjson. Status 0 means success; any other status shows the response's
 * "msg" as a toast. The coupon and product grids are built only when their lists arrive non-empty.
 * The exchange control on either grid calls exchange with the item id, and tapping a product cell
 * opens IntegralDetailActivity. The cached login supplies the user id for requests and is
 * overwritten with the refreshed user record.
 */
package com.sydadex.xiashu.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.sydadex.xiashu.model.bean.DyqBean;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.model.bean.ProBean;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;
import com.sydadex.xiashu.widget.goods.MyGridView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopMailActivity extends BaseActivity {


    @BindView(R.id.iv_1)
    ImageView iv1;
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
    @BindView(R.id.head)
    SimpleDraweeView head;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.rules)
    TextView rules;
    @BindView(R.id.rulesRl)
    RelativeLayout rulesRl;
    @BindView(R.id.phone_change)
    LinearLayout phoneChange;
    /**
     * Holds coupons. It gets an adapter only after coupon_integral returns a non-empty list.
     */
    @BindView(R.id.dyq_grid)
    MyGridView dyqGrid;
    @BindView(R.id.pro_more)
    LinearLayout proMore;
    /**
     * Holds products. It gets an adapter only after list_integral returns a non-empty list.
     */
    @BindView(R.id.pro_grid)
    MyGridView proGrid;
    /**
     * Hidden when the product list comes back null or empty.
     */
    @BindView(R.id.ll)
    RelativeLayout ll;
    /**
     * Shows the user's point balance once user_info succeeds.
     */
    @BindView(R.id.phone_qr_iv)
    TextView phoneQrIv;
    @BindView(R.id.phone_rl_qr)
    RelativeLayout phoneRlQr;

    /**
     * Read in initView and read again in init. Its id is sent by getUser_Info and exchange.
     */
    LoginCache mCache;
    AllCompositeViewAdapter<DyqBean> dyqAdapter;
    /**
     * Filled by coupon_integral. Cells are rendered from this list in order.
     */
    List<DyqBean> listDyq;
    AllCompositeViewAdapter<ProBean> proAdapter;
    /**
     * Filled by list_integral. The item click indexes it by grid position, so its order must match
     * the adapter's.
     */
    List<ProBean> listPro;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_mail;
    }

    @Override
    protected void initView() {
        tvTitleLogo.setText("米元商城");
        mCache = BaseUtil.getLoginCached(this);
        titleRight.setVisibility(View.GONE);
        // The requests run independently. Whichever response arrives first builds its grid first,
        // and nothing depends on their order.
        list_integral();
        coupon_integral();
        init();

    }

    private void init() {
        // Re-reads the login cache, so the avatar and nickname reflect the latest stored copy.
        mCache = BaseUtil.getLoginCached(this);
        if (mCache.getAvatar() != null) {
            // When the avatar flag is "1", the avatar value is parsed as a full URI. Otherwise it
            // is treated as a file name and appended to the server's avatar upload path.
            if (mCache.getAvatar_flag().equals("1")) {
                BaseUtil.load(Uri.parse(mCache.getAvatar()),
                        head,
                        100, 100
                );
            } else {
                BaseUtil.load(Uri.parse("http://shop.example/Public/Uploads/avatar/" + mCache.getAvatar()),
                        head,
                        100, 100
                );
            }
        }

        nickname.setText(mCache.getNickname());
        // Asks the server for fresh user details. The balance label fills in only when the
        // response arrives.
        getUser_Info(mCache.getId());
    }

    private void getUser_Info(String id) {
        // LinkedHashMap keeps the parameters in insertion order: source, then user_id.
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("source", "Android");
        map.put("user_id", id);

        Xutils.getInstance().post("https://shop.example/Api/User/user_info", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                JSONObject object = JSON.parseObject(result);
                Log.e("TAG", result);
                if (object.getInteger("status") == 0) {

                    // The "user" object is mapped onto LoginCache. A non-null result updates the
                    // balance label and replaces the stored login, so later reads see the new
                    // integral value.
                    LoginCache loginCache = JSONObject.parseObject(object.getString("user"), LoginCache.class);
                    if (loginCache != null) {
                        phoneQrIv.setText(loginCache.getIntegral() + "米元");
                        BaseUtil.cacheLoginCache(ShopMailActivity.this, loginCache);
                    }

                } else {
                    ToastCoustom.show(object.getString("msg"));
                }

            }
        }, this);
    }

    private void setDyqGrid() {
        // Each cell shows rounded money, the minimum spend taken from quota, and the point cost.
        dyqAdapter = new AllCompositeViewAdapter<DyqBean>(R.layout.item_shop_mail, listDyq, new GetViewListener() {
            @Override
            public void getView(View convertView, Object model, int position, ViewGroup parent) {
                final TextView price = convertView.findViewById(R.id.price);
                TextView name = convertView.findViewById(R.id.name);
                TextView name3 = convertView.findViewById(R.id.name3);
                TextView name4 = convertView.findViewById(R.id.name4);

                final DyqBean bean = (DyqBean) model;

                // The money string is parsed as a double and rounded half up. For example, "9.5"
                // shows 10 and "20.00" shows 20.
                price.setText(Math.round(Double.parseDouble(bean.getMoney())) + "元");
                name.setText("满" + bean.getQuota() + "元使用");
                name3.setText(bean.getIntegral() + "米元");

                // The bean is captured per cell, so each cell's control exchanges its own coupon
                // id.
                name4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exchange(bean.getId());
                    }
                });


            }
        });
        dyqGrid.setAdapter(dyqAdapter);
    }

    private void setProGrid() {
        // Each cell shows the product image, name and point cost. The image is a file name
        // appended to the product upload path.
        proAdapter = new AllCompositeViewAdapter<ProBean>(R.layout.item_shop_mail2, listPro, new GetViewListener() {
            @Override
            public void getView(View convertView, Object model, int position, ViewGroup parent) {
                final SimpleDraweeView draweeView = convertView.findViewById(R.id.good_img);
                TextView name1 = convertView.findViewById(R.id.name1);
                TextView name2 = convertView.findViewById(R.id.name2);
                TextView name3 = convertView.findViewById(R.id.name3);

                final ProBean bean = (ProBean) model;

                BaseUtil.load(Uri.parse("http://shop.example/Public/Uploads/product/" + bean.getIndex_img()),
                        draweeView,
                        100, 100
                );

                name1.setText(bean.getName());
                name2.setText(bean.getIntegral() + "米元");

                // Sends the product's id through exchange, the same request used for coupons.
                name3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("TAG", "222");
                        exchange(bean.getId());
                    }
                });

            }
        });
        proGrid.setAdapter(proAdapter);
        // Tapping a cell opens IntegralDetailActivity, passing the product id as a string extra
        // under "product_id".
        proGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ShopMailActivity.this, IntegralDetailActivity.class);
                Bundle bundle = new Bundle();
                // Concatenating with "" turns the id into a string for the Bundle. A null id would
                // become the text "null".
                bundle.putString("product_id",""+listPro.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * title_finish closes the screen and rulesRl opens RulesActivity.
     */
    @OnClick({R.id.title_finish, R.id.rulesRl, R.id.phone_rl_qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.rulesRl:
                Intent intent = new Intent(this, RulesActivity.class);
                startActivity(intent);
                break;
        }
    }


    private void list_integral() {
        // Sends an empty parameter map. The "products" array is parsed into ProBean objects.
        Map<String, String> map = new LinkedHashMap<>();
        Xutils.getInstance().post("https://shop.example/Api/Product/list_integral", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("TAG", result);
                JSONObject object = JSON.parseObject(result);
                if (object.getInteger("status") == 0) {
                    // A null or empty list hides ll instead of building the grid.
                    listPro = JSONArray.parseArray(object.getString("products"), ProBean.class);
                    if (listPro != null && listPro.size() > 0) {
                        setProGrid();
                    } else {
                        ll.setVisibility(View.GONE);
                    }
                } else {
                    ToastCoustom.show(object.getString("msg"));
                }
            }
        }, this);
    }


    private void coupon_integral() {
        // Sends an empty parameter map. The "coupons" array is parsed into DyqBean objects.
        Map<String, String> map = new LinkedHashMap<>();
        Xutils.getInstance().post("https://shop.example/Api/Product/coupon_integral", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("TAG", result);
                JSONObject object = JSON.parseObject(result);
                if (object.getInteger("status") == 0) {
                    listDyq = JSONArray.parseArray(object.getString("coupons"), DyqBean.class);
                    // An empty list leaves dyqGrid without an adapter. Nothing is hidden in that
                    // case.
                    if (listDyq != null && listDyq.size() > 0) {
                        setDyqGrid();
                    }
                } else {
                    ToastCoustom.show(object.getString("msg"));
                }
            }
        }, this);
    }

    /**
     * Posts user_id and coupon_id. Status 0 shows a success toast; any other status shows the
     * server's msg.
     */
    private void exchange(String coupon_id) {
        Map<String, String> map = new LinkedHashMap<>();
        // Concatenating with "" forces a string value. A null id would be sent as the text "null".
        map.put("user_id", "" + mCache.getId());
        map.put("coupon_id", coupon_id);

        Xutils.getInstance().post("https://shop.example/Api/Product/coupon_exchange", map, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("TAG", result);
                JSONObject object = JSON.parseObject(result);
                if (object.getInteger("status") == 0) {
                    ToastCoustom.show("兑换成功");
                } else {
                    ToastCoustom.show(object.getString("msg"));
                }
            }
        }, this);
    }

}
