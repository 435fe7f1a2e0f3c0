package de.dravirix.app.components.viewmodel;

/**
 * Defines a component view model that is used to display the countdown timer component to the user.
 *
 */
public class CountdownTimerComponentViewModel extends LabelComponentViewModel {

}
