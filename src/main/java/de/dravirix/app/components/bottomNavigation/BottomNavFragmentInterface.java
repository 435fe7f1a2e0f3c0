/*
 * Contract through which callers, such as the fragment stack manager returning the visible tab,
 * drive one bottom-navigation tab fragment: reach its view model, root component and host
 * activity, push loaded views or a loading state into it, and forward resume, pause and destroy to
 * its root component.
 */
package de.dravirix.app.components.bottomNavigation;

import android.content.Context;
import android.view.View;

import de.dravirix.app.Component;
import de.dravirix.app.activities.ComponentContentActivity;
import de.dravirix.app.components.bottomNavigation.viewmodel.BottomNavFragmentViewModelInterface;
import de.dravirix.app.services.InAppLinkContent;

import java.util.ArrayList;

public interface BottomNavFragmentInterface {
    String MYTICKETS_TAB = "myTicketsTab";
    String EXPLOREFEED_TAB = "explorefeedtab";

    BottomNavFragmentViewModelInterface getViewModel();
    Component getRootComponent();
    ComponentContentActivity getCCActivity();
    /**
     * BottomNavFragment meets this through the inherited Fragment.getContext.
     */
    Context getContext();
    String getTAG();
    String getSectionUrl();

    void setRootComponent(Component rootComponent);
    void setBottomComponent(Component component);
    void setTabInfo(TabInfo tabInfo);
    void onResumeChildComponent();
    void onPauseChildComponent();
    void setFurtherEvents(ArrayList<InAppLinkContent> furtherEvents);

    void onSectionLoaded(View rootView);

    void updateChildComponentView();

    void executeStartActionChildComponent();

    void showLoadingView();

    void onDestroyChildComponent();
}
