/*
 * Pull-down header built on the refresh library's classic header that adds no behaviour. Its code
 * and XML constructors pass straight to the base class.
 */
package com.ly.yls.ui.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * 全局下拉刷新头
 */
public class MyClassicsHeader extends ClassicsHeader {

    public MyClassicsHeader(Context context) {
        super(context);
    }

    public MyClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
