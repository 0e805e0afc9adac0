/*
 * Shows a list of items as swipeable ViewPager pages, with a row of indicator dots laid over the
 * bottom centre, and can advance pages on a timer. setPages installs the holder creator and data
 * and builds the adapter. setPageIndicator builds one dot per item, and the page-change listener
 * reshades the dots whenever the page changes. startTurning posts a self-repeating task that steps
 * one page forward and wraps around. Touch, attach and detach events pause or re-arm that task.
 */
package com.ly.yls.ui.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ly.yls.ui.view.banner.holder.CBViewHolderCreator;
import com.ly.yls.ui.view.banner.holder.Holder;
import com.ly.yls.ui.view.banner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager + 底部居中的指示点，可自动循环翻页。
 */
public class ConvenientBanner<T> extends FrameLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mPointLayout;
    private List<T> mDatas = new ArrayList<>();
    private CBViewHolderCreator<? extends Holder<T>> mCreator;
    private int[] mIndicatorRes;
    private OnItemClickListener mOnItemClickListener;
    private long mTurnDelay;
    private boolean isTurning;

    /**
     * Each run steps one page forward and wraps from the last page to the first: with 3 items,
     * page 2 goes to (2 + 1) % 3 = 0.
     */
    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            int count = mDatas.size();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            }
            // Reposts itself even with zero or one item, so the loop keeps running until
            // removeCallbacks takes it off the queue.
            postDelayed(this, mTurnDelay);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPointLayout = new LinearLayout(context);
        // The dot row is wrapped to its content and pinned bottom centre, 10dp above the banner's
        // bottom edge.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(10);
        addView(mPointLayout, params);
        // Keeps the dots in step with both finger swipes and timer turns, since both change the
        // selected page.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints(position);
            }
        });
    }

    /**
     * Keeps the passed list itself, and the new adapter reads from it. Indicator images set
     * earlier are reapplied so the dot count matches the new item count.
     */
    public ConvenientBanner<T> setPages(CBViewHolderCreator<? extends Holder<T>> creator, List<T> datas) {
        mCreator = creator;
        mDatas = datas;
        mViewPager.setAdapter(new PageAdapter());
        if (mIndicatorRes != null) {
            setPageIndicator(mIndicatorRes);
        }
        return this;
    }

    /**
     * @param indicatorRes {未选中, 选中}
     */
    public ConvenientBanner<T> setPageIndicator(int[] indicatorRes) {
        // Index 0 is drawn on unselected dots and index 1 on the selected one, as updatePoints
        // reads them. With no items, no dots are made.
        mIndicatorRes = indicatorRes;
        mPointLayout.removeAllViews();
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView point = new ImageView(getContext());
            // 3dp on each side gives 6dp between neighbouring dots.
            point.setPadding(dp(3), 0, dp(3), 0);
            mPointLayout.addView(point);
        }
        updatePoints(mViewPager.getCurrentItem());
        return this;
    }

    public ConvenientBanner<T> setPointViewVisible(boolean visible) {
        mPointLayout.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * turnDelay is in milliseconds.
     */
    public ConvenientBanner<T> startTurning(long turnDelay) {
        mTurnDelay = turnDelay;
        isTurning = true;
        // Removing first leaves a single pending task, so calling this again restarts the timer
        // instead of running two loops.
        removeCallbacks(mTurnTask);
        postDelayed(mTurnTask, turnDelay);
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    /**
     * Dot i gets the selected image only when i equals position. A position at or past the dot
     * count leaves every dot unselected.
     */
    private void updatePoints(int position) {
        for (int i = 0; i < mPointLayout.getChildCount(); i++) {
            ((ImageView) mPointLayout.getChildAt(i)).setImageResource(mIndicatorRes[i == position ? 1 : 0]);
        }
    }

    /**
     * ACTION_DOWN drops the pending turn so the page does not move under the finger, and UP or
     * CANCEL waits a full delay again. The event always reaches super, so swipes and clicks still
     * work.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按住时暂停翻页
        if (isTurning) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(mTurnTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                postDelayed(mTurnTask, mTurnDelay);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Detaching removed the task, so it is re-armed here. Removing first avoids two pending
     * copies.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isTurning) {
            removeCallbacks(mTurnTask);
            postDelayed(mTurnTask, mTurnDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurnTask);
        super.onDetachedFromWindow();
    }

    /**
     * Converts dp to px by truncation: at density 2.75, dp(3) = 8.25, which becomes 8.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // 每页一个 Holder
            Holder<T> holder = mCreator.createHolder();
            // Each page gets a fresh holder and view, filled from the item at that position.
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, mDatas.get(position));
            // The lambda captures the page position, so the listener receives the data index.
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the page view, so removing it from the pager frees the page.
            container.removeView((View) object);
        }
    }
}
