/*
 * set: evaluates the value and unwraps it with toValue, assigns it to the first argument's
 * expression and returns it. Only a ScriptingException from the assignment is rewrapped, as a
 * TypeError naming target and value.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("set")
public final class SetOperation extends AbstractOperation {

	@Override
	public Object execute(Expression[] args, Environment env) throws ScriptingException {
		checkArgs(args, 2);
		final Object value = toValue(args[1].evaluate(env));
		try {
			args[0].setValue(env, value);
			return value;
		} catch (ScriptingException e) {
			throw new TypeError("cannot set " + args[0] + " to " + value);
		}
	}

}
