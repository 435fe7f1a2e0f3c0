/*
 * fn: builds a Lambda that closes over the current environment. Two arguments are a parameter
 * list, parsed by ExpressionParser.names, and a body. One argument is a body with no parameters,
 * and no arguments yields a body returning NULL_OBJ.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ExpressionParser;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.scripting.runtime.Lambda;

@OperationName("fn")
public class LambdaOperation extends AbstractOperation {

	@Override
	public Object execute(Expression[] args, Environment env) throws ScriptingException {
		checkArgs(args, 0, 2);
		String[]   names;
		Expression body;
		switch (args.length) {
			// Covers the two-argument case, since checkArgs caps the count at two.
			default:
				names = ExpressionParser.names(args[0]);
				if (names == null) throw new TypeError(name() + " has an invalid parameters list " + args[0]);
				body = args[1];
				break;
			case 1:
				names = Lambda.NO_NAMES;
				body = args[0];
				break;
			case 0:
				names = Lambda.NO_NAMES;
				body = ExpressionParser.literal(Environment.NULL_OBJ);
				break;
		}
		return new Lambda(names, body, env);
	}

}
