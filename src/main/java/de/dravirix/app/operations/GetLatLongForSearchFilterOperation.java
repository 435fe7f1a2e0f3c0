/*
 * Script operation that fills the search filter's current-location state from the device position.
 * It shows a loading dialog at once, then returns GpsService's location stream with side effects
 * attached. Each emitted location either writes a lat/long map under search, filter, cities,
 * currentLocation, coords, or removes coords and sets selected to false. The dialog is dismissed
 * on each item, on error and after termination. Setup failures are logged and give an empty
 * Flowable.
 */
package de.dravirix.app.operations;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@OperationName("getLatLongForSearchFilter")
public class GetLatLongForSearchFilterOperation extends AbstractOperation {

    /**
     * Lazy wrapper, so GpsService is resolved at the first get() inside execute.
     */
    @Inject Lazy<GpsService> lazyGpsService;

    public GetLatLongForSearchFilterOperation(){
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }
    
    @Override
    public Object execute(final Expression[] args, final Environment environment) throws ScriptingException {
        checkArgs(args, 0);
        try {
            final Context c = getContext(environment);
            // The dialog is shown when execute is called, before any subscriber asks for a
            // location.
            Dialog dialog = nativeViewBuildService.showLoadingIndicator(c);
            return lazyGpsService.get().getLocation((Activity) getContext(environment))
                    .doOnNext(location -> {
                        // Any reported location counts as valid; a missing one, or the 0,0 one
                        // GpsService sends when it has none, takes the clearing branch.
                        if (location != null && location.getLongitude() != 0) {
                            // The keys lat and long hold the location's latitude and longitude.
                            Map<String, Object> position = new HashMap<>();
                            position.put("lat", location.getLatitude());
                            position.put("long", location.getLongitude());
                            stateService.update(Arrays.asList("search", "filter", "cities", "currentLocation", "coords"), position);
                        } else {
                            stateService.remove(Arrays.asList("search", "filter", "cities", "currentLocation", "coords"));
                            // Besides removing coords, this sets the sibling selected flag to
                            // false.
                            stateService.update(Arrays.asList("search", "filter", "cities", "currentLocation", "selected"), false);
                        }
                        // The dialog is dismissed after each item, and doAfterTerminate dismisses
                        // it again, so one stream can call dismissDialog more than once for the
                        // same dialog.
                        nativeViewBuildService.dismissDialog(dialog);
                    })
                    .doOnError(err -> {
                        nativeViewBuildService.dismissDialog(dialog);
                        Log.e(TAG, "getLatLongForSearchFilter", err);
                    }).doAfterTerminate(() -> nativeViewBuildService.dismissDialog(dialog));

        } catch (final Exception | AssertionError e) {
            // Reached when the context lookup, the loading indicator, the Activity cast or
            // getLocation throws synchronously; errors inside the stream go to doOnError instead.
            Log.e(TAG, "getLatLongForSearchFilter", e);
            return Flowable.empty();
        }

    }


}
