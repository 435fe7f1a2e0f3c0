package de.dravirix.app.components.viewmodel;

/**
 * View model for a replace container component.
 */
public class ReplaceContainerComponentViewModel extends AsyncSectionComponentViewModel {


}
