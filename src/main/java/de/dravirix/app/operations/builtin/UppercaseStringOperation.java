/*
 * uppercase: turns its argument into a string and uppercases it with l10NService's locale rather
 * than the JVM default, so the result depends on that locale, as with the German sharp s. The
 * constructor injects this instance through the application component.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("uppercase")
public final class UppercaseStringOperation extends AbstractOperation {

	public UppercaseStringOperation() {
		Injector.INSTANCE.getApplicationComponent().inject(this);
	}

	@Override
	public Object execute(Expression[] args, Environment env) throws ScriptingException {
		checkArgs(args, 1);
		return toString(args[0].evaluate(env)).toUpperCase(l10NService.getLocale());
	}

}
