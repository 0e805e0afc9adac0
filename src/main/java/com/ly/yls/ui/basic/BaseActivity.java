/*
 * Base for data-binding activities. onCreate restores login state, sets up the status bar,
 * inflates the layout from initLayout, registers a lazily created Handler with MessageCenter, runs
 * the initView, initView(Bundle) and initListener hooks in that order, and adds the activity to
 * ActivityStack. Messages that reach that Handler go to handleStateMessage, which subclasses may
 * override. It also has shared helpers for the title bar, toasts and dialogs, for fragment
 * switching, and for paged SmartRefreshLayout lists, where currentPage is shared by loadComplete,
 * loadFail and finishRefresh. onDestroy and finish undo the stack and handler registration.
 */
package com.ly.yls.ui.basic;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ly.yls.R;
import com.ly.yls.bean.base.CommonResult;
import com.ly.yls.bean.user.UserBean;
import com.ly.yls.common.GlobalMessageType;
import com.ly.yls.common.UserContext;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.manager.ActivityStack;
import com.ly.yls.manager.MessageCenter;
import com.ly.yls.ui.MainActivity;
import com.ly.yls.ui.view.dialog.CommonDialog;
import com.ly.yls.ui.view.dialog.LoadingDialog;
import com.ly.yls.ui.view.empty.StateView;
import com.ly.yls.utils.ActivityUtil;
import com.ly.yls.utils.DialogUtils;
import com.ly.yls.utils.DisposableManager;
import com.ly.yls.utils.Loading;
import com.ly.yls.utils.UIHelper;
import com.ly.yls.utils.statusbarutil.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能简述:Activity基类
 */
public abstract class BaseActivity<V extends ViewDataBinding> extends FragmentActivity {

    /**
     * Set in onCreate by DataBindingUtil.setContentView and null before that, so subclasses may
     * use it from initView onwards but not in createBefore.
     */
    protected V binding;
    /**
     * Never assigned here; while it stays null, loadComplete and loadFail only finish the refresh
     * layout and never switch between empty, content and network-error views.
     */
    protected StateView mStateView;

    /**
     * getClass() returns the runtime subclass, so the tag is the concrete activity's full name.
     */
    protected final String TAG = getClass().getName();
    /**
     * 所有Fragment集合
     */
    protected List<Fragment> allFragment = new ArrayList<>();
    /**
     * Becomes this in onCreate, after createBefore has run, so it is still null inside
     * createBefore.
     */
    public Context mContext;
    protected FragmentManager fragmentManager;
    private Handler mHandler;
    //当前页数
    protected int currentPage = 1;

