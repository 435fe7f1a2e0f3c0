/*
 * Script operation "storeUser" that saves login credentials. It takes one map argument, and any
 * key the map lacks falls back to the login service's current value.
 */
package de.dravirix.app.operations.forms;

import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

import io.reactivex.Flowable;

import java.util.Map;

@OperationName("storeUser")
public class StoreUserOperation extends AbstractUserOperation
{  
	@Override
	public Object execute(Expression[] args, Environment env) throws ScriptingException
	{		
		// Exactly one argument is accepted.
		checkArgs(args, 1);
		
		Map<String, Object> dict = toObject(args[0].evaluate(env));
		
		// A key that is present wins even when it maps to null, because only containsKey is
		// tested. With {"email":"a@b"} the email is replaced and the stored password is kept.
		String password	= dict.containsKey("password")
			? toString(dict.get("password"))
			: loginService.getPassword();
			
		String email = dict.containsKey("email")
			? toString(dict.get("email"))
			: loginService.getEmail();

		loginService.saveLoginCredentials(email, password);
		
		// Returns an already completed true, because the save above runs synchronously.
		return Flowable.just(true);
	}
}
