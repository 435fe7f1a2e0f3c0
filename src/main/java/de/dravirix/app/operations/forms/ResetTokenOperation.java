/*
 * Script operation taking no arguments that calls logOut on the Facebook SDK's LoginManager
 * singleton and then returns true; it evaluates nothing and reports no failure of its own.
 */
package de.dravirix.app.operations.forms;

import com.facebook.login.LoginManager;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("resetToken")
public class ResetTokenOperation extends AbstractOperation {

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        checkArgs(args, 0);

        LoginManager.getInstance().logOut();
        return true;
    }
}
