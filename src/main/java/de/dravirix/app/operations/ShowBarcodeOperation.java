/*
 * Script operation "showBarcode" returns whether a barcode may be shown. The first argument is a
 * UTC timestamp, and the result is false only when that timestamp parses and lies in the future.
 * An empty value, the literal "Null", or an unparsable value leaves the result true.
 */
package de.dravirix.app.operations;

import android.annotation.SuppressLint;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@OperationName("showBarcode")
public class ShowBarcodeOperation extends AbstractOperation {

    @SuppressLint("SimpleDateFormat")
    @Override
    public Object execute(Expression[] arguments, Environment env) throws ScriptingException {
        // One or two arguments are accepted, but only the first is read.
        checkArgs(arguments, 1, 2);
        boolean showBarcode = true;
        String utcDateString = "";
        try {
            utcDateString = toString(arguments[0].evaluate(env));
            // The exact string "Null" is treated as missing, so it is never parsed.
            if (StringUtil.isNotEmpty(utcDateString) && !"Null".equals(utcDateString)) {
                // The pattern requires a literal "Z" right after the seconds, so a value with
                // milliseconds fails to parse and the barcode stays shown.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    Date parseDate = format.parse(utcDateString);
                    Date currentDate = new Date();
                    // At or after the parsed instant the result is true, so showing starts exactly
                    // at the given time.
                    showBarcode = currentDate.compareTo(parseDate) >= 0;
                } catch (Exception e) {
                    Log.e(TAG, "utcDateString : " + utcDateString, e);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "utcDateString :" + utcDateString, e);
        }
        return showBarcode;
    }
}
