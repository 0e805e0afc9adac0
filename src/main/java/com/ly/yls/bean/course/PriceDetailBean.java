/*
 * Carries one fee row as four text properties with direct accessors; it is Serializable because
 * CourseBean, itself Serializable, keeps a list of these rows.
 */
package com.ly.yls.bean.course;

import java.io.Serializable;

/**
 * One fee row of a course ("150元").
 */
public class PriceDetailBean implements Serializable {
    /**
     * A fixed version id keeps saved rows readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String title;
    private String price;
    private String totalPrice;
    private String priceUnit;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }
}
