/*
 * Base for UI components built from a Section: it injects shared services, caches the section's
 * bindings, actions, style, model and tooltip data, creates its View lazily through the subclass,
 * and drives the view through resume, pause and destroy. Control usually runs constructor, then
 * update(section), then getView() (which creates the view and runs the init action), then
 * onResume() and onPause(). update() can be called again with a section of the same key to refresh
 * everything. Apart from init, which runs directly, actions are posted as ActionEvent on the
 * RxBus; this covers click, start, stop and custom actions. Accessibility settings are rebuilt
 * from a11y bindings after each update and view refresh. onDestroy drops the view, context and
 * actions.
 */
package de.dravirix.app.components;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import de.dravirix.app.Component;
import de.dravirix.app.ComponentEnvironment;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.R;
import de.dravirix.app.a11y.A11yDelegate;
import de.dravirix.app.bus.ActionEvent;
import de.dravirix.app.bus.CustomActionEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.components.viewmodel.AbstractViewModel;
import de.dravirix.app.components.viewmodel.MVVMComponentI;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.MetaData;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.Style;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.tooltips.Tooltip;
import de.dravirix.app.tooltips.TooltipHelper;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Styles;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * Subclasses must supply createView(). The rest of this class works on the cached view and on the
 * bindings filled in by update(section).
 */
@SuppressLint("LogNotTimber")
public abstract class AbstractComponent implements Component {
    public static final boolean DEBUG_LIFECYCLE = false;
    // Primitive
    private static final AtomicInteger instanceCounter = new AtomicInteger(0);
    //Bindings
    private static final PropertyDefinition BINDING_DISPLAY = PropertyDefinition.binding("display", PropertyType.BOOLEAN, "is the component displayed or not (overrides style)");
    /**
     * Protected so subclasses can use the same definition. updateView reads it through
     * backgroundColorBinding and applies it only when the result is not Type.NO_COLOR.
     */
    protected static final PropertyDefinition BINDING_BACKGROUND_COLOR = PropertyDefinition.binding("backgroundColor", PropertyType.COLOR, "the background color for the component");
    /**
     * Read in setupTooltipData through showTooltipBinding. A missing or non-boolean value counts
     * as enabled, because Type.asBool is given true as its default.
     */
    private static final PropertyDefinition BINDING_ENABLE_TOOLTIP = PropertyDefinition.binding("tooltipEnabled", PropertyType.BOOLEAN, "should tooltip be displayed");
    //Actions
    private static final PropertyDefinition ACTION_START = PropertyDefinition.action("start", "triggered when this component is ready to be displayed");
    /**
     * Posted from onPause, and only when the component was resumed, so an unresumed component
     * never sends stop.
     */
    private static final PropertyDefinition ACTION_STOP = PropertyDefinition.action("stop", "triggered when this component is done displaying");
    /**
     * When this binding yields null, shouldAddA11y falls back to hasA11yComponentDefault(), which
     * checks for a click or toggle action.
     */
    private static final PropertyDefinition BINDING_HAS_A11Y = PropertyDefinition.binding("addA11y", PropertyType.BOOLEAN, "does this component have accessibility features?");
    private static final PropertyDefinition BINDING_A11Y_LABEL = PropertyDefinition.binding("a11yLabel", PropertyType.STRING, "short title, eg. 'Play' as label for Play-Button");
    private static final PropertyDefinition BINDING_A11Y_HINT = PropertyDefinition.binding("a11yHint", PropertyType.STRING, "description, what to do with the view 'Go to Details of Artist'");
    /**
     * A non-empty trait switches updateAccessibility to trait parsing. The hint is then handed to
     * the delegate and left out of the content description.
     */
    private static final PropertyDefinition BINDING_A11Y_TRAIT = PropertyDefinition.binding("a11yTrait", PropertyType.STRING, "optionally override origin trait of view");
    private static final PropertyDefinition BINDING_A11Y_VALUE = PropertyDefinition.binding("a11yValue", PropertyType.STRING, "short title, eg. 'Play' as label for Play-Button");
    private static final PropertyDefinition BINDING_A11Y_ACTION = PropertyDefinition.action("a11yCustomAction", "optional, can overwrite default action");
    /**
     * These counters are shared by all instances. onResume and onPause each bump them once per
     * real transition, and the static getters below expose them.
     */
    private static int resumedCounter = 0;
    private static int pausedCounter = 0;
    @Inject
    protected Context appContext;
    @Inject
    protected Styles styles;
    @Inject
    protected Resources resources;
    @Inject
    protected LanguageUtils languageUtils;
    @Inject
    public ComponentFactory componentFactory;
    @Inject
    protected RxBus bus;
    @Inject
    protected DeviceInfo deviceInfo;
    @Inject
    protected StateService stateService;
    @Inject
    protected ErrorHandler errorHandler;
    @Inject
    protected TrackingService trackingService;
    @Inject
    protected L10NService l10NService;

