package com.sydadex.xiashu.model.bean;

/**
 * One of the user's coupons, as Product/user_coupons gives it.
 */
public class CoupousBean {
    private String coupon_name;
    private String money;
    private String quota;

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
