/*
 * Shows one order as a list row, with its goods nested in an inner ListView. setData fills the
 * number, state and amount, then builds a fresh AllCompositeViewAdapter over the order's goods
 * list with this holder as its GetViewListener. The adapter then calls back getView once per goods
 * row to fill it. The button opens PayInfoActivity.
 */
package com.sydadex.xiashu.viewholder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.adapter.AllCompositeViewAdapter;
import com.sydadex.xiashu.adapter.GetViewListener;
import com.sydadex.xiashu.model.bean.OrderBean;
import com.sydadex.xiashu.ui.activity.PayInfoActivity;

public class ListOrderViewHolder extends BaseViewHolder<OrderBean> implements View.OnClickListener, GetViewListener {
    TextView order_num;
    TextView order_state;
    ListView order_listview;
    TextView order_price;
    Button btn_order_new;
    OrderBean data;

    /**
     * Replaced on every setData, never reused across binds.
     */
    AllCompositeViewAdapter<OrderBean.GoodsBean> adapter;

    public ListOrderViewHolder(ViewGroup parent) {
        super(parent, R.layout.itemview_listorder);

        order_num = $(R.id.order_num);
        order_state = $(R.id.order_state);
        order_listview = $(R.id.order_listview);
        order_price = $(R.id.order_price);
        btn_order_new = $(R.id.btn_order_new);
    }

    @Override
    public void setData(OrderBean data) {
        super.setData(data);
        this.data = data;
        order_num.setText(data.getOrderNumber());
        order_state.setText(data.getOrderState());
        // Prefix plus the raw money string, e.g. "12.50" shows as "订单金额: ￥12.50".
        order_price.setText("订单金额: ￥" + data.getOrderMoney());

        adapter = new AllCompositeViewAdapter<OrderBean.GoodsBean>(R.layout.itemview_list_goods, data.getList(), this);
        order_listview.setAdapter(adapter);
        // Set again on each bind; setting the same listener twice has no further effect.
        btn_order_new.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_order_new:
                // The intent carries no order data, so the payment screen gets nothing from this
                // row.
                Intent intent = new Intent(getContext(), PayInfoActivity.class);
                getContext().startActivity(intent);
                break;
        }
    }

    @Override
    public void getView(View view, Object item, int position, ViewGroup parent) {
        // The cast holds because the adapter was built over the order's GoodsBean list; the row's
        // views are looked up on every call, not cached.
        OrderBean.GoodsBean goods = (OrderBean.GoodsBean) item;

        SimpleDraweeView goodImg;
        TextView good_name;
        TextView good_info;
        TextView new_price;
        TextView old_price;
        goodImg = (SimpleDraweeView) view.findViewById(R.id.good_img);
        good_name = (TextView) view.findViewById(R.id.good_name);
        good_info = (TextView) view.findViewById(R.id.good_info);
        new_price = (TextView) view.findViewById(R.id.new_price);
        old_price = (TextView) view.findViewById(R.id.old_price);

        good_name.setText(goods.getName());
        good_info.setText(goods.getInfo());
        new_price.setText(goods.getNewPrice());
        old_price.setText(goods.getOldPrice());
    }
}
