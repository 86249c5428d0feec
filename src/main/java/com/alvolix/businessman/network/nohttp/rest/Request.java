package com.alvolix.businessman.network.nohttp.rest;

import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.nohttp.FileBinary;
import com.alvolix.businessman.network.nohttp.Headers;
import com.alvolix.businessman.network.nohttp.RequestMethod;
import com.alvolix.businessman.network.nohttp.tools.MultiValueMap;

import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * One HTTP request: method, URL, headers, parameters and an optional JSON body, plus how its
 * response is parsed. A URL without a scheme is a path on the backend and is joined to
 * ConstantValues.getBaseUrl() when the request is sent, so a changed server address applies to
 * every request sent afterwards.
 * <p>
 * Parameters go into the query string of a GET, and of a POST whose body is custom JSON. Otherwise
 * a POST sends them as a url-encoded form, or as a multipart form when multipart is enabled or a
 * file was added.
 */
public abstract class Request<T> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String mUrl;
    private final RequestMethod mRequestMethod;
    private final StringBuilder mPath = new StringBuilder();
    private final okhttp3.Headers.Builder mHeaders = new okhttp3.Headers.Builder();
    private final MultiValueMap<String, Object> mParams = new MultiValueMap<>();
    private String mJsonBody;
    private boolean mMultipartFormEnable;
    private String mCacheKey;
    private CacheMode mCacheMode = CacheMode.ONLY_REQUEST_NETWORK;
    private Object mCancelSign;
    private volatile boolean mCanceled;
    private volatile Call mCall;

    public Request(String url, RequestMethod requestMethod) {
        this.mUrl = url;
        this.mRequestMethod = requestMethod;
    }

    /**
     * Runs on the worker thread just before the request is sent.
     */
    public void onPreExecute() {
    }

    /**
     * Turns the response into the result; runs on the worker thread for every HTTP answer,
     * whatever its code. A throw makes the request fail with that exception.
     */
    public abstract T parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception;

    // ------------------------------------------------------------------ headers

    public void setAccept(String accept) {
        mHeaders.set("Accept", accept);
    }

    public void addHeader(String key, String value) {
        mHeaders.add(key, value);
    }

    public okhttp3.Headers headers() {
        return mHeaders.build();
    }

    // ------------------------------------------------------------------ parameters

    public void add(String key, String value) {
        mParams.add(key, value == null ? "" : value);
    }

    public void add(String key, int value) {
        mParams.add(key, Integer.toString(value));
    }

    public void add(String key, long value) {
        mParams.add(key, Long.toString(value));
    }

    public void add(String key, FileBinary binary) {
        mParams.add(key, binary);
    }

    /**
     * Adds every entry in the map's order; values other than files go as their toString, null
     * values are left out.
     */
    public void add(Map<String, ?> params) {
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value == null) continue;
            mParams.add(entry.getKey(), value instanceof FileBinary ? value : value.toString());
        }
    }

    public MultiValueMap<String, Object> getParamKeyValues() {
        return mParams;
    }

    /**
     * Appends a path segment: {@code path(12)} on ".../order/accept" sends ".../order/accept/12".
     */
    public void path(String value) {
        mPath.append('/').append(value);
    }

    public void path(int value) {
        path(Integer.toString(value));
    }

    /**
     * Sends {@code json} as the body with type application/json.
     */
    public void setDefineRequestBodyForJson(String json) {
        mJsonBody = json;
    }

    public void setMultipartFormEnable(boolean enable) {
        mMultipartFormEnable = enable;
    }

    // ------------------------------------------------------------------ cache

    public void setCacheKey(String cacheKey) {
        mCacheKey = cacheKey;
    }

    /**
     * The key set with setCacheKey, else the request URL.
     */
    public String getCacheKey() {
        return mCacheKey == null ? url() : mCacheKey;
    }

    public void setCacheMode(CacheMode cacheMode) {
        mCacheMode = cacheMode;
    }

    public CacheMode getCacheMode() {
        return mCacheMode;
    }

    // ------------------------------------------------------------------ cancel

    /**
     * Tags the request so RequestQueue.cancelBySign(sign) cancels it.
     */
    public void setCancelSign(Object sign) {
        mCancelSign = sign;
    }

    public Object getCancelSign() {
        return mCancelSign;
    }

    /**
     * Stops the request: a running call is aborted and no further callbacks are delivered.
     */
    public void cancel() {
        mCanceled = true;
        Call call = mCall;
        if (call != null) call.cancel();
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    /**
     * Set by the executor while the call runs, so cancel() can abort it.
     */
    public void setCall(Call call) {
        mCall = call;
    }

    // ------------------------------------------------------------------ what is sent

    public RequestMethod getRequestMethod() {
        return mRequestMethod;
    }

    /**
     * The full URL that is sent: base address (for a relative URL), path segments and, when the
     * parameters do not go in the body, the query string.
     */
    public String url() {
        String url = mUrl == null ? "" : mUrl;
        if (!url.contains("://")) {
            url = ConstantValues.getBaseUrl() + (url.startsWith("/") ? url.substring(1) : url);
        }
        if (mPath.length() > 0) {
            url = url.endsWith("/") ? url + mPath.substring(1) : url + mPath;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null || paramsInBody()) return url;
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (String key : mParams.keySet()) {
            for (Object value : mParams.getValues(key)) {
                if (!(value instanceof FileBinary)) builder.addQueryParameter(key, value.toString());
            }
        }
        return builder.build().toString();
    }

    private boolean paramsInBody() {
        return mRequestMethod.allowRequestBody() && mJsonBody == null;
    }

    /**
     * The body for a POST (JSON, multipart or url-encoded form), null for a GET.
     */
    public RequestBody requestBody() {
        if (!mRequestMethod.allowRequestBody()) return null;
        if (mJsonBody != null) return RequestBody.create(JSON, mJsonBody);
        boolean hasFile = false;
        for (String key : mParams.keySet()) {
            for (Object value : mParams.getValues(key)) {
                if (value instanceof FileBinary) hasFile = true;
            }
        }
        if (mMultipartFormEnable || hasFile) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String key : mParams.keySet()) {
                for (Object value : mParams.getValues(key)) {
                    if (value instanceof FileBinary) {
                        FileBinary binary = (FileBinary) value;
                        builder.addFormDataPart(key, binary.getFileName(),
                                RequestBody.create(MediaType.parse(binary.getMimeType()), binary.getFile()));
                    } else {
                        builder.addFormDataPart(key, value.toString());
                    }
                }
            }
            // MultipartBody needs at least one part.
            if (mParams.isEmpty()) return new FormBody.Builder().build();
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : mParams.keySet()) {
            for (Object value : mParams.getValues(key)) {
                builder.add(key, value.toString());
            }
        }
        return builder.build();
    }
}
