package com.ly.yls.ui.contract.base;

/**
 * 通信
 */
public interface BaseModel {

}
