/*
 * Script operation gt: true when the first argument ranks above the second under the shared
 * compareValues ordering.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("gt")
public final class GreaterThanOperation extends AbstractOperation {
	
	@Override
	public Object execute(final Expression[] args, final Environment env) throws ScriptingException {
		checkArgs(args, 2);
		// Only a strictly positive comparison counts, so equal values give false.
		return compareValues(args[0].evaluate(env), args[1].evaluate(env)) > 0;
	}
}
