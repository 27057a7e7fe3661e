/*
 * Queues an APK download with the system DownloadManager, then listens for the completion
 * broadcast and opens the package installer on the finished file. downloadAPK stores the manager
 * and the queued id in fields that the receiver reads later, so the receiver reacts only to the
 * download this instance queued. The receiver unregisters itself on its first matching broadcast.
 */
package com.velletra.mobile.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

/**
 * Downloads the new APK with the system DownloadManager and opens the installer when it is done.
 */
public class DownloadUtils {

    private Context mContext;
    private DownloadManager downloadManager;
    private long downloadId;

    public DownloadUtils(Context context) {
        // The receiver is registered on the application context, so it is not tied to the screen
        // that started the download.
        this.mContext = context.getApplicationContext();
    }

    /**
     * Saves url as name.apk in the app's download folder, with a notification while it runs.
     */
    public void downloadAPK(String url, String name) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(name);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, name + ".apk");
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From API 33 a receiver registered at runtime must say whether it is exported; the
        // completion broadcast comes from the system download service, hence RECEIVER_EXPORTED.
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, filter);
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every finished download on the device sends this broadcast, so other ids are
            // ignored; -1 stands for a missing extra.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                return;
            }
            mContext.unregisterReceiver(this);
            Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
            if (uri != null) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mContext.startActivity(install);
            }
        }
    };
}
