package com.sydadex.xiashu.model.bean;

/**
 * A good of the points mall, as Product/list_integral gives it: a product whose price in points is integral.
 */
public class ProBean extends ProductBean {
    private String integral;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
