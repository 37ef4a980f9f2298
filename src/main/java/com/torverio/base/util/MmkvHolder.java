/*
 * Fetches the default MMKV instance on first use and returns that same instance afterwards.
 */
package com.torverio.base.util;

import com.tencent.mmkv.MMKV;

public class MmkvHolder {
    private static MMKV mmkv;

    public static MMKV getMmkv() {
        if (mmkv == null) {
            mmkv = MMKV.defaultMMKV();
        }
        return mmkv;
    }
}
