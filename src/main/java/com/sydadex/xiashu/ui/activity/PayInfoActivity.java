/*
 * Shows a payment detail screen. initView sets the title, hides the right title action and fills
 * the list with three hard-coded GoodsBean rows. It does this through an AllCompositeViewAdapter,
 * which calls back into getView for each row. A click on title_finish closes the screen.
 */
package com.sydadex.xiashu.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.adapter.AllCompositeViewAdapter;
import com.sydadex.xiashu.adapter.GetViewListener;
import com.sydadex.xiashu.model.bean.GoodsBean;
import com.sydadex.xiashu.widget.MyListView;

import java.util.ArrayList;

public class PayInfoActivity extends BaseActivity implements GetViewListener {

    @BindView(R.id.title_finish)
    LinearLayout titleFinish;
    @BindView(R.id.tv_title_logo)
    TextView tvTitleLogo;
    @BindView(R.id.title_right)
    LinearLayout titleRight;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.state_time)
    TextView stateTime;
    @BindView(R.id.money_time)
    TextView moneyTime;
    @BindView(R.id.btn_login_new)
    Button btnLoginNew;
    @BindView(R.id.listview)
    MyListView listview;
    /**
     * Created in initView with this activity as its GetViewListener, so each row the adapter draws
     * is filled by getView below.
     */
    AllCompositeViewAdapter<GoodsBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_info;
    }

    @Override
    protected void initView() {
        tvTitleLogo.setText("支付详情");
        titleRight.setVisibility(View.GONE);
        // Passing this as the listener routes row drawing to getView. The row layout is
        // item_goods, and getView looks up its ids.
        adapter=new AllCompositeViewAdapter<>(R.layout.item_goods,setData(),this);
        listview.setAdapter(adapter);
    }
    /**
     * Builds a new list on each call. The three items differ only in their first argument.
     */
    private ArrayList<GoodsBean> setData(){
        ArrayList<GoodsBean> list=new ArrayList<>();
        list.add(new GoodsBean("东南大米  8kg","","200","196","1"));
        list.add(new GoodsBean("东南大米  7kg","","200","196","1"));
        list.add(new GoodsBean("东南大米  6kg","","200","196","1"));
        return list;
    }

    /**
     * Bound only to title_finish, so it takes no view argument.
     */
    @OnClick(R.id.title_finish)
    public void onClick() {
        finish();
    }

    /**
     * Called once per row. item must be a GoodsBean, or the cast throws ClassCastException. Prices
     * get a "￥ " prefix and the count an "x", so a count of "1" shows "x1".
     */
    @Override
    public void getView(View view, Object item, int position, ViewGroup parent) {
        GoodsBean bean = (GoodsBean) item;
        SimpleDraweeView imageView= (SimpleDraweeView) view.findViewById(R.id.good_img);
        TextView goodName= (TextView) view.findViewById(R.id.good_name);
        TextView price= (TextView) view.findViewById(R.id.price);
        TextView oldPrice= (TextView) view.findViewById(R.id.old_price);
        TextView count= (TextView) view.findViewById(R.id.count);
        goodName.setText(bean.getName());
        // String concatenation turns a null getter result into the text "null" after the prefix.
        price.setText("￥ "+bean.getPrice());
        oldPrice.setText("￥ "+bean.getOldPrice());
        count.setText("x"+bean.getCount());
    }
}
