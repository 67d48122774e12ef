/*
 * Stand-in for update-app's UpdateAppManager (com.vector.update_app, which no registry serves):
 * GETs the update info (JSON: update "Yes", new_version, apk_file_url, update_log, target_size,
 * constraint) through the app's HttpManager, offers a newer version in a dialog, downloads the apk
 * through the same HttpManager into the app's external cache and opens the system's installer.
 */
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.vector.update_app.listener.ExceptionHandler;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private final Builder builder;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    /** Asks the update URL whether there is a newer version (the app's versionName as "version"). */
    public void update() {
        Map<String, String> params = new HashMap<>();
        try {
            params.put("version", builder.activity.getPackageManager()
                    .getPackageInfo(builder.activity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            fail(e);
        }
        builder.httpManager.asyncGet(builder.updateUrl, params, new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject info = new JSONObject(result);
                    if ("Yes".equals(info.optString("update"))) {
                        offer(info);
                    }
                } catch (Exception e) {
                    fail(e);
                }
            }
        });
    }

    private void offer(final JSONObject info) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.activity)
                .setTitle("是否升级到" + info.optString("new_version") + "版本？")
                .setMessage("新版本大小：" + info.optString("target_size") + "\n\n" + info.optString("update_log"))
                .setCancelable(!info.optBoolean("constraint"))
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        download(info.optString("apk_file_url"));
                    }
                });
        if (!info.optBoolean("constraint")) {
            dialog.setNegativeButton("暂不升级", null);
        }
        dialog.show();
    }

    private void download(String url) {
        final Activity activity = builder.activity;
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMessage("正在下载");
        progress.setCancelable(false);
        progress.show();
        builder.httpManager.download(url, activity.getExternalCacheDir().getPath(), Uri.parse(url).getLastPathSegment(), new HttpManager.FileCallback() {
            @Override
            public void onProgress(float done, long total) {
                progress.setProgress(Math.round(done * 100));
            }

            @Override
            public void onError(String error) {
                progress.dismiss();
                fail(new Exception(error));
            }

            @Override
            public void onResponse(File file) {
                progress.dismiss();
                Uri apk = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(apk, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    private void fail(Exception e) {
        if (builder.exceptionHandler != null) {
            builder.exceptionHandler.onException(e);
        }
    }

    public static class Builder {
        private Activity activity;
        private String updateUrl;
        private HttpManager httpManager;
        private ExceptionHandler exceptionHandler;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** The download shows its progress in a dialog over the screen, never in the notifications. */
        public Builder dismissNotificationProgress() {
            // Sets nothing here; in the library this call hides the download's progress in the
            // notification bar.
            return this;
        }

        public Builder handleException(ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
