/*
 * Carries alert parameters and an error flag, plus an optional emitter and a flag choosing in-app
 * display.
 */
package de.dravirix.app.bus;

import io.reactivex.rxjava3.core.Emitter;

import java.util.Map;

public class ShowAlertEvent implements RxBus.Event {

    private final Map<String, Object> params;
    /**
     * Null in the two-argument form, so subscribers must check it before emitting.
     */
    private Emitter emitter = null;
    /**
     * Defaults to true; only the four-argument constructor can set it to false.
     */
    private boolean useInApp = true;
    private final boolean isError;

    public ShowAlertEvent(Map<String, Object> params, boolean isError) {
        this.params = params;
        this.isError = isError;
    }

    public ShowAlertEvent(Map<String, Object> params, Emitter emitter, boolean useInApp, boolean isError) {
        this.params = params;
        this.emitter = emitter;
        this.useInApp = useInApp;
        this.isError = isError;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Emitter getEmitter() {
        return emitter;
    }

    public boolean getUseInApp() {
        return useInApp;
    }

    public boolean isError() {
        return isError;
    }

    @Override
    public String getEventInfo() {
        // params and emitter are not printed.
        return getClass().getSimpleName() + ", useInApp :" + useInApp + ", isError :" + isError;
    }
}
