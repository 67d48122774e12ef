package com.sydadex.xiashu.model.bean;

import java.io.Serializable;

/**
 * A row of the user's cart, as Cart/cart_list and Cart/cart_list_ids give it: id is the cart row's
 * id, product_id its product's; num the quantity; ischeck (1 checked) is kept by the cart screen.
 */
public class ListProductBean implements Serializable {
    private String id;
    private String product_id;
    private String name;
    private String index_img;
    private String price;
    private String discount_price;
    private String num;
    private int ischeck;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getIscheck() {
        return ischeck;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }
}
