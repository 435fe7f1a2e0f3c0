/*
 * Script operation remove(list, v1, v2, ...) evaluates the first argument to a list and removes
 * each later value from it, then returns that same list.
 */
package de.dravirix.app.operations;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

import java.util.List;

@SuppressWarnings("Duplicates")
@OperationName("remove")
public class RemoveOperation extends AbstractOperation {

	@Override
	public Object execute(Expression[] expressions, Environment environment) throws ScriptingException {
		checkArgs(expressions, 2, Integer.MAX_VALUE);

		List<Object> table = toArray(expressions[0].evaluate(environment));
		for (int i = 1; i < expressions.length; i++) {
			Object value = toValue(expressions[i].evaluate(environment));
			// Because value is typed Object, this calls remove(Object), not remove(int index). It
			// drops only the first equal element and silently skips absent values; for example,
			// removing 2 from [1, 2, 2] gives [1, 2].
			table.remove(value);
		}

		return table;
	}

}
