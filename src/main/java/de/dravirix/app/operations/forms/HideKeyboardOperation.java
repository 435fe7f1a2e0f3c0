/*
 * Script operation that takes no arguments, posts a KeyboardEvent for the calling component's view
 * with false as its flag on the event bus, and always returns true to the script.
 */
package de.dravirix.app.operations.forms;

import de.dravirix.app.bus.KeyboardEvent;
import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

/**
 * Script "hideKeyboard": asks the page's host to hide the soft keyboard of the calling component's view.
 */
@OperationName("hideKeyboard")
public class HideKeyboardOperation extends AbstractOperation {

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        // Enforces the arity of zero before anything is posted.
        checkArgs(args, 0);
        bus.post(new KeyboardEvent(getView(env), false));
        return true;
    }
}
