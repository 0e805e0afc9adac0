/*
 * Lays out a list of text tags in wrapped rows: this vertical LinearLayout holds horizontal row
 * layouts, each filled with inflated item views. loadLabelData stores the tags and waits for the
 * next global layout, so the measured width is known, then builds the rows once; style setters
 * must be called before that pass. Row breaks come either from a fixed count per row
 * (itemWeightCount) or from the remaining width with optional per-row caps, and maxLine can stop
 * the pass early. The views list keeps the built items in tag order and backs click positions and
 * the single or multi selection, which is stored on each item's tv_name.
 */
package com.ly.yls.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ly.yls.R;

import java.util.ArrayList;
import java.util.List;

public class LabelLinearLayout extends LinearLayout {

    /**
     * Both defaults are used as raw pixels; setItemMargins and setLineMargins convert from dp.
     * itemMargins is each item's right margin and is removed from the last item of a row.
     */
    private int itemMargins = 18; //item之间的边距
    private int lineMargins = 10; //行之间的边距
    private boolean isColorCycle = false; //是否颜色交错  默认为false
    /**
     * Parsed with Color.parseColor and chosen by tag position modulo the array length; applied
     * only with the default item layout while isColorCycle is set.
     */
    private String[] cycleTextColors; //循环变化的文字颜色
    private int[] cycleBackgroundResource; //循环变化的背景
    private int textSize = 10;
    private int paddingTop = 0;
    private int paddingLeft = 0;
    private List<String> mTags = null;
    private int itemResource = 0;
    private int itemBackgroundResource = 0;
    /**
     * When above zero, each row holds at most this many tags, each slot is totalWidth divided by
     * it, and the per-row caps below are not used.
     */
    private int itemWeightCount = 0;
    /**
     * First-row and later-row caps for the width mode; zero means no cap.
     */
    private int oneLineMaxCount = 0;
    private int surplusLineMaxCount = 0;
    /**
     * Zero means unlimited; otherwise tags that would open a further row are dropped.
     */
    private int maxLine = 0;
    private boolean isSingleMode = false, isSelectMode = false, isMinWidth = false;
    /**
     * Id of a view inside each item that is hidden in the last item of every row.
     */
    private int endGoneResId = 0;
    private int childGravity = Gravity.START;

    private Context mContext;

    private OnLabelClickListener labelClickListener;
    private OnLabelTouchListener labelTouchListener;
    private OnInitFinishListener initFinishListener;

    /**
     * Items in the order they were added, which is tag order, so an index here is a tag position;
     * tags cut off by maxLine have no entry.
     */
    private ArrayList<View> views = new ArrayList<>();

    public interface OnLabelClickListener {
        void labelClick(View view, int position, String str);
    }

    public interface OnLabelTouchListener {
        boolean labelTouch(View view, int position, String str, MotionEvent event);
    }


    public LabelLinearLayout(Context context) {
        super(context);
        this.mContext = context;
        this.setOrientation(VERTICAL);
    }

