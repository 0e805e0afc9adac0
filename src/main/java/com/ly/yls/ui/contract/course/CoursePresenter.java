package com.ly.yls.ui.contract.course;

import com.ly.yls.http.error.OnError;
import com.ly.yls.ui.contract.base.BasePresenter;
import com.ly.yls.utils.Loading;

public class CoursePresenter extends BasePresenter<CourseContract.CourseView> implements CourseContract.CourseModel {

    public CoursePresenter(CourseContract.CourseView baseView) {
        super(baseView);
    }

    @Override
    public void getCourseList(String classIfryCd, int linePage) {
        addDisposable(iCourseRequest.getCourseList(classIfryCd, linePage).subscribe(courseBeans -> {
            Loading.dismiss();
            ((CourseContract.CourseListView) getView()).setCourseList(courseBeans.getData());
        }, (OnError) errorInfo -> {
            Loading.dismiss();
            baseView.loadError(errorInfo);
        }));
    }

    @Override
    public void getCourseDetails(String key) {
        addDisposable(iCourseRequest.getCourseDetails(key).subscribe(c -> {
            Loading.dismiss();
            ((CourseContract.CourseDetailsView) getView()).setCourseDetails(c.getData());
        }, (OnError) errorInfo -> {
            Loading.dismiss();
            baseView.loadError(errorInfo);
        }));
    }

    @Override
    public void getTeacherDetails(String key) {
        addDisposable(iCourseRequest.getTeacherDetails(key).subscribe(c -> {
            Loading.dismiss();
            ((CourseContract.TeacherDetailsView) getView()).setTeacherDetails(c.getData());
        }, (OnError) errorInfo -> {
            Loading.dismiss();
            baseView.loadError(errorInfo);
        }));
    }

    @Override
    public void applyCourse(String key, final int type) {
        addDisposable(iCourseRequest.applyCourse(key, type).subscribe(o -> {
            Loading.dismiss();
            ((CourseContract.OrderConfirmView) getView()).placeOrderOk(o.getData(), type);
        }, (OnError) errorInfo -> {
            Loading.dismiss();
            baseView.loadError(errorInfo);
        }));
    }

    @Override
    public void getOrderInfo(String key, String type) {
        addDisposable(iCourseRequest.getOrderInfo(key, type).subscribe(bean -> {
            Loading.dismiss();
            ((CourseContract.ApplySucceedView) getView()).setOrderInfo(bean.getData());
        }, (OnError) errorInfo -> {
            Loading.dismiss();
            baseView.loadError(errorInfo);
        }));
    }
}
