/*
 * Holds one row of the order list as five text properties with direct accessors and no conversion,
 * so formatting times and price falls to whoever displays them.
 */
package com.ly.yls.bean.user;

/**
 * One row of the user's order list.
 */
public class ApplyRecordBean {
    private String title;
    private String startTime;
    private String payTime;
    private String orderId;
    /**
     * Price is text, so summing or comparing rows needs parsing first.
     */
    private String price;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
