/*
 * Keeps string-keyed values in a size-limited LRU map and drops entries that have not been read or
 * written within a time-to-live, or whose value reports itself invalid. Values are wrapped in
 * holder objects that record a last-access time, and put, get and the timer-driven cleanup all
 * synchronize on the map. The constructor injects a TimerService and, when both TTL and interval
 * are positive, asks it to start the timer. startTimer then refreshes every access time and
 * schedules cleanup at the given interval. stopTimer ends that schedule.
 */
package de.dravirix.app.utils;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.SectionCacheEntry;
import de.dravirix.app.services.InAppNavigationCacheEntry;
import de.dravirix.app.services.TimerInterface;
import de.dravirix.app.services.TimerService;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import org.apache.commons.collections4.MapIterator;
import org.apache.commons.collections4.map.LRUMap;

public class CrunchifyInMemoryCache implements TimerInterface
{
    /**
     * Numbered from a static counter so that each instance, and so each timer name, is distinct:
     * the first instance gets the suffix 0, the next 1.
     */
    private final String TAG = "CrunchifyInMemoryCache_"+aInt.getAndIncrement();
    private final boolean  DEBUG_DEBUG = false;
    private static AtomicInteger aInt = new AtomicInteger(0);

    /**
     * Values that implement this are removed by cleanup once isInValid returns true, even before
     * their TTL runs out.
     */
    public interface CleanupCallback
    {
        boolean isInValid();
    }
    /**
     * Raw LRUMap holding String keys and CrunchifyCacheObject values; it is also the lock for
     * every access. When it is full, a put evicts the least recently used entry.
     */
    private final LRUMap crunchifyCacheMap;

    protected class CrunchifyCacheObject
    {
        /**
         * Set on creation and on every lookup. Cleanup measures expiry from this value.
         */
        public long lastAccessed = System.currentTimeMillis();
        public Object value;

        protected CrunchifyCacheObject(){
        }

        protected CrunchifyCacheObject(SectionCacheEntry value)
        {
            this.value = value;
        }

    }


    @Inject
    TimerService timerService;

    private PublishSubject stopSubscription;
    private Disposable timerSubscription;

    protected class InAppRoutingCrunchifyCacheObject extends CrunchifyCacheObject{

        protected InAppRoutingCrunchifyCacheObject(InAppNavigationCacheEntry value)
        {
            this.value = value;
        }
    }
    private long timeToLive;
    private long timerInterval;
    private AtomicBoolean paused = new AtomicBoolean(false);

    /**
     * TTL is stored in milliseconds and the interval in seconds. LRUMap rejects a maxItems below
     * 1.
     */
    public CrunchifyInMemoryCache(final long timeToLiveInSeconds, final long timerIntervalInSeconds, final int maxItems) {
        // Must run before the timerService field is read below, or the field is still null.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.timeToLive = timeToLiveInSeconds * 1000;
        this.timerInterval = timerIntervalInSeconds;
        crunchifyCacheMap = new LRUMap<String, CrunchifyCacheObject>(maxItems);
        // A TTL or interval of zero or less leaves the timer off, so entries are then removed only
        // by LRU eviction or explicit remove.
        if (this.timeToLive > 0 && timerIntervalInSeconds > 0) {
            timerService.startTimer(false, this,  true);
        }
    }

    /**
     * Replaces any entry under the same key, so the new entry starts with a fresh access time.
     */
    public void put(String key, SectionCacheEntry value) {
        synchronized (crunchifyCacheMap) {
            CrunchifyCacheObject newObject = new CrunchifyCacheObject(value);
            crunchifyCacheMap.put(key, newObject);
        }
    }

    public void put(String key, InAppNavigationCacheEntry event) {
        synchronized (crunchifyCacheMap) {
            crunchifyCacheMap.put(key, new InAppRoutingCrunchifyCacheObject(event));
        }
    }

    /**
     * Both entry kinds share one key space. If the key holds an InAppNavigationCacheEntry, this
     * returns null but still refreshes that entry's access time.
     */
    @SuppressWarnings("unchecked")
    public SectionCacheEntry get(String key) {
        synchronized (crunchifyCacheMap) {
            CrunchifyCacheObject crunchifyCacheObjectAndUpdateLastAccess = getCrunchifyCacheObjectAndUpdateLastAccess(key);
            if(crunchifyCacheObjectAndUpdateLastAccess == null){
                return null;
            }
            Object value = crunchifyCacheObjectAndUpdateLastAccess.value;
            if(value instanceof SectionCacheEntry){
                return (SectionCacheEntry)value;
            }
        }
        return null;
    }

    public InAppNavigationCacheEntry getInAppNavigationEventList(String eventNumber) {
        synchronized (crunchifyCacheMap) {
            CrunchifyCacheObject crunchifyCacheObject = getCrunchifyCacheObjectAndUpdateLastAccess(eventNumber);
            if(crunchifyCacheObject == null){
                return null;
            }
            Object value = crunchifyCacheObject.value;
            if(value instanceof InAppNavigationCacheEntry){
                return (InAppNavigationCacheEntry)value;
            }
        }
        return null;
    }

