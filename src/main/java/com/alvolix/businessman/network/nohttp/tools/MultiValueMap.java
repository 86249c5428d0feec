package com.alvolix.businessman.network.nohttp.tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keys in insertion order, each with one or more values (a request parameter may repeat).
 */
public class MultiValueMap<K, V> {

    private final Map<K, List<V>> mSource = new LinkedHashMap<>();

    public void add(K key, V value) {
        List<V> values = mSource.get(key);
        if (values == null) {
            values = new ArrayList<>(1);
            mSource.put(key, values);
        }
        values.add(value);
    }

    public Set<K> keySet() {
        return mSource.keySet();
    }

    /**
     * The first value added for the key, or null.
     */
    public V getFirstValue(K key) {
        List<V> values = mSource.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public List<V> getValues(K key) {
        List<V> values = mSource.get(key);
        return values == null ? Collections.<V>emptyList() : values;
    }

    public boolean isEmpty() {
        return mSource.isEmpty();
    }
}
