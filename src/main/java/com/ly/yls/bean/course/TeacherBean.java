/*
 * Holds a teacher profile as name, avatar, tag list and intro, each with a direct getter and
 * setter; unlike CourseBean it is not Serializable.
 */
package com.ly.yls.bean.course;

import java.util.List;

/**
 * Teacher profile; intro is HTML.
 */
public class TeacherBean {
    private String name;
    private String avatar;
    /**
     * Returned as stored, with no copy and no empty default, so it may be null.
     */
    private List<String> tag;
    private String intro;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
