package com.tellelia.heikeng.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

public class FileOpener {

  public static String getMimeType(File file) {
    String extension;
    String type;
    String filename = file.getName();
    int dotIndex = filename.lastIndexOf(".");
    if (dotIndex > 0) {
      extension = filename.substring(dotIndex, filename.length()).toLowerCase(Locale.getDefault());
      HashMap<String, String> mimeTypes = MimeTypes.getMimeTypes();
      type = (TextUtils.isEmpty(extension) || !mimeTypes.keySet().contains(extension)) ? "*/*" : (String) mimeTypes.get(extension);
    } else {
      type = "*/*";
    }
    return type;
  }

  public static void openFile(Activity activity, File file) {
    Intent intent = new Intent();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      //provider authorities
      Uri apkUri = FileProvider.getUriForFile(activity, "com.tellelia.heikeng", file);
      intent.setDataAndType(apkUri, getMimeType(file));
    } else {
      intent.setDataAndType(Uri.fromFile(file), getMimeType(file));
    }
    intent.setAction(Intent.ACTION_VIEW);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addCategory("android.intent.category.DEFAULT");
    // The read grant lets the receiving app open the content URI.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    activity.startActivity(intent);
  }
}
