/*
 * Carries the URL used to reinitialise a context, with an optional waiting-room value. Both are
 * fixed after construction.
 */
package de.dravirix.app.bus;

import javax.annotation.Nullable;

public class ReInitContextEvent implements RxBus.Event {

    final String initContextUrl;
    final String reinitWaitingroom;

    public ReInitContextEvent(String initContextUrl, @Nullable String reinitWaitingroom) {
        this.initContextUrl = initContextUrl;
        this.reinitWaitingroom = reinitWaitingroom;
    }

    public String getInitContextUrl() {
        return initContextUrl;
    }

    public String getReinitWaitingroom() {
        return reinitWaitingroom;
    }

    @Override
    public String getEventInfo() {
        return getClass().getSimpleName() + " : initContextUrl :" + initContextUrl + ", reinitWaitingroom :" + reinitWaitingroom;
    }

    @Override
    public String toString() {
        return "ReInitContextEvent{" +
                "initContextUrl='" + initContextUrl + '\'' +
                ", reinitWaitingroom=" + reinitWaitingroom +
                '}';
    }
}
