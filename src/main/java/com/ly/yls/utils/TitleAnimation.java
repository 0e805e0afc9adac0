/*
 * Builds and plays a pop-in notification animation on one view. Callers attach a view, queue
 * translation, alpha or scale animators, then call onShowing to make the view visible and run the
 * queued animators together. The show and dismiss lists feed two AnimatorSet fields, and each run
 * passes the matching list to playTogether before starting. An optional countdown set by
 * setAutoDismiss starts at the end of onShowing and calls onDismiss when it finishes. onDismiss
 * sets the view to GONE, either when the dismiss animators end or at once if that list is empty,
 * and onCancel stops the countdown so the view stays up.
 */
package com.ly.yls.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

// app 内通知动画窗
public class TitleAnimation {

    /**
     * Direction codes for setAnimationTranslation; any other value falls back to the X axis.
     */
    public static final int DIRECTION_X = 0;
    public static final int DIRECTION_Y = 1;

    /**
     * These sets are kept across calls, so each onShowing or onDismiss reuses the same AnimatorSet
     * object.
     */
    private AnimatorSet animatorSetForShow, animatorSetForDismiss;
    /**
     * Filled by the public setAnimation* methods; every animator in it starts at the same moment,
     * so the order they were added in does not matter.
     */
    private List<Animator> objectAnimatorsForShow;
    /**
     * Filled only by the private overloads with isForShow false; while it is empty, onDismiss
     * skips animation and hides the view directly.
     */
    private List<Animator> objectAnimatorsForDismiss;

    /**
     * Every animator captures this view when it is created, so setView must come before the
     * setAnimation* calls or the animators keep targeting the earlier view.
     */
    private View view;

    // 是否自动关闭通知
    private boolean isAuto = false;
    /**
     * Created by setAutoDismiss and null until then, so onShowing and onCancel skip the timer
     * before that call.
     */
    private CountTimer count;
    // 监听通知动画结束
    private OnAnimatorListener onAnimatorListener;

    public TitleAnimation() {
        animatorSetForShow = new AnimatorSet();
        animatorSetForDismiss = new AnimatorSet();
        objectAnimatorsForShow = new ArrayList<>();
        objectAnimatorsForDismiss = new ArrayList<>();
    }
    
    // 设置需要显示动画的View
    public TitleAnimation(View  view) {
        this.view = view;
        animatorSetForShow = new AnimatorSet();
        animatorSetForDismiss = new AnimatorSet();
        objectAnimatorsForShow = new ArrayList<>();
        objectAnimatorsForDismiss = new ArrayList<>();
    }

    // 设置动画结束回调
    public void setOnAnimatorListener(OnAnimatorListener onAnimatorListener) {
        this.onAnimatorListener = onAnimatorListener;
    }

    // view 显示动画
    public void onShowing() {
        // With no show animators queued, the method returns without making the view visible.
        if (animatorSetForShow == null || objectAnimatorsForShow == null || objectAnimatorsForShow.size() <= 0) {
            return;
        }
        // A view left GONE by a previous onDismiss becomes visible again here before the animators
        // start.
        view.setVisibility(View.VISIBLE);
        animatorSetForShow.playTogether(objectAnimatorsForShow);
        animatorSetForShow.start();
        // The listener is added after start() and on every call; the earlier one is removed first,
        // so one animation end fires onAnimationEnd once.
        animatorSetForShow.removeAllListeners();
        animatorSetForShow.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (onAnimatorListener != null) {
                    onAnimatorListener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // The countdown starts alongside the show animation, so the auto-dismiss delay is measured
        // from this call, not from the end of the animation.
        if (isAuto && count != null) {
            count.start();
        }
    }

    // 取消自动关闭计时
    public void onCancel() {
        // Does nothing before setAutoDismiss has created a timer; after a cancel, the next
        // onShowing restarts the countdown from its full length.
        if (count != null) {
            count.cancel();
        }
    }
    
    // 隐藏view动画
    public void onDismiss() {
        // While a dismiss is already running, for example when the timer finishes during a manual
        // dismiss, further calls return at once.
        if (animatorSetForDismiss.isRunning()) {
            return;
        }
        if (animatorSetForDismiss == null || objectAnimatorsForDismiss == null || objectAnimatorsForDismiss.size() <= 0) {
            view.setVisibility(View.GONE);
            return;
        }
        animatorSetForDismiss.playTogether(objectAnimatorsForDismiss);
        animatorSetForDismiss.start();
        // Hiding waits for the whole set to end, so the view stays visible through the dismiss
        // animation.
        animatorSetForDismiss.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }
    
    // 设置自动关闭
    public void setAutoDismiss(long millis) {
        // The tick interval is 1000 ms but onTick does nothing; only onFinish matters. A later
        // call cancels a timer that is already running before replacing it.
        onCancel();
        // Example: setAutoDismiss(3000) gives a timer that calls onDismiss about 3 s after each
        // onShowing.
        count = new CountTimer(millis, 1000);
        isAuto = true;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setAnimationTranslation(int direction, int duration, float... translation) {
        setAnimationTranslation(true, direction, duration, translation);
    }
    
    // 给定translation动画方向 0 x轴 1 y轴
    private void setAnimationTranslation(boolean isForShow, int direction, int duration, float... translation) {
        String propertyName;
        switch (direction) {
            case DIRECTION_X:
                propertyName = "translationX";
                break;
            case DIRECTION_Y:
                propertyName = "translationY";
                break;
            default:
                propertyName = "translationX";
        }
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, propertyName, translation).setDuration(duration);
        if (isForShow) {
            objectAnimatorsForShow.add(translationAnimator);
        } else {
            objectAnimatorsForDismiss.add(translationAnimator);
        }
    }

    public void setAnimationAlpha(int duration, float... alpha) {
        setAnimationAlpha(true, duration, alpha);
    }

    // 给定alpha动画
    private void setAnimationAlpha(boolean isForShow, int duration, float... alpha) {
        // Values are alpha keyframes; for example 0f, 1f fades the view in over the duration.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", alpha).setDuration(duration);
        if (isForShow) {
            objectAnimatorsForShow.add(alphaAnimator);
        } else {
            objectAnimatorsForDismiss.add(alphaAnimator);
        }
    }

    public void setAnimationScale(int duration, float... scale) {
        setAnimationScale(true, duration, scale);
    }

    // 给定scale动画
    private void setAnimationScale(boolean isForShow, int duration, float... scale) {
        // One value list drives both axes, so the view scales uniformly; each call adds two
        // animators.
        ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", scale).setDuration(duration);
        ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", scale).setDuration(duration);
        if (isForShow) {
            objectAnimatorsForShow.add(scaleAnimatorX);
            objectAnimatorsForShow.add(scaleAnimatorY);
        } else {
            objectAnimatorsForDismiss.add(scaleAnimatorX);
            objectAnimatorsForDismiss.add(scaleAnimatorY);
        }
    }

    /**
     * Countdown whose only effect is calling onDismiss when the time runs out.
     */
    private class CountTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            onDismiss();
        }
    }

    /**
     * Fired when the show animation set ends; the end of a dismiss does not call it.
     */
    public interface OnAnimatorListener {
        void onAnimationEnd();
    }
}
