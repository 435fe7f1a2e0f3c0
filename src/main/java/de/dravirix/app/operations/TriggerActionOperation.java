/*
 * Implements the "triggerAction" script operation. It posts a CustomActionEvent carrying the
 * evaluated action name, the environment's context and an optional value map, then returns true.
 */
package de.dravirix.app.operations;

import com.rits.cloning.Cloner;

import de.dravirix.app.bus.CustomActionEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

import java.util.Map;

@OperationName("triggerAction")
public class TriggerActionOperation extends AbstractOperation {

    @Override
    public Object execute(Expression[] args, Environment environment) throws ScriptingException {
        checkArgs(args, 1, 2);

        String actionName = toString(args[0].evaluate(environment));
        Map<String, Object> values = null;

        if (args.length == 2) {
            // The deep clone detaches the posted map from the script's own map, so later script
            // changes do not show up in the event.
            values = (new Cloner()).deepClone(toMap(args[1].evaluate(environment)));
        }

        bus.post(new CustomActionEvent(actionName, getContext(environment), values));

        return true;
    }
}
