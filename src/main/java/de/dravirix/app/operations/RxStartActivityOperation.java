/*
 * Script operation registered as rxStartActivity. It evaluates its one or two argument expressions
 * to strings, an action and an optional input. When the environment's context implements
 * ComponentContentInterface, it passes them with the environment to that context's
 * rxStartActivityForResult and returns that result; for any other context it returns a Flowable of
 * true.
 */
package de.dravirix.app.operations;

import android.content.Context;

import de.dravirix.app.activities.contexthandler.ComponentContentInterface;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.consent.ConsentService;

import io.reactivex.Flowable;

import javax.inject.Inject;

@OperationName("rxStartActivity")
public class RxStartActivityOperation extends AbstractOperation {

    @Inject
    ConsentService consentService;

    public RxStartActivityOperation() {
        super();
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] parameters, Environment environment) throws ScriptingException {
        checkArgs(parameters, 1, 2);

        final String action = this.toString(parameters[0].evaluate(environment));
        // With only one argument, the input stays null.
        final String input = parameters.length > 1 ? this.toString(parameters[1].evaluate(environment)) : null;

        final Context context = this.getContext(environment);

        if (context instanceof ComponentContentInterface) {
            return ((ComponentContentInterface) context).rxStartActivityForResult(environment, action, input);
        }

        // No activity is started on this path, yet callers still receive a one-item Flowable.
        return Flowable.just(true);
    }
}
