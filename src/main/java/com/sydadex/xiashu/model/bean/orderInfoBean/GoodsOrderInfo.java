/*
 * Holds an order's head as three String fields with getters and setters. An OrderGoodsItem carries
 * one of these as its order.
 */
package com.sydadex.xiashu.model.bean.orderInfoBean;

/**
 * An order's head: its code, shop and state.
 */
public class GoodsOrderInfo {
    private String orderCode;
    private String shopName;
    /**
     * Free text; nothing here limits which values it may hold.
     */
    private String status;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
