/*
 * Operation isBottomNavigation: takes no arguments and returns what
 * contextService.isBottomNavigation() reports.
 */
package de.dravirix.app.operations;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.ContextService;

import javax.inject.Inject;

@OperationName("isBottomNavigation")
public class IsBottomNavigationOperation extends AbstractOperation {
    /**
     * Set by the inject call in the constructor; execute reads it without a null check.
     */
    @Inject
    ContextService contextService;

    public IsBottomNavigationOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] exps, Environment env) throws ScriptingException {
        checkArgs(exps, 0);

        return contextService.isBottomNavigation();
    }
}
