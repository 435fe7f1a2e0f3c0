/*
 * Implements "updateTooltipData". It evaluates exactly one argument to a string, passes it to
 * HintService.updateTooltipPreferences and returns true.
 */
package de.dravirix.app.operations;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.HintService;

import javax.inject.Inject;

@OperationName("updateTooltipData")
public class UpdateTooltipDataOperation extends AbstractOperation {
    /**
     * Lazy, so HintService is only resolved when the operation first runs.
     */
    @Inject
    protected Lazy<HintService> lazyHintService;

    public UpdateTooltipDataOperation() {
        // Fills lazyHintService through the application component.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] args, Environment environment) throws ScriptingException {
        checkArgs(args, 1, 1);
        String tooltipPreferences = toString(args[0].evaluate(environment));
        // There is no try block here, so exceptions from evaluation or from the service reach the
        // caller.
        lazyHintService.get().updateTooltipPreferences(tooltipPreferences);
        return true;

    }
}
