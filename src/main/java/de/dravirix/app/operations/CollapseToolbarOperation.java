/*
 * Implements collapseToolbar: takes one argument, turns it into a Boolean, and posts a
 * CollapseToolbarEvent carrying it on the bus.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.CollapseToolbarEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

@OperationName("collapseToolbar")
public class CollapseToolbarOperation extends AbstractOperation {

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        checkArgs(args, 1);
        try {
            Boolean doCollapse = toBoolean(args[0].evaluate(env));
            bus.post(new CollapseToolbarEvent(doCollapse));
        } catch (Exception | AssertionError e) {
            Log.e(getClass().getSimpleName(), "collapseToolbar", e);
        }
        return true;
    }

}
