/*
 * Evaluates every argument in the caller's environment, then calls a fresh Lambda built from the
 * stored names and body but bound to the caller's env.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.scripting.runtime.Lambda;

final class UserOperation extends AbstractOperation {

	final String name;
	final Lambda lambda;

	UserOperation(String name, Lambda lambda) {
		this.name   = name;
		this.lambda = lambda;
	}

	@Override
	public Object execute(Expression[] args, Environment env) throws ScriptingException {
		Object[] values = new Object[args.length + 1];
		// Slot zero holds an empty array, so the evaluated arguments start at index one.
		values[0] = new Object[0];
		for (int i = 1; i <= args.length; i++) {
			values[i] = args[i - 1].evaluate(env);
		}
		return new Lambda(lambda.names, lambda.body, env).call(values);
	}

}
