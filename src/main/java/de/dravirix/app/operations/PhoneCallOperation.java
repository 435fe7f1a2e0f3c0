package de.dravirix.app.operations;

import android.content.Intent;
import android.net.Uri;

import de.dravirix.app.bus.StartActivityEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

/*
#usage -phoneCall (phone_number : String)

#params

@param phone_number : String

#returns boolean

#platform Android iOS

#example -phoneCall %phone_number
 a phone is called
*/

@OperationName("phoneCall")
public class PhoneCallOperation extends AbstractOperation {

    @Override
    public Object execute(Expression[] arguments, Environment environment) throws ScriptingException {
        checkArgs(arguments, 1);
        try {
            Object value = arguments[0].evaluate(environment);
            String phoneNumber = toString(value);
            // Strips everything except digits, dots and "+", so a leading "+" is kept and any
            // spaces are dropped. For example, "+49 (0)421 1" becomes "+4904211".
            phoneNumber = phoneNumber.replaceAll("[^\\d.+]", "");
            Intent phoneIntent = new Intent(Intent.ACTION_VIEW);
            phoneIntent.setData(Uri.parse("tel:" + phoneNumber));
            // The activity is started via the bus rather than from a context held here.
            bus.post(new StartActivityEvent(phoneIntent));
        } catch (Exception | AssertionError e) {
            Log.e(getClass().getSimpleName(), "phoneCall", e);
        }
        return true;
    }
}
