/*
 * Script operation replaceSection(a, b) posts a ReplaceSectionEvent carrying both evaluated ids. A
 * failure is logged and not rethrown, and the call returns true in every case.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.ReplaceSectionEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

@OperationName("replaceSection")
public class ReplaceSectionOperation extends AbstractOperation {

	@Override
	public Object execute(Expression[] expressions, Environment environment) throws ScriptingException {
		checkArgs(expressions, 2);
		try {
			String consumerId = toString(expressions[0].evaluate(environment));
			// The two ids go into the event in argument order, so swapping them in a script swaps
			// their roles in the event.
			String consumerId2 = toString(expressions[1].evaluate(environment));
			bus.post(new ReplaceSectionEvent(consumerId, consumerId2));
		} catch (Exception | AssertionError e) {
			Log.e(getClass().getSimpleName(), "replaceSection", e);
		}
		return true;
	}

}
