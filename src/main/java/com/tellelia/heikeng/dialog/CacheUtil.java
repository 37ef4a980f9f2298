/*
 * Measures and empties the internal and external cache directories, walking both recursively.
 * getCacheSize sums file lengths and formats the total, and clearCache removes what the
 * directories hold. The class keeps no state, so its one instance serves every caller.
 */
package com.tellelia.heikeng.dialog;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's caches (internal and external cache directories): their size for the settings row, and
 * clearing them.
 */
public final class CacheUtil {
    public static final CacheUtil instance = new CacheUtil();

    private CacheUtil() {
    }

    public String getCacheSize(Context context) {
        // getExternalCacheDir can return null, which size counts as 0.
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        if (size < 1024) return size + "B";
        // Locale.CHINA fixes the decimal point, so 1536 bytes gives 1.50KB.
        if (size < 1024 * 1024) return String.format(Locale.CHINA, "%.2fKB", size / 1024.0);
        return String.format(Locale.CHINA, "%.2fMB", size / 1024.0 / 1024.0);
    }

    public void clearCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long sum = 0;
        File[] children = f.listFiles();
        if (children != null) for (File c : children) sum += size(c);
        return sum;
    }

    /** Deletes what the directory holds, keeping the directory itself. */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File c : children) {
            delete(c);
            // Children are emptied first because deleting a directory fails while it still holds
            // files.
            c.delete();
        }
    }
}
