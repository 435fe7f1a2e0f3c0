/*
 * Bus event that carries a page type string and shows it in its info string as {pageType = ...}.
 */
package de.dravirix.app.bus;

public class FindFragmentEvent implements RxBus.Event {
    String pageType ;

    public FindFragmentEvent(String pageType) {
        this.pageType = pageType;
    }

    public String getPageType() {
        return pageType;
    }

    @Override
    public String getEventInfo() {
        return this.getClass().getSimpleName() + " {pageType = " + pageType +  "}";
    }

}
