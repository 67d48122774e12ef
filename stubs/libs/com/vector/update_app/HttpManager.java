/*
 * Stand-in for update-app's HTTP interface (com.vector.update_app, which no registry serves): the
 * app hands in its own HTTP; UpdateAppManager reads the update info and downloads the apk with it.
 */
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface HttpManager {
    /** GETs url with params as its query; the body to callBack. */
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    /** Saves url as path/fileName, telling its progress. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);
    }

    interface FileCallback {
        /** progress from 0 to 1 of total bytes. */
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);
    }
}
