/*
 * Wraps one shared OkHttp client so every call uses the same connection pool and settings; the
 * enqueue overloads start asynchronous calls and return the Call so a caller can cancel it.
 */
package com.zalnenex.xiaomuxc.http;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Sends every request of the app through one client; callbacks run on the client's threads.
 */
public class HttpManager {

    public static final OkHttpClient client = new OkHttpClient();

    public static Call enqueue(Request request, Callback callback) {
        Call call = client.newCall(request);
        call.enqueue(callback);
        return call;
    }

    /**
     * Fire-and-forget: failures are dropped and the response body is closed so its connection can
     * be reused.
     */
    public static Call enqueue(Request request) {
        return enqueue(request, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                response.body().close();
            }
        });
    }
}
