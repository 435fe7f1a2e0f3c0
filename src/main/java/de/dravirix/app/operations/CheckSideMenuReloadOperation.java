/*
 * Implements checkSideMenuReload: ignores its arguments, posts a CheckSideMenuReloadEvent on the
 * RxBus for its subscribers, and always returns true.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.CheckSideMenuReloadEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("checkSideMenuReload")
public class CheckSideMenuReloadOperation extends AbstractOperation {

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        bus.post(new CheckSideMenuReloadEvent());
        return true;
    }
}
