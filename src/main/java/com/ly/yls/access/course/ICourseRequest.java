/*
 * Declares the course operations: paging courses by title, fetching course or teacher details by
 * id, applying for a course with a pay type, and looking up an order by course or order id. Each
 * returns an Observable of Response.
 */
package com.ly.yls.access.course;

import com.ly.yls.bean.base.Response;
import com.ly.yls.bean.course.CourseBean;
import com.ly.yls.bean.course.TeacherBean;
import com.ly.yls.bean.home.OrderPayBean;

import io.reactivex.Observable;

import java.util.List;

public interface ICourseRequest {
	/**
	 * 根据id获课程
	 */
	Observable<Response<CourseBean>> getCourseDetails(String id);
	/**
	 * 获取课程列表
	 */
	Observable<Response<List<CourseBean>>> getCourseList(String title, int page);
	/**
	 * 获取老师详情
	 */
	Observable<Response<TeacherBean>> getTeacherDetails(String id);
	/**
	 * 申请课程
	 */
	Observable<Response<OrderPayBean>> applyCourse(String courseId, int payType);
	/**
	 * 获取课程/订单详情
	 */
	Observable<Response<CourseBean>> getOrderInfo(String courseId, String orderId);
}
