/*
 * Registers the script operation "validateTAN". It checks for at most one argument, evaluates it
 * as an integer and turns it into a string. It then posts a ShowSectionEvent on the bus for a new
 * Section with an empty model and the environment's view, and returns an empty Flowable. Any
 * exception or AssertionError is logged, not rethrown.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.ShowSectionEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.Flowable;

import java.util.HashMap;

@OperationName("validateTAN")
@Deprecated
public class ValidateTanOperation extends AbstractOperation {

    public ValidateTanOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(final Expression[] args, final Environment env) throws ScriptingException {
        String phoneNumber = "";
        checkArgs(args, 0, 1);
        try {
            if (args.length > 0) {
                // String concatenation turns the integer into text, e.g. 491 becomes "491".
                phoneNumber = "" + Type.asInteger(args[0].evaluate(env));
            }
            StringUtil.isEmpty(phoneNumber);
            if (StringUtil.isEmpty("No PhoneNuumber")) {
                return Flowable.empty();
            }
            final HashMap<String, Object> model = new HashMap<>();
            final Section tanValidationSection = (new Section("tan validate page")).withModel(model).renumberSectionId();
            bus.post(new ShowSectionEvent(tanValidationSection, getView(env)));
        } catch (final Exception | AssertionError e) {
            // phoneNumber is still "" here if evaluating the argument failed.
            Log.e(TAG, "validateTAN('" + phoneNumber + "',')", e);
        }
        return Flowable.empty();
    }
}
