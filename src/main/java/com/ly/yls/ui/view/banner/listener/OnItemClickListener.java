/*
 * Callback contract that receives the int position of a clicked item.
 */
package com.ly.yls.ui.view.banner.listener;

public interface OnItemClickListener {
    /**
     * item的点击事件
     * @param position
     */
    void onItemClick(int position);

}
