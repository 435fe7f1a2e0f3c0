/*
 * Builds a geo: URI from three script arguments (latitude, longitude and an optional place name)
 * and starts a view intent limited to the maps app package, using the environment's context; any
 * failure is logged and the script still gets true.
 */
package de.dravirix.app.operations;

import android.content.Intent;
import android.net.Uri;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

/**
 * Open Google Maps app with the selected geo coordinates (lat, long).
 */
@OperationName("openGoogleMapsApp")
public class OpenGoogleMapsAppOperation extends AbstractOperation {

    @Override
    public Object execute(Expression[] arguments, Environment environment) throws ScriptingException {

        checkArgs(arguments, 3);

        try {
            Object next = arguments[0].evaluate(environment);
            // A null coordinate becomes 0, so a missing latitude still gives a URI such as
            // "geo:0.0,8.8".
            double venueLat = Environment.isNotNull(next) ? toDouble(next) : 0;
            next = arguments[1].evaluate(environment);
            double venueLon = Environment.isNotNull(next) ? toDouble(next) : 0;

            String geo = "geo:" + venueLat + "," + venueLon;
            next = arguments[2].evaluate(environment);
            if (Environment.isNotNull(next)) {
                String venueName = toString(next);
                // Example: 53.08, 8.8 and "Bar 1" give "geo:53.08,8.8?q=Bar%201".
                geo += "?q=" + Uri.encode(venueName);
            }
            Uri geoUri = Uri.parse(geo);
            Intent intent = new Intent(Intent.ACTION_VIEW, geoUri);
            // Because the package is fixed, a device without that app throws
            // ActivityNotFoundException, and the catch below logs it.
            intent.setPackage("com.google.android.apps.maps");
            getContext(environment).startActivity(intent);
        } catch (Exception | AssertionError e) {
            Log.e(getClass().getSimpleName(), "openGoogleMapsApp", e);
        }
        return true;

    }
}
