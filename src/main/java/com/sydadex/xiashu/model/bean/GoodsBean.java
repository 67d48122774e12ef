package com.sydadex.xiashu.model.bean;

/**
 * A line of goods on the payment details: name, image, old price, price and count.
 */
public class GoodsBean {
    private String name;
    private String image;
    private String oldPrice;
    private String price;
    private String count;

    public GoodsBean(String name, String image, String oldPrice, String price, String count) {
        this.name = name;
        this.image = image;
        this.oldPrice = oldPrice;
        this.price = price;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getCount() {
        return count;
    }
}
