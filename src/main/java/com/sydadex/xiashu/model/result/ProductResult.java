package com.sydadex.xiashu.model.result;

import com.sydadex.xiashu.model.bean.ProductBean;

/**
 * One product bought alone, as Product/product_list_ids gives it: count of it at discount_price
 * come to total_price; presale_time (epoch seconds, may be empty) is when a presale product is ready.
 */
public class ProductResult extends ProductBean {
    private String count;
    private String price;
    private float total_price;
    private String presale_time;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public float getTotal_price() {
        return total_price;
    }

    public void setTotal_price(float total_price) {
        this.total_price = total_price;
    }

    public String getPresale_time() {
        return presale_time;
    }

    public void setPresale_time(String presale_time) {
        this.presale_time = presale_time;
    }
}
