/*
 * Holds a pickup point's id, name and address. toString delegates to getPickerViewText, so
 * anything that renders the object as text gets the same label.
 */
package com.sydadex.xiashu.model.result;

/**
 * A pickup point, as Product/location gives it; the pickers show getPickerViewText().
 */
public class AddressResult {
    private String id;
    private String name;
    private String address;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Joins the two with one space. For example, name "North Gate" and address "12 Lake Rd" give
     * "North Gate 12 Lake Rd"; a null part shows as the text null.
     */
    public String getPickerViewText() {
        return name + " " + address;
    }

    @Override
    public String toString() {
        return getPickerViewText();
    }
}
