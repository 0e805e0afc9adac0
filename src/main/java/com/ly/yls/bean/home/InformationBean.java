/*
 * Holds one news item as five text properties with direct accessors; nothing is parsed or checked
 * here, so content stays the raw string the server sent.
 */
package com.ly.yls.bean.home;

/**
 * News item. content is a JSON array of text/image/video blocks (see UIHelper.setInfoContent).
 */
public class InformationBean {
    private String id;
    private String title;
    private String addTime;
    private String image;
    /**
     * This class does not check that the text is valid JSON, so a bad value only fails where it is
     * later parsed.
     */
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
