/*
 * Thread-safe wrapper around a commons-collections LRUMap of fixed capacity. Each operation locks
 * on the map itself, so calls from different threads run one at a time. Once the map is full,
 * putting a new key evicts the least recently used entry, and a get also counts as a use.
 */
package de.dravirix.app.utils;

import org.apache.commons.collections4.map.LRUMap;

public class SyncLruCache<K, T> {

    private static String TAG = "SyncLruCache";

    private LRUMap lruMap;

    public SyncLruCache(int size) {
        // LRUMap rejects a capacity below 1 with IllegalArgumentException.
        lruMap = new LRUMap(size);
    }


    public void put(K key, T value) {
        synchronized (lruMap) {
            lruMap.put(key, value);
        }
    }

    public T get(K key) {
        synchronized (lruMap) {
            Object obj = lruMap.get(key);
            // A missing key and a key mapped to null both give null; any other value is cast to T
            // without a check.
            if (null == obj) {
                return null;
            }
            return (T) obj;
        }
    }

    public void remove(K key) {
        synchronized (lruMap) {
            lruMap.remove(key);
        }
    }

    public int size() {
        synchronized (lruMap) {
            return lruMap.size();
        }
    }
}
