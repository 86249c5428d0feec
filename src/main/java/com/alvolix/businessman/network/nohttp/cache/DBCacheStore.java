/*
 * Keeps one row per cache key holding the response code, Content-Type and body bytes. replace
 * writes a row, while getHeaders and getBody read the same row in two separate queries. The
 * database is opened on the first call of any of these through db(). Headers rebuilt from the
 * cache carry only the code and Content-Type.
 */
package com.alvolix.businessman.network.nohttp.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alvolix.businessman.network.nohttp.Headers;

/**
 * Response cache kept in a SQLite database, used by requests with
 * CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE. When disabled it stores and finds nothing.
 */
public class DBCacheStore {

    private static final String TABLE = "cache_table";

    private final Context mContext;
    private boolean mEnable = true;
    private SQLiteOpenHelper mHelper;

    public DBCacheStore(Context context) {
        // Keeping the application context means a short-lived context, such as an activity, is not
        // referenced for as long as the store lives.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public DBCacheStore setEnable(boolean enable) {
        mEnable = enable;
        return this;
    }

    public boolean isEnable() {
        return mEnable;
    }

    /**
     * Synchronized so that threads calling at the same time create only one helper and share it.
     */
    private synchronized SQLiteDatabase db() {
        if (mHelper == null) {
            mHelper = new SQLiteOpenHelper(mContext, "_nohttp_cache_db.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + TABLE + " (key TEXT PRIMARY KEY, code INTEGER,"
                            + " content_type TEXT, body BLOB)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        // Opens the database file, creating it and running onCreate on first use.
        return mHelper.getWritableDatabase();
    }

    /**
     * Stores (or replaces) the answer under {@code key}.
     */
    public void replace(String key, Headers headers, byte[] body) {
        if (!mEnable) return;
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("code", headers.getResponseCode());
        values.put("content_type", headers.getContentType());
        values.put("body", body);
        // The key column is the primary key, so storing a second answer under the same key
        // overwrites the first row instead of adding one.
        db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public Headers getHeaders(String key) {
        if (!mEnable) return null;
        try (Cursor cursor = db().query(TABLE, new String[]{"code", "content_type"}, "key = ?",
                new String[]{key}, null, null, null)) {
            if (!cursor.moveToFirst()) return null;
            okhttp3.Headers.Builder builder = new okhttp3.Headers.Builder();
            // The column holds null when no content type was stored, and then no Content-Type
            // header is added; column 0 is the code.
            if (!cursor.isNull(1)) builder.add("Content-Type", cursor.getString(1));
            return new Headers(cursor.getInt(0), builder.build());
        }
    }

    public byte[] getBody(String key) {
        if (!mEnable) return null;
        try (Cursor cursor = db().query(TABLE, new String[]{"body"}, "key = ?",
                new String[]{key}, null, null, null)) {
            // Null when nothing was stored under the key.
            return cursor.moveToFirst() ? cursor.getBlob(0) : null;
        }
    }
}
