/* Stand-in for LitePal (org.litepal), not served by any registry here: only the members this app
   calls, written from its callers. */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Maps a model class to its table: the table is named after the class, the row id lives in the
 * column id, and every non-static, non-transient field of type String, int, long, short, float,
 * double, boolean (or their boxes) declared by the class or its superclasses is a column of the
 * same name. Fields of other types are not stored. A field named id of type long or int is the
 * row id itself. Missing tables and columns are added on first use. Values always travel as
 * bound parameters.
 */
public final class TableMapping {

    private static final String ID = "id";

    private static final Map<Class<?>, TableMapping> MAPPINGS = new HashMap<>();

    private final String mTable;
    private final List<Field> mColumns = new ArrayList<>();
    private Field mIdField;
    private boolean mTableChecked;

    private TableMapping(Class<?> modelClass) {
        mTable = modelClass.getSimpleName();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = modelClass; c != null && c != Object.class && c != LitePalSupport.class;
                c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                    continue;
                }
                String key = f.getName().toLowerCase(Locale.ROOT);
                if (ID.equals(key)) {
                    Class<?> t = f.getType();
                    if (mIdField == null && (t == long.class || t == Long.class || t == int.class || t == Integer.class)) {
                        f.setAccessible(true);
                        mIdField = f;
                    }
                    continue;
                }
                if (sqlType(f.getType()) == null || !seen.add(key)) {
                    continue;
                }
                f.setAccessible(true);
                mColumns.add(f);
            }
        }
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    /** The mapping of the class, with its table created or extended to match the fields. */
    private static TableMapping of(SQLiteDatabase db, Class<?> modelClass) {
        TableMapping mapping = MAPPINGS.get(modelClass);
        if (mapping == null) {
            mapping = new TableMapping(modelClass);
            MAPPINGS.put(modelClass, mapping);
        }
        if (!mapping.mTableChecked) {
            mapping.ensureTable(db);
            mapping.mTableChecked = true;
        }
        return mapping;
    }

    private void ensureTable(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(mTable))
                .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : mColumns) {
            sql.append(", ").append(quote(f.getName())).append(' ').append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());

        // A table made by an older version of the class gets the columns added since.
        Set<String> existing = new HashSet<>();
        Cursor c = db.rawQuery("PRAGMA table_info(" + quote(mTable) + ")", null);
        try {
            int nameIndex = c.getColumnIndex("name");
            while (c.moveToNext()) {
                existing.add(c.getString(nameIndex).toLowerCase(Locale.ROOT));
            }
        } finally {
            c.close();
        }
        for (Field f : mColumns) {
            if (!existing.contains(f.getName().toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE " + quote(mTable) + " ADD COLUMN " + quote(f.getName()) + ' '
                        + sqlType(f.getType()));
            }
        }
    }

    private ContentValues toValues(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : mColumns) {
                Object v = f.get(model);
                String name = f.getName();
                if (v == null) {
                    values.putNull(name);
                } else if (v instanceof String) {
                    values.put(name, (String) v);
                } else if (v instanceof Boolean) {
                    values.put(name, ((Boolean) v) ? 1 : 0);
                } else if (v instanceof Float || v instanceof Double) {
                    values.put(name, ((Number) v).doubleValue());
                } else {
                    values.put(name, ((Number) v).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private void setId(Object model, long id) {
        if (model instanceof LitePalSupport) {
            ((LitePalSupport) model).baseObjId = id;
        }
        if (mIdField == null) {
            return;
        }
        try {
            Class<?> t = mIdField.getType();
            if (t == long.class || t == Long.class) {
                mIdField.set(model, id);
            } else {
                mIdField.set(model, (int) id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void readField(Field f, Object model, Cursor c, int index) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (c.isNull(index)) {
            if (!t.isPrimitive()) {
                f.set(model, null);
            }
            return;
        }
        if (t == String.class) {
            f.set(model, c.getString(index));
        } else if (t == int.class || t == Integer.class) {
            f.set(model, c.getInt(index));
        } else if (t == long.class || t == Long.class) {
            f.set(model, c.getLong(index));
        } else if (t == short.class || t == Short.class) {
            f.set(model, c.getShort(index));
        } else if (t == boolean.class || t == Boolean.class) {
            f.set(model, c.getInt(index) != 0);
        } else if (t == float.class || t == Float.class) {
            f.set(model, c.getFloat(index));
        } else if (t == double.class || t == Double.class) {
            f.set(model, c.getDouble(index));
        }
    }

    /** Inserts the object as a new row and gives it that row's id. */
    static long insert(SQLiteDatabase db, LitePalSupport model) {
        TableMapping mapping = of(db, model.getClass());
        long id = db.insertOrThrow(quote(mapping.mTable), ID, mapping.toValues(model));
        mapping.setId(model, id);
        return id;
    }

    /** Overwrites row id with the object's values; false when there is no such row. */
    static boolean update(SQLiteDatabase db, LitePalSupport model, long id) {
        TableMapping mapping = of(db, model.getClass());
        ContentValues values = mapping.toValues(model);
        int count = values.size() == 0 ? (exists(db, mapping, id) ? 1 : 0)
                : db.update(quote(mapping.mTable), values, ID + " = ?", new String[]{String.valueOf(id)});
        if (count > 0) {
            mapping.setId(model, id);
        }
        return count > 0;
    }

    private static boolean exists(SQLiteDatabase db, TableMapping mapping, long id) {
        Cursor c = db.rawQuery("SELECT " + ID + " FROM " + quote(mapping.mTable) + " WHERE " + ID + " = ?",
                new String[]{String.valueOf(id)});
        try {
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    /** Ids of the rows matching conditions (conditions[0] with ? placeholders, then values). */
    static List<Long> findIds(SQLiteDatabase db, Class<?> modelClass, String[] conditions) {
        TableMapping mapping = of(db, modelClass);
        List<Long> ids = new ArrayList<>();
        Cursor c = db.query(quote(mapping.mTable), new String[]{ID}, where(conditions), args(conditions),
                null, null, ID);
        try {
            while (c.moveToNext()) {
                ids.add(c.getLong(0));
            }
        } finally {
            c.close();
        }
        return ids;
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /**
     * Loads the rows matching conditions (null for all) in id order, at most limit rows when
     * limit is not null, and builds an object of the class (through its no-argument constructor)
     * for each.
     */
    public static <T> List<T> find(SQLiteDatabase db, Class<T> modelClass, String[] conditions, String limit) {
        TableMapping mapping = of(db, modelClass);
        List<T> result = new ArrayList<>();
        Cursor c = db.query(quote(mapping.mTable), null, where(conditions), args(conditions),
                null, null, ID, limit);
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            int idIndex = c.getColumnIndexOrThrow(ID);
            while (c.moveToNext()) {
                T model = constructor.newInstance();
                for (Field f : mapping.mColumns) {
                    int index = c.getColumnIndex(f.getName());
                    if (index >= 0) {
                        mapping.readField(f, model, c, index);
                    }
                }
                mapping.setId(model, c.getLong(idIndex));
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + modelClass.getName() + " from its table", e);
        } finally {
            c.close();
        }
        return result;
    }

    /** Deletes all rows of the class's table; returns the count. */
    public static int deleteAll(SQLiteDatabase db, Class<?> modelClass) {
        TableMapping mapping = of(db, modelClass);
        return db.delete(quote(mapping.mTable), "1", null);
    }
}
