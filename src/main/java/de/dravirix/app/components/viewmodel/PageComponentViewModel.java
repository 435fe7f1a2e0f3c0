/*
 * Drives a page with toolbar, content and bottom areas that can overlay a section dialog loaded on
 * demand. setContextHandler must be called first, because bindData, the bus handlers and dialog
 * display all call into that handler. While resumed, three bus subscriptions are held:
 * ShowDialogEvent starts a load through loadSectionDialog, a loaded section returns as
 * SetSectionDialogEvent and is stored in dialogSection, and HideDialogEvent clears it. onPause
 * drops the subscriptions, so the next onResume re-subscribes and shows any still-stored dialog
 * again; onCleared disposes pending loads.
 */
package de.dravirix.app.components.viewmodel;

import androidx.databinding.ObservableBoolean;

import dagger.Lazy;

import de.dravirix.app.R;
import de.dravirix.app.bus.HideDialogEvent;
import de.dravirix.app.bus.NavigateBackEvent;
import de.dravirix.app.bus.SetSectionDialogEvent;
import de.dravirix.app.bus.ShowAlertEvent;
import de.dravirix.app.bus.ShowDialogEvent;
import de.dravirix.app.components.contextHandler.PageComponentInterface;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.services.AccountDeleteService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PageComponentViewModel extends AbstractViewModel {

    private static final PropertyDefinition STYLE_HEIGHT =
        PropertyDefinition.style("height", PropertyType.INTEGER, "the size of the first subsection in dp");

    private static final PropertyDefinition STYLE_MAKE_TOOLBAR_COLLAPSING =
        PropertyDefinition.style("collapsingToolbar", PropertyType.BOOLEAN, "if true the toolbar will have a collapsing behavior");

    private static final PropertyDefinition STYLE_TOOLBAR_IS_COLLAPSED =
        PropertyDefinition.style("toolbarIsCollapsed", PropertyType.BOOLEAN, "if true the toolbar is initially collapsed");


    /**
     * Null means not subscribed; onResume checks this before subscribing.
     */
    private Disposable showDialogDisposable;

    /**
     * Lazy, so the service is obtained only when an account deletion dialog is requested.
     */
    @Inject
    Lazy<AccountDeleteService> accountDeleteService;
    @Inject
    SectionLoader sectionLoader;

    /**
     * Pending or finished load of a dialog section; disposed in onCleared.
     */
    private Disposable dialogSectionDisposable;
    /**
     * Account deletion flow subscription, kept until onCleared.
     */
    private Disposable notDisposedDisposable;
    private Disposable setSectionDialogBusSub;

    public ObservableBoolean toolbarVisibility = new ObservableBoolean();
    public ObservableBoolean contentContainerVisibility = new ObservableBoolean();
    public ObservableBoolean bottomContainerVisibility = new ObservableBoolean();

    /**
     * Last loaded dialog; shown again by onResume and checkSectionDialogAndShow until a
     * HideDialogEvent or onCleared clears it.
     */
    private Section dialogSection;
    private Disposable hideDialogBusSub = null;
    private PageComponentInterface contextHandler;

    public PageComponentViewModel() {
        super();
        // Fills the @Inject fields, which loadSectionDialog needs for sectionLoader and
        // accountDeleteService.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    //sets the visibility of toolbar, content and bottom container
    @Override
    public void bindData(Environment environment) {

        // The toolbar is visible only when the collapsingToolbar style is true and the handler
        // reports a toolbar.
        this.toolbarVisibility.set(this.hasCollapsingToolbar());
        this.contentContainerVisibility.set(contextHandler.hasContentComponent());
        this.bottomContainerVisibility.set(contextHandler.hasBottomComponent());
    }

    public boolean hasCollapsingToolbar() {
        // A missing style counts as false.
        return Type.asBool(getStyle(STYLE_MAKE_TOOLBAR_COLLAPSING.getName(), deviceInfo), false) && contextHandler.hasToolbar();
    }

    public void setContextHandler(final PageComponentInterface ch) {
        this.contextHandler = ch;
        this.subscribeBusEvents();
    }


    public void loadSectionDialog(ShowDialogEvent showDialogEvent) {

        // Picks the load by dialog type; "htmlDialog" and any unknown type start nothing.
        if ("sectionDialog".equals(showDialogEvent.getDialogType())) {

            try {
                final String sectionMacroName = (String) showDialogEvent.getParams().get("sectionMacroName");
                // A missing or empty macro name is only logged, and no load starts.
                if (StringUtil.isEmpty(sectionMacroName)) {
                    Log.e(TAG, "Section Dialog without macro name 'sectionMacroName'");
                    return;
                }
                // The result is posted on the bus rather than stored directly, so it reaches the
                // SetSectionDialogEvent handler only while onResume's subscription is active.
                dialogSectionDisposable = this.sectionLoader.loadSectionFromMacro(sectionMacroName, showDialogEvent.getParams()).subscribe(new Consumer<Section>() {
                    @Override
                    public void accept(Section section) {
                        // A non-empty "errorText" in the model marks a failed load, and the dialog
                        // is then not shown.
                        String errorTxt = (String) section.getModel().get("errorText");
                        if (StringUtil.isNotEmpty(errorTxt)) {
                            Log.w(TAG, "DialogSection '" + sectionMacroName + "' load error :" + errorTxt);
                            return;
                        }

                        if (section.getSubsections().size() > 0) {
                            // Event parameters are merged into the first subsection's model,
                            // overwriting equal keys, so the dialog content can read them.
                            section.getSubsections().get(0).getModel().putAll(showDialogEvent.getParams());
                        }

                        bus.post(new SetSectionDialogEvent(section));

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.w(TAG, "Load DialogSection '" + sectionMacroName + "'", throwable);
                    }
                });
            } catch (Exception e) {
                // Catches failures while starting the load, for example a ClassCastException when
                // sectionMacroName is not a String.
                Log.w(TAG, "show SectionDialog", e);
            }
        } else if ("sectionUrl".equals(showDialogEvent.getDialogType())) {

            try {
                // URL sections always get androidVertical put into their model before posting, so
                // the dialog lays out vertically.
                dialogSectionDisposable = this.sectionLoader.loadSection(showDialogEvent.getUrl(), true).subscribe(new Consumer<Section>() {
                    @Override
                    public void accept(Section section) {
                        /*
                         * dialog will be vertical in all cases
                         */
                        section.getModel().put("androidVertical", "androidVertical");
                        bus.post(new SetSectionDialogEvent(section));

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.w(TAG, "Load DialogSection '" + showDialogEvent.getUrl() + "'", throwable);
                    }
                });
            } catch (Exception e) {
                Log.w(TAG, "show SectionDialog", e);
            }
        } else if ("accountDeletion".equals(showDialogEvent.getDialogType())) {

            // A success is only logged; on error an alert with localized generic error title and
            // text is posted.
            this.notDisposedDisposable = accountDeleteService.get().startDeleteFlow(showDialogEvent.getParams()).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object aBoolean) {
                    Log.d(TAG, "startDeleteFlow result :" + aBoolean);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    Log.w(TAG, "startDeleteFlow :" + e.toString(), e);
                    Map<String, Object> model = new HashMap<>();
                    model.put("title", l10NService.getString("ux_servererror_headline_error"));
                    model.put("text", l10NService.getString("ux_kmp_error_unknown"));
                    bus.post(new ShowAlertEvent(model, true));
                }
            });
        } else if ("htmlDialog".equals(showDialogEvent.getDialogType())) {
            // html dialogs are not loaded here
        }
    }


    /**
     * Does nothing while no dialog section is stored.
     */
    public void checkSectionDialogAndShow() {

        if (dialogSection != null) {
            this.contextHandler.onSectionDialogLoaded(this.dialogSection);
        }
    }


    public void onResume() {

        // Each subscription is guarded by its null field, so repeated onResume calls without an
        // onPause do not subscribe twice.
        if (this.hideDialogBusSub == null) {
            this.addToBusSubscription(this.hideDialogBusSub =
                bus.subscribeFor(HideDialogEvent.class, (e) -> {

                    // A stored dialog is cleared and hidden; with no dialog, a refresh request
                    // posts NavigateBackEvent instead.
                    if (this.dialogSection != null) {
                        this.dialogSection = null;
                        contextHandler.hideSectionDialog();
                        if (e.isRemoveSection()) {
                            this.dialogSection = null;
                            return;
                        }
                    } else if (e.isRefresh()) {
                        //refresh page
                        bus.post(new NavigateBackEvent());
                    }
                }));
        }
        if (this.setSectionDialogBusSub == null) {
            this.addToBusSubscription(this.setSectionDialogBusSub =
                bus.subscribeFor(SetSectionDialogEvent.class, (e) -> {

                    if (e.getSection() != null) {
                        // Storing the section lets it survive a pause and be shown again on the
                        // next onResume.
                        this.dialogSection = e.getSection();
                        contextHandler.onSectionDialogLoaded(e.getSection());

                    }
                }));
        }
        if (this.showDialogDisposable == null) {
            this.addToBusSubscription(this.showDialogDisposable =
                bus.subscribeFor(ShowDialogEvent.class, (e) -> {

                    loadSectionDialog(e);
                }));
        }

        // Shows again a dialog that was loaded before the page was paused.
        if (this.dialogSection != null) {
            this.contextHandler.onSectionDialogLoaded(this.dialogSection);
        }


    }

    public void onPause() {
        // Nulling each field after removal is what lets the next onResume subscribe again.
        deleteFromBusSubscription(this.hideDialogBusSub);
        this.hideDialogBusSub = null;
        deleteFromBusSubscription(this.showDialogDisposable);
        this.showDialogDisposable = null;
        deleteFromBusSubscription(this.setSectionDialogBusSub);
        this.setSectionDialogBusSub = null;
        this.clearBusSubscriptions();

    }


    /**
     * Disposing stops a pending load, so its consumers are no longer called and no
     * SetSectionDialogEvent is posted.
     */
    private void disposeDialogSection() {

        if (this.dialogSectionDisposable != null) {
            this.dialogSectionDisposable.dispose();
            this.dialogSectionDisposable = null;
        }

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The stored dialog and any pending load are dropped, so no dialog state outlives the view
        // model.
        this.dialogSection = null;
        this.disposeDialogSection();
        if (this.notDisposedDisposable != null) {
            this.notDisposedDisposable.dispose();
            this.notDisposedDisposable = null;
        }
    }
    @Override
    public int getResourceId() {
        // Layout inflated for the page.
        return R.layout.page_component_view;
    }

}
