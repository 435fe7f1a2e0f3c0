/*
 * Script operation "userRegister" that posts a new user's email, password and optional opt-in
 * flags to a REST URL. It returns a Flowable of the result text. An instance flag blocks
 * overlapping runs. On success the credentials remembered from execute are saved, the timer is
 * started and the state is marked logged in.
 */
package de.dravirix.app.operations.forms;

import de.dravirix.app.model.ResponseStatus;
import de.dravirix.app.model.UserData;
import de.dravirix.app.model.exceptions.ServerConnectionException;
import de.dravirix.app.model.exceptions.ServerResponseException;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.result.ServiceResult;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

@OperationName("userRegister")
public class UserRegisterOperation extends AbstractUserOperation
{
	public final static String TAG = "UserRegisterOperation";

	/**
	 * Set on entry and cleared on a password mismatch, when a result arrives, or on error; while
	 * it is set, execute returns at once.
	 */
	private boolean executing = false;

	private String user;
	private String password;

	@SuppressWarnings("unchecked")
	@Override
	public Object execute(Expression[] args, Environment env) throws ScriptingException
	{
		// A second call while a post is pending yields a single space instead of posting again.
		if (executing)
			return Flowable.just(" ");

		executing = true;

		// Four arguments are required; a fifth or sixth adds the opt-in flags. With exactly five,
		// only the marketing flag is set.
		checkArgs(args, 4, 6);

		// decode and fill arguments
		String webtourRestUrl
			= toString(args[0].evaluate(env));
		
		String username
			= toString(args[1].evaluate(env));
		
		String pass1
			= toString(args[2].evaluate(env));
		
		String pass2
			= toString(args[3].evaluate(env));
		
		// The comparison is exact and case-sensitive; on a mismatch nothing is posted.
		if (!pass1.equals(pass2))
		{
			executing = false;
			return Flowable.just(false);
		}
			
		// Kept in fields because nextOk runs later, inside the Flowable chain, and needs them to
		// save the credentials.
		user
			= username;
	
		password
			= pass1;

		Map<String, Object> params = new HashMap<>();

		// create user data from params
		UserData userData 
			= new UserData();
		
		userData.email
			= username;
		
		userData.password
			= pass1;

		// The IT extension is created only when opt-in flags are given. With five arguments
		// profilingOptIn keeps UserData's default.
		if (args.length > 4)
		{
			userData.itExtension
				= new UserData.IT();

			userData.itExtension.marketingOptIn
				= toBoolean(args[4].evaluate(env));
			
			if (args.length > 5)
				userData.itExtension.profilingOptIn
					= toBoolean(args[5].evaluate(env));
		}

		params.put("userData", userData);

		// The flag is reset only once the Flowable is subscribed and emits or fails; without a
		// subscription it stays set.
		return loginService.doPostUserData(webtourRestUrl, params)
			.map(serviceResult -> nextOk(serviceResult))
			.map(serviceResult -> serviceResultText(serviceResult))
			.doOnError(throwable -> onPostError(throwable));
	}

	/**
	 * Leaves a null or non-OK result unchanged, and passes it on so the next map can turn it into
	 * text.
	 */
	private ServiceResult nextOk(ServiceResult serviceResult)
	{
		executing = false;

		if (serviceResult != null && serviceResult.getCode() == ServiceResult.CODE_OK)
		{
			loginService
				.saveLoginCredentials(user, password);

			loginService.startTimer(false);

			stateService
				.updateLoggedInState(true);
		}
		return serviceResult;
	}

	/**
	 * Inside doOnError the returned Throwable is ignored and the original error continues
	 * downstream; only the flag reset takes effect there.
	 */
	public Throwable onPostError(Throwable throwable)
	{
		executing = false;

		if (throwable instanceof ServerResponseException || throwable instanceof ServerConnectionException)
			return throwable;

		return new ServerResponseException(new ResponseStatus(0, "TXT allgemeiner Fehler", null), "", null);
	}
}
