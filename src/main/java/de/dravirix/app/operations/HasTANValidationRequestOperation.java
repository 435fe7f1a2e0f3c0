/*
 * Operation hasTANValidationRequest: checks the argument count with checkArgs(exps, 1), evaluates
 * the argument, converts it with Type.asInt and then Type.asString, and drops the converted value.
 */
package de.dravirix.app.operations;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Type;

/**
 * always returns false; the argument is evaluated but not used
 */
@Deprecated
@OperationName("hasTANValidationRequest")
public class HasTANValidationRequestOperation extends AbstractOperation {
	public HasTANValidationRequestOperation() {
		Injector.INSTANCE.getApplicationComponent().inject(this);
	}

	@Override
	public Object execute(final Expression[] exps, final Environment env) throws ScriptingException {
		this.checkArgs(exps, 1);

		if (exps.length > 0) {
			// The evaluation still runs any side effects the argument expression has, although the
			// resulting string is never kept.
			Type.asString(Type.asInt(exps[0].evaluate(env), 0));
		}

		return false;
	}


}
