package com.sydadex.xiashu.model.bean;

import java.util.List;

/**
 * An order as Order/order_list and Order/order_detail send it: its number, state ("0" unpaid,
 * "1" paid), amount paid and goods.
 */
public class ScanOrderDetail {
    public String id;
    public String order_sn;
    public String status;
    public String total_price;
    public List<Product> products;

    /** One of the order's goods. */
    public static class Product {
        public String product_name;
        public String num;
        public String discount_price;
        public String price;
        public String index_img;
    }
}
