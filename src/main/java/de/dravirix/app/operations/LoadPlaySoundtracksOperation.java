/*
 * Toggles soundtrack preview playback for an artist from a script call. The artist id is read from
 * the URL's query; if the media player is playing it is stopped, otherwise it replays its current
 * tracks or, for a new artist, is first fed the preview URLs loaded from that URL. A short
 * vibration and a click-tracking event come first, and the component is redrawn after each state
 * change. trackingData is shared between calls: handleResponse stores the clickTracking object of
 * the last response and clickTracking reads it on the next tap, so the first call tracks nothing.
 */
package de.dravirix.app.operations;

import android.content.Context;
import android.os.Vibrator;

import com.google.gson.internal.LinkedTreeMap;

import dagger.Lazy;

import de.dravirix.app.Component;
import de.dravirix.app.activities.ComponentContentActivity;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.operations.builtin.AwaitOperation;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.MediaPlayerService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.HttpParametersUtil;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

@OperationName("loadPlaySoundtracks")
public class LoadPlaySoundtracksOperation extends AwaitOperation {

    /**
     * The members injector in this package assigns these fields directly, so they must not be
     * private; each Lazy only obtains its service on the first get().
     */
    @Inject
    Lazy<MediaPlayerService> lazyMediaPlayerService;

    @Inject
    Lazy<DataLoader> lazyDataLoader;

    @Inject
    Lazy<TrackingService> lazyTrackingService;

    @Inject
    Context context;

    @Inject
    Lazy<HttpParametersUtil> lazyHttpParametersUtil;

    private static String TAG = "loadPlaySoundtracksOperation";


    /**
     * Raw Map; it stays null until a loaded response has been handled.
     */
    private Map trackingData;

