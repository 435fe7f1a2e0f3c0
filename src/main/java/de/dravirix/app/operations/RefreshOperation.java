/*
 * Script operation refresh() takes no arguments, posts a RefreshPageEvent for bus listeners to
 * handle and returns true at once, without waiting for the refresh.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.RefreshPageEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("refresh")
public class RefreshOperation extends AbstractOperation {

	@Override
	public Object execute(Expression[] expressions, Environment environment) throws ScriptingException {
		checkArgs(expressions, 0);
		bus.post(new RefreshPageEvent());
		return true;
	}

}
