/*
 * Implements clearCookies: takes no arguments, clears every cookie through CookieService, and
 * returns true. The service is injected as a Lazy in the constructor, so it is created only when
 * this operation first runs.
 */
package de.dravirix.app.operations;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.CookieService;

import javax.inject.Inject;

@OperationName("clearCookies")
public class ClearCookiesOperation extends AbstractOperation {

    @Inject
    Lazy<CookieService> lazyCookieService;

    public ClearCookiesOperation(){
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        // Any arguments are checked against a count of zero before the cookies are touched.
        checkArgs(args, 0);
        // get() builds the CookieService on first use and reuses it after that.
        lazyCookieService.get().clearAllCookies();
        return true;
    }
}
