/*
 * Callbacks the category dialog uses to report a chosen image and its closing.
 */
package de.dravirix.app.views;

public interface VoucherCategoryDialogInterface {
    void newSelectedCategoryImage(String imageid);
    void dialogDismissed();
}
