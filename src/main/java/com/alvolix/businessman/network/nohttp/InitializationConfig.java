/*
 * Collects network settings in a Builder and copies them into an immutable config when build()
 * runs. The config fills any missing store or executor itself: a cache or cookie store that was
 * not given is created and switched off with setEnable(false), and a missing executor is a new
 * OkHttpNetworkExecutor. Without builder calls, both timeouts are 10 000 ms, no global headers are
 * sent and retry is 0, meaning one attempt.
 */
package com.alvolix.businessman.network.nohttp;

import android.content.Context;

import com.alvolix.businessman.network.nohttp.cache.DBCacheStore;
import com.alvolix.businessman.network.nohttp.cookie.DBCookieStore;

/**
 * Global settings of the network layer, handed to NoHttp.initialize(..): timeouts, cache and
 * cookie stores, the executor, headers sent with every request, and how often a failed
 * connection is retried.
 */
public class InitializationConfig {

    private final Context mContext;
    private final int mConnectTimeout;
    private final int mReadTimeout;
    private final DBCacheStore mCacheStore;
    private final DBCookieStore mCookieStore;
    private final OkHttpNetworkExecutor mNetworkExecutor;
    private final okhttp3.Headers mHeaders;
    private final int mRetry;

    private InitializationConfig(Builder builder) {
        mContext = builder.mContext;
        mConnectTimeout = builder.mConnectTimeout;
        mReadTimeout = builder.mReadTimeout;
        // The default store is built on the same application context that the Builder keeps.
        mCacheStore = builder.mCacheStore != null ? builder.mCacheStore
                : new DBCacheStore(builder.mContext).setEnable(false);
        mCookieStore = builder.mCookieStore != null ? builder.mCookieStore
                : new DBCookieStore(builder.mContext).setEnable(false);
        mNetworkExecutor = builder.mNetworkExecutor != null ? builder.mNetworkExecutor
                : new OkHttpNetworkExecutor();
        // The header builder is turned into an immutable okhttp3.Headers here, so addHeader calls
        // made on the Builder after build() do not reach this config.
        mHeaders = builder.mHeaders.build();
        // OkHttpNetworkExecutor treats a negative value as 0.
        mRetry = builder.mRetry;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public Context getContext() {
        return mContext;
    }

    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    public int getReadTimeout() {
        return mReadTimeout;
    }

    public DBCacheStore getCacheStore() {
        return mCacheStore;
    }

    public DBCookieStore getCookieStore() {
        return mCookieStore;
    }

    public OkHttpNetworkExecutor getNetworkExecutor() {
        return mNetworkExecutor;
    }

    public okhttp3.Headers getHeaders() {
        return mHeaders;
    }

    public int getRetry() {
        return mRetry;
    }

    public static class Builder {

        private final Context mContext;
        /**
         * The read timeout is also used by OkHttpNetworkExecutor as the write timeout.
         */
        private int mConnectTimeout = 10 * 1000;
        private int mReadTimeout = 10 * 1000;
        private DBCacheStore mCacheStore;
        private DBCookieStore mCookieStore;
        private OkHttpNetworkExecutor mNetworkExecutor;
        private final okhttp3.Headers.Builder mHeaders = new okhttp3.Headers.Builder();
        private int mRetry;

        private Builder(Context context) {
            // Keeps the application context, falling back to the given one when
            // getApplicationContext() returns null. NoHttp holds the config in a static field, so
            // this avoids keeping an Activity alive.
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        /**
         * Milliseconds allowed to connect to the server.
         */
        public Builder connectionTimeout(int timeout) {
            mConnectTimeout = timeout;
            return this;
        }

        /**
         * Milliseconds allowed between bytes of the answer.
         */
        public Builder readTimeout(int timeout) {
            mReadTimeout = timeout;
            return this;
        }

        public Builder cacheStore(DBCacheStore cacheStore) {
            mCacheStore = cacheStore;
            return this;
        }

        public Builder cookieStore(DBCookieStore cookieStore) {
            mCookieStore = cookieStore;
            return this;
        }

        public Builder networkExecutor(OkHttpNetworkExecutor executor) {
            mNetworkExecutor = executor;
            return this;
        }

        /**
         * A header sent with every request. Header values must be printable ASCII.
         */
        public Builder addHeader(String key, String value) {
            // add keeps earlier values of the same name, so adding a header twice sends it twice.
            // OkHttp throws IllegalArgumentException for an invalid name or value.
            mHeaders.add(key, value);
            return this;
        }

        /**
         * How many more times a request is sent when the connection fails.
         */
        public Builder retry(int retry) {
            // For example, retry(2) allows up to three attempts in total.
            mRetry = retry;
            return this;
        }

        public InitializationConfig build() {
            return new InitializationConfig(this);
        }
    }
}
