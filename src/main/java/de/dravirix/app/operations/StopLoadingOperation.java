/*
 * Script operation that takes no arguments, writes an error-level log entry and returns a Flowable
 * emitting true.
 */
package de.dravirix.app.operations;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

@OperationName("stopLoading")
public class StopLoadingOperation extends AbstractOperation {

    @Override
    public Object execute(Expression[] args, Environment environ) throws ScriptingException {
        checkArgs(args, 0, 0);
        // Emits true once, so a script that waits on this operation carries on.
        Flowable<Object> result = Flowable.just(true);
        Log.e(TAG, "Need To bee implemented ");
        return result;
    }
}
