/*
 * Contract for a bottom-navigation fragment's view model: loading a section URL into its context
 * handler, holding pending further events, section URL, model and tab info, and cancelling a
 * pending load.
 */
package de.dravirix.app.components.bottomNavigation.viewmodel;

import de.dravirix.app.Component;
import de.dravirix.app.components.bottomNavigation.BottomNavFragmentInterface;
import de.dravirix.app.components.bottomNavigation.TabInfo;
import de.dravirix.app.services.InAppLinkContent;

import java.util.ArrayList;
import java.util.Map;

public interface BottomNavFragmentViewModelInterface {

    void setContextHandler(BottomNavFragmentInterface contextHandler);

    /**
     * bottomTabAddress may be empty; when it is set, the implementation posts a tab switch once
     * content is shown.
     */
    void loadContentAndDisplay(final String url, final String bottomTabAddress, final Component bottomComponent);

    void onNavigationItemReselected(Integer tabId);

    void sendRunFurtherEventsIfExist();

    void setFurtherEvents(ArrayList<InAppLinkContent> furtherEvents);

    ArrayList<InAppLinkContent> getFurtherEvents();

    void cancelSubscriptions();

    void setSectionUrl(String sectionUrl);

    String getSectionUrl();

    void setModel(Map model);

    Map getModel();

    TabInfo getTabInfo();

    void setTabInfo(TabInfo tabInfo);
}
