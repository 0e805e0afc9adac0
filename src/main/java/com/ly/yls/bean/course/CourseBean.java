/*
 * Holds one course as mutable properties, almost all plain text, plus a list of teacher tags and a
 * list of fee rows. Each accessor reads or writes its field directly; only getPriceDetail does
 * more, creating and keeping an empty list the first time it finds none, so that getter never
 * returns null. The class is Serializable and its fee rows are too, so a course can be stored or
 * passed whole with its rows attached.
 */
package com.ly.yls.bean.course;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Course, also the answer of the order lookup. Times are epoch ms as text; flags are "1"/"0".
 */
public class CourseBean implements Serializable {
    /**
     * A fixed version id keeps serialized courses readable after compatible field changes;
     * changing it makes older serialized copies fail to load.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String teacher;
    private String teacherId;
    private String teacherAvatar;
    /**
     * Stored and returned as the same list with no copy and no empty default, so callers must
     * handle null and any edit they make changes this course.
     */
    private List<String> teacherTag;
    private String startTime;
    private String enrollmentExpireTime;
    private String enrollmentExpire;
    private String enrollment;
    private String enrollmentLimit;
    private String showPrice;
    private String price;
    private String priceUnit;
    /**
     * Stays null until setPriceDetail supplies a list or getPriceDetail first creates one; setting
     * it to null brings back the lazily created empty list on the next read.
     */
    private List<PriceDetailBean> priceDetail;
    private String detail;
    private String hasCourse;
    private String orderId;
    private String payTime;
    private String payType;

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

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public List<String> getTeacherTag() {
        return teacherTag;
    }

    public void setTeacherTag(List<String> teacherTag) {
        this.teacherTag = teacherTag;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEnrollmentExpireTime() {
        return enrollmentExpireTime;
    }

    public void setEnrollmentExpireTime(String enrollmentExpireTime) {
        this.enrollmentExpireTime = enrollmentExpireTime;
    }

    public String getEnrollmentExpire() {
        return enrollmentExpire;
    }

    public void setEnrollmentExpire(String enrollmentExpire) {
        this.enrollmentExpire = enrollmentExpire;
    }

    public String getEnrollment() {
        return enrollment;
    }

    public void setEnrollment(String enrollment) {
        this.enrollment = enrollment;
    }

    public String getEnrollmentLimit() {
        return enrollmentLimit;
    }

    public void setEnrollmentLimit(String enrollmentLimit) {
        this.enrollmentLimit = enrollmentLimit;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    /**
     * Hands out the stored list itself (created empty when missing); ChargesUiHelpPopup appends
     * its total row to it.
     */
    public List<PriceDetailBean> getPriceDetail() {
        // The new list is written back to the field before returning it, so rows a caller adds are
        // still there on the next call and are serialized with the course.
        if (priceDetail == null) {
            priceDetail = new ArrayList<>();
        }
        return priceDetail;
    }

    public void setPriceDetail(List<PriceDetailBean> priceDetail) {
        this.priceDetail = priceDetail;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getHasCourse() {
        return hasCourse;
    }

    public void setHasCourse(String hasCourse) {
        this.hasCourse = hasCourse;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * orderId, payTime and payType are plain text with no parsing here.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
