/*
 * Script operation dec: subtracts one from its single argument after converting it to a double.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("dec")
public class DecOperation extends AbstractOperation {

	@Override
	public Object execute(final Expression[] args, final Environment env) throws ScriptingException {
		checkArgs(args, 1);
		// Always yields a Double, even for whole input; for example 5 gives 4.0.
		return toDouble(args[0].evaluate(env)) - 1d;
	}
}