    /**
     * Callers must already hold the crunchifyCacheMap lock. LRUMap.get also moves the entry to
     * most recently used.
     */
    private CrunchifyCacheObject getCrunchifyCacheObjectAndUpdateLastAccess(String eventNumber) {
        CrunchifyCacheObject crunchifyCacheObject = (CrunchifyCacheObject) crunchifyCacheMap.get(eventNumber);
        if (crunchifyCacheObject == null) {
            return null;
        } else {
            crunchifyCacheObject.lastAccessed = System.currentTimeMillis();
            return crunchifyCacheObject;
        }
    }

    public void remove(String key) {
        synchronized (crunchifyCacheMap) {
            crunchifyCacheMap.remove(key);
        }
    }

    public int size() {
        synchronized (crunchifyCacheMap) {
            return crunchifyCacheMap.size();
        }
    }

    /**
     * An entry expires when now exceeds lastAccessed plus TTL. With a 60 s TTL and lastAccessed
     * 1000, now 61000 keeps the entry and now 61001 marks it. Keys are collected under the lock
     * first and removed afterwards.
     */
    @SuppressWarnings("unchecked")
    public void cleanup()
    {
        long now = System.currentTimeMillis();
        size();
        ArrayList<String> deleteKey = null;
        synchronized (crunchifyCacheMap) {
            MapIterator itr = crunchifyCacheMap.mapIterator();
            deleteKey = new ArrayList<String>((crunchifyCacheMap.size() / 2) + 1);
            String key = null;
            CrunchifyCacheObject c = null;
            while (itr.hasNext()) {
                key = (String) itr.next();
                c = (CrunchifyCacheObject) itr.getValue();
                if(c == null){
                    continue;
                }
                if (now > (timeToLive + c.lastAccessed)) {
                    deleteKey.add(key);
                    continue;
                }
                if(c.value != null && (c.value instanceof CleanupCallback)){
                    try {
                        CleanupCallback callback = (CleanupCallback) c.value;
                        if(callback.isInValid()==true){
                            deleteKey.add(key);
                        }
                    }catch (Exception e){
                        // an entry whose validity check fails is kept
                    }
                }
            }
        }

        // Each removal takes the lock on its own and yields between removals, so other threads can
        // reach the map during a long purge.
        for (String key : deleteKey) {
            synchronized (crunchifyCacheMap) {
                crunchifyCacheMap.remove(key);
            }
            Thread.yield();
        }
    }

    /**
     * Touches every entry so that each one gets a full TTL counted from now. It runs before the
     * timer schedule starts.
     */
    @SuppressWarnings("unchecked")
    private synchronized void refreshCacheEntries()
    {
        String key2Get = null;
        try {
            synchronized (crunchifyCacheMap) {
                HashSet<String> keys2Get = null;
                if(!crunchifyCacheMap.isEmpty()){
                    // The keys are copied because LRUMap.get reorders entries and changes the
                    // map's modification count. Iterating the live key set while calling get would
                    // fail with ConcurrentModificationException.
                    keys2Get = new HashSet<String>(crunchifyCacheMap.keySet());
                }
                if(keys2Get != null) {
                    for (String key: keys2Get) {
                        key2Get = key;
                        getCrunchifyCacheObjectAndUpdateLastAccess(key);
                    }
                }
            }
        }catch (Exception e){
            Log.e(TAG,"refresh key2Get :" + key2Get, e);
        }
    }

    @Override
    public String getTimerName() {
        return TAG;
    }

    /**
     * Completing the subject makes takeUntil end the interval stream. Before the first startTimer
     * it does nothing.
     */
    @Override
    public void stopTimer() {
        if(stopSubscription != null) {
            stopSubscription.onComplete();
        }
    }

    /**
     * A live subscription is reused: it is unpaused and returned, and startImmediately is then
     * ignored.
     */
    @Override
    public Disposable startTimer(final boolean startImmediately) {
        if(timerSubscription != null){
            if(timerSubscription.isDisposed() == false){
                if(paused.get()){
                    paused.set(false);
                }
                return timerSubscription;
            }else{
                timerSubscription = null;
            }
        }
        paused.set(false);
        stopSubscription = PublishSubject.create();
        // With an interval of 30, false gives the first cleanup after 30 s and then every 30 s;
        // true runs the first at once.
        long timerPeriodInSeconds = startImmediately ? 0 : timerInterval;
        refreshCacheEntries();
        // Ticks are dropped while paused is set. Cleanup runs on the scheduler returned by
        // Log.androidMainScheduler(). On error or completion the subscription the field holds at
        // that moment is disposed.
        timerSubscription = Flowable.interval(timerPeriodInSeconds,this.timerInterval, TimeUnit.SECONDS)
                .filter(l -> paused.get() == false)
                .takeUntil(stopSubscription.toFlowable(BackpressureStrategy.BUFFER))
                .subscribeOn(Schedulers.newThread())
                .observeOn(Log.androidMainScheduler())
                .subscribe(l -> cleanup(), l -> doUnsubscribe(timerSubscription), () -> doUnsubscribe(timerSubscription));
        return timerSubscription;
    }

    private void doUnsubscribe(Disposable mSubscription) {
        if ((mSubscription != null) && !mSubscription.isDisposed()) {
            mSubscription.dispose();
        }
    }
}
