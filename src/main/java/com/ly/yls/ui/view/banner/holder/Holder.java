package com.ly.yls.ui.view.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Two-step page contract: createView builds the view once, then UpdateUI binds the data for a
 * given position to it.
 */
public interface Holder<T> {

    /**
     * 创建具体显示的View
     * @param context
     * @return
     */
    View createView(Context context);

    /**
     * 普通图片显示
     * @param context
     * @param position
     * @param data
     */
    void UpdateUI(Context context, int position, T data);
}
