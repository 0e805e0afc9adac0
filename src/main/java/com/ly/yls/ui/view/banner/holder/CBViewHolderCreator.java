/*
 * Factory contract whose single method produces a holder of the generic type.
 */
package com.ly.yls.ui.view.banner.holder;

public interface CBViewHolderCreator<Holder> {
    /**
     * 创建具体的ViewHolder，在该Holder中初始化item的View
     * @return
     */
    public Holder createHolder();
}
