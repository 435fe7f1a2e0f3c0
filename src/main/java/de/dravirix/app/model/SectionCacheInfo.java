/*
 * Holds a section's caching rules: the cache URL, a map of cache keys to integers, an expiry time
 * in epoch milliseconds and a no-cache flag, with a readable toString.
 */
package de.dravirix.app.model;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class SectionCacheInfo implements Serializable {

    private String cacheUrl;
    private Map<String, Integer> cacheKeyMap;
    private boolean noCache;
    private long expiresDateMillis;

    /**
     * Marks the section as not cacheable; the URL and key map stay null and the expiry stays 0.
     */
    public SectionCacheInfo() {
        this.noCache = true;
    }

    public SectionCacheInfo(String cacheUrl, Map<String, Integer> cacheKeyMap, long expiresDateMillis, boolean noCache) {
        this.cacheUrl = cacheUrl;
        this.cacheKeyMap = cacheKeyMap;
        this.expiresDateMillis = expiresDateMillis;
        this.noCache = noCache;
    }

    public String getCacheUrl() {
        return cacheUrl;
    }

    public Map<String, Integer> getCacheKeyMap() {
        return cacheKeyMap;
    }

    public boolean isNoCache() {
        return noCache;
    }

    /**
     * No method clears the flag once it is set.
     */
    public void setNoCache() {
        this.noCache = true;
    }

    public long getExpiresDateMillis() {
        return expiresDateMillis;
    }

    @Override
    public String toString() {
        return "SectionCacheInfo{" +
                "cacheUrl='" + cacheUrl + '\'' +
                ", cacheKeyMap=" + cacheKeyMap +
                ", noCache=" + noCache +
                ", expiresDateMillis=" + expiresDateMillis +
                ", expiresDate=" + new Date(expiresDateMillis) +
                '}';
    }
}
