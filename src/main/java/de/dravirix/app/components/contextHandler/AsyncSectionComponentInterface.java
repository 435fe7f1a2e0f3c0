package de.dravirix.app.components.contextHandler;

import de.dravirix.app.Component;
import de.dravirix.app.model.Section;

/**
 * A {@link Component} whose child content is loaded asynchronously and applied through
 * {@link #updateChildComponent(Section)}; UI work is done in {@link #updateUI()}.
 **/
public interface AsyncSectionComponentInterface extends Component {
    /**
     * Whether the tab at the given view pager position has no content to show.
     */
    boolean isEmptyTab(int viewPagerPos);

    /**
     * Applies a loaded section to the child content; the meaning of the string and flag arguments
     * is not visible from here.
     */
    void updateChildComponent(Section section, String loadedUrl, boolean forceUpdate);

    void updateChildComponent(Section section);

    void dismissDialogAndSnackbar();

    void showLoadingIndicator();

    void updateUI();

    boolean isParentResumed();

    boolean isDestroyed();

    boolean isChildOfTabContainer();
}
