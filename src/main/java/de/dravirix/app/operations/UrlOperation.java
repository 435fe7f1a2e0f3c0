/*
 * Implements "url". It evaluates a URL and, given a second argument that is not null, appends that
 * map's entries through HttpParametersUtil.addParametersToUrl. A null first argument is returned
 * unchanged. Otherwise the plain URL string is returned when no parameters apply or when an
 * Exception or AssertionError is caught.
 */
package de.dravirix.app.operations;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.HttpParametersUtil;
import de.dravirix.app.utils.Log;

import java.util.Map;

import javax.inject.Inject;

@OperationName("url")
public class UrlOperation extends AbstractOperation {
    @Inject
    Lazy<HttpParametersUtil> lazyHttpParametersUtil;

    public UrlOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] args, Environment environment) throws ScriptingException {
        checkArgs(args, 1, 2);

        Object result = null;
        String url = "";
        try {
            result = args[0].evaluate(environment);

            // Returns the evaluated null value itself rather than a string.
            if (Environment.isNull(result)) {
                return result;
            }

            url = toString(result);

            if (args.length == 2) {
                result = args[1].evaluate(environment);

                // A null parameter argument falls through to returning the plain URL.
                if (Environment.isNotNull(result)) {
                    final Map<String, Object> parameters = toObject(result);
                    return lazyHttpParametersUtil.get().addParametersToUrl(url, parameters);
                }
            }
        } catch (Exception | AssertionError e) {
            Log.e(this.getClass().getSimpleName(), "url " + url, e);
        }
        // If evaluation or conversion failed before url was assigned, this returns the empty
        // string.
        return url;

    }

}
