/*
 * Shows text with case-insensitive keyword highlighting, inline images placed on "&" marker
 * characters, and an optional colored label prefix that can be collapsed to the max-lines limit
 * with a trailing "... 查看全部" link. Public setters store highText, oldText and labelText in fields
 * and then build a SpannableStringBuilder through private span helpers that read those fields, so
 * a value left by an earlier call, labelText above all, still shifts later highlights.
 * setSpanLabelText first shows the full text, then on the next global layout counts lines and,
 * when there are too many, rebuilds a trimmed version with the link; its click listener restores
 * the full text.
 */
package com.ly.yls.ui.view;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.ly.yls.R;
import com.ly.yls.utils.ActivityUtil;
import com.ly.yls.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Title 描述详情
 */

public class SpannableTextView extends TextView {

    private Context context;
    private String highText; //需要高亮字段

    /**
     * Its length is added to every highlight offset, and it stays set for later calls on this
     * view.
     */
    private String labelText = "";
    /**
     * Highlights are searched in this text, without the label, and the "查看全部" click listener
     * restores it.
     */
    private String oldText;
    /**
     * The trailing "&" is the marker for the arrow image added in setSpan; the click span covers
     * only the four characters before it.
     */
    private String moreText = " 查看全部&";
    /**
     * Once set, onTouchEvent returns this method's isPressedSpan() result instead of the TextView
     * result.
     */
    private LinkTouchMovementMethod mLinkTouchMovementMethod;

    public SpannableTextView(Context context) {
        super(context);
        initView(context);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
    }


    /**
     * Only stores the keyword; it takes effect at the next call that builds the spans.
     */
    public void setHighText(String highText) {
        this.highText = highText;

    }

