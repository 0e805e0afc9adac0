package com.ly.yls.utils.keyboardutil;

/**
 * Gets keyboard open and close events from a KeyboardServerable.
 */
public interface KeyboardObserver {
    /**
     * 当键盘打开和关闭的时候通知
     * @param keyboardHeight 键盘的高度
     * @param isShow 是否打开，true表示打开，false表示关闭
     */
    void KeyboardNotify(int keyboardHeight, boolean isShow);
}
