package de.dravirix.app.operations;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.Log;

import javax.inject.Inject;

@OperationName("isTablet")
public class IsTabletOperation extends AbstractOperation {

    @Inject
    DeviceInfo deviceInfo;

    /**
     * Standard-Konstruktor
     */
    public IsTabletOperation() {

        Injector.INSTANCE.getApplicationComponent().inject(this);

    }

    /**
     * Wird das zur Zeit ausgeführte Gerät als Tablet gewertet,\n
     * wird "true" zurückgegeben, anderweitig false
     *
     * <b>Aufruf:</b>
     * isTablet();\n
     * <br>
     * <b>Besipiel:</b>
     * isTablet();\n
     *
     * <b>Antwort:</b>
     * true oder false
     *
     * @param args Argumente
     * @param env  Environment
     * @return Antwort der Operation
     * @throws ScriptingException
     */
    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {

        // Takes no arguments.
        checkArgs(args, 0);

        try {
            return deviceInfo.isTablet();
        } catch (Exception | AssertionError e) {
            Log.e(this.getClass().getSimpleName(), "isTablet", e);
            return false;
        }

    }

}
