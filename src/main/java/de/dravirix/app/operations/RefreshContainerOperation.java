/*
 * Script operation refreshContainer(id) posts a RefreshComponentEvent carrying the evaluated id
 * onto the bus. A failure while evaluating or posting is logged and not rethrown, and the call
 * returns true in every case.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.RefreshComponentEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

@OperationName("refreshContainer")
public class RefreshContainerOperation extends AbstractOperation {

	@Override
	public Object execute(Expression[] expressions, Environment environment) throws ScriptingException {
		// The argument count is checked outside the try, so a wrong count still propagates to the
		// caller.
		checkArgs(expressions, 1);
		try {
			String consumerId = toString(expressions[0].evaluate(environment));
			bus.post(new RefreshComponentEvent(consumerId));
		} catch (Exception | AssertionError e) {
			Log.e(getClass().getSimpleName(), "refreshContainer", e);
		}
		return true;
	}

}
