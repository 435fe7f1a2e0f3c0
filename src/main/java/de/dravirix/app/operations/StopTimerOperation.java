/*
 * Script operation that stops the timer of the component the script runs in. It returns true if
 * that component is a countdown timer and false otherwise.
 */
package de.dravirix.app.operations;

import de.dravirix.app.components.CountdownTimerComponent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("stopTimer")
public class StopTimerOperation extends AbstractOperation {

    @Override
    public Object execute(Expression[] args, Environment environ) throws ScriptingException {

        // Any other component type leaves everything unchanged and yields false.
        if (getComponent(environ) instanceof CountdownTimerComponent) {
            ((CountdownTimerComponent) getComponent(environ)).invalidateTimer();
            return true;
        }
        return false;
    }
}
