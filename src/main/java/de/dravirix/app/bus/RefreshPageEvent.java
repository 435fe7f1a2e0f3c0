/*
 * Requests a page refresh. refreshParent is false unless the second constructor sets it.
 */
package de.dravirix.app.bus;

public class RefreshPageEvent implements RxBus.Event {

    /**
     * Not final, but it has no setter, so it never changes after construction.
     */
    private boolean refreshParent;

    public RefreshPageEvent() {
        this.refreshParent = false;
    }

    public RefreshPageEvent(boolean refreshParent) {
        this.refreshParent = refreshParent;
    }

    public boolean isRefreshParent() {
        return refreshParent;
    }

    @Override
    public String getEventInfo() {
        return getClass().getSimpleName() + " : refreshParent :" + refreshParent;
    }
}
