/*
 * Bus event carrying a raw, untyped list of result counts; element types are not checked here.
 */
package de.dravirix.app.bus;

import java.util.Arrays;
import java.util.List;

public class SwitchToNonEmptyTabEvent implements RxBus.Event {

    private final List resultCountList;

    public SwitchToNonEmptyTabEvent(List resultCountList) {
        this.resultCountList = resultCountList;
    }

    public List getResultCountList() {
        return resultCountList;
    }

    @Override
    public String getEventInfo() {
        // A null list logs as "null"; otherwise the elements print through Arrays.toString, for
        // example "[0, 3]".
        return getClass().getSimpleName() + ", list :" + (resultCountList == null ? "null" : "" + Arrays.toString(resultCountList.toArray()));
    }
}
