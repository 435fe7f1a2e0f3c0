/*
 * Script operation "userLogin" that logs in with a connect mode, a user and a password, plus an
 * optional save flag. It falls back to fingerprint-stored credentials when the user or password is
 * missing. It returns a Flowable that runs loginSuccess on each result and yields its text.
 */
package de.dravirix.app.operations.forms;

import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.result.ServiceResult;

import io.reactivex.Flowable;

@OperationName("userLogin")
public class UserLoginOperation extends AbstractUserOperation
{
	public final static String TAG = "UserLoginOperation";

	@SuppressWarnings("unchecked")
	@Override
	public Object execute(Expression[] args, Environment env) throws ScriptingException
	{
		// 1. welchen erwarteten Datentyp haben die Parameter ?
		checkArgs(args, 3, 4);

		// decode and fill arguments (Required Parameters)
		String connectMode  
			= toString(args[0].evaluate(env));
				
		Object userobj
			= args[1].evaluate(env);
			
		Object passobj
			= args[2].evaluate(env);
			
		// A null argument becomes an empty string. A non-null argument is evaluated a second time
		// here, so its expression runs twice.
		String user = Environment.isNotNull(userobj)
			? toString(args[1].evaluate(env))
			: "";

		String pass = Environment.isNotNull(passobj)
			? toString(args[2].evaluate(env))
			: "";
		// Fingerprint if nothing is sent
		if((user.isEmpty() || pass.isEmpty()) && loginService.isLoginFingerprintInformationAvailable())
			{
				user = loginService.getUsernameFingerprint();
				pass = loginService.getPasswordFingerprint();
	}

		Flowable<? extends ServiceResult> flowable;
		
		// A fourth argument picks the overload that also controls credential saving; with three,
		// the service's default applies.
		if (args.length == 4)
		{
			boolean saveCredentials	 
				= toBoolean(args[3].evaluate(env));
					
			flowable = loginService.doLogin(connectMode, user, pass, saveCredentials);
					
		}
		else
		{
			flowable = loginService.doLogin(connectMode, user, pass);
	
		}
		
		// The mapping runs once per emitted result, on subscription, not inside this call.
		return flowable.map(serviceResult -> {
			loginSuccess(serviceResult);
			return serviceResultText(serviceResult);
		});
	}	
}
