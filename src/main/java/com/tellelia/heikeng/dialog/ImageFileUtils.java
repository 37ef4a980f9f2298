/*
 * Builds destination File objects for images named after the current second, and resolves a media
 * content URI to its filesystem path.
 */
package com.tellelia.heikeng.dialog;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageFileUtils {

    public static File createImageFile(Context context, String pathName) {
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        String storageState = Environment.getExternalStorageState();
        String fileName = timeStamp +".jpg";
        // pathName is appended unchanged to the storage root, so it needs a leading separator, as
        // in "/IMAGES/".
        String bigPath = Environment.getExternalStorageDirectory() + pathName;
        File dirFile = new File(bigPath);
        File saveFile;
        // Only the directory is created, not the image file itself. When external storage is not
        // mounted, the app cache directory is used instead. Two calls in the same second return
        // the same file name.
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }

            saveFile = new File(dirFile, fileName);
        } else {
            File cacheDir = context.getCacheDir();
            saveFile = new File(cacheDir, fileName);
        }
        return saveFile;
    }

    public static String getRealPathFromUri(Uri contentUri, ContentResolver contentResolver) {
        String [] proj = { MediaStore.Images.Media.DATA };
        // Reads the DATA column, the file path column MediaStore exposes for images, from the
        // first row of the query result.
        Cursor cursor = contentResolver.query(contentUri, proj, null, null, null);
        cursor.moveToFirst();
        String filePath = cursor.getString(cursor.getColumnIndex(proj[0]));
        cursor.close();
        return filePath;
    }

    public static File createImageFileInImages(Context context) {
        return ImageFileUtils.createImageFile(context,"/IMAGES/");
    }

}
