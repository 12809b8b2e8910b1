/*
 * A synchronized map of settings in which cache always overwrites, while register overwrites only
 * at a priority not below the one recorded for the key.
 */
package com.bytedance.sdk.openadsdk.ats;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings values by key; a value may be null. A registered value keeps its priority, and only an
 * equal or higher priority replaces it.
 */
final class SettingsStore {
    private final Map<String, Object> values = new HashMap<>();
    /**
     * Only register writes here, so a key set only through cache has no priority yet and the next
     * register for it wins at any priority.
     */
    private final Map<String, Integer> priorities = new HashMap<>();

    synchronized Object get(String key) {
        return values.get(key);
    }

    synchronized Object cache(String key, Object value) {
        values.put(key, value);
        return value;
    }

    synchronized Map<String, Object> getAll() {
        return new HashMap<>(values);
    }

    synchronized void register(String key, Object value, int priority) {
        Integer current = priorities.get(key);
        // Example: priorities 1, 5 and 2 keep the value given at 5; a later 5 replaces it.
        if (current == null || priority >= current) {
            priorities.put(key, priority);
            values.put(key, value);
        }
    }
}
