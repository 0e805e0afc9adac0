/*
 * A horizontally scrolling tab strip that builds its tabs from its own Adapter and ViewHolder
 * types inside a horizontal LinearLayout, then draws dividers, an underline and a selection
 * indicator under them. With a ViewPager attached through setViewPager, PageListener feeds the
 * page position and swipe offset, and the indicator slides between tabs as the user swipes.
 * Without a pager, a tab click goes through changePager, which animates the indicator edges with a
 * ValueAnimator and an overshoot interpolator. Adapter changes reach PagerDataObserver through
 * AdapterDataObservable, and it either rebuilds every tab or rebinds them. Each layout pass
 * recomputes padding, the scroll offset and the selected tab, and SavedState keeps the current
 * position.
 */
package com.ly.yls.ui.view;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.database.Observable;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ly.yls.R;
import com.ly.yls.ui.adapter.PagerItemAdapter;
import com.ly.yls.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * pager-slider
 */
public class PagerSlidingView extends HorizontalScrollView implements ValueAnimator.AnimatorUpdateListener {
    // @formatter:off
    private static final int[] ANDROID_ATTRS = new int[]{
            android.R.attr.textColorPrimary,
            android.R.attr.padding,
            android.R.attr.paddingLeft,
            android.R.attr.paddingRight,
            android.R.attr.paddingTop,
            android.R.attr.paddingBottom
    };
    // @formatter:on
    private static final int TEXT_COLOR_PRIMARY = 0;
    /**
     * Indices into ANDROID_ATTRS, which must match the order of that array, because the TypedArray
     * from obtainStyledAttributes returns values by their position in it.
     */
    private static final int PADDING_INDEX = 1;
    private static final int PADDING_LEFT_INDEX = 2;
    private static final int PADDING_RIGHT_INDEX = 3;
    private static final int PADDING_TOP_INDEX = 4;
    private static final int PADDING_BOTTOM_INDEX = 5;
    /**
     * Tag that a tab's title TextView must carry so that updateTabStyles, select, unSelect and
     * getPoint can find it with findViewWithTag.
     */
    public static String TAB_FLAG = "tabTag";
    /**
     * Receives every ViewPager callback after the strip has done its own handling.
     */
    public ViewPager.OnPageChangeListener mDelegatePageListener;
    private final PagerAdapterObserver mAdapterObserver = new PagerAdapterObserver();
    private final PageListener mPageListener = new PageListener();
    private Adapter mAdapter;
    private ViewPager mPager;
    /**
     * Selected tab index; read it through getCurrentPosition, which clamps it to the tab range.
     */
    private int mCurrentPosition = 0;
    private int mLastPosition = 0;
    /**
     * Swipe fraction from 0 to 1 toward the next page, taken from onPageScrolled and reset to 0 on
     * each layout; getIndicatorCoordinates uses it to blend two tabs' edges.
     */
    private float mCurrentPositionOffset = 0f;
    private int mIndicatorColor;
    private int mIndicatorHeight = 2;//指示器默认高度为2dp
    private int mIndicatorWidth = 0;// 0代表按文字宽度
    private boolean mIndicatorFull = true;//指示器是否全覆盖
    private int mUnderlineColor;
    private int mUnderlineHeight = 0;// 0代表不显示下划线
    private int mDividerColor;
    private int mDividerWidth = 0;// 0代表不显示分隔
    private int mDividerHeight = 0;// 0代表占满整个控件高度
    private int mDividerPadding = 0;// 分隔线上下padding
    private int mTabPadding = 12;// 标签左右padding
    private int mTabBackgroundResId = R.drawable.psts_background_tab;
    private int mTabWidth = 0;// 0表示标签自适应，不等于0表示标签宽度固定
    private int mTabTextSize = 0;// 0表示标签文字大小默认样式
    private ColorStateList mTabTextColor;//标签文字颜色
    private boolean isTabFull = false;// 标签是否占满整个屏幕,相当于layout_width=0,layout_weight=1
    private int mPaddingLeft = 0;
    private int mPaddingRight = 0;
    private int mPaddingTop = 0;
    private int mPaddingBottom = 0;
    private int mLinePadding = 0;//指示器上下padding值
    private boolean isPaddingMiddle = false;
    private LinearLayout.LayoutParams mTabLayoutParams;
    /**
     * Starts at 0 and stays 0 after the dp conversion, unless an attribute or setScrollOffset sets
     * it; onLayout replaces a 0 with half the width minus the left padding.
     */
    private int mScrollOffset;//自动滚动距离
    private int mTabCount;
    private int mLastScrollX = 0;
    private Paint mRectPaint;
    private Paint mDividerPaint;
    private LinearLayout mTabsContainer;
    //是否是点击tab引起的滚动
    private boolean mIsClickTab = false;
    /**
     * onLayout sets this back to true, so in standalone mode the indicator snaps to the current
     * tab on the next draw.
     */
    private boolean mIsFirstDraw = true;//第一次绘制
    private boolean isCanClick = true;
    private final PagerDataObserver mObserver = new PagerDataObserver();
    /**
     * Start and end edges (left, right) of the indicator animation, in tabs-container coordinates;
     * smoothScrollOffset fills them.
     */
    private Pair<Integer, Integer> mCurrentP = new Pair<>(0, 0);
    private Pair<Integer, Integer> mLastP = new Pair<>(0, 0);
    /**
     * Indicator edges drawn in standalone mode, written by onAnimationUpdate or calcIndicatorRect.
     */
    private Pair<Integer, Integer> mIndicatorRect = new Pair<>(0, 0);
    /**
     * Tension 1.5 lets the indicator run past the target tab and settle back.
     */
    private OvershootInterpolator mInterpolator = new OvershootInterpolator(1.5f);
    private ValueAnimator mValueAnimator;
    /**
     * Interpolates each edge of the (left, right) pair on its own. For example, start (0, 100),
     * end (200, 260) and fraction 0.5 give (100, 180). The overshoot interpolator can pass a
     * fraction above 1, so 1.1 gives (220, 276), past the target.
     */
    TypeEvaluator typeEvaluator = new TypeEvaluator<Pair<Integer, Integer>>() {
        // fraction控制动画进度
        @Override
        public Pair<Integer, Integer> evaluate(float fraction, Pair<Integer, Integer> startValue, Pair<Integer, Integer> endValue) {
            // 获取到起始值
            int startleft = startValue.first;
            int startright = startValue.second;
            // 获取到结束值
            int endleft = endValue.first;
            int endright = endValue.second;
            // 根据fraction来计算当前动画的实际值
            int currentleft = (int) (startleft + (endleft - startleft) * fraction);
            // The int cast truncates toward zero, so edges move in whole pixels.
            int currentright = (int) (startright + (endright - startright) * fraction);
            return new Pair<>(currentleft, currentright);
        }
    };
    private OnTabChangeListener onTabChangeListener;
    public PagerSlidingView(Context context) {
        this(context, null);
    }
    public PagerSlidingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Order matters: the tab container is created first, the dp defaults are converted to pixels,
     * Android attributes set colours and padding, and the styleable attributes then override those
     * values. After that the shared tab LayoutParams, the animator and a default adapter are set
     * up.
     */
    public PagerSlidingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stretches the tab container to at least the viewport width, so full-width tabs and
        // weights have room to fill.
        setFillViewport(true);
        //设置ScrollView是否可以work自己的画笔
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer);
        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
        mRectPaint.setStyle(Paint.Style.FILL);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Converts the dp defaults to pixels. At density 3, the 2dp indicator height becomes 6px,
        // and the zero defaults stay 0.
        this.mScrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                this.mScrollOffset, dm);
        this.mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                this.mIndicatorHeight, dm);
        this.mUnderlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                this.mUnderlineHeight, dm);
        this.mDividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                this.mDividerPadding, dm);
        this.mTabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                this.mTabPadding, dm);
        this.mDividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                this.mDividerWidth, dm);
        this.mDividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                this.mDividerHeight, dm);
        this.mDividerPaint = new Paint();
        this.mDividerPaint.setAntiAlias(true);
        this.mDividerPaint.setStrokeWidth(this.mDividerWidth);
        TypedArray a = context.obtainStyledAttributes(attrs, ANDROID_ATTRS);
        // Falls back to black when the theme or XML gives no textColorPrimary, and the underline,
        // divider and indicator all start from this one colour.
        int textPrimaryColor = a.getColor(TEXT_COLOR_PRIMARY,
                ContextCompat.getColor(context, android.R.color.black));
        this.mUnderlineColor = textPrimaryColor;
        this.mDividerColor = textPrimaryColor;
        this.mIndicatorColor = textPrimaryColor;
        // A single padding value above 0 wins over the per-side values; padding 8px sets all four
        // sides to 8.
        int padding = a.getDimensionPixelSize(PADDING_INDEX, 0);
        this.mPaddingLeft = padding > 0 ? padding : a
                .getDimensionPixelSize(PADDING_LEFT_INDEX, 0);
        this.mPaddingRight = padding > 0 ? padding : a
                .getDimensionPixelSize(PADDING_RIGHT_INDEX, 0);
        this.mPaddingTop = padding > 0 ? padding : a
                .getDimensionPixelSize(PADDING_TOP_INDEX, 0);
        this.mPaddingBottom = padding > 0 ? padding : a
                .getDimensionPixelSize(PADDING_BOTTOM_INDEX, 0);
        a.recycle();
        // Each styleable read takes the value computed above as its default, so an attribute left
        // unset keeps the earlier pixel or colour value.
        a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingView);
        this.mIndicatorColor = a
                .getColor(R.styleable.PagerSlidingView_pstsIndicatorColor,
                        mIndicatorColor);
        this.mIndicatorHeight = a.getDimensionPixelSize(
                R.styleable.PagerSlidingView_pstsIndicatorHeight,
                mIndicatorHeight);
        this.mIndicatorWidth = a.getDimensionPixelSize(
                R.styleable.PagerSlidingView_pstsIndicatorWidth,
                mIndicatorWidth);
        this.mIndicatorFull = a.getBoolean(
                R.styleable.PagerSlidingView_pstsIndicatorFull, mIndicatorFull);
        this.mUnderlineColor = a.getColor(
                R.styleable.PagerSlidingView_pstsUnderlineColor, mUnderlineColor);
        this.mUnderlineHeight = a.getDimensionPixelSize(
                R.styleable.PagerSlidingView_pstsUnderlineHeight,
                mUnderlineHeight);
        this.mDividerColor = a.getColor(
                R.styleable.PagerSlidingView_pstsDividerColor, mDividerColor);
        this.mDividerWidth = a.getDimensionPixelSize(
                R.styleable.PagerSlidingView_pstsDividerWidth, mDividerWidth);
        this.mDividerHeight = a.getDimensionPixelSize(
                R.styleable.PagerSlidingView_pstsDividerHeight, mDividerHeight);
        this.mDividerPadding = a.getDimensionPixelSize(
                R.styleable.PagerSlidingView_pstsDividerPadding,
                mDividerPadding);
        this.mLinePadding = a.getDimensionPixelSize(
                R.styleable.PagerSlidingView_pstsLinePadding, mLinePadding);
        this.mScrollOffset = a.getDimensionPixelSize(
                R.styleable.PagerSlidingView_pstsScrollOffset, mScrollOffset);
        this.isPaddingMiddle = a
                .getBoolean(R.styleable.PagerSlidingView_pstsPaddingMiddle,
                        isPaddingMiddle);
        this.isTabFull = a.getBoolean(
                R.styleable.PagerSlidingView_pstsTabFull, isTabFull);
        this.mTabPadding = a.getDimensionPixelSize(
                R.styleable.PagerSlidingView_pstsTabPaddingLeftRight,
                mTabPadding);
        this.mTabBackgroundResId = a.getResourceId(
                R.styleable.PagerSlidingView_pstsTabBackground,
                mTabBackgroundResId);
        this.mTabWidth = a.getDimensionPixelSize(
                R.styleable.PagerSlidingView_pstsTabWidth, mTabWidth);
        this.mTabTextSize = a.getDimensionPixelSize(
                R.styleable.PagerSlidingView_pstsTabTextSize, mTabTextSize);
        // Stays null when the attribute is missing, and updateTabStyles then leaves the title
        // colour unchanged.
        this.mTabTextColor = a.getColorStateList(
                R.styleable.PagerSlidingView_pstsTabTextColor);
        a.recycle();
        // Replaces the vertical padding read above with the view's current padding and zeroes the
        // scroll view's own top and bottom. The space is then applied inside each tab by
        // updateTabStyles and used as the bottom offset in onDraw.
        setTabsContainerParentViewPaddings();
        // One LayoutParams instance is built by setTabFull and shared by every tab added later.
        setTabFull(this.isTabFull);
        // Only one animator is built; smoothScrollOffset swaps its start and end values for each
        // run.
        mValueAnimator = ValueAnimator.ofObject(typeEvaluator, mLastP, mCurrentP);
        mValueAnimator.addUpdateListener(this);
        //设置默认
        setAdapter(new PagerItemAdapter(context, new String[]{"Item 0", "Item 1", "Item 2"}));
        // Schedules onLayout, which applies padding and selects and scrolls to the current tab.
        requestLayout();
    }
    /**
     * Must run before updateTabStyles reads mPaddingTop and mPaddingBottom for the tab padding.
     */
    private void setTabsContainerParentViewPaddings() {
        this.mPaddingTop = getPaddingTop();
        this.mPaddingBottom = getPaddingBottom();
        setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
    }
    /**
     * Registers the page listener and the adapter observer. The attached flag stops
     * onAttachedToWindow from registering the observer a second time. The pager must already hold
     * an adapter, otherwise this throws.
     */
    public void setViewPager(ViewPager pager) {
        this.mPager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException(
                    "ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(this.mPageListener);
        pager.getAdapter().registerDataSetObserver(this.mAdapterObserver);
        this.mAdapterObserver.setAttached(true);
    }
    /**
     * Unregisters from the old adapter before registering with the new one, so one observer is
     * never on two adapters. Passing null clears every tab.
     */
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        this.mAdapter = adapter;
        if (this.mAdapter != null) {
            mAdapter.registerAdapterDataObserver(mObserver);
        }
        notifyDataSetChanged();
    }

    /**
     * Full rebuild. All tab views are removed, and one holder per item is created, added at index
     * i and then bound, which records it in the adapter's holder map. Styles are applied last,
     * once every child exists.
     */
    private void notifyDataSetChanged() {
        this.mTabsContainer.removeAllViews();
        this.mTabCount = 0;
        if (this.mAdapter != null) {
            this.mTabCount = mAdapter.getItemCount();
            for (int i = 0; i < this.mTabCount; i++) {
                ViewHolder viewHolder = mAdapter.onCreateViewHolder(mTabsContainer, mAdapter.getItemViewType(i));
                this.addTab(i, viewHolder.itemView);
                mAdapter.bindViewHolder(viewHolder, i);
            }
            this.updateTabStyles();
        }
    }
    /**
     * Rebinds the holders already recorded by bindViewHolder and creates and inserts a tab only
     * for positions that have none. Existing tab views are reused rather than rebuilt.
     */
    private void notifyItemChanged() {
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                ViewHolder viewHolder = mAdapter.getViewHolder(i);
                if (viewHolder == null) {
                    viewHolder = mAdapter.onCreateViewHolder(mTabsContainer, mAdapter.getItemViewType(i));
                    this.addTab(i, viewHolder.itemView);
                }
                mAdapter.bindViewHolder(viewHolder, i);
            }
        }
    }
    /**
     * The click handler captures the tab's position when the tab is created, and checks isCanClick
     * at click time, so setCanClick affects tabs that already exist. Every tab gets the same
     * shared mTabLayoutParams instance.
     */
    private void addTab(final int position, View view) {
        view.setFocusable(true);
        view.setOnClickListener(new OnClickListener() {//默认设置监听
            @Override
            public void onClick(View v) {
                if (!isCanClick) {
                    return;
                }
                changePager(position);
            }
        });
        this.mTabsContainer.addView(view, position, this.mTabLayoutParams);
    }
    /**
     * Click path: the tab-change listener is notified.
     */
    public void changePager(int currPage) {
        changePager(currPage, true);
    }
    /**
     * Returns at once when the target is already current, so there is no animation or callback.
     * With a pager, the page change is left to the pager, and onPageSelected later notifies the
     * listener. Without one, the position is updated, the indicator animates and the strip scrolls
     * here. The listener is called only when isNeedScroll is true.
     */
    public void changePager(int currPage, boolean isNeedScroll) {
        int currentPosition = mPager != null ? mPager.getCurrentItem() : getCurrentPosition();
        if (currentPosition == currPage) {
            return;
        }
        // Updates the titles' selected state first, so the state colours change while the
        // indicator is still moving.
        updateSelection(currPage);
        if (mPager == null) {
            // The old position must be saved before mCurrentPosition changes, and
            // smoothScrollOffset must come after it, because it reads the new position as the
            // animation's end.
            this.mLastPosition = getCurrentPosition();
            this.mCurrentPosition = currPage;
            smoothScrollOffset();
            this.scrollToChild(currPage, 0);
            if (onTabChangeListener != null && isNeedScroll) {
                onTabChangeListener.onTabChange(currPage);
            }
        } else {
            // Blocks the follow-scrolling in onPageScrolled until the pager reports idle.
            this.mIsClickTab = true;
            this.scrollToChild(currPage, 0);
            mPager.setCurrentItem(currPage);
        }

    }
    /**
     * Sets each tab's background and padding: mTabPadding left and right, mPaddingTop on top, and
     * mPaddingBottom plus mLinePadding at the bottom to leave room under the text for the
     * indicator. The title's colour is changed only when a colour list is set, and its size only
     * when it is non-zero, in pixels.
     */
    private void updateTabStyles() {
        for (int i = 0; i < this.mTabCount; i++) {
            View v = this.mTabsContainer.getChildAt(i);
            v.setBackgroundResource(this.mTabBackgroundResId);
            v.setPadding(this.mTabPadding, this.mPaddingTop,
                    this.mTabPadding, this.mPaddingBottom + this.mLinePadding);
            TextView tab_title = v.findViewWithTag(TAB_FLAG);
            if (tab_title != null) {
                if (this.mTabTextColor != null) {
                    tab_title.setTextColor(this.mTabTextColor);
                }
                if (this.mTabTextSize != 0) {
                    tab_title.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX, this.mTabTextSize);
                }
            }
        }
    }
    /**
     * 将指定item移动到中间
     */
    private void scrollToChild(int position, int offset) {
        // Target scroll is the child's left edge plus offset. For anything other than the first
        // tab at zero offset, mScrollOffset is subtracted and half the indicator width at
        // getCurrentPosition() is added. For example, left 600, offset 0, scroll offset 540 and
        // indicator width 120 give 600 - 540 + 60 = 120. An unchanged target is skipped, so a
        // swipe does not restart smoothScrollTo on every frame.
        if (this.mTabCount == 0) {
            return;
        }
        int newScrollX = mTabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= this.mScrollOffset;
            Pair<Float, Float> coordinates = getIndicatorCoordinates(getCurrentPosition());
            newScrollX += (coordinates.second - coordinates.first) / 2;
        }
        if (newScrollX != this.mLastScrollX) {
            this.mLastScrollX = newScrollX;
            smoothScrollTo(newScrollX, 0);
        }
    }
    /**
     * Starts from the tab's own edges. While a swipe offset is positive and a next tab exists, it
     * blends linearly toward that tab. For example, edges (0, 100), next (100, 250) and offset 0.4
     * give left 40 and right 0.4*250 + 0.6*100 = 160.
     */
    public Pair<Float, Float> getIndicatorCoordinates(int position) {
        Pair<Integer, Integer> point = getPoint(mTabsContainer.getChildAt(position));
        float left, right;

        left = point.first;
        right = point.second;

        if (this.mCurrentPositionOffset > 0 && position < this.mTabCount - 1) {
            Pair<Integer, Integer> nextPoint = getPoint(mTabsContainer.getChildAt(position + 1));
            left = this.mCurrentPositionOffset * nextPoint.first + (1.0F - this.mCurrentPositionOffset) * left;
            right = this.mCurrentPositionOffset * nextPoint.second
                    + (1.0F - this.mCurrentPositionOffset) * right;
        }
        return new Pair<>(left, right);
    }
    /**
     * Returns the indicator edges for one tab in container coordinates. In full mode these are the
     * tab's bounds. Otherwise a width is centred on the tab: the measured title text width when
     * mIndicatorWidth is 0, or mIndicatorWidth capped at the tab width.
     */
    private Pair<Integer, Integer> getPoint(View childAt) {
        Integer left, right;
        if (mIndicatorFull) {
            left = childAt.getLeft();
            right = childAt.getRight();
        } else {
            int cWidth = mIndicatorWidth;
            if (cWidth == 0) {
                // The text is measured with a new Paint that has only the title's text size set.
                TextView textView = childAt instanceof TextView ?
                        (TextView) childAt :
                        childAt.findViewWithTag(PagerSlidingView.TAB_FLAG);
                Paint paint = new Paint();
                paint.setTextSize(textView.getTextSize());
                cWidth = (int) paint.measureText(textView.getText().toString());
                Logger.e("cWidth-->" + cWidth);
            } else {
                if (cWidth > childAt.getWidth()) {
                    cWidth = childAt.getWidth();
                }
            }
            // Halves are computed with integer division: tab left 200, width 150 and cWidth 81
            // give middle 275 and edges 235 and 315, so an odd width loses one pixel.
            int middle = childAt.getLeft() + (childAt.getWidth() / 2);
            left = middle - (cWidth / 2);
            right = middle + (cWidth / 2);
        }
        return new Pair<>(left, right);
    }
    /**
     * Runs before super.onLayout on every layout pass. It recomputes side padding and the
     * container's minimum width, fills a 0 scroll offset, syncs the position from the pager,
     * clears the swipe offset and re-marks the first draw, then scrolls to and selects the current
     * tab.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (isPaddingMiddle && mTabsContainer.getChildCount() > 0) {
            // Centres the first tab: width 1080 with a 200px first tab gives 540 - 100 = 440 on
            // each side.
            int firstWidth = mTabsContainer.getChildAt(0).getMeasuredWidth() / 2;
            mPaddingLeft = mPaddingRight = getWidth() / 2 - firstWidth;
        }
        if (isPaddingMiddle || mPaddingLeft > 0 || mPaddingRight > 0) {
            // Switching off clipToPadding lets tabs scroll into and draw over the side padding.
            int width = isPaddingMiddle ? getWidth() : getWidth() - mPaddingLeft - mPaddingRight;
            mTabsContainer.setMinimumWidth(width);
            setClipToPadding(false);
        }

        setPadding(mPaddingLeft, getPaddingTop(), mPaddingRight, getPaddingBottom());

        // Filled only while 0, so a value from XML or setScrollOffset is kept; once computed it
        // does not follow later width changes. Width 1080 with left padding 0 gives 540.
        if (mScrollOffset == 0) {
            mScrollOffset = getWidth() / 2 - mPaddingLeft;
        }

        if (mPager != null) {
            this.mCurrentPosition = mPager.getCurrentItem();
        }
        this.mCurrentPositionOffset = 0f;
        // Tabs may have moved or changed width, so the next draw takes the indicator edges again.
        mIsFirstDraw = true;
        this.scrollToChild(getCurrentPosition(), 0);
        this.updateSelection(getCurrentPosition());
        super.onLayout(changed, l, t, r, b);
    }
    /**
     * Stores each evaluated edge pair and redraws, so onDraw in standalone mode shows the
     * animation frame by frame.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        mIndicatorRect = (Pair<Integer, Integer>) animation.getAnimatedValue();
        invalidate();
    }

    /**
     * Animates the indicator over 500ms from the last tab's edges to the current tab's edges. When
     * both pairs are equal there is nothing to animate, and it only redraws.
     */
    private void smoothScrollOffset() {
        mCurrentP = getPoint(mTabsContainer.getChildAt(getCurrentPosition()));
        mLastP = getPoint(mTabsContainer.getChildAt(mLastPosition));

        if (mLastP.first.equals(mCurrentP.first) && mLastP.second.equals(mCurrentP.second)) {
            invalidate();
        } else {
            mValueAnimator.setObjectValues(mLastP, mCurrentP);
            mValueAnimator.setInterpolator(mInterpolator);
            mValueAnimator.setDuration(500);
            mValueAnimator.start();
        }
    }

    /**
     * Snaps the indicator to the current tab without animating; used on the first draw after each
     * layout.
     */
    private void calcIndicatorRect() {
        mIndicatorRect = getPoint(mTabsContainer.getChildAt(getCurrentPosition()));
    }

    /**
     * Nothing is drawn in edit mode or with no tabs. Dividers go at the right edge of each tab
     * except the last. The underline runs along the bottom, above mPaddingBottom. mPaddingLeft is
     * added to the indicator edges to move them from container coordinates to this view's content.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || mTabCount == 0) {
            return;
        }
        final int height = getHeight();
        if (mDividerWidth > 0) {//绘制分隔线
            mDividerPaint.setStrokeWidth(mDividerWidth);
            mDividerPaint.setColor(mDividerColor);
            for (int i = 0; i < mTabCount - 1; i++) {
                View tab = this.mTabsContainer.getChildAt(i);
                if (mDividerHeight != 0) {
                    // Clamps the field itself, so the smaller height stays for later draws.
                    if (mDividerHeight > height) {
                        mDividerHeight = height;
                    }
                    // Centres the divider vertically: height 48 with divider height 20 draws from
                    // 14 to 34.
                    int start = (height / 2) - mDividerHeight / 2;
                    int end = (height / 2) + mDividerHeight / 2;
                    canvas.drawLine(tab.getRight(), start, tab.getRight(),
                            end, this.mDividerPaint);
                } else {
                    // A divider height of 0 spans the view height, less the vertical padding and
                    // mDividerPadding at each end.
                    canvas.drawLine(tab.getRight(), mPaddingTop + mDividerPadding, tab.getRight(),
                            height - mPaddingBottom - mDividerPadding, this.mDividerPaint);
                }

            }
        }
        if (mUnderlineHeight > 0) {//绘制底部下划线
            mRectPaint.setColor(mUnderlineColor);
            // The underline spans from mPaddingLeft to the container width plus mPaddingRight.
            canvas.drawRect(mPaddingLeft, height - mUnderlineHeight - mPaddingBottom, mTabsContainer.getWidth() + mPaddingRight, height
                            - mPaddingBottom,
                    this.mRectPaint);
        }

        // Without a pager, the indicator is drawn from the animated edges. The first draw after
        // each layout sets those edges from the current tab. With a pager, the
        // edges are recomputed from the swipe offset on every draw.
        if (mPager == null) {
            // The flag is cleared before the edges are computed, so later draws keep the animated
            // edges rather than snapping back.
            if (mIsFirstDraw) {
                mIsFirstDraw = false;
                calcIndicatorRect();
            }

            if (mIndicatorHeight > 0) {
                mRectPaint.setColor(mIndicatorColor);
                canvas.drawRect(mPaddingLeft + mIndicatorRect.first,
                        height - mIndicatorHeight - mPaddingBottom, mPaddingLeft
                                + mIndicatorRect.second,
                        height - mPaddingBottom, this.mRectPaint);
            }

        } else {
            if (mIndicatorHeight > 0) {// 底部指示器
                mRectPaint.setColor(mIndicatorColor);
                Pair<Float, Float> coordinates = getIndicatorCoordinates(getCurrentPosition());
                canvas.drawRect(mPaddingLeft + coordinates.first,
                        height - mIndicatorHeight - mPaddingBottom,
                        mPaddingLeft   + coordinates.second,
                        height - mPaddingBottom, this.mRectPaint);
            }
        }
    }

    /**
     * Marks only the title at the given position as selected and clears the rest, so a
     * ColorStateList on the titles follows it. A position outside the range leaves every tab
     * unselected.
     */
    private void updateSelection(int position) {
        for (int i = 0; i < mTabCount; i++) {
            View tabView = mTabsContainer.getChildAt(i);

            final boolean isSelected = i == position;
            if (isSelected) {
                select(tabView);
            } else {
                unSelect(tabView);
            }
        }
    }

    /**
     * 非选中的
     */
    private void unSelect(View tabView) {
        if (tabView != null) {
            TextView tv = tabView.findViewWithTag(TAB_FLAG);
            if (tv != null) {
                tv.setSelected(false);
            }
        }
    }

    /**
     * 选中的设置
     */
    private void select(View tabView) {
        if (tabView != null) {
            TextView tv = tabView.findViewWithTag(TAB_FLAG);
            if (tv != null) {
                tv.setSelected(true);
            }
        }

    }
    private class PageListener implements ViewPager.OnPageChangeListener {
        /**
         * Records the page and swipe fraction for getIndicatorCoordinates, keeps the strip
         * scrolled along with the swipe, redraws the indicator and then forwards the call.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            mCurrentPosition = position;
            mCurrentPositionOffset = positionOffset;

            View selectedChild = mTabsContainer.getChildAt(position);
            if (selectedChild != null) {
                // Scrolls further in step with the swipe: offset 0.5 on a 200px tab adds 100px.
                int extraOffset = mTabCount > 0 ? (int) (positionOffset
                        * selectedChild.getWidth()) : 0;
                // While a tab click drives the page change, following intermediate pages would
                // pull the strip away from the target already set in changePager.
                if (!mIsClickTab) {
                    scrollToChild(position, extraOffset);
                }
            }
            invalidate();//绘制动画
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageScrolled(position,
                        positionOffset, positionOffsetPixels);
            }
        }
        /**
         * Clears the click flag only once the pager settles, so the whole click-driven scroll is
         * left alone.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && mIsClickTab) {
                mIsClickTab = false;
            }
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageScrollStateChanged(state);
            }
        }

        /**
         * Updates the selected titles, forwards to the delegate, then notifies the tab-change
         * listener; this is the only place the listener fires in pager mode.
         */
        @Override
        public void onPageSelected(int position) {
            updateSelection(position);

            View selectedChild = mTabsContainer.getChildAt(position);
            select(selectedChild);

            if (position > 0) {
                View unSelectedChild = mTabsContainer.getChildAt(position - 1);
                unSelect(unSelectedChild);
            }

            if (position < mPager.getAdapter().getCount() - 1) {
                View unSelectedChild = mTabsContainer.getChildAt(position + 1);
                unSelect(unSelectedChild);
            }

            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageSelected(position);
            }

            if (onTabChangeListener != null) {
                onTabChangeListener.onTabChange(position);
            }
        }

    }
    /**
     * 监听pageAdapter改变
     */
    private class PagerAdapterObserver extends DataSetObserver {
        /**
         * Tracks whether this observer is currently registered with the pager's adapter, so attach
         * and detach never register or unregister it twice.
         */
        private boolean attached = false;

        /**
         * Rebuilds the tabs from this view's own Adapter, not from the pager's adapter, whenever
         * the pager's adapter reports a change.
         */
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        void setAttached(boolean attached) {
            this.attached = attached;
        }

        boolean isAttached() {
            return attached;
        }
    }

    /**
     * Registers the observer again after the view comes back from a detach, if a pager was set
     * earlier.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (mPager != null && !mAdapterObserver.isAttached()) {
            mPager.getAdapter().registerDataSetObserver(mAdapterObserver);
            mAdapterObserver.setAttached(true);
        }
    }

    /**
     * Unregisters while detached so the pager's adapter does not call into a view that is off
     * screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mPager != null && mAdapterObserver.isAttached()) {
            mPager.getAdapter().unregisterDataSetObserver(mAdapterObserver);
            mAdapterObserver.setAttached(false);
        }
    }

    /**
     * Only the selected position is added on top of the parent state.
     */
    static class SavedState extends BaseSavedState {
        int currentPosition;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPosition);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * The cast expects a state made by onSaveInstanceState. Only tab 0 and the restored tab change
     * state here, and the requested layout then reselects through updateSelection, taking the
     * pager's page if a pager is set.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.mCurrentPosition = savedState.currentPosition;
        if (this.mCurrentPosition != 0 && this.mTabsContainer.getChildCount() > 0) {
            unSelect(this.mTabsContainer.getChildAt(0));
            select(this.mTabsContainer.getChildAt(this.mCurrentPosition));
        }
        requestLayout();
    }

    /**
     * Stores mCurrentPosition as it is; it is clamped again when read back through
     * getCurrentPosition.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPosition = this.mCurrentPosition;
        return savedState;
    }

    public int getIndicatorColor() {
        return this.mIndicatorColor;
    }

    public int getIndicatorHeight() {
        return this.mIndicatorHeight;
    }

    public int getUnderlineColor() {
        return this.mUnderlineColor;
    }

    public int getDividerColor() {
        return this.mDividerColor;
    }

    public int getDividerWidth() {
        return this.mDividerWidth;
    }

    public int getUnderlineHeight() {
        return this.mUnderlineHeight;
    }

    public int getDividerPadding() {
        return this.mDividerPadding;
    }

    public int getScrollOffset() {
        return this.mScrollOffset;
    }

    public boolean isTabFull() {
        return this.isTabFull;
    }

    public int getTabBackground() {
        return this.mTabBackgroundResId;
    }

    public int getTabPaddingLeftRight() {
        return this.mTabPadding;
    }

    public LinearLayout getTabsContainer() {
        return this.mTabsContainer;
    }

    public int getTabCount() {
        return this.mTabCount;
    }

    public boolean isCanClick() {
        return isCanClick;
    }

    public void setCanClick(boolean isCanClick) {
        this.isCanClick = isCanClick;
    }

    /**
     * Clamps and writes back the stored position: 5 with 3 tabs becomes 2, and any value with no
     * tabs becomes 0.
     */
    public int getCurrentPosition() {
        if (this.mTabCount == 0) {
            this.mCurrentPosition = 0;
        } else if (this.mCurrentPosition > this.mTabCount - 1) {
            this.mCurrentPosition = this.mTabCount - 1;
        }
        return this.mCurrentPosition;
    }

    public float getCurrentPositionOffset() {
        return this.mCurrentPositionOffset;
    }


    /**
     * Setters that only change drawing call invalidate; onDraw reads the fields and sets the paint
     * on every pass.
     */
    public void setIndicatorColor(int indicatorColor) {
        this.mIndicatorColor = indicatorColor;
        this.invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        this.mIndicatorColor = ContextCompat.getColor(getContext(), resId);
        this.invalidate();
    }

    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.mIndicatorHeight = indicatorLineHeightPx;
        this.invalidate();
    }

    public void setUnderlineColor(int underlineColor) {
        this.mUnderlineColor = underlineColor;
        this.invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        this.mUnderlineColor = ContextCompat.getColor(getContext(), resId);
        this.invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.mDividerColor = dividerColor;
        this.invalidate();
    }

    public void setDividerColorResource(int resId) {
        this.mDividerColor = ContextCompat.getColor(getContext(), resId);
        this.invalidate();
    }

    public void setDividerWidth(int dividerWidthPx) {
        this.mDividerWidth = dividerWidthPx;
        this.invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.mUnderlineHeight = underlineHeightPx;
        this.invalidate();
    }

    public void setDividerPadding(int dividerPaddingPx) {
        this.mDividerPadding = dividerPaddingPx;
        this.invalidate();
    }

    /**
     * The new offset is used by the next scrollToChild; the current scroll position is not changed
     * here.
     */
    public void setScrollOffset(int offsetPx) {
        this.mScrollOffset = offsetPx;
        this.invalidate();
    }

    public void setTabFull(boolean tabFull) {
        this.isTabFull = tabFull;
        // The shared tab LayoutParams, also given to the tabs already there. A tab width of 0 means
        // wrap content. Full tabs split the width by weight.
        mTabLayoutParams = this.isTabFull ?
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F) :
                new LinearLayout.LayoutParams(this.mTabWidth == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : this.mTabWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        // Every child gets the same LayoutParams instance, so later changes to it reach all tabs.
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            mTabsContainer.getChildAt(i).setLayoutParams(mTabLayoutParams);
        }
        if (mPager != null) {
            requestLayout();
        }
    }

    /**
     * Stored only; existing tabs get it at the next updateTabStyles, after a rebuild or
     * setTabPaddingLeftRight.
     */
    public void setTabBackground(int resId) {
        this.mTabBackgroundResId = resId;
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        this.mTabPadding = paddingPx;
        this.updateTabStyles();
    }


    /**
     * 监听器
     */
    public interface OnTabChangeListener {
        /**
         * Receives the new tab index from onPageSelected in pager mode, or from changePager
         * without a pager.
         */
        void onTabChange(int tabIndex);
    }
    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }
    /**
     * Keeps a single delegate; a new call replaces the previous one.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.mDelegatePageListener = listener;
    }
    /**
     * A full data change rebuilds every tab; a text change only rebinds the holders already
     * recorded.
     */
    private class PagerDataObserver extends AdapterDataObserver {
        PagerDataObserver() {
        }
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
        @Override
        public void onTextChanged() {
            notifyItemChanged();
        }
    }
    /**
     * Subclasses create and bind tab views. The base class keeps a position-to-holder map, filled
     * by bindViewHolder and read by notifyItemChanged, and sends changes to registered observers.
     */
    public static abstract class Adapter<VH extends ViewHolder> {
        private final AdapterDataObservable mObservable = new AdapterDataObservable();
        private final Map<Integer, ViewHolder> viewHolderMap = new HashMap<>();
        public Adapter() {
        }
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public abstract int getItemCount();
        public int getItemViewType(int position) {
            return 0;
        }
        public long getItemId(int position) {
            return -1L;
        }
        /**
         * Returns null for a position that has never been bound or has been removed, which makes
         * notifyItemChanged create a tab for it.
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
         * The holder is recorded before onBindViewHolder runs; binding the same position again
         * replaces the earlier holder.
         */
        public void bindViewHolder(VH holder, int position) {
            viewHolderMap.put(position, holder);
            onBindViewHolder(holder, position);
        }
        public final boolean hasObservers() {
            return this.mObservable.hasObservers();
        }
        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            this.mObservable.registerObserver(observer);
        }
        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            this.mObservable.unregisterObserver(observer);
        }
        /**
         * Makes each observer rebuild every tab, through onChanged.
         */
        public final void notifyDataSetChanged() {
            this.mObservable.notifyChanged();
        }
        /**
         * Makes each observer rebind tabs in place, through onTextChanged.
         */
        public final void notifyItemData() {
            this.mObservable.notifyItemData();
        }
    }
    /**
     * Notifies observers from last to first, so one that unregisters itself during its callback
     * does not make the loop skip another.
     */
    static class AdapterDataObservable extends Observable<AdapterDataObserver> {
        AdapterDataObservable() {
        }
        public boolean hasObservers() {
            return !this.mObservers.isEmpty();
        }
        public void notifyChanged() {
            for (int i = this.mObservers.size() - 1; i >= 0; --i) {
                this.mObservers.get(i).onChanged();
            }
        }
        public void notifyItemData() {
            for (int i = this.mObservers.size() - 1; i >= 0; --i) {
                this.mObservers.get(i).onTextChanged();
            }
        }
    }
    /**
     * Both callbacks do nothing by default, so an observer overrides only the one it needs.
     */
    public static abstract class AdapterDataObserver {
        public AdapterDataObserver() {
        }
        public void onChanged() {
        }
        public void onTextChanged() {
        }
    }
    /**
     * Wraps one tab's root view; a null view is rejected in the constructor.
     */
    public static abstract class ViewHolder {
        public final View itemView;
        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            } else {
                this.itemView = itemView;
            }
        }
    }
}