    public LoadPlaySoundtracksOperation() {
        // Fills the injected fields during construction, so execute can rely on them.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(final Expression[] arguments, final Environment environment) throws ScriptingException {
        // Two to five arguments: URL, random-order flag and an optional forcePageReload; a fourth
        // or fifth argument passes the check but is not read.
        checkArgs(arguments, 2, 5);
        final String url = toString(arguments[0].evaluate(environment));
        final boolean playRandomOrder = toBoolean(arguments[1].evaluate(environment));
        final boolean forcePageReload = arguments.length > 2 && toBoolean(arguments[2].evaluate(environment));

        // A 15 ms vibration gives haptic feedback; if it fails, the failure is logged and the
        // operation carries on.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            try {
                vibrator.vibrate(15);
            } catch (Exception e) {
                Log.e(TAG, "Vibrate", e);
            }
        }

        // Tracking runs before the player state changes, so isPlaying() still shows what the user
        // tapped on: playing means this tap is a stop.
        clickTracking();

        // Example: a URL with artistId=42 yields 42; a missing or non-numeric parameter yields 0,
        // and the call ends without touching the player.
        final int artistId = getArtistId(url);
        if (artistId <= 0) {
            Log.d(TAG, "tried to parse artistID, but is 0! Abort");
            return Flowable.empty();
        }

        final Disposable disposable;
        // A call while playing acts as a stop, whatever artist the URL names.
        if (lazyMediaPlayerService.get().isPlaying()) {
            lazyMediaPlayerService.get().stop();
            refreshUi(environment, forcePageReload);
        } else {
            // walk up to the nearest component that has an id
            Component component = getComponent(environment);
            String componentId = null;
            if (component != null) {
                componentId = component.getComponentId();
                // Stops at the first non-empty id or at the root; componentId stays null without a
                // component and may stay empty if no ancestor has an id.
                while (component.getParent() != null && StringUtil.isEmpty(componentId)) {
                    component = component.getParent();
                    componentId = component.getComponentId();
                }
            }
            final String componetId = componentId;

            // Only a different artist triggers a network load; the same artist replays the tracks
            // the player is already configured with.
            if (artistId != lazyMediaPlayerService.get().getArtistId()) {
                // Configuring and starting playback happen inside the callback, so they run only
                // after the preview URLs have arrived.
                disposable = requestData(url, new SingleItemCallback<ArrayList<String>, Throwable>() {
                    @Override
                    public void onSuccess(ArrayList<String> result) {
                        lazyMediaPlayerService.get().configure(artistId, result);
                        if (playRandomOrder) {
                            lazyMediaPlayerService.get().playRandom();
                        } else {
                            lazyMediaPlayerService.get().play(1, componetId, true);
                        }
                        refreshUi(environment, forcePageReload);
                    }


                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "requestData, " + t);
                    }
                }).subscribe(item -> { }, error -> { });
                // The empty subscribe handlers just start the load, because errors were already
                // logged through doOnError. The disposable goes to the hosting
                // ComponentContentActivity only when addSubscriptionToContext() is true; an
                // AssertionError from getContext is logged and leaves the load running.
                try {
                    if (addSubscriptionToContext()) {
                        final Context context = getContext(environment);
                        if (context instanceof ComponentContentActivity) {
                            ((ComponentContentActivity) context).addSubscription(disposable);
                        }
                    }
                } catch (AssertionError e) {
                    Log.e(TAG, "operation has no context yet!");
                }

            } else {
                if (playRandomOrder) {
                    lazyMediaPlayerService.get().playRandom();
                } else {
                    lazyMediaPlayerService.get().play(1, componetId, true);
                }
                refreshUi(environment, forcePageReload);
            }
        }

        // Returns at once; loading and playback go on asynchronously.
        return Flowable.empty();
    }

    /**
     * Sends click_player_stop or click_player_play depending on current playback, and nothing
     * while no tracking data has been received.
     */
    void clickTracking() {
        if (trackingData == null) {
            return;
        }
        if (lazyMediaPlayerService.get().isPlaying()) {
            lazyTrackingService.get().track(trackingData, "click_player_stop");
        } else {
            lazyTrackingService.get().track(trackingData, "click_player_play");
        }
    }

    /**
     * Redraws the component this operation belongs to, if any, so the play or stop state shows.
     */
    private void refreshUi(Environment env, boolean forcePageReload) {
        final Component component = getComponent(env);
        if (component != null) {
            component.updateView();
        }
    }


    /**
     * Any failure is caught and mapped to 0, for example a missing key (null.toString()) or
     * Integer.valueOf on non-digits. execute treats 0 as abort and rejects negative ids too.
     */
    private int getArtistId(String url) {
        Map urlMap = lazyHttpParametersUtil.get().getParametersMap(url);
        try {
            return Integer.valueOf(urlMap.get("artistId").toString());
        } catch (Exception e) {
            Log.e(TAG, "getArtistId threw " + e);
            return 0;
        }
    }

    private Flowable<Object> requestData(final String dataSource,
                                                            final SingleItemCallback<ArrayList<String>, Throwable> callback) {
        // An invalid URL gives an empty Flowable, so nothing loads and neither callback runs.
        if (DataLoader.isValidUrl(dataSource)) {
            return lazyDataLoader.get()
                    .loadDataResponse(dataSource)
                    .subscribeOn(Schedulers.newThread())
                    .map(response -> {
                        // A non-DataResponse item becomes an error that reaches callback.onError
                        // through doOnError; a response that is not OK is only logged, so no
                        // callback runs.
                        if (response instanceof DataResponse) {
                            DataResponse dataResponse = (DataResponse) response;
                            if (dataResponse.isOk()) {
                                handleResponse(dataResponse, callback);
                            } else {
                                Log.w(TAG, "response not OK " + dataResponse.toString());
                            }
                        } else {
                            throw new RuntimeException(
                                TAG + ": Response " + response + " is no DataResponse object!"
                            );
                        }
                        // The response passes through unchanged; the subscriber ignores it.
                        return response;
                    }).doOnError(callback::onError);
        } else {
            return Flowable.empty();
        }
    }

    void handleResponse(final DataResponse response,
                        final SingleItemCallback<ArrayList<String>, Throwable> callback) {
        ArrayList<String> previewUrls = new ArrayList<>();
        // Expects Gson-parsed maps: data.tracks is a list of maps, each with a previewUrl. URLs
        // keep track order and a track without previewUrl adds null; a missing tracks list throws
        // inside map and ends in onError.
        LinkedTreeMap data = (LinkedTreeMap) response.getData();
        ArrayList<LinkedTreeMap> tracks = (ArrayList<LinkedTreeMap>) data.get("tracks");
        for (LinkedTreeMap track : tracks) {
            previewUrls.add((String) track.get("previewUrl"));
        }
        // Replaced on each successful load, with null if the response has no clickTracking entry.
        trackingData = (LinkedTreeMap) data.get("clickTracking");

        callback.onSuccess(previewUrls);
    }

    /**
     * Minimal success/error callback that hands the parsed track list back into execute.
     */
    private interface SingleItemCallback<T, K> {
        void onSuccess(T result);

        void onError(K param);
    }
}
