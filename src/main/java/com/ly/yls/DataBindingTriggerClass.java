/*
 * Declares an empty public class with no members and suppresses unused warnings on it.
 */
package com.ly.yls;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
