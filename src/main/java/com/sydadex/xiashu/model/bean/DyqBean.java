package com.sydadex.xiashu.model.bean;

/**
 * A coupon of the points mall, as Product/coupon_integral gives it: money off an order of quota or
 * more, for integral points.
 */
public class DyqBean {
    private String id;
    private String money;
    private String quota;
    private String integral;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
