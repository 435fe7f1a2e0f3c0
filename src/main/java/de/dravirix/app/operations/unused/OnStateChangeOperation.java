/*
 * Subscribes to store.states with a function that evaluates the first script expression, and posts
 * a RefreshPageEvent on the bus for each debounced emission. It returns a Flowable of
 * Environment.NULL_OBJ at once, without waiting for any emission. The store and bus come from the
 * constructor. The subscription is handed to the hosting activity when the context is one.
 */
package de.dravirix.app.operations.unused;

import android.content.Context;

import de.dravirix.app.activities.ComponentContentActivity;
import de.dravirix.app.bus.RefreshPageEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.model.Store;
import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

@OperationName("on")
public class OnStateChangeOperation extends AbstractOperation {

    private final Store<Map<String, Object>> store;
    private final RxBus bus;

    public OnStateChangeOperation(Store<Map<String, Object>> store, RxBus bus) {
        this.store = store;
        this.bus = bus;
    }

    @Override
    public Object execute(Expression[] expressions, Environment env) throws ScriptingException {

        checkArgs(expressions, 2);

        // debounce drops any emission followed by another within 20 ms, so a burst of changes
        // produces a single RefreshPageEvent.
        Disposable disposable = store.states(val -> {
                try {
                    return expressions[0].evaluate(env);
                } catch (ScriptingException e) {
                    // The lambda cannot throw a checked exception, so ScriptingException is
                    // wrapped. The wrapped exception then ends the stream through the error
                    // handler below, which does nothing.
                    throw new RuntimeException(e);
                }
            })
            .debounce(20, TimeUnit.MILLISECONDS)
            .subscribe((i) -> bus.post(new RefreshPageEvent()), (e) -> {
                // TODO Log Error
            });

        Context ctx = getContext(env);
        // Outside a ComponentContentActivity the disposable is not kept anywhere, so nothing here
        // ends the subscription.
        if (ctx instanceof ComponentContentActivity) {
            ComponentContentActivity activity = (ComponentContentActivity) ctx;
            activity.addSubscription(disposable);
        }

        return Flowable.just(Environment.NULL_OBJ);
    }
}
