/*
 * Immutable bus event naming an extended view, a tab layout id and an anchor string.
 */
package de.dravirix.app.bus;

public class UpdateTabExtendedContentEvent implements RxBus.Event {

    final String extendedView;
    final String anchor;
    final String tabLayout;

    /**
     * The arguments come in the order view, layout, anchor. Since all three are strings, swapping
     * layout and anchor at a call site compiles without error.
     */
    public UpdateTabExtendedContentEvent(String extendedView, String tabLayout, String anchor){
        this.extendedView = extendedView;
        this.anchor = anchor;
        this.tabLayout = tabLayout;
    }

    public String getExtendedViewName(){
        return extendedView;
    }

    public String getAnchor() {
        return anchor;
    }

    public String getTabLayoutId() {
        return tabLayout;
    }

    @Override
    public String getEventInfo() {
        return getClass().getSimpleName() + ", tabLayout:" + tabLayout + ", anchor:" + anchor + ", extendedView:" + extendedView;
    }
}
