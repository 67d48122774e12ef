package com.sydadex.xiashu.model.bean;

/**
 * A row of the demo cart (ShoppingCartActivity): product pid of user uid, title, unit price, quantity.
 */
public class ListProductContentModel {
    private int pid;
    private int uid;
    private String title;
    private float price;
    private int sum;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
