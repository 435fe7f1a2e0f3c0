/*
 * Checks a script string against a minimum length. It returns null when the string is long enough,
 * and otherwise the localized text for the key given as the third argument.
 */
package de.dravirix.app.operations.forms;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName(value = "validateMinLength")
public class ValidateMinLength extends AbstractOperation {

    @Override
    public Object execute(Expression[] args, Environment n) throws ScriptingException {
        checkArgs(args, 3);

        String data = toString(args[0].evaluate(n));
        int len = toInt(args[1].evaluate(n));
        String l10nText = toString(args[2].evaluate(n));

        // A null value always fails. With len 3, "abc" passes and "ab" fails, and a len of 0 or
        // less passes any non-null string.
        if (data != null && data.length() >= len) {
            return null;
        } else {
            return l10NService.getString(l10nText);
        }

    }
}
