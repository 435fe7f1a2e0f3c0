/*
 * Operation isLandscape: takes no arguments and returns deviceInfo.isLandscape(), with deviceInfo
 * filled in by the constructor's inject call.
 */
package de.dravirix.app.operations;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.Log;

import javax.inject.Inject;

@OperationName("isLandscape")
public class IsLandscapeOperation extends AbstractOperation {
    @Inject
    DeviceInfo deviceInfo;

    public IsLandscapeOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] exps, Environment env) throws ScriptingException {
        checkArgs(exps, 0);

        // Any exception or AssertionError from the device query is logged and the operation
        // returns false, which scripts cannot tell apart from a real non-landscape answer.
        try {
            return deviceInfo.isLandscape();
        } catch (Exception | AssertionError e) {
            Log.e(getClass().getSimpleName(), "isLandscape", e);
            return false;
        }
    }
}
