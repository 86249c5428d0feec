/* Stand-in for LitePal (org.litepal), not served by any registry here: only the members this app
   calls, written from its callers. */
package org.litepal;

import org.litepal.crud.TableMapping;

import java.util.List;

/**
 * A query built by {@link LitePal#where}: conditions[0] is an SQL condition with ? placeholders,
 * the rest are the values bound to them.
 */
public class FluentQuery {

    private final String[] mConditions;

    FluentQuery(String[] conditions) {
        mConditions = conditions;
    }

    /** Loads every row of the class's table that matches the conditions. */
    public <T> List<T> find(Class<T> modelClass) {
        synchronized (LitePal.class) {
            return TableMapping.find(LitePal.getDatabase(), modelClass, mConditions, null);
        }
    }
}
