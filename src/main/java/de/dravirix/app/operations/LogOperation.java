/*
 * Evaluates a tag and any number of further expressions for a script's log call and reports
 * success with a single true item.
 */
package de.dravirix.app.operations;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Objects;

@OperationName("log")
public class LogOperation extends AbstractOperation {

    @Override
    public Object execute(final Expression[] arguments, final Environment environment) throws ScriptingException {
        // At least one argument, the tag, is required; there is no upper bound.
        checkArgs(arguments, 1, Integer.MAX_VALUE);
        try {
            final String tag = toString(arguments[0].evaluate(environment));
            for (int i = 1; i < arguments.length; ++i) {
                final String msg = Objects.toString(arguments[i].evaluate(environment));
            }
        } catch (Exception e) {
            // Once the count check passes, a failure while evaluating any argument is logged and
            // swallowed, so the script still gets true.
            Log.e(TAG, "log", e);
        }
        return Flowable.just(true);
    }
}
