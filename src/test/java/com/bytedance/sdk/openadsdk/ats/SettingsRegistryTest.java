/*
 * Tests SettingsRegistry through apply, whose result depends on the argument: a Function registers
 * a provider, a String reads a key, an Integer gives the version code and null gives all values.
 * Providers made by provider answer null with their defaults and an Integer with their priority,
 * and they log every key they are asked, so a test can count lookups. The rules expected are that
 * get asks providers in registration order until one answers and caches that answer, and that
 * defaults follow the highest priority, with a tie going to the later provider.
 */
package com.bytedance.sdk.openadsdk.ats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bytedance.sdk.openadsdk.core.SdkGlobal;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The registry's store and providers are static, so each test uses keys of its own.
 */
public class SettingsRegistryTest {

    private final SettingsRegistry registry = new SettingsRegistry();

    /** Answers its own keys, gives its defaults for null and its priority for 0. */
    private static Function<Object, Object> provider(Map<String, Object> answers, Map<String, Object> defaults,
                                                     int priority, List<String> asked) {
        return argument -> {
            // null and Integer are checked first, so anything else reaching the cast is treated as
            // a String key.
            if (argument == null) {
                return defaults;
            }
            if (argument instanceof Integer) {
                return priority;
            }
            asked.add((String) argument);
            return answers.get(argument);
        };
    }

    @Test
    public void getAsksProvidersInOrderAndCachesTheFirstAnswer() {
        List<String> asked = new ArrayList<>();
        registry.apply(provider(Collections.emptyMap(), Collections.emptyMap(), 0, asked));
        registry.apply(provider(Collections.singletonMap("get.key", "first"), Collections.emptyMap(), 0, asked));
        registry.apply(provider(Collections.singletonMap("get.key", "second"), Collections.emptyMap(), 0, asked));

        // Before any get, apply with a key returns null rather than asking the providers.
        assertNull(registry.apply("get.key"));
        assertEquals("first", SettingsRegistry.get("get.key"));
        // The first provider has no answer and the second gives first, so get.key is asked twice
        // and the third provider never sees it.
        assertEquals(2, Collections.frequency(asked, "get.key"));
        assertEquals("first", SettingsRegistry.get("get.key"));
        assertEquals("first", registry.apply("get.key"));
        // Still 2, so the second get and the keyed apply were both served from the cache.
        assertEquals(2, Collections.frequency(asked, "get.key"));
        // A key that no provider answers gives null.
        assertNull(SettingsRegistry.get("get.none"));
    }

    @Test
    public void defaultsKeepTheHighestPriority() {
        List<String> asked = new ArrayList<>();
        registry.apply(provider(Collections.emptyMap(), Collections.singletonMap("prio.key", "low"), 1, asked));
        registry.apply(provider(Collections.emptyMap(), Collections.singletonMap("prio.key", "high"), 5, asked));
        registry.apply(provider(Collections.emptyMap(), Collections.singletonMap("prio.key", "lower"), 2, asked));
        // Defaults at priorities 1, 5 and 2 leave high, since 2 is below 5.
        assertEquals("high", registry.apply("prio.key"));
        registry.apply(provider(Collections.emptyMap(), Collections.singletonMap("prio.key", "equal"), 5, asked));
        // A tie at priority 5 goes to the later provider, so equal replaces high.
        assertEquals("equal", SettingsRegistry.get("prio.key"));
    }

    @Test
    public void integerAndNullArguments() {
        // Any Integer argument, here 3, is answered with the version code rather than with the
        // argument.
        assertEquals(SdkGlobal.VERSION_CODE, registry.apply(3));
        Map<?, ?> all = (Map<?, ?>) registry.apply(null);
        try {
            all.clear();
            // An AssertionError is not an UnsupportedOperationException, so if clear succeeds it
            // escapes the catch and fails the test.
            throw new AssertionError("the map can be changed");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
