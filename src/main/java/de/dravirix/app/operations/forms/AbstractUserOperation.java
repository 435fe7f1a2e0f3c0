/*
 * Base for form operations that, besides the inherited services, need the context, login and timer
 * services. Its constructor fills all of them from the application component.
 */
package de.dravirix.app.operations.forms;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.TimerService;
import de.dravirix.app.services.result.ServiceResult;

import javax.inject.Inject;

public abstract class AbstractUserOperation extends AbstractOperation {

    @Inject
    ContextService contextService;
    @Inject
    Lazy<LoginService> lazyLoginService;
    @Inject
    TimerService timerService;

    public AbstractUserOperation() {
        // The superclass constructor runs before any subclass constructor body, so the injected
        // fields are set before subclass code runs.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * Returns the message only when the code is positive and a message exists. Otherwise it
     * returns the literal text "Null"; for example, code 0 with message "x" gives "Null".
     */
    protected String serviceResultText(ServiceResult serviceResult) {
        if (serviceResult.getCode() > 0 && serviceResult.getMsg() != null) {
            return serviceResult.getMsg();
        }
        
        return "Null";
    }
}
