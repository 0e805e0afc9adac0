/*
 * Implements the home model by subscribing to iHomeRequest calls and handing the results to the
 * home view. Both requests call Loading.dismiss before either outcome reaches the view, send
 * failures to loadError, and register each subscription through addDisposable.
 */
package com.ly.yls.ui.contract.home;

import com.ly.yls.http.error.OnError;
import com.ly.yls.ui.contract.base.BasePresenter;
import com.ly.yls.utils.Loading;

import io.reactivex.disposables.Disposable;

public class HomePresenter extends BasePresenter<HomeContract.HomeView> implements HomeContract.HomeModel{

    public HomePresenter(HomeContract.HomeView view) {
        super(view);
    }

    @Override
    public void getInformationList(int page) {
        Disposable disposable = iHomeRequest
                .getInformationList(page)
                .subscribe(indexBeanResponse -> {
                    Loading.dismiss();
                    // the first page also carries the banner slides
                    if (page == 1){
                        baseView.setBanner(indexBeanResponse.getSlideshow());
                    }
                    baseView.setInformationList(indexBeanResponse.getData());
                }, (OnError) errorInfo -> {
                    Loading.dismiss();
                    baseView.loadError(errorInfo);
                });

        // The subscription is handed to the base presenter; this method keeps no reference to it.
        addDisposable(disposable);
    }

    @Override
    public void getInformationDetails(String informationId) {
        Disposable disposable = iHomeRequest
                .getInformationDetails(informationId)
                .subscribe(informationResponse -> {
                    Loading.dismiss();
                    // Only the response's data payload reaches the view, not the wrapper.
                    baseView.setInformationDetails(informationResponse.getData());
                },(OnError) errorInfo -> {
                    Loading.dismiss();
                    baseView.loadError(errorInfo);
                });

        addDisposable(disposable);
    }
}
