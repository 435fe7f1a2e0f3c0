/*
 * Operation hideDialog: takes an optional dialog id and an optional callback expression string. It
 * posts a HideDialogEvent carrying that id, which is null when omitted, and returns a Flowable.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.HideDialogEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ExpressionParser;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

@OperationName("hideDialog")
public class HideDialogOperation extends AbstractOperation {

	@Override
	public Object execute(Expression[] exps, Environment env) throws ScriptingException {
		checkArgs(exps, 0, 2);

		Flowable res = Flowable.just(true);
		String id = null;
		String callBack = null;

		if (exps.length > 0) {
			id = toString(exps[0].evaluate(env));
		}

		if (exps.length > 1) {
			callBack = toString(exps[1].evaluate(env));
		}

		// The callback string is parsed and evaluated before the event is posted; only a Flowable
		// result replaces Flowable.just(true), and a parse or evaluation error is logged and the
		// default kept.
		if (exps.length > 1) {
			try {
				Object result = new ExpressionParser(callBack).parse().evaluate(env);
				if (result instanceof Flowable) {
					res = (Flowable) result;
				}
			} catch (Exception e) {
				Log.e(TAG, "expStr :'" + callBack + "'", e);
			}
		}

		bus.post(new HideDialogEvent(id,true,true));

		return res;
	}

}
