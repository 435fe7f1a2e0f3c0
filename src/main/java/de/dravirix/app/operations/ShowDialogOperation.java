/*
 * Posts a dialog request on the bus, built from two script arguments: a title string and a content
 * map. It returns right away without waiting for the dialog.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.ShowDialogEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Map;

@OperationName("showDialog")
public class ShowDialogOperation extends AbstractOperation {

    @Override
    public Object execute(Expression[] params, Environment environment) throws ScriptingException {
        checkArgs(params, 2);

        try {
            String title = Type.asString(params[0].evaluate(environment));
            Map<String, Object> value = toObject(params[1].evaluate(environment));
            bus.post(new ShowDialogEvent(title, value));
        } catch (Exception | AssertionError e) {
            // Evaluation or posting failures are only logged, and execution continues to the
            // return below.
            Log.e(getClass().getSimpleName(), "showDialog", e);
            Flowable.empty();
        }

        // Emits a single true on both the normal and the caught-failure path.
        return Flowable.just(true);
    }

}
