/*
 * Holds a payment line as three String fields with plain getters and setters and no checks.
 */
package com.sydadex.xiashu.model.bean.orderInfoBean;

/**
 * A summary's payment line: total, state and the summary's id.
 */
public class OrderPayInfo {
    /**
     * The total is text, so any sum or comparison needs parsing first.
     */
    private String totalAmount;
    private String status;
    private String id;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
