/*
 * Declares the user account operations: sending a captcha to a phone, logging in with it, looking
 * up a school, saving profile details, paging apply records, logging out, and fetching version and
 * patch information. Most return an Observable of Response. uploadFile and downloadFile instead
 * return a MultipartRequest or DownloadRequest for the caller to use further.
 */
package com.ly.yls.access.user;

import com.ly.yls.bean.base.Response;
import com.ly.yls.bean.user.ApplyRecordBean;
import com.ly.yls.bean.user.CodeBean;
import com.ly.yls.bean.user.SchoolBean;
import com.ly.yls.bean.user.UserBean;
import com.ly.yls.bean.user.VersionInfo;
import com.ly.yls.http.download.DownloadRequest;
import com.ly.yls.http.upload.MultipartRequest;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface IUserRequest {
	/**
	 * 发送短信验证码
	 */
	Observable<Response<CodeBean>> sendCaptcha(String phone);
	/**
	 * 登录
	 */
	Observable<Response<UserBean>> userLogin(String phone, String captcha);
	/**
	 * 获取学校信息
	 */
	Observable<Response<SchoolBean>> getSchoolInfo(String schoolCode);

	/**
	 * 提交个人所有信息
	 */
	Observable<Response<Object>> saveUserInfo(String name, String schoolCode, String grade, String schoolClass);

	/**
	 * 课程申请列表
	 */
	Observable<Response<List<ApplyRecordBean>>> getApplyRecordList(int page);

	/**
	 * 注销
	 */
	Observable<Response<Object>> logOut();
	/**
	 * 获取版本信息
	 */
	Observable<Response<VersionInfo>> getVersionInfo();

	/**
	 * 获取补丁信息
	 */
	Observable<Response<VersionInfo>> getPatchInfo();

	/**
	 * 上传文件
	 */
	MultipartRequest uploadFile(File file, String bizKey , String bizType);
	/**
	 * 下载文件
	 */
	DownloadRequest downloadFile(String url,String fileName);

}
