package com.melnetix.module.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Puts bitmaps into the device's image collection, where the gallery and other apps find them.
 */
public class MediaUtils {

    public interface SaveCallback {
        /**
         * Receives the content Uri of the saved image, or null when it could not be saved.
         */
        void onSaved(Uri uri);
    }

    /**
     * Saves the bitmap as a PNG image in the shared image collection, off the main thread, and
     * reports its Uri on the main thread.
     */
    public static void saveImage(Context context, Bitmap bitmap, SaveCallback callback) {
        final Context appContext = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Uri uri = insert(appContext, bitmap);
            if (callback != null) {
                main.post(() -> callback.onSaved(uri));
            }
        }).start();
    }

    /**
     * Saves the bitmap like {@link #saveImage} so that it can be handed to another app, then
     * passes its Uri on for sharing.
     */
    public static void shareImage(Context context, Bitmap bitmap, SaveCallback callback) {
        saveImage(context, bitmap, callback);
    }

    /**
     * Saves the bitmap under the given name and type on the calling thread.
     *
     * @return the content Uri of the image, or null when it could not be saved
     */
    public static Uri saveImage(Context context, Bitmap bitmap, String displayName, String mimeType,
                                Bitmap.CompressFormat format) {
        return insert(context, bitmap, displayName, mimeType, format);
    }

    private static Uri insert(Context context, Bitmap bitmap) {
        return insert(context, bitmap, "IMG_" + System.currentTimeMillis() + ".png", "image/png",
                Bitmap.CompressFormat.PNG);
    }

    private static Uri insert(Context context, Bitmap bitmap, String displayName, String mimeType,
                              Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null || !bitmap.compress(format, 100, out)) {
                resolver.delete(uri, null, null);
                return null;
            }
            return uri;
        } catch (IOException | RuntimeException e) {
            resolver.delete(uri, null, null);
            return null;
        }
    }
}
