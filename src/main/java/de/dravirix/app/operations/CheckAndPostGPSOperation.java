package de.dravirix.app.operations;

import android.app.Activity;
import android.app.Dialog;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Gets the current position and passes it to the server.
 * <p>
 * The second argument is the map containing the post data for {@link DataLoader}. Amongst the data
 * the GPS position will be included.
 * </p>
 * <p>
 * The first argument is server path for {@link DataLoader}.
 * </p>
 * <p>
 * It will return same as it returns {@link DataLoader#postDataToServerAsync(String, Map)}
 * </p>
 */
@OperationName("checkAndPostGPS")
public class CheckAndPostGPSOperation extends AbstractOperation {

    @Inject
    Lazy<GpsService> lazyGpsService;
    @Inject
    Lazy<DataLoader> lazyDataLoader;

    /**
     * Field injection runs in the constructor, so the lazy services are set before execute can be
     * called.
     */
    public CheckAndPostGPSOperation()
    {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {

        // Argument order: server path first, post data map second.
        checkArgs(args, 2);

        try {
            String serverPath = toString(args[0].evaluate(env));
            Map<String, Object> oldPostData = toObject(args[1].evaluate(env));

            // The indicator is shown before the location request starts and is dismissed from
            // several places; dismissDialog may therefore run more than once for one dialog.
            Dialog dialog = nativeViewBuildService.showLoadingIndicator(getContext(env));

            // The context is cast to Activity; a non-Activity context throws and lands in the
            // catch below, returning an empty Flowable.
            return lazyGpsService.get().getLocation((Activity) getContext(env))
                    .doOnTerminate(() -> nativeViewBuildService.dismissDialog(dialog))
                    .doOnCancel(() -> nativeViewBuildService.dismissDialog(dialog))
                    .flatMap(location -> {
                        // no location, or the 0,0 one GpsService sends when it has none: nothing
                        // to post
                        if (location == null || location.getLongitude() == 0) {
                            return Flowable.empty();
                        }

                        Map<String, Object> postData = new HashMap<>();
                        Map<String, Object> gpsState = new HashMap<>();

                        // Only keys already present in the post data are sent: if "latitude" or
                        // "longitude" is absent from it, that coordinate is neither posted nor
                        // stored in the GPS state.
                        for (String key : oldPostData.keySet()) {
                            if(key.equals("latitude")){
                                double latitude = location.getLatitude();
                                postData.put(key, latitude);
                                gpsState.put("lat", latitude);
                            } else if (key.equals("longitude")){
                                double longitude = location.getLongitude();
                                postData.put(key, longitude);
                                gpsState.put("long", longitude);
                            } else {
                                postData.put(key, oldPostData.get(key));
                            }
                        }
                        // The GPS state is updated before the post is sent, so it changes even if
                        // the post later fails.
                        stateService.updateGpsCoordinateState(gpsState);

                        // The post runs on the io scheduler and results arrive on the main thread,
                        // where the dialog is dismissed.
                        return lazyDataLoader.get().postDataToServerAsync(serverPath, postData).subscribeOn(Schedulers.io()).observeOn(Log.androidMainScheduler())
                                .doOnTerminate(()-> nativeViewBuildService.dismissDialog(dialog))
                                .doOnCancel(()-> nativeViewBuildService.dismissDialog(dialog));
                    });
        }
        catch (Exception | AssertionError e) {
            Log.e(TAG, "checkAndPostGPS", e);
            return Flowable.empty();
        }
    }
}
