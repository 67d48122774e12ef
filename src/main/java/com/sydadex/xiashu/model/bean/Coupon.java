package com.sydadex.xiashu.model.bean;

import java.io.Serializable;

/**
 * A coupon the order may use, as Product/user_cart_coupons gives it: money off an order whose goods
 * come to quota or more; handed to the coupon list and back as an extra.
 */
public class Coupon implements Serializable {
    private String id;
    private String coupon_name;
    private String money;
    private String quota;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }
}
