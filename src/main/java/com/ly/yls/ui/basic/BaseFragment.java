/*
 * Fragment counterpart of the activity base class. onCreateView sets mContext to the host
 * activity, registers a lazily created Handler with MessageCenter, inflates the data-binding
 * layout, optionally pads the root for the status bar, and runs initView and then initListener
 * with the root view. It has the same message, paging, toast and dialog helpers, but here
 * handleStateMessage reacts only to server errors, and loadComplete and loadFail accept a null
 * refresh layout. onDestroy removes the Handler and clears disposables.
 */
package com.ly.yls.ui.basic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.ly.yls.R;
import com.ly.yls.bean.base.CommonResult;
import com.ly.yls.common.GlobalMessageType;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.manager.MessageCenter;
import com.ly.yls.ui.view.dialog.CommonDialog;
import com.ly.yls.ui.view.dialog.LoadingDialog;
import com.ly.yls.ui.view.empty.StateView;
import com.ly.yls.utils.ActivityUtil;
import com.ly.yls.utils.DialogUtils;
import com.ly.yls.utils.DisposableManager;
import com.ly.yls.utils.Loading;
import com.ly.yls.utils.Logger;
import com.ly.yls.utils.UIHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 功能简述: 用来扩展Fragment
 */
public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {
    /**
     * Root of binding, kept so setStatusBarHeight can pad it before initView runs.
     */
    private View view;
    protected final String TAG = getClass().getName();
    public Context mContext;
    protected V binding;
    private Handler mHandler;
    //当前页数
    protected int currentPage = 1;
    /**
     * Never assigned here; while null, loadComplete and loadFail only finish the refresh layout.
     */
    protected StateView mStateView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Set here, not when the fragment is attached, so toast, loading and dialog helpers called
        // before onCreateView get a null context.
        mContext = getActivity();
        MessageCenter.getInstance().addHandler(getHandler());
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initLayout(), container, false);
        view = binding.getRoot();
        // Padding comes before initView, so subclasses already see the padded root.
        setStatusBarHeight();
        initView(view);
        initListener(view);
        return view;
    }

    /**
     * 设置沉浸式
     */
    private void setStatusBarHeight() {
        if (isStatusBar()) {
            setStatusBarHeight(view);
        }
    }

    /**
     * 是否加状态栏高度
     */
    protected boolean isStatusBar() {
        return false;
    }

    /**
     * 设置沉浸式时的状态栏高度
     *
     * @param view view
     */
    public void setStatusBarHeight(View view) {
        try {
            // getActivity is null once the fragment is detached; the exception that follows is
            // caught and printed, and the padding is not changed.
            view.setPadding(view.getPaddingLeft(), ActivityUtil.getStatusHeight(getActivity()), view.getPaddingRight(), view.getPaddingBottom());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 指定根节点并从根点开始查找
     */
    @SuppressWarnings("unchecked")
    public <T> T getView(View root, int viewId) {
        return (T) root.findViewById(viewId);
    }

    protected abstract int initLayout();

    protected abstract void initView(View view);

    /**
     * 处理所有的需要的UI逻辑
     *
     * @param message
     * @param result
     */
    protected void handleStateMessage(Message message, CommonResult result) {
        // Only SERVER_ERROR is handled; login codes are left to the host activity's own Handler.
        switch (message.what) {
            //服务器错误
            case GlobalMessageType.MessageId.SERVER_ERROR: {
                dismissDialog();
                showToast(R.string.server_error_tip);
                break;
            }
        }
    }

    /**
     * 获取handler
     */
    protected Handler getHandler() {
        // Reused across calls, so onDestroy removes the same Handler that onCreateView added, even
        // if the view was created more than once.
        if (mHandler == null) {
            mHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    CommonResult result = null;
                    if (msg.obj instanceof CommonResult) {
                        result = (CommonResult) msg.obj;
                    }
                    handleStateMessage(msg, result);
                    // Returning false lets Handler's own handleMessage run after the callback as
                    // well.
                    return false;
                }
            });
        }
        return mHandler;
    }

    /**
     * 初始化监听
     *
     * @param view
     */
    protected void initListener(View view) {

    }
    //下拉刷新和上拉加载部分

    /**
     * 列表刷新加载完成后统一处理刷新和空状态
     *
     * @param smartRefreshLayout 刷新控件
     * @param list               数据列表
     */
    protected void loadComplete(SmartRefreshLayout smartRefreshLayout, List<?> list) {
        // The null check sits here because this class's finishRefresh calls the layout without
        // checking it.
        if (smartRefreshLayout != null) {
            finishRefresh(smartRefreshLayout, list);
        }
        if (mStateView == null) {
            return;
        }
        // Example: page 1 with no items shows the empty view; page 2 with no items keeps the
        // content, because page 1 is still shown.
        if (list.isEmpty() && currentPage == 1) {
            mStateView.showEmpty();
        } else {
            mStateView.showContent();
        }
    }

    /**
     * 刷新失败
     *
     * @param smartRefreshLayout 刷新布局
     * @param info               网络错误
     */
    protected void loadFail(SmartRefreshLayout smartRefreshLayout, ErrorInfo info) {
        if (smartRefreshLayout != null) {
            // Passing null makes finishRefresh report failure for the refresh or load-more that
            // currentPage shows is running, before currentPage is reduced.
            finishRefresh(smartRefreshLayout, null);
        }
        // A failed load-more gives its page back, so the next pull asks for that page again.
        if (currentPage > 1) currentPage--;
        if (mStateView == null) {
            return;
        }
        if (info.isNetworkError()) {
            mStateView.showNetError();
        }
    }

    /**
     * 结束刷新
     *
     * @param smartRefreshLayout
     * @param list
     */
    protected void finishRefresh(SmartRefreshLayout smartRefreshLayout, List list) {
        // Needs a non-null layout. Page 1 ends the refresh and succeeds if a list came back; later
        // pages report no more data on an empty list and finishLoadMore with success for a
        // non-null list and failure for null.
        if (currentPage == 1) {
            smartRefreshLayout.finishRefresh(list != null);
        } else {
            if (list != null && list.size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore(list != null);
            }
        }
    }
    //end部分

    //Handle message 部分
    /**
     * 封装handle
     */
    protected void sendMessage(Message msg) {
        // Delivered only to this fragment's Handler, then on to handleStateMessage on a later loop
        // pass.
        getHandler().sendMessage(msg);
    }


    /**
     * 封装handle
     */
    protected void sendMessage(int what, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        getHandler().sendMessage(msg);
    }

    /**
     * 发送空消息
     *
     * @param what
     */
    protected void sendEmptyMessage(int what) {
        getHandler().sendEmptyMessage(what);
    }
    //end部分

    /**
     * 显示提示,可指定显示时长
     *
     * @param message
     */
    protected void showToast(String message, boolean isLong) {
        // Uses mContext, the host activity from onCreateView.
        UIHelper.showToast(mContext, message, isLong);
    }

    /**
     * 显示提示
     *
     * @param message
     */
    protected void showToast(String message) {
        showToast(message, true);
    }

    /**
     * 显示提示
     *
     * @param resId
     */
    protected void showToast(int resId) {
        // getString throws if the fragment is not attached to an activity.
        showToast(getString(resId));
    }

    /**
     * 显示加载框
     */
    protected LoadingDialog showLoadingDialog() {
        return showLoadingDialog(R.string.dialog_loading_tip);
    }

    /**
     * dialog
     *
     * @param resId
     */
    protected LoadingDialog showLoadingDialog(int resId) {
        return showLoadingDialog(getString(resId));
    }

    /**
     * 显示加载框
     */
    protected LoadingDialog showLoadingDialog(String message) {
        // Passes mContext, so this works only after onCreateView has run.
        return Loading.show(mContext, message);
    }


    /**
     * dialog
     */
    protected CommonDialog showTipsDialog(String message) {
        return showTipsDialog(message, "", null);
    }

    /**
     * dialog
     */
    protected CommonDialog showTipsDialog(String message, String buttonText, View.OnClickListener onClick) {
        // Dialogs here also use mContext; getDialogContext is the option that gives the topmost
        // parent activity.
        return DialogUtils.showTipsDialog(mContext, message, buttonText, onClick);
    }

    /**
     * dialog
     *
     * @param message
     */
    protected CommonDialog showTipsTitleDialog(String message) {
        return showTipsTitleDialog(message, "", "", "提示", null);
    }

    /**
     * dialog
     *
     * @param message
     */
    protected CommonDialog showTipsTitleDialog(String message, String buttonText, String title) {
        return showTipsTitleDialog(message, "", buttonText, title, null);
    }

    /**
     * dialog
     *
     * @param message
     */
    protected CommonDialog showTipsTitleDialog(String message, String title, View.OnClickListener onClick) {
        return showTipsTitleDialog(message, "取消", "确定", title, onClick);
    }

    /**
     * dialog
     *
     * @param message
     */
    protected CommonDialog showTipsTitleDialog(String message, String buttonLeftText,
                                               String buttonRightText, String title, View.OnClickListener onClick) {
        // The shorter overloads give a cancelable dialog.
        return showTipsTitleDialog(message, buttonLeftText, buttonRightText, title, true, onClick);
    }

    /**
     * dialog
     *
     * @param message
     */
    protected CommonDialog showTipsTitleDialog(String message, String buttonLeftText, String buttonRightText, String title, boolean isCancel, View.OnClickListener click) {
        return DialogUtils.showTipsDialog(mContext, message, buttonLeftText, buttonRightText,
                title, isCancel, click);
    }

    /**
     * 隐藏加载框
     */
    protected void dismissDialog() {
        Loading.dismiss();
    }

    /**
     * 隐藏加载框
     *
     * @param dialog
     */
    protected void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Removal happens in onDestroy, not onDestroyView, so the Handler stays registered while
        // the view is destroyed and rebuilt.
        MessageCenter.getInstance().removeHandler(getHandler());
        DisposableManager.clear(this);
        super.onDestroy();
    }

    //取最顶层的父Activity作为dialog的context
    protected Context getDialogContext() {
        Activity activity = getActivity();
        // Climbs getParent() until an activity without a parent is reached; getActivity must be
        // non-null, so the fragment has to be attached.
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        Logger.d("Dialog", "context:" + activity);
        return activity;
    }
}
