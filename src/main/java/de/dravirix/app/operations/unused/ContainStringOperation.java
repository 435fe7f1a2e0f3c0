/*
 * Returns true when the first argument's string contains at least one of the following argument
 * strings. Type.asString converts every argument to a string.
 */
package de.dravirix.app.operations.unused;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Type;

@OperationName("containString")
public class ContainStringOperation extends AbstractOperation {
    @Override
    public Object execute(Expression[] expressions, Environment env) throws ScriptingException {
        checkArgs(expressions, 1, 5);
        String source = Type.asString(expressions[0].evaluate(env));
        boolean containsAny = false;
        // Every further argument is evaluated even after a match; only the contains check is
        // skipped. With a single argument the loop does not run and the result is false.
        for (int i = 1; i < expressions.length; i++) {
            String obj = Type.asString(expressions[i].evaluate(env));
            containsAny = containsAny || source.contains(obj);
        }
        return containsAny;
    }
}
