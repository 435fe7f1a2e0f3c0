/*
 * Script operation reloadPage posts a ReloadPageEvent whose url and post data depend on how many
 * arguments were given. Two arguments give both values, one gives only a location, and none leaves
 * both null. Errors are logged, and the result is a Flowable of true regardless.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.ReloadPageEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Map;

@SuppressWarnings("Duplicates")
@OperationName("reloadPage")
public class ReloadPageOperation extends AbstractOperation {

	@Override
	public Object execute(Expression[] expressions, Environment environment) throws ScriptingException {
		checkArgs(expressions, 0, 2);
		try {
			// For example, reloadPage("x") lands in the one-argument branch and posts
			// ReloadPageEvent("x", null).
			if (expressions.length == 2) {
				String url = toString(expressions[0].evaluate(environment));
				Map<String, Object> postData = toObject(expressions[1].evaluate(environment));
				bus.post(new ReloadPageEvent(url, postData));
			} else if (expressions.length == 1) {
				String location = toString(expressions[0].evaluate(environment));
				bus.post(new ReloadPageEvent(location, null));
			} else {
				bus.post(new ReloadPageEvent(null, null));
			}
		} catch (Exception | AssertionError e) {
			Log.e(getClass().getSimpleName(), "reloadPage", e);
			Flowable.empty();
		}

		return Flowable.just(true);
	}

}
