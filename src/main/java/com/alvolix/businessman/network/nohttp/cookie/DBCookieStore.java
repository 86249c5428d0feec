/*
 * Holds every live cookie in one in-memory list, loaded from the database on first use and shared
 * by both synchronized callbacks. On saving, any cookie with the same name, domain and path is
 * removed from memory and from the database, and the new one is added if it has not expired. Only
 * persistent cookies get a row. Loading drops expired cookies from both places and returns the
 * rest that match the URL.
 */
package com.alvolix.businessman.network.nohttp.cookie;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie jar of the HTTP client: keeps the cookies servers set and sends them back with matching
 * requests. Cookies with an expiry date are also saved in a SQLite database, so they outlive the
 * process. When disabled it keeps and sends nothing.
 */
public class DBCookieStore implements CookieJar {

    private static final String TABLE = "cookies_table";

    private final Context mContext;
    private boolean mEnable = true;
    private SQLiteOpenHelper mHelper;
    /**
     * Null until cookies() first runs; it then holds both session and persistent cookies.
     */
    private List<Cookie> mCookies;

    public DBCookieStore(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public DBCookieStore setEnable(boolean enable) {
        mEnable = enable;
        return this;
    }

    public boolean isEnable() {
        return mEnable;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (!mEnable) return;
        // Loading the stored cookies first lets a new cookie replace one that was saved in an
        // earlier process.
        List<Cookie> all = cookies();
        for (Cookie cookie : cookies) {
            // A new cookie replaces the one with the same name, domain and path.
            Iterator<Cookie> it = all.iterator();
            while (it.hasNext()) {
                if (sameId(it.next(), cookie)) it.remove();
            }
            // Deleting the row before any insert keeps the id primary key free. It also clears a
            // stored cookie that is now replaced by a session or expired one.
            db().delete(TABLE, "id = ?", new String[]{id(cookie)});
            if (cookie.expiresAt() <= System.currentTimeMillis()) continue; // an expired cookie deletes
            all.add(cookie);
            // Only cookies that carried an expiry are persistent; session cookies live in memory
            // only and are gone when the process ends.
            if (cookie.persistent()) {
                ContentValues values = new ContentValues();
                values.put("id", id(cookie));
                // The URL is stored because Cookie.parse needs one to rebuild the cookie.
                values.put("url", url.toString());
                // toString gives the Set-Cookie form that cookies() parses back.
                values.put("header", cookie.toString());
                db().insert(TABLE, null, values);
            }
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matches = new ArrayList<>();
        if (!mEnable) return matches;
        // Read once, so every cookie is checked against the same instant.
        long now = System.currentTimeMillis();
        Iterator<Cookie> it = cookies().iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() <= now) {
                it.remove();
                db().delete(TABLE, "id = ?", new String[]{id(cookie)});
            } else if (cookie.matches(url)) {
                matches.add(cookie);
            }
        }
        return matches;
    }

    /**
     * The cookies in memory, read from the database on first use.
     */
    private List<Cookie> cookies() {
        if (mCookies == null) {
            mCookies = new ArrayList<>();
            try (Cursor cursor = db().query(TABLE, new String[]{"url", "header"}, null, null, null, null, null)) {
                while (cursor.moveToNext()) {
                    HttpUrl url = HttpUrl.parse(cursor.getString(0));
                    // Rows whose URL or header no longer parse are skipped. Stored cookies that
                    // have since expired are loaded, and the next loadForRequest removes them.
                    Cookie cookie = url == null ? null : Cookie.parse(url, cursor.getString(1));
                    if (cookie != null) mCookies.add(cookie);
                }
            }
        }
        return mCookies;
    }

    private static boolean sameId(Cookie a, Cookie b) {
        // Compares the same three fields that id() joins, so the in-memory list and the table
        // agree on which cookie is replaced.
        return a.name().equals(b.name()) && a.domain().equals(b.domain()) && a.path().equals(b.path());
    }

    private static String id(Cookie cookie) {
        // A cookie named sid on domain d with path / gets the id "sid|d|/".
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }

    /**
     * Also synchronized; the calls from the synchronized callbacks re-enter the same lock.
     */
    private synchronized SQLiteDatabase db() {
        if (mHelper == null) {
            mHelper = new SQLiteOpenHelper(mContext, "_nohttp_cookies_db.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, url TEXT, header TEXT)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return mHelper.getWritableDatabase();
    }
}
