/*
 * Static helpers that store objects as JSON in shared preferences, read text from assets and
 * storage, start downloads, and turn HTML into styled text. Preference methods convert through G,
 * keyed either by U.getName of the class or by a key the caller gives, and every helper gets its
 * context from APP.getContext. Two download overloads check the network and their arguments before
 * starting a DownLoadTask, and report any failed check to the listener. The third hands the
 * transfer to the system DownloadManager.
 */
package com.velletra.mobile.client;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import com.android.volley.NoConnectionError;
import welriro.rio.core.L;
import welriro.rio.core.U;
import welriro.rio.helper.NetworkHelper;
import welriro.rio.helper.PreferenceHelper;
import welriro.rio.helper.file.DownLoadTask;
import welriro.rio.helper.file.FileHelper;
import welriro.rio.helper.json.G;

/**
 * Functions
 */
public class I {

    /**
     * Get a class object which is stored in SharedPreferences
     */
    public static <T> T getPreferenceObject(Class<T> classType) {
        // Reads with a null default, so a key that was never written passes null to G.toObject.
        return G.toObject(PreferenceHelper.create(APP.getContext()).getString(U.getName(classType), null), classType);
    }

    /**
     * Get a class object which is stored in SharedPreferences
     */
    public static <T> T getPreferenceObject(String key, Class<T> classType) {
        return G.toObject(PreferenceHelper.create(APP.getContext()).getString(key, null), classType);
    }

    /**
     * Get a list of class objects which is stored in SharedPreferences
     */
    public static <T> List<T> getPreferenceList(String key, Class<T> classType) {
        return G.toList(PreferenceHelper.create(APP.getContext()).getString(key, null), classType);
    }

    /**
     * Store a class object in SharedPreferences
     */
    public static <T> void setPreference(Class<T> classType, T value) {
        String json = G.toJson(value);
        // Nothing is written when G.toJson gives null, so any earlier value stays in place.
        if (U.notNull(json)) {
            PreferenceHelper.create(APP.getContext()).putString(U.getName(classType), json);
        }
    }

    /**
     * Remove a class object in SharedPreferences
     */
    public static <T> void removePreference(Class<T> classType) {
        // Removal overwrites the class key with an empty string rather than deleting the entry.
        PreferenceHelper.create(APP.getContext()).putString(U.getName(classType), "");
    }


    /**
     * Store a class object in SharedPreferences
     */
    public static void setPreference(String key, Object value) {
        String json = G.toJson(value);
        if (U.notNull(json)) {
            // Same null-json rule as the class-keyed overload, but stored under the caller's key.
            PreferenceHelper.create(APP.getContext()).putString(key, json);
        }
    }

    /**
     * Read text from assets
     */
    public static String readFromAsset(String fileName) {
        try {
            InputStream is = APP.getContext().getResources().getAssets().open(fileName);
            String text = FileHelper.getFromInputStream(is);
            // The whole text is logged through L.i before it is returned.
            L.i(text);
            return text;
        } catch (IOException e) {
            L.e(e);
            // Any IOException, including a missing asset, is logged and gives null.
            return null;
        }
    }

    /**
     * Download longer file with process
     */
    public static void download(String url, File file, final int maxRetry, DownLoadTask.DownloadListener downloadListener) {
        // Starts only with a network available, a non-null url and file, and at least one retry,
        // so a maxRetry of 0 counts as failure.
        if (NetworkHelper.isAvailable(APP.getContext()) && U.notNull(url) && U.notNull(file) && maxRetry > 0) {
            new DownLoadTask(url, file, maxRetry, downloadListener);
        } else if (U.notNull(downloadListener)) {
            // Every failed check is reported as NoConnectionError with 0 as the last argument, not
            // only a lost network. Without a listener the call ends silently.
            downloadListener.onFail(new NoConnectionError(), file, 0);
        }
    }

    /**
     * Download longer file with process
     */
    public static void download(String url, File file, final int chunk, final int maxRetry, DownLoadTask.DownloadListener downloadListener) {
        if (NetworkHelper.isAvailable(APP.getContext()) && U.notNull(url) && U.notNull(file) && maxRetry > 0) {
            // Same checks as the other overload, with chunk passed on to DownLoadTask.
            new DownLoadTask(url, file, chunk, maxRetry, downloadListener);
        } else if (U.notNull(downloadListener)) {
            downloadListener.onFail(new NoConnectionError(), file, 0);
        }
    }

    /**
     * Download file into the app's external files directory
     */
    @SuppressLint("NewApi")
    public static void download(String url, String fileName, String title) {
        // Mobile and Wi-Fi are allowed, a running notification and a downloads-UI entry are shown,
        // and the file is saved as fileName in the app's external files directory.
        DownloadManager downloadManager = (DownloadManager) APP.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setShowRunningNotification(true);
        request.setVisibleInDownloadsUi(true);
        request.setTitle(title);
        request.setDestinationInExternalFilesDir(APP.getContext(), null, fileName);
        downloadManager.enqueue(request);
    }

    /**
     * Set the span for html text
     */
    public static Spanned unescape(String content) {
        // Null content returns null. Otherwise Html.fromHtml calls the ImageGetter for each img
        // tag while it parses, on the calling thread.
        if (U.notNull(content)) {
            return Html.fromHtml(content, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    Drawable d = null;
                    try {
                        URL myUri = new URL(source);
                        // The File is built only to take the last path segment of the source as
                        // the drawable's name.
                        File file = new File(source);
                        InputStream inputStream = myUri.openStream();
                        try {
                            d = Drawable.createFromStream(inputStream, file.getName());
                        } finally {
                            inputStream.close();
                        }
                        if (d != null) {
                            // Bounds are set to the intrinsic size so the image span is drawn at
                            // that size. A bad URL or a read error leaves d null for that image.
                            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return d;
                }
            }, null);
        }
        return null;
    }

    /**
     * Write text to sdcard
     */
    public static File writeToSDCard(String fileName, String content) {
        File file;
        FileOutputStream outStream = null;
        // Writes only when both strings are non-null and FileHelper returns a file. The assignment
        // inside the condition sets file for the rest of the method.
        if (U.notNull(content, fileName) && U.notNull(file = FileHelper.getSDCardFile(fileName))) {
            try {
                outStream = new FileOutputStream(file);
                // getBytes encodes the text with the platform's default charset.
                outStream.write(content.getBytes());
                outStream.close();
                return file;
            } catch (Exception e) {
                L.e(e);
                // When a write fails after the stream was opened, the stream is closed, the
                // partial file is deleted, and null is returned.
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (IOException ignored) {
                    }
                    file.delete();
                }
            }
        }
        return null;
    }

    /**
     * Read text from sdcard
     */
    public static String readFromSDCard(String fileName) {
        try {
            if (U.notNull(fileName)) {
                byte[] bytes;
                // Bytes from FileHelper.openFile are decoded with the default charset. Null bytes,
                // a null name or an IOException give null.
                if (U.notNull(bytes = FileHelper.openFile(fileName))) {
                    return new String(bytes);
                }
            }
        } catch (IOException e) {
            L.e(e);
        }
        return null;
    }
}
