/*
 * Adapts the update library's HttpManager calls to xUtils. asyncGet sends a GET through Xutils and
 * passes the response text to the library's callback. download saves a file under the requested
 * folder and turns xUtils' progress, success and error events into the library's FileCallback.
 */
package com.sydadex.xiashu.update;

import com.sydadex.xiashu.http.Xutils;
import com.vector.update_app.HttpManager;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.Map;

/**
 * The update check's HTTP, handed to UpdateAppManager: the app's xUtils requests, on the same
 * api.server setting as http.Xutils.
 */
public class UpdateAppHttpUtil implements HttpManager {
    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        // Only onResponse is overridden here, so the result text goes to the update library
        // exactly as Xutils delivers it.
        Xutils.getInstance().get(url, params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                callBack.onResponse(result);
            }
        }, null);
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        RequestParams params = new RequestParams(Xutils.server(url));
        // The target is path joined with fileName, so the file is written where the update library
        // asked for it.
        params.setSaveFilePath(new File(path, fileName).getPath());
        x.http().get(params, new org.xutils.common.Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // The progress is a fraction: 512 of 2048 bytes gives 0.25. When total is 0 or
                // negative, it reports 0 so there is no division by zero.
                callback.onProgress(total > 0 ? current / (float) total : 0, total);
            }

            @Override
            public void onSuccess(File file) {
                callback.onResponse(file);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The library gets the exception's toString as its error message.
                callback.onError(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
