/*
 * Script operation taking no arguments that reports whether a fingerprint dialog should be shown.
 * It returns true only when biometric support is present, a user is logged in and the login
 * service holds valid fingerprint credentials, checked in that order so that the later checks are
 * skipped once one fails.
 */
package de.dravirix.app.operations.forms;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.biometric.BiometricUtils;

import javax.inject.Inject;

@OperationName("needFingerprintDialog")
public class NeedFingerprintDialogOperation extends AbstractUserOperation {

    @Inject
    BiometricUtils biometricUtils;

    public NeedFingerprintDialogOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        checkArgs(args, 0);

        // if fingerprint is not supported, we cannot display the fingerprint authentication dialog
        if (!biometricUtils.isSupported()) {
            return false;
        }

        // if user not logged in, we cannot display the fingerprint authentication
        if (!stateService.isLoggedIn()) {
            return false;
        }

        // Reached only after both earlier checks pass, so the credential check alone decides the
        // result.
        if (loginService.hasValidFingerprintCredentials()) {
            return true;
        } else {
            return false;
        }
    }
}
