/*
 * Declares the server's HTTP endpoints for Retrofit. Each returns an RxJava Observable that makes
 * the call only once it is subscribed. Form posts send the caller's map as url-encoded fields,
 * GETs turn a map into query parameters, and multipart calls pair query parameters with a list of
 * file parts. The download call takes a full URL and streams the body, so a large file is not held
 * in memory. Every call except the download wraps its payload in Response<T>.
 */
package com.ly.yls.common;

import com.ly.yls.bean.base.Response;
import com.ly.yls.bean.course.CourseBean;
import com.ly.yls.bean.course.TeacherBean;
import com.ly.yls.bean.home.InformationBean;
import com.ly.yls.bean.home.OrderPayBean;
import com.ly.yls.bean.user.ApplyRecordBean;
import com.ly.yls.bean.user.CodeBean;
import com.ly.yls.bean.user.SchoolBean;
import com.ly.yls.bean.user.UserBean;
import com.ly.yls.bean.user.VersionInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit resolves a path that starts with a slash against the host root of the base URL, and a
 * path without one, such as app/user/replaceAvatar, relative to the base URL's path, so the two
 * forms reach the same address only when the base URL has no path. The two list and detail calls
 * that take no map pass their page or id as a single query parameter.
 */
public interface IApiService {
    //获取验证码
    @FormUrlEncoded
    @POST("/app/captcha/send")
    Observable<Response<CodeBean>> sendCaptcha(@FieldMap Map<String, Object> map);

    //登录
    @FormUrlEncoded
    @POST("/app/login/check")
    Observable<Response<UserBean>> userLogin(@FieldMap Map<String, Object> map);

    //修改个人信息
    @FormUrlEncoded
    @POST("/app/personal/data/save")
    Observable<Response<Object>> saveUserInfo(@FieldMap Map<String, Object> map);

    //设置修改头像
    @Multipart
    @POST("app/user/replaceAvatar")
    Observable<Response<String>> changeAvatar(@QueryMap Map<String, Object> map, @Part List<MultipartBody.Part> files);


    //上传文件
    @Multipart
    @POST("com/common/upload")
    Observable<Response<String>> uploadFile(@QueryMap Map<String, Object> map, @Part List<MultipartBody.Part> files);

    //文件下载
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    //退出登录
    @FormUrlEncoded
    @POST("/app/logout")
    Observable<Response<Object>> logOut(@FieldMap Map<String, Object> map);

    //获取学部信息
    @GET("/app/school/get")
    Observable<Response<SchoolBean>> getSchoolInfo(@QueryMap Map<String, Object> requestMap);

    //获取课程详情
    @GET("/app/course/get")
    Observable<Response<CourseBean>> getCourseDetails(@QueryMap Map<String, Object> requestMap);

    //获取课程列表
    @GET("/app/course/list")
    Observable<Response<List<CourseBean>>> getCourseList(@QueryMap Map<String, Object> requestMap);

    //获取老师详情
    @GET("/app/teacher/get")
    Observable<Response<TeacherBean>> getTeacherDetails(@QueryMap Map<String, Object> requestMap);

    //获取资讯列表
    @GET("/app/information/list")
    Observable<Response<List<InformationBean>>> getInformationList(@Query("page")int page);

    //获取资讯详情
    @GET("/app/information/get")
    Observable<Response<InformationBean>> getInformationDetails(@Query("id")String id);

    //报名课程
    @FormUrlEncoded
    @POST("/app/order/course")
    Observable<Response<OrderPayBean>> applyCourse(@FieldMap Map<String, Object> requestMap);

    //获取预览订单信息
    @GET("/app/order/get")
    Observable<Response<CourseBean>> getOrderInfo(@QueryMap Map<String, Object> requestMap);

    //获取预览订单列表
    @GET("/app/order/list")
    Observable<Response<List<ApplyRecordBean>>> getApplyRecordList(@QueryMap Map<String, Object> requestMap);



    /**
     * 热更新
     */
    @GET("app-api/open/newServicePack")
    Observable<Response<VersionInfo>> getPatchInfo();

    /**
     * 更新APP
     */
    @GET("/app/version")
    Observable<Response<VersionInfo>> getVersionInfo();
}
