/*
 * let: evaluates the value first, then assigns it through setValue on the first argument's
 * expression and returns it. Unlike set, it applies no toValue and does not rewrap assignment
 * errors.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("let")
public class LetOperation extends AbstractOperation {

	@Override
	public Object execute(Expression[] args, Environment env) throws ScriptingException {
		checkArgs(args, 2);
		Object value = args[1].evaluate(env);
		args[0].setValue(env, value);
		return value;
	}

}
