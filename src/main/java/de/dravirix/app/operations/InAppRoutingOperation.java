/*
 * Operation inAppRouting: evaluates its single argument, turns it into a list with toArray, lets
 * the navigator service convert that list to a path and posts the path in a
 * StartFurtherEventsEvent.
 */
package de.dravirix.app.operations;

import dagger.Lazy;

import de.dravirix.app.bus.StartFurtherEventsEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import javax.inject.Inject;

@OperationName("inAppRouting")
public class InAppRoutingOperation extends AbstractOperation {

    @Inject
    Lazy<InAppNavigatorService> lazyInAppNavigatorService;

    public InAppRoutingOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] exps, Environment env) throws ScriptingException {
        checkArgs(exps, 1);

        try {
            Object object = exps[0].evaluate(env);
            List list = toArray(object);

            bus.post(new StartFurtherEventsEvent(lazyInAppNavigatorService.get().convertAndfindPath(list)));
        } catch (Exception | AssertionError e) {
            Log.e(getClass().getSimpleName(), "inAppRouting", e);
            return Flowable.empty();
        }
        return Flowable.just(Environment.NULL_OBJ);
    }
}
