package de.dravirix.app.components.viewmodel;

/**
 * View model for the venue direction accordion component.
 */
public class VenueDirectionAccordionComponentViewModel extends HtmlLabelComponentViewModel {

}
