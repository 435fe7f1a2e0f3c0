/*
 * Script operation div: divides the first argument by the second, with both converted to doubles.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("div")
public final class DivOperation extends AbstractOperation {

	@Override
	public Object execute(final Expression[] args, final Environment env) throws ScriptingException {
		checkArgs(args, 2);
		// Double division never throws on a zero divisor: 1 / 0 gives Infinity and 0 / 0 gives
		// NaN.
		return toDouble(args[0].evaluate(env)) / toDouble(args[1].evaluate(env));
	}
}
