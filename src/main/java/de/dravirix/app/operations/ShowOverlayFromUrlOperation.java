/*
 * Opens an overlay loaded from a URL for a script call and returns the overlay service's stream.
 * The service is resolved lazily on first use. Loading is subscribed on a new thread and results
 * arrive on the Android main scheduler, while stream errors are routed to the service's error
 * handler.
 */
package de.dravirix.app.operations;

import android.app.Activity;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.OverlayService;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

@OperationName("showOverlayFromUrl")
public class ShowOverlayFromUrlOperation extends AbstractOperation {

    /**
     * Log tag used by the catch block below.
     */
    final static String TAG = "ShowOverlayFromUrlOperation";

    @Inject
    Lazy<OverlayService> lazyOverlayService;

    public ShowOverlayFromUrlOperation() {
        // Injection sets the lazy overlay service before any execute call.
        Injector.INSTANCE.getApplicationComponent().inject(ShowOverlayFromUrlOperation.this);
    }

    @Override
    public Object execute(Expression[] params, Environment environment) throws ScriptingException {
        checkArgs(params, 2);

        try{
            String url = toString(params[0].evaluate(environment));
            String tag = toString(params[1].evaluate(environment));

            // The context must be an Activity; any other context makes the cast throw, which lands
            // in the catch below.
            return lazyOverlayService.get().openOverlayFromUrl(
                    (Activity) getContext(environment),
                    url,
                    tag)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(Log.androidMainScheduler())
                    .onErrorReturn(
                            throwable -> {
                                lazyOverlayService.get().handleOverlayError(getContext(environment), throwable);
                                return Flowable.just(false);
                            });

        } catch(Exception|AssertionError e) {
            // Argument evaluation or synchronous setup failures are logged and give an empty
            // Flowable.
            Log.e(TAG, "showOverlayFromUrl ", e);
            return Flowable.empty();
        }
    }

}
