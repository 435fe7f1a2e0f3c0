/*
 * Implements deactivateSleepmode: ignores its arguments, posts a SleepModeEvent with false on the
 * bus for its subscribers, and always returns true.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.SleepModeEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("deactivateSleepmode")
public class DeactivateSleepModeOperation extends AbstractOperation {
    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        bus.post(new SleepModeEvent(false));
        return true;
    }
}
