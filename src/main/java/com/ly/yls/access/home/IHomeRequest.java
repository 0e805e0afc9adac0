/*
 * Declares two home calls: a paged list of InformationBean, and one InformationBean looked up by
 * string id.
 */
package com.ly.yls.access.home;

import com.ly.yls.bean.base.Response;
import com.ly.yls.bean.home.InformationBean;

import io.reactivex.Observable;

import java.util.List;

public interface IHomeRequest {
	/**
	 * 获取资讯列表
	 */
	Observable<Response<List<InformationBean>>> getInformationList(int page);
	/**
	 * 获取资讯详情
	 */
	Observable<Response<InformationBean>> getInformationDetails(String id);

}
