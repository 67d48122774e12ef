package com.sydadex.xiashu.model.bean.orderInfoBean;

/**
 * One line of goods, with the order it belongs to and the id of its summary.
 */
public class OrderGoodsItem {
    private GoodsOrderInfo order;
    private String orderid;

    public GoodsOrderInfo getOrder() {
        return order;
    }

    public void setOrder(GoodsOrderInfo order) {
        this.order = order;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
