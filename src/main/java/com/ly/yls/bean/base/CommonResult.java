/*
 * Holds a status code, a message and a timestamp, and toString prints all three on one line.
 */
package com.ly.yls.bean.base;

public class CommonResult {

    public int status;
    public String msg;
    public long datetime;


    @Override
    public String toString() {
        return "status=" + status + " msg=" + msg + " datetime=" + datetime;
    }
}
