/*
 * Script operation setEnabled(flag) evaluates its one argument to a boolean, falling back to true
 * when it cannot be read as one, applies it to the environment's view and returns true.
 */
package de.dravirix.app.operations;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Type;

@OperationName("setEnabled")
public class SetEnabledOperation extends AbstractOperation {

	@Override
	public Object execute(Expression[] expressions, Environment environment) throws ScriptingException {
		checkArgs(expressions, 1);
		boolean enabled = Type.asBool(expressions[0].evaluate(environment), true);
		getView(environment).setEnabled(enabled);
		return true;
	}

}
