/*
 * Wraps one SharedPreferences file in RxJava streams. Each getter and remover defers its read or
 * write until subscription. Each putter built on Observable.just captures the value at call time
 * and writes it as a side effect once the stream is subscribed. Observable variants emit one value
 * and then complete. Flowable variants emit one value under a BUFFER backpressure strategy without
 * calling onComplete. Nothing is read or written until a subscriber arrives, and subscribing again
 * repeats the read or write.
 */
package de.dravirix.app.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class RxSharedPreferences{
    private static final String TAG = "RxSharedPreferences";
    private static final String KEY = "RxSharedPreferences";
    /**
     * Every read and write in this class goes through this one handle, which a constructor sets
     * once and nothing replaces.
     */
    private final SharedPreferences sharedPreferences;
    @Inject Context appContext;


    /**
     * Injection has to run first: appContext stays null until inject fills it, and the next line
     * dereferences it to open the private file named by KEY.
     */
    public RxSharedPreferences()
    {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.sharedPreferences = appContext.getSharedPreferences(KEY, Context.MODE_PRIVATE);
    }

    /**
     * Injection still runs here, so appContext is filled, though this path stores the given handle
     * instead of opening the KEY file.
     */
    public RxSharedPreferences(SharedPreferences sharedPreferences) {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Opens the private KEY file from the given context and delegates to the handle constructor,
     * so injection still happens exactly once.
     */
    public RxSharedPreferences(Context context) {
        this(context.getSharedPreferences(KEY,
                Context.MODE_PRIVATE));
    }

    public static RxSharedPreferences with(Context context) {
        return new RxSharedPreferences(context);
    }

    public static RxSharedPreferences with(SharedPreferences sharedPreferences) {
        return new RxSharedPreferences(sharedPreferences);
    }

    /**
     * The read happens inside subscribe, not when this method is called, so the emitted value is
     * whatever is stored at subscription time; a missing key yields defaultValue.
     */
    public Observable<Boolean> getBoolean(final String key, final boolean defaultValue) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {

            public void subscribe(ObservableEmitter<Boolean> s) throws Exception {
                s.onNext(sharedPreferences.getBoolean(key, defaultValue));
                s.onComplete();
            }
        });
    }

    public Observable<String> getString(final String key, final String defaultValue) {
        return Observable.create(new ObservableOnSubscribe<String>() {


            public void subscribe(ObservableEmitter<String> s) throws Exception {
                s.onNext(sharedPreferences.getString(key, defaultValue));
                s.onComplete();
            }
        });
    }

    /**
     * The cancellation check skips the read for a subscriber that has already gone. No onComplete
     * follows the single onNext, so the stream stays open until the subscriber cancels.
     */
    public Flowable<String> getStringFlowable(final String key, final String defaultValue) {
        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> s) throws Exception {
                if(s.isCancelled())
                {
                    return;
                }
                s.onNext(sharedPreferences.getString(key, defaultValue));
            }
        }, BackpressureStrategy.BUFFER);
    }

    public Flowable<Boolean> getBooleanFlowable(final String key, final boolean defaultValue) {
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> s) throws Exception {
                if(s.isCancelled())
                {
                    return;
                }
                s.onNext(sharedPreferences.getBoolean(key, defaultValue));
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * apply updates the in-memory values at once and persists in the background. Because the write
     * comes before onNext, a subscriber that reads the key back in its handler sees the new value.
     */
    public Flowable<Boolean> putBooleanFlowable(final String key, final boolean value) {
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {


            public void subscribe(FlowableEmitter<Boolean> s) throws Exception {
                if(s.isCancelled())
                {
                    return;
                }
                sharedPreferences.edit().putBoolean(key, value).apply();
                s.onNext(value);
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * value is captured now, but the Gson serialisation and the string write run only when the
     * returned stream is subscribed, once per subscription. Observable.just throws a
     * NullPointerException at call time for a null value.
     */
    public Observable<Object> putJsonObject(final String key, Object value) {
        return Observable.just(value)
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) throws Exception {
                        String value = new Gson().toJson(s);
                        logSetKeyVal(key, value);
                        sharedPreferences.edit().putString(key, value).apply();
                    }
                });
    }

    /**
     * Stored JSON is parsed as Object.class, so Gson returns generic types rather than the stored
     * class: for example, {"a":1} comes back as a map from a to the Double 1.0. A missing key
     * reads as null, and any text that StringUtil.isNotEmpty does not accept leads to defaultValue
     * being emitted.
     */
    public Observable<Object> getJsonObj(final String key, final Object defaultValue) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            public void subscribe(ObservableEmitter<Object> s) throws Exception {
                String obj = sharedPreferences.getString(key, null);
                if (StringUtil.isNotEmpty(obj)) {
                    s.onNext(new Gson().fromJson(obj, Object.class));
                } else {
                    s.onNext(defaultValue);
                }

                s.onComplete();
            }
        });
    }

    /**
     * This overload reads a string set, and Java chooses it over the String overload by the type
     * of defaultValue. A bare null default is therefore ambiguous and needs a cast.
     */
    public Observable<Set<String>> getString(final String key, final Set<String> defaultValue) {
        return Observable.create(new ObservableOnSubscribe<Set<String>>() {


            public void subscribe(ObservableEmitter<Set<String>> s) throws Exception {
                s.onNext(sharedPreferences.getStringSet(key, defaultValue));
                s.onComplete();
            }
        });
    }

    public Observable<Float> getFloat(final String key, final float defaultValue) {
        return Observable.create(new ObservableOnSubscribe<Float>() {


            public void subscribe(ObservableEmitter<Float> s) throws Exception {
                s.onNext(sharedPreferences.getFloat(key, defaultValue));
                s.onComplete();
            }
        });
    }
    public Flowable<Long> getLongFlowable(final String key, final long defaultValue) {
        return Flowable.create(new FlowableOnSubscribe<Long>() {
            public void subscribe(FlowableEmitter<Long> s) throws Exception {
                if(s.isCancelled())
                {
                    return;
                }
                s.onNext(sharedPreferences.getLong(key, defaultValue));
            }
        }, BackpressureStrategy.BUFFER);
    }

    public Observable<Long> getLong(final String key, final long defaultValue) {
        return Observable.create(new ObservableOnSubscribe<Long>() {


            public void subscribe(ObservableEmitter<Long> s) throws Exception {
                s.onNext(sharedPreferences.getLong(key, defaultValue));
                s.onComplete();
            }
        });
    }

    public Observable<Integer> getInt(final String key, final int defaultValue) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {


            public void subscribe(ObservableEmitter<Integer> s) throws Exception {
                s.onNext(sharedPreferences.getInt(key, defaultValue));
                s.onComplete();
            }
        });
    }

    /**
     * commit writes synchronously on the subscribing thread. The emitted Boolean reports whether
     * that write succeeded, not whether the key existed.
     */
    public Observable<Boolean> deleteKey(final String key) {

        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            public void subscribe(ObservableEmitter<Boolean> s) throws Exception {
                s.onNext(sharedPreferences.edit().remove(key).commit());
                s.onComplete();
            }
        });
    }

    /**
     * Each key gets its own synchronous commit, then one more commit clears the file. Only the
     * result of that final clear is emitted, so the outcome of the per-key commits does not show
     * in the result.
     */
    public Observable<Boolean> deleteAllKeys() {

        return Observable.create(new ObservableOnSubscribe<Boolean>() {

            public void subscribe(ObservableEmitter<Boolean> s) throws Exception {
                for(String key : sharedPreferences.getAll().keySet())
                {
                    sharedPreferences.edit().remove(key).commit();
                }
                s.onNext(sharedPreferences.edit().clear().commit());
                s.onComplete();
            }
        });
    }

    public Observable<Map<String, ?>> getAll() {

        return Observable.create(new ObservableOnSubscribe<Map<String, ?>>() {

            public void subscribe(ObservableEmitter<Map<String, ?>> s) throws Exception {
                s.onNext(sharedPreferences.getAll());
                s.onComplete();
            }
        });
    }

    /**
     * The value is captured now and written on each subscription. The log call gets the parameter
     * while the write gets the emitted item; these are the same object because Observable.just
     * emits exactly what it was given.
     */
    public Observable<String> putString(final String key, final String value) {
        return Observable.just(value)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        logSetKeyVal(key, value);
                        sharedPreferences.edit()
                                .putString(key, s)
                                .apply();
                    }
                });
    }

    /**
     * Both the write and the emit happen inside subscribe, in that order, so nothing is written
     * until a subscriber requests it.
     */
    public Flowable<String> putStringFlowable(final String key, final String value) {
        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> s) throws Exception {
                if(s.isCancelled())
                {
                    return;
                }
                logSetKeyVal(key, value);
                sharedPreferences.edit()
                        .putString(key, value)
                        .apply();
                s.onNext(value);
            }
        }, BackpressureStrategy.BUFFER);
    }


    /**
     * contains is checked before the edit, so the emitted value says whether the key existed, not
     * whether the removal reached disk, since apply persists later. Example: removing an absent
     * key emits false and still issues an empty removal.
     */
    public Observable<Boolean> removeValue(final String key) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {

            public void subscribe(ObservableEmitter<Boolean> s) throws Exception {
                Boolean result = sharedPreferences.contains(key);
                sharedPreferences.edit().remove(key).apply();
                s.onNext(result);
                s.onComplete();
            }
        });
    }

    public Flowable<Boolean> removeValueFlowable(final String key) {
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> s) throws Exception {
                if(s.isCancelled())
                {
                    return;
                }
                Boolean result = sharedPreferences.contains(key);
                sharedPreferences.edit().remove(key).apply();
                s.onNext(result);
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * A null Boolean makes Observable.just throw when this method is called, before any stream
     * exists. Otherwise the item is unboxed into putBoolean on each subscription.
     */
    public Observable<Boolean> putBoolean(final String key, final Boolean value) {
        return Observable.just(value)
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean s) throws Exception {
                        logSetKeyVal(key, value);
                        sharedPreferences.edit()
                                .putBoolean(key, s)
                                .apply();
                    }
                });
    }

    public Observable<Set<String>> putStringSet(final String key, final Set<String> value) {
        return Observable.just(value)
                .doOnNext(new Consumer<Set<String>>() {
                    @Override
                    public void accept(Set<String> s) throws Exception {
                        logSetKeyVal(key, value);
                        sharedPreferences.edit()
                                .putStringSet(key, s)
                                .apply();
                    }
                });
    }

    public Observable<Long> putLong(final String key, final Long value) {
        return Observable.just(value)
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long s) throws Exception {
                        logSetKeyVal(key, value);
                        sharedPreferences.edit()
                                .putLong(key, s)
                                .apply();
                    }
                });
    }

    /**
     * value is unboxed when passed to putLong inside subscribe. A null Long therefore throws
     * there, and Flowable.create delivers that throw to the subscriber as an error.
     */
    public Flowable<Long> putLongFlowable(final String key, final Long value) {
        return Flowable.create(new FlowableOnSubscribe<Long>() {
            @Override
            public void subscribe(FlowableEmitter<Long> s) throws Exception {
                if(s.isCancelled())
                {
                    return;
                }
                logSetKeyVal(key, value);
                sharedPreferences.edit()
                        .putLong(key, value)
                        .apply();
                s.onNext(value);
            }
        }, BackpressureStrategy.BUFFER);
    }

    public Observable<Float> putFloat(final String key, final Float value) {
        return Observable.just(value)
                .doOnNext(new Consumer<Float>() {
                    @Override
                    public void accept(Float s) throws Exception {
                        logSetKeyVal(key, value);
                        sharedPreferences.edit()
                                .putFloat(key, s)
                                .apply();
                    }
                });
    }

    public Observable<Integer> putInteger(final String key, final Integer value) {
        return Observable.just(value)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept( Integer s) throws Exception {
                        logSetKeyVal(key, value);
                        sharedPreferences.edit()
                                .putInt(key, s)
                                .apply();
                    }
                });
    }


    private void logSetKeyVal(String key, Object value) {
    }
}
