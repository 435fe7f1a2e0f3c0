/*
 * Loads a server section for one bottom-navigation fragment and renders it through that fragment,
 * which acts as context handler. The public loadContentAndDisplay subscribes to the OAuth login
 * state and calls the private overload on each emission. That overload either fetches the section
 * and builds a new component tree, or reuses the cached section and current tree. Search URLs on a
 * search tab have their query values copied into StateService and are replaced by the tab's root
 * URL. Once content is shown, a tab switch and any pending further events are posted on the RxBus.
 */
package de.dravirix.app.components.bottomNavigation.viewmodel;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModel;

import dagger.Lazy;

import de.dravirix.app.Component;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.CustomActionEvent;
import de.dravirix.app.bus.DismissDialogEvent;
import de.dravirix.app.bus.RunFurtherEventsEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.ShowLoadingIndicatorEvent;
import de.dravirix.app.bus.SwitchBottomNavTabEvent;
import de.dravirix.app.components.AbstractComponent;
import de.dravirix.app.components.bottomNavigation.BottomNavFragmentInterface;
import de.dravirix.app.components.bottomNavigation.TabInfo;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.exceptions.ServerResponseExceptionWarn;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.InAppLinkContent;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.oauth.OAuthState;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class BottomNavFragmentViewModel extends ViewModel implements BottomNavFragmentViewModelInterface {

    public static final boolean DEBUG_VERBOSE = false;

    /**
     * Gives each instance its own tag, such as BottomNavFragmentViewModel_0 for the first and _1
     * for the second, so log lines can be told apart.
     */
    public String TAG = BottomNavFragmentViewModel.class.getSimpleName() + "_" + instanceCounter.getAndIncrement();

    @Inject
    RxBus bus;

    @Inject
    ContextService contextService;

    @Inject
    SectionLoader sectionLoader;

    @Inject
    ComponentFactory componentFactory;

    @Inject
    ErrorHandler errorHandler;
    @Inject
    Context appContext;
    @Inject
    StyleRegistry styleRegistry;
    @Inject
    MacroRegistry macroRegistry;
    @Inject
    StateService stateService;

    @Inject
    Lazy<OAuthService> lazyOAuthService;

    @Inject
    InAppNavigatorService inAppNavigatorService;

    private static final AtomicInteger instanceCounter = new AtomicInteger(0);

    /**
     * The fragment that owns the rendered tree; it must be set before a load result arrives, since
     * both result paths use it.
     */
    private BottomNavFragmentInterface contextHandler;
    private Disposable contentDisposable;
    private Disposable loginStateDisposable;
    private String sectionUrl;
    /**
     * Extra entries that are merged into each loaded section's model.
     */
    private Map model;
    /**
     * Expanded absolute URL of the last successful load; a request that expands to the same URL
     * reuses mainSection instead of fetching.
     */
    private String lastExpandedUrl;
    private Section mainSection;
    private boolean lastIsLoggedIn = false;

    ArrayList<InAppLinkContent> furtherEvents;
    private TabInfo tabInfo;

    /**
     * Injection must come first because the subscription below needs lazyOAuthService;
     * lastIsLoggedIn then follows each login-state emission.
     */
    public BottomNavFragmentViewModel() {
        super();
        Injector.INSTANCE.getApplicationComponent().inject(this);
        lazyOAuthService.get().getLoginState().observeOn(AndroidSchedulers.mainThread()).subscribe(
                (OAuthState state) -> {
                    lastIsLoggedIn = !state.isLoginBroken();
                }
        );
    }

    @Override
    public void setContextHandler(BottomNavFragmentInterface contextHandler) {
        this.contextHandler = contextHandler;
    }

    @Override
    public void loadContentAndDisplay(final String url, final String bottomTabAddress, final Component bottomComponent) {
        if(StringUtil.isEmpty(url)) {
            return; // nothing to do
        }
        // Only the newest URL reacts to login changes; a previous subscription left alive would
        // reload its own URL on the next emission.
        if (loginStateDisposable != null) {
            loginStateDisposable.dispose();
        }
        loginStateDisposable = lazyOAuthService.get().getLoginState().observeOn(AndroidSchedulers.mainThread()).subscribe(
                state -> {
                    boolean isLoginBroken = !state.hasValidOAuthLogin();
                    // force is true when the stored flag differs from the new broken flag. For
                    // example, stored false and a broken login (true) force a reload of an
                    // unchanged URL.
                    loadContentAndDisplay(lastIsLoggedIn != isLoginBroken, isLoginBroken, url, bottomTabAddress,
                            bottomComponent);
                },
                e-> {
                    // On a login-state error the load is forced and the login is treated as
                    // broken.
                    Log.e(TAG, "loadContentAndDisplay ", e);
                    loadContentAndDisplay(true, true, url, bottomTabAddress,
                            bottomComponent);
                }
        );
    }

    /**
     * Fetches when forced, when no section is cached, when the URL was rewritten as a search URL,
     * or when the expanded request URL differs from lastExpandedUrl; otherwise it reuses what it
     * has.
     */
    private void loadContentAndDisplay(boolean force, boolean isLoginBroken, final String url,
                final String bottomTabAddress, final Component bottomComponent) {
            String u = check4SearchAndManipulateURL(url);
            boolean searchManipulateUrl = !u.equals(url);
            // The expanded absolute form serves only the comparison with lastExpandedUrl; the load
            // itself uses u.
            String requestUrl = SectionLoader.absoluteUrl(stateService.modifySequenceLink(u, new ConcurrentHashMap()));
        if (force || mainSection == null || searchManipulateUrl || !requestUrl.equals(lastExpandedUrl)) {

            // only reload if urls have changed
            bus.post(new ShowLoadingIndicatorEvent());
            // Disposing the earlier load keeps an older response from overwriting a newer one.
            if (contentDisposable != null) {
                contentDisposable.dispose();
            }
            contentDisposable = sectionLoader.loadSection(u, true)
                    .subscribe(loaded_section -> {
                        // Cache fields change only on success, so after a failed load the previous
                        // section can still be reused.
                        lastExpandedUrl = requestUrl;
                        sectionUrl = u;
                        lastIsLoggedIn = isLoginBroken;
                        mainSection = loaded_section;
                        // The old tree is paused, destroyed and detached before a new one takes
                        // its place.
                        if (contextHandler.getRootComponent() != null) {
                            // Destroy old tree
                            contextHandler.onPauseChildComponent();
                            contextHandler.onDestroyChildComponent();
                            contextHandler.setRootComponent(null);
                        }
                        // Values from model are copied into the section's own model and overwrite
                        // equal keys; a section without a model takes model as it is.
                        if (model != null) {
                            if (loaded_section.getModel() != null) {
                                Map m = new HashMap();
                                m.putAll(loaded_section.getModel());
                                m.putAll(model);
                                loaded_section.getModel().putAll(model);

                            } else {
                                loaded_section.setModel(model);
                            }
                        }
                        Component component = componentFactory.build(contextHandler.getContext(), loaded_section, bottomComponent);

                        bus.post(new DismissDialogEvent());

                        if (component != null) {
                            // The root is set before its view is fetched and updated and passed to
                            // onSectionLoaded; the child is then resumed and its start action run.
                            contextHandler.setRootComponent(component);
                            View rootView = component.getView();
                            // Update view
                            component.updateView();
                            component.checkForTooltip();

                            contextHandler.onSectionLoaded(rootView);
                            contextHandler.onResumeChildComponent();
                            contextHandler.executeStartActionChildComponent();
                        }
                        if (StringUtil.isNotEmpty(bottomTabAddress)) {
                            bus.post(new SwitchBottomNavTabEvent(bottomTabAddress, true));
                        }
                        // A rewritten search URL gets its states written again from the original
                        // URL; the cast requires bottomComponent to be an AbstractComponent.
                        if(searchManipulateUrl) {
                            setSearchStates(url);
                            bus.post(new CustomActionEvent("defineContainerContent", ((AbstractComponent) bottomComponent)
                            .getContext(), null));
                        }
                        // Further events are sent only after a successful load and stay pending on
                        // failure.
                        sendRunFurtherEventsIfExist();

                    }, e-> {
                        Log.w(TAG, "failed loading section", e);
                        bus.post(new DismissDialogEvent());
                        // A warning with status code 4 clears the tree and, if the tab has an
                        // error URL, loads it through the public method, which subscribes to login
                        // state again. Any other error goes to ErrorHandler, whose retry callback
                        // reloads the original URL.
                        if (e instanceof ServerResponseExceptionWarn && ((ServerResponseExceptionWarn) e).getStatus().getCode() == 4) {
                            contextHandler.onPauseChildComponent();
                            contextHandler.setRootComponent(null);
                            if (tabInfo != null && StringUtil.isNotEmpty(tabInfo.getErrorUrl())) {
                                this.loadContentAndDisplay(tabInfo.getErrorUrl(), bottomTabAddress, bottomComponent);
                            }
                        } else {
                            errorHandler.handleError(contextHandler.getCCActivity(), e, (retry) -> {
                                if (retry) {
                                    this.loadContentAndDisplay(url, bottomTabAddress, bottomComponent);
                                }
                            });
                        }
                    });
        }
        else {
            // Reuse path with no request. Without a tree, one is rebuilt from the cached
            // mainSection; with a tree, it is only resumed and its start action run.
            if (contextHandler.getRootComponent() == null) {
                // no content loaded  but triggered second call
                Component c = componentFactory.build(contextHandler.getContext(), mainSection, bottomComponent);

                if (c != null) {
                    contextHandler.setRootComponent(c);
                    View rootView = c.getView();
                    // Update view
                    c.updateView();
                    c.checkForTooltip();

                    contextHandler.onSectionLoaded(rootView);
                    contextHandler.onResumeChildComponent();
                    contextHandler.executeStartActionChildComponent();
                }
            } else if (contextHandler.getRootComponent() != null) {
                // seems to be recall from old tab
                contextHandler.onResumeChildComponent();
                contextHandler.executeStartActionChildComponent();
            }
            // Here the tab switch and further events are posted 400 ms later on the main thread
            // rather than at once.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (StringUtil.isNotEmpty(bottomTabAddress)) {
                        bus.post(new SwitchBottomNavTabEvent(bottomTabAddress, true));
                    }
                    sendRunFurtherEventsIfExist();
                }
            }, 400);

        }
    }

    /**
     * Returns true when any query parameter name is one of the six search keys; ?searchString=rock
     * gives true and ?page=2 gives false. Any exception is logged and gives false.
     */
    private boolean hasSearchParams(String url) {
        try {
            Uri uri = Uri.parse(url);
            Set<String> searchParamSet = new HashSet<>(Arrays.asList("searchString","fromDate","toDate","mainCat","subCat","locations"));
            Set<String> allParams = uri.getQueryParameterNames();
            for(String param:allParams) {
                if(searchParamSet.contains(param)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "hasSearchParams "+url,e );
        }
        return false;
    }
    /**
     * Rewrites only a URL containing /combotabshome that has a search parameter, on a tab of type
     * searchtab. Its values go into StateService and the tab's root URL is returned. tabInfo must
     * be set for such URLs, since its type is read.
     */
    private String check4SearchAndManipulateURL(String url) {
        if(url.contains("/combotabshome")) {
            if(hasSearchParams(url) && "searchtab".equals(tabInfo.getType())) {  // here we found a searchurl and it is a searchtab, so recalculate url and set search states
                setSearchStates(url);
                url = tabInfo.getRootUrl();
            }
        }
        return url;
    }

    /**
     * For .../combotabshome?searchString=rock&mainCat=2 this stores searchString rock, paramString
     * ?searchString=rock&mainCat=2, mainCat 2 and selectedCategory Show. When there is no '?'
     * after the first character, paramString falls back to the searchString value. Any exception
     * is logged and skips the remaining updates.
     */
    private void setSearchStates(String url) {
        try {
            Uri uri = Uri.parse(url);
            String searchString = uri.getQueryParameter("searchString");
            String paramString = url.indexOf('?') > 0?url.substring(url.indexOf('?')):searchString;
            stateService.remove(List.of("searchInitPage"));
            stateService.remove(Arrays.asList("search", "filter", "cityList"));

            stateService.update(Arrays.asList("search", "searchString"), searchString);
            stateService.update(Arrays.asList("search", "paramString"), paramString);
            stateService.update(Arrays.asList("search", "filter", "mainCat"), uri.getQueryParameter("mainCat"));
            stateService.update(Arrays.asList("search", "filter", "subCat"), uri.getQueryParameter("subCat"));
            // selectedCategory is Show when either category parameter is present, and null
            // otherwise.
            if(uri.getQueryParameter("mainCat")==null && uri.getQueryParameter("subCat")==null) {
                stateService.update(Arrays.asList("search", "filter", "selectedCategory"), null);
            } else {
                stateService.update(Arrays.asList("search", "filter", "selectedCategory"), "Show");
            }
            stateService.update(Arrays.asList("search", "filter", "from"), uri.getQueryParameter("fromDate"));
            stateService.update(Arrays.asList("search", "filter", "to"), uri.getQueryParameter("toDate"));
            stateService.update(Arrays.asList("search", "lastSearchUrl"), null);
            boolean openKeyBoard = false;
            stateService.init(Arrays.asList("search", "openKeyboard"), openKeyBoard);
        } catch (Exception e) {
            Log.e(TAG, "setSearchStates "+ url , e);
        }
    }

    @Override
    public void onNavigationItemReselected(Integer tabId) {

    }

    @Override
    public void sendRunFurtherEventsIfExist() {
        // Events are posted once and then dropped, so a later display does not replay them.
        if ((furtherEvents != null) && (furtherEvents.size() > 0)) {
            bus.post(new RunFurtherEventsEvent(furtherEvents));
            furtherEvents = null;
        }
    }

    @Override
    public void setFurtherEvents(ArrayList<InAppLinkContent> furtherEvents) {
        // The list is copied, so later changes to the caller's list have no effect; a null
        // argument makes addAll throw.
        this.furtherEvents = new ArrayList<InAppLinkContent>();
        this.furtherEvents.addAll(furtherEvents);
    }

    @Override
    public ArrayList<InAppLinkContent> getFurtherEvents() {
        return furtherEvents;
    }

    @Override
    public void cancelSubscriptions() {
        if (contentDisposable != null) {
            contentDisposable.dispose();
            contentDisposable = null;
        }
    }

    @Override
    public void setSectionUrl(String sectionUrl) {
        this.sectionUrl = sectionUrl;
    }

    @Override
    public String getSectionUrl() {
        return sectionUrl;
    }

    @Override
    public void setModel(Map model) {
        this.model = model;
    }

    @Override
    public Map getModel() {
        return this.model;
    }

    @Override
    public TabInfo getTabInfo() {
        return tabInfo;
    }

    @Override
    public void setTabInfo(TabInfo tabInfo) {
        this.tabInfo = tabInfo;
    }

}
