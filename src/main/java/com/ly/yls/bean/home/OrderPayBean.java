/*
 * Maps a course order answer onto one class used at two levels: the outer object carries id and
 * the pay parameters, and the nested wxPayParameters object reuses the same class for appid,
 * noncestr, timestamp, partnerid, prepayid and sign. No accessor converts or checks anything, and
 * nothing here enforces which fields belong to which level.
 */
package com.ly.yls.bean.home;

/**
 * Answer of a course order: the order id plus the WeChat (nested) or Alipay pay parameters.
 */
public class OrderPayBean {
    private String id;
    /**
     * Self-typed so the nested object maps with the same class; the WeChat values live on this
     * nested instance, so getAppid or getSign on the outer object reads the outer level's own
     * fields, not these.
     */
    private OrderPayBean wxPayParameters;
    /**
     * The Alipay parameters are one string rather than a structure, kept whole as received.
     */
    private String aliPayParameters;
    private String appid;
    private String noncestr;
    /**
     * timestamp stays text like every other pay field, so it needs no conversion before being
     * passed on as a string.
     */
    private String timestamp;
    private String partnerid;
    private String prepayid;
    private String sign;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public OrderPayBean getWxPayParameters() {
        return wxPayParameters;
    }

    public void setWxPayParameters(OrderPayBean wxPayParameters) {
        this.wxPayParameters = wxPayParameters;
    }

    public String getAliPayParameters() {
        return aliPayParameters;
    }

    public void setAliPayParameters(String aliPayParameters) {
        this.aliPayParameters = aliPayParameters;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
