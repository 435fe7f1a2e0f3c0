/*
 * Loads the waiting-room settings from a server response into five fields and exposes them through
 * getters. loadQueueItConfig maps the data loader's response. On success with a non-empty map,
 * each field is overwritten from the key of the same name, and missing keys reset the field to
 * false or null. On failure a message is logged through CrashlyticsUtils and the fields keep their
 * earlier values. The getters just read these fields, so they return the defaults until a
 * successful load has been subscribed.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.utils.CrashlyticsUtils;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Map;

import javax.inject.Inject;

public class QueueItContinuesWaitingRoomService {
    private static final String TAG = QueueItContinuesWaitingRoomService.class.getSimpleName();
    @Inject
    Lazy<DataLoader> lazyDataLoader;
    @Inject
    Context appContext;

    private boolean wrStartEnabled = false;
    private String wrStartName = null;
    private String queueItSubDomain = null;
    private String waitingRoomDomain = null;
    private String queuePathPrefix = null;

    public QueueItContinuesWaitingRoomService() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * Load config from server
     * @param baseUrl url of the config
     */
    public Flowable<Boolean> loadQueueItConfig(String baseUrl) {
        // Nothing is fetched until the returned Flowable is subscribed. It emits the current
        // wrStartEnabled in every case, so a failed load after an earlier successful one that set
        // true still emits true.
        return lazyDataLoader.get().loadDataResponse(baseUrl).map(dataResponse -> {
            DataResponse response = (DataResponse) dataResponse;
            if (response.isOk() && response.getData() != null) {
                if (response != null && response.getData() != null) {
                    Map<String, Object> map = Type.asMap(response.getData());
                    if (map != null && !map.isEmpty()) {
                        // parse retrieved result to service config
                        wrStartEnabled = (boolean) getFromDataMap(map, "wrStartEnabled", false);
                        wrStartName = (String) getFromDataMap(map, "wrStartName", null);
                        queueItSubDomain = (String) getFromDataMap(map, "queueItSubDomain", null);
                        waitingRoomDomain = (String) getFromDataMap(map, "waitingRoomDomain", null);
                        queuePathPrefix = (String) getFromDataMap(map, "queuePathPrefix", null);
                    }
                }
            } else {
                CrashlyticsUtils.getInstance(appContext).logMessageWithException(Log.Type.QueueIt, "Faild to load QueueIt config:" + dataResponse);
            }
            return wrStartEnabled;
        });
    }

    public boolean isWrStartEnabled() {
        return wrStartEnabled;
    }

    public String getWrStartName() {
        return wrStartName;
    }

    public String getQueueItSubDomain() {
        return queueItSubDomain;
    }

    public String getWaitingRoomDomain() {
        return waitingRoomDomain;
    }

    public String getQueuePathPrefix() {
        return queuePathPrefix;
    }

    /**
     * Checks for the key rather than for null, so a key present with a null value returns null,
     * not defVal.
     */
    private Object getFromDataMap(Map<String, Object> map, String key, Object defVal) {
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return defVal;
    }
}
