/*
 * Gives touch feedback to a FrameLayout by running a TitleAnimation on itself each time it is
 * pressed, released or cancelled, and offers showScale to make the view visible with a pop-in from
 * 0.8 scale.
 */
package com.ly.yls.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.ly.yls.utils.TitleAnimation;

public class ScaleFrameLayout extends FrameLayout {

    public ScaleFrameLayout(Context context) {
        super(context);
    }

    public ScaleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Press passes scale values 1 then 0.9f, and release or cancel passes the reverse, so the two
     * animations mirror each other. The result of super is still returned, so the frame's normal
     * click handling keeps working.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                TitleAnimation animation = new TitleAnimation(this);
                animation.setAnimationScale(200, 1, 0.9f);
                animation.onShowing();
                break;
            // Cancel is grouped with up so a gesture taken over by a parent still restores the
            // scale.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                TitleAnimation animationUp = new TitleAnimation(this);
                animationUp.setAnimationScale(200, 0.9f, 1);
                animationUp.onShowing();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 放大显示动画
     */
    public void showScale() {
        // The scale is set to 0.8 before the animation starts, so the animation runs from 0.8
        // toward 1f rather than from the current size.
        setVisibility(VISIBLE);
        setScaleX(0.8f);
        setScaleY(0.8f);
        TitleAnimation animation = new TitleAnimation(this);
        animation.setAnimationScale(300, 1f);
        animation.onShowing();
    }
}
