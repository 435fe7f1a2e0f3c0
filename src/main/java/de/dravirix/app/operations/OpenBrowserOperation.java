/*
 * Asks, through a bus event, for a URI to be opened in a browser, with an optional flag.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.OpenBrowserEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

@OperationName("openBrowser")
public class OpenBrowserOperation extends AbstractOperation {

    @Override
    public Object execute(final Expression[] arguments, final Environment environment) throws ScriptingException {
        checkArgs(arguments, 1, 2);
        try {
            final String uri = toString(arguments[0].evaluate(environment));
            if (arguments.length > 1) {
                // A given flag is read as a Boolean and unboxed; an omitted flag is passed as
                // null, so the handler can tell it apart from false.
                bus.post(new OpenBrowserEvent(uri, toBoolean(arguments[1].evaluate(environment)).booleanValue()));
            } else {
                bus.post(new OpenBrowserEvent(uri, null));
            }
        } catch (Exception | AssertionError e) {
            // Once the count check passes, evaluation or posting errors are only logged, and the
            // call returns an empty Flowable either way.
            Log.e(getClass().getSimpleName(), "openBrowser", e);
        }
        return Flowable.empty();
    }
}
