/*
 * Implements the user calls the same way as the other access classes. The arguments go into a
 * TreeMap, the matching mService method is called, and its result is wrapped with observe and
 * mapped through ResponseParse. uploadFile and downloadFile differ: they only build and return a
 * configured MultipartRequest or DownloadRequest rather than an Observable.
 */
package com.ly.yls.access.user;

import android.text.TextUtils;

import com.ly.yls.bean.base.Response;
import com.ly.yls.bean.user.ApplyRecordBean;
import com.ly.yls.bean.user.CodeBean;
import com.ly.yls.bean.user.SchoolBean;
import com.ly.yls.bean.user.UserBean;
import com.ly.yls.bean.user.VersionInfo;
import com.ly.yls.http.BaseRequest;
import com.ly.yls.http.ResponseParse;
import com.ly.yls.http.download.DownloadRequest;
import com.ly.yls.http.upload.MultipartRequest;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.TreeMap;

public class UserRequest extends BaseRequest implements IUserRequest {

    @Override
    public Observable<Response<CodeBean>> sendCaptcha(String phone) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("phone", phone);
        return observe(mService.sendCaptcha(params)).map(new ResponseParse<>());
    }

    @Override
    public Observable<Response<UserBean>> userLogin(String phone, String captcha) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("phone", phone);
        // The phone and captcha are passed as given, with no check for null or empty.
        params.put("captcha", captcha);
        return observe(mService.userLogin(params)).map(new ResponseParse<>());
    }

    @Override
    public Observable<Response<SchoolBean>> getSchoolInfo(String schoolCode) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("schoolCode", schoolCode);
        return observe(mService.getSchoolInfo(params)).map(new ResponseParse<>());
    }

    @Override
    public Observable<Response<Object>> saveUserInfo(String name, String schoolCode, String grade, String schoolClass) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("name", name);
        // Only schoolCode is optional: a null or empty code is left out. name, grade and
        // schoolClass are always put, even when null.
        if (!TextUtils.isEmpty(schoolCode))
            params.put("schoolCode", schoolCode);
        params.put("grade", grade);
        params.put("schoolClass", schoolClass);
        return observe(mService.saveUserInfo(params)).map(new ResponseParse<>());
    }

    @Override
    public Observable<Response<List<ApplyRecordBean>>> getApplyRecordList(int page) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The page number goes in unchanged, so the service decides which value is first and what
        // happens when a page runs past the end.
        params.put("page", page);
        return observe(mService.getApplyRecordList(params)).map(new ResponseParse<>());
    }

    @Override
    public Observable<Response<Object>> logOut() {
        // An empty map is still passed, so the logout call carries no parameters.
        TreeMap<String, Object> params = new TreeMap<>();
        return observe(mService.logOut(params)).map(new ResponseParse<>());
    }

    @Override
    public MultipartRequest uploadFile(File file, String bizKey, String bizType) {
        // fileId is always sent as 0. The file goes under the part name "file", next to bizKey and
        // bizType.
        return new MultipartRequest()
                .addParam("fileId", 0)
                .addParam("bizKey", bizKey)
                .addParam("bizType", bizType)
                .addFile("file", file);
    }

    @Override
    public DownloadRequest downloadFile(String url, String fileName) {
        // Only the url and fileName are set here, and neither is checked.
        return new DownloadRequest()
                .setUrl(url)
                .setFileName(fileName);
    }

    @Override
    public Observable<Response<VersionInfo>> getVersionInfo() {
        // Version and patch lookups take no arguments and call mService without a map.
        return observe(mService.getVersionInfo()).map(new ResponseParse<>());
    }

    @Override
    public Observable<Response<VersionInfo>> getPatchInfo() {
        return observe(mService.getPatchInfo()).map(new ResponseParse<>());
    }
}
