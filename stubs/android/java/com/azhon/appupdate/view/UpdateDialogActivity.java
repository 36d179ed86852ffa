// Stand-in for the unserved library AppUpdate (com.azhon.appupdate), written for this project.
package com.azhon.appupdate.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;

import java.io.File;

import com.azhon.appupdate.service.DownloadService;

import update.DownloadManager;

/**
 * Shows the new version, its size and description with "update" and, unless the update is
 * forced, "cancel". Update starts {@link DownloadService}; a forced update keeps the dialog open
 * with the progress until the download ends, so the app can't be used without it.
 */
public final class UpdateDialogActivity extends Activity {
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 30) setTranslucent(true);
        final DownloadManager update = DownloadManager.getCurrent();
        if (update == null) {
            finish();
            return;
        }
        StringBuilder message = new StringBuilder();
        if (!update.getApkSize().isEmpty()) message.append("新版本大小：").append(update.getApkSize()).append("\n\n");
        message.append(update.getApkDescription());
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + update.getApkVersionName())
                .setMessage(message)
                .setCancelable(!update.isForcedUpgrade())
                .setOnCancelListener(d -> finish())
                .setPositiveButton("立即更新", null);
        if (!update.isForcedUpgrade()) builder.setNegativeButton("取消", (d, which) -> finish());
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Set after show() so a click does not dismiss the dialog by itself.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> startDownload(update));
    }

    private void startDownload(DownloadManager update) {
        startService(new Intent(this, DownloadService.class));
        if (!update.isForcedUpgrade()) {
            finish();
            return;
        }
        final Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setEnabled(false);
        DownloadService.setProgressListener(new DownloadService.ProgressListener() {
            @Override
            public void onProgress(int percent) {
                button.setText("正在下载 " + percent + "%");
            }

            @Override
            public void onFinished(File apk, Exception error) {
                button.setEnabled(true);
                button.setText(error == null ? "安装" : "重试");
                if (error == null) {
                    button.setOnClickListener(v -> DownloadService.installApk(UpdateDialogActivity.this, apk));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        DownloadService.setProgressListener(null);
        if (dialog != null) dialog.dismiss();
        super.onDestroy();
    }
}
