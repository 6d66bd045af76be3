/*
 * Builds a DownloadManager request for the url, enqueues it, and registers a one-shot receiver on
 * the application context for download-complete broadcasts. The receiver ignores other downloads,
 * unregisters itself, reads the final status, shows a toast and sends the callback broadcast
 * limited to this app's package. The method returns nothing, so the caller learns the outcome only
 * from that broadcast.
 */
package com.welmenia.scfocus.widget.preview.tool.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.welmenia.scfocus.widget.preview.ImagePreview;
import com.welmenia.scfocus.widget.preview.tool.ui.ToastUtil;

/**
 * Saves a video from its url into Movies/(gallery folder) through the system download service.
 * When the download ends, a broadcast with callbackAction is sent, carrying "path" and "success".
 */
public class VideoSaveUtils {

    public static void saveVideoFromUrlWithService(Context context, String url, String fileName, final String callbackAction) {
        final Context app = context.getApplicationContext();
        // Adds .mp4 only when it is missing: "clip" becomes "clip.mp4", while "clip.mp4" stays as
        // it is.
        final String name = fileName.endsWith(".mp4") ? fileName : fileName + ".mp4";
        // The folder comes from ImagePreview, so with its default name the file lands at
        // Movies/Download/clip.mp4.
        final String subPath = ImagePreview.getInstance().getFolderName() + "/" + name;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(name);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, subPath);
        final DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        final long id = manager.enqueue(request);
        ToastUtil.getInstance()._short(app, "开始下载");

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The complete broadcast is sent for every download on the device, so only the one
                // carrying this request's id goes on.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                // Unregisters first, so the receiver handles a single completion.
                app.unregisterReceiver(this);
                boolean success = false;
                DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
                // try-with-resources closes the cursor; a missing row leaves success false, so the
                // toast and callback report failure.
                try (android.database.Cursor cursor = manager.query(query)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                        success = status == DownloadManager.STATUS_SUCCESSFUL;
                    }
                }
                ToastUtil.getInstance()._short(app, success ? "视频已保存" : "下载失败");
                Intent result = new Intent(callbackAction);
                result.setPackage(app.getPackageName());
                // The path sent back is relative to external storage, Movies/<folder>/<name>.
                result.putExtra("path", Environment.DIRECTORY_MOVIES + "/" + subPath);
                result.putExtra("success", success);
                app.sendBroadcast(result);
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // RECEIVER_EXPORTED exists only from API 33, so older levels use the form without flags.
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
    }
}
