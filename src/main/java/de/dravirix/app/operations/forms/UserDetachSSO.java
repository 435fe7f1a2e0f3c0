/*
 * Script operation "userDetachSSO" that asks the login service to detach an SSO identity. It takes
 * a URL, a list of token entries and an email. Among the entries it looks for a map whose
 * ssoProviderName is "FACEBOOK", and it passes that entry's provider name and identifier along
 * with the email.
 */
package de.dravirix.app.operations.forms;

import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@OperationName("userDetachSSO")
public class UserDetachSSO extends AbstractUserOperation
{
	public static final String TAG = "UserDetachSSO";

	@Override
	public Object execute(Expression[] args, Environment env) throws ScriptingException {
		// Exactly three arguments: URL, token list, email.
		checkArgs(args, 3);

		String webTourAPIURL = toString(args[0].evaluate(env));
		Object array = args[1].evaluate(env);
		List<Object> lst = toArray(array);

		/* prepare params */
		Map<String, Object> params = new HashMap<>();
		params.put("webEmail", toString(args[2].evaluate(env)));

		/* find hint in associative arrays of type "SSOTokenType" */
		for ( Object entry : lst )
		{
			// Entries that are not maps, or that have no provider name, are skipped. If no entry
			// matches, params holds only webEmail.
			if ( ! (entry instanceof Map))
				continue;

			Map<String, Object> dict = (Map<String, Object>)entry;

			if ( dict.get("ssoProviderName") == null )
				continue;

			// The match is an exact, case-sensitive equals, so "facebook" is skipped.
			if ( ! dict.get("ssoProviderName").equals("FACEBOOK"))
				continue;

			params.put("ssoProviderName", dict.get("ssoProviderName"));
			params.put("ssoIdentifier", dict.get("ssoIdentifier"));

			// Only the first Facebook entry is used.
			break;
		}
		return loginService.doSSODetach(webTourAPIURL, params);
	}
}
