package com.ly.yls.utils.keyboardutil;

/**
 * Source of keyboard events. AndroidKeyboard calls notifyKeyboard in the order the observers were
 * added.
 */
public interface KeyboardServerable {
    /**
     * 添加键盘观察者，观察键盘的打开和关闭
     * @param observer 观察者
     */
    void addKeyboardObserver(KeyboardObserver observer);

    /**
     * 移除键盘观察者
     * @param observer 观察者
     */
    void removeKeyboardObserver(KeyboardObserver observer);

    /**
     * 当键盘发生变化时，通知各个观察者
     * @param keyboardHeight 键盘高度
     * @param isShow true表示打开，false表示关闭
     */
    void notifyKeyboard(int keyboardHeight, boolean isShow);
}
