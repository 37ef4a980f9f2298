package com.tellelia.heikeng.dialog;

import java.util.HashMap;

/**
 * MIME types of the files the app hands to other apps, keyed by lower-case extension with its dot.
 */
public final class MimeTypes {
    private static final String[][] TYPES = {
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".csv", "text/csv"}, {".txt", "text/plain"}, {".pdf", "application/pdf"},
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".jpg", "image/jpeg"}, {".jpeg", "image/jpeg"}, {".png", "image/png"}, {".gif", "image/gif"},
            {".mp4", "video/mp4"}, {".mp3", "audio/mpeg"}, {".zip", "application/zip"},
            {".apk", "application/vnd.android.package-archive"}};

    private MimeTypes() {
    }

    public static HashMap<String, String> getMimeTypes() {
        HashMap<String, String> map = new HashMap<>();
        for (String[] t : TYPES) map.put(t[0], t[1]);
        return map;
    }
}
