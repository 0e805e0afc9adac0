/*
 * Runs the course requests and sends each result to the screen that asked for it. Every method
 * subscribes to the matching iCourseRequest call and passes the subscription to addDisposable. On
 * both success and error it first calls Loading.dismiss. On success it casts the held view to the
 * subinterface for that request and hands over getData(). On failure it passes the error to
 * loadError on the base view.
 */
package com.ly.yls.ui.contract.course;

import com.ly.yls.http.error.OnError;
import com.ly.yls.ui.contract.base.BasePresenter;
import com.ly.yls.utils.Loading;

public class CoursePresenter extends BasePresenter<CourseContract.CourseView> implements CourseContract.CourseModel {

    public CoursePresenter(CourseContract.CourseView baseView) {
        super(baseView);
    }

    @Override
    public void getCourseList(String title, int page) {
        // The cast assumes the constructor's view implements CourseListView; any other screen
        // calling this gets a ClassCastException when the result arrives.
        addDisposable(iCourseRequest.getCourseList(title, page).subscribe(courseBeans -> {
            Loading.dismiss();
            ((CourseContract.CourseListView) getView()).setCourseList(courseBeans.getData());
        }, (OnError) errorInfo -> {
            Loading.dismiss();
            baseView.loadError(errorInfo);
        }));
    }

    @Override
    public void getCourseDetails(String id) {
        addDisposable(iCourseRequest.getCourseDetails(id).subscribe(c -> {
            Loading.dismiss();
            ((CourseContract.CourseDetailsView) getView()).setCourseDetails(c.getData());
        }, (OnError) errorInfo -> {
            Loading.dismiss();
            baseView.loadError(errorInfo);
        }));
    }

    @Override
    public void getTeacherDetails(String id) {
        addDisposable(iCourseRequest.getTeacherDetails(id).subscribe(c -> {
            Loading.dismiss();
            ((CourseContract.TeacherDetailsView) getView()).setTeacherDetails(c.getData());
        }, (OnError) errorInfo -> {
            Loading.dismiss();
            baseView.loadError(errorInfo);
        }));
    }

    @Override
    public void applyCourse(String courseId, final int payType) {
        // payType goes to the request and also comes back unchanged with the order data, so the
        // confirm screen gets both together without storing its own copy.
        addDisposable(iCourseRequest.applyCourse(courseId, payType).subscribe(o -> {
            Loading.dismiss();
            ((CourseContract.OrderConfirmView) getView()).placeOrderOk(o.getData(), payType);
        }, (OnError) errorInfo -> {
            Loading.dismiss();
            baseView.loadError(errorInfo);
        }));
    }

    @Override
    public void getOrderInfo(String courseId, String orderId) {
        addDisposable(iCourseRequest.getOrderInfo(courseId, orderId).subscribe(bean -> {
            Loading.dismiss();
            ((CourseContract.ApplySucceedView) getView()).setOrderInfo(bean.getData());
        }, (OnError) errorInfo -> {
            Loading.dismiss();
            baseView.loadError(errorInfo);
        }));
    }
}