    @Inject
    protected HintService hintService;
    /**
     * Built from the class's simple name and a counter shared by all subclasses. A class Foo
     * created as the fourth component overall logs as "Foo_3".
     */
    protected String TAG;
    private final boolean DEBUG_DEBUG = false;
    private final boolean ACTION_DEBUG = false;
    private final boolean DEBUG_LIFE_CYCLE = false;
    private final boolean DEBUG_TOOL_TIP = false;
    /**
     * Created lazily by addToBusSubscription. onPause clears it, which keeps it usable for the
     * next resume; onDestroy disposes it and sets it to null.
     */
    protected CompositeDisposable busSubscription;
    //State
    private volatile boolean resumed = false;
    /**
     * Keeps init from running twice for the same section. update resets it when the section id
     * changes and again whenever a view already exists.
     */
    private volatile boolean initActionExecuted = false;
    /**
     * Makes the start action fire at most once per resume. onPause clears it so the next resume
     * can fire it again.
     */
    private volatile boolean startActionExecuted = false;
    private Map<String, Action> actions;
    private Map<String, Object> model;
    private Style style;
    private Component parent;
    /**
     * Re-armed to true by every setupBindings call. display() clears it once the display binding
     * yields a missing value.
     */
    private boolean hasDisplayBinding = true;
    /**
     * The custom-action subscription. It is also held in busSubscription, so clearing the
     * composite disposes it as well.
     */
    private Disposable busSub = null;
    /**
     * Set back to true on every pause; subclasses read and change it through the interface
     * accessors.
     */
    private boolean startAnimationOnRefresh = true;
    /**
     * Only checkForTooltip sets this to true. update resets it to false before tooltip data is
     * read again.
     */
    private boolean allowTooltip = false;
    /**
     * Holds the last evaluation of the tooltipEnabled binding. If that evaluation throws a
     * ScriptingException, the previous value is kept.
     */
    private boolean enabledByMacro = true;
    private TooltipHelper tooltipHelper;
    private Tooltip toolTip;
    /**
     * Holds the delayed initTooltip post. onPause cancels it and sets it to null.
     */
    private Handler toolTipHandler;
    /**
     * Holds the delayed haptic pulse. It is replaced on every tooltip shown and cancelled on
     * pause.
     */
    private Handler hapticFeedbackHandler;
    /**
     * Null means this component holds no tooltip slot with hintService. It is assigned once, the
     * first time the rules allow the tooltip, and reset to null when tooltips are disabled or the
     * metadata type is not "tooltip".
     */
    private Integer tooltipRegisterID;
    // Layout
    private Context context;
    // View
    private View view;
    // Bus subscriptions
    private Disposable trackingTimerSubscription;

    // Bindings cache

    private Binding displayBinding;
    private Binding backgroundColorBinding;
    private Binding showTooltipBinding;

    private Binding addA11yBinding;
    private Binding a11yLabelBinding;
    private Binding a11yHintBinding;
    private Binding a11yTraitBinding;
    private Binding a11yCustomActionBinding;
    private A11yDelegate a11yDelegate;
    private Binding a11yValueBinding;

    /**
     * Filled only on the root component: updateView registers each component that has a
     * delayAnimation style with getRootComponent().
     */
    private List<Component> componentsWithDelayAnimation;

    /**
     * These identity fields come from the constructor's section and never change. sectionId is the
     * exception, because update replaces it.
     */
    protected final String componentId;
    protected final String constraintId;
    private final MetaData metaData;
    protected final String name;
    protected final String key;
    protected final String template;
    private final String contentType;
    protected String sectionId;

    /**
     * The key is taken from the same section that update() then checks, so the key test passes and
     * the bindings are set up. metaData must not be null, because its ids are read right away.
     */
    public AbstractComponent(Context context, Component parent, Section section) {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        TAG = getClass().getSimpleName() + "_" + instanceCounter.getAndIncrement();
        this.context = context;
        this.name = section.getTemplate();
        this.key = section.getKey();
        this.template = section.getTemplate();
        this.parent = parent;
        this.style = section.getStyle();
        this.metaData = section.getMetaData();
        this.componentId = metaData.getComponentId();
        this.constraintId = metaData.getConstraintId();
        this.contentType = section.getContentType();
        this.sectionId = section.getId();
        update(section);
    }

