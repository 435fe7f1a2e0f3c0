/*
 * lt: true when compareValues orders the first argument before the second. Both arguments are
 * always evaluated, left first, and the rules for mixed types come from compareValues.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("lt")
public final class LessThanOperation extends AbstractOperation {

	@Override
	public Object execute(Expression[] args, Environment env) throws ScriptingException {
		checkArgs(args, 2);
		return compareValues(args[0].evaluate(env), args[1].evaluate(env)) < 0;
	}

}
