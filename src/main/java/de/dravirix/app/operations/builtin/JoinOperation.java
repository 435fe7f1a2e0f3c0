package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

import java.util.Collections;
import java.util.List;

/**
 * Script "join": drops null and empty entries, sorts the rest, then joins them; ", " is the
 * default separator.
 */
@OperationName("join")
public final class JoinOperation extends AbstractOperation {

	@Override
	public Object execute(Expression[] args, Environment env) throws ScriptingException {
		checkArgs(args, 1, 2);

		// The first argument is evaluated again below, so it runs twice.
		if (Environment.isNull(args[0].evaluate(env))) return null;

		List         arg0      = toArray(args[0].evaluate(env));
		String       separator = ", "; //default Separator, can be changed using args[1]

		//get the value for the separator
		if (args.length > 1)
			separator = toString(args[1].evaluate(env));

		//remove all null and empty entries from the list
		for (int i = arg0.size() - 1; i >= 0; i--) {
			if (Environment.isNull(arg0.get(i)) || String.valueOf(arg0.get(i)) == null || String.valueOf(arg0.get(i)).equals(""))
				arg0.remove(i);
		}
		// Sorting needs mutually comparable elements, otherwise the sort throws.
		Collections.sort(arg0);

		StringBuilder builder = null;
		//concatenate the values of arg0, putting the separator between them
		for (int i = 0; i < arg0.size(); i++) {
			if (builder == null) builder = new StringBuilder();
			// A separator is skipped when the text already ends with it, so "a, " and "b" join as
			// "a, b".
			if (i > 0 && builder.length() > 0 && !builder.toString().endsWith(separator))
				builder.append(separator);

			builder.append(String.valueOf(arg0.get(i)));
		}

		if (builder != null) return builder.toString();
		return null;
	}

}
