/*
 * A mutable holder with getters and setters for two string values: a registration flag kept as
 * text and a session id.
 */
package com.ly.yls.bean.user;

public class CodeBean {

    private String isRegistered;
    private String sessionid;

    public String getIsRegistered() {
        return isRegistered;
    }

    public void setIsRegistered(String isRegistered) {
        this.isRegistered = isRegistered;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }
}
