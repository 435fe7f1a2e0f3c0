/*
 * Bus event asking for a number of back steps. It also carries a result code, a flag for
 * performing the back action and an optional list of in-app links.
 */
package de.dravirix.app.bus;

import de.dravirix.app.services.InAppLinkContent;

import java.util.ArrayList;

public class NavigateBackEvent implements RxBus.Event {
    private final int steps;
    private final int resultData;
    private ArrayList<InAppLinkContent> inAppLinks;
    private final boolean performBackAction;

    /**
     * Chains to one step, a result of -1 and the back action enabled.
     */
    public NavigateBackEvent() {
        this(1);
    }

    public NavigateBackEvent(int steps) {
        this(steps, -1, true);
    }

    public NavigateBackEvent(int steps, int resultData, boolean performBackAction) {
        this.steps = steps;
        this.resultData = resultData;
        this.performBackAction = performBackAction;
    }

    /**
     * Nr of backsteps (run once)
     */
    public int getSteps() {
        return steps;
    }

    /**
     * Nr to return as resultcode in activity finish()
     */
    public int getResultData() {
        return resultData;
    }

    public boolean performBackAction() {
        return performBackAction;
    }

    public ArrayList<InAppLinkContent> getInAppLinkList() {
        return inAppLinks;
    }

    /**
     * Returns this so the list can be attached in the same expression as construction; until it is
     * set, the list is null.
     */
    public NavigateBackEvent setInAppLinkList(ArrayList<InAppLinkContent> inAppLinks) {
        this.inAppLinks = inAppLinks;
        return this;
    }

    @Override
    public String getEventInfo() {
        // Example: steps 1 prints "(1 step, inAppLinks :null" and steps 2 prints "(2 steps),
        // inAppLinks :null".
        return this.getClass().getSimpleName() + " (" + steps + " step" + (steps == 1 ? "" : "s)") + ", inAppLinks :" + inAppLinks;
    }


}
