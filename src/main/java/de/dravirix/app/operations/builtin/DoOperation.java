/*
 * Script operation do: evaluates its arguments in order and returns the value of the last one,
 * exposing each previous result to the next as "it".
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.scripting.runtime.ModelEnvironment;

import java.util.HashMap;
import java.util.Map;

@OperationName("do")
public final class DoOperation extends AbstractOperation {

	@Override
	public Object execute(final Expression[] args, final Environment env) throws ScriptingException {
		checkArgs(args, 0, Integer.MAX_VALUE);
		Map<String, Object> map = new HashMap<>(1);
		// Seeding "it" from the outer environment means that with no arguments the call returns
		// the caller's "it" unchanged.
		map.put("it", env.getValue("it"));
		Environment modEnv = new ModelEnvironment(map, env);
		for (Expression e : args) {
			// The map is shared with modEnv, so each expression sees the result of the one before
			// it as "it".
			map.put("it", e.evaluate(modEnv));
		}
		return map.get("it");
	}
}
