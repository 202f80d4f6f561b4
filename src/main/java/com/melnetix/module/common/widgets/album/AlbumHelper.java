package com.melnetix.module.common.widgets.album;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick images from the device through the system's image picker, and turns the
 * result into paths of local files.
 */
public class AlbumHelper {

    private static Context appContext;

    /**
     * Opens the picker; the result comes back to the activity's onActivityResult with the
     * request code, to be read with {@link #obtainPaths(Intent)}.
     *
     * @param maxCount   more than 1 lets several images be picked
     * @param showCamera offers taking a new photo besides picking one
     * @param preview    shows the images large enough to judge before picking them
     */
    public static void start(Activity activity, int requestCode, int maxCount, boolean showCamera, boolean preview) {
        appContext = activity.getApplicationContext();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        pick.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        if (preview) {
            pick.putExtra("android.content.extra.SHOW_ADVANCED", true);
        }
        Intent chooser = Intent.createChooser(pick, null);
        if (showCamera) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        activity.startActivityForResult(chooser, requestCode);
    }

    /**
     * Copies the picked images (or the photo taken) into the app's cache.
     *
     * @return their file paths, in picking order; empty when nothing usable came back
     */
    public static List<String> obtainPaths(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null || appContext == null) {
            return paths;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = copyToCache(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        if (uris.isEmpty() && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            String path = saveToCache((Bitmap) data.getExtras().get("data"));
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static File newCacheFile(String extension) {
        File dir = new File(appContext.getCacheDir(), "album");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, "IMG_" + System.nanoTime() + extension);
    }

    private static String copyToCache(Uri uri) {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return uri.getPath();
        }
        File file = newCacheFile(".jpg");
        if (file == null) {
            return null;
        }
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private static String saveToCache(Bitmap bitmap) {
        File file = newCacheFile(".png");
        if (file == null) {
            return null;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
