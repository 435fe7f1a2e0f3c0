/*
 * Script operation "validateZip" that checks a post code against country rules. It returns null
 * when the code is valid or the country has no rule, and otherwise returns a localized error
 * message. DE needs five digits, AT, CH and DK need four. NL needs two space-separated parts of
 * four and two characters.
 */
package de.dravirix.app.operations.forms;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

import java.util.StringTokenizer;

@OperationName("validateZip")
public class ValidateZipOperation extends AbstractOperation
{	
	@Override
	public Object execute(Expression[] args, Environment env) throws ScriptingException
	{
        // 2 .. Integer.MAX_VALUE
        checkArgs(args, 2, Integer.MAX_VALUE);
        
        // decode and fill arguments (Required Parameters)
        String postCode
        	= toString(args[0].evaluate(env));
        
        // Country ids are matched exactly and case-sensitively; "de" has no rule, so it passes.
        String countryId
    		= toString(args[1].evaluate(env));

        // Trimming first lets " 10115 " pass for DE, but inner spaces still fail the digit check.
        postCode = postCode.trim();

        switch (countryId)
		{
			case "DE":
				// "10115" passes; "1011" fails on length and "1O115" fails on digits.
				if (!(validLength(postCode, 5) && onlyDigits(postCode)))
					return l10NService.getString("ux_more_userdata_postcode_de");
				break;
			case "DK":
			case "CH":
            case "AT":
				if (!(validLength(postCode, 4) && onlyDigits(postCode)))
					return l10NService.getString("ux_more_userdata_postcode_at_ch_dk");
				break;
			case "NL":
                // Tokens are split on spaces; repeated spaces yield no empty tokens, and anything
                // after the second token is ignored.
                StringTokenizer st = new StringTokenizer(postCode, " ");
                String leftValue = null;
                String rightValue = null;
                int count = 0;
                while (st.hasMoreTokens())
                {
                    if (count == 0)
                    {
                        leftValue = st.nextToken();
                    }
                    else if (count == 1)
                    {
                        rightValue = st.nextToken();
                        break;
                    }
                    count++;
                }
                // Only lengths are checked, so "1234 AB" and "ABCD 12" both pass, while "1234AB"
                // is a single token and fails.
                if (!(leftValue != null && rightValue != null && validLength(leftValue, 4) && validLength(rightValue, 2)))
                    return l10NService.getString("ux_more_userdata_postcode_nl");
				break;
		}
        // Countries not handled by the switch also reach this point, so any code is accepted for
        // them.
        return null;
	}

    /**
    * Returns true if the string contains only digits, else false
    * @param str string to check
    */
	private boolean onlyDigits(String str)
	{
        return str.matches("[0-9]+");
	}
	
    /**
     * Null-safe exact-length test, used for the NL parts, which may still be null.
     */
    private boolean validLength(String zipCode, int length)
	{
	    return zipCode != null && zipCode.length() == length;
	}
}
