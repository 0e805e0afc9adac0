/*
 * Holds the view and creates the user, home and course request services from RequestFactory when
 * constructed, so subclasses call them directly. getView returns the view as whatever type the
 * caller assigns it to. addDisposable files each subscription under that same view.
 */
package com.ly.yls.ui.contract.base;

import com.ly.yls.access.RequestFactory;
import com.ly.yls.access.course.ICourseRequest;
import com.ly.yls.access.home.IHomeRequest;
import com.ly.yls.access.user.IUserRequest;
import com.ly.yls.utils.DisposableManager;

import io.reactivex.disposables.Disposable;

/**
 * 基础presenter，实现取消订阅
 */

public class BasePresenter<T extends BaseView> implements BaseModel {

    protected T baseView;
    protected IUserRequest iUserRequest;
    protected IHomeRequest iHomeRequest;
    protected ICourseRequest iCourseRequest;

    public BasePresenter(T baseView){
        this.baseView = baseView;
        iUserRequest = (IUserRequest) RequestFactory.create(RequestFactory.USER);
        iHomeRequest = (IHomeRequest) RequestFactory.create(RequestFactory.HOME);
        iCourseRequest = (ICourseRequest)RequestFactory.create(RequestFactory.COURSE);
    }

    /**
     * The method's T is its own, separate from the class's T, so the caller's assignment decides
     * the type, as when CommonPresenter reads UpLoadView.
     */
    @SuppressWarnings("unchecked")
    public <T>T getView(){
        try{
            return (T) baseView;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Subscriptions go to the manager under the view, so its screen's onDestroy cancels them.
     */
    protected void addDisposable(Disposable disposable) {
        DisposableManager.add(baseView, disposable);
    }
}
