/*
 * Wraps xUtils requests for the app. post, get and upLoadFile each build RequestParams from
 * server(url) and add the map entries as body, query or multipart parts. Each hands over an Answer
 * that forwards only a successful body to the caller's XCallBack. On an error the request is
 * logged under its original URL and the callback is never called. Cancellation and completion do
 * nothing.
 */
package com.sydadex.xiashu.http;

import android.content.Context;
import android.util.Log;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.Map;

/**
 * The app's HTTP: xUtils requests whose answers reach {@link XCallBack#onResponse} on the UI thread.
 * The JVM property api.server (e.g. http://127.0.0.1:8080), when set, takes the place of each URL's
 * scheme and host; on a phone it is unset and nothing changes.
 */
public class Xutils {
    private static Xutils instance;

    /**
     * synchronized keeps concurrent first calls from creating two instances.
     */
    public static synchronized Xutils getInstance() {
        if (instance == null) {
            instance = new Xutils();
        }
        return instance;
    }

    public interface XCallBack {
        void onResponse(String result);
    }

    public void post(String url, Map<String, String> params, XCallBack callBack, Context context) {
        RequestParams requestParams = new RequestParams(server(url));
        for (Map.Entry<String, String> entry : params.entrySet()) {
            requestParams.addBodyParameter(entry.getKey(), entry.getValue());
        }
        x.http().post(requestParams, new Answer(url, callBack));
    }

    public void get(String url, Map<String, String> params, XCallBack callBack, Context context) {
        RequestParams requestParams = new RequestParams(server(url));
        for (Map.Entry<String, String> entry : params.entrySet()) {
            requestParams.addQueryStringParameter(entry.getKey(), entry.getValue());
        }
        x.http().get(requestParams, new Answer(url, callBack));
    }

    public void upLoadFile(String url, Map<String, String> params, Map<String, File> files, XCallBack callBack, Context context) {
        RequestParams requestParams = new RequestParams(server(url));
        // Multipart encoding lets the File values go out as file parts alongside the text fields.
        requestParams.setMultipart(true);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            requestParams.addBodyParameter(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, File> entry : files.entrySet()) {
            requestParams.addBodyParameter(entry.getKey(), entry.getValue());
        }
        x.http().post(requestParams, new Answer(url, callBack));
    }

    public static String server(String url) {
        String server = System.getProperty("api.server");
        int host = url.indexOf("://");
        if (server == null || server.isEmpty() || host < 0) {
            return url;
        }
        // The search starts after "://", so a URL with no slash after its host maps to the server
        // alone.
        int path = url.indexOf('/', host + 3);
        return server + (path < 0 ? "" : url.substring(path));
    }

    private static class Answer implements Callback.CommonCallback<String> {
        private final String url;
        private final XCallBack callBack;

        Answer(String url, XCallBack callBack) {
            this.url = url;
            this.callBack = callBack;
        }

        @Override
        public void onSuccess(String result) {
            callBack.onResponse(result);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // The log names the URL as the caller gave it, not the rewritten one.
            Log.e("Xutils", url, ex);
        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    }
}
