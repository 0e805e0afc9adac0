/*
 * A GridView that, inside a scrolling parent, measures tall enough to hold all its rows, so it
 * does not need to scroll by itself.
 */
package com.ly.yls.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/*
* 解决ScrollView嵌套GridView的问题
* */
public class UnscrollableGridView extends GridView {
    public UnscrollableGridView(Context context) {
        super(context);
    }

    public UnscrollableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnscrollableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced by AT_MOST with a huge size; Integer.MAX_VALUE >> 2
        // is used because the top two bits of a measure spec hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
