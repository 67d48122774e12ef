/*
 * Extends AwardResult with the fields needed to show and redeem one prize: its image, the delivery
 * choice, courier details, pickup place and time, and the consignee. All of them are Strings with
 * plain getters and setters, so the caller must compare or parse send_type and t_time itself.
 * Nothing here ties the fields to send_type, so a screen should read the group that matches it and
 * allow the others to be null.
 */
package com.sydadex.xiashu.model.result;

/**
 * A prize and its redemption, as Product/award_detail gives it: the prize's record with its image,
 * send_type "1" courier (carriage, order_sn) or "2" pickup at addr on t_time (epoch seconds), and the
 * consignee's realname, address, phone.
 */
public class Awards extends AwardResult {
    private String image;
    private String carriage;
    private String realname;
    private String address;
    private String phone;
    /**
     * A string code: compare it with equals, not ==.
     */
    private String send_type;
    private String order_sn;
    /**
     * The pickup place, separate from address, which belongs to the consignee.
     */
    private String addr;
    /**
     * Epoch seconds as text. After parsing, multiply by 1000 to get the milliseconds
     * java.util.Date expects; for example, "60" gives 60000.
     */
    private String t_time;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCarriage() {
        return carriage;
    }

    public void setCarriage(String carriage) {
        this.carriage = carriage;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSend_type() {
        return send_type;
    }

    public void setSend_type(String send_type) {
        this.send_type = send_type;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getT_time() {
        return t_time;
    }

    public void setT_time(String t_time) {
        this.t_time = t_time;
    }
}
