/*
 * One-method callback that delivers two strings, named name and icon.
 */
package com.tellelia.heikeng.callback;

/**
 * 接口：两个字符串回调
 */
public interface StringPairCallback {
    void onStringPair(String name, String icon);
}
