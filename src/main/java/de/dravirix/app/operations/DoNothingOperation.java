/*
 * Script operation that returns Boolean true without evaluating any argument.
 */
package de.dravirix.app.operations;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("doNothing")
public class DoNothingOperation extends AbstractOperation {

    @Override
    public Object execute(final Expression[] args, final Environment environment) throws ScriptingException {
        // There is no checkArgs call, so any argument count is accepted.
        return true;
    }
}
