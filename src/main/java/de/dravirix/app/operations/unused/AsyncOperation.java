/*
 * Wraps the evaluation of one script expression in a Flowable so that it runs only when something
 * subscribes, then emits the single result and completes, or signals the ScriptingException as an
 * error. Because runningOnAndroid is a constant true, the returned Flowable always subscribes on a
 * new thread and delivers on the scheduler from Log.androidMainScheduler().
 */
package de.dravirix.app.operations.unused;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

@OperationName("async")
public class AsyncOperation extends AbstractOperation {
    private static final boolean runningOnAndroid = true;

    @Override
    public Object execute(Expression[] expressions, Environment env) throws ScriptingException {
        checkArgs(expressions, 1);
        // BUFFER holds the one emitted value until downstream requests it.
        Flowable<Object> flowable = Flowable.create(emitter -> {
                    // A subscriber that cancelled before the work started gets nothing, and the
                    // expression is not evaluated.
                    if (emitter.isCancelled()) {
                        return;
                    }
                    try {
                        emitter.onNext(expressions[0].evaluate(env));
                        emitter.onComplete();
                    } catch (ScriptingException ex) {
                        emitter.onError(ex);
                    }},
                BackpressureStrategy.BUFFER);
        // subscribeOn and observeOn return new Flowables; on Android the scheduled one is
        // returned, so evaluation runs off the subscribing thread.
        if (runningOnAndroid) {
            flowable = flowable.subscribeOn(Schedulers.newThread()).observeOn(Log.androidMainScheduler());
        }
        return flowable;
    }
}
