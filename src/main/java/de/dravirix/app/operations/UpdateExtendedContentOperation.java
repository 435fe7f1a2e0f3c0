/*
 * Implements "updateExtendedContentOperation", which posts an UpdateExtendedContentEvent for a
 * named component, either at once or after a 450 ms timer on the Android main scheduler. Pending
 * timers are kept per component name in dispMap. Each new call for the same name disposes the
 * previous timer first, so rapid repeated calls post only the last one. Errors are logged and true
 * is returned.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.UpdateExtendedContentEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@OperationName("updateExtendedContentOperation")
public class UpdateExtendedContentOperation extends AbstractOperation {

    /**
     * Pending deferred posts, keyed by component name; an entry is removed when it is disposed or
     * when its timer terminates.
     */
    Map<String, Disposable> dispMap = new HashMap<>();

    @Override
    public Object execute(Expression[] args, Environment environment) throws ScriptingException {
        checkArgs(args, 1, 2);
        boolean execDeferred = false;

        try {
            final String componentName = toString(args[0].evaluate(environment));

            // Cancels any timer still pending for this name before a new event is scheduled or
            // posted.
            disposeAndRemoveDisposable(componentName);

            // The second argument decides deferral; with only one argument, deferral is on.
            if (args.length > 1) {
                execDeferred = Type.asBool(args[1].evaluate(environment), true);
            } else {
                execDeferred = true;
            }
            if (execDeferred) {
                final boolean finalExecDeferred = execDeferred;
                // doAfterTerminate drops the map entry once the timer has fired, so dispMap holds
                // only timers that have not yet posted.
                final Disposable disp = Flowable.timer(450, TimeUnit.MILLISECONDS)
                        .observeOn(Log.androidMainScheduler())
                        .doAfterTerminate(() -> disposeAndRemoveDisposable(componentName))
                        .subscribe(r -> bus.post(new UpdateExtendedContentEvent(getContext(environment), componentName, finalExecDeferred)),
                                e -> Log.w(getClass().getSimpleName(), "post bus ", e));
                dispMap.put(componentName, disp);
            } else {
                // Immediate path: the event is posted on the calling thread and carries false.
                bus.post(new UpdateExtendedContentEvent(getContext(environment), componentName, execDeferred));
            }


        } catch (Exception | AssertionError e) {
            Log.e(getClass().getSimpleName(), "updateExtendedContentOperation", e);

        }
        return true;
    }

    private void disposeAndRemoveDisposable(String name) {
        if (name != null && dispMap.get(name) != null) {
            dispMap.get(name).dispose();
            dispMap.remove(name);
        }
    }
}
