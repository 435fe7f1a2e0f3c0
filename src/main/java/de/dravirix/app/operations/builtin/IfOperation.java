/*
 * if: evaluates the condition once, then evaluates only the chosen branch, in an environment built
 * by withIt from the condition value; with just two arguments a falsy condition yields null.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("if")
public final class IfOperation extends AbstractOperation {

	@Override
	public Object execute(Expression[] args, Environment env) throws ScriptingException {
		checkArgs(args, 2, 3);
		Object arg0 = args[0].evaluate(env);

		if (truthy(arg0)) return args[1].evaluate(withIt(arg0, env));
		if (args.length == 2) return null;
		return args[2].evaluate(withIt(arg0, env));
	}

}
