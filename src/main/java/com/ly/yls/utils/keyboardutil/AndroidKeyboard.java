/*
 * Detects the soft keyboard opening and closing, with its height, from global layout callbacks and
 * passes each change to registered KeyboardObserver instances. In the default mode it shows a
 * zero-width, full-height popup that resizes with the input method, so the bottom of its visible
 * frame marks the top of the keyboard. In old mode it listens on the activity's content child and
 * compares that child's visible frame with the root view height. onGlobalLayout runs the mode in
 * use, can set the content child's height to the space above the keyboard, and calls
 * notifyKeyboard only when the measured value changes.
 */
package com.ly.yls.utils.keyboardutil;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.ly.yls.utils.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AndroidKeyboard extends PopupWindow implements KeyboardServerable, OnGlobalLayoutListener {

    /**
     * Observers are called in insertion order; adding the same observer twice gets it notified
     * twice.
     */
    private List<KeyboardObserver> observerList = new ArrayList<>();
    private View rootView;
    private View mChildOfContent;
    /**
     * Starts at 0, so the first old-mode layout always counts as a change and sends one
     * notification.
     */
    private int usableHeightPrevious;
    private boolean isCalculateHeight;

    /**
     * 是否是旧模式
     */
    private boolean oldModel;

    /**
     * 内容视图的布局参数
     */
    private FrameLayout.LayoutParams frameLayoutParams;

    private Activity activity;

    /**
     * 新模式下窗口的高度
     */
    private int heightMax;

    /**
     * 软键盘的高度
     */
    private int keyboardHeightPrevious;

    public AndroidKeyboard(Activity activity, boolean isCalculateHeight) {
        this(activity, isCalculateHeight, false);
    }

    /**
     * The activity's content frame must already hold a child whose layout params are
     * FrameLayout.LayoutParams, so this has to run once the content view is set.
     */
    public AndroidKeyboard(Activity activity, boolean isCalculateHeight, boolean oldModel) {
        super(activity);
        this.oldModel = oldModel;
        this.activity = activity;
        this.isCalculateHeight = isCalculateHeight;
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        
        // Old mode never creates the popup or rootView; it hooks the listener onto the content
        // child instead.
        if (oldModel){
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this);
            return;
        }
        initPopupWindow();
    }


    /**
     * 适配新的键盘窗口
     */
    private void initPopupWindow() {
        // 设置视图尺寸为0,这个视图实际上是不存在的
        rootView = new View(activity);
        this.setContentView(rootView);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.setBackgroundDrawable(new ColorDrawable(0));
        // Zero width keeps the popup from covering anything, while full height with adjust-resize
        // and INPUT_METHOD_NEEDED makes its window shrink when the keyboard appears.
        this.setWidth(0);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setInputMethodMode(INPUT_METHOD_NEEDED);
        if (!isShowing()) {
            View view = activity.getWindow().getDecorView();
            // Showing is deferred to a task posted on the decor view rather than done in the
            // constructor. The task skips an activity that is finishing, and any exception from
            // showAtLocation is only logged.
            view.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // activity是否处于关闭状态
                        if (activity != null && !activity.isFinishing()) {
                            showAtLocation(view, 0, 0, 0);
                        }
                    } catch (Exception e) {
                        Logger.d("关闭窗口");
                    }
                }
            });
        }
    }

    /**
     * 适配老的软键盘窗口
     */
    public void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int statusBarHeight = 0;
            try {
                // Reads the status bar height resource id from the platform's internal dimen class
                // by reflection; on any exception statusBarHeight stays 0 and the status bar is
                // counted into heightDifference.
                Class<?> aClass = Class.forName("com.android.internal.R$dimen");
                Object obj = aClass.newInstance();
                Field field = aClass.getField("status_bar_height");
                Object temp = field.get(obj);
                int tempInt = Integer.parseInt(temp.toString());
                statusBarHeight = activity.getResources().getDimensionPixelSize(tempInt);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int heightDifference = usableHeightSansKeyboard - usableHeightNow - statusBarHeight;

            // A difference above a quarter of the root height counts as an open keyboard. Example:
            // root 2000, usable 1150 and status bar 50 give 800, which is above 500, so the
            // content becomes 1200 and observers get (800, true); with usable 1950 the difference
            // is 0 and they get (0, false).
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                if (isCalculateHeight) {
                    // keyboard probably just became visible
                    frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
                    mChildOfContent.setLayoutParams(frameLayoutParams);
                }
                notifyKeyboard(heightDifference, true);
            } else {
                if (isCalculateHeight) {
                    // keyboard probably just became hidden
                    frameLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    mChildOfContent.setLayoutParams(frameLayoutParams);
                }
                notifyKeyboard(heightDifference, false);
            }
            // Updated only inside the change branch, so repeated layouts with the same visible
            // height do nothing.
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * Calculates the usable height
     * of the content area. This value
     * changes when the soft keyboard becomes
     * visible and when it's hidden
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    @Override
    public void addKeyboardObserver(KeyboardObserver observer) {
        observerList.add(observer);
    }

    @Override
    public void removeKeyboardObserver(KeyboardObserver observer) {
        if (!observerList.isEmpty()) {
            observerList.remove(observer);
        }
        // Dismisses the popup whatever observers remain in the list.
        dismiss();
    }

    @Override
    public void notifyKeyboard(int keyboardHeight, boolean isShow) {
        for (int i = 0; i < observerList.size(); i++) {
            observerList.get(i).KeyboardNotify(keyboardHeight, isShow);
        }
    }

    @Override
    public void onGlobalLayout() {
        if (oldModel){
            possiblyResizeChildOfContent();
            return;
        }
        // heightMax is the largest frame bottom seen so far and stands for the keyboard-free
        // bottom. Example: heightMax 2000 and a frame bottom of 1200 give a keyboard height of
        // 800, so the child becomes the root height minus 800 and observers get (800, true). When
        // the bottom returns to 2000 the height is 0 and the child goes back to MATCH_PARENT.
        Rect r = new Rect();
        //获取当前界面显示的区域
        rootView.getWindowVisibleDisplayFrame(r);
        //更新窗口的高度，在有软键盘的情况下，r.bottom才仅仅是显示区域的高度，并且相比于原来更小了。也就是说：窗口的高度是不会发生改变的
        if (r.bottom > heightMax) {
            //打开软键盘后，变小，高度没有变，还是原来那么大，
            heightMax = r.bottom;
        }
        //获取当前的软键盘的高度
        int keyboardHeight = heightMax - r.bottom;
		/*
       heightMax大多数时候是固定的，既窗口的高度是一定的，keyboardHeight变化，是因为r的高度在变化
       所以当keyboardHeightPrevious != keyboardHeight 就是当键盘变化的时候
		 */
        if (keyboardHeightPrevious != keyboardHeight) {
            if (isCalculateHeight) {
                if (keyboardHeight > 0){
                    // keyboard probably just became visible
                    // 内容视图的高度等于根视图的高度减去键盘的高度
                    int rootViewHeight = mChildOfContent.getRootView().getHeight();
                    frameLayoutParams.height = rootViewHeight - keyboardHeight;
                }else {
                    frameLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                mChildOfContent.setLayoutParams(frameLayoutParams);
            }

            notifyKeyboard(keyboardHeight, keyboardHeight > 0);
        }
        // keyboardHeightPrevious starts at 0, so a first layout without a keyboard notifies
        // nobody.
        keyboardHeightPrevious = keyboardHeight;
    }
}
