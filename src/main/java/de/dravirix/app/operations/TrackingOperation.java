/*
 * Implements the script operation registered as "track". It evaluates a tracking-data map and an
 * optional category list and hands both to TrackingService. The constructor fills the injected
 * fields through the application component, and the service itself is only resolved on the first
 * call. Any Exception or AssertionError is logged, so the script always receives true.
 */
package de.dravirix.app.operations;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.Log;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@OperationName("track")
public class TrackingOperation extends AbstractOperation {

    private static final String TAG = TrackingOperation.class.getSimpleName();
    /**
     * The Lazy wrapper delays creating TrackingService until get() is first called in execute.
     */
    @Inject
    Lazy<TrackingService> lazyTrackingService;

    /**
     * Populates lazyTrackingService through the application component; without this call the field
     * stays null.
     */
    public TrackingOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] args, Environment environment) throws ScriptingException {
        checkArgs(args, 1, 2);
        try {

            // Tracking happens only when the first argument passes Environment.isNotNull.
            // Otherwise a warning is logged, naming the component when one is found.
            if (Environment.isNotNull(args[0].evaluate(environment))) {

                final Map<String, Object> trackingData = toObject(args[0].evaluate(environment));

                List categoryList;

                // With a single argument, the service receives a null category list.
                if (args.length == 1) {
                    categoryList = null;

                } else {
                    categoryList = toArray(args[1].evaluate(environment));
                }
                lazyTrackingService.get().track(trackingData, categoryList);
            } else {
                final String msg = getComponent(environment) != null ?
                        "tracking information is undefined in '" + getComponent(environment).getName() + "'" :
                        "tracking information is undefined";
                Log.w(TAG, msg);
            }
        } catch (Exception | AssertionError e) {
            Log.e(TAG, "track", e);
        }
        return true;
    }

}
