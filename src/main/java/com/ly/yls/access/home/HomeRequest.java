/*
 * Implements the information list and detail calls. It passes the page or id straight to mService
 * without building a parameter map, then wraps the result with observe and maps it through
 * ResponseParse.
 */
package com.ly.yls.access.home;

import com.ly.yls.bean.base.Response;
import com.ly.yls.bean.home.InformationBean;
import com.ly.yls.http.BaseRequest;
import com.ly.yls.http.ResponseParse;

import io.reactivex.Observable;

import java.util.List;

public class HomeRequest extends BaseRequest implements IHomeRequest {

	@Override
	public Observable<Response<List<InformationBean>>> getInformationList(int page) {
		return observe(mService.getInformationList(page)).map(new ResponseParse<>());
	}

	@Override
	public Observable<Response<InformationBean>> getInformationDetails(String id) {
		return observe(mService.getInformationDetails(id)).map(new ResponseParse<>());
	}
}
