/*
 * Script operation that accepts two to four arguments, evaluates none of them and returns a
 * Flowable that signals a new Exception to each subscriber.
 */
package de.dravirix.app.operations.forms;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

import io.reactivex.Flowable;

@OperationName("checkKeyExists")
public class CheckKeyExistsOperation extends AbstractOperation {

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        checkArgs(args, 2, 4);
        return Flowable.error(Exception::new);
    }

}
