/*
 * Holds a product's id, name, image path and discounted price as Strings with plain getters and
 * setters. ProBean extends it to add a price in points.
 */
package com.sydadex.xiashu.model.bean;

/**
 * A product, as the shop's menus have it from Product/lists and Product/new_list.
 */
public class ProductBean {
    private String id;
    private String name;
    private String index_img;
    /**
     * The price is text, as received; parse it before comparing or summing.
     */
    private String discount_price;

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

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }
}
