/*
 * Implements "updateTabExtendedContentOperation". It evaluates a tab id plus an optional title and
 * subtitle, then posts an UpdateTabExtendedContentEvent after a 350 ms timer on the Android main
 * scheduler. The subscription is not stored, so each call posts its own event and earlier timers
 * are never cancelled. Errors are logged and true is returned.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.UpdateTabExtendedContentEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

import java.util.concurrent.TimeUnit;

@OperationName("updateTabExtendedContentOperation")
public class UpdateTabExtendedContentOperation extends AbstractOperation {

    @Override
    public Object execute(Expression[] args, Environment environment) throws ScriptingException {
        checkArgs(args, 1, 3);

        try {

            final String tabId = toString(args[0].evaluate(environment));
            // Any argument left out stays null in the posted event.
            String title = null;
            String subtitle = null;
            if (args.length > 1) {
                title = toString(args[1].evaluate(environment));
            }

            if (args.length > 2) {
                subtitle = toString(args[2].evaluate(environment));
            }
            // These effectively final copies let the subscribe lambda capture the values.
            final String finalTitle = title;
            final String finalSubTitle = subtitle;

            Flowable.timer(350, TimeUnit.MILLISECONDS)
                    .observeOn(Log.androidMainScheduler())
                    .subscribe(r -> bus.post(new UpdateTabExtendedContentEvent(tabId, finalTitle, finalSubTitle)),
                            e -> Log.w(getClass().getSimpleName(), "post bus ", e));
        } catch (Exception | AssertionError e) {
            Log.e(getClass().getSimpleName(), "updateTabExtendedContentOperation", e);

        }
        return true;
    }
}
