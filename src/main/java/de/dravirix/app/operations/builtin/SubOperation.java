package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

/**
 * Script "sub": both operands become doubles, so 5 minus 2 gives 3.0.
 */
@OperationName("sub")
public final class SubOperation extends AbstractOperation {

	@Override
	public Object execute(Expression[] args, Environment env) throws ScriptingException {
		checkArgs(args, 2);
		return toDouble(args[0].evaluate(env)) - toDouble(args[1].evaluate(env));
	}

}
