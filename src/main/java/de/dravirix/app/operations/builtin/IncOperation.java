package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

/**
 * Script "inc": the argument is converted to double, so the result is always a double, e.g. 2
 * gives 3.0.
 */
@OperationName("inc")
public class IncOperation extends AbstractOperation {

	@Override
	public Object execute(Expression[] args, Environment env) throws ScriptingException {
		checkArgs(args, 1);
		return toDouble(args[0].evaluate(env)) + 1D;
	}

}
