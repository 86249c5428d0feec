/* Stand-in for LitePal (org.litepal), not served by any registry here: only the members this app
   calls, written from its callers. */
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.util.List;

/**
 * Base of the stored model classes. Each instance remembers the id of the row it was saved to or
 * loaded from; a subclass field named id (long or int) mirrors it.
 */
public class LitePalSupport {

    /** Row id in the class's table, 0 while the object has not been stored. */
    transient long baseObjId;

    /**
     * Stores the object: inserts a new row the first time, afterwards overwrites its own row.
     * Returns false when the database write fails.
     */
    public boolean save() {
        synchronized (LitePal.class) {
            try {
                SQLiteDatabase db = LitePal.getDatabase();
                if (baseObjId > 0 && TableMapping.update(db, this, baseObjId)) {
                    return true;
                }
                TableMapping.insert(db, this);
                return true;
            } catch (RuntimeException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Overwrites every row matching the conditions with this object's values, or inserts it when
     * no row matches. conditions[0] is an SQL condition with ? placeholders, e.g.
     * {@code saveOrUpdate("storeId = ?", "12")}, the rest are its values. Without conditions
     * this is {@link #save()}.
     */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        synchronized (LitePal.class) {
            SQLiteDatabase db = LitePal.getDatabase();
            db.beginTransaction();
            try {
                List<Long> ids = TableMapping.findIds(db, getClass(), conditions);
                if (ids.isEmpty()) {
                    TableMapping.insert(db, this);
                } else {
                    for (Long id : ids) {
                        TableMapping.update(db, this, id);
                    }
                }
                db.setTransactionSuccessful();
                return true;
            } catch (RuntimeException e) {
                e.printStackTrace();
                return false;
            } finally {
                db.endTransaction();
            }
        }
    }
}
