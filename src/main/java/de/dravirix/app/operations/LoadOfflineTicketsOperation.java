package de.dravirix.app.operations;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

/**
 * Kept only so scripts that still call loadOfflineTickets keep working.
 */
@OperationName("loadOfflineTickets")
@Deprecated
public class LoadOfflineTicketsOperation extends AbstractOperation {

    /**
     * Standard-Konstruktor
     */
    public LoadOfflineTicketsOperation() {

        Injector.INSTANCE.getApplicationComponent().inject(this);

    }

    /**
     * Veraltet; lädt nichts und liefert immer true
     *
     * @param args Argumente
     * @param env  Environment
     * @return immer true
     * @throws ScriptingException
     */
    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {

        // Takes no arguments; any argument count other than zero is rejected before returning.
        checkArgs(args, 0);

        return true;

    }

}
