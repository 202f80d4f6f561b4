/*
 * Turns a file path into a Uri another app can open: null when the file does not exist, a
 * FileProvider content Uri using the package name plus ".fileprovider" on Android 7.0 and later,
 * and a plain file Uri before that.
 */
package com.melnetix.module.common.share.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriUtils {
    public static Uri getFileUri(Context context,String filePath){
        File file = new File(filePath);
        Uri uri = null;
        if (!file.exists()){
            return uri;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String pkn = context.getPackageName();
            String authority = pkn+".fileprovider";
            uri = FileProvider.getUriForFile(context, authority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }
}
