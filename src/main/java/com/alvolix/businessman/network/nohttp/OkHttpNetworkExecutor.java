/*
 * Turns a Request into an OkHttp call and returns the status, headers and body of the answer.
 * execute checks the URL, merges the global headers with the request's own, then runs one or more
 * attempts. During each attempt the running Call is stored on the request. The first answer is
 * returned whatever its status; when every attempt fails, the last IOException becomes a typed
 * error. One OkHttpClient is built lazily and shared by all requests.
 */
package com.alvolix.businessman.network.nohttp;

import com.alvolix.businessman.network.nohttp.error.NetworkError;
import com.alvolix.businessman.network.nohttp.error.TimeoutError;
import com.alvolix.businessman.network.nohttp.error.URLError;
import com.alvolix.businessman.network.nohttp.error.UnKnownHostError;
import com.alvolix.businessman.network.nohttp.rest.Request;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

/**
 * Sends requests with OkHttp, using the timeouts, cookie store, global headers and retry count
 * of the configuration. Transport failures come out as the error types the listeners tell apart.
 */
public class OkHttpNetworkExecutor {

    private OkHttpClient mClient;

    /**
     * Status, headers and body bytes of one answer.
     */
    public static class Answer {
        public final Headers headers;
        public final byte[] body;

        public Answer(Headers headers, byte[] body) {
            this.headers = headers;
            this.body = body;
        }
    }

    /**
     * Synchronized so that queue threads calling at the same time build only one client. Timeouts
     * and the cookie jar come from the config passed on the first call; configs passed later are
     * ignored.
     */
    private synchronized OkHttpClient client(InitializationConfig config) {
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                    .cookieJar(config.getCookieStore())
                    .build();
        }
        return mClient;
    }

    /**
     * Sends the request (retrying failed connections as configured) and reads the whole answer,
     * whatever its HTTP code. Throws URLError, UnKnownHostError, TimeoutError or NetworkError; a
     * cancelled request throws an IOException.
     */
    public Answer execute(Request<?> request, InitializationConfig config) throws Exception {
        String url = request.url();
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            // HttpUrl.parse returns null for text it cannot read as an http or https URL.
            throw new URLError("Invalid URL: " + url, null);
        }
        okhttp3.Request okRequest = new okhttp3.Request.Builder()
                .url(httpUrl)
                .headers(config.getHeaders().newBuilder().addAll(request.headers()).build())
                .method(request.getRequestMethod().name(), request.requestBody())
                .build();
        Logger.d(request.getRequestMethod() + " " + url);

        // For example, retry 2 gives three attempts, and a negative retry still gives one.
        int attempts = Math.max(0, config.getRetry()) + 1;
        IOException last = null;
        for (int i = 0; i < attempts && !request.isCanceled(); i++) {
            Call call = client(config).newCall(okRequest);
            // The request holds the running Call only for the length of the attempt; finally
            // clears it whether the attempt succeeds or fails.
            request.setCall(call);
            // try-with-resources closes the response after the body has been read fully into
            // memory.
            try (okhttp3.Response response = call.execute()) {
                ResponseBody body = response.body();
                byte[] bytes = body == null ? new byte[0] : body.bytes();
                return new Answer(new Headers(response.code(), response.headers()), bytes);
            } catch (IOException e) {
                last = e;
                Logger.e(e);
            } finally {
                request.setCall(null);
            }
        }
        // last is null when the request was cancelled before the first attempt. A cancel that
        // comes after a failure is also reported as "Canceled".
        if (last == null || request.isCanceled()) throw new IOException("Canceled");
        throw translate(last);
    }

    private static Exception translate(IOException e) {
        if (e instanceof UnknownHostException) return new UnKnownHostError(e.getMessage(), e);
        if (e instanceof SocketTimeoutException) return new TimeoutError(e.getMessage(), e);
        return new NetworkError(e.getMessage(), e);
    }
}
