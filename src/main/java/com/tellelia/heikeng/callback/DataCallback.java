/*
 * One-method callback that delivers a single value of a caller-chosen type.
 */
package com.tellelia.heikeng.callback;

/**
 * 通用泛型回调接口
 */
public interface DataCallback<D> {
    void onCall(D data);
}
