/*
 * Hosts the app frame with an END-side drawer whose content is a side-menu component built from a
 * section supplied by the view model. prepareViews wires a drawer listener that shifts the main
 * content and, at the fully closed and fully open positions, rebuilds or resumes the side menu.
 * buildSideMenu tears down any previous component before creating and attaching the new one. A
 * back-press callback closes an open drawer first, and save, restore and destroy are forwarded to
 * the side-menu component when one exists.
 */
package de.dravirix.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.activities.contexthandler.AppFrameInterface;
import de.dravirix.app.activities.viewmodel.AppFrameViewModel;
import de.dravirix.app.bus.MenuToggleEvent;
import de.dravirix.app.model.Section;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.backpresshandling.DravirixOnBackPressCallback;

public class AppFrameActivity extends ComponentContentActivity implements AppFrameInterface, NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawer;

    private Component sideMenuComponent;

    private ViewGroup sideMenuView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getLayoutResourceId here returns activity_app_frame, so the bottom-sheet lookup is
        // skipped only for subclasses that override it to return -1.
        if (getLayoutResourceId() != -1) {
            // Move to hidden state
            BottomSheetBehavior behavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        registerOnBackPressedCallback();
    }

    private void registerOnBackPressedCallback(){
        // Registered enabled; when the drawer is closed or the view model reports an in-app link,
        // the press is passed on to the next callback instead of being consumed.
        DravirixOnBackPressCallback dravirixOnBackPressCallback = new DravirixOnBackPressCallback(true, this::getOnBackPressedDispatcher) {
            @Override
            public void handleOnBackPressed() {
                if (isDrawerOpen() && !viewModel.isFromInAppLink()) {
                    toggleMenu(false);
                } else {
                    invokeNextBackPressedCallback();
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(dravirixOnBackPressCallback);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The side-menu component writes its own state into the same bundle, after the activity's
        // own state.
        if (sideMenuComponent != null) {
            sideMenuComponent.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            if (sideMenuComponent != null) {
                sideMenuComponent.onRestoreInstanceState(savedInstanceState);
            }
        }
    }

    protected DrawerLayout getDrawer() {
        return drawer;
    }

    @Override
    protected void prepareViews() {
        super.prepareViews();
        drawer = findViewById(R.id.drawer_layout);
        // change main content view with slide-out menu
        if (drawer != null) {
            drawer.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                    // Check if callback is called from closing or opening
                    super.onDrawerSlide(drawerView, slideOffset);
                    // Moves the main content left by the visible part of the drawer; at
                    // slideOffset 0.5 with a 300 px wide drawer the content is shifted by -150 px.
                    mainContent.setTranslationX(-slideOffset * drawerView.getWidth());

                    // Fully closed: the menu is paused and then rebuilt from the view model's
                    // current section with no previous section, so no cache entry is evicted and
                    // the old component is destroyed by buildSideMenu.
                    if (slideOffset == 0F) {
                        if (sideMenuComponent != null) {
                            sideMenuComponent.onPause();
                        }
                        buildSideMenu(null, getViewModel().getSideMenuSection());
                    } else if (slideOffset == 1.0F) {
                        if (sideMenuComponent != null) {
                            sideMenuComponent.onResume();
                            sideMenuComponent.executeStartAction();
                            sideMenuComponent.updateView();
                        }
                    }

                }
            });
            // With bottom navigation the drawer is locked closed to disable opening per swipe
            int lockOpen = DrawerLayout.LOCK_MODE_UNLOCKED;
            if (contextService.isBottomNavigation()) {
                lockOpen = DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
            }
            drawer.setDrawerLockMode(lockOpen);
        }

        sideMenuView = findViewById(R.id.side_menu);
    }

    /**
     * At most one side-menu component is alive: the current one is paused if resumed and destroyed
     * before anything is built, and a null menuSection leaves the activity without a component.
     */
    @Override
    public void buildSideMenu(Section previousSection, Section menuSection) {
        if (sideMenuComponent != null) {
            if (sideMenuComponent.isResumed()) {
                sideMenuComponent.onPause();
            }
            sideMenuComponent.onDestroy();
            sideMenuComponent = null;
        }
        if (menuSection != null) {
            // The previous section is removed from the section cache only when the new section has
            // a non-null cache URL that differs from the previous section's; an identical URL
            // keeps the cached entry.
            if (previousSection != null
                    && menuSection.getCacheInfo() != null
                    && menuSection.getCacheInfo().getCacheUrl() != null
                    && (!menuSection.getCacheInfo().getCacheUrl().equals(previousSection.getCacheInfo().getCacheUrl()))) {
                sectionLoader.removeSectionFromCache(previousSection);
            }
            sideMenuComponent = componentFactory.build(this, menuSection, component);
            if (sideMenuComponent != null) {
                View componentView = sideMenuComponent.getView();
                sideMenuComponent.updateView();

                if (sideMenuView != null) {
                    sideMenuView.removeAllViews();
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);
                    // A 20 dp top margin converted to pixels; at density 2.0 this is 40 px, with
                    // any fraction cut off by the int cast.
                    params.topMargin = (int) (getResources().getDisplayMetrics().density * 20.0F);
                    sideMenuView.addView(componentView, params);
                }
            } else {
                Log.w(TAG, "sideMenuComponent is null");
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();
        bus.post(new MenuToggleEvent(MenuToggleEvent.MenuDisplayState.Unknown)); // toggles menu in any case
        return true;
    }

    @Override
    public void toggleMenu(boolean force) {
        // true opens the drawer and false closes it; when the menu is still loading, a loading
        // indicator is shown before opening.
        if (force) {
            if (((AppFrameViewModel) viewModel).isMenuLoading()) {
                showLoadingIndicator(true, null, false);
            }
            drawer.openDrawer(GravityCompat.END);
        } else {
            drawer.closeDrawer(GravityCompat.END);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume the view model is asked to check the side menu and load it.
        getViewModel().checkSideMenuAndLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Here the component is only destroyed, without the pause step buildSideMenu performs.
        if (sideMenuComponent != null) {
            sideMenuComponent.onDestroy();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_app_frame;
    }

    @Override
    protected void createViewModel() {
        viewModel = new ViewModelProvider(this).get(AppFrameViewModel.class);
    }

    @Override
    public Component getSideMenuComponent() {
        return sideMenuComponent;
    }

    protected AppFrameViewModel getViewModel() {
        return (AppFrameViewModel) viewModel;
    }

    @Override
    public boolean hasSideMenuComponent() {
        return sideMenuComponent != null;
    }

    @Override
    public boolean isDrawerOpen() {
        // Returns false when prepareViews found no drawer in the layout or has not run yet.
        return drawer != null && drawer.isDrawerOpen(GravityCompat.END);
    }

    @Override
    public void onBackPressedInvoked() {
        // Re-dispatches a back press through the dispatcher, so the registered callbacks,
        // including the drawer callback above, run in their usual order.
        getOnBackPressedDispatcher().onBackPressed();
    }

}
