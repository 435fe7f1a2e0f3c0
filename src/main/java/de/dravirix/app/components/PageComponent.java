/*
 * Builds and runs a page made of child components, each taken from a subsection of the page
 * section by its content type: an app bar, content, a bottom area, a background and any number of
 * "extended" overlays. update() creates each child through the ComponentFactory on the first call
 * and updates it in place on later calls, and createView() places the children's views into a
 * CoordinatorLayout inflated from the view model's layout. The layout has two styles, a
 * collapsing-toolbar style and a plain vertical app bar plus content. Lifecycle, state, back-press
 * and low-memory calls are forwarded to the children. Extended views are anchored to other
 * components' views, and are shown or hidden through layoutExtendedComponent, driven by
 * updateView() and by bus events subscribed in onResume() and dropped in onPause(). A
 * "currentSequence" list from the section model decides, through the StateService, whether
 * resuming posts a ReloadPageEvent.
 */
package de.dravirix.app.components;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.dravirix.app.Component;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.activities.DialogActivity;
import de.dravirix.app.activities.ErrorscreenPageActivity;
import de.dravirix.app.activities.FullscreenPageActivity;
import de.dravirix.app.activities.HomeAppFrameActivity;
import de.dravirix.app.activities.SeatmapHandsOnActivity;
import de.dravirix.app.bus.CollapseToolbarEvent;
import de.dravirix.app.bus.ReloadPageEvent;
import de.dravirix.app.bus.UpdateTabExtendedContentEvent;
import de.dravirix.app.components.contextHandler.PageComponentInterface;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.components.viewmodel.AbstractViewModel;
import de.dravirix.app.components.viewmodel.MVVMComponentI;
import de.dravirix.app.components.viewmodel.PageComponentViewModel;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.databinding.PageComponentViewBinding;
import de.dravirix.app.model.RefreshBehaviour;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.services.StateService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;
import de.dravirix.app.views.behaviour.DefaultViewBehavior;
import de.dravirix.app.views.behaviour.FixedBottomViewBehavior;
import de.dravirix.app.views.behaviour.StopScrollBeforeTabViewBehavior;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * Registers this class for every template name listed here, so the factory can build a
 * PageComponent for each of these page kinds; NAME_LOGIN_PAGE is declared below but is not in this
 * list.
 */
@TemplateName({PageComponent.NAME_PAGE, PageComponent.NAME_ERRORSCREEN_PAGE, PageComponent.NAME_FULLSCREEN_PAGE, PageComponent.NAME_FULLSCREEN_GALLERY, PageComponent.NAME_SEATMAP_HANDSON_PAGE, PageComponent.NAME_DIALOG_PAGE, PageComponent.NAME_SINGLE_PAGE, PageComponent.NAME_BASKET_PAGE, PageComponent.NAME_WEB_PAGE, PageComponent.NAME_MAP_PAGE, PageComponent.NAME_NO_TOOLBAR_SECTION_PAGE, PageComponent.NAME_DIALOG_POPUP_PAGE, PageComponent.NAME_SHOW_TICKET_PAGE})
public class PageComponent extends AbstractComponent implements AbstractRefreshComponentInterface, MVVMComponentI, PageComponentInterface {

    // Each instance gets its own log tag from the shared counter, so the first page logs as
    // "PageComponent_0", the next as "PageComponent_1", and so on.
    public final String TAG = "PageComponent_" + aaInt.getAndIncrement();

    protected static final AtomicInteger aaInt = new AtomicInteger(0);

    public static final String NAME_PAGE = "page";

    public static final String NAME_FULLSCREEN_PAGE = "fullscreen page";

    public static final String NAME_FULLSCREEN_GALLERY = "fullscreen gallery";

    public static final String NAME_ERRORSCREEN_PAGE = "errorscreen page";

    public static final String NAME_SEATMAP_HANDSON_PAGE = "seatmap handson page";

    public static final String NAME_MAP_PAGE = "page with map";

    public static final String NAME_LOGIN_PAGE = "login page";

    public static final String NAME_BASKET_PAGE = "basket page";
    public static final String NAME_DIALOG_PAGE = "dialog page";
    public static final String NAME_DIALOG_POPUP_PAGE = "dialog popup page";
    public static final String NAME_SHOW_TICKET_PAGE = "show ticket page";
    public static final String NAME_SINGLE_PAGE = "single page";
    public static final String NAME_WEB_PAGE = "web page";
    public static final String NAME_NO_TOOLBAR_SECTION_PAGE = "section page no toolbar";

