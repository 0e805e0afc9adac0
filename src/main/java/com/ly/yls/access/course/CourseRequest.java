/*
 * Implements the course calls. Each method puts its arguments into a TreeMap, passes the map to
 * the matching mService method, wraps the result with observe, and maps it through ResponseParse.
 * The TreeMap keeps keys in alphabetical order whatever order they were put in.
 */
package com.ly.yls.access.course;

import android.text.TextUtils;

import com.ly.yls.bean.base.Response;
import com.ly.yls.bean.course.CourseBean;
import com.ly.yls.bean.course.TeacherBean;
import com.ly.yls.bean.home.OrderPayBean;
import com.ly.yls.http.BaseRequest;
import com.ly.yls.http.ResponseParse;

import io.reactivex.Observable;

import java.util.List;
import java.util.TreeMap;

public class CourseRequest extends BaseRequest implements ICourseRequest {

	@Override
	public Observable<Response<List<CourseBean>>> getCourseList(String title, int page) {
		TreeMap<String, Object> params = new TreeMap<>();
		// page is stored as an Integer, so it keeps its numeric type in the map.
		params.put("page", page);
		// A null title is kept as a value, because TreeMap rejects only null keys.
		params.put("title", title);
		return observe(mService.getCourseList(params)).map(new ResponseParse<>());
	}

	@Override
	public Observable<Response<CourseBean>> getCourseDetails(String id) {
		TreeMap<String, Object> params = new TreeMap<>();
		params.put("id", id);
		return observe(mService.getCourseDetails(params)).map(new ResponseParse<>());
	}

	@Override
	public Observable<Response<TeacherBean>> getTeacherDetails(String id) {
		TreeMap<String, Object> params = new TreeMap<>();
		params.put("id", id);
		return observe(mService.getTeacherDetails(params)).map(new ResponseParse<>());
	}

	@Override
	public Observable<Response<OrderPayBean>> applyCourse(String id, int payType) {
		TreeMap<String, Object> params = new TreeMap<>();
		params.put("id", id);
		// payType goes in unchecked, so any int reaches the service.
		params.put("payType", payType);
		return observe(mService.applyCourse(params)).map(new ResponseParse<>());
	}

	@Override
	public Observable<Response<CourseBean>> getOrderInfo(String courseId, String orderId) {
		// Either id may be left out: a null or empty id is skipped, so with both empty the service
		// receives an empty map. With both given, the sorted keys run id, orderId.
		TreeMap<String, Object> params = new TreeMap<>();
		if (!TextUtils.isEmpty(courseId)) {
			params.put("id", courseId);
		}
		if (!TextUtils.isEmpty(orderId)) {
			params.put("orderId", orderId);
		}
		return observe(mService.getOrderInfo(params)).map(new ResponseParse<>());
	}

}
