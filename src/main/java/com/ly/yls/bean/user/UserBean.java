/*
 * Holds the logged-in user's profile as text properties with direct accessors, and is Serializable
 * so the whole object can be stored or passed along. grade and gradeName sit side by side with
 * nothing here keeping them in step, so setting one leaves the other unchanged.
 */
package com.ly.yls.bean.user;

import java.io.Serializable;

/**
 * Logged-in user; grade is the 1-based index into R.array.gradeList, as text.
 */
public class UserBean implements Serializable {
    /**
     * A fixed version id keeps saved users readable after compatible field changes; changing it
     * makes older serialized copies fail to load.
     */
    private static final long serialVersionUID = 1L;

    private String uid;
    private String name;
    private String phone;
    private String avatar;
    private String school;
    private String schoolCode;
    /**
     * Worked example: grade "2" is the second list entry, index 1 of the zero-based array, so
     * convert with Integer.parseInt(grade) - 1; a null or non-numeric value throws there, and "0"
     * gives -1.
     */
    private String grade;
    private String gradeName;
    private String schoolClass;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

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

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getSchoolClass() {
        return schoolClass;
    }

    public void setSchoolClass(String schoolClass) {
        this.schoolClass = schoolClass;
    }
}
