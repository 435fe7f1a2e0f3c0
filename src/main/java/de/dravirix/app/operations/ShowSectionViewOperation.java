package de.dravirix.app.operations;

/**
 * Scripting operation: "showSectionView"
 */
@OperationName("showSectionView")
public class ShowSectionViewOperation extends ShowSectionOperation {
}
