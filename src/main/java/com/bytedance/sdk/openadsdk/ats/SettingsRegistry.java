package com.bytedance.sdk.openadsdk.ats;

import com.bytedance.sdk.openadsdk.core.SdkGlobal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Lookups check the shared static store first and then the registered providers. All instances
 * share both.
 */
public final class SettingsRegistry
        implements Function<Object, Object> {

    private static List<Function> providers = new ArrayList<>();
    private static final SettingsStore store = new SettingsStore();

    private int defaultValue = SdkGlobal.VERSION_CODE;

    public SettingsRegistry() {
    }

    /**
     * <p>Get an instance of setting,</p>
     * <p>there has one priority to find the key and get it,</p>
     * <p>store -&gt; providers, </p>
     * <p>get key value in store first, if have the value, return it,</p>
     * <p>if not, when provider can find the settings then have return it</p>
     * <p>and then cache the key and value</p>
     *
     * @param key Name of settings.
     * @param <T> Type of setting.
     * @return The instance of setting, or null if not found.
     */
    public static <T> T get(String key) {
        Object value = store.get(key);
        // A key stored with a null value looks the same as a missing key, so it is always resolved
        // through the providers.
        if (value == null) {//store empty, get from providers
            if (providers.size() > 0) {
                //find setting until get it, or still empty!
                for (Function func : providers) {
                    // Providers are asked in registration order. The first non-null answer is
                    // cached and returned, and later providers are not asked.
                    Object insValue = func.apply(key);
                    if (null != insValue) {
                        return (T) store.cache(key, insValue);
                    }
                }
            }
        }
        // When no provider answers, this returns null.
        return (T) value;
    }

    /**
     * Tell settings registry what to do:
     * <p>When argument is NULL, return an read-only container;</p>
     * <p>If argument is an instance of {@link Function} , use it as settings provider;</p>
     * <p>If argument is an instance of {@link String} , get an instance from store with argument as settings key; </p>
     * <p>If argument is an instance of {@link Integer} , get the setting from {@link SettingsRegistry#defaultValue}.</p>
     *
     * @param argument See method introduce
     * @return See method introduce, null otherwise
     */
    @Override
    public Object apply(Object argument) {
        if (null == argument) {
            return Collections.unmodifiableMap(store.getAll());
        }
        if (argument instanceof Function) {
            register((Function) argument);
        } else if (argument instanceof String) {
            // Unlike get(), a String argument reads only the store and never falls back to
            // providers.
            return store.get((String) argument);
        } else if (argument instanceof Integer) {
            return defaultValue;
        }
        return null;
    }

    private void register(Function argument) {
        // The provider is added before its defaults are read, so get() can query it even when
        // apply(null) returns no Map.
        providers.add(argument);
        Object defaults = argument.apply(null);
        int priority = 0;
        if (defaults instanceof Map) {
            // apply(0) supplies the priority for all of this provider's entries. Any non-Integer
            // answer leaves the priority at 0.
            Object obj = argument.apply(0);
            if (obj instanceof Integer) {
                priority = (int) obj;
            }
            Set<Map.Entry<String, Object>> entrySet =
                    ((Map<String, Object>) defaults).entrySet();
            for (Map.Entry<String, Object> entry : entrySet) {
                store.register(entry.getKey(), entry.getValue(), priority);
            }
        }
    }
}