    /**
     * createBefore runs before super.onCreate, so a subclass can act before the activity is
     * created; the UserContext restore follows at once, so every later step and init hook sees the
     * login state again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        createBefore();
        super.onCreate(savedInstanceState);
        // The keys match onSaveInstanceState; if the token was empty when state was saved, none
        // were written, and getString and getSerializable return null, which is then set into
        // UserContext.
        if (savedInstanceState != null) {
            //恢复token
            UserContext.setToken(savedInstanceState.getString("token"));
            //恢复uid
            UserContext.setUserId(savedInstanceState.getString("uid"));
            //恢复userInfoBean
            UserContext.setUserInfoBean((UserBean) savedInstanceState.getSerializable("userInfoBean"));
        }
        // Both status bar calls come before setContentView, so the layout is inflated under the
        // finished status bar setup.
        setTranslucentStatus();
        mContext = this;
        //设置状态栏颜色
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(getStatusColor()));
        binding = DataBindingUtil.setContentView(this, initLayout());
        fragmentManager = getSupportFragmentManager();
        // The first getHandler call creates the Handler here on the main thread, so it is bound to
        // the main Looper and messages run on the UI thread.
        MessageCenter.getInstance().addHandler(getHandler());
        initView();
        initView(savedInstanceState);
        initListener();
        // Must follow setContentView, because it reads the first child of android.R.id.content,
        // which only exists once the layout is set.
        fitsSystemWindows();
        // isAddToStack is asked again in finish and onDestroy, so an override must give the same
        // answer every time, or add and remove will not pair up.
        if (isAddToStack()) {
            ActivityStack.addActivity(this);
        }
    }

    /**
     * 如果不是沉浸式需要设置fitsSystemWindows
     */
    void fitsSystemWindows() {
        // On a non-immersive page, the root view of the layout is told to fit system windows, so
        // it is padded below the status bar; immersive pages skip this and can pad a view
        // themselves with setStatusBarHeight.
        if (!isImmersion()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                View viewGroup = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
                if (viewGroup != null) {
                    viewGroup.setFitsSystemWindows(true);
                }
            }
        }
    }

    /**
     * 设置沉浸式时的状态栏高度
     * @param view view
     */
    public void setStatusBarHeight(View view) {
        try {
            // Only the top padding is replaced by the status bar height, so any top padding set in
            // XML is lost; any exception is printed and the padding stays as it was.
            view.setPadding(view.getPaddingLeft(), ActivityUtil.getStatusHeight(this), view.getPaddingRight(), view.getPaddingBottom());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 沉浸式状态栏
     */
    void setTranslucentStatus() {
        StatusBarUtil.setImmersiveStatusBar(this, true);
    }

    /**
     * 是否加入栈,默认true
     */
    protected boolean isAddToStack() {
        return true;
    }

    /**
     * 在创建之前调用
     */
    protected void createBefore() {
    }

    /**
     * 默认状态栏颜色,颜色资源
     */
    protected int getStatusColor() {
        return R.color.theme_color;
    }

    /**
     * 是否沉浸式,默认不是
     */
    protected boolean isImmersion() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes nothing when no token is set, so a logged-out page saves no login keys and
        // onCreate restores nulls.
        if (!TextUtils.isEmpty(UserContext.getToken())) {
            outState.putString("token", UserContext.getToken());
            outState.putString("uid", UserContext.getUserId());
            outState.putSerializable("userInfoBean", UserContext.getUserInfoBean());
        }
    }

    /**
     * 指定资源id获取控件
     */
    @SuppressWarnings("unchecked")
    public <T> T getView(int viewId) {
        // The cast is unchecked, so a wrong T throws ClassCastException where the result is
        // assigned, not here; an id not found gives null.
        return (T) findViewById(viewId);
    }

    /**
     * 指定根节点并从根点开始查找
     */
    @SuppressWarnings("unchecked")
    public <T> T getView(View root, int viewId) {
        return (T) root.findViewById(viewId);
    }

    /**
     * 实现该方法以完成视图资源初始化工作
     */
    protected void initView() {
    }

    /**
     * Called right after initView() with the bundle onCreate received, which is null on a fresh
     * start.
     */
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * Runs after both initView hooks, so views set up there already exist.
     */
    protected void initListener() {
    }

    /**
     * 绑定layout布局文件
     */
    protected abstract int initLayout();

    /**
     * 处理所有的需要的UI逻辑
     *
     * @param message
     * @param result
     */
    protected void handleStateMessage(Message message, CommonResult result) {
        // The result argument is not used here, and codes not listed are ignored; a subclass that
        // overrides this keeps the server-error and login handling only if it calls super.
        switch (message.what) {
            //服务器错误
            case GlobalMessageType.MessageId.SERVER_ERROR: {
                dismissDialog();
                showToast(R.string.server_error_tip);
                break;
            }
            //未登录
            case GlobalMessageType.MessageType.USER_NOT_LOGIN: {
                // Every open page gets this code; the first one to handle it finishes the others.
                if (isFinishing()) break;
                showToast(R.string.user_not_login_tip);
                UserContext.clearLogin(mContext);
                UserContext.toLogin(mContext);
                break;
            }
            //登录失效,提示重新登录
            case GlobalMessageType.MessageType.USER_LOGIN_OUT: {
                UserContext.clearLogin(mContext);
                // The dialog is built with isCancel false and the shared click listener; the
                // reference is stored because click dismisses it through commonDialog, so it has
                // to be set before a button can be pressed.
                commonDialog = showTipsTitleDialog(getString(R.string.out_msg_tip), getString(R.string.system_cancel),
                        getString(R.string.relogin_tip), getString(R.string.tapeout_tip), false, click);
                break;
            }
        }
    }

    /**
     * 获取handler
     */
    protected Handler getHandler() {
        // Created once and reused, so the Handler that onDestroy removes from MessageCenter is the
        // same object that onCreate added.
        if (mHandler == null) {
            mHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    CommonResult result = null;
                    // A null obj or an obj of any other type passes null as the result.
                    if (msg.obj instanceof CommonResult) {
                        result = (CommonResult) msg.obj;
                    }
                    handleStateMessage(msg, result);
                    // Returning false lets Handler's own handleMessage run as well after the
                    // callback.
                    return false;
                }
            });
        }
        return mHandler;
    }

    /**
     * fragment切换
     */
    protected void changeFragment(Fragment fragment) {
        // All non-null fragments in allFragment are hidden and the target is shown in one
        // transaction; the target must already have been added to fragmentManager, since nothing
        // here adds it.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAll(transaction);
        transaction.show(fragment);
        // commitAllowingStateLoss does not throw if the state was already saved, but then the
        // switch may be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏全部fragment
     */
    protected void hideAll(FragmentTransaction transaction) {
        for (Fragment fragment : allFragment) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }

    //下拉刷新和上拉加载部分

    /**
     * 列表刷新加载完成后统一处理刷新和空状态
     *
     * @param smartRefreshLayout 刷新控件
     * @param list               数据列表
     */
    protected void loadComplete(SmartRefreshLayout smartRefreshLayout, List<?> list) {
        // Example: on page 1 with an empty list, the refresh finishes as a success and the empty
        // view shows; on page 3 with an empty list, finishRefresh reports no more data and the
        // content view stays, since earlier pages are still there.
        finishRefresh(smartRefreshLayout, list);
        if (mStateView == null) {
            return;
        }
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
        // Passing null marks the refresh as failed; finishRefresh reads currentPage before the
        // decrement below, so it ends the same gesture, refresh or load-more, that started the
        // request.
        finishRefresh(smartRefreshLayout, null);
        // A failed load-more gives its page back, so the next pull asks for that page again.
        if (currentPage > 1) currentPage--;
        if (mStateView == null) {
            return;
        }
        // Only network errors switch the state view; any other error leaves what is shown as it
        // was.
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
        if (smartRefreshLayout == null) {
            return;
        }
        // Page 1 means pull-to-refresh, which succeeds if a list came back. Later pages end
        // load-more: an empty list means no more data, while a null list fails. Example: page 2
        // with null calls finishLoadMore(false), and page 2 with 10 items calls
        // finishLoadMore(true).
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

    /**
     * send
     *
     * @param msg
     */
    protected void sendMessage(Message msg) {
        // Goes only to this activity's own Handler, not through MessageCenter, and reaches
        // handleStateMessage on a later pass of the main loop.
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

    /**
     * 发送延迟时间消息
     * @param what
     * @param delayMillis
     */
    protected void sendEmptyMessageDelayed(int what, long delayMillis) {
        getHandler().sendEmptyMessageDelayed(what, delayMillis);
    }

    /**
     * 描述: 设置顶部标题名称
     *
     * @param resId 资源ID
     */
    public void setTitleName(int resId) {
        // Throws if resId is not a string resource, because getString runs outside the try in the
        // String overload.
        setTitleName(getString(resId));
    }

    /**
     * 描述: 设置顶部标题名称
     *
     * @param str 标题名
     */
    public void setTitleName(String str) {
        try {
            // The lookup is in the current layout; a layout without activity_title_text does
            // nothing, and a view that is not a TextView throws ClassCastException inside the try,
            // which is printed.
            TextView titleName = getView(R.id.activity_title_text);
            if (titleName != null) {
                titleName.setText(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 描述: 设置顶部右上角题名称
     *
     * @param resId 资源ID
     */
    public void setTitleRight(int resId) {
        setTitleRight(getString(resId));
    }

    /**
     * 描述: 设置顶部右上角题名称
     *
     * @param str 标题名
     */
    public void setTitleRight(String str) {
        setTitleRight(str, null);
    }

    /**
     * 描述: 设置顶部右上角题名称
     *
     * @param resId    资源ID
     * @param listener 回调接口
     */
    public void setTitleRight(int resId, View.OnClickListener listener) {
        setTitleRight(getString(resId), listener);
    }

    /**
     * 描述: 设置顶部右上角题名称
     *
     * @param resId    资源ID
     * @param listener 回调接口
     */
    public void setTitleRight(int resId, int color, View.OnClickListener listener) {
        setTitleRight(getString(resId), color, listener);
    }

    /**
     * 描述: 设置顶部右上角题名称
     *
     * @param str      标题名
     * @param listener 回调接口
     */
    public void setTitleRight(String str, View.OnClickListener listener) {
        try {
            // Each call makes the right title visible and replaces its click listener; a null
            // listener removes the earlier one.
            TextView titleName = getView(R.id.activity_title_right);
            if (titleName != null) {
                titleName.setVisibility(View.VISIBLE);
                titleName.setText(str);
                titleName.setOnClickListener(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 描述: 设置顶部右上角题名称
     *
     * @param str      标题名
     * @param listener 回调接口
     */
    public void setTitleRight(String str, int color, View.OnClickListener listener) {
        try {
            TextView titleName = getView(R.id.activity_title_right);
            if (titleName != null) {
                titleName.setVisibility(View.VISIBLE);
                titleName.setText(str);
                // -1 keeps the current text color; any other value is read as a color resource id.
                if (color != -1) {
                    titleName.setTextColor(getResources().getColor(color));
                }
                titleName.setOnClickListener(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 描述: 设置顶部右侧图片显示
     *
     * @param drawId
     * @param listener 回调接口
     */
    public void setTitleRightImage(int drawId, View.OnClickListener listener) {
        try {
            // The image stays hidden, as laid out, until this is called with an icon; the listener
            // replaces any earlier one.
            ImageView rightImage = getView(R.id.activity_title_image_right);
            if (rightImage != null) {
                rightImage.setImageResource(drawId);
                rightImage.setVisibility(View.VISIBLE);
                rightImage.setOnClickListener(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 描述: 设置顶部右侧图片显示
     *
     * @param drawId
     * @param listener 回调接口
     */
    public void setTitleRightImage1(int drawId, View.OnClickListener listener) {
        try {
            // Same as setTitleRightImage, but for the second right-side image view,
            // activity_title_image_right_1.
            ImageView rightImage = getView(R.id.activity_title_image_right_1);
            if (rightImage != null) {
                rightImage.setImageResource(drawId);
                rightImage.setVisibility(View.VISIBLE);
                rightImage.setOnClickListener(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 描述: 设置顶部左侧编辑显示（默认返回finish,默认文本空）
     */
    public void initTitleBack() {
        // The overloads end in initTitleBack(String, int, listener); an empty text and id -1 keep
        // the icon from the layout.
        initTitleBack("", null);
    }

    /**
     * 描述: 设置顶部左侧编辑显示（默认返回finish)
     *
     * @param text 提示文字
     */
    public void initTitleBack(String text, View.OnClickListener listener) {
        initTitleBack(text, -1, listener);
    }

    /**
     * 描述: 设置顶部左侧编辑显示（默认返回finish)
     *
     * @param listener 回调接口
     */
    public void initTitleBack(View.OnClickListener listener) {
        initTitleBack("", listener);
    }

    /**
     * 描述: 设置顶部左侧编辑显示（默认返回finish)
     *
     * @param textres 文字资源
     */
    public void initTitleBackRes(int textres) {
        initTitleBack(getString(textres), null);
    }

    /**
     * 描述: 设置顶部左侧编辑显示（默认返回finish)
     *
     * @param id 图标资源
     */
    public void initTitleBack(int id) {
        initTitleBack("", id, null);
    }

    /**
     * 描述: 设置顶部左侧编辑显示（默认返回finish)
     *
     * @param id       图标资源
     * @param listener 回调接口
     */
    public void initTitleBack(int id, View.OnClickListener listener) {
        initTitleBack("", id, listener);
    }

    /**
     * 描述: 设置顶部左侧编辑显示（默认返回finish)
     *
     * @param text     提示文字
     * @param id       图标资源
     * @param listener
     */
    public void initTitleBack(String text, int id, View.OnClickListener listener) {
        try {
            // If the layout has no button_back, findViewById returns null, and the
            // NullPointerException from setVisibility is caught and printed, so nothing changes.
            View backButton = findViewById(R.id.button_back);
            backButton.setVisibility(View.VISIBLE);
            if (backButton instanceof TextView) {
                TextView titleBack = (TextView) backButton;
                titleBack.setText(text);
                // id 0 removes every compound drawable, -1 keeps what the layout set, and any
                // other value becomes the left icon loaded from that drawable resource.
                if (id == 0) {
                    titleBack.setCompoundDrawables(null, null, null, null);
                } else if (id != -1) {
                    titleBack.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(id), null, null, null);
                }
            }
            // With no listener, the shared click is used, and its button_back branch calls
            // finish().
            if (listener != null) {
                backButton.setOnClickListener(listener);
            } else {
                backButton.setOnClickListener(click);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dialog
     */
    private CommonDialog commonDialog;
    /**
     * 提示框点击回调
     */
    private View.OnClickListener click = new View.OnClickListener() {
        // One listener serves both the login-expired dialog buttons and the back button, told
        // apart by view id; the dialog branches dismiss commonDialog first, so they need the
        // dialog set in handleStateMessage.
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.dialog_button_cancel:
                    commonDialog.dismiss();
                    ActivityStack.goBackActivity(MainActivity.class);
                    MessageCenter.getInstance().sendEmptyMessage(GlobalMessageType.MessageType.REFRESH_MAIN_VIEW_END);
                    break;
                case R.id.dialog_button_ok:
                    commonDialog.dismiss();
                    UserContext.toLogin(mContext);
                    break;
                case R.id.button_back:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 描述: 显示提示,可指定显示时长
     *
     * @param message
     */
    protected void showToast(String message, boolean isLong) {
        // UIHelper shows the toast with this activity as its context; isLong picks the toast's
        // length.
        UIHelper.showToast(this, message, isLong);
    }

    /**
     * 描述: 显示默认提示框
     *
     * @param message
     */
    protected void showToast(String message) {
        // The one-argument overloads always ask for a long toast.
        showToast(message, true);
    }

    /**
     * 描述: 显示默认提示框
     *
     * @param resId
     */
    protected void showToast(int resId) {
        showToast(getString(resId));
    }

    /**
     * 显示默认加载框
     */
    protected LoadingDialog showLoadingDialog() {
        // Uses the dialog_loading_tip string as the message.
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
        // Shown through Loading's static helper, and hidden again by the no-argument
        // dismissDialog.
        return Loading.show(this, message);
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
        // Fills in cancel and OK button labels, so only the title and listener need to be given.
        return showTipsTitleDialog(message, "取消", "确定", title, onClick);
    }

    /**
     * dialog
     *
     * @param message
     */
    protected CommonDialog showTipsTitleDialog(String message, String buttonLeftText,
                                               String buttonRightText, String title, View.OnClickListener onClick) {
        // Dialogs from the shorter overloads are cancelable; only the six-argument form can turn
        // that off.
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
        // Does nothing for a null dialog or one not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the loading dialog, removes this activity's Handler from MessageCenter, and clears
        // what DisposableManager holds for this activity before the activity is torn down.
        dismissDialog();
        MessageCenter.getInstance().removeHandler(getHandler());
        DisposableManager.clear(this);
        // An activity the system destroys without finish(), e.g. on rotation, leaves the stack too.
        if (isAddToStack()) {
            ActivityStack.removeActivity(this);
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        // The stack entry is removed as soon as finish() is called; onDestroy removes it again for
        // an activity the system destroys without finish().
        if (isAddToStack()) {
            ActivityStack.removeActivity(this);
        }
        super.finish();
    }
}
