package com.velletra.mobile.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Image files in the app's cache.
 */
public class ImageUtils {

    /**
     * The folder (created if missing) under the app's external cache, or its internal cache when
     * there is no external one; dir starts with "/".
     */
    public static String getImageCacheDir(Context context, String dir) {
        File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File folder = new File(cache.getAbsolutePath() + dir);
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    /**
     * Writes the bitmap as JPEG; false when it can't be written.
     */
    public static boolean saveToBitmap(Bitmap bitmap, String filePath) {
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }
}
