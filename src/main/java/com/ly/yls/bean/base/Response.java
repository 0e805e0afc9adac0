package com.ly.yls.bean.base;

/**
 * Server envelope: code 0 is success; slideshow rides only on page 1 of the information list,
 * token only on the login answer.
 */
public class Response<T> {
    /**
     * Primitive int, so an answer that leaves out code keeps the default 0 and reads as success.
     */
    private int code;
    private String msg;
    private T data;
    /**
     * Typed T like data, so both must parse to the same shape; it stays null whenever the server
     * leaves it out.
     */
    private T slideshow;
    private String token;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getSlideshow() {
        return slideshow;
    }

    public void setSlideshow(T slideshow) {
        this.slideshow = slideshow;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
