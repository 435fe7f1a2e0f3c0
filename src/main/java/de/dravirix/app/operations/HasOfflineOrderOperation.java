package de.dravirix.app.operations;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Type;

/**
 * always reports an offline order; the optional order id argument is evaluated but not used
 */
@OperationName("hasOfflineOrder")
public class HasOfflineOrderOperation extends AbstractOperation {
	public HasOfflineOrderOperation() {
		Injector.INSTANCE.getApplicationComponent().inject(this);
	}

	@Override
	public Object execute(final Expression[] exps, final Environment env) throws ScriptingException {
		// Takes zero or one argument.
		this.checkArgs(exps, 0, 1);

		if (exps.length > 0) {
			// The argument is still evaluated so its side effects happen, but the result is thrown
			// away and true is returned.
			Type.asString(Type.asInt(exps[0].evaluate(env), 0));
		}

		return true;
	}
}
