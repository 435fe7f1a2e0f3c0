/*
 * Script operation that returns a Flowable emitting once after a delay given in seconds, with the
 * emission delivered on the main scheduler supplied by Log.
 */
package de.dravirix.app.operations;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@OperationName("timer")
public class TimerOperation extends AbstractOperation {

    private static final String TAG = "TimerOperation";

    /**
     * Shared by every instance of this class; incremented atomically on each call.
     */
    private static AtomicInteger instanceCounter = new AtomicInteger(0);

    @Override
    public Object execute(Expression[] args, Environment environ) throws ScriptingException {
        checkArgs(args, 1);

        // Stays at one second if the argument cannot be evaluated or converted.
        int delay = 1000;
        try {
            // Converts seconds to whole milliseconds by truncation, for example 1.5 gives 1500 and
            // 0.0004 gives 0.
            delay = (int) (1000 * toDouble(args[0].evaluate(environ)));
        }
        catch (Exception | AssertionError e) {
            Log.e(TAG, "timer", e);
        }

        int threadId = instanceCounter.getAndIncrement();
        long start = System.currentTimeMillis();
        // Flowable.timer starts counting only when the result is subscribed to, not when execute
        // returns.
        return Flowable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(Log.androidMainScheduler())
                .doOnSubscribe(s -> {})
                .doOnNext(d -> {})
                .doFinally(() -> {});
    }
}
