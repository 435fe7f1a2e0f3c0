/*
 * Adds a side-menu drawer to the component view model. It loads the menu section from the context
 * service's menu URL, decides when a cached section must be reloaded, and opens, closes and
 * rebuilds the drawer through the frame context handler. sideMenuDisposable marks a load in
 * flight, and new loads start only when none is running. With shouldUseSideMenu false, no menu is
 * loaded or toggled.
 */
package de.dravirix.app.activities.viewmodel;

import de.dravirix.app.activities.contexthandler.AppFrameInterface;
import de.dravirix.app.bus.CheckSideMenuReloadEvent;
import de.dravirix.app.bus.MenuToggleEvent;
import de.dravirix.app.bus.ResetMenuEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.exceptions.ServerResponseRedirectException;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AppFrameViewModel extends ComponentContentViewModel {

    @Inject
    ContextService contextService;

    /**
     * addBusEvents reads this once, so set it before the bus subscriptions are added; a later
     * change neither adds nor removes them.
     */
    private boolean shouldUseSideMenu = true;

    /**
     * Tracks whether this model opened the drawer; it gates the loading indicator and the dialog
     * dismissal in loadSideMenu.
     */
    private boolean isDrawerOpen;
    private Section sideMenuSection;
    private Disposable sideMenuDisposable;

    public AppFrameViewModel() {
        super();
        this.isDrawerOpen = false;
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    public void setShouldUseSideMenu(boolean shouldUseSideMenu) {
        this.shouldUseSideMenu = shouldUseSideMenu;
    }

    @Override
    protected void onPauseComponents() {
        super.onPauseComponents();
        if(shouldUseSideMenu) {
            // Closing on pause keeps isDrawerOpen and the visible drawer in step; if the drawer is
            // already closed, nothing is paused.
            if (getContextHandler().getSideMenuComponent() != null) {
                if (isDrawerOpen) {
                    isDrawerOpen = false;
                    getContextHandler().getSideMenuComponent().onPause();
                    getContextHandler().toggleMenu(false);
                }
            }
        }
    }

    /**
     * Returns true when no section is cached. Otherwise it returns false only if the cached
     * loggedInState equals the current login state and the state service reports the update
     * sequence unchanged. Example: the model says logged in, the user is logged in and the
     * sequence is unchanged, so there is no reload; a logout forces one.
     */
    private boolean checkMenuLoadNeeded(Section sideMenuSection) {
        boolean drawerRedrawNeeded = true;
        boolean sidemenuRedrawNeeded = true;
        if(sideMenuSection != null) {


            if ((getLoginStateFromSectionModel(sideMenuSection) == oAuthService.isLoggedIn().blockingGet())) {
                sidemenuRedrawNeeded = false;
            }

            // Copies the model's currentSequence entries, or stays empty when the model or key is
            // missing, so the state service always gets a list.
            List<Map> currentSequence = new ArrayList<>();
            if (sideMenuSection.getModel() != null) {
                List<Map> sequence = Type.asList(sideMenuSection.getModel().get("currentSequence"));
                if (sequence != null) {
                    for (Map it : sequence) {
                        currentSequence.add(it);
                    }
                }
            }
            boolean updateSectionChanged = stateService.checkUpdateSequenceChanged(sideMenuSection.getName(), currentSequence, false);

            if (!sidemenuRedrawNeeded && !updateSectionChanged) {
                drawerRedrawNeeded = false;
            }

        }

        return drawerRedrawNeeded;
    }


    private boolean getLoginStateFromSectionModel(Section sideMenuSection){


        // A missing model or key counts as logged out.
        Object loggedInStateObject = sideMenuSection.getModel() != null ?  sideMenuSection.getModel().get("loggedInState") : null;
        return loggedInStateObject != null && Type.asBool(loggedInStateObject, false);
    }


    private void loadSideMenu() {

        String menuUrl = contextService.getUrl("menu");

        if(menuUrl != null) {
            if (sideMenuSection == null || checkMenuLoadNeeded(sideMenuSection)) {
                // Any running load is disposed first so only the newest result reaches
                // buildSideMenu.
                if (sideMenuDisposable != null && !sideMenuDisposable.isDisposed()) {
                    sideMenuDisposable.dispose();
                }

                if(isDrawerOpen) {
                    getContextHandler().showLoadingIndicator( true);
                }

                sideMenuDisposable = sectionLoader.loadSection(menuUrl, true).subscribe(
                        loadedSection -> {
                            if (isDrawerOpen) {
                                getContextHandler().dismissDialog();
                            }
                            // The old section is passed alongside the new one, so the field is
                            // replaced only after the build.
                            getContextHandler().buildSideMenu(sideMenuSection, loadedSection);
                            sideMenuSection = loadedSection;
                        },

                        e -> {
                    // Errors that arrive after the handler is gone or inactive are dropped.
                    if (getContextHandler() != null && getContextHandler().isActive()) {
                        getContextHandler().dismissDialog();

                        // A redirect with status code 8 goes to the error handler with no retry
                        // callback. Other errors, only while online, offer a retry that reruns
                        // this method.
                        if ((e instanceof ServerResponseRedirectException) && ((ServerResponseRedirectException) e).getStatus().getCode() == 8) {
                            Log.w(TAG, "loadSideMenu",e); //NO-NLS
                            getContextHandler().handleError(e, null);
                        } else {
                            Log.e(TAG, "loadSideMenu", e); //NO-NLS
                            if(!contextService.isOffLineState()) {
                                getContextHandler().handleError(e, retry -> {
                                    if (retry) {
                                        loadSideMenu();
                                    }
                                });
                            }
                        }
                    }
                });
            } else if (!getContextHandler().hasSideMenuComponent()) {
                // The cached section needs no reload, so it is only built into the drawer when no
                // side menu component exists yet.
                getContextHandler().buildSideMenu(null, sideMenuSection);
            }
        } else if(!contextService.isOffLineState()){
            Log.e(TAG, "Cannot show menu because url is unavailable");
        }
    }

    public boolean isMenuLoading() {
        if(!shouldUseSideMenu) {
            return false;
        } else {
            return sideMenuDisposable != null && !sideMenuDisposable.isDisposed();
        }
    }

    public Section getSideMenuSection() {
        return sideMenuSection;
    }

    public void checkSideMenuAndLoad() {
        if(shouldUseSideMenu) {
            // Skips while a load runs; loadSideMenu itself still decides whether a cached section
            // needs reloading.
            if(sideMenuDisposable == null || sideMenuDisposable.isDisposed()) {
                loadSideMenu();
            }
        }
    }

    private void onCheckSideMenuReloadEvent(CheckSideMenuReloadEvent checkSideMenuReloadEvent){

        if(shouldUseSideMenu) {
            if (sideMenuDisposable == null || sideMenuDisposable.isDisposed()) {
                if (checkMenuLoadNeeded(sideMenuSection)) {
                    loadSideMenu();
                }
            }
        }
    }

    private void onResetMenueEvent(ResetMenuEvent resetMenuEvent){
        // Clearing the cache makes the next load fetch the menu regardless of login or sequence
        // state.
        sideMenuSection = null;
    }

    private void onToggleMenuAction(MenuToggleEvent event) {

        if(shouldUseSideMenu) {
            // A toggle state that is neither Open nor Closed flips the drawer; an explicit state
            // acts only when it differs from the drawer's current one.
            if (getContextHandler().isDrawerOpen()) {
                if (event.getState() != MenuToggleEvent.MenuDisplayState.Open) {
                    isDrawerOpen = false;
                    getContextHandler().toggleMenu(isDrawerOpen);
                }
            } else {
                if (event.getState() != MenuToggleEvent.MenuDisplayState.Closed) {
                    if (sideMenuSection == null) {
                        // Called before isDrawerOpen turns true, so this first load shows no
                        // loading indicator.
                        checkSideMenuAndLoad();
                    }
                    isDrawerOpen = true;
                    getContextHandler().toggleMenu(isDrawerOpen);
                }
            }
        }
    }

    @Override
    protected void addBusEvents() {
        super.addBusEvents();
        if(!shouldUseSideMenu) {
            return;
        }
        busSubscriptions.add(bus.subscribeFor(MenuToggleEvent.class, this::onToggleMenuAction));
        busSubscriptions.add(bus.subscribeFor(CheckSideMenuReloadEvent.class, this::onCheckSideMenuReloadEvent));
        busSubscriptions.add(bus.subscribeFor(ResetMenuEvent.class, this::onResetMenueEvent));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing drops any pending load so its callbacks do not touch the cleared model.
        if(sideMenuDisposable != null) {
            sideMenuDisposable.dispose();
        }
        sideMenuSection = null;
        contextService = null;
    }

    @Override
    public AppFrameInterface getContextHandler() {
        // The handler must implement AppFrameInterface, or this cast throws ClassCastException.
        return (AppFrameInterface) super.getContextHandler();
    }
}
