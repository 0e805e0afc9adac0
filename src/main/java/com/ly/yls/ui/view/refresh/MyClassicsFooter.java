/*
 * Footer built on the refresh library's classic loading footer. setLoadingText overwrites the
 * loading text the base class shows and returns this for chaining.
 */
package com.ly.yls.ui.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * 全局上拉加载尾，可改“加载中”文字
 */
public class MyClassicsFooter extends ClassicsFooter {

    public MyClassicsFooter(Context context) {
        super(context);
    }

    public MyClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyClassicsFooter setLoadingText(String text) {
        mTextLoading = text;
        return this;
    }
}
