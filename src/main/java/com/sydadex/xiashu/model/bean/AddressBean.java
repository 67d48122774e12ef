/*
 * Holds one delivery address in eight String fields, each with a plain getter and setter and no
 * checks, so any field is null until set. Province, city and area are kept apart from the street
 * line in address, so a screen that shows the full address has to join them itself.
 */
package com.sydadex.xiashu.model.bean;

import java.io.Serializable;

/**
 * One of the user's delivery addresses, as User/receive_list gives it; handed between screens as
 * an extra. is_default is "1" for the user's default address, else "0".
 */
public class AddressBean implements Serializable {
    /**
     * Every field is a String, and String is Serializable, so default Java serialization carries
     * the whole bean through an extra with no extra code.
     */
    private String id;
    private String realname;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Held as text, not a boolean: test it with "1".equals(...) so that an unset, null value reads
     * as not default instead of throwing.
     */
    private String is_default;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
