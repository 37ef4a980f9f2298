package com.torverio.base.util;

import android.os.Bundle;

import java.util.ArrayList;

public class BundleBuilder {
    private static BundleBuilder instance;
    private Bundle bundle = new Bundle();

    /**
     * 获取Bundle的构建者对象
     *
     * @return BundleBuilder的实例
     */
    public static BundleBuilder newInstance() {
        // Each call starts from a new, empty Bundle; builders handed out earlier are unaffected.
        return instance = new BundleBuilder();
    }

    /**
     * 获取Bundle对象
     *
     * @return Bundle对象
     */
    public Bundle getBundle() {
        // Returns the live Bundle, not a copy, so puts made after this call still appear in it.
        return bundle;
    }

    /**
     * 放入int类型的数据
     *
     * @param key      索引值
     * @param intValue 存入值
     * @return BundleBuilder的实例
     */
    public BundleBuilder putInt(String key, int intValue) {
        // Putting a key that already exists replaces its value, since a Bundle keeps one value per
        // key.
        bundle.putInt(key, intValue);
        return this;
    }

    /**
     * 放入String类型的数据
     *
     * @param key         索引值
     * @param stringValue 存入值
     * @return BundleBuilder的实例
     */
    public BundleBuilder putString(String key, String stringValue) {
        bundle.putString(key, stringValue);
        return this;
    }

    /**
     * 放入ArrayList<String>类型的数据
     *
     * @param key            索引值
     * @param stringArrayList 存入值
     * @return BundleBuilder的实例
     */
    public BundleBuilder putStringArrayList(String key, ArrayList<String> stringArrayList) {
        bundle.putStringArrayList(key, stringArrayList);
        return this;
    }
}
