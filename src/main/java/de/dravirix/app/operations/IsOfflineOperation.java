package de.dravirix.app.operations;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.utils.NetworkUtils;
import de.dravirix.app.utils.Type;

import javax.inject.Inject;

@OperationName("isOffline")
public class IsOfflineOperation extends AbstractOperation {

    @Inject
    ContextService contextService;

    @Inject
    NetworkUtils networkUtils;

    /**
     * Standard-Konstruktor
     */
    public IsOfflineOperation() {

        Injector.INSTANCE.getApplicationComponent().inject(this);

    }

    /**
     * Der aktuelle Offline-Modus wird ermittelt
     *
     * <b>Aufruf:</b>
     * isOffline();\n
     * <br>
     * <b>Besipiel:</b>
     * isOffline();\n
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

        // Accepts zero or one argument; the optional one switches on the network check.
        checkArgs(args, 0, 1);

        boolean useNetwork = false;

        if (args.length > 0) {
            // A value that cannot be read as a boolean falls back to false, keeping the plain
            // offline-state answer.
            useNetwork = Type.asBool(args[0].evaluate(env), false);
        }

        if (useNetwork == false) {
            return contextService.isOffLineState();
        } else {
            // With the network check on, offline mode is reported while the offline state is set
            // or no network connection exists.
            return contextService.isOffLineState() || !networkUtils.isNetworkConnected();
        }
    }

}
