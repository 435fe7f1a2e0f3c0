/*
 * int: evaluates its single argument and returns whatever the inherited toInt makes of it, so
 * rounding, truncation and failure behaviour all come from toInt.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("int")
public class IntOperation extends AbstractOperation {

	@Override
	public Object execute(Expression[] args, Environment env) throws ScriptingException {
		checkArgs(args, 1);
		return toInt(args[0].evaluate(env));
	}

}
