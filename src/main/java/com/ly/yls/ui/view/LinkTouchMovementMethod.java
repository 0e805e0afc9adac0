/*
 * Movement method that tracks which clickable span a touch started on. A down on a span selects
 * that span's text, and moving off it cancels. Only an up that still has a pressed span lets
 * LinkMovementMethod fire the click; every other ending clears the state. It returns true for
 * every event, so callers use isPressedSpan to decide whether to pass the touch on.
 */
package com.ly.yls.ui.view;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 记录按下的可点击文字，未按在可点击文字上时 isPressedSpan() 为 false，点击交给父布局。
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {

    private ClickableSpan mPressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // This is null when the down lands outside every clickable span.
            mPressedSpan = getPressedSpan(widget, buffer, event);
            if (mPressedSpan != null) {
                Selection.setSelection(buffer, buffer.getSpanStart(mPressedSpan), buffer.getSpanEnd(mPressedSpan));
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // 移出按下的文字即取消
            if (mPressedSpan != null && getPressedSpan(widget, buffer, event) != mPressedSpan) {
                mPressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            // A cancel, or an up after the touch left the span, only clears the pressed state and
            // the selection.
            if (mPressedSpan != null && action == MotionEvent.ACTION_UP) {
                // 由 LinkMovementMethod 调用 onClick
                super.onTouchEvent(widget, buffer, event);
            }
            mPressedSpan = null;
            Selection.removeSelection(buffer);
        }
        return true;
    }

    private ClickableSpan getPressedSpan(TextView widget, Spannable buffer, MotionEvent event) {
        // Removing the padding and adding the scroll turns the touch point into coordinates within
        // the text layout.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        // A zero-width range at the offset returns the spans that cover that character, and only
        // the first one is used.
        ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }

    public boolean isPressedSpan() {
        return mPressedSpan != null;
    }
}
