package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName(AddOperation.NAME)
public final class AddOperation
extends AbstractOperation
{
    public static final String NAME = "add";

    @Override
    public Object execute(final Expression[] args, final Environment env) throws ScriptingException {
        checkArgs(args, 2);
        // Numbers 2 and 3 give 5.0; the result is always a double, never an int.
        return toDouble(args[0].evaluate(env)) + toDouble(args[1].evaluate(env));
    }
}
