/*
 * Script operation 'activateSleepmode' posts a SleepModeEvent carrying true on the shared bus and
 * returns true.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.SleepModeEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("activateSleepmode")
public class ActivateSleepModeOperation extends AbstractOperation {
    @Override
    public Object execute(Expression[] arguments, Environment env) throws ScriptingException {
        // The argument count is never checked, so extra arguments are accepted but never
        // evaluated.
        bus.post(new SleepModeEvent(true));
        return true;
    }
}
