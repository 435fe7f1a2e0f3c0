/*
 * Bus event that carries a callback, a network error value and an optional retry delay. All are
 * set at construction and read back through getters.
 */
package de.dravirix.app.bus;

import de.dravirix.app.model.exceptions.NetworkErrorEnum;
import de.dravirix.app.utils.CallbackFunctionalInterface;

public class CallbackEvent implements RxBus.Event {
    private static final String TAG = CallbackEvent.class.getSimpleName();

    private final CallbackFunctionalInterface callback;
    private NetworkErrorEnum errorEnum;
    /**
     * Holds -1 when the two-argument constructor is used; otherwise it holds the value passed as
     * retryInMillis.
     */
    private final int retryAfter;

    public CallbackEvent(CallbackFunctionalInterface callback, NetworkErrorEnum errorEnum) {
        this.callback = callback;
        this.errorEnum = errorEnum;
        this.retryAfter  = -1;
    }

    public CallbackEvent(CallbackFunctionalInterface callback, NetworkErrorEnum errorEnum, int retryInMillis) {
        this.callback = callback;
        this.errorEnum = errorEnum;
        this.retryAfter = retryInMillis;
    }

    public CallbackFunctionalInterface getCallback() {
        return callback;
    }

    @Override
    public String getEventInfo() {
        // Example: callback c, error E and delay 500 give "CallbackEvent retryAfter:500, errorEnum
        // :E 'c'", with the callback printed through its own toString.
        return TAG + " retryAfter:" + retryAfter + ", errorEnum :" + errorEnum  + " '" + callback + "'";
    }

    public int getRetryAfter() {
        return retryAfter;
    }

    public NetworkErrorEnum getErrorEnum() {
        return errorEnum;
    }


    @Override
    public String toString() {
        return "CallbackEvent : "+super.toString()+", errorEnum :"+errorEnum+", retryAfter :"+retryAfter+", callback :"+ callback;
    }
}
