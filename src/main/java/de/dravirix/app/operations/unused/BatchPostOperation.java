/*
 * Uses the first argument's value as the key for a map in stateService, then posts each entry's
 * url and params through the DataLoader while a loading dialog is shown. execute builds the
 * Flowable chain and extractAndPost turns one entry value into a post request. The dialog is
 * dismissed on each result and again after the stream terminates. A missing, non-map or empty
 * state yields a Flowable of false.
 */
package de.dravirix.app.operations.unused;

import android.app.Dialog;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Arrays;
import java.util.Map;

import javax.inject.Inject;

@OperationName("batchPost")
public class BatchPostOperation extends AbstractOperation {
    @Inject
    Lazy<DataLoader> lazyDataLoader;

    public BatchPostOperation() {
        // The injector must fill lazyDataLoader and the inherited services here, before execute
        // uses them.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] expressions, Environment env) throws ScriptingException {
        checkArgs(expressions, 1);
        Object internalState = stateService.get(Arrays.asList(expressions[0].evaluate(env)));
        if (internalState != null && (internalState instanceof Map && ((Map)internalState).size() != 0)) {
            try {
                Map mapArg = toMap(internalState);
                final Dialog dialog = nativeViewBuildService.showLoadingIndicator(getContext(env));
                return Flowable.just(mapArg)
                        .map((op)->op.entrySet())
                        .flatMapIterable((op)->op)
                        .flatMap((op) ->extractAndPost(((Map.Entry) op).getValue()))
                        .doOnNext((op)->nativeViewBuildService.dismissDialog(dialog))
                        .doAfterTerminate(()->nativeViewBuildService.dismissDialog(dialog));
            } catch (Exception | AssertionError e) {
                // Only failures while building the chain land here. A bad cast inside
                // extractAndPost happens within flatMap, so it reaches the subscriber as an error
                // instead.
                Log.e(this.getClass().getSimpleName(), "BatchPostOperation", e);
                return Flowable.empty();
            }
        }
        return Flowable.just(false);
    }

    private Flowable<Object> extractAndPost(Object op) {
        // Entry values that are not maps produce false instead of a request.
        if (op instanceof Map) {
            Map mapArg = (Map) op;
            Object params = mapArg.get("params");
            Object url = mapArg.get("url");
            return lazyDataLoader.get().postDataToServerAsync((String) url, (Map)params);
        }
        return Flowable.just(false);
    }
}
