/*
 * Script operation "userLoginSSO" that runs the Facebook SSO sequence in non-silent mode. It takes
 * its URL from ContextService under the key "userloginsso" and passes no extras. Each result is
 * passed through loginSuccess and mapped to its text. It injects itself when constructed, so
 * contextService is set before execute can run.
 */
package de.dravirix.app.operations.forms;

import android.content.Context;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.result.ServiceResult;
import de.dravirix.app.utils.Log;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@OperationName("userLoginSSO")
public class UserLoginSSOOperation extends AbstractUserOperation
{
	@Inject
	ContextService contextService;

	/**
	 * Operation constructor
	 */
	public UserLoginSSOOperation()
	{
		// Without this call contextService would stay null and execute would fail before starting
		// the sequence.
		Injector.INSTANCE.getApplicationComponent().inject(this);
	}

	@Override
	public Object execute(Expression[] args, Environment env) throws ScriptingException {
		// Takes no script arguments.
		checkArgs(args, 0);

		try
		{
			Context context = getContext(env);

			// Unlike userAttachSSO this also buffers results that arrive faster than the
			// subscriber requests them.
			Flowable<? extends ServiceResult> flowable =
					facebookService
							.startSSOAttachSequence(
									false,
									context,
									contextService.getUrl("userloginsso"),
									null)
							.observeOn(Log.androidMainScheduler())
							.subscribeOn(Schedulers.newThread())
							.onBackpressureBuffer();

			return flowable.map(serviceResult -> {
				loginSuccess(serviceResult);
				return serviceResultText(serviceResult);
			});
		}
		catch (Exception | AssertionError e)
		{
			Log.e(getClass().getSimpleName(), "userLoginSSO", e);
		}

		// Setup failures are logged and turned into a Flowable with a fixed text, so callers
		// always receive a Flowable.
		return Flowable.just("faild !");
	}
}
