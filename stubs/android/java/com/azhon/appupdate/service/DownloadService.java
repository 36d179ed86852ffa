// Stand-in for the unserved library AppUpdate (com.azhon.appupdate), written for this project.
package com.azhon.appupdate.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import update.DownloadManager;

/**
 * Downloads the APK of {@link DownloadManager#getCurrent()} into the external cache (the internal
 * cache when there is none), shows the progress in a notification and to the listener, then asks
 * the system to install it. The install goes through the FileProvider "<package>.fileProvider".
 */
public final class DownloadService extends Service {
    /** Told the progress, on the main thread. */
    public interface ProgressListener {
        void onProgress(int percent);

        /** {@code error} is null on success. */
        void onFinished(File apk, Exception error);
    }

    private static final String TAG = "AppUpdate.DownloadService";
    private static final String CHANNEL = "appUpdate";
    private static final int NOTIFICATION_ID = 1011;
    private static volatile ProgressListener listener;
    private static volatile boolean running;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static void setProgressListener(ProgressListener progressListener) {
        listener = progressListener;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final DownloadManager update = DownloadManager.getCurrent();
        if (update == null || running) {
            if (update == null) stopSelf(startId);
            return START_NOT_STICKY;
        }
        running = true;
        new Thread(() -> {
            File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
            File apk = new File(dir, update.getApkName());
            Exception error = null;
            try {
                fetch(update, apk);
            } catch (Exception e) {
                Log.e(TAG, "download failed", e);
                error = e;
            }
            finish(update, apk, error);
        }, "AppUpdate-download").start();
        return START_NOT_STICKY;
    }

    private void fetch(DownloadManager update, File apk) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(update.getApkUrl()).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        if (connection.getResponseCode() / 100 != 2) {
            throw new IllegalStateException("HTTP " + connection.getResponseCode());
        }
        long total = connection.getContentLength();
        File part = new File(apk.getPath() + ".part");
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    progress(update, percent);
                }
            }
        } finally {
            connection.disconnect();
        }
        if (apk.exists() && !apk.delete() || !part.renameTo(apk)) {
            throw new IllegalStateException("cannot write " + apk);
        }
    }

    private void progress(DownloadManager update, int percent) {
        notify(update, "正在下载新版本 " + percent + "%", percent, true);
        main.post(() -> {
            ProgressListener l = listener;
            if (l != null) l.onProgress(percent);
        });
    }

    private void finish(DownloadManager update, File apk, Exception error) {
        notify(update, error == null ? "下载完成" : "下载失败", 0, false);
        main.post(() -> {
            running = false;
            ProgressListener l = listener;
            if (l != null) l.onFinished(apk, error);
            if (error == null) installApk(this, apk);
            stopSelf();
        });
    }

    /** Asks the system installer to install this APK. */
    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Uri uri = Build.VERSION.SDK_INT >= 24
                    ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", apk)
                    : Uri.fromFile(apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot start the installer for " + apk, e);
        }
    }

    private void notify(DownloadManager update, String text, int percent, boolean ongoing) {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) return;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "AppUpdate", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(update.getSmallIcon())
                .setContentTitle(update.getApkVersionName())
                .setContentText(text)
                .setOngoing(ongoing)
                .setOnlyAlertOnce(true);
        if (ongoing) builder.setProgress(100, percent, false);
        try {
            nm.notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException e) {
            // No notification permission: the download goes on without one.
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
