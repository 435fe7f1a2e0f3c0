/*
 * Script operation "hasExperiment" that checks whether ABTestingService contains a given A/B
 * experiment. Both arguments are converted with toString and combined into an ABExperiment of name
 * and variant. That experiment is passed to containsExperiment, and the result is returned.
 */
package de.dravirix.app.operations;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.abtest.ABExperiment;
import de.dravirix.app.services.abtest.ABTestingService;

import javax.inject.Inject;

@OperationName("hasExperiment")
public class HasExperiment extends AbstractOperation {

    @Inject
    ABTestingService abTestingService;

    @Inject
    StateService stateService;

    public HasExperiment() {
        // Injecting in the constructor sets abTestingService before execute can run.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        this.checkArgs(args, 2);

        String name = toString(args[0].evaluate(env));
        String variant = toString(args[1].evaluate(env));

        // If either argument converts to null, the null is passed into the ABExperiment unchanged.
        ABExperiment abExperiment = new ABExperiment(name, variant);
        return abTestingService.containsExperiment(abExperiment);
    }
}
