/*
 * Shows an adapter's item views in one horizontal row inside a scroll view and reports the scroll
 * state to a listener. setAdapter creates and binds one view per item into a horizontal
 * LinearLayout. The adapter's notify calls reach this view through a registered observer, which
 * rebinds those views, creates missing ones, or scrolls one item to the center. Touch dispatch
 * marks dragging on each move; on release it starts a Handler poll that samples scrollX about
 * every 50 ms, reporting settling until two samples match and then idle. scrollCenter and the
 * rebind pass find item views through the adapter's position-to-holder map.
 */
package com.ly.yls.ui.view;

import android.content.Context;
import android.database.Observable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ly.yls.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class HorizontalView extends HorizontalScrollView {

    private Adapter mAdapter;

    /**
     * The scroll view hosts a single direct child, so every item view goes into this layout;
     * setAdapter adds them in position order.
     */
    private LinearLayout mRootLayout;

    private Context mContext;

    /**
     * Created on the constructing thread's looper; it runs scrollRunnable for the settle polling.
     */
    private Handler mHandler;

    /**
     * One observer instance per view, so setAdapter can unregister from the previous adapter
     * exactly what it registered there.
     */
    private final HorizontalViewDataObserver mObserver = new HorizontalViewDataObserver();

    public HorizontalView(Context context) {
        super(context);
        this.mContext = context;
        init(null);
    }

    public HorizontalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        mHandler = new Handler();
        setHorizontalScrollBarEnabled(false);
        mRootLayout = new LinearLayout(mContext);
        mRootLayout.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mRootLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRootLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(mRootLayout);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Polling starts if the scroll moved since the last sample or a drag was reported,
                // so a drag that ends where it began still reaches IDLE; a plain tap polls nothing.
                if (getScrollX() != currentX || mScrollState == SCROLL_STATE_DRAGGING) {
                    mHandler.removeCallbacks(scrollRunnable);
                    mHandler.post(scrollRunnable);
                }
                break;
            // Each move event reports DRAGGING to the listener again and cancels any pending poll,
            // so settle polling only runs after the finger lifts.
            case MotionEvent.ACTION_MOVE:
                isStop = false;
                mScrollState = SCROLL_STATE_DRAGGING;
                if (onScrollListener != null) {
                    onScrollListener.onScrollChanged(SCROLL_STATE_DRAGGING);
                }
                mHandler.removeCallbacks(scrollRunnable);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 滚动到某个子item 使其居中
     *
     * @param toIndex  要定位的item 位置
     * @param distance 偏离中心的距离
     */
    public void scrollCenter(int toIndex, int distance) {

        // A position past the last item returns without scrolling; otherwise the adapter must be
        // set and a holder must have been recorded for toIndex.
        if (toIndex > mAdapter.getItemCount() - 1) {
            return;
        }
        ViewHolder holder = mAdapter.getViewHolder(toIndex);
        View childAt = holder.itemView;
        // w is the gap on each side when the child is centered, and s is the child's left edge
        // relative to the visible area; if the child sits left of its offset centered spot, the
        // offset is applied in the other direction.
        int w = (getWidth() - childAt.getWidth()) / 2;
        int x = childAt.getLeft();
        int newX = (int) childAt.getX() + (childAt.getWidth() / 2) - distance;
        int s = x - getScrollX();
        if (w - distance > s) {
            newX = (int) childAt.getX() + (childAt.getWidth() / 2) + distance;
        }
        // Example: width 1000, child 200 wide at left 1500, scrollX 0, distance 0 gives w 400, s
        // 1500, newX 1600 and toX 1100, so the visible span 1100 to 2100 is centered on the
        // child's middle at 1600.
        int toX = newX - getWidth() / 2;

        smoothScrollTo(toX, 0);
    }

    private int lastX;
    /**
     * Scroll offset at the last poll; scrollRunnable compares against it to detect that scrolling
     * has stopped.
     */
    private int currentX;
    private View flingView = null;

    private OnScrollListener onScrollListener;

    /**
     * One of the SCROLL_STATE constants; the listener is told of every report, including repeated
     * ones while dragging or settling.
     */
    private int mScrollState = SCROLL_STATE_IDLE;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    boolean isStop = false;

    /**
     * When a sample equals the previous one, the scroll has stopped: the state goes to IDLE and
     * polling ends. Otherwise each tick reports SETTLING again, stores the new offset and
     * reschedules itself.
     */
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (getScrollX() == currentX) {
                isStop = true;
                mScrollState = SCROLL_STATE_IDLE;
                Logger.e("scrollRunnable", "scrollRunnable--->stop");
                if (onScrollListener != null) {
                    onScrollListener.onScrollChanged(mScrollState);
                }
                mHandler.removeCallbacks(this);
            } else {
                mScrollState = SCROLL_STATE_SETTLING;
                if (onScrollListener != null) {
                    onScrollListener.onScrollChanged(mScrollState);
                }
                currentX = getScrollX();
                mHandler.postDelayed(this, 50);
            }
        }
    };

    private void viewFling() {
        if (lastX == currentX && lastX == getScrollX()) {
            return;
        }

        flingView = null;

        int totalWidth = 0;
        for (int i = 0; i < mRootLayout.getChildCount(); i++) {
            View view = mRootLayout.getChildAt(i);
            totalWidth += view.getWidth();

            int th = (int) (view.getWidth() * 0.4);
            if (totalWidth <= currentX) {
                continue;
            }
            View nextView = mRootLayout.getChildAt(i + 1);
            if (totalWidth - th < currentX && nextView != null) {
                flingView = nextView;
            } else {
                flingView = view;
            }
            break;
        }
        lastX = currentX;
        if (flingView != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo((int) flingView.getX(), 0);
                    lastX = getScrollX();
                }
            });
        }
    }

    /**
     * The old adapter stops notifying this view, all item views are dropped, and one holder per
     * position is created, added and bound through bindViewHolder so the adapter records it. A
     * null adapter leaves the row empty.
     */
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        this.mAdapter = adapter;
        mRootLayout.removeAllViews();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            for (int i = 0; i < adapter.getItemCount(); i++) {
                ViewHolder holder = adapter.onCreateViewHolder(mRootLayout, adapter.getItemViewType(i));
                mRootLayout.addView(holder.itemView);
                adapter.bindViewHolder(holder, i);
            }
        }

    }

    /**
     * start is a position to rebind alone, or -1 to refresh all. Rows before start are still
     * created or rebound before the loop stops; a start with no holder yet is created like any
     * new row, and the loop goes on.
     */
    private void notifyLayout(int start) {
        if (mAdapter == null) {
            return;
        }
        //去除多余的视图
        if (mRootLayout.getChildCount() > mAdapter.getItemCount()) {
            // Example: 5 item views and 3 items remove the views at indexes 3 and 4.
            mRootLayout.removeViews(mAdapter.getItemCount(), mRootLayout.getChildCount() - mAdapter.getItemCount());
        }
        // With start -1 no position matches, so every recorded holder is rebound and any missing
        // ones are created.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            ViewHolder holder = mAdapter.getViewHolder(i);
            if (start == i && holder != null) {
                /**
                 * 如果是某个指定的view ，只刷新这个view
                 */
                mAdapter.onBindViewHolder(holder, i);
                break;
            }
            // A position with no recorded holder, or beyond the current views, gets a new view
            // appended at the end and recorded through bindViewHolder; the direct onBindViewHolder
            // call below updates a view without touching the map.
            if (holder == null || i > mRootLayout.getChildCount() - 1) {
                //没有生成的viewholder
                holder = mAdapter.onCreateViewHolder(mRootLayout, mAdapter.getItemViewType(i));
                mRootLayout.addView(holder.itemView);
                mAdapter.bindViewHolder(holder, i);
            } else {
                //将view 再次刷新
                mAdapter.onBindViewHolder(holder, i);
            }
        }

    }

    /**
     * Creates and binds item views and remembers, per position, the holder last passed to
     * bindViewHolder; HorizontalView reads that record to find views for rebinding and centering.
     */
    public static abstract class Adapter<VH extends ViewHolder> {

        private final AdapterDataObservable mObservable = new AdapterDataObservable();

        /**
         * Entries are replaced by a later bindViewHolder for the same position and are removed
         * only through removeViewHolder or removeAllViewHolders.
         */
        private final Map<Integer, ViewHolder> viewHolderMap = new HashMap<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /**
         * Returns null when no holder was recorded for the position, including negative or
         * out-of-range positions.
         */
        public ViewHolder getViewHolder(int position) {
            if (!viewHolderMap.containsKey(position)) {
                return null;
            }
            return viewHolderMap.get(position);
        }

        public void removeViewHolder(int position) {
            viewHolderMap.remove(position);
        }

        public void removeAllViewHolders() {
            viewHolderMap.clear();
        }

        /**
         * The holder is recorded before binding, so getViewHolder already finds it while
         * onBindViewHolder runs.
         */
        public void bindViewHolder(VH holder, int position) {
            viewHolderMap.put(position, holder);
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public long getItemId(int position) {
            return -1;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public final boolean hasObservers() {
            return mObservable.hasObservers();
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservable.registerObserver(observer);
        }


        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservable.unregisterObserver(observer);
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        /**
         * A count of one is passed on, but HorizontalView's observer uses only the start position.
         */
        public final void notifyItemChanged(int position) {
            mObservable.notifyItemRangeChanged(position, 1);
        }

        /**
         * Every registered view centers the item at this position with no offset.
         */
        public final void notifyScrollCenter(int position) {
            mObservable.notifyScrollCenter(position);
        }
    }

    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

    }

    /**
     * A full change rebinds every position, an item change rebinds up to that position, and a
     * scroll-center request centers with zero offset.
     */
    private class HorizontalViewDataObserver extends AdapterDataObserver {

        HorizontalViewDataObserver() {
        }

        @Override
        public void onChanged() {
            notifyLayout(-1);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyLayout(positionStart);
        }

        @Override
        public void onScrollCenter(int position) {
            scrollCenter(position, 0);
        }
    }

    /**
     * Dispatches from the last registered observer to the first; walking backward lets an observer
     * unregister itself during a callback without skipping the others.
     */
    static class AdapterDataObservable extends Observable<AdapterDataObserver> {
        public boolean hasObservers() {
            return !mObservers.isEmpty();
        }

        public void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }

        public void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeChanged(positionStart, itemCount);
            }
        }

        public void notifyScrollCenter(int position) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onScrollCenter(position);
            }
        }
    }

    /**
     * The default callbacks do nothing, so subclasses override only the events they need.
     */
    public static abstract class AdapterDataObserver {

        public void onChanged() {
            // Do nothing
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
            // do nothing
        }

        public void onScrollCenter(int position) {
        }

    }


    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * Receives one of the SCROLL_STATE constants on every state report.
     */
    public interface OnScrollListener {

        void onScrollChanged(int state);
    }

    private int xDown = 0;
    private int xDiff = 0;

}
