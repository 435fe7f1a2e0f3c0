package de.dravirix.app.operations.unused;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("neg")
public final class NegOperation extends AbstractOperation {
    public Object execute(Expression[] expressions, Environment env) throws ScriptingException {
        checkArgs(expressions, 1);
        double value = toDouble(expressions[0].evaluate(env));
        // The result is always a double, so neg(5) gives -5.0 and neg(0) gives -0.0.
        return -value;
    }
}
