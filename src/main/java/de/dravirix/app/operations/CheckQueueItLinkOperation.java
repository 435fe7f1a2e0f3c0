/*
 * Implements the script operation checkQueueItLink. A string argument counts as a queue link when
 * QueueITService maps it to a non-empty waiting-room name. Any other value yields false.
 */
package de.dravirix.app.operations;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import javax.inject.Inject;

/**
 * Returns true if the passed link corresponds to a Queueit link
 * and false otherwise.
 */
@OperationName("checkQueueItLink")
public class CheckQueueItLinkOperation extends AbstractOperation {

    /**
     * Filled by the constructor's injection; wrapped in Lazy so the queue service is built only
     * when a string URL is first checked.
     */
    @Inject
    Lazy<QueueITService> lazyQueueITService;

    public CheckQueueItLinkOperation(){
        // Injects this instance through the application component, so lazyQueueITService and the
        // base fields are set before execute can run.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        checkArgs(args, 0, 1);

        Object ret = args[0].evaluate(env);

        // A non-string value, null included, returns false without resolving the lazy service.
        if (ret instanceof String) {
            String url = (String) ret;
            String waitingRoomName = lazyQueueITService.get().getWaitingRoomName(url);
            // Empty or missing waiting-room name means not a queue link, e.g. a name of "" gives
            // false.
            boolean isQueueItLink = StringUtil.isNotEmpty(waitingRoomName);
            Log.d(TAG, "ret: " + isQueueItLink + ", url :" + url);
            return isQueueItLink;
        }
        else{
            return false;
        }
    }
}
