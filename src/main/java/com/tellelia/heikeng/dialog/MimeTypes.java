/*
 * Builds a fresh map from extension to MIME type on each call, so each caller gets its own copy to
 * change.
 */
package com.tellelia.heikeng.dialog;

import java.util.HashMap;

/** File-name extension (with its dot, lower case) to MIME type, for FileOpener. */
public class MimeTypes {

  public static HashMap<String, String> getMimeTypes() {
    HashMap<String, String> map = new HashMap<>();
    // Entries alternate key and value, and keys are lower case, so ".PDF" finds nothing.
    String[] pairs = {".xls", "application/vnd.ms-excel", ".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        ".doc", "application/msword", ".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        ".pdf", "application/pdf", ".txt", "text/plain", ".csv", "text/csv", ".png", "image/png", ".jpg", "image/jpeg",
        ".jpeg", "image/jpeg", ".gif", "image/gif", ".mp4", "video/mp4", ".zip", "application/zip", ".apk", "application/vnd.android.package-archive"};
    // The loop steps by two, so the array must keep an even length.
    for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
    return map;
  }
}
