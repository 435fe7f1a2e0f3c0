/*
 * ne: the negation of equalsValues on the two evaluated arguments. Both are always evaluated, left
 * first, and any type coercion comes from equalsValues.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("ne")
public final class NotEqualOperation extends AbstractOperation {

	@Override
	public Object execute(Expression[] args, Environment env) throws ScriptingException {
		checkArgs(args, 2);
		return !equalsValues(args[0].evaluate(env), args[1].evaluate(env));
	}

}
