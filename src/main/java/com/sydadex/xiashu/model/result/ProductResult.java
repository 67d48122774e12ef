package com.sydadex.xiashu.model.result;

/**
 * One product bought alone, as Product/product_list_ids gives it: count of it at discount_price
 * come to total_price; presale_time (epoch seconds, may be empty) is when a presale product is ready.
 */
public class ProductResult {
    private String id;
    private String name;
    private String index_img;
    private String count;
    private String price;
    private String discount_price;
    private float total_price;
    private String presale_time;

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

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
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
