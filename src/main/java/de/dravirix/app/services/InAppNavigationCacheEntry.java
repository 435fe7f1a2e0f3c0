/*
 * Holds a list of navigator events with the time it was stored. The entry counts as valid for two
 * minutes after that time, and the cache cleanup callback treats it as invalid once that time has
 * passed or when the list is null.
 */
package de.dravirix.app.services;

import de.dravirix.app.utils.CrunchifyInMemoryCache;

import java.util.List;

public class InAppNavigationCacheEntry implements CrunchifyInMemoryCache.CleanupCallback {
    private static final long CACHE_TIMEOUT_IN_SEC = 60 * 2;
    private static final long CACHE_TIMEOUT_IN_MS = CACHE_TIMEOUT_IN_SEC * 1000; // 2 min cache
    private static final String TAG = InAppNavigationCacheEntry.class.getSimpleName();
    public final List<InAppNavigatorService.InAppNavigatorEvent> inAppNavigatorEventList;
    public long loaded;

    public InAppNavigationCacheEntry(List<InAppNavigatorService.InAppNavigatorEvent> inAppNavigatorEventList) {
        this.inAppNavigatorEventList = inAppNavigatorEventList;
        loaded = System.currentTimeMillis();
    }

    public boolean isValid() {
        // Example: an entry loaded at time t stays valid up to, but not including, t plus 120000
        // ms.
        return (loaded + CACHE_TIMEOUT_IN_MS) > System.currentTimeMillis();
    }

    @Override
    public boolean isInValid() {
        // A null list is always invalid, whatever its age.
        if (inAppNavigatorEventList != null) {
            return !isValid();
        } else {
            return true;
        }
    }

    /**
     * Moves the load time back by the timeout; validity only ends once the current time passes
     * loaded plus the timeout.
     */
    void setInValid() {
        loaded -= CACHE_TIMEOUT_IN_MS;
    }

}