    // Style keys read by this page: "height" sizes the app bar in the plain layout, and the two
    // toolbar flags choose the collapsing layout and its initial collapsed state.
    private static final PropertyDefinition STYLE_HEIGHT = PropertyDefinition.style("height", PropertyType.INTEGER, "the size of the first subsection in dp");
    private static final PropertyDefinition STYLE_MAKE_TOOLBAR_COLLAPSING = PropertyDefinition.style("collapsingToolbar", PropertyType.BOOLEAN, "if true the toolbar will have a collapsing behavior");
    private static final PropertyDefinition STYLE_TOOLBAR_IS_COLLAPSED = PropertyDefinition.style("toolbarIsCollapsed", PropertyType.BOOLEAN, "if true the toolbar is initially collapsed");

    // Filled by Injector at the start of every update() call, before any child is built.
    @Inject
    ComponentFactory componentFactory;

    // Snapshot of the four main children used by the forwarding loops; entries can be null and are
    // skipped there.
    private List<Component> mainComponents = new ArrayList<>();
    private ArrayList<Component> extendedComponents;
    private PageComponentViewModel viewModel;
    private Component appBarComponent;
    private Component contentComponent;
    private Component bottomComponent;
    private Component backgroundComponent;
    private SectionDialogComponent dialogComponent;
    private static final String STATUS_BAR_HEIGHT_RESOURCE_NAME = "status_bar_height";
    private Disposable collapseToolbarSubscription;
    private Disposable layoutExtendedContentSubscription;
    // Component ids of extended views that have been asked to show; updateView() re-applies this
    // when it relays out extended children.
    private final ArrayList<String> displayedExtendedComponents = new ArrayList<>();
    private boolean ignoreSequence = false;
    // Raw list read from the section model under "currentSequence"; null when the model has no
    // such key, which makes isRefreshable() return false.
    private List modelSequence;

    public PageComponent(Context context, PageComponentViewModel viewModel, Section section, Component parent) {
        super(context, viewModel, section, parent);
        // The list stores the values these fields hold at this moment, so assigning a new child to
        // a field later does not change what the forwarding loops see.
        mainComponents.add(appBarComponent);
        mainComponents.add(contentComponent);
        mainComponents.add(bottomComponent);
        mainComponents.add(backgroundComponent);
        // Only a model carrying "currentSequence" makes the page refreshable; the list is kept as
        // it is and logged through the StateService.
        if (section.getModel().containsKey("currentSequence")) {
            modelSequence = (List) section.getModel().get("currentSequence");
            ignoreSequence = false;
            StateService.logSequenceList(modelSequence);

        }
    }

    @Override
    public void initViewModel(AbstractViewModel viewModel, Section section) {
        super.initViewModel(viewModel, section);
        // Kept in a typed field so page-specific view-model calls are possible; the view model
        // gets this page as its context handler so it can call back, for example to show or hide
        // the section dialog.
        this.viewModel = (PageComponentViewModel) viewModel;
        this.viewModel.setContextHandler(this);
    }

    @Override
    public boolean update(Section section) {
        // Injection runs before super.update so componentFactory is set even on the very first
        // update.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        boolean result = super.update(section);
        if (result) {
            // A missing or non-boolean "collapsingToolbar" style reads as null and is treated as
            // false.
            Boolean bool = Type.asBoolean(getStyle(STYLE_MAKE_TOOLBAR_COLLAPSING.getName(), deviceInfo));
            boolean useCollapsingToolbar = bool != null ? bool : false;

            Section appBarSection = getAppBarSection(section);
            if (appBarSection != null) {
                // The first update builds the child; later updates reuse the same instance and
                // only pass it the new subsection.
                if (appBarComponent == null) {
                    appBarComponent = componentFactory.build(getContext(), appBarSection, this);
                } else {
                    appBarComponent.update(appBarSection);
                }
            }

            Section contentSection = getContentSection(section);
            if (contentSection != null) {
                if (contentComponent == null) {
                    // With a collapsing toolbar the bottom area must sit outside the scrolling
                    // content, so an "AndBottomLayout" subsection nested in the content section is
                    // moved up to the page section before the content is built.
                    if (useCollapsingToolbar) {
                        Section bottomSection = getBottomSection(contentSection);
                        if (bottomSection != null) {
                            if (contentSection.getSubsections().remove(bottomSection) == false) {
                                Log.w(TAG, "ups bottom not found");
                            } else {
                                // Adding it to the page section lets the getBottomSection(section)
                                // lookup a few lines below find it in this same call and build
                                // bottomComponent.
                                section.getSubsections().add(bottomSection);
                            }
                        }
                    }
                    contentComponent = componentFactory.build(getContext(), contentSection, this);
                } else {
                    contentComponent.update(contentSection);
                }
            }

            Section bottomSection = getBottomSection(section);
            if (bottomSection != null) {
                if (bottomComponent == null) {
                    bottomComponent = componentFactory.build(getContext(), bottomSection, this);
                } else {
                    bottomComponent.update(bottomSection);
                }
            }

            Section backgroundSection = getBackgroundSection(section);
            if (backgroundSection != null) {
                if (backgroundComponent == null) {
                    backgroundComponent = componentFactory.build(getContext(), backgroundSection, this);
                } else {
                    backgroundComponent.update(backgroundSection);
                }
            }

            // A null result means the section has no "extended" subsections, and the existing
            // extended children are then kept unchanged.
            ArrayList<Section> extendedSection = getExtendedSection(section);
            if (extendedSection != null) {
                if (extendedComponents == null) {
                    extendedComponents = new ArrayList<>();
                    for (Section section1 : extendedSection) {
                        extendedComponents.add(componentFactory.build(getContext(), section1, this));
                    }
                } else {
                    // On later updates a component is kept only if its name equals the template of
                    // a new extended section, and it is updated with that section; components with
                    // no match are dropped, and result becomes the outcome of the last matching
                    // update.
                    ArrayList<Component> newExtendedComponents = new ArrayList<>();
                    for (Section section1 : extendedSection) {
                        for (Component comp : extendedComponents) {
                            if (section1.getTemplate().equals(comp.getName())) {
                                result = comp.update(section1);
                                newExtendedComponents.add(comp);
                            }
                        }
                    }
                    extendedComponents = newExtendedComponents;
                }
            }
        }
        return result;
    }

