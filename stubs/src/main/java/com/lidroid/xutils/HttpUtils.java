// Stand-in for xUtils 2's HttpUtils (not served by any registry): sends the request with
// HttpURLConnection on a worker thread and reports to the callback from that thread.
package com.lidroid.xutils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpUtils {
    private static final int TIMEOUT = 15000;

    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                         final RequestCallBack<T> callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String body = execute(method, url, params);
                    @SuppressWarnings("unchecked")
                    T result = (T) body;
                    // Runs on the worker thread; xUtils 2 delivers callbacks on the main thread,
                    // so touching views here can fail.
                    callBack.onSuccess(new ResponseInfo<T>(result));
                } catch (Exception e) {
                    callBack.onFailure(new HttpException(e), String.valueOf(e.getMessage()));
                }
            }
        }).start();
    }

    private static String execute(HttpRequest.HttpMethod method, String url, RequestParams params) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        conn.setRequestMethod(method.name());
        if (params != null) {
            for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            if (params.getBodyEntity() != null) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    params.getBodyEntity().writeTo(out);
                }
            }
        }
        int code = conn.getResponseCode();
        if (code >= 400) {
            throw new HttpException("HTTP " + code);
        }
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buf.write(chunk, 0, n);
            }
            return buf.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
