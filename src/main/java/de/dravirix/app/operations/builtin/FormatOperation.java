/*
 * Script operation format: formats a date string, given as the second argument, with the pattern
 * given as the first argument, through CalendarDate.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.model.filter.CalendarDate;
import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("format")
public final class FormatOperation extends AbstractOperation {
	
	@Override
	public Object execute(final Expression[] args, final Environment env) throws ScriptingException {
		checkArgs(args, 2);
		Object arg1 = args[1].evaluate(env);
		// A null date gives an empty string before the pattern is evaluated.
		if(arg1 == null) {
			return "";
		}
		
		String format = toString(args[0].evaluate(env));
		// The second argument is evaluated again here and parsed by CalendarDate.
		final String arg2 = toString(args[1].evaluate(env));
		return new CalendarDate(arg2).getFormattedDate(format);
	}
}
