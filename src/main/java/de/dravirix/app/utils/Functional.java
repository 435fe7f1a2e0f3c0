/*
 * Static helpers that build and combine String-keyed maps without changing their inputs: mapOf
 * turns alternating key/value arguments into a map, merge copies several maps into one, and update
 * and remove return altered copies.
 */
package de.dravirix.app.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Functional {
    
    @SafeVarargs
    public static <T> List<T> listOf(T... vararg) {
        // The list is fixed-size and backed by the argument array, so add and remove on it throw.
        return Arrays.asList(vararg);
    }
    
    public static Map<String, Object> mapOf(Object... vararg) {
        if (vararg.length % 2 != 0)
            throw new IllegalArgumentException("odd number of arguments");
        
        Map<String, Object> result = new HashMap<>();
        for (int i = 0, n = vararg.length; i < n; i += 2) {
            // Keys sit at even positions and must be Strings, or this cast throws
            // ClassCastException; mapOf("a", 1, "b", 2) gives {a=1, b=2}.
            final String key = (String) vararg[i];
            final Object value = vararg[i + 1];
            result.put(key, value);
        }
        return result;
    }
    
    @SafeVarargs
    public static Map<String, Object> merge(final Map<String, Object>... maps) {
        final Map<String, Object> result = new HashMap<>();
        // Maps are copied in argument order, so a key in a later map overwrites the same key from
        // an earlier one.
        for (Map<String, Object> map : maps)
            result.putAll(map);
        return result;
    }
    
    public static Map<String, Object> update(final Map<String, Object> oldMap, final String key, final Object value) {
        return merge(oldMap, mapOf(key, value));
    }
    
    public static Map<String, Object> remove(final Map<String, Object> oldMap, final String key) {
        final Map<String, Object> newMap = new HashMap<>();
        newMap.putAll(oldMap);
        newMap.remove(key);
        return newMap;
    }
}
