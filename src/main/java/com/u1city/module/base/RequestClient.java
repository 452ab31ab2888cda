package com.u1city.module.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.u1city.module.common.RequestCallback;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Posts {"Method": method, "Params": {...}} as JSON to the server on a background thread and hands
 * the answer to the callback on the main thread.
 */
public class RequestClient {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "RequestClient");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String versionName;
    private final String deviceId;
    /** Owners that have gone: answers to callbacks of theirs are dropped. */
    private final Set<Object> listeners = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

    public RequestClient(Context context, String versionName, String deviceId) {
        this.versionName = versionName;
        this.deviceId = deviceId;
    }

    /** Answers to callbacks created with this object as their context are no longer delivered. */
    public void registerListener(Object listener) {
        listeners.add(listener);
    }

    /** Adds the client's version and device id to the parameters of a map request. */
    public void prepareParams(String url, Map<String, String> params, String method) {
        params.put("Version", versionName);
        params.put("DeviceId", deviceId);
    }

    public void postMap(String url, String method, Map<String, String> params, RequestCallback callback) {
        post(url, method, new JSONObject(params), callback);
    }

    public void post(String url, String method, JSONObject params, RequestCallback callback) {
        final String body;
        try {
            body = new JSONObject().put("Method", method).put("Params", params).toString();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        send(url, body, callback);
    }

    /** A GET of a JSON document (outside services such as WeChat sign-in), answered as a post is. */
    public void get(String url, RequestCallback callback) {
        send(url, null, callback);
    }

    /** Sends body (a GET when null) on the request threads; the JSON answer goes to the callback on the main thread. */
    private void send(final String url, final String body, final RequestCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = null;
                try {
                    HttpURLConnection connection = open(url);
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(body.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    read(connection, bytes);
                    answer = new JSONObject(bytes.toString("UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final JSONObject result = answer;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listeners.contains(callback.getContext())) {
                            return;
                        }
                        if (result != null) {
                            callback.handleResponse(result);
                        } else {
                            callback.handleFailure("网络连接失败，请检查网络");
                        }
                    }
                });
            }
        });
    }

    /** Opens an HTTP connection to url with the app's timeouts. */
    public static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        return connection;
    }

    /** Copies the connection's answer into out, then closes the connection. */
    public static void read(HttpURLConnection connection, OutputStream out) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
    }
}
