/*
 * Wraps a cached section with a load time and lets the cache ask whether it has gone stale, either
 * by age or by its cache keys and expiry date.
 */
package de.dravirix.app.model;

import de.dravirix.app.services.StateService;
import de.dravirix.app.utils.CrunchifyInMemoryCache;

public class SectionCacheEntry implements CrunchifyInMemoryCache.CleanupCallback {
    private static final String TAG = "SectionCacheEntry";
    public final Section section;
    public long loaded;
    private final StateService stateService;

    public SectionCacheEntry(Section section, StateService stateService) {
        this.section = section;
        this.stateService = stateService;
        this.loaded = System.currentTimeMillis();
    }

    /**
     * Fresh for 300000 ms after loaded.
     */
    public boolean isValid() {
        return this.loaded + 300000 > System.currentTimeMillis();
    }

    @Override
    public boolean isInValid() {
        if (stateService != null && section != null && section.getCacheInfo() != null) {
            boolean r = stateService.isValidKeys(section.getCacheInfo().getCacheKeyMap());
            if (!r) {
                setInValid();
                return true;
            }
            else if (section.getCacheInfo().getExpiresDateMillis() - System.currentTimeMillis() < 0) {
                setInValid();
                return true;
            }
        }
        return false;
    }

    /**
     * Moves loaded back 300100 ms so isValid fails at once: loaded 1000000 checked at 1000050
     * becomes 699900, and 699900 + 300000 < 1000050.
     */
    void setInValid() {
        loaded -= 300100;
    }

}
