/*
 * Groups the goods of several orders under one id, total and state. Each OrderGoodsItem in its
 * list carries its own GoodsOrderInfo head, so the per-order state sits beside this summary's own
 * status. Every field is set by a setter and may be null until then.
 */
package com.sydadex.xiashu.model.bean.orderInfoBean;

import java.util.List;

/**
 * A paid-together summary: its id, total, state and the goods of its orders.
 */
public class OrderSummary {
    private String id;
    private String totalPrice;
    private String status;
    /**
     * Stored and returned as is, not copied, so edits made through the getter change this summary.
     */
    private List<OrderGoodsItem> orderDetailList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<OrderGoodsItem> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<OrderGoodsItem> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }
}
