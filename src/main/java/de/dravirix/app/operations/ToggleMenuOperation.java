/*
 * Script operation that posts a MenuToggleEvent carrying a display-state string. It always returns
 * true, even when evaluating the argument or posting fails; such failures are only logged.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.MenuToggleEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

@OperationName("toggleMenu")
public class ToggleMenuOperation extends AbstractOperation {

    @Override
    public Object execute(Expression[] args, Environment environ) throws ScriptingException {
        checkArgs(args,0, 1);

        try {
            // With no argument, the string of the Unknown display state is sent.
            String displayState = MenuToggleEvent.MenuDisplayState.Unknown.getString();
            if (args.length == 1) {
                // The argument's string is passed through unchanged and not checked against the
                // known display states.
                displayState = toString(args[0].evaluate(environ));
            }
            bus.post(new MenuToggleEvent(displayState));
        } catch (Exception | AssertionError e) {
            Log.e(this.getClass().getSimpleName(), "toggleMenu", e);
        }
        return true;
    }
}
