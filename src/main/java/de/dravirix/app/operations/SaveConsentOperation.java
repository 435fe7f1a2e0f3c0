package de.dravirix.app.operations;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.consent.ConsentService;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * Registered under the script name "saveConsent".
 */
@OperationName("saveConsent")
public class SaveConsentOperation extends AbstractOperation {

    @Inject
    ConsentService consentService;

    public SaveConsentOperation() {
        super();
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] parameters, Environment environment) throws ScriptingException {
        // At least one argument is required, and there is no upper limit. Only the first argument
        // is read.
        checkArgs(parameters, 1, Integer.MAX_VALUE);

        final String ids = this.toString(parameters[0].evaluate(environment));

        // The first argument is converted to a string and passed on as the ids to save.
        this.consentService.save(ids);

        // Always emits true once save returns, whatever value was passed.
        return Flowable.just(true);
    }
}
