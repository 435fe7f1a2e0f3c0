/*
 * Bus event that carries a dialog name and two flags, refresh and removeSection, all fixed at
 * construction.
 */
package de.dravirix.app.bus;

public class HideDialogEvent implements RxBus.Event {

    String name;
    boolean refresh;
    boolean removeSection;

    /**
     * All three values are stored as given; a null name is kept and prints as null.
     */
    public HideDialogEvent(String name, boolean refresh, boolean removeSection) {
        this.name = name;
        this.refresh = refresh;
        this.removeSection = removeSection;
    }


    public String getName() {
        return name;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public boolean isRemoveSection() {
        return removeSection;
    }

    @Override
    public String getEventInfo() {
        // This is the log form used by the bus; toString gives the same three values in a braced
        // key=value layout.
        return this.getClass().getSimpleName() + ", name :'" + name + "', refresh :" + refresh + "', removeSection :" + removeSection;
    }

    @Override
    public String toString() {
        return "HideDialogEvent{" +
                "name='" + name + '\'' +
                ", refresh=" + refresh +
                ", removeSection=" + removeSection +
                '}';
    }
}