    public LabelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        this.setOrientation(VERTICAL);
    }

    public void setSingleMode(boolean isSingleMode) {
        this.isSingleMode = isSingleMode;
    }

    public void setSelectMode(boolean isSelectMode) {
        this.isSelectMode = isSelectMode;
    }

    public void setIsMinWidth(boolean isMinWidth) {
        this.isMinWidth = isMinWidth;
    }

    /**
     * An empty tag list, or a width of zero before the view is measured, leaves the layout empty.
     * The context must be an Activity, because the inflater is taken from it.
     */
    private void initLabel() {
        this.removeAllViews();
        views.clear();
        if (mTags == null || mTags.size() == 0) {
            return;
        }
        int totalWidth = this.getMeasuredWidth() - this.getPaddingRight() - this.getPaddingLeft();

        if (totalWidth == 0) {
            return;
        }

        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        int layoutResource = itemResource == 0 ? R.layout.item_lable : itemResource;
        // Probe view: never added, only given each tag's text and measured, so its styling must
        // match what addItemView builds or the wrap decisions will use wrong widths.
        final View convertView = inflater.inflate(layoutResource, null);

        //系统布局使用tv_name显示文字
        TextView textView;
        try {
            textView = convertView.findViewById(R.id.tv_name);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        //没有这个控件 无法进行赋值操作
        if (textView == null) {
            return;
        }

        //只有系统使用默认的标签布局时，才会设置对应字体大小和样式
        if (itemResource == 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

            //设置默认的文字上下内边距，值为0 则不进行设置，直接读取系统的默认边距值
            if (paddingTop != 0) {
                textView.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
                textView.setMinWidth(dpToPx(mContext, 75));
            }

            //设置标签最小宽度 为0 则直接获取文字的宽度
            if (isMinWidth) {
                textView.setMinWidth(0);
            }
        }


        //设置自定义标签的背景
        if (itemBackgroundResource != 0) {
            textView.setBackgroundResource(itemBackgroundResource);
        }

        LinearLayout linearLayout = getLinearLayout(false);
        this.addView(linearLayout);

        //按每行标签数量平均分得每个标签的宽度
        int itemMinWidth = itemWeightCount > 0 ? totalWidth / itemWeightCount : 0;

        // Width still free in the current row, reduced after each tag by its width plus
        // itemMargins.
        int tempTotal = totalWidth;

        for (int i = 0; i < mTags.size(); i++) {
            String tagStr = mTags.get(i);
            textView.setText(tagStr);

            // Unspecified specs give the tag's natural width, not limited by this layout.
            convertView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            convertView.layout(0, 0, convertView.getMeasuredWidth(), convertView.getMeasuredHeight());

            //根据获取到的标签总长度，设置每行分布占屏的数量


            if (itemWeightCount > 0) {
                // && binds tighter than ||: a tag joins the row if there is room for another slot
                // and either the slot fits the remaining width and the tag fits its slot, or the
                // row is empty. Example: width 300 and count 3 give 100-wide slots; a 120-wide tag
                // never fits a slot, so it starts a fresh row.
                if ((linearLayout.getChildCount() < itemWeightCount) && (tempTotal >= itemMinWidth && itemMinWidth >= convertView.getMeasuredWidth() || linearLayout.getChildCount() == 0)) {
                    addItemView(inflater, linearLayout, tagStr, i);
                } else {
                    // Once maxLine rows exist, the pass stops and the remaining tags are not
                    // shown.
                    if (maxLine != 0 && this.getChildCount() >= maxLine) {
                        break;
                    }
                    // The finished row loses its trailing margin before a new row, spaced by
                    // lineMargins, is started.
                    resetTextViewMarginsRight(linearLayout);
                    linearLayout = getLinearLayout(true);
                    addItemView(inflater, linearLayout, tagStr, i);
                    this.addView(linearLayout);
                    tempTotal = totalWidth;
                }
            } else {
                /**
                 * 控制每行固定显示标签数量
                 * 第一行 oneLineMaxCount 最多显示标签的数量
                 * 剩下其他行 surplusLineMaxCount 标签的数量
                 */
                boolean lineLimit = false;
                // this.getChildCount() is 1 only while the first row is open, so oneLineMaxCount
                // caps that row and surplusLineMaxCount caps each later one.
                if (this.getChildCount() == 1 && oneLineMaxCount > 0) {
                    if (linearLayout.getChildCount() >= oneLineMaxCount) {
                        lineLimit = true;
                    }
                }
                if (this.getChildCount() > 1 && surplusLineMaxCount > 0) {
                    if (linearLayout.getChildCount() >= surplusLineMaxCount) {
                        lineLimit = true;
                    }
                }
                // Example: width 300, margins 18, tags 100, 120 and 90 wide: after the first tag
                // 182 remains, after the second 44; the third does not fit and opens row two with
                // 300 - 108 = 192 left.
                if (lineLimit ? false : (tempTotal >= convertView.getMeasuredWidth() || linearLayout.getChildCount() == 0)) {
                    addItemView(inflater, linearLayout, tagStr, i);
                } else {
                    if (maxLine != 0 && this.getChildCount() >= maxLine) {
                        break;
                    }
                    resetTextViewMarginsRight(linearLayout);
                    linearLayout = getLinearLayout(true);
                    addItemView(inflater, linearLayout, tagStr, i);
                    this.addView(linearLayout);
                    tempTotal = totalWidth;
                }
            }


            tempTotal = tempTotal - convertView.getMeasuredWidth() - itemMargins;

        }
        // The last row is closed the same way before the listener is told the layout is built.
        resetTextViewMarginsRight(linearLayout);
        if (initFinishListener != null) {
            this.initFinishListener.initFinish();
        }
    }


    /**
     * 去掉最后一个子item的右边距
     *
     * @param linearLayout 父布局
     */
    private void resetTextViewMarginsRight(LinearLayout linearLayout) {
        // Takes the row's last item; every row gets its first item when it is created. The
        // endGoneResId view must exist in that item. All margins are cleared, which drops the
        // right margin set in addItemView.
        View view = linearLayout.getChildAt(linearLayout.getChildCount() - 1);
        if (endGoneResId != 0) {
            View endGoneView = view.findViewById(endGoneResId);
            endGoneView.setVisibility(GONE);
        }
        if (itemMargins == 0) {
            return;
        }
        LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        view.setLayoutParams(params);
    }


    /**
     * Rows fill the width and use childGravity; rows after the first get lineMargins above them.
     */
    private LinearLayout getLinearLayout(boolean isLine) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        //如果多标签布局换行，需要算上行 top margins
        if (isLine) {
            layoutParams.setMargins(0, lineMargins, 0, 0);
        }
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(childGravity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        return linearLayout;
    }

    /**
     * Inflates the real item for one tag and adds it to the row with a right margin of
     * itemMargins; its styling repeats the probe's, so its width matches the measurement.
     */
    private void addItemView(LayoutInflater inflater, LinearLayout linearLayout, String tagStr, final int position) {
        int layoutResource = itemResource == 0 ? R.layout.item_lable : itemResource;

        final View convertView = inflater.inflate(layoutResource, null);

        TextView textView = convertView.findViewById(R.id.tv_name);
        textView.setText(tagStr);
        convertView.setTag(tagStr);
        views.add(convertView);

        if (itemResource == 0) { //只有系统使用默认的标签布局时，才会设置对应字体大小和样式
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            if (paddingTop != 0) { //设置默认的文字上下内边距，值为0 则不进行设置，直接读取系统的默认边距值
                textView.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
                textView.setMinWidth(dpToPx(mContext, 75));
            }
            if (isMinWidth) { //设置标签最小宽度 为0 则直接获取文字的宽度
                textView.setMinWidth(0);
            }

            //是否需要针对某个标签设置颜色或背景
            if (isColorCycle) {
                if (cycleTextColors != null) { //设置前景色
                    // Example: with three colors, tag 4 uses the color at index 1.
                    textView.setTextColor(Color.parseColor(cycleTextColors[position % cycleTextColors.length]));
                }
                if (cycleBackgroundResource != null) { //设置背景色
                    textView.setBackgroundResource(cycleBackgroundResource[position % cycleBackgroundResource.length]);
                }
            }
        }

        convertView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the view's index in views, which matches the tag index because
                // items are added in tag order.
                int vPosition = views.indexOf(v);
                String tag = mTags.get(vPosition);
                if (isSelectMode) {
                    setSelectedView(v);
                }
                if (labelClickListener != null) {
                    labelClickListener.labelClick(v, vPosition, tag);
                }

            }
        });
        convertView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                String tag = mTags.get(position);
                if (labelTouchListener != null) {
                    // The listener's result is returned, so a true result consumes the event and
                    // the click listener then does not fire.
                    return labelTouchListener.labelTouch(v, views.indexOf(v), tag, event);
                }
                return false;
            }
        });
        if (itemBackgroundResource != 0) { //设置自定义标签的背景
            textView.setBackgroundResource(itemBackgroundResource);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // With a custom layout and a fixed count, items get zero width and weight 1, so each row
        // splits its width evenly among its items.
        if (itemResource != 0 && itemWeightCount > 0) { //如果是自定定义标签布局，需要计算每个标签的占比 才会将标签完整显示
            layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
        }
        layoutParams.setMargins(0, 0, itemMargins, 0);
        linearLayout.addView(convertView, layoutParams);
    }

    /**
     * 加载标签数据
     */
    public void loadLabelData(List<String> vals) {
        this.mTags = vals;
        // Runs on the next global layout, when the measured width is available; the listener
        // removes itself, so each call builds once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initLabel();
            }
        });
    }

    /**
     * 清除所有勾选的状态
     */
    public void clearSelected() {
        for (int i = 0; i < views.size(); i++) {
            TextView name = views.get(i).findViewById(R.id.tv_name);
            name.setSelected(false);
        }
    }

    /**
     * 获取多选时所有勾选的标签
     */
    public List<Integer> getSelected() {
        // Indexes into views, which are tag positions.
        List<Integer> selectedList = new ArrayList<>();
        for (int i = 0; i < views.size(); i++) {
            TextView nameView = views.get(i).findViewById(R.id.tv_name);
            if (nameView.isSelected()) {
                selectedList.add(i);
            }
        }
        return selectedList;
    }

    /**
     * 多选模式下默认选中的标签
     */
    public void setSelected(List<Integer> selectedList) {
        clearSelected();//先清空所有选中的
        if (selectedList != null && selectedList.size() > 0) {
            // setSelectedView toggles in multi mode, so an index listed twice ends unselected; in
            // single mode the last index wins. Each index must be within views.
            for (Integer index : selectedList) {
                setSelectedView(views.get(index));
            }
        }
    }

    /**
     * 单选模式 默认勾中的标签
     */
    public void setSelected(int selectPosition) {
        clearSelected();//先清空所有选中的
        // An out-of-range position leaves every tag cleared.
        if (selectPosition >= 0 && selectPosition < views.size()) {
            setSelectedView(views.get(selectPosition));
        }
    }

    private void setSelectedView(View view) {
        TextView nameView = view.findViewById(R.id.tv_name);

        // Single mode clears all and selects this one, so tapping a selected tag keeps it
        // selected; multi mode toggles.
        if (isSingleMode) {
            clearSelected();
            nameView.setSelected(true);
        } else {
            nameView.setSelected(!nameView.isSelected());
        }
    }

    /**
     * 清空所有布局 数据、样式和父有的子集
     */
    public void clearAllViews() {
        this.removeAllViews();
        // mTags is the list passed to loadLabelData, so the caller's list is emptied too.
        if (mTags != null) {
            mTags.clear();
        }
        views.clear();
    }

    /**
     * 动态设置标签item layout id
     */
    public void setItemlayout(int customLableLayout) {
        this.itemResource = customLableLayout;
    }

    /**
     * 动态设置标签item背景
     */
    public void setItemBackgroundResource(int itemBackground) {
        this.itemBackgroundResource = itemBackground;
    }

    /**
     * 动态设置标签item之间的横向间距 设置0 则不显示
     */
    public void setItemMargins(int dp) {
        this.itemMargins = dpToPx(mContext, dp);
    }

    /**
     * 动态设置标签每行的距离
     */
    public void setLineMargins(int dp) {
        this.lineMargins = dpToPx(mContext, dp);
    }

    /**
     * 设置循环变化颜色 默认 false
     */
    public void setColorCycle(boolean isColorCycle) {
        this.isColorCycle = isColorCycle;
    }

    /**
     * 设置第1行标签显示的最大个数
     */
    public void setOneLineMaxCount(int oneLineMaxCount) {
        this.oneLineMaxCount = oneLineMaxCount;
    }

    /**
     * 设置剩余行标签显示的最大个数
     */
    public void setSurplusLineMaxCount(int surplusLineMaxCount) {
        this.surplusLineMaxCount = surplusLineMaxCount;
    }


    /**
     * 设置标签的对齐方式
     *
     * @param gravity left = {@link Gravity#START}, right = {@link Gravity#END}
     */
    public void setChildGravity(int gravity) {
        this.childGravity = gravity;
    }

    /**
     * 用于标签多选的时候,不想让标签的末尾的某个控件显示
     */
    public void setEndGoneResId(int endGoneResId) {
        this.endGoneResId = endGoneResId;
    }

    /**
     * 一共显示几行，0为无限多行
     *
     * @param maxLine 最大行数
     */
    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    /**
     * 动态设置标签字体大小
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * 设置默认的标签控件的文字上下边距 id为; tv_name 则会放大; 为0 则是原来默认大小
     */
    public void setPaddingTop(int dp) {
        // With the default layout, a non-zero value also sets a 75 dp minimum width, unless
        // isMinWidth resets it to 0.
        this.paddingTop = dpToPx(mContext, dp);
    }

    /**
     * 设置默认的标签控件的文字左右边距 id为; tv_name 则会放大; 为0 则是原来默认大小
     */
    public void setPaddingLeft(int dp) {
        this.paddingLeft = dpToPx(mContext, dp);
    }

    /**
     * Rounds dp times the display density, e.g. 18 dp at density 3 gives 54 px.
     */
    public static int dpToPx(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * scale);
    }

    /**
     * A value above zero switches row breaking to the fixed-count mode.
     */
    public void setItemWeightCount(int count) {
        this.itemWeightCount = count;
    }

    public void setOnLabelClickListener(OnLabelClickListener labelClickListener) {
        this.labelClickListener = labelClickListener;
    }

    public void setCycleTextColors(String[] cycleTextColors) {
        this.cycleTextColors = cycleTextColors;
    }

    public void setCycleBackgroundResource(int[] cycleBackgroundResource) {
        this.cycleBackgroundResource = cycleBackgroundResource;
    }


    public void setOnLabelTouchListener(OnLabelTouchListener labelTouchListener) {
        this.labelTouchListener = labelTouchListener;
    }

    public void setOnInitFinishListener(OnInitFinishListener listener) {
        this.initFinishListener = listener;
    }

    public interface OnInitFinishListener {
        void initFinish();
    }

}
