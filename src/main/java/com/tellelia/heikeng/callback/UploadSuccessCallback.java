package com.tellelia.heikeng.callback;

/**
 * 上传成功回调接口
 * @param <T> 回调参数类型
 */
public interface UploadSuccessCallback<T> {
    
    /**
     * 上传成功回调
     * @param t 上传结果
     */
    void onUploadSuccess(T t);

    /**
     * 上传失败回调
     * @param t 失败信息
     */
    default void onUploadError(T t) {
    }
}
