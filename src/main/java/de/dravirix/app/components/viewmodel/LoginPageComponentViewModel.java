/*
 * Page view model used as is, adding nothing to its base class.
 */
package de.dravirix.app.components.viewmodel;

public class LoginPageComponentViewModel extends PageComponentViewModel {
}
