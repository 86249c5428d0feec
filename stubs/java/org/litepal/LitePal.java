/* Stand-in for LitePal (org.litepal), not served by any registry here: only the members this app
   calls, written from its callers. */
package org.litepal;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.TableMapping;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Entry point of the object store. Each model class is kept in its own SQLite table named after
 * the class, one column per non-static field of a simple type (see {@link TableMapping}).
 * The database name comes from the dbname entry of assets/litepal.xml when that file exists.
 */
public class LitePal {

    private static final String DEFAULT_DB_NAME = "litepal.db";

    private static Context sContext;
    private static SQLiteOpenHelper sHelper;

    private LitePal() {
    }

    /** Remembers the application context; call once, from Application.onCreate. */
    public static synchronized void initialize(Context context) {
        if (context instanceof Application || context.getApplicationContext() == null) {
            sContext = context;
        } else {
            sContext = context.getApplicationContext();
        }
    }

    /** The open database, created on first use. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (sContext == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        if (sHelper == null) {
            sHelper = new SQLiteOpenHelper(sContext, readDbName(sContext), null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Tables are created on first use of each model class.
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    private static String readDbName(Context context) {
        String name = null;
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            Matcher m = Pattern.compile("<dbname\\s+value\\s*=\\s*\"([^\"]+)\"").matcher(out.toString("UTF-8"));
            if (m.find()) {
                name = m.group(1).trim();
            }
        } catch (IOException e) {
            // No litepal.xml: the default name is used.
        }
        if (name == null || name.isEmpty()) {
            return DEFAULT_DB_NAME;
        }
        return name.endsWith(".db") ? name : name + ".db";
    }

    /** The first stored row of the class, or null when there is none. */
    public static synchronized <T> T findFirst(Class<T> modelClass) {
        List<T> list = TableMapping.find(getDatabase(), modelClass, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Starts a query: conditions[0] is an SQL condition with ? placeholders, e.g.
     * {@code where("storeId = ?", "12")}, the other values are bound to the placeholders.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Deletes every stored row of the class; returns how many were deleted. */
    public static synchronized int deleteAll(Class<?> modelClass) {
        return TableMapping.deleteAll(getDatabase(), modelClass);
    }
}
