/*
 * Script operation registered as saveConsent. It evaluates its first argument to a string, maps it
 * to TRUE, FALSE or null, passes that to ConsentService.save and then returns a Flowable of true.
 */
package de.dravirix.app.operations;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.consent.ConsentService;

import io.reactivex.Flowable;

import javax.inject.Inject;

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
        // At least one argument is required; further ones pass the check but are never evaluated.
        checkArgs(parameters, 1, Integer.MAX_VALUE);

        final String ids = this.toString(parameters[0].evaluate(environment));

        // The consent page's buttons pass CONSENT_ALL (accept everything) or CONSENT_SELECTION (the
        // levels chosen in the state); anything else keeps essential only.
        this.consentService.save(ConsentService.CONSENT_ALL.equals(ids) ? Boolean.TRUE
                : ConsentService.CONSENT_SELECTION.equals(ids) ? Boolean.FALSE : null);

        return Flowable.just(true);
    }
}