    public void setTextAndHigh(String value, String highTxt) {
        this.highText = highTxt;
        this.oldText = value;
        // Empty or null text is shown as is, with no spans.
        if (TextUtils.isEmpty(value)) {
            setText(value);
            return;
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(value);
        //设置高亮
        setHighTextSpan(stringBuilder, value);
        setText(stringBuilder);
    }

    public void setTextEndImgHigh(String value, String highTxt, int imgId) {
        this.highText = highTxt;
        // The appended "&" is the character the image span is placed on, with a space before it.
        // Highlights are searched in this suffixed text so their offsets match the builder.
        this.oldText = value + " &";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(oldText);
        //设置高亮
        setHighTextSpan(stringBuilder, oldText);
        //设置图片
        setEndImgSpan(stringBuilder, oldText, imgId);
        setText(stringBuilder);
    }

    public void setTextEndImgHigh(String value, String highTxt, int imgId1, int imgId2) {
        this.highText = highTxt;
        this.oldText = value + " &&";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(oldText);
        //设置高亮
        setHighTextSpan(stringBuilder, oldText);
        //设置图片
        setEndImgSpan(stringBuilder, oldText, imgId1, 0);
        // whichImg 0 and 1 select the first and second "&" of the " &&" suffix, so imgId1 is drawn
        // before imgId2.
        setEndImgSpan(stringBuilder, oldText, imgId2, 1);
        setText(stringBuilder);
    }

    public void setTextStartImgHigh(String value, String highTxt, int imgId) {
        this.highText = highTxt;
        // Here the marker leads the text, so the first "&" found by setEndImgSpan is at index 0
        // and the image is drawn before the words.
        this.oldText = "& " + value;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(oldText);
        //设置高亮
        setHighTextSpan(stringBuilder, oldText);
        //设置图片
        setEndImgSpan(stringBuilder, oldText, imgId);
        setText(stringBuilder);
    }

    public void setSpanLabelText(String value, String labelText) {
        setSpanLabelText(value, labelText, "");
    }

    public void setSpanLabelText(String value, String labelText, String highText) {
        // The label is shown before value, but highlights are still searched in value alone and
        // shifted by the label length.
        String val = labelText + value;
        oldText = value;
        this.labelText = labelText;
        this.highText = highText;
        // The full text is shown first so that the layout listener below can count the lines it
        // really wraps to.
        setSpan(val, false);
        //首先需要一个View对象，这里我们采用填充布局方式初始化
        final View view = View.inflate(context, R.layout.item_measure, null);
        final TextView textView = view.findViewById(R.id.textView);

        //这里一定要设置textSize，否则会为0
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());

        // 注册一个全局的布局监听器
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int lineCount = getMaxLines();//获取textView规定的最大行数
                float oldViewWidth = getWidth();
                Layout layout = getLayout();  //获取textView的布局
                String text = getText().toString();  //获取textView的内容
                int endIndex = 0;
                List<String> stringList = new ArrayList<>();
                // Splits the shown text, label included, into its wrapped lines using each line's
                // end offset from the layout.
                for (int i = 0; i < getLineCount(); i++) {
                    int lineEnd;
                    lineEnd = layout.getLineEnd(i);
                    stringList.add(text.substring(endIndex, lineEnd));
                    endIndex = lineEnd;
                }

                if (stringList.size() > lineCount) {
                    // Only the line at the max-lines limit is trimmed; the result is then prefixed
                    // with every line before it.
                    String limitText = stringList.get(lineCount - 1);
                    textView.setText(limitText);
                    //这里一定要measure一下，否则view中的内容不会改变
                    view.measure(View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), View
                            .MeasureSpec.makeMeasureSpec(0, MeasureSpec
                                    .UNSPECIFIED));
                    //与measure相对应，如果只是view中显示的内容改变，layout不会变化
                    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                    // Width of the kept line; with the widths of moreText and "..." measured below
                    // it forms the sum that must fit within the view width.
                    float limitTotalWidth = textView.getMeasuredWidth();
                    textView.setText(moreText);
                    view.measure(View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), View
                            .MeasureSpec.makeMeasureSpec(0, MeasureSpec
                                    .UNSPECIFIED));
                    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                    float moreTotalWidth = textView.getMeasuredWidth();
                    textView.setText("...");
                    textView.measure(View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), View
                            .MeasureSpec.makeMeasureSpec(0, MeasureSpec
                                    .UNSPECIFIED));
                    textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
                    float ellipsisTotalWidth = textView.getMeasuredWidth();

                    // 逐字截短最后一行，直到文本、省略号与“查看全部”能放进一行
                    while (oldViewWidth < (limitTotalWidth + ellipsisTotalWidth + moreTotalWidth)) {
                        // One character is removed per pass, and the remaining text is measured
                        // again.
                        limitText = limitText.substring(0, limitText.length() - 1);
                        textView.setText(limitText);

                        textView.measure(View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                                , View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
                        limitTotalWidth = textView.getMeasuredWidth();
                    }
                    limitText += "...";
                    // Rebuilds the shown text from all lines before the limit line plus the
                    // trimmed one; because text came from getText(), that prefix already holds the
                    // label.
                    limitText = text.substring(0, layout.getLineStart(lineCount - 1)) + limitText;
                    setSpan(limitText, true);
                }
                //移除全局布局监听器
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    /**
     * With isShow true, moreText is appended and its words are made clickable; with false, value
     * is shown with only label and highlight spans.
     */
    private void setSpan(String value, boolean isShow) {
        if (isShow) {
            value += moreText;
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(value);
        //设置标签颜色
        setLabelSpan(stringBuilder);
        //查看全部文字
        if (isShow) {
            LinkTouchMovementMethod linkTouchMovementMethod = new LinkTouchMovementMethod();
            // Stored so onTouchEvent can ask it whether the touch hit a span.
            setLinkTouchMovementMethod(linkTouchMovementMethod);
            setMovementMethod(linkTouchMovementMethod);
            // Puts the arrow image on the first "&" found in value.
            setEndImgSpan(stringBuilder, value, R.mipmap.ic_sq_jtx_b);
            setLookClickable(stringBuilder, value);
        }
        //设置高亮
        setHighTextSpan(stringBuilder, value);
        //显示
        setText(stringBuilder);
    }


    //设置高亮
    private void setHighTextSpan(SpannableStringBuilder stringBuilder, String value) {
        // No keyword means no highlight spans at all.
        if (TextUtils.isEmpty(highText)) {
            return;
        }
        int indexOf = 0;
        do {
            //查找字符
            indexOf = oldText.toLowerCase().indexOf(highText.toLowerCase(), indexOf);
            //没有字符 则直接跳出
            if (indexOf == -1) {
                break;
            }
            int spanStart = indexOf + labelText.length();
            int spanEnd = indexOf + labelText.length() + highText.length();
            //原文本不足加上标签的长度
            if (spanEnd > value.length()) {
                // Stops when a match, shifted by the label length, would run past the builder
                // text, as can happen when value is a trimmed version of label plus oldText.
                break;
            }
            stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF701A)), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching resumes after the whole match, so overlapping repeats of the keyword are
            // not highlighted twice.
            indexOf += highText.length();
        } while (true);
    }


    //设置标签
    private void setLabelSpan(SpannableStringBuilder stringBuilder) {
        // The label size is a fixed 13sp, whatever this view's own text size is.
        int textSize = ActivityUtil.spToPx(context, 13f);
        // The span ends one character before labelText's end, so its last character keeps the
        // normal style; a label of one character or none has nothing to style.
        if (labelText.length() < 2) return;
        stringBuilder.setSpan(new AbsoluteSizeSpan(textSize), 0, labelText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_3F67BF)), 0, labelText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    //设置图片
    private void setEndImgSpan(SpannableStringBuilder stringBuilder, String value, int imgId) {
        setEndImgSpan(stringBuilder, value, imgId, 0);
    }
    //设置图片

    private void setEndImgSpan(SpannableStringBuilder stringBuilder, String value, int imgId, int whichImg) {
        // Counts "&" markers from the start up to the whichImg-th one, zero-based. Example: "abc
        // &&" with whichImg 1 skips the "&" at 4 and stops at 5, so the image covers 5 to 6. With
        // fewer markers than asked for, the image goes on the last character.
        int subIndex = 0;
        int index = 0;
        do {
            subIndex = value.indexOf("&", subIndex);
            if (subIndex == -1) {
                break;
            }
            if (index == whichImg) {
                break;
            }
            subIndex++;
            index++;
        } while (true);
        if (subIndex == -1) {
            subIndex = value.length() - 1;
        }

        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(context, imgId, CenterAlignImageSpan.ALIGN_BASELINE);
        stringBuilder.setSpan(imageSpan, subIndex, subIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    //设置查看全部
    private void setLookClickable(SpannableStringBuilder stringBuilder, String value) {
        // Expands the view: label and full text are shown again without the link, and the line
        // limit is lifted so nothing is cut.
        View.OnClickListener clickListener = v -> {
            Logger.e("----查看全部---------");
            String val = labelText + oldText;
            setSpan(val, false);
            setMaxLines(Integer.MAX_VALUE);
        };
        // value ends with moreText " 查看全部&", so length-5 to length-1 covers just "查看全部" and leaves
        // out the image marker.
        stringBuilder.setSpan(new Clickable(clickListener), value.length() - 5, value.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_3F67BF)), value.length() - 5, value.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 不要调用return super.onTouchEvent(event)，否则点击事件无效
        boolean isClickAction = super.onTouchEvent(event);
        // Once a link method is installed, whether the touch counts as handled comes from
        // isPressedSpan() rather than from the TextView result.
        if (mLinkTouchMovementMethod != null) {
            return mLinkTouchMovementMethod.isPressedSpan();
        } else {
            return isClickAction;
        }
    }


    /**
     * Called by setSpan when the collapsed text with its link is shown.
     */
    public void setLinkTouchMovementMethod(LinkTouchMovementMethod linkTouchMovementMethod) {
        this.mLinkTouchMovementMethod = linkTouchMovementMethod;
    }
}
