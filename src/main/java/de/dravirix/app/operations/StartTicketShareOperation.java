/*
 * Script operation startTicketShare: it evaluates its arguments in the given environment and hands
 * them to the pass service to start a ticket transfer. It returns the service's result, or a
 * Flowable of false if that path fails.
 */
package de.dravirix.app.operations;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.DravirixPassService;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Start Sharing of a ticket
 */

@OperationName("startTicketShare")
public class StartTicketShareOperation extends AbstractOperation {

    private static final String TAG = "TrackingOperation";

    @Inject Lazy<DravirixPassService> lazyPassService;

    public StartTicketShareOperation() {
        // Self-injection on construction, so an instance made with new has lazyPassService set
        // before execute runs.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        checkArgs(args, 2, 3); // ticket, recipient, optional status map

        try {
            final String ticket = toString(args[0].evaluate(env));
            final Map<String, Object> recipient = toObject(args[1].evaluate(env));
            // With only two arguments, null is passed as the status text map.
            final Map statusTextMap = args.length == 3 ? toObject(args[2].evaluate(env)) : null;
            return lazyPassService.get().startSendingTicketTransfer(ticket, recipient, statusTextMap);
        } catch (Exception | AssertionError e) {
            Log.e(TAG, "track", e);
            return Flowable.just(false);
        }
    }
}
