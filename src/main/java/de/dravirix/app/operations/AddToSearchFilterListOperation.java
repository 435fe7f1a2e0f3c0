/*
 * A scripting operation that records a search filter entry in shared state. It evaluates its first
 * argument, reads the current component's model and that model's name value, and passes them to
 * stateService.init under a search/filter path.
 */
package de.dravirix.app.operations;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.StateService;

import java.util.Arrays;
import java.util.Map;

import javax.inject.Inject;

@OperationName("addToSearchFilterList")
public final class AddToSearchFilterListOperation extends AbstractOperation {

    @Inject
    StateService stateService;

    /**
     * Fills stateService through the application component, so the instance is usable straight
     * after construction.
     */
    public AddToSearchFilterListOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(final Expression[] args, final Environment env) throws ScriptingException {
        checkArgs(args, 1);

        Object name = null;
        final Map<String, Object> model = getComponent(env).getModel();

        // A null model leaves name null, and Arrays.asList keeps that null as the last path
        // element.
        if (getComponent(env).getModel() != null) {
            name = getComponent(env).getModel().get("name");
        }

        stateService.init(Arrays.asList("search", "filter", toString(args[0].evaluate(env)), name), model);

        return true;
    }

}
