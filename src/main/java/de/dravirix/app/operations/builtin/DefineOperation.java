/*
 * Script operation define: registers a user-defined operation in the current environment, built
 * from a call-shaped argument.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Call;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ExpressionParser;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.scripting.runtime.Lambda;

import java.util.Arrays;

@OperationName("define")
public final class DefineOperation extends AbstractOperation {

	@Override
	public Object execute(final Expression[] args, final Environment env) throws ScriptingException {
		checkArgs(args, 1);
		// The sole argument is not evaluated but read as a Call. Its name becomes the new
		// operation's name, and its first argument lists the parameter names.
		Call c = (Call)args[0];
		final String[] names = ExpressionParser.names(c.getArgs()[0]);
		// Every argument after the parameter list becomes the body, wrapped in a "do" call so that
		// the body's expressions run in order and the last value is returned.
		Call doCall = new Call("do", Arrays.copyOfRange(c.getArgs(), 1, c.getArgs().length));
		// The lambda keeps the defining environment.
		Lambda lambda = new Lambda(names, doCall, env);
		env.addOperation(c.getName(), new UserOperation(c.getName(), lambda));
		// The definition itself evaluates to true.
		return true;
	}
}
