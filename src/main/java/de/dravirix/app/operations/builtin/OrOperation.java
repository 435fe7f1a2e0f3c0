/*
 * or: short-circuits, returning the first truthy argument itself rather than true, and evaluating
 * none after it. With no arguments it returns false; otherwise it returns the last falsy value.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("or")
public final class OrOperation extends AbstractOperation {

	@Override
	public Object execute(Expression[] args, Environment env) throws ScriptingException {
		checkArgs(args, 0, Integer.MAX_VALUE);
		Object result = false;
		for (Expression arg : args) {
			result = arg.evaluate(env);
			if (truthy(result)) return result;
		}
		return result;
	}

}
