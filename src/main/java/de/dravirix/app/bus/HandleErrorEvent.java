package de.dravirix.app.bus;

import de.dravirix.app.utils.CallbackFunctionalInterface;

/**
 * This event is send when want to display retry message
 */
public class HandleErrorEvent implements RxBus.Event {
    private Throwable throwable;
    private CallbackFunctionalInterface retryAction;

    /**
     * constructor to take the current throwable and an error retry action
     */
    public HandleErrorEvent(Throwable throwable, CallbackFunctionalInterface retryAction) {
        this.throwable = throwable;
        this.retryAction = retryAction;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public CallbackFunctionalInterface getRetryAction() {
        return retryAction;
    }

    @Override
    public String getEventInfo() {
        // Only the class name is logged; the throwable and the retry action do not show up in
        // event logs.
        return this.getClass().getSimpleName();
    }
}
