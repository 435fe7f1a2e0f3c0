package de.dravirix.app.components.contextHandler;

import de.dravirix.app.Component;
import de.dravirix.app.scripting.Environment;

/**
 * A {@link Component} that shows one tab at a time and creates an environment for each tab's content.
 **/
public interface TabContainerComponentInterface extends Component {
    int getCurrentViewPagerItem();
    void setCurrentViewPagerItem(int position);

    void setTabTitle(int position, CharSequence title);

    boolean hasCustomTabLayout();

    /**
     * Builds the scripting environment used by the content of the tab at the given view pager
     * position.
     */
    Environment createComponentEnvironment(int viewPagerPos);
}
