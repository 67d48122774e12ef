/*
 * Shows a fixed specification table for one product, chosen by the "index" argument. onCreateView
 * binds the TextViews, then initView picks one of five hard-coded StandardBean values for indexes
 * "1" to "5" and copies its eleven values into tv21 to tv24 and tv26 to tv32. No network or stored
 * data is involved, and the other bound labels keep whatever text the layout gives them. An index
 * outside the five leaves bean null and every value field untouched.
 */
package com.sydadex.xiashu.ui.fragment.product;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydadex.xiashu.R;
import com.sydadex.xiashu.model.bean.StandardBean;

public class ProductStandardFragment extends Fragment {

    @BindView(R.id.tv1)
    TextView   tv1;
    @BindView(R.id.tv21)
    TextView   tv21;
    @BindView(R.id.tv7)
    TextView   tv7;
    @BindView(R.id.tv22)
    TextView   tv22;
    @BindView(R.id.tv2)
    TextView   tv2;
    @BindView(R.id.tv23)
    TextView   tv23;
    @BindView(R.id.tv3)
    TextView   tv3;
    @BindView(R.id.tv24)
    TextView   tv24;
    @BindView(R.id.tv4)
    TextView   tv4;
    @BindView(R.id.tv25)
    TextView   tv25;
    @BindView(R.id.tv5)
    TextView   tv5;
    @BindView(R.id.tv6)
    TextView   tv6;
    @BindView(R.id.tv26)
    TextView   tv26;
    @BindView(R.id.tv8)
    TextView   tv8;
    @BindView(R.id.tv27)
    TextView   tv27;
    @BindView(R.id.tv9)
    TextView   tv9;
    @BindView(R.id.tv28)
    TextView   tv28;
    @BindView(R.id.tv10)
    TextView   tv10;
    @BindView(R.id.tv29)
    TextView   tv29;
    @BindView(R.id.tv11)
    TextView   tv11;
    @BindView(R.id.tv30)
    TextView   tv30;
    @BindView(R.id.tv12)
    TextView   tv12;
    @BindView(R.id.tv31)
    TextView   tv31;
    @BindView(R.id.tv32)
    TextView   tv32;

    private LayoutInflater inflater;

    /**
     * Compared as a string, so only the exact texts "1" to "5" select a table; "01" or " 1" match
     * none.
     */
    String index = "";// 获取跳转到商品详情页面传递过来的ID

    StandardBean bean;

    Unbinder unbinder;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them from
     * saved state.
     */
    public ProductStandardFragment() {}

    /**
     * Adds nothing beyond the superclass; onResume and onPause below are the same.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        View rootView = inflater.inflate(R.layout.fragment_product_standard, null);
        // Must run before initView, since initView writes into these bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        index = getArguments().getString("index");
        // Each branch passes eleven values to the constructor; branches differ mainly in the first
        // and fifth, and branches "4" and "5" also use different figures and unit spellings for
        // the last five.
        if (index.equals("1")) {
            bean = new StandardBean("2.5kg", "稻谷", "一级", "江苏·常州", "六个月", "常温、通风、干燥、清洁",
                    "1495千焦(KJ)", "7.3克(g)", "0.8克(g)", "78.9克（g）", "0毫克(mg)");
        } else if (index.equals("2")) {
            bean = new StandardBean("5kg", "稻谷", "一级", "江苏·常州", "一、四季度4个月;二、三季度3个月", "常温、通风、干燥、清洁",
                    "1495千焦(KJ)", "7.3克(g)", "0.8克(g)", "78.9克（g）", "0毫克(mg)");
        } else if (index.equals("3")) {
            bean = new StandardBean("2.5kg*2袋", "稻谷", "一级", "江苏·常州", "12个月", "常温、通风、干燥、清洁",
                    "1495千焦(KJ)", "7.3克(g)", "0.8克(g)", "78.9克（g）", "0毫克(mg)");
        } else if (index.equals("4")) {
            bean = new StandardBean("1kg*5袋", "稻谷", "一级", "江苏·常州", "十二个月", "常温、通风、干燥、清洁",
                    "1496kJ", "8.8g", "0.9g", "77.4g", "1mg");
        } else if (index.equals("5")) {
            // This entry passes an empty string in the fifth position, so whichever label shows
            // that value comes out blank.
            bean = new StandardBean("5KG", "稻谷", "一级", "江苏·常州", "", "常温、通风、干燥、清洁", "1496kJ",
                    "8.8g", "0.9g", "77.4g", "1mg");
        }
        // Null when the index matched none of the five branches, so the value fields keep their
        // layout text.
        if (bean != null) {
            tv21.setText(bean.getWeight());
            tv22.setText(bean.getMaterial());
            tv23.setText(bean.getGrade());
            tv24.setText(bean.getOrigin());
            // tv32 sits out of numeric order here, and tv25 receives no value from the bean.
            tv32.setText(bean.getShelfLife());
            tv26.setText(bean.getStorage());
            tv27.setText(bean.getEnergy());
            tv28.setText(bean.getProtein());
            tv29.setText(bean.getFat());
            tv30.setText(bean.getCarbohydrate());
            tv31.setText(bean.getSodium());
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; calling it twice throws, so it runs once per onCreateView
        // binding.
        unbinder.unbind();
    }

}
