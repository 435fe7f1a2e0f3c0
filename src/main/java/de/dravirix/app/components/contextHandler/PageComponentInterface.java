/*
 * Page component contract: takes a loaded section dialog, hides it, and reports whether it has a
 * bottom component, toolbar and content.
 */
package de.dravirix.app.components.contextHandler;

import de.dravirix.app.Component;
import de.dravirix.app.model.Section;

public interface PageComponentInterface extends Component {
    void onSectionDialogLoaded(Section section);

    void hideSectionDialog();

    boolean hasBottomComponent();

    boolean hasToolbar();

    boolean hasContentComponent();
}
