/*
 * One-method callback that delivers a single string value to its receiver.
 */
package com.tellelia.heikeng.callback;

/**
 * 字符串回调接口
 */
public interface StringCallback {
    void onValue(String value);
}
