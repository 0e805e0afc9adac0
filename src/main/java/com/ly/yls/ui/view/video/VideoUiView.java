/*
 * Wraps the JzvdStd player so that callers can point it at a video with one call, and optionally
 * fetch a cover frame in the background for http sources. It looks up the current and total time
 * labels once, at construction, so that setHideTime can show or hide them later. The playing,
 * pause and auto-complete state hooks let the base player run first, then notify an optional
 * OnPlayingStateListener.
 */
package com.ly.yls.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.cmcy.medialib.utils.Utils;
import com.ly.yls.R;
import com.ly.yls.utils.DisposableManager;
import com.ly.yls.utils.UIHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 统一的视频播放器
 */
public class VideoUiView extends JzvdStd {

    private static final String TAG = VideoUiView.class.getSimpleName();
    private boolean isHideTime;
    private TextView tv_current;
    private TextView tv_total;
    private Context mContext;
    /**
     * Optional; while it is null, the state hooks run only the base player's own behaviour.
     */
    private OnPlayingStateListener onPlayingStateListener;

    public void setOnPlayingStateListener(OnPlayingStateListener onPlayingStateListener) {
        this.onPlayingStateListener = onPlayingStateListener;
    }

    public VideoUiView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public VideoUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * 设置视频播放的资源
     *
     * @param videoUrl
     */
    public void setVideoSource(String videoUrl) {
        // Passes false, so this overload never fetches a cover frame, even for an http URL.
        setUp(videoUrl, "", 0);
        setVideoSource(videoUrl, false);
    }

    /**
     * 设置视频播放的资源
     *
     * @param videoUrl
     * @param isNetUrl 是否加载网络视频的封面图
     */
    public void setVideoSource(String videoUrl, boolean isNetUrl) {
        setUp(videoUrl, "", 0);
        if (UIHelper.isHttpHead(videoUrl) && isNetUrl) {//网络视频加载视频的初图
            // The cover frame is fetched only for http URLs and only when isNetUrl is true. It is
            // decoded on an io thread and set on the main thread, and the subscription is held by
            // DisposableManager. A failed or empty fetch keeps the poster as it is.
            DisposableManager.add(Observable.just(videoUrl)
                    .subscribeOn(Schedulers.io())
                    .map(Utils::getVideoUrlBitmap)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> posterImageView.setImageBitmap(bitmap), e -> {
                    }));
        }
    }

    /**
     * Runs right after the super constructor in both constructors; if the layout lacks the current
     * or total ids, these fields stay null and setHideTime will throw.
     */
    private void initView() {
        tv_current = findViewById(R.id.current);
        tv_total = findViewById(R.id.total);
    }

    public void setHideTime(boolean hideTime) {
        isHideTime = hideTime;
        // GONE also removes the labels' space from the layout, unlike INVISIBLE.
        if (isHideTime) {
            tv_current.setVisibility(View.GONE);
            tv_total.setVisibility(View.GONE);
        } else {
            tv_current.setVisibility(View.VISIBLE);
            tv_total.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    private void switchFullScreen(boolean isFullScreen) {
    }

    @Override
    public void onStatePlaying() {
        // Super runs first, so the listener is told only after the base player has handled its own
        // state change.
        super.onStatePlaying();
        if (null != onPlayingStateListener) {
            onPlayingStateListener.onPlaying();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (null != onPlayingStateListener) {
            onPlayingStateListener.onPause();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (null != onPlayingStateListener) {
            onPlayingStateListener.onComplete();
        }
    }

    /**
     * Each callback matches one state hook: onPlaying comes from onStatePlaying, onPause from
     * onStatePause and onComplete from onStateAutoComplete.
     */
    public interface OnPlayingStateListener {
        void onPlaying();

        void onComplete();

        void onPause();
    }
}
