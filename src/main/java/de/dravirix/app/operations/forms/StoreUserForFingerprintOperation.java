/*
 * Script operation that asks the biometric manager to authenticate and hands it a callback that
 * saves the login credentials for fingerprint use. It accepts zero or one argument, the optional
 * one being evaluated to a message text, and returns true as soon as authenticate returns. The
 * credentials are saved only if the manager invokes the callback.
 */
package de.dravirix.app.operations.forms;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.biometric.BiometricManager;

import javax.inject.Inject;

@OperationName("storeUserForFingerprint")
public class StoreUserForFingerprintOperation extends AbstractUserOperation {

    @Inject
    BiometricManager biometricManager;

    public StoreUserForFingerprintOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        checkArgs(args, 0, 1);

        String message = null;
        if (args.length > 0) {
            // optional text handed to the authenticator
            message = toString(args[0].evaluate(env));
        }

        biometricManager.authenticate(getContext(env), () -> loginService.saveLoginCredentialsForFingerprint(), message, env);
        return true;
    }
}
