/*
 * Bus event reporting a running flag together with the name of the activity whose callback caused
 * the change.
 */
package de.dravirix.app.bus;

public class LifeCycleEvent implements RxBus.Event{
    private final String activityName;
    private final boolean running;

    /**
     * Defaults to activity name "none" and not running.
     */
    public LifeCycleEvent() {
        this("none",false);
    }

    public LifeCycleEvent(String activityName, boolean running) {
        this.activityName = activityName;
        this.running = running;
    }

    public boolean isRunning() {
        return running;
    }

    public String getActivityName() {
        return activityName;
    }

    @Override
    public String getEventInfo() {
        return this.getClass().getSimpleName()+", activity = "+activityName+" isRunning = "+running;
    }

    /**
     * Shows the same two values as getEventInfo, in a bracketed layout.
     */
    @Override
    public String toString() {
        return "LifeCycleEvent [ activityName=" + activityName + ", running=" + running + " ]";
    }
}
