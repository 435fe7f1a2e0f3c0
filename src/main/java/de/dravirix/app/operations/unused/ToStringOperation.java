/*
 * Returns the decimal text of the argument after integer conversion with toInt. A null argument
 * gives "0".
 */
package de.dravirix.app.operations.unused;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("toString")
public class ToStringOperation extends AbstractOperation {

    @Override
    public Object execute(Expression[] expressions, Environment env) throws ScriptingException {
        checkArgs(expressions, 1);
        Object obj = expressions[0].evaluate(env);
        if (Environment.isNull(obj)) {
            return "0";
        }
        // Every non-null input goes through toInt first, so the returned text never has a
        // fractional part.
        return toString(Integer.valueOf(toInt(obj)));
    }
}
