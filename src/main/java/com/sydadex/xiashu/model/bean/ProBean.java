package com.sydadex.xiashu.model.bean;

/**
 * A good of the points mall, as Product/list_integral gives it: its price in points is integral.
 */
public class ProBean {
    private String id;
    private String name;
    private String index_img;
    private String integral;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndex_img() {
        return index_img;
    }

    public void setIndex_img(String index_img) {
        this.index_img = index_img;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
