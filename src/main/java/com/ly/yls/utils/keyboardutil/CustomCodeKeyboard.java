/*
 * Drives an on-screen KeyboardView, found in the given layout and loaded from the given key layout
 * resource, that feeds a code-entry helper. The cancel key hides the view. The delete key and
 * every other key except code 46 vibrate briefly and then call delete or insert on the
 * EnterCodeHelper set by registerUIHelper, so that helper must be registered before those keys are
 * pressed. Show and hide switch the view's visibility with a slide animation and do nothing when
 * the view is already in that state.
 */
package com.ly.yls.utils.keyboardutil;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.inputmethodservice.KeyboardView.OnKeyboardActionListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import com.ly.yls.utils.ActivityUtil;

public class CustomCodeKeyboard {
	private KeyboardView mKeyboardView;
    private Context mHostActivity;
    private EnterCodeHelper codeInputHelper;

    /**
     * host must be an Activity, because the constructor casts it to keep the system soft input
     * hidden for its window.
     */
    public CustomCodeKeyboard(Context host,ViewGroup rootLayout ,int viewid, int layoutid) {
        mHostActivity = host;
        mKeyboardView = rootLayout.findViewById(viewid);
        mKeyboardView.setKeyboard(new Keyboard(mHostActivity, layoutid));

        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);

        ((Activity) mHostActivity).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    private OnKeyboardActionListener mOnKeyboardActionListener = new OnKeyboardActionListener() {
        public final static int CodeCancel = Keyboard.KEYCODE_CANCEL;
        public final static int CodeDelete = Keyboard.KEYCODE_DELETE;
        // Code 46 is dropped before any other check, so that key does nothing.
        public final static int space = 46;

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (primaryCode==space){
                return;
            }
            if (primaryCode==CodeCancel){
                hideCustomKeyboard();
            } else if (primaryCode==CodeDelete){
                ActivityUtil.vibrate(mHostActivity, 30L);
                codeInputHelper.delete();
            } else {
                ActivityUtil.vibrate(mHostActivity, 30L);
                // The key code becomes a single character with that value; for example, 65 gives
                // "A".
                codeInputHelper.insert(Character.toString((char) primaryCode));
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }
        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    public boolean isCustomKeyboardVisible() {
        return mKeyboardView.getVisibility() == View.VISIBLE;
    }

    //键盘弹出动画
    public void showCustomKeyboard() {
        if (isCustomKeyboardVisible()) return;

        mKeyboardView.setVisibility(View.VISIBLE);

        // Slides from one view height below its place up into position over 300 ms.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.0f,
                Animation.RELATIVE_TO_SELF,1.0f,Animation.RELATIVE_TO_SELF,0.0f);
        animation.setDuration(300);
        mKeyboardView.setAnimation(animation);
        mKeyboardView.setEnabled(true);
    }

    //键盘弹出动画
    public void showCustomKeyboard(View v) {
        // Unlike the no-argument form, this also hides the system keyboard for v's window when v
        // is non-null.
        if (isCustomKeyboardVisible()) return;
        mKeyboardView.setVisibility(View.VISIBLE);
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.0f,
                Animation.RELATIVE_TO_SELF,1.0f,Animation.RELATIVE_TO_SELF,0.0f);
        animation.setDuration(300);
        mKeyboardView.setAnimation(animation);
        mKeyboardView.setEnabled(true);
        if ( v!= null) ((InputMethodManager)mHostActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    //键盘隐藏动画
    public void hideCustomKeyboard(){
        if (!isCustomKeyboardVisible()) return;

        // Reverses the show animation and slides down by one view height; the view is also
        // disabled so it takes no key input.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.0f,
                Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,1.0f);
        animation.setDuration(300);
        mKeyboardView.setAnimation(animation);
        mKeyboardView.setVisibility(View.GONE);
        mKeyboardView.setEnabled(false);
    }

    /*********************
     * 注册EnterCodeHelper
     *********************/
    public void registerUIHelper(EnterCodeHelper inputHelper){
        // Replaces any earlier helper; onKey uses whichever helper is current.
        codeInputHelper = inputHelper;
    }
}