    /**
     * The identity fields come from the section passed in. If the view model holds its own
     * section, that one is used instead for initViewModel and update. Its key must then match
     * this.key; otherwise update returns false and sets up no bindings or actions.
     */
    public AbstractComponent(Context context, AbstractViewModel viewModel, Section section, Component parent) {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        TAG = getClass().getSimpleName() + "_" + instanceCounter.getAndIncrement();
        this.context = context;
        this.name = section.getTemplate();
        this.key = section.getKey();
        this.template = section.getTemplate();
        this.parent = parent;
        this.style = section.getStyle();
        this.metaData = section.getMetaData();
        this.componentId = metaData.getComponentId();
        this.constraintId = metaData.getConstraintId();
        this.contentType = section.getContentType();
        this.sectionId = section.getId();

        Section viewModelSection = viewModel.getSection();
        if(viewModelSection != null) {
            section = viewModelSection;
        }

        initViewModel(viewModel, section);
        update(section);
    }

    /**
     * An empty hook; view-model components override it. It runs before update, so bindings do not
     * exist yet.
     */
    public void initViewModel(AbstractViewModel viewModel, Section section) {
        // is overwritten from MVVMComponentI
    }

    /**
     * Returns null here, and callers such as updateView skip the view-model step in that case.
     */
    public AbstractViewModel getViewModel() {
        return null;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns null before setupActions has run and after onDestroy, because actions is null then.
     */
    public Action getAction(String name) {
        if (this.actions != null) {
            return this.actions.get(name);
        }
        return null;
    }

    public boolean isResumed() {
        return resumed;
    }

    /**
     * Acts only on a real transition: the component must be displayed, not yet resumed, and its
     * view must already exist. It returns true only when it switched to resumed, so callers can
     * tell a no-op apart.
     */
    public boolean onResume() {
        if (display() && !resumed && view != null) {
            resumedCounter++;

            resumed = true;

            subscribeForCustomActions();

            // Under an AsyncSectionComponent (but not a ReplaceContainerComponent) the impression
            // waits 750 ms. stopSubscriptions disposes that timer, so a pause within 750 ms drops
            // the impression.
            if (getParent() instanceof AsyncSectionComponent && !(getParent() instanceof ReplaceContainerComponent)) {
                trackingTimerSubscription = Flowable.timer(750, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.single())
                        .observeOn(Log.androidMainScheduler())
                        .subscribe(time -> trackImpression());
            } else {
                trackImpression();
            }

            // allowTooltip comes from the last checkForTooltip, so a tooltip is shown again on
            // resume only if hintService allowed it before.
            if (allowTooltip) {
                showTooltip();
            }

            return true;
        }
        return false;
    }

    @Override
    public void executeStartAction() {
        // Needs both resumed and a view, and fires at most once until onPause clears
        // startActionExecuted.
        if (resumed && view != null && !startActionExecuted) {
            startActionExecuted = true;
            Action startAction = getAction(ACTION_START.getName());
            if (startAction != null) {
                bus.post(new ActionEvent(startAction, this));
            }
        }
    }

    /**
     * Reads the model entry "pageTracking" as a map. Nothing is tracked when the model is null or
     * the entry is missing or not a map.
     */
    private void trackImpression() {
        // handle tracking here!
        Map<String, Object> pageTracking = null;
        if(getModel() != null) {
            pageTracking = Type.asMap(getModel().get("pageTracking"));
        }
        if (pageTracking != null) {
            trackingService.track(pageTracking);
        }
    }

    /**
     * Does nothing unless resumed, so repeated calls post stop only once. It resets the per-resume
     * flags, then releases subscriptions and pending handlers.
     */
    public void onPause() {
        if (resumed) {
            pausedCounter++;
            resumed = false;
            startActionExecuted = false;
            startAnimationOnRefresh = true;

            Action stopAction = getAction(ACTION_STOP.getName());
            if (stopAction != null) bus.post(new ActionEvent(stopAction, this));

            stopSubscriptions();

            // Cancelling with null removes every pending tooltip post, so initTooltip cannot run
            // after the pause.
            if (toolTipHandler != null) {
                try {
                    toolTipHandler.removeCallbacksAndMessages(null);
                    toolTipHandler = null;
                } catch (Exception ex) {
                    Log.e(TAG, "cancel toolTipHandler", ex);
                }
            }
            // A balloon that is already visible is dismissed with the helper's standard delay
            // rather than at once.
            if (tooltipHelper != null && tooltipHelper.getBalloon() != null && tooltipHelper.getBalloon().isShowing()) {
                tooltipHelper.getBalloon().dismissWithDelay(TooltipHelper.TOOLTIP_DELAY_DISMISS);
            }
            if (hapticFeedbackHandler != null) {
                hapticFeedbackHandler.removeCallbacksAndMessages(null);
                hapticFeedbackHandler = null;
            }
        }
    }

    /**
     * CompositeDisposable.clear() disposes every member, including busSub, yet leaves the
     * composite open for new members. busSub is therefore usually already disposed by the check
     * below, and that check guards against disposing it twice.
     */
    private void stopSubscriptions() {
        if (busSubscription != null) {
            busSubscription.clear();
            if (busSub != null && !busSub.isDisposed()) {
                busSub.dispose();
                busSub = null;
            }
        }
        if (trackingTimerSubscription != null) {
            trackingTimerSubscription.dispose();
            trackingTimerSubscription = null;
        }
    }

    /**
     * Refreshes this component from a section with the same key. Order matters: bindings must
     * exist before setupTooltipData evaluates showTooltipBinding. The view-model hook and init run
     * after the model is replaced, so they see the new data.
     */
    @Override
    public boolean update(Section section) {
        // is key valid?
        final String key = section.getKey();
        // A section with a different key is rejected without touching any state, and the method
        // returns false.
        if (!this.key.equals(key)) return false;

        // Only a change of section id re-arms init. On the first update from the constructor the
        // ids are equal, so nothing is reset.
        if (this.sectionId != null && !this.sectionId.equals(section.getId())) {
            this.initActionExecuted = false;
        }
        this.sectionId = section.getId();

        setupBindings(section);

        setupActions(section);

        allowTooltip = false;
        setupTooltipData(section);

        model = section.getModel();

        if (this instanceof MVVMComponentI) {
            try {
                ((MVVMComponentI) this).updateViewModel(section);
            } catch (Exception e) {
                Log.e(TAG, "call updateViewModel", e);
            }
        }

        // With a live view, init runs again after every update, not only after an id change.
        // Without a view, getView() runs it later.
        if (hasView()) {
            // Execute init after refresh
            initActionExecuted = false;
            doInitAction();
        }

        // reset the stateService if rotation only variable was only needed temporary
        if (this.stateService.has(List.of("onlyRotation"))) {
            this.stateService.remove(List.of("onlyRotation"));
        }

        updateAccessibility();
        return true;
    }

    /**
     * Runs the "init" action directly with a fresh environment. The flag is set only after
     * success, so a script that throws is tried again on the next call.
     */
    protected void doInitAction() {
        Action initAction = getAction("init");
        // in config-change the model must be kept intact. i.e.: avoid side effect
        if (!initActionExecuted && initAction != null && !stateService.has(List.of("onlyRotation"))) {
            try {
                initAction.execute(this.createEnvironment());
                initActionExecuted = true;
            } catch (ScriptingException | RuntimeException ex) {
                Log.e(getClass().getSimpleName(),
                        "exception in init action, cannot evaluate <" + initAction.getOperation() + ">",
                        ex);
            }
        }
    }

    /**
     * The display binding gets Environment.NULL_OBJ as its fallback, so a section without it makes
     * display() drop to the style. Each update re-arms hasDisplayBinding.
     */
    protected void setupBindings(Section section) {
        displayBinding = section.binding(BINDING_DISPLAY.getName(), Environment.NULL_OBJ);
        hasDisplayBinding = true;
        backgroundColorBinding = section.binding(BINDING_BACKGROUND_COLOR.getName());
        showTooltipBinding = section.binding(BINDING_ENABLE_TOOLTIP.getName());

        addA11yBinding = section.binding(BINDING_HAS_A11Y.getName());
        a11yLabelBinding = section.binding(BINDING_A11Y_LABEL.getName());
        a11yHintBinding = section.binding(BINDING_A11Y_HINT.getName());
        a11yTraitBinding = section.binding(BINDING_A11Y_TRAIT.getName());
        a11yValueBinding = section.binding(BINDING_A11Y_VALUE.getName());
        a11yCustomActionBinding = section.binding(BINDING_A11Y_ACTION.getName());

    }

    /**
     * Copies the section's action map, so later changes to this map do not touch the section's
     * own.
     */
    protected void setupActions(Section section) {
        actions = new HashMap<>(section.getActions());
    }

    /**
     * Any earlier subscription is disposed first, so repeated resumes never stack handlers. Event
     * parameters are stored under "it" in the model of the stored Action object itself, and that
     * model stays on the action for later posts.
     */
    private void subscribeForCustomActions() {
        if (busSub != null && !busSub.isDisposed()) {
            busSub.dispose();
        }
        busSub = bus.subscribeFor(CustomActionEvent.class, customActionEvent -> {
            Action customAction = getAction(customActionEvent.getName());
            if (customAction != null && customActionEvent.getParams() != null) {
                customAction.setModel(new HashMap<String, Object>() {{
                    put("it", customActionEvent.getParams());
                }});
            }
            if (customAction != null) {
                bus.post(new ActionEvent(customAction, this));
            }
        });
        addToBusSubscription(busSub);
    }

    /**
     * Lazily creates the composite. Anything added here is cleared on pause and disposed on
     * destroy.
     */
    protected void addToBusSubscription(Disposable subscription) {
        if (busSubscription == null) {
            busSubscription = new CompositeDisposable();
        }
        busSubscription.add(subscription);
    }

    /**
     * Removes the subscription from the composite and disposes it if it is still live. Null is
     * accepted and ignored.
     */
    protected void deleteFromBusSubscription(Disposable subscription) {
        if (busSubscription != null && subscription != null) {
            busSubscription.remove(subscription);
        }
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public boolean hasView() {
        return view != null;
    }

    /**
     * Creates the view only once. The call to onPause resets resumed and start state, so a caller
     * must call onResume again afterwards. Init runs only after the transition name is set.
     */
    public View getView() {
        if (view == null) {
            view = createView();
            if (resumed) {
                // pause view if created outside of LifeCycle
                onPause();
            }
            if (this.componentId != null && view != null) {
                view.setTransitionName(componentId);
            }
            doInitAction();
        }
        return view;
    }

    /**
     * Needs a view, since it calls view.setBackgroundColor directly, so call it only after
     * getView(). It also repeats the tooltip and accessibility steps for the refreshed view.
     */
    public void updateView() {
        int backgroundColor = getBackgroundColor(backgroundColorBinding);
        if (backgroundColor != Type.NO_COLOR) {
            view.setBackgroundColor(backgroundColor);
            if (this.getViewModel() != null) {
                this.getViewModel().setBackgroundColor(backgroundColor);
            }
        }
        Object delayAnim = getStyle("delayAnimation", deviceInfo);
        if (delayAnim != null) {
            // The root is cast to AbstractComponent, so the root of the tree must be one for
            // delayAnimation styles to work.
            AbstractComponent rootComp = (AbstractComponent) getRootComponent();
            rootComp.registerAnimationComponent(this);
        }
        if (this.toolTip != null && allowTooltip && resumed) {
            showTooltip();
        }
        updateAccessibility();
    }

    /**
     * Evaluates the binding to a string in this component's environment and converts it;
     * Type.NO_COLOR signals that no color applies.
     */
    public int getBackgroundColor(Binding binding){
        return Type.asBackgroundColor(binding.getString(this.createEnvironment()), appContext);
    }

    public int getForegroundColor(Binding binding){
        return Type.asForegroundColor(binding.getString(this.createEnvironment()), appContext);
    }

    @Override
    public String getComponentId() {
        return this.componentId;
    }

    @Override
    public String getConstraintId() {
        return this.constraintId;
    }

    protected abstract View createView();

    /**
     * GONE rather than INVISIBLE, so a hidden component takes no layout space.
     */
    protected void updateViewDisplay(View view) {
        if (view != null) {
            view.setVisibility(display() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Without its own view, the component counts as not displayed while the parent has no view.
     * Otherwise a non-missing binding value wins, and a failing evaluation is logged before
     * falling through to the style.
     */
    public boolean display() {
        if (view == null && parent != null) {
            if (!parent.hasView()) return false;
        }
        // A binding that yields a missing value is ignored until the next update, and the style decides;
        // without a display style the component is shown.
        if (hasDisplayBinding) {
            try {
                final Object value = displayBinding.getValue(this.createEnvironment());
                if (Environment.isNotNull(value)) {
                    return Type.asBool(value, false);
                } else {
                    // Once cleared, the binding is not evaluated again until a later update
                    // sets up the bindings anew.
                    hasDisplayBinding = false;
                }
            } catch (Exception e) {
                Log.w(TAG, "failed to get display state '" + getName() + "'", e);
            }
        }
        Object displayValueFromStyle = getStyle(Styles.STYLE_DISPLAY.getName(), deviceInfo);
        return Type.asBool(displayValueFromStyle, true);
    }

    /**
     * In RTL the horizontal values swap: (8, 0, 16, 0) becomes left 16 and right 8.
     */
    protected void setRtlPadding(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            Log.w(TAG, "--> setRtlPadding : view is null");
            return;
        }

        if (languageUtils.isRTL()) {
            view.setPadding(right, top, left, bottom);
        } else {
            view.setPadding(left, top, right, bottom);
        }
    }

    public Environment createEnvironment() {
        return createEnvironment(this);
    }

    /**
     * Each call builds a new environment bound to the given component and to this component's
     * context.
     */
    public Environment createEnvironment(Component component) {
        return new ComponentEnvironment(component, getContext());
    }

    public Component getParent() {
        return parent;
    }

    public void setParent(Component parent) {
        this.parent = parent;
    }

    public Map<String, Object> getModel() {
        return model;
    }

    @Override
    public Object getModelValue(String name) {
        return model != null ? model.get(name) : null;
    }

    public Style getStyle() {
        return style;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    @Override
    public Object getMetaDataValue(String key) {
        return metaData != null ? metaData.getDataValue(key, null) : null;
    }

    protected void setStyle(Style style) {
        this.style = style;
    }

    /**
     * Scales density-independent values to pixels and truncates toward zero: 8 at density 2.75
     * gives 22, and 3 at 1.5 gives 4. A null value returns the default unscaled.
     */
    protected static int calculateMarginFromDensity(Integer value, float density, int defaultValue) {
        return value == null ? defaultValue : (int) (value * density);
    }

    /**
     * Checks for styles and if it finds returns them. If the style is not found it returns null
     *
     * @param key the name of the needed style
     * @return the value of the needed style
     */
    public Object getStyle(String key, DeviceInfo deviceInfo) {
        return this.style != null ? this.style.getStyle(key, deviceInfo) : null;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getKey() {
        return key;
    }

    public String getTemplate() {
        return template;
    }

    /**
     * Matches only this component's own metadata id and does not look at any other component.
     */
    public Component findComponentById(String componentId) {
        if (componentId == null) {
            return null;
        } else if (componentId.equals(metaData.getComponentId())) {
            return this;
        } else {
            return null;
        }
    }

    //SELECTOR: template
    public Component findFirstComponentByName(String name) {
        // Matches on the template name stored in name.
        if (name != null && name.equals(this.name)) return this;
        else return null;
    }

    /**
     * Does nothing before the view exists. A non-null action replaces any earlier listener with
     * one that posts the action. A null action removes the listener and makes the view
     * non-clickable.
     */
    protected void setOnClickListener(final View view, final Action action, final boolean fadeForeground) {
        if (!hasView()) return;
        if (action != null) {
            try {
                if (view.hasOnClickListeners()) {
                    view.setOnClickListener(null);
                    view.setClickable(false);
                }
                view.setClickable(true);
                view.setOnClickListener(clickedView -> {
                    try {
                        bus.post(new ActionEvent(action, this));
                    } catch (Exception ex) {
                        Log.w(TAG, "onClick", ex);
                    }
                });
                if (fadeForeground) {
                    // The optional foreground drawable gives visual feedback when the card is
                    // pressed.
                    view.setForeground(resources.getDrawable(R.drawable.card_foreground));
                }
            } catch (Exception ex) {
                Log.e(this.getClass().getSimpleName(), "setOnClickListener (" + view + "," + action + "," + fadeForeground + ")", ex);
            }
        } else {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
    }

    /**
     * Follows getParent() until it returns null; the last component reached is the root.
     */
    public Component getRootComponent() {
        Component rootComp = this;
        while (rootComp.getParent() != null) {
            rootComp = rootComp.getParent();
        }
        return rootComp;
    }

    /**
     * Duplicates are skipped through contains(), which compares with equals.
     */
    public void registerAnimationComponent(Component comp) {
        if (!getRegistedAnimationComponents().contains(comp)) {
            getRegistedAnimationComponents().add(comp);
        }
    }

    public List<Component> getRegistedAnimationComponents() {
        if (componentsWithDelayAnimation == null) {
            componentsWithDelayAnimation = new ArrayList<>(4);
        }
        return componentsWithDelayAnimation;
    }

    /**
     * True only for components that implement the refresh interface and report themselves as
     * refreshable.
     */
    public boolean isRefreshableComponent() {
        return this instanceof AbstractRefreshComponentInterface && ((AbstractRefreshComponentInterface) this).isRefreshable();
    }

    /**
     * Returns an empty string instead of null, so callers can compare without a null check.
     */
    public String getContentType() {
        if (contentType != null) {
            return contentType;
        }
        return "";
    }

    /**
     * Prints "--" for a component without a parent.
     */
    @SuppressLint("DefaultLocale")
    @NonNull
    @Override
    public String toString() {
        String template = name;
        String key = this.key;
        String componentId = this.componentId;
        String parentComponent = parent != null ? parent.getName() : "--";
        return String.format("Template: '%s', Key: '%s', ComponentId: '%s', Parent: '%s'",
                template, key, componentId, parentComponent);
    }

    public static int getResumedCounter() {
        return AbstractComponent.resumedCounter;
    }

    public static int getPausedCounter() {
        return AbstractComponent.pausedCounter;
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onBackPressedInvoked() {
    }

    @Override
    public boolean hasBottomNavigationComponentChild() {
        return false;
    }

    @Override
    public boolean getStartAnimationOnRefresh() {
        return startAnimationOnRefresh;
    }

    @Override
    public void setStartAnimationOnRefresh(boolean startAnimationOnRefresh) {
        this.startAnimationOnRefresh = startAnimationOnRefresh;
    }

    @Override
    public String getSectionId() {
        return sectionId;
    }

    /**
     * Releases subscriptions and the tooltip registration, then drops references to the view and
     * context. AdapterView is skipped because its removeAllViews throws
     * UnsupportedOperationException.
     */
    public void onDestroy() {
        if (busSubscription != null && !busSubscription.isDisposed()) {
            busSubscription.clear();
            busSubscription.dispose();
            busSubscription = null;
        }
        hintService.clearRegistration();

        if (view != null && view instanceof ViewGroup && !(view instanceof AdapterView) && view != null) {
            try {
                ((ViewGroup) view).removeAllViews();
            } catch (Exception e) {
                Log.e(TAG, "Remove all views", e);
            }
        }

        actions = null;
        view = null;
        context = null;
        a11yDelegate = null;
        toolTip = null;
    }

    /**
     * Rebuilds accessibility after each update or view refresh. Components that opt out get
     * IMPORTANT_FOR_ACCESSIBILITY_NO and no delegate. Otherwise one delegate is reused, and the
     * label, value and hint form the content description.
     */
    private void updateAccessibility() {

        if (view == null) return;

        Environment env = createEnvironment();

        addComponentSpecificA11y();

        if (!shouldAddA11y(env)) {
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            view.setAccessibilityDelegate(null);

            return;
        }

        if (a11yDelegate == null) {
            a11yDelegate = new A11yDelegate();
        }

        // A view without its own node provider gives a null nodeInfo, and that null is what the
        // delegate receives.
        AccessibilityNodeProvider provider = view.getAccessibilityNodeProvider();
        AccessibilityNodeInfo nodeInfo = null;
        if (provider != null) {
            nodeInfo = provider.createAccessibilityNodeInfo(view.getId());
        }

        String label = a11yLabelBinding.getString(env);
        String hint = a11yHintBinding.getString(env);
        String traitString = a11yTraitBinding.getString(env);
        String value = a11yValueBinding.getString(env);

        if (StringUtil.isNotEmpty(traitString)) {
            a11yDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
            a11yDelegate.parseActionsFromTraitString(traitString, hint);
            updateContentDescription(view, label, value, null);
        } else {
            updateContentDescription(view, label, value, hint);
        }

        view.setAccessibilityDelegate(a11yDelegate);
    }

    /**
     * An explicit boolean from the addA11y binding wins; null means the component default decides.
     */
    private boolean shouldAddA11y(Environment env) {
        Boolean addA11y = addA11yBinding.getBoolean(env);
        return addA11y != null? addA11y : hasA11yComponentDefault();
    }

    protected void addComponentSpecificA11y() {
        //override in component if needed
    }

    /**
     * Reads actions, so it must run after setupActions; update and updateView keep that order.
     */
    protected Boolean hasA11yComponentDefault(){
        return actions.containsKey("click") || actions.containsKey("toggle");
    }

    /**
     * Also marks the view as important for accessibility, even when the description comes out
     * null.
     */
    protected void updateContentDescription(View view, String label, String value, String hint) {
        if (view == null) {
            return;
        }
        view.setContentDescription(prepareContentDescription(label, value, hint));
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }


    /**
     * Prepares contentDescription as one combined string, by separating components with ", " in the right order.
     */
    protected String prepareContentDescription(String label, String value, String hint) {
        // Joins the present parts with ", ". Examples: ("Play", null, "Tap") gives "Play, Tap";
        // ("Play", "On", null) gives "Play, On"; all three give "Play, On, Tap". A null label
        // always gives null.
        String contentDescription = null;
        if (label != null) {
            if (value == null) {
                value = "";
            } else {
                label = label + ", ";
            }
            if (hint == null) {
                hint = "";
            } else {
                value = value + ", ";
            }

            contentDescription = label + value + hint;
        }

        return contentDescription;
    }

    /**
     * Continues only when tooltips are enabled and the metadata type is "tooltip". Numbers are
     * read as Double and truncated, so 2.0 becomes 2. Any parsing error leaves an empty Tooltip.
     * The tooltip registers with hintService only once, while tooltipRegisterID is null.
     */
    protected void setupTooltipData(Section section) {
        try {
            enabledByMacro = Type.asBool(showTooltipBinding.getValue(createEnvironment()), true);
        } catch (ScriptingException e) {
            e.printStackTrace();
        }
        if (!enabledByMacro || !Objects.equals(getMetaDataValue("type"), "tooltip")) {
            tooltipRegisterID = null;
            return;
        }

        if (section.getModel() != null) {
            try {
                String tooltipText = l10NService.getString((String) section.getModel().get("tooltipText"));
                String tooltipId = (String) section.getModel().get("tooltipId");
                String tooltipType = (String) section.getModel().get("tooltipType");
                Double getRule = (Double) section.getModel().get("tooltipRule");
                Double getOrder = (Double) section.getModel().get("tooltipOrder");
                Integer rule = getRule != null ? getRule.intValue() : null;
                Integer order = getOrder != null ? getOrder.intValue() : null;
                toolTip = new Tooltip(tooltipText, tooltipId, tooltipType, rule, order, deviceInfo.isTablet(), languageUtils.isRTL());
            } catch (Exception e) {
                Log.e(TAG, "Error parsing tooltip configuration for macro: " + this.name, e);
                toolTip = new Tooltip();
            }

            if (tooltipRegisterID == null && hintService.allowTooltipByRules(toolTip)) {

                tooltipRegisterID = hintService.registerTooltip(toolTip.getType(), toolTip.getOrder());
            }
        }
    }

    /**
     * Returns early unless the view is laid out with a width, the component is resumed and the
     * activity is not finishing; the context must be an Activity. After showing, the haptic pulse
     * follows 110 ms later and checkForTooltip re-evaluates allowTooltip.
     */
    private void initTooltip() {

        try {
            if (this.view == null || this.view.getWidth() <= 0 || toolTip == null || !isResumed() || getContext() == null || ((Activity) getContext()).isFinishing()) {
                return;
            }

            if (!hintService.allowTooltipByRules(toolTip))
                return;

            tooltipHelper = prepareTooltip();
            tooltipHelper.finishBalloon();
            tooltipHelper.showBalloon(this.view);
            if (hapticFeedbackHandler != null) {
                hapticFeedbackHandler.removeCallbacksAndMessages(null);
                hapticFeedbackHandler = null;
            }
            // new Handler() binds to the current thread's looper, so this must run on a looper
            // thread such as the main thread.
            hapticFeedbackHandler = new Handler();
            hapticFeedbackHandler.postDelayed(
                    () -> hintService.hapticFeedback(30),
                    110L
            );

            hintService.updateTooltipPreferences(tooltipHelper.getTooltip().getType());

            checkForTooltip();
        } catch (Exception ex) {
            Log.e(TAG, "initTooltip", ex);
        }
    }

    /**
     * Waits for a layout pass and then posts initTooltip after TOOLTIP_DELAY_SHOW. The listener
     * stays attached while not resumed, so a later layout after resuming can still show the
     * tooltip.
     */
    private void showTooltip() {
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (resumed) {
                    // allow balloon to show up after the viewTree is fully drawn
                    toolTipHandler = new Handler();
                    toolTipHandler.postDelayed(() -> initTooltip(), TooltipHelper.TOOLTIP_DELAY_SHOW);

                    try {
                        if (vto.isAlive()) {
                            vto.removeOnGlobalLayoutListener(this);
                        }
                    } catch (Exception ignore) {
                    }
                }
            }
        });
    }

    /**
     * Records the view's screen position and, for top or bottom balloons, derives the pin position
     * from the view width, the x offset, the screen width and the text direction. The context must
     * be an AppCompatActivity. Touches on the balloon or outside it dismiss it with a delay.
     */
    private TooltipHelper prepareTooltip() {
        TooltipHelper helper = new TooltipHelper(toolTip);
        // calculate the text height to optimize balloon layout
        helper.calculateTextHeightInDp();

        // get the current view position
        int[] viewLocationOnScreen = new int[2];
        view.getLocationOnScreen(viewLocationOnScreen);
        toolTip.setViewPosition(viewLocationOnScreen[0], viewLocationOnScreen[1]);
        // set the context
        toolTip.setLifecycleOwner((AppCompatActivity) getContext());
        // calculate the pinPosition if necessary
        if (toolTip.getPosition() == Tooltip.Position.BOTTOM ||
                toolTip.getPosition() == Tooltip.Position.TOP) {
            toolTip.setPinPosition(TooltipHelper.calculateRelativePinPosition(
                    view.getWidth(),
                    viewLocationOnScreen[0],
                    deviceInfo.getWidthInPx(),
                    toolTip.getRelativeWidth(),
                    languageUtils.isRTL()
            ));

        }
        // set the click listener for dismissing the balloon
        toolTip.setOnBalloonClickListener(view -> {
            helper.getBalloon().dismissWithDelay(TooltipHelper.TOOLTIP_DELAY_DISMISS);
            Log.d("BALLOON", "balloon touch detected");
        });
         // set the touch listener for dismissing the balloon on outside touches
        toolTip.setOnBalloonOutsideTouchListener((view, event) ->
                helper.getBalloon().dismissWithDelay(TooltipHelper.TOOLTIP_DELAY_DISMISS));
        return helper;
    }

    /**
     * Without a registration id, allowTooltip keeps its current value; otherwise hintService
     * decides it for this id.
     */
    public void checkForTooltip() {
        if (tooltipRegisterID != null) {
            if (hintService.allowTooltipByContext(tooltipRegisterID)) {
                allowTooltip = true;
            } else {
                allowTooltip = false;
            }
        }

    }
}
