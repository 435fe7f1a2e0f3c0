/*
 * Returns the characters of the first argument's string from the start index up to, but not
 * including, the optional end index, which defaults to the string's length.
 */
package de.dravirix.app.operations.unused;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("substr")
public class SubstringOperation extends AbstractOperation {
    @Override
    public Object execute(Expression[] expressions, Environment env) throws ScriptingException {
        checkArgs(expressions, 2, 3);
        String string = toString(expressions[0].evaluate(env));
        int start = toInt(expressions[1].evaluate(env));
        int end = string.length();
        if (expressions.length > 2) {
            end = toInt(expressions[2].evaluate(env));
        }

        try {
            return string.substring(start, end);
        } catch (IndexOutOfBoundsException e) {
            return "";
        }
    }
}
