/*
 * Script operation "userAttachSSO" that starts the Facebook SSO attach sequence with a token and
 * optional extras. It returns a Flowable that yields the result text. Without extras it runs
 * silently and skips the login handling.
 */
package de.dravirix.app.operations.forms;

import android.content.Context;

import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.result.ServiceResult;
import de.dravirix.app.utils.Log;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

@OperationName("userAttachSSO")
public class UserAttachSSO extends AbstractUserOperation
{
	public static final String TAG = "UserAttachSSO";

	@Override
	public Object execute(Expression[] args, Environment env) throws ScriptingException {
		// One or two arguments: the token, plus optionally an extras map.
		checkArgs(args, 1, 2);

		try
		{
			String token = toString(args[0].evaluate(env));
			Context context = getContext(env);
			// Silent exactly when the extras argument is absent; with two arguments the sequence
			// is visible and its result goes through loginSuccess.
			final boolean silent = args.length != 2;
			Map<String, Object> extras =
					args.length == 2
							? toObject(args[1].evaluate(env))
							: null;
			// The work is subscribed on a new thread and its results are delivered on the Android
			// main scheduler from Log.
			Flowable<? extends ServiceResult> flowable =
					facebookService
							.startSSOAttachSequence(silent, context, token, extras)
							.observeOn(Log.androidMainScheduler())
							.subscribeOn(Schedulers.newThread());
			return flowable.map(serviceResult ->
			{
				if (!silent)
					loginSuccess(serviceResult);

				return serviceResultText(serviceResult);
			});
		}
		catch (Exception | AssertionError e)
		{
			Log.e(getClass().getSimpleName(), "userAttachSSO", e);
		}
		// Reached only when setup throws; the caller then gets a plain String instead of a
		// Flowable.
		return "faild";
	}
}
