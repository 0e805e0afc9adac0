package com.ly.yls.ui.contract.course;

import com.ly.yls.bean.course.CourseBean;
import com.ly.yls.bean.course.TeacherBean;
import com.ly.yls.bean.home.OrderPayBean;
import com.ly.yls.ui.contract.base.BaseModel;
import com.ly.yls.ui.contract.base.BaseView;

import java.util.List;

public interface CourseContract {

    interface CourseModel extends BaseModel {

        void getCourseList(String key, int type);

        void getCourseDetails(String key);

        void getTeacherDetails(String key);

        void applyCourse(String key, int type);

        void getOrderInfo(String key, String type);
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
        void placeOrderOk(OrderPayBean bean, int type);
    }

    interface ApplySucceedView extends CourseView {
        void setOrderInfo(CourseBean bean);
    }
}
