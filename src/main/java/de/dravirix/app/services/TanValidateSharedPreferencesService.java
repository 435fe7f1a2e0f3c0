/*
 * Stores a TAN validation map as JSON in a private SharedPreferences file and exposes reads,
 * writes and a dump of all entries as RxJava Observables. The constructor first has the injector
 * fill appContext and rxShared, then opens its own preferences file and rebinds rxShared to it, so
 * every later call goes through that file.
 */
package de.dravirix.app.services;

import android.content.Context;
import android.content.SharedPreferences;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;
import java.util.Map;

import javax.inject.Inject;

public class TanValidateSharedPreferencesService {

    static final String TAG = TanValidateSharedPreferencesService.class.getSimpleName();
    private static final String OBJ_PRE = "OBJECT_";
    private static final String VALIDATION_LIST_KEY = "ValidationList";

    @Inject
    Context appContext;

    @Inject
    RxSharedPreferences rxShared;

    private final SharedPreferences sharedPreferences;

    public static final String TDL_EVENT_ID_KEY = "tdlEventId";
    public static final String PHONE_KEY = "phoneNumber";
    public static final String EVENT_NAME_KEY = "eventName";
    public static final String VALIDATE_KEY = "validated";

    public TanValidateSharedPreferencesService() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        // A package name p gives the file name p.TanValidateSharedPreferencesService.
        String name = appContext.getPackageName() + "." + TAG;
        this.sharedPreferences = appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Must run after inject, which sets appContext; it replaces the injected rxShared with one
        // bound to this file.
        this.rxShared = RxSharedPreferences.with(this.sharedPreferences);
    }

    private static void logStoredPref(String value) {
        Log.d(TAG, "Stored shared pref :" + value);
    }

    public Observable<Object> getTanValidationMap() {
        return rxShared.getJsonObj(VALIDATION_LIST_KEY, Environment.NULL_OBJ);
    }

    public Observable<?> putTanValidationMap(Map<String, Map<String, Map<String, Object>>> map) {
        // A null map deletes the key instead of writing JSON.
        if (map == null) return rxShared.removeValue(VALIDATION_LIST_KEY);
        else return rxShared.putJsonObject(VALIDATION_LIST_KEY, map);
    }

    public Observable<String> getAll() {
        // A null map becomes the text "null"; otherwise the entries are printed as an array.
        return rxShared.getAll().map(r -> r != null ? Arrays.toString(r.entrySet().toArray()) : "null");
    }
}
