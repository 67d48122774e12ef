package com.sydadex.xiashu.model.bean;

/**
 * An ad of the home tab, as Advertise/index_sug gives it: its picture (under
 * /Public/Uploads/advertise/) and the product a tap shows.
 */
public class SugBean {
    private String imgs;
    private String product_id;

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
