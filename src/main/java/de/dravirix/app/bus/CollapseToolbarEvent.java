package de.dravirix.app.bus;

public class CollapseToolbarEvent implements RxBus.Event {


    private final boolean expand;

    //boolean value for passing on true or false directly
    public CollapseToolbarEvent(boolean expand) {
        this.expand = expand;
    }

    /**
     * Returns a boxed Boolean built from a primitive field, so it is never null.
     */
    public Boolean shouldExpand() {
        return expand;
    }


    @Override
    public String getEventInfo() {
        return this.getClass().getSimpleName();
    }
}
