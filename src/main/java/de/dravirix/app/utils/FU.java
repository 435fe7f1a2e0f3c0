/*
 * Static helpers that treat trees of Map<String, Object> as immutable values, plus a private
 * read-only map backed by a flat key/value array. The update and remove families never modify the
 * map passed in. They return the same instance when nothing changes and otherwise a new HashMap
 * with the change applied. Copies are shallow, so untouched nested maps are shared between the old
 * and new trees. The methods ending in In follow a list of path keys through nested maps,
 * converting each key with the private toString.
 */
package de.dravirix.app.utils;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FU {

    /**
     * A read-only Map over an array laid out as key0, value0, key1, value1. Lookups scan linearly,
     * so with duplicate keys the first pair wins, and every mutator throws
     * UnsupportedOperationException. The array is kept as given, not copied.
     */
    private static class ArrayMap<K, V> implements Map<K, V> {

        private final Object[] keysAndValues;

        private ArrayMap(Object[] keysAndValues) {
            this.keysAndValues = keysAndValues;
        }

        @Override
        public void clear() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean containsKey(Object key) {
            Object[] keysAndValues = this.keysAndValues;
            int length = keysAndValues.length;
            // A null key is compared by identity because equals cannot be called on null; the step
            // of 2 visits only key slots.
            if (key == null) {
                for (int i = 0; i < length; i += 2) {
                    if (keysAndValues[i] == null)
                        return true;
                }
            } else {
                for (int i = 0; i < length; i += 2) {
                    if (key.equals(keysAndValues[i]))
                        return true;
                }
            }
            return false;
        }

        @Override
        public boolean containsValue(Object value) {
            Object[] keysAndValues = this.keysAndValues;
            int length = keysAndValues.length;
            if (value == null) {
                // The scan starts at 1 so that it visits only value slots.
                for (int i = 1; i < length; i += 2) {
                    if (keysAndValues[i] == null)
                        return true;
                }
            } else {
                for (int i = 1; i < length; i += 2) {
                    if (value.equals(keysAndValues[i]))
                        return true;
                }
            }
            return false;
        }

        @Override
        public Set<Map.Entry<K, V>> entrySet() {
            // The set is a live view: size delegates to the map and iteration reads the shared
            // array.
            return new AbstractSet<Entry<K, V>>() {
                @Override
                public Iterator<Entry<K, V>> iterator() {
                    return new Iterator<Entry<K, V>>() {

                        private int index = 0;

                        @Override
                        public boolean hasNext() {
                            return index < ArrayMap.this.keysAndValues.length;
                        }

                        // Each call reads a key and then its value, with index moving by two per
                        // entry; the left argument is evaluated first, so each pair stays aligned.
                        @SuppressWarnings("unchecked")
                        @Override
                        public Entry<K, V> next() {
                            return new AbstractMap.SimpleImmutableEntry<K, V>((K) ArrayMap.this.keysAndValues[index++],
                                    (V) ArrayMap.this.keysAndValues[index++]);
                        }

                        @Override
                        public void remove() {
                            throw new UnsupportedOperationException();
                        }
                    };
                }

                @Override
                public int size() {
                    return ArrayMap.this.size();
                }
            };
        }

        /**
         * This returns null both for a missing key and for a key mapped to null.
         */
        @SuppressWarnings("unchecked")
        @Override
        public V get(Object key) {
            Object[] keysAndValues = this.keysAndValues;
            int length = keysAndValues.length;
            if (key == null) {
                for (int i = 0; i < length; i += 2) {
                    if (keysAndValues[i] == null)
                        return (V) keysAndValues[i + 1];
                }
            } else {
                for (int i = 0; i < length; i += 2) {
                    if (key.equals(keysAndValues[i]))
                        return (V) keysAndValues[i + 1];
                }
            }
            return null;
        }

        @Override
        public boolean isEmpty() {
            return keysAndValues.length == 0;
        }

        @Override
        public Set<K> keySet() {
            return new AbstractSet<K>() {
                @Override
                public Iterator<K> iterator() {
                    return new Iterator<K>() {

                        private int index = 0;

                        @Override
                        public boolean hasNext() {
                            return index < ArrayMap.this.keysAndValues.length;
                        }

                        // Each step returns the key at an even slot and skips over its value.
                        @SuppressWarnings("unchecked")
                        @Override
                        public K next() {
                            K value = (K) ArrayMap.this.keysAndValues[index];
                            index += 2;
                            return value;
                        }

                        @Override
                        public void remove() {
                            throw new UnsupportedOperationException();
                        }
                    };
                }
                @Override
                public int size() {
                    return ArrayMap.this.size();
                }
            };
        }

        @Override
        public V put(K key, V value) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void putAll(Map<? extends K, ? extends V> map) {
            throw new UnsupportedOperationException();
        }

        @Override
        public V remove(Object key) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int size() {
            // size counts pairs: an array of 6 slots holds 3 entries.
            return keysAndValues.length / 2;
        }

        @Override
        public Collection<V> values() {
            return new AbstractCollection<V>() {
                @Override
                public Iterator<V> iterator() {
                    return new Iterator<V>() {

                        private int index = 1;

                        @Override
                        public boolean hasNext() {
                            return index < ArrayMap.this.keysAndValues.length;
                        }

                        // Starting at index 1 and stepping by 2 yields only the values, in key
                        // order.
                        @SuppressWarnings("unchecked")
                        @Override
                        public V next() {
                            V value = (V) ArrayMap.this.keysAndValues[index];
                            index += 2;
                            return value;
                        }

                        @Override
                        public void remove() {
                            throw new UnsupportedOperationException();
                        }
                    };
                }
                @Override
                public int size() {
                    return ArrayMap.this.size();
                }
            };
        }
    }

    /**
     * Builds a mutable HashMap from alternating keys and values; for example, mapOf("a", 1, "b",
     * 2) gives {a=1, b=2}. An odd argument count throws IllegalArgumentException, a non-String key
     * throws ClassCastException, and a repeated key keeps its last value.
     */
    public static Map<String, Object> mapOf(Object... keysAndValues) {
        int length = keysAndValues.length;
        if (length % 2 != 0) {
            throw new IllegalArgumentException();
        }
        if (length == 0) {
            return new HashMap<String, Object>();
        } else {
            // The initial capacity is the number of pairs.
            Map<String, Object> map = new HashMap<String, Object>(length / 2);
            for (int i = 0; i < length; i += 2) {
                map.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            return map;
        }
    }

    /**
     * The result is true even when the key maps to null.
     */
    public static boolean has(Map<String, Object> map, String key) {
        return map.containsKey(key);
    }

    /**
     * Every key except the last is walked through nested maps, and the method returns false as
     * soon as one is absent; the last key is then checked in the map reached. An empty path throws
     * IllegalArgumentException. A non-map intermediate value throws ClassCastException, and a null
     * one fails with NullPointerException at the next lookup.
     */
    public static boolean hasIn(Map<String, Object> map, List<Object> keys) {
        int lastIndex = keys.size() - 1;

        if (lastIndex < 0) {
            throw new IllegalArgumentException();
        } else {
            for (int i = 0; i < lastIndex; i++) {
                String key = toString(keys.get(i));
                if (map.containsKey(key)) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> subMap = (Map<String, Object>) map.get(key);
                    map = subMap;
                } else {
                    return false;
                }
            }
            return has(map, toString(keys.get(lastIndex)));
        }
    }

    /**
     * A null map, a null key and a missing key all give null, so here an absent key cannot be told
     * apart from a stored null.
     */
    public static Object get(Map<String, Object> map, String key) {
        if (map != null && key != null && map.containsKey(key)) {
            return map.get(key);
        } else {
            return null;
        }
    }

    /**
     * Walks the path as hasIn does but returns the final value; getIn({a={b=5}}, ["a","b"])
     * returns 5. A missing intermediate key gives null. A null value one step before the end also
     * gives null, since get accepts a null map, while a null found earlier throws
     * NullPointerException.
     */
    public static Object getIn(Map<String, Object> map, List<Object> keys) {
        int lastIndex = keys.size() - 1;

        if (lastIndex < 0) {
            throw new IllegalArgumentException();
        } else {
            for (int i = 0; i < lastIndex; i++) {
                String key = toString(keys.get(i));
                if (map.containsKey(key)) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> subMap = (Map<String, Object>) map.get(key);
                    map = subMap;
                } else {
                    return null;
                }
            }
            return get(map, toString(keys.get(lastIndex)));
        }
    }

    /**
     * This returns the input itself when the key is present and Compat.equals reports the stored
     * value equal, so callers can spot a no-op by identity. Otherwise it returns a shallow copy
     * holding the new value. For example, update({a=1}, "a", 1) returns the same map, and
     * update({a=1}, "a", 2) returns a new {a=2}.
     */
    public static Map<String, Object> update(Map<String, Object> map, final String key, Object value) {
        if (map.containsKey(key) && Compat.equals(map.get(key), value)) {
            return map;
        }
        Map<String, Object> newMap = new HashMap<String, Object>(map);
        newMap.put(key, value);
        return newMap;
    }

    /**
     * Recursively rebuilds the maps along the path. A missing or null intermediate map is replaced
     * by a new empty one, so updateIn({}, ["x","y"], 7) gives {x={y=7}}. An empty path throws
     * IllegalArgumentException, and a non-map intermediate value throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> updateIn(Map<String, Object> map, List<Object> keys, Object value) {
        if (keys.isEmpty()) {
            throw new IllegalArgumentException();
        } else {
            String key = FU.toString(keys.get(0));
            if (keys.size() == 1) {
                return update(map, key, value);
            } else {
                Map<String, Object> subMap = (Map<String, Object>) map.get(key);
                if (subMap == null) {
                    subMap = new HashMap<String, Object>();
                }
                Map<String, Object> newSubMap = updateIn(subMap, keys.subList(1, keys.size()), value);
                return update(map, key, newSubMap);
            }
        }
    }

    /**
     * This returns the input when the key is absent. Removing the only entry returns a new empty
     * map without copying; otherwise it returns a shallow copy without the key.
     */
    public static Map<String, Object> remove(Map<String, Object> map, String key) {
        if (!map.containsKey(key)) {
            return map;
        } else if (map.size() == 1) {
            return new HashMap<String, Object>();
        } else {
            Map<String, Object> newMap = new HashMap<String, Object>(map);
            newMap.remove(key);
            return newMap;
        }
    }

    /**
     * A missing or null intermediate map returns the input unchanged. Emptied submaps are kept, so
     * removeIn({a={b=1}}, ["a","b"]) gives {a={}}. The rebuilt submap is stored through update, so
     * the parent follows update's rule for equal values. An empty path throws
     * IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> removeIn(Map<String, Object> map, List<Object> keys) {
        if (keys.isEmpty()) {
            throw new IllegalArgumentException();
        } else {
            String key = toString(keys.get(0));
            if (keys.size() == 1) {
                return remove(map, key);
            } else {
                Map<String, Object> subMap = (Map<String, Object>) map.get(key);
                if (subMap == null) {
                    return map;
                } else {
                    Map<String, Object> newSubMap = removeIn(subMap, keys.subList(1, keys.size()));
                    return update(map, key, newSubMap);
                }
            }
        }
    }

    /**
     * Turns path elements into keys: null becomes "null", and every Number goes through
     * doubleValue, so 3 and 3L both become "3.0" and 2.5 stays "2.5". Any other object uses its
     * own toString. A numeric path element 0 therefore matches the key "0.0", not "0".
     */
    private static String toString(Object obj) {
        if (obj == null) {
            return "null";
        } else if (obj instanceof Number) {
            return String.valueOf(((Number) obj).doubleValue());
        } else {
            return obj.toString();
        }
    }
}
