/*
 * Holds a single city name with a plain getter and setter.
 */
package com.ly.yls.bean.user;

/**
 * City name.
 */
public class CityBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
