/*
 * Checks that two script values are equal and non-empty. It returns a localized message naming
 * both labels when they are not, and null when they match.
 */
package de.dravirix.app.operations.forms;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName(value = "validateEquals")
public class ValidateEqualsOperation extends AbstractOperation {

    @Override
    public Object execute(Expression[] args, Environment n) throws ScriptingException {

        checkArgs(args, 4);

        String first = toString(args[0].evaluate(n));
        String firstLabel = toString(args[1].evaluate(n));

        String second = toString(args[2].evaluate(n));
        String secondLabel = toString(args[3].evaluate(n));

        // Empty or null on either side fails before equals is reached, so "" against "" still
        // yields the message.
        if (!notEmpty(first) || !notEmpty(second) || !first.equals(second)) {
            // Both labels are themselves localization keys, looked up before being placed into the
            // message.
            return l10NService.getString("ux_more_not_equal", l10NService.getString(firstLabel), l10NService.getString(secondLabel));
        } else {
            return null;
        }

    }

    private boolean notEmpty(String text) {
        return text != null && text.length() > 0;
    }
}