    /**
     * Erzeugt und gibt die 'mainView' der Komponente.
     */

    @Override
    public View createView() {

        // Without a view model (for example after onDestroy) an empty placeholder View is returned
        // so callers still get a view, or null when there is no context either.
        if (viewModel == null) {
            Log.w(TAG, "--> createView sectionId :" + this.getSectionId() + ",viewModel is null, isResumed : " + this.isResumed());

            if (getContext() != null) {
                return new View(getContext());
            } else {
                return null;
            }
        }
        Environment environment = createEnvironment();
        // Data is bound to the view model before inflation so the binding set on the next lines
        // sees bound values.
        viewModel.bindData(environment);
        PageComponentViewBinding pageComponentViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), viewModel.getResourceId(), null, false);
        pageComponentViewBinding.setViewModel(viewModel);

        // The inflated layout's root must be a CoordinatorLayout; the casts and the findViewById
        // calls below depend on the view model's layout providing these ids.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) pageComponentViewBinding.getRoot();

        if (this.backgroundComponent != null) {
            FrameLayout backgroundLayout = coordinatorLayout.findViewById(R.id.backgroundLayout);
            // Index 0 puts the background below anything else already in backgroundLayout.
            backgroundLayout.addView(backgroundComponent.getView(), 0, new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        }

        //PageComponent Style2 (collapsing toolbar)
        if (viewModel.hasCollapsingToolbar()) {

            // In the collapsing style the app bar view must be an AppBarLayout; it starts expanded
            // unless "toolbarIsCollapsed" is true, and a missing style counts as false.
            CoordinatorLayout appBarContainer = coordinatorLayout.findViewById(R.id.appBarLayout);
            appBarContainer.addView(appBarComponent.getView());
            ((AppBarLayout) appBarComponent.getView()).setExpanded(!Type.asBool(getStyle(STYLE_TOOLBAR_IS_COLLAPSED.getName(), deviceInfo), false));

            if (contentComponent != null) {
                LinearLayout contenContainer = coordinatorLayout.findViewById(R.id.contentContainer);
                CoordinatorLayout.LayoutParams coordinatorParams = new CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
                // ScrollingViewBehavior lets the content scroll beneath the app bar and drives its
                // collapse.
                coordinatorParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
                contenContainer.setLayoutParams(coordinatorParams);
                contentComponent.getView().setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
                contenContainer.addView(contentComponent.getView());
            }

            if (bottomComponent != null) {
                LinearLayout bottomContainer = coordinatorLayout.findViewById(R.id.bottomContainer);
                bottomContainer.addView(bottomComponent.getView());
            }
        } else {
            //PageComponent Style1 (with appbar)
            LinearLayout mainLayout = coordinatorLayout.findViewById(R.id.mainLayout);

            if (appBarComponent != null) {
                int height = LinearLayout.LayoutParams.WRAP_CONTENT;

                // Without a "height" style the app bar wraps its content; with one, the converted
                // height plus the status bar height on fullscreen pages is used, so the bar
                // reaches under the status bar.
                Object heightFirstSub = appBarComponent.getStyle(STYLE_HEIGHT.getName(), deviceInfo);
                if (heightFirstSub != null) {
                    int topMargin = 0;
                    if (isFullscreenPage()) {
                        topMargin = getStatusBarHeight();
                    }
                    height = Type.asPixel(resources, heightFirstSub, LinearLayout.LayoutParams.WRAP_CONTENT) + topMargin;
                }
                mainLayout.addView(appBarComponent.getView(), new LinearLayout.LayoutParams(MATCH_PARENT, height));
            }

            if (contentComponent != null) {
                // Height 0 with weight 1 makes the content take all space left below the app bar.
                mainLayout.addView(contentComponent.getView(), new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
            }
        }

        // On fullscreen pages without a ToolbarComponent the top-most view is padded down by the
        // status bar height so its content is not hidden; setPadding also sets its other paddings
        // to 0.
        if (!hasToolbar() && isFullscreenPage() && (appBarComponent != null || contentComponent != null)) {
            View v;
            if (appBarComponent != null) {
                v = appBarComponent.getView();
            } else {
                v = contentComponent.getView();
            }
            v.setPadding(0, getStatusBarHeight(), 0, 0);
        }
        if (extendedComponents != null) {
            for (Component c : extendedComponents) {
                // Extended views go straight into the CoordinatorLayout root so they can later be
                // anchored to other views by layoutExtendedComponent.
                coordinatorLayout.addView(c.getView(), new CoordinatorLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
            }
        }

        viewModel.getStyles().applyViewStyles(this, coordinatorLayout);

        // Pages hosted in HomeAppFrameActivity do not get the navigation-bar bottom padding.
        if (!(coordinatorLayout.getContext() instanceof HomeAppFrameActivity))
            applyBottomNavBarPadding(coordinatorLayout);

        return coordinatorLayout;
    }

    // The padding values read before the listener is set are captured, so each insets pass adds
    // the navigation bar inset to the original bottom padding instead of stacking onto earlier
    // results: with a bottom padding of 8 px and a 48 px bar the view gets 56 px, and a repeat
    // pass with the same insets changes nothing.
    private static void applyBottomNavBarPadding(View v) {
        int paddingStart = v.getPaddingStart();
        int paddingTop = v.getPaddingTop();
        int paddingEnd = v.getPaddingEnd();
        int paddingBottom = v.getPaddingBottom();

        ViewCompat.setOnApplyWindowInsetsListener(v, (view, insets) -> {
            Insets sysBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            int newPaddingBottom = paddingBottom + sysBars.bottom;

            if (view.getPaddingBottom() != newPaddingBottom) {
                view.setPaddingRelative(paddingStart, paddingTop, paddingEnd, newPaddingBottom);
            }

            // The insets are returned unconsumed so child views still receive them.
            return insets;
        });
        // Requests an insets pass so the listener runs even if insets were already dispatched
        // before it was set.
        ViewCompat.requestApplyInsets(v);
    }

    @Override
    public void updateView() {
        super.updateView();

        // Before the view exists there is nothing to update beyond the base class.
        if (!hasView()) {
            return;
        }

        for (Component c : mainComponents) {
            if (c != null) {
                c.updateView();
            }
        }
        if (extendedComponents != null) {
            for (Component c : extendedComponents) {
                c.updateView();
                // An extended view is relaid as visible only if it was asked to show and its view
                // is still VISIBLE, so an earlier hide sticks across view updates.
                layoutExtendedComponent(displayedExtendedComponents.contains(c.getMetaData().getComponentId()) && c.getView().getVisibility() == View.VISIBLE, c);
            }
        }
        if (this.dialogComponent != null)
            this.dialogComponent.updateView();
    }

    @Override
    public boolean onResume() {
        if (viewModel == null) {
            Log.e(TAG, "onResume viewModel is null");
            return false;
        }

        viewModel.onResume();
        // Bus subscriptions are made only on the move from not resumed to resumed and only for
        // pages with a component id; the null checks keep them from being created twice before
        // onPause clears them.
        if (!isResumed() && StringUtil.isNotEmpty(componentId)) {

            if (collapseToolbarSubscription == null) {
                collapseToolbarSubscription = bus.subscribeFor(CollapseToolbarEvent.class, (e) -> toggleToolbar(e.shouldExpand()));
                addToBusSubscription(collapseToolbarSubscription);
            }

            if (layoutExtendedContentSubscription == null) {

                layoutExtendedContentSubscription = bus.subscribeFor(UpdateTabExtendedContentEvent.class, (e) -> {
                    // The event names a tab container and an anchor id; the extended view given by
                    // name is shown when the anchor is in the currently active tab, and hidden
                    // otherwise.
                    Component layoutComponent = findComponentById(e.getTabLayoutId());
                    if (layoutComponent != null && layoutComponent instanceof TabContainerComponent) {
                        TabContainerComponent tabLayout = (TabContainerComponent) layoutComponent;
                        Component anchorComp = tabLayout.findComponentByIdOnlyActive(e.getAnchor());
                        layoutExtendedComponent(anchorComp != null, e.getExtendedViewName());
                    }
                });
                addToBusSubscription(layoutExtendedContentSubscription);
            }
        }

        // Children are resumed, the section dialog checked and a refresh considered only when the
        // base class reports the page actually resumed.
        boolean resumed = super.onResume();
        if (resumed) {
            for (Component c : mainComponents) {
                if (c != null) {
                    c.onResume();
                }
            }

            if (extendedComponents != null) {
                for (Component c : extendedComponents) {
                    c.onResume();
                }
            }
            viewModel.checkSectionDialogAndShow();
            // May post a ReloadPageEvent, see doRefresh.
            this.doRefresh(getContext());
        }
        return resumed;
    }

    @Override
    public void checkForTooltip() {
        for (Component c : mainComponents) {
            if (c != null) {
                c.checkForTooltip();
            }
        }

        if (extendedComponents != null) {
            for (Component c : extendedComponents) {
                c.checkForTooltip();
            }
        }
    }

    @Override
    public void hideSectionDialog() {
        // The dialog is paused before it is destroyed, then dropped so a later load builds a new
        // one.
        if (this.dialogComponent != null) {
            this.dialogComponent.onPause();
            this.dialogComponent.onDestroy();

            this.dialogComponent = null;
        }
    }

    @Override
    public void onSectionDialogLoaded(Section section) {
        // A new dialog replaces the current one only when none exists or the current one is not
        // showing.
        if (this.dialogComponent == null || !this.dialogComponent.isShowing()) {
            // The factory result only decides whether the section can be built; the built
            // component is not kept, and the dialog is made from the same section.
            Component c = componentFactory.build(getContext(), section, this);
            if (c != null) {
                this.dialogComponent = new SectionDialogComponent(getContext(), section, this);
                // When the page is already resumed the new dialog is taken through view creation,
                // view update, tooltip check, resume and start action at once; otherwise it is
                // only stored.
                if (this.isResumed()) {
                    this.dialogComponent.getView();
                    this.dialogComponent.updateView();
                    this.dialogComponent.checkForTooltip();
                    this.dialogComponent.onResume();
                    this.dialogComponent.executeStartAction();
                }
            }
        }
    }

    @Override
    public void onPause() {
        for (Component c : mainComponents) {
            if (c != null) {
                c.onPause();
            }
        }

        if (extendedComponents != null) {
            for (Component c : extendedComponents) {
                c.onPause();
            }
        }

        // The section dialog does not outlive a pause; it is destroyed and must be loaded again.
        if (this.dialogComponent != null) {
            this.dialogComponent.onPause();
            this.dialogComponent.onDestroy();

            this.dialogComponent = null;
        }

        // Both subscriptions are removed and nulled so the next onResume subscribes afresh.
        deleteFromBusSubscription(collapseToolbarSubscription);
        collapseToolbarSubscription = null;

        deleteFromBusSubscription(layoutExtendedContentSubscription);
        layoutExtendedContentSubscription = null;

        if (viewModel != null) {
            viewModel.onPause();
        }
        // The base class is paused last, after the children and the view model.
        super.onPause();
    }

    @Override
    public void executeStartAction() {
        // The page's own start action runs before those of its children.
        super.executeStartAction();
        for (Component c : mainComponents) {
            if (c != null) {
                c.executeStartAction();
            }
        }

        if (extendedComponents != null) {
            for (Component c : extendedComponents) {
                c.executeStartAction();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // All children write into the same Bundle as the page.
        for (Component c : mainComponents) {
            if (c != null) {
                c.onSaveInstanceState(savedInstanceState);
            }
        }
        if (extendedComponents != null) {
            for (Component c : extendedComponents) {
                c.onSaveInstanceState(savedInstanceState);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        for (Component c : mainComponents) {
            if (c != null) {
                c.onRestoreInstanceState(savedInstanceState);
            }
        }
        if (extendedComponents != null) {
            for (Component c : extendedComponents) {
                c.onRestoreInstanceState(savedInstanceState);
            }
        }
    }

    @Override
    public void onBackPressedInvoked() {
        // Children handle the back press before the page's own handling in the base class.
        for (Component c : mainComponents) {
            if (c != null) {
                c.onBackPressedInvoked();
            }
        }
        if (extendedComponents != null) {
            for (Component c : extendedComponents) {
                c.onBackPressedInvoked();
            }
        }

        super.onBackPressedInvoked();
    }

    @Override
    public void onLowMemory() {
        for (Component c : mainComponents) {
            if (c != null) {
                c.onLowMemory();
            }
        }
        if (extendedComponents != null) {
            for (Component c : extendedComponents) {
                c.onLowMemory();
            }
        }

        super.onLowMemory();
    }

    // Returns the first direct subsection whose content type equals the given one, or null when
    // none matches; later matches are ignored.
    private Section getSection(Section section, String contentType) {
        for (Section sub : section.getSubsections()) {
            if (sub.getContentType().equals(contentType)) {
                return sub;
            }
        }
        return null;
    }

    private Section getAppBarSection(Section section) {
        return getSection(section, "toolbar");
    }

    private Section getContentSection(Section section) {
        return getSection(section, "content");
    }

    private Section getBottomSection(Section section) {
        return getSection(section, "AndBottomLayout");
    }

    private Section getBackgroundSection(Section section) {
        return getSection(section, "background");
    }

    // Collects every "extended" subsection in order, and returns null rather than an empty list
    // when there is none.
    private ArrayList<Section> getExtendedSection(Section section) {
        ArrayList<Section> sections = new ArrayList<>();
        for (Section sub : section.getSubsections()) {
            if (sub.getContentType().equals("extended")) {
                sections.add(sub);
            }
        }
        if (sections.isEmpty()) {
            return null;
        }
        return sections;
    }

    // Only records the new component; in the code here, extended views are attached to the layout
    // in createView.
    public void addExtendedComponent(Section extendedSection) {
        if (extendedComponents == null) {
            extendedComponents = new ArrayList<>();
        }
        extendedComponents.add(componentFactory.build(getContext(), extendedSection, this));
    }

    public void toggleToolbar(boolean toBeVisible) {
        if (appBarComponent != null) {
            // Expands or collapses the app bar with animation; the app bar view must be an
            // AppBarLayout.
            AppBarLayout appBar = (AppBarLayout) appBarComponent.getView();
            appBar.setExpanded(toBeVisible, true);
        }
    }

    // Fullscreen pages are those hosted by one of these three activities; they get status-bar
    // spacing in createView.
    private boolean isFullscreenPage() {
        return getContext() instanceof FullscreenPageActivity ||
                getContext() instanceof ErrorscreenPageActivity ||
                getContext() instanceof SeatmapHandsOnActivity;
    }

    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks up the platform's "status_bar_height" dimension by name in the "android" package;
        // when it cannot be found the height is 0 and an error is logged.
        int resourceId = resources.getIdentifier(STATUS_BAR_HEIGHT_RESOURCE_NAME, "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        } else {
            Log.e(TAG, "Cannot get height of status bar because of missing resource " + STATUS_BAR_HEIGHT_RESOURCE_NAME);
        }
        return statusBarHeight;
    }

    @Override
    public Component findFirstComponentByName(String componentName) {
        // Search order is the base class, then the app bar, then the content; the first match
        // wins.
        Component c = super.findFirstComponentByName(componentName);
        if (c != null) {
            return c;
        }
        if (appBarComponent != null) {
            c = appBarComponent.findFirstComponentByName(componentName);
        }
        if (c == null && contentComponent != null) {
            return contentComponent.findFirstComponentByName(componentName);
        }
        return c;
    }

    /**
     * Searches the app bar, the content (only the active tab of a tab container) and the extended components.
     */
    @Override
    public Component findComponentById(String componentId) {
        // A null id finds nothing; the first match wins, and the bottom and background children
        // are not searched.
        if (componentId == null) {
            return null;
        }
        if (appBarComponent != null) {
            Component c = appBarComponent.findComponentById(componentId);
            if (c != null) {
                return c;
            }
        }
        if (contentComponent != null) {
            if (contentComponent instanceof TabContainerComponent) {
                Component c = ((TabContainerComponent) contentComponent).findComponentByIdOnlyActive(componentId);
                if (c != null) {
                    return c;
                }
            } else {
                Component c = contentComponent.findComponentById(componentId);
                if (c != null) {
                    return c;
                }
            }
        }

        if (extendedComponents != null) {
            for (Component c : extendedComponents) {
                Component found = c.findComponentById(componentId);
                if (found != null) {
                    return found;
                }

            }
        }

        return null;
    }

    // Each show adds an entry to displayedExtendedComponents and each hide removes a single one,
    // so showing a view twice and hiding it once leaves it listed; every extended child whose
    // component id equals viewName is then relaid.
    public void layoutExtendedComponent(Boolean toBeVisible, String viewName) {
        if (extendedComponents != null) {
            if (toBeVisible) {
                displayedExtendedComponents.add(viewName);
            } else {
                displayedExtendedComponents.remove(viewName);
            }
            for (Component c : extendedComponents) {
                if (viewName.equals(c.getMetaData().getComponentId())) {
                    layoutExtendedComponent(toBeVisible, c);
                }
            }
        }
    }

    // A null toBeVisible means no explicit request: the anchor must then also lie horizontally
    // inside the content's visible area and the view must already be VISIBLE. An explicit true or
    // false skips those two checks, and false always hides.
    private void layoutExtendedComponent(Boolean toBeVisible, Component extendedComponent) {
        View extendedView = extendedComponent.getView();
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);

        // The "anchor" metadata names the component this view attaches to; without one the anchor
        // counts as not visible and the view is hidden.
        String anchorId = Type.asString(extendedComponent.getMetaDataValue("anchor"));
        Component anchorComp = null;
        if (anchorId != null) {
            anchorComp = findComponentById(anchorId);
        }
        // The anchor's view needs a real id, since -1 is View.NO_ID, because the CoordinatorLayout
        // anchors by view id.
        boolean isAnchorCompVisible = anchorComp != null &&
                anchorComp.getView() != null &&
                anchorComp.getView().getId() != -1 &&
                anchorComp.getView().getVisibility() == View.VISIBLE;
        boolean isNotToBeVisible = toBeVisible != null && !toBeVisible;
        boolean isInsideAnchorParent = true;
        boolean componentVisible = true;
        if (toBeVisible == null && isAnchorCompVisible) {
            Rect anchorLocal = new Rect();
            anchorComp.getView().getLocalVisibleRect(anchorLocal);
            Rect contentLocal = new Rect();
            contentComponent.getView().getLocalVisibleRect(contentLocal);
            isInsideAnchorParent =
                    anchorLocal.left >= 0 &&
                            anchorLocal.left >= contentLocal.left &&
                            anchorLocal.right >= 0 &&
                            anchorLocal.right <= contentLocal.right;
            componentVisible = extendedView.getVisibility() == View.VISIBLE;
        }

        int margin = 16;

        boolean layoutExtended = !isNotToBeVisible && isAnchorCompVisible && isInsideAnchorParent && componentVisible && extendedComponent.display();
        if (layoutExtended) {
            if (isAnchorCompVisible) {
                params.setAnchorId(anchorComp.getView().getId());

                float scale = resources.getDisplayMetrics().density;
                Integer top = Type.asInteger(extendedComponent.getStyle("top", deviceInfo));
                Integer end = Type.asInteger(extendedComponent.getStyle("end", deviceInfo));
                Integer bottom = Type.asInteger(extendedComponent.getStyle("bottom", deviceInfo));
                Integer start = Type.asInteger(extendedComponent.getStyle("start", deviceInfo));
                // Once the view has been measured, outside a DialogActivity, the horizontal margin
                // centers it: for a 360 dp wide device at density 3 and a 600 px wide view, (1080
                // - 600) / 2 gives 240.
                if (extendedView.getWidth() > 0) {
                    if (!(getContext() instanceof DialogActivity)) {
                        margin = (int) (((deviceInfo.getWidth() * scale) - extendedView.getWidth()) / 2f);
                    }
                }

                int initMargin = 16;

                // Each side's style value is converted with calculateMarginFromDensity, passing
                // margin for start and end and initMargin for top and bottom.
                int startMarginPx = calculateMarginFromDensity(start, scale, margin);
                int topMarginPx = calculateMarginFromDensity(top, scale, initMargin);
                int endMarginPx = calculateMarginFromDensity(end, scale, margin);
                int bottomMarginPx = calculateMarginFromDensity(bottom, scale, initMargin);

                boolean isRTL = languageUtils.isRTL();

                // setMargins takes left, top, right, bottom, so in right-to-left layouts start and
                // end are swapped to land on the right sides.
                if (isRTL) {
                    params.setMargins(endMarginPx, topMarginPx, startMarginPx, bottomMarginPx);
                } else {
                    params.setMargins(startMarginPx, topMarginPx, endMarginPx, bottomMarginPx);
                }

                params.anchorGravity = setGravityForExtendedLayout(getContext(), extendedComponent);

                // "fixed" and "stopScrollBeforeTab" pick their own behaviors, any other value is
                // logged and leaves no behavior, and no style at all gives DefaultViewBehavior.
                String behavior = Type.asString(extendedComponent.getStyle("behavior", deviceInfo));

                if (behavior != null) {
                    switch (behavior) {
                        case "fixed":
                            params.setBehavior(new FixedBottomViewBehavior());
                            break;
                        case "stopScrollBeforeTab":
                            params.setBehavior(new StopScrollBeforeTabViewBehavior());
                            break;
                        default:
                            Log.w(TAG, "Unsupported behavior '" + behavior + "'");
                    }
                } else {
                    params.setBehavior(new DefaultViewBehavior());
                }

                extendedView.setLayoutParams(params);

                // A FloatingActionButton is shown through show() so it animates in; any exception
                // from that is logged and not rethrown.
                if (extendedView instanceof FloatingActionButton) {
                    try {
                        ((FloatingActionButton) extendedView).show();
                    } catch (Exception e) {
                        Log.e(TAG, "show FAB", e);
                    }
                } else {
                    extendedView.setVisibility(View.VISIBLE);
                }
            }
            extendedComponent.updateView();

        } else {
            if (extendedView instanceof FloatingActionButton) {
                extendedView.setVisibility(View.GONE);
                ((FloatingActionButton) extendedView).hide();
            } else {
                extendedView.setVisibility(View.GONE);
            }
            // Clearing the anchor stops the CoordinatorLayout from positioning the hidden view
            // against its former anchor.
            params.setAnchorId(View.NO_ID);
            extendedView.setLayoutParams(params);
        }
    }

    // Builds the anchor gravity from a "|"-separated style such as "bottom|end", starting from
    // CENTER; unknown parts are ignored. Since CENTER sets only the centering bit of each axis, a
    // named side overrides it on its axis: "bottom|end" gives bottom and end, while "top" alone
    // stays centered horizontally.
    private int setGravityForExtendedLayout(Context context, Component extendedComponent) {
        String gravity = Type.asString(extendedComponent.getStyle("gravity", deviceInfo));
        int anchorGravity = Gravity.CENTER;
        if (gravity != null) {
            anchorGravity = Gravity.CENTER;
            StringTokenizer st = new StringTokenizer(gravity, "|");
            while (st.hasMoreTokens()) {
                String gravityPart = st.nextToken();
                switch (gravityPart) {
                    case "right":
                        anchorGravity = anchorGravity | Gravity.RIGHT;
                        break;
                    case "left":
                        anchorGravity = anchorGravity | Gravity.LEFT;
                        break;
                    case "top":
                        anchorGravity = anchorGravity | Gravity.TOP;
                        break;
                    case "bottom":
                        anchorGravity = anchorGravity | Gravity.BOTTOM;
                        break;
                    case "start":
                        anchorGravity = anchorGravity | Gravity.START;
                        break;
                    case "end":
                        anchorGravity = anchorGravity | Gravity.END;
                        break;
                }
            }
        }
        return anchorGravity;
    }

    @Override
    public boolean shouldRefresh() {
        // Whether a refresh is due is decided by the StateService from this page's name, its
        // current sequence list and the ignore flag.
        return stateService.checkUpdateSequenceChanged(name, modelSequence, ignoreSequence);
    }

    @Override
    public boolean isRefreshable() {
        return this.modelSequence != null && !this.modelSequence.isEmpty();
    }

    @Override
    public void doRefresh(Context context) {
        if (this.shouldRefresh()) {
            // A reload is posted only for direct or on-resume refresh behaviours; other behaviours
            // never reload from here.
            if (getRefreshBehaviour().isDirectRefreshBehaviour() || getRefreshBehaviour().isOnResumeRefreshBehaviour()) {
                bus.post(new ReloadPageEvent());
            }
        }
    }

    @Override
    public List getModelSequence() {
        return modelSequence;
    }

    @Override
    public void updateSequence(Section section) {
        // A model without "currentSequence" leaves the stored sequence and ignore flag unchanged;
        // a new sequence resets the ignore flag.
        if (section.getModel().containsKey("currentSequence")) {
            modelSequence = (List) section.getModel().get("currentSequence");
            ignoreSequence = false;
        }
    }

    @Override
    public void setIgnoreSequence(boolean ignore) {
        ignoreSequence = ignore;
    }

    @Override
    public RefreshBehaviour getRefreshBehaviour() {
        // Read from the metadata on each call, so metadata changes take effect on the next refresh
        // check.
        return RefreshBehaviour.getRefreshBehaviourFromMetaData(getMetaData());
    }

    @Override
    public PageComponentViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void updateViewModel(Section section) {
        if (viewModel != null) {
            viewModel.setSection(section);
        }
    }

    @Override
    public void onDestroy() {
        for (Component c : mainComponents) {
            if (c != null) {
                c.onDestroy();
            }
        }

        if (extendedComponents != null)
            for (Component c : extendedComponents) {
                c.onDestroy();
            }

        // Clearing the list makes later forwarding loops skip the main children; with the view
        // model nulled, createView returns a placeholder and onResume returns false.
        this.mainComponents.clear();
        super.onDestroy();
        viewModel = null;
    }

    @Override
    public boolean hasToolbar() {
        // Only a ToolbarComponent counts as a toolbar; other app bar kinds and a missing app bar
        // give false.
        return (this.appBarComponent instanceof ToolbarComponent);
    }

    @Override
    public boolean hasBottomComponent() {
        return bottomComponent != null;
    }

    @Override
    public boolean hasContentComponent() {
        return contentComponent != null;
    }

    @Override
    public boolean hasBottomNavigationComponentChild() {
        // Only the main children are checked; extended children are not.
        if (mainComponents != null) {
            for (Component c : mainComponents) {
                if (c != null) {
                    if (c.hasBottomNavigationComponentChild()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
