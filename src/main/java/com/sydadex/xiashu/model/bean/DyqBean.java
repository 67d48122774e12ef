package com.sydadex.xiashu.model.bean;

/**
 * A coupon of the points mall, as Product/coupon_integral gives it: a Coupon that integral points buy.
 */
public class DyqBean extends Coupon {
    private String integral;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
