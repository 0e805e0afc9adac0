/*
 * Holds a school profile as name, code, logo, intro and a list of slideshow image addresses, each
 * read and written directly with no conversion.
 */
package com.ly.yls.bean.user;

import java.util.List;

/**
 * School profile; intro is HTML, slideshow holds image URLs.
 */
public class SchoolBean {
    private String school;
    private String schoolCode;
    private String logo;
    private String intro;
    /**
     * Returned as stored, with no copy and no empty default, so a missing slideshow reaches
     * callers as null.
     */
    private List<String> slideshow;

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public List<String> getSlideshow() {
        return slideshow;
    }

    public void setSlideshow(List<String> slideshow) {
        this.slideshow = slideshow;
    }
}
