/*
 * Describes a recursive area tree with one class for every level: each node's c and a lists hold
 * child nodes of this same type. Its p, n, s and code text fields are read and written directly.
 */
package com.ly.yls.bean.home;

import java.util.List;

/**
 * One node of the area tree: province (p, c = cities), city (n, a = areas) or area (s).
 */
public class ProvinceItem {
    private String p;
    private String n;
    private String s;
    private String code;
    /**
     * Both child lists are returned as stored with no empty default, so walking the tree needs a
     * null check at every level.
     */
    private List<ProvinceItem> c;
    private List<ProvinceItem> a;

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ProvinceItem> getC() {
        return c;
    }

    public void setC(List<ProvinceItem> c) {
        this.c = c;
    }

    public List<ProvinceItem> getA() {
        return a;
    }

    public void setA(List<ProvinceItem> a) {
        this.a = a;
    }
}
