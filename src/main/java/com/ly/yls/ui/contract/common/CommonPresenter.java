/*
 * Carries out CommonModel's four requests for the view it was built with. Each method reads the
 * view as the interface that request needs, returns early on null, then subscribes and passes the
 * Disposable to addDisposable. Uploads and downloads report progress through view callbacks.
 * Version and patch lookups dismiss Loading on both paths before passing the result or error on.
 */
package com.ly.yls.ui.contract.common;

import com.ly.yls.http.error.OnError;
import com.ly.yls.ui.contract.base.BasePresenter;
import com.ly.yls.ui.contract.common.CommonContract.CommonModel;
import com.ly.yls.ui.contract.common.CommonContract.CommonView;
import com.ly.yls.ui.contract.common.CommonContract.DownLoadView;
import com.ly.yls.ui.contract.common.CommonContract.UpLoadView;
import com.ly.yls.ui.contract.common.CommonContract.UpdateView;
import com.ly.yls.utils.Loading;

import java.io.File;

public class CommonPresenter extends BasePresenter<CommonView> implements CommonModel {

    public CommonPresenter(CommonView baseView) {
        super(baseView);
    }

    @Override
    public void uploadFile(File file, String bizKey, String bizType) {
        // The assignment casts the stored view to UpLoadView, so the presenter must be built with
        // a view implementing it.
        UpLoadView view = getView();
        if (view == null) return;
        addDisposable(iUserRequest.uploadFile(file, bizKey, bizType)
                .upload(view::progress)
                .subscribe(view::upLoadSucceed, (OnError) view::upLoadError));
    }

    @Override
    public void downloadFile(String url, String fileName) {
        DownLoadView view = getView();
        if (view == null) return;
        addDisposable(iUserRequest.downloadFile(url, fileName)
                .download(view::progress)
                .subscribe(view::downloadSucceed, (OnError) view::downloadError));
    }

    @Override
    public void getVersionInfo() {
        UpdateView view = getView();
        if (view == null) return;
        addDisposable(iUserRequest.getVersionInfo()
                .subscribe(response -> {
                    // The loading indicator is dismissed on success and failure alike, so it
                    // closes whatever the outcome.
                    Loading.dismiss();
                    // Only the android entry of the response data reaches the view, while
                    // getPatchInfo passes the data itself.
                    view.setVersionInfo(response.getData().getAndroid());
                }, (OnError) error -> {
                    Loading.dismiss();
                    view.loadError(error);
                }));
    }

    @Override
    public void getPatchInfo() {
        UpdateView view = getView();
        if (view == null) return;
        addDisposable(iUserRequest.getPatchInfo()
                .subscribe(response -> {
                    Loading.dismiss();
                    view.setVersionInfo(response.getData());
                }, (OnError) error -> {
                    Loading.dismiss();
                    view.loadError(error);
                }));
    }
}
