/*
 * Script operation that asks the UI, through bus events, to show a web page or, when no argument
 * is given, the basket. It returns a one-item Flowable of true on success and an empty Flowable if
 * evaluating or posting fails.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.ShowBasketEvent;
import de.dravirix.app.bus.ShowWebPageEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

@OperationName("showWebPage")
public class ShowWebPageOperation extends AbstractOperation {

    static final String TAG = "ShowWebPageOperation";

    @Override
    public Object execute(Expression[] args, Environment environ) throws ScriptingException {
        try {
            // With zero arguments the basket event is posted instead, and any argument after the
            // second is ignored.
            if (args.length > 0) {
                String url = toString(args[0].evaluate(environ));
                String args2 = null;
                if (args.length > 1) {
                    args2 = toString(args[1].evaluate(environ));
                }

                bus.post(new ShowWebPageEvent(url, args2));
            }
            else {
                bus.post(new ShowBasketEvent());
            }
        } catch (Exception | AssertionError e) {
            // Failures are logged and reported as an empty Flowable rather than thrown to the
            // script.
            Log.e(TAG, "showWebPage", e);
            return Flowable.empty();
        }
        return Flowable.just(true);
    }
}
