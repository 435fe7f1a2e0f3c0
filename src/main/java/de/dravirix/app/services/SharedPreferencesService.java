/*
 * Exposes app-level preference operations over a private file named after the app package, passing
 * every read and write to an RxSharedPreferences bound to that file. Plain keys go straight
 * through, and a missing long reads as -1. Persisted objects are stored as Gson JSON under a key
 * built from a prefix and an id list. All streams stay lazy, so nothing happens until the caller
 * subscribes.
 */
package de.dravirix.app.services;

import android.content.Context;
import android.content.SharedPreferences;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SharedPreferencesService {
    private static final String  TAG = "SharedPreferencesService";
    private static final String  LastPushActivateDate = "LastPushActivateDate";
    public  static final String  TOOLTIP_SETTINGS ="tooltipSettings";
    @Inject RxSharedPreferences rxShared;
    @Inject Context appContext;

    private final SharedPreferences sharedPreferences;
    /**
     * Prefix that keeps object entries apart from plain keys in the same file.
     */
    private final String            OBJ_PRE = "OBJECT_";

    /**
     * appContext is read next, so injection must come first. The injected rxShared is then
     * replaced by one bound to this service's own file, so every call below uses that file.
     * Example: for package a.b the file is a.b.SharedPreferencesService.
     */
    public SharedPreferencesService() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        String prefname = appContext.getPackageName() + "." + TAG;
        this.sharedPreferences = appContext.getSharedPreferences(prefname, Context.MODE_PRIVATE);
        rxShared = RxSharedPreferences.with(this.sharedPreferences);
    }

    private static void logStoredPreference(String str) throws Throwable {
        Log.d(TAG, "Stored shared pref :"+str);
    }

    /**
     * Emits a readable dump built from each entry's toString, for example [count=3, flag=true]; a
     * null map becomes the text null.
     */
    public Observable<String> getAll(){
        return rxShared.getAll().map(m -> {
            if(m != null) {
                return Arrays.toString(m.entrySet().toArray());
            }
            return "null";
        });
    }

    public Observable<Boolean> deleteAllKeys(){
        return rxShared.deleteAllKeys();
    }

    public Observable<Boolean> deleteKey(String key){
        return rxShared.deleteKey(key);
    }

    public Observable<Long> getPushActivateDate(){
        return rxShared.getLong(LastPushActivateDate, -1);
    }

    public Observable<Long> putPushActivateDate(long value){
        return rxShared.putLong(LastPushActivateDate, value);
    }

    public Observable<Long> getLong(String key){
        return rxShared.getLong(key, -1L);
    }

    public Observable<Long> putLong(String key, long value){
        return rxShared.putLong(key, value);
    }

    public Flowable<Long> putLongFlowable(String key, long value){
        return rxShared.putLongFlowable(key, value);
    }

    public Flowable<Long> getLongFlowable(String key){
        return rxShared.getLongFlowable(key, -1L);
    }


    public Observable<?> removeSharedPerference(String key){
        return rxShared.removeValue(key);
    }

    public Observable<String> putString(String key, String value){
        return rxShared.putString(key, value);
    }

    public Flowable<String> putStringFlowable(String key, String value){
        return rxShared.putStringFlowable(key, value);
    }

    public Observable<String> getString(String key, String defaultValue){
        return rxShared.getString(key, defaultValue);
    }

    public Flowable<String> getStringFlowable(String key, String defaultValue){
        return rxShared.getStringFlowable(key, defaultValue);
    }

    public Flowable<Boolean> getBooleanFlowable(String key, boolean defaultValue){
         return rxShared.getBooleanFlowable(key, defaultValue);
    }

    public Flowable<Boolean> putBooleanFlowable(String key, boolean value){
        return rxShared.putBooleanFlowable(key, value);
    }

    public Flowable<Boolean> removeSharedPrefFlowable(String key) {
        return rxShared.removeValueFlowable(key);
    }

    /**
     * The key is the prefix plus Arrays.toString of the ids, so ids [7, "x"] give OBJECT_[7, x].
     * Order matters, and lists that print the same share one key. In the null branch the emitted
     * value is whether the key existed.
     */
    public Observable<?> putPersistData(List<Object>itemId, Object obj){
        String key = OBJ_PRE+Arrays.toString(itemId.toArray());
        if (obj == null) { //use this return value to remove the shared pref key, as default value replace
            // the value is returned to the calling side
            return rxShared.removeValue(key);
        } else {
            return rxShared.putJsonObject(key, obj);
        }
    }

    /**
     * Builds the same key as putPersistData. A missing or empty entry emits Environment.NULL_OBJ,
     * and a present entry comes back as generic Gson types.
     */
    public Observable<Object> getPersistData(List<Object>itemId){
        String key = OBJ_PRE+Arrays.toString(itemId.toArray());
        return rxShared.getJsonObj(key, Environment.NULL_OBJ);
    }

    public Observable<Boolean> removeSharedPerferenceObject(List<Object>itemId) {
        String key = OBJ_PRE + Arrays.toString(itemId.toArray());
        return rxShared.removeValue(key);
    }
}
