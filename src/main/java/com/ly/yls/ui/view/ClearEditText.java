/*
 * Text field with a clear icon in the right compound-drawable slot. setClearIconVisible shows the
 * icon only while the field has focus and holds text, and this is checked again on every text
 * change and focus change. A touch released over the icon empties the text. An icon tap on
 * non-empty text tells the listener twice: onClearEditText from the text watcher first, then
 * onClearClick.
 */
package com.ly.yls.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.ly.yls.R;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示清除图标，点击清空内容。
 */
public class ClearEditText extends EditText {

    private final Drawable mClearDrawable;
    private OnEditClearListener mOnEditClearListener;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 布局里给了 drawableRight 就用它，否则用默认清除图标
        Drawable drawable = getCompoundDrawables()[2];
        if (drawable == null) {
            drawable = context.getResources().getDrawable(R.drawable.ic_edit_clear);
        }
        mClearDrawable = drawable;
        // Bounds must be set because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
        // draws with the bounds the drawable already has.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // The icon starts hidden, so a right drawable from the layout is also removed until the
        // field has focus and text.
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the new text, so its length is the length after the change.
                setClearIconVisible(hasFocus() && s.length() > 0);
                // 内容被清空
                if (s.length() == 0 && before > 0 && mOnEditClearListener != null) {
                    mOnEditClearListener.onClearEditText();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right slot is non-null only while the icon is shown, so a tap there does nothing
        // while it is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit area is the icon's width ending at the inner right padding edge, at any
            // height. For example, width 300, right padding 20 and an icon 40 wide accept x from
            // 240 to 280.
            if (event.getX() >= right - mClearDrawable.getBounds().width() && event.getX() <= right) {
                setText("");
                if (mOnEditClearListener != null) {
                    mOnEditClearListener.onClearClick();
                }
            }
        }
        // The event still goes to EditText, so the normal cursor handling runs after the clear.
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept; only the right one changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    /**
     * 左右晃动，提示输入为空
     */
    public void setShakeAnimation() {
        // CycleInterpolator(5) runs a sine wave five times over the 10 px offset within 1000 ms,
        // so the field swings to both sides of its place.
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(5));
        animation.setDuration(1000);
        startAnimation(animation);
    }

    public void setOnEditClearListener(OnEditClearListener listener) {
        mOnEditClearListener = listener;
    }

    public interface OnEditClearListener {
        /** 内容被清空 */
        void onClearEditText();

        /** 点击了清除图标 */
        void onClearClick();
    }
}
