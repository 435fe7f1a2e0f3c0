/*
 * Records a timestamped entry for each activity pause and resume, holding at most ten at a time,
 * and logs the activity name under static tag and prefix strings. getEventString concatenates the
 * stored entries and empties the list, so each call returns only what was captured since the
 * previous call. The class initializer fills the prefixes through initPrefixes before any callback
 * can run.
 */
package app.sensor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import common.Logger;

/**
 * To build activity lifecycle event
 */
public class ActivityEventTracker implements Application.ActivityLifecycleCallbacks {

    static String pausedPrefix;
    private static final String EMPTY = "";
    static String logTag;
    static String resumedPrefix;
    /**
     * Raw list of Pair(label, epoch millis) entries. The pause and resume callbacks fill it and
     * getEventString drains it.
     */
    private final List lifecycleEvents;
    private static final int MAX_EVENTS = 10;

    public String getEventString() {
        StringBuilder event = new StringBuilder();
        try {
            for (Pair eventPair : (List<Pair>) lifecycleEvents) {
                event.append(eventPair.first).append("").append(eventPair.second).append("");
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        } finally {
            try {
                // Clearing in finally drains the list even when building the string failed. A
                // later call therefore never repeats entries, and the ten-entry cap frees up for
                // new events.
                lifecycleEvents.clear();
            } catch (Exception e) {
                CrashLogger.logException(e);
            }
        }

        return event.toString();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            // Once ten entries are held, further pauses are not recorded until getEventString
            // drains the list. The log line below is still written.
            if (lifecycleEvents.size() < 10) {
                lifecycleEvents.add(new Pair("", System.currentTimeMillis()));
            }
            Logger.i(logTag, pausedPrefix + activity.getLocalClassName());
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    public static void initPrefixes(boolean i) {
        // With true the three assignments run twice, once in the nested call and again below. The
        // static initializer passes false.
        if (i) {
            initPrefixes(false);
        }
        ActivityEventTracker.pausedPrefix = StringDecoder.decode("");
        ActivityEventTracker.logTag = StringDecoder.decode("");
        ActivityEventTracker.resumedPrefix = StringDecoder.decode("");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            if (lifecycleEvents.size() < 10) {
                lifecycleEvents.add(new Pair("", System.currentTimeMillis()));
            }
            Logger.i(logTag, resumedPrefix + activity.getLocalClassName());
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public ActivityEventTracker() {
        lifecycleEvents = new ArrayList();
    }

    static {
        ActivityEventTracker.initPrefixes(false);
    }
}
