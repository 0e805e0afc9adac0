/*
 * Defines the course feature's MVP contract: one model interface of five requests, and a shared
 * CourseView that the presenter holds. Each screen implements only the subinterface for the single
 * callback it receives, such as a course list, a course or teacher detail, a placed order or order
 * info.
 */
package com.ly.yls.ui.contract.course;

import com.ly.yls.bean.course.CourseBean;
import com.ly.yls.bean.course.TeacherBean;
import com.ly.yls.bean.home.OrderPayBean;
import com.ly.yls.ui.contract.base.BaseModel;
import com.ly.yls.ui.contract.base.BaseView;

import java.util.List;

public interface CourseContract {

    /**
     * In CoursePresenter each of these methods returns void, and its result reaches the screen
     * later through the matching view callback.
     */
    interface CourseModel extends BaseModel {

        void getCourseList(String title, int page);

        void getCourseDetails(String id);

        void getTeacherDetails(String id);

        void applyCourse(String courseId, int payType);

        void getOrderInfo(String courseId, String orderId);
    }

    interface CourseView extends BaseView {

    }

    interface CourseListView extends CourseView {
        void setCourseList(List<CourseBean> list);
    }

    interface CourseDetailsView extends CourseView {
        void setCourseDetails(CourseBean bean);
    }

    interface TeacherDetailsView extends CourseView {
        void setTeacherDetails(TeacherBean bean);
    }

    interface OrderConfirmView extends CourseView {
        void placeOrderOk(OrderPayBean bean, int payType);
    }

    interface ApplySucceedView extends CourseView {
        void setOrderInfo(CourseBean bean);
    }
}
