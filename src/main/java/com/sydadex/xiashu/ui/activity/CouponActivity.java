/*
 * Lets the user pick a coupon for an order. It reads an ArrayList of Coupon from the "lists" extra
 * and shows it through AllCompositeViewAdapter, which calls back into getView here for each row.
 * Tapping a row returns that Coupon under "data" with RESULT_OK and closes the screen. Leaving by
 * the back arrow sets no result, so the caller sees RESULT_CANCELED.
 */
package com.sydadex.xiashu.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sydadex.xiashu.R;
import com.sydadex.xiashu.adapter.AllCompositeViewAdapter;
import com.sydadex.xiashu.adapter.GetViewListener;
import com.sydadex.xiashu.model.bean.Coupon;

import java.util.ArrayList;

/**
 * The coupons an order may use (extra lists); a tap hands the chosen one back as extra data.
 */
public class CouponActivity extends BaseActivity implements GetViewListener {
    private ArrayList<Coupon> lists;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_logo)).setText("选择优惠券");
        findViewById(R.id.title_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The unchecked cast needs the caller to have put an ArrayList of Coupon under "lists".
        lists = (ArrayList<Coupon>) getIntent().getSerializableExtra("lists");
        ListView listview = (ListView) findViewById(R.id.listview);
        listview.setAdapter(new AllCompositeViewAdapter<>(R.layout.item_coupon, lists, this));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes lists directly because the adapter was built on this same list
                // object.
                setResult(RESULT_OK, new Intent().putExtra("data", lists.get(position)));
                finish();
            }
        });
    }

    @Override
    public void getView(View view, Object data, int position, ViewGroup parent) {
        // For example, money 10 and quota 100 render as "￥10" and "满100元可用".
        Coupon coupon = (Coupon) data;
        ((TextView) view.findViewById(R.id.coupon_money)).setText("￥" + coupon.getMoney());
        ((TextView) view.findViewById(R.id.coupon_name)).setText(coupon.getCoupon_name());
        ((TextView) view.findViewById(R.id.coupon_quota)).setText("满" + coupon.getQuota() + "元可用");
    }
}
