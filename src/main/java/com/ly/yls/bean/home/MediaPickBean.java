package com.ly.yls.bean.home;

import android.graphics.Bitmap;

/**
 * A picked picture or video. MediaPickAdapter finds items by identity hashCode while url changes,
 * so equals/hashCode stay Object's.
 */
public class MediaPickBean {
    private String uri;          //本地路径
    /**
     * Starts null until set, so null (not yet set) and "" (failed) must be told apart.
     */
    private String url;          //上传后的地址,"" = 上传失败
    private String fileId;
    /**
     * Held as a strong reference, so a list of these keeps every first-frame bitmap in memory.
     */
    private Bitmap bitmap;       //视频首帧
    /**
     * Because 0 means done, a fresh bean still at the default 0 reads as complete until a length
     * is set.
     */
    private long totalLength;    //-1 = 失败, 0 = 完成
    private long currentLength;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public void setCurrentLength(long currentLength) {
        this.currentLength = currentLength;
    }
}
