/*
 * Holds one order for display: its number, state text, amount and an ArrayList of its goods. All
 * are set once by the constructor and read through getters, with no setters. The nested GoodsBean
 * is a separate type from the top-level GoodsBean of the same package, so imports must name the
 * right one.
 */
package com.sydadex.xiashu.model.bean;

import java.util.ArrayList;

/**
 * An order of the order cards: number, state, amount and its goods.
 */
public class OrderBean {
    private String orderNumber;
    private String orderState;
    private String orderMoney;
    /**
     * Stored as passed, so the caller's list and this order share one instance, and a change made
     * through either shows in both.
     */
    private ArrayList<GoodsBean> list;

    public OrderBean(String orderNumber, String orderState, String orderMoney, ArrayList<GoodsBean> list) {
        this.orderNumber = orderNumber;
        this.orderState = orderState;
        this.orderMoney = orderMoney;
        this.list = list;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    /**
     * Returns that same list, not a copy.
     */
    public ArrayList<GoodsBean> getList() {
        return list;
    }

    /** One of the order's goods: name, image, description, old price and new price. */
    public static class GoodsBean {
        private String name;
        private String image;
        private String info;
        private String oldPrice;
        private String newPrice;

        public GoodsBean(String name, String image, String info, String oldPrice, String newPrice) {
            this.name = name;
            this.image = image;
            this.info = info;
            this.oldPrice = oldPrice;
            this.newPrice = newPrice;
        }

        public String getName() {
            return name;
        }

        public String getInfo() {
            return info;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getNewPrice() {
            return newPrice;
        }
    }
}
