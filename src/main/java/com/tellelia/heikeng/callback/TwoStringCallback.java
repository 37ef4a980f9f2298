/*
 * One-method callback that delivers two unnamed string values at once.
 */
package com.tellelia.heikeng.callback;

/**
 * 接口：两个字符串回调
 */
public interface TwoStringCallback {
    void onTwoValues(String value1, String value2);
}
