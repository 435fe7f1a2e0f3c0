/*
 * Loads the seat details of one block of a seat map: it first lets RefreshTokenService renew the
 * token (forced when the call is not a retry), then opens the block's JSON from a local cache
 * folder or over HTTP and streams it into SeatInfo objects for the requested seat ids, linking
 * each to its block and its view. Both steps run on new threads and report on the Android main
 * scheduler through a SeatInfoListener. Every started load is held in one CompositeDisposable so
 * pause, cancel and destroy can stop them; destroy also empties the cache folder.
 */
package de.dravirix.app.seatmap.service;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.stream.JsonReader;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.AbstractLoader;
import de.dravirix.app.seatmap.SeatMapContextHandler;
import de.dravirix.app.seatmap.model.BlockInfo;
import de.dravirix.app.seatmap.model.SeatInfo;
import de.dravirix.app.seatmap.model.SeatMap;
import de.dravirix.app.seatmap.model.ViewInfo;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.CrashlyticsUtils;
import de.dravirix.app.utils.Log;

import io.embrace.android.embracesdk.Embrace;
import io.embrace.android.embracesdk.Severity;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SeatInfoService {
    private static final String TAG = "SeatInfoService";

    @Inject
    Context appContext;

    @Inject
    OkHttpClient client;

    @Inject
    TrackingService trackingService;

    @Inject
    RefreshTokenService refreshTokenService;

    /**
     * Holds each subscription started by getSeatInfo; cancel clears it rather than disposing it,
     * so later loads can still be added.
     */
    private final CompositeDisposable seatInfoSubscriptions = new CompositeDisposable();

    /**
     * Folder "seatInfos" under the app cache dir; openReader reads block JSON from here when a
     * file named after the URL's hash exists.
     */
    private final File cacheDir;

    public SeatInfoService() {
        Injector.INSTANCE.getApplicationComponent().inject(this);

        // The mkdir result is ignored; when the folder already exists it returns false and nothing
        // changes.
        cacheDir = new File(appContext.getCacheDir(), "seatInfos");
        cacheDir.mkdir();

        // Emptying the folder at construction drops files left by an earlier instance.
        clearCache();
    }

    /**
     * Stops running loads but keeps cached files, unlike destroy.
     */
    public void pause() {
        cancel();
    }

    public void destroy() {
        cancel();
        clearCache();
    }

    public void cancel() {
        if (seatInfoSubscriptions != null && !seatInfoSubscriptions.isDisposed()) {
            // clear disposes the held subscriptions yet leaves the container open; dispose would
            // make every later add dispose its item at once.
            seatInfoSubscriptions.clear();
        }
    }

    public void clearCache() {
        Log.d(TAG, "Cleaning cache ...");
        // Deletion runs on its own thread so callers are not blocked by file IO; any failure,
        // including a listing that cannot be read, is ignored.
        new Thread(() -> {
            try {
                for (File f : cacheDir.listFiles()) {
                    f.delete();
                }
            } catch (Exception ignored) {
            }
        }).start();
    }

    /**
     * Starts one load for blockId; refreshed=false forces a token refresh first. openReader calls
     * back here with false after a 403 on a refreshed=true load, and that retry, carrying false,
     * never starts another.
     */
    public void getSeatInfo(
            final SeatMapContextHandler seatMapContextHandler,
            final SeatMap seatMap,
            final String blockId,
            final List<String> seatIds,
            final boolean refreshed,
            final SeatInfoListener seatInfoListener
    ) {
        // andThen subscribes to the load only after the refresh Completable finishes; an error in
        // the refresh skips the load and goes straight to the error handler.
        Disposable disposable = refreshTokenService.refreshToken(seatMapContextHandler, !refreshed)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Log.androidMainScheduler())
                .andThen(loadSeatInfo(seatMapContextHandler, seatMap, blockId, seatIds, seatInfoListener, refreshed)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(Log.androidMainScheduler())
                )
                .subscribe(
                        seatInfoListener::onSeatInfoLoaded,
                        e -> {
                            // -1 is passed as the resource id for any error in the chain, whether
                            // from the refresh, the HTTP call or parsing.
                            seatInfoListener.onSeatInfoError(-1);
                            Log.w(TAG, "Error loading seatInfos", e);
                        });

        // Registered so cancel, pause or destroy can stop it.
        seatInfoSubscriptions.add(disposable);
    }

    /**
     * Parses lazily: the callable runs only on subscription, on the thread chosen by subscribeOn,
     * and emits one list. Expected shape: top-level b_id, b_name, sector and a seatInfos object
     * mapping seat ids to seat objects plus an optional viewInfos entry; unknown keys are skipped.
     */
    private Flowable<List<SeatInfo>> loadSeatInfo(
            final SeatMapContextHandler seatMapContextHandler,
            final SeatMap seatMap,
            final String blockId,
            final List<String> seatIds,
            final SeatInfoListener seatInfoListener,
            final boolean refreshed) {
        return Flowable.fromCallable(() -> {
            final List<SeatInfo> seatInfos = new ArrayList<>();
            List<ViewInfo> viewInfos = new ArrayList<>();
            final JsonReader reader = openReader(seatMapContextHandler, seatMap, blockId, seatIds, seatInfoListener, refreshed);
            reader.beginObject();

            // One BlockInfo is shared by every seat of this response, so seats read before b_id or
            // b_name appear still see those values once they are set.
            final BlockInfo blockInfo = new BlockInfo();
            while (reader.hasNext()) {
                final String name = reader.nextName();
                if (name.equals("b_id")) {
                    blockInfo.setId(reader.nextString());
                } else if (name.equals("b_name")) {
                    blockInfo.setName(intern(reader.nextString()));
                } else if (name.equals("sector")) {
                    blockInfo.setSector(intern(reader.nextString()));
                } else if (name.equals("seatInfos")) {
                    reader.beginObject();

                    while (reader.hasNext()) {
                        final String seat = reader.nextName();
                        // viewInfos sits among the seat keys, so it is matched by name before the
                        // seat id check.
                        if (seat.equals("viewInfos")) {
                            viewInfos = readViewInfos(reader);
                        } else if (seatIds.contains(seat)) {
                            // Each matching seat is added once per occurrence in seatIds: seatIds
                            // ["12","12"] yields the same SeatInfo twice.
                            final SeatInfo seatInfo = readSeatInfo(reader, blockInfo, seat);
                            for (final String seatId : seatIds) {
                                if (seatId.equals(seat)) {
                                    seatInfos.add(seatInfo);
                                }
                            }
                        } else {
                            // Seats not requested are skipped whole, without building objects.
                            reader.skipValue();
                        }
                    }

                    reader.endObject();
                } else {
                    reader.skipValue();
                }
            }

            // The reader is closed once parsing is done; a failure while closing is only logged.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    Log.w(TAG, "close reader", e);
                }
            }

            // Views are linked after parsing because viewInfos may come after the seats in the
            // stream; viewIndex is a position in that list, e.g. viewIndex 2 takes the third view.
            if (!viewInfos.isEmpty()) {
                for (SeatInfo seatInfo : seatInfos) {
                    ViewInfo viewInfo = viewInfos.get(seatInfo.getViewIndex());
                    if (viewInfo != null) {
                        seatInfo.setViewInfo(viewInfo);
                    }
                }
            }

            return seatInfos;
        });
    }

    /**
     * Reads {"views":[{"type":n,"url":s},...]}; type is an ordinal into ViewInfoType, so 0 picks
     * its first constant. Returns an unmodifiable list in array order, which viewIndex refers to.
     */
    private List<ViewInfo> readViewInfos(
            final JsonReader reader) throws IOException {
        final List<ViewInfo> viewInfos = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("views")) {
                reader.beginArray();
                while (reader.hasNext()) {
                    final ViewInfo viewInfo = new ViewInfo();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        final String vipName = reader.nextName();
                        if (vipName.equals("type")) {
                            viewInfo.setType(ViewInfo.ViewInfoType.values()[reader.nextInt()]);
                        } else if (vipName.equals("url")) {
                            viewInfo.setUrl(intern(reader.nextString()));
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    viewInfos.add(viewInfo);
                }
                reader.endArray();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        return Collections.unmodifiableList(viewInfos);
    }

    /**
     * Builds one seat from its JSON object; notes start as an empty list, so a seat without
     * "seatInfo" never has null notes.
     */
    private SeatInfo readSeatInfo(final JsonReader reader,
                                  final BlockInfo blockInfo,
                                  final String id) throws IOException {
        final SeatInfo seatInfo = new SeatInfo();
        seatInfo.setId(id);
        seatInfo.setBlockInfo(blockInfo);
        seatInfo.setNotes(Collections.emptyList());

        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("entrance")) {
                seatInfo.setEntrance(intern(reader.nextString()));
            } else if (name.equals("row")) {
                seatInfo.setRow(intern(reader.nextString()));
            } else if (name.equals("table")) {
                seatInfo.setTable(intern(reader.nextString()));
            } else if (name.equals("seatNumber")) {
                seatInfo.setNumber(intern(reader.nextString()));
            } else if (name.equals("seatInfo")) {
                List<String> notes = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    notes.add(intern(reader.nextString()));
                }
                reader.endArray();
                seatInfo.setNotes(Collections.unmodifiableList(notes));
            } else if (name.equals("viewIndex")) {
                // Index into the list built by readViewInfos, resolved later in loadSeatInfo.
                seatInfo.setViewIndex(reader.nextInt());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        return seatInfo;
    }

    /**
     * Returns a reader positioned before the block object, or null after handling a failed HTTP
     * response. The URL is the seat map base URL followed by fun, blockId and key query
     * parameters.
     */
    private JsonReader openReader(
            final SeatMapContextHandler seatMapContextHandler,
            final SeatMap seatMap,
            final String blockId,
            final List<String> seatIds,
            final SeatInfoListener seatInfoListener,
            final boolean refreshed) throws Exception {
        if (blockId == null)
            throw new IllegalStateException("Null block id");
        // blockId loses its first character, e.g. "B12" gives blockId=12; the parameters begin
        // with &, so the base URL is expected to carry a query string already.
        final String blockInfoUrl = String.format("%s&fun=seatinfos&blockId=%s&key=%s", seatMap.getBaseUrl(), blockId.substring(1), seatMap.getKey());
        // Cache files are named after the URL's hashCode, so any change of base URL, block or key
        // points at a different file.
        File tmpJsonFile = new File(cacheDir, blockInfoUrl.hashCode() + ".json");
        if (tmpJsonFile.exists() && tmpJsonFile.canRead()) {
            FileInputStream is = new FileInputStream(tmpJsonFile);
            // Read as UTF-8; the caller closes this reader after parsing.
            return new JsonReader(new InputStreamReader(new BufferedInputStream(is), "UTF-8"));
        } else {
            JsonReader reader = null;
            final URL url = new URL(blockInfoUrl);
            // A client derived from the injected one with no changes, so it shares that client's
            // settings and pools.
            final OkHttpClient newClient = client.newBuilder()
                    .build();
            final Request request = new Request.Builder()
                    .url(url.toString())
                    .get()
                    .addHeader("User-Agent", AbstractLoader.userAgent)
                    .build();
            final Call call = newClient.newCall(request);
            // Runs the call synchronously through the Firebase Performance wrapper, which measures
            // the request; this code already runs on the load's background thread.
            final Response response = FirebasePerfOkHttpClient.execute(call);

            if (response.isSuccessful()) {
                // The body stream stays open and is consumed by the caller's parsing.
                reader = new JsonReader(response.body().charStream());
            } else {
                // The body is closed at once since nothing reads it on failure.
                response.body().close();
                if (response.code() == 403 && refreshed) {
                    // On a first 403 a new load with refreshed=false starts, forcing a token
                    // refresh.
                    getSeatInfo(seatMapContextHandler, seatMap, blockId, seatIds, false, seatInfoListener);
                } else {
                    Log.w(TAG, "Error " + response.code() + ", " + url.toString());
                    // A 403 reaching here comes from a load with refreshed false and goes to
                    // Embrace with status, URL and message; other codes go to Crashlytics when an
                    // instance is available.
                    if (response.code() == 403) {
                        // Log to Embrace for 403 status code responses
                        try {
                            Map<String, Object> logData = new HashMap<>();
                            logData.put("event", "akamai-block");
                            logData.put("http_status", response.code());
                            logData.put("url", url.toString());
                            logData.put("response_message", response.message());

                            Embrace.INSTANCE.logMessage("akamai-block: Load Seat Info http code 403", Severity.ERROR, logData);
                        } catch (Exception e) {
                            Log.e(TAG, "Failed to log SeatInfo HTTP 403 to Embrace", e);
                        }
                    } else {
                        CrashlyticsUtils crashlytics = CrashlyticsUtils.getInstance(appContext);
                        if (crashlytics != null) {
                            crashlytics.logException(new Exception("Load Seat Info http code :" + response.code() + ", " + response.message()));
                        }
                    }
                    // Every failure that is not retried is also reported to the tracking service
                    // with the HTTP message.
                    trackingService.trackError(response.message());
                }
                return null;
            }

            // Lenient parsing is set only on network readers; readers on cached files keep the
            // default strict mode.
            reader.setLenient(true);
            return reader;
        }
    }

    /**
     * Callback for getSeatInfo; both methods are invoked on the Android main scheduler, and this
     * class always passes -1 to onSeatInfoError.
     */
    public interface SeatInfoListener {
        void onSeatInfoLoaded(List<SeatInfo> seatInfos);

        void onSeatInfoError(final int resourceId);
    }

    /**
     * Returns one shared String instance for equal values, which repeat across the seats of a
     * block, such as row or entrance names; null passes through.
     */
    private static String intern(final String str) {
        if (str == null) {
            return null;
        } else {
            return str.intern();
        }
    }
}
