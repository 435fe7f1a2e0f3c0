/*
 * Loops while the first expression evaluates truthy. Each round it evaluates the second expression
 * in withIt(cond, env) and discards the result.
 */
package de.dravirix.app.operations.unused;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("while")
public final class WhileOperation extends AbstractOperation {
    public Object execute(Expression[] expressions, Environment env) throws ScriptingException {
        checkArgs(expressions, 2, 3);
        Expression generator = expressions[0];
        while (true) {
            Object cond = generator.evaluate(env);
            if (!truthy(cond)) {
                // On the first falsy value the loop ends. With two arguments it returns null; with
                // three it returns the third argument, evaluated through withIt with that falsy
                // value.
                if (expressions.length == 2) return null;
                return expressions[2].evaluate(withIt(cond, env));
            }
            expressions[1].evaluate(withIt(cond, env));
        }
    }
}
