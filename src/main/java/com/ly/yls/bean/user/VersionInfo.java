/*
 * Maps a version answer with one self-nesting class, so the same type serves both the wrapped and
 * the unwrapped answer shape.
 */
package com.ly.yls.bean.user;

/**
 * Version answer: the app check wraps the entry under android; the patch check does not.
 */
public class VersionInfo {
    /**
     * Null when the answer has no android wrapper, so getAndroid() needs a null check before use.
     */
    private VersionInfo android;
    /**
     * An int that defaults to 0 when unset, so a missing value compares as lower than any positive
     * version code.
     */
    private int versionCode;
    private String versionName;
    private String content;
    private String downloadUrl;

    public VersionInfo getAndroid() {
        return android;
    }

    public void setAndroid(VersionInfo android) {
        this.android = android;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
