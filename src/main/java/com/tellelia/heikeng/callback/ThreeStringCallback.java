/*
 * One-method callback that delivers three strings at once to its receiver.
 */
package com.tellelia.heikeng.callback;

/**
 * 接口：三个字符串回调
 */
public interface ThreeStringCallback {
    void onThreeValues(String value1, String value2, String value3);
}
