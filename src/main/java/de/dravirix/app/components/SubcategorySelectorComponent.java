/*
 * Shows a collapsible main category with a Lottie selection icon and one choice chip per
 * subcategory, built from the raw "mainCategory" map in the section model. setupBindings stores
 * the bindings and that map, createView inflates the layout and caches its child views, and
 * updateView parses the map into a fresh MainCategory, wires click handlers and builds the chips
 * once. A tap on the icon or a chip changes local state first, posts the change to changeUrl,
 * undoes the change on error, and on an ok response syncs the chips and posts a tracking event on
 * the bus. The shared counter of selected subcategories drives the counter label and the main
 * category's selected flag. Accessibility actions are rebuilt after each state change.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Group;
import androidx.transition.TransitionManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.Chip;
import com.google.android.material.shape.ShapeAppearanceModel;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.a11y.SingleActionDelegate;
import de.dravirix.app.bus.CustomActionEvent;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.subcategoryselector.Category;
import de.dravirix.app.model.subcategoryselector.MainCategory;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.SnackbarUtil;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@TemplateName("native subcategory selector")
public class SubcategorySelectorComponent extends AbstractComponent {

    private static final String TAG = SubcategorySelectorComponent.class.getSimpleName();

    /**
     * Only the names of these definitions are read here, as keys for section.binding in
     * setupBindings.
     */
    private static final PropertyDefinition BINDING_RESOURCE_NAME =
            PropertyDefinition.binding("resourceName", PropertyType.STRING, "animation resource name");
    private static final PropertyDefinition BINDING_CHANGE_URL =
            PropertyDefinition.binding("changeUrl", PropertyType.URL, false, "url where to post data to on toggle of mainCategory");

    private Binding iconResNameBinding;
    private Binding changeUrlBinding;

    private MainCategory mainCategory;

    /**
     * Raw model map, read once in setupBindings and parsed again on every updateView, so each
     * update produces a new MainCategory.
     */
    private HashMap categoryMap;
    private LottieAnimationView lottieView;
    private TextView counterView, titleView;
    private Flow chipArea;
    private ViewGroup categoryRoot;
    private Group group;
    /**
     * Number of selected subcategories. initChips recounts it from the parsed flags,
     * selectAllSubcategories sets it to all or zero, and chip clicks step it by one.
     */
    private int counter = 0;

    /**
     * Evaluated from its binding on every updateView; both click handlers post to whatever value
     * it holds at click time.
     */
    private String changeUrl;

    @Inject
    public DataLoader dataLoader;
    @Inject
    public L10NService l10NService;

    public SubcategorySelectorComponent(Context context, Section section, Component parent) {
        super(context, parent, section);
        // Injection runs before any view code, because dataLoader and l10NService are needed by
        // the click handlers and by the accessibility setup.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }


    @Override
    protected void setupBindings(Section section) {
        super.setupBindings(section);
        iconResNameBinding = section.binding(BINDING_RESOURCE_NAME.getName());
        changeUrlBinding = section.binding(BINDING_CHANGE_URL.getName());
        // The map is kept as a raw HashMap; if the model has no "mainCategory" key this stores
        // null.
        categoryMap = (HashMap) section.getModel().get("mainCategory");


    }

    @Override
    public View createView() {
        // Inflated with no parent; the returned view is attached by the caller.
        LinearLayout view = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.subcategory_selector_component, null);
        titleView = view.findViewById(R.id.title_category_item);
        counterView = view.findViewById(R.id.counter_category_item);
        lottieView = view.findViewById(R.id.img_category_item);
        chipArea = view.findViewById(R.id.content_category_list);
        categoryRoot = view.findViewById(R.id.category_root);
        group = view.findViewById(R.id.group);

        return view;
    }

    @Override
    public void updateView() {
        super.updateView();
        Environment environment = createEnvironment();
        try {
            changeUrl = changeUrlBinding.getString(environment);

            // mainCategory is replaced on every update, and the chip listeners read subcategories
            // through this field, so they act on the newest parsed instance.
            mainCategory = parseCategoryFromBinding(categoryMap, environment);
            titleView.setText(mainCategory.getTitle());

            // Setting the listener again on each update replaces the previous one, so the expand
            // toggle never fires twice.
            categoryRoot.setOnClickListener(v -> {
                boolean isExpanded = mainCategory.toggleExpanded();
                updateViewExpandedState(isExpanded);
            });

            initIcon(environment);
            // Chips are built only while the Flow references none, so repeated updateView calls
            // add no duplicate chips; after the first build the existing chips keep their checked
            // state and are not rebuilt from the new model.
            if (chipArea.getReferencedIds().length == 0) {
                initChips(chipArea, categoryRoot, mainCategory.getSubcategories());
            }
            updateViewExpandedState(mainCategory.isExpanded());
            addComponentSpecificA11y();
        } catch (ScriptingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean update(Section section) {
        // Dependencies are injected again before the accessibility actions are refreshed and the
        // parent update runs.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        addComponentSpecificA11y();
        return super.update(section);
    }


    private void initIcon(Environment environment) {
        // The animation is placed on its end frame (1) when the category is already selected and
        // on its start frame (0) otherwise, so the icon matches the model without playing.
        String resName = iconResNameBinding.getString(environment);
        lottieView.setOnClickListener(view -> clickMainCategory());
        updateLottie(resName);
        if (mainCategory.isSelected()) {
            lottieView.setProgress(1f);
        } else {
            lottieView.setProgress(0f);
        }
    }


    /**
     * Optimistic update: selection is toggled and the animation played before the request, so the
     * posted "set" value is the new state (unselected becomes set=true). The request runs on a new
     * thread and results arrive on the main scheduler. The subscribe error consumer is empty, so
     * errors are handled only in doOnError.
     */
    private void clickMainCategory() {
        toggleMainCategory(true);
        Map<String, Object> data = new HashMap<>();
        data.put("set", mainCategory.isSelected());
        data.put("mainCat", mainCategory.getId());
        data.put("entity", "category");
        dataLoader.postDataToServer(changeUrl, data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Log.androidMainScheduler())
                .doOnError(e -> {
                    Log.e(TAG, "Error on main-category postData to server: " + e.getMessage());
                    // A second toggle restores the previous selection. Deselecting also collapses
                    // the list, so a failed deselect leaves the category selected again but
                    // collapsed.
                    toggleMainCategory(true);
                    errorHandler.handleError(
                            getContext(),
                            e,
                            ignore -> { }
                    );
                })
                .subscribe(
                        (data2) -> this.handleDataResponse((DataResponse) data2),
                        (e) -> {
                        }
                );
    }


    private void updateLottie(String resName) {
        // getIdentifier returns 0 when no raw resource has that name, and that case falls back to
        // R.raw.done.
        int resId = resources.getIdentifier(resName, "raw", appContext.getPackageName());

        if (resId == 0) {
            resId = R.raw.done;
        }

        lottieView.setAnimation(resId);
        lottieView.enableMergePathsForKitKatAndAbove(true);
        lottieView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * Both branches start a delayed transition on the root view before the visibility change, so
     * showing or hiding the chips animates.
     */
    private void updateViewExpandedState(boolean isExpanded) {
        if (isExpanded) {
            TransitionManager.beginDelayedTransition((ViewGroup) group.getRootView());
            group.setVisibility(View.VISIBLE);
            chipArea.setVisibility(View.VISIBLE);
        } else {
            TransitionManager.beginDelayedTransition((ViewGroup) group.getRootView());
            group.setVisibility(View.GONE);
            chipArea.setVisibility(View.GONE);
        }
        addComponentSpecificA11y();
    }

    /**
     * Reads the keys categoryTitle, mainCat, selected, expanded and subcategories, a list of maps
     * with name, subCat and selected. Missing selected or expanded flags default to false. A
     * missing subcategories list makes the size() call throw.
     */
    private MainCategory parseCategoryFromBinding(HashMap categoryMap, Environment env) throws ScriptingException {
        categoryMap.get(mainCategory);
        String mainCatTitle = Type.asString(categoryMap.get("categoryTitle"));
        String mainCatName = Type.asString(categoryMap.get("mainCat"));
        boolean selected = Type.asBool(categoryMap.get("selected"), false);
        boolean expanded = Type.asBool(categoryMap.get("expanded"), false);
        ArrayList<Category> subcategories = new ArrayList();

        ArrayList subcatMap = (ArrayList) categoryMap.get("subcategories");
        for (int i = 0; i < subcatMap.size(); i++) {
            HashMap map = (HashMap) subcatMap.get(i);

            subcategories.add(new Category(
                    Type.asString(map.get("name")),
                    Type.asString(map.get("subCat")),
                    Type.asBool(map.get("selected"), false))
            );
        }

        MainCategory mainCategory = new MainCategory(mainCatTitle, mainCatName, selected, subcategories);
        mainCategory.setExpanded(expanded);

        return mainCategory;
    }

    /**
     * Inflates one chip per subcategory, gives each a new view id and adds it to viewGroup, then
     * registers all ids with the Flow for layout and with the Group for visibility. The counter is
     * recounted from the selected flags, so 2 selected out of 4 gives counter 2.
     */
    private void initChips(final Flow flow, final ViewGroup viewGroup, final ArrayList<Category> subcategories) {
        final int[] referencedIds = new int[subcategories.size()];
        // The chip layout is inflated under a MaterialComponents theme, which Chip needs whatever
        // the host theme is.
        Context wrapper = new ContextThemeWrapper(viewGroup.getContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light);
        counter = 0;
        for (Category subcat : subcategories) {
            int id = View.generateViewId();
            final Chip chip = (Chip) LayoutInflater.from(wrapper).inflate(R.layout.choice_chip, viewGroup, false);
            chip.setText(subcat.getTitle());
            chip.setId(id);
            // Corner radius is twice the text size, so a 14px label gives 28px corners and a
            // pill-shaped chip.
            float cornerSize = chip.getTextSize() * 2;
            chip.setShapeAppearanceModel(new ShapeAppearanceModel().withCornerSize(cornerSize));

            // The position is kept, not only the object, so a click can find the matching
            // subcategory in the MainCategory that updateView created most recently.
            final int index = subcategories.indexOf(subcat);
            referencedIds[index] = id;
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    ArrayList<Category> current = mainCategory.getSubcategories();
                    // Falls back to the captured subcategory when the current list is shorter than
                    // this position.
                    clickSubcategory(index < current.size() ? current.get(index) : subcat, chip);
                }
            });
            if (subcat.isSelected()) {
                chip.setChecked(subcat.isSelected());
                counter += 1;
            }
            viewGroup.addView(chip);
        }
        updateCounterView();
        flow.setReferencedIds(referencedIds);
        /* The group references the chips too, so their visibility toggles together */
        group.setReferencedIds(referencedIds);
    }

    /**
     * Must run after toggleSelection, because it reads the new selected state to choose the
     * direction.
     */
    private void updateCounter(Category subcat) {
        if (subcat.isSelected()) {
            incrementCounter();
        } else {
            decrementCounter();
        }
    }


    /**
     * Selection and counter change before the request, and the posted "set" value is the new
     * state. On error the selection is toggled back, the counter moved the other way and the
     * chip's checked state set to match. The subscribe error consumer also shows a reload
     * snackbar.
     */
    private void clickSubcategory(Category subcat, Chip chip) {
        subcat.toggleSelection();
        updateCounter(subcat);
        Map<String, Object> data = new HashMap<>();
        data.put("set", subcat.isSelected());
        data.put("subCat", subcat.getId());
        data.put("mainCat", mainCategory.getId());
        data.put("entity", "category");
        dataLoader.postDataToServer(changeUrl, data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Log.androidMainScheduler())
                .doOnError(e -> {
                    Log.e(TAG, "Error on subcategory postData to server: " + e.getMessage());
                    subcat.toggleSelection();
                    updateCounter(subcat);
                    chip.setChecked(subcat.isSelected());
                    errorHandler.handleError(
                            getContext(),
                            e,
                            ignore -> { }
                    );
                })
                .subscribe(
                        (data2) -> this.handleDataResponse((DataResponse) data2, subcat),
                        e -> {
                            String text = l10NService.getString("ux_reload_headline");
                            SnackbarUtil.showTextSnackbar(text, categoryRoot, categoryRoot.getContext());
                        }
                );
    }

    /**
     * Posted on the bus as a "trackSelection" action. A main-category change passes null as the
     * subcategory.
     */
    private void doTracking(boolean isSelected, String mainCat, String subCat) {
        Map<String, Object> trackingData = new HashMap<>();
        trackingData.put("isSelected", isSelected);
        trackingData.put("mainCategory", mainCat);
        trackingData.put("subCategory", subCat);
        bus.post(new CustomActionEvent("trackSelection", getContext(), trackingData));
    }

    /**
     * After an ok response for the main category, every subcategory and chip is set to match it.
     * Selecting a main category with 3 subcategories sets the counter to 3, which hides the label.
     */
    private void handleDataResponse(DataResponse dataResponse) {
        if (dataResponse.isOk()) {
            selectAllSubcategories(mainCategory.isSelected());
            doTracking(mainCategory.isSelected(), mainCategory.getTitle(), null);
            addComponentSpecificA11y();
        }
    }

    private void handleDataResponse(DataResponse dataResponse, Category subCategory) {
        if (dataResponse.isOk()) {
            doTracking(subCategory.isSelected(), mainCategory.getTitle(), subCategory.getTitle());
            addComponentSpecificA11y();
        }
    }

    private void toggleMainCategory(boolean animate) {

        if (mainCategory.isSelected()) {
            deselectMainCategory(animate);
        } else {
            selectMainCategory(animate);
        }

        addComponentSpecificA11y();
    }


    /**
     * Speed 1 plays the animation forward to its selected end frame; without animation the end
     * frame is set directly.
     */
    private void selectMainCategory(boolean animate) {
        mainCategory.setSelected(true);
        if (animate) {
            lottieView.setSpeed(1f);
            lottieView.playAnimation();
        } else {
            lottieView.setProgress(1f);
        }
    }

    /**
     * Deselecting also collapses the chip list. Speed -1 plays the animation backwards to its
     * start frame.
     */
    private void deselectMainCategory(boolean animate) {
        mainCategory.setSelected(false);
        mainCategory.setExpanded(false);
        updateViewExpandedState(false);
        if (animate) {
            lottieView.setSpeed(-1f);
            lottieView.playAnimation();
        } else {
            lottieView.setProgress(0f);
        }
    }

    /**
     * The model, the chips (found as Chip children of categoryRoot) and the counter are all
     * updated, so none of them lag behind the others.
     */
    private void selectAllSubcategories(boolean doSelect) {
        for (Category subcat : mainCategory.getSubcategories()) {
            subcat.setSelected(doSelect);
        }
        /* Select all in view */
        for (int i = 0; i < categoryRoot.getChildCount(); i++) {
            View child = categoryRoot.getChildAt(i);
            if (child instanceof Chip) {
                Chip chip = (Chip) child;

                chip.setChecked(doSelect);
            }
        }

        /* Update the counter */
        if (doSelect) {
            counter = mainCategory.getSubcategories().size();
        } else {
            counter = 0;
        }
        updateCounterView();
    }

    /**
     * Selecting a subcategory marks the main category selected and jumps the icon to its end frame
     * without animating.
     */
    private void incrementCounter() {
        counter += 1;
        if (counter != 0) {
            lottieView.setProgress(1f);
            mainCategory.setSelected(true);
        }

        updateCounterView();
    }

    /**
     * The counter never drops below zero; when the last subcategory is deselected, the main
     * category is deselected and the icon reset to its start frame.
     */
    private void decrementCounter() {
        if (counter > 0) {
            counter -= 1;
        }
        if (counter == 0) {
            lottieView.setProgress(0f);
            mainCategory.setSelected(false);
        }

        updateCounterView();
    }

    /**
     * The label is hidden when nothing or everything is selected. With 2 of 5 selected it shows
     * "(2)", with a content description that adds the localized "selected" text.
     */
    private void updateCounterView() {
        if (counter == 0 || counter == mainCategory.getSubcategories().size()) {
            counterView.setVisibility(View.GONE);
        } else {
            counterView.setVisibility(View.VISIBLE);
            counterView.setText("(" + String.valueOf(counter) + ")");
            counterView.setContentDescription(counterView.getText() + " " + l10NService.getString("ux_axs_value_selected"));
        }
    }

    @Override
    protected Boolean hasA11yComponentDefault() {
        return true;
    }


    /**
     * mainCategory is null until the first updateView, which this guard covers because update()
     * calls this method too. The icon gets a click action labelled "none" plus "select" when the
     * category is selected and "all" plus "select" otherwise. The title gets an expand or collapse
     * action and is marked as a headline, and the counter is left out of accessibility.
     */
    @Override
    protected void addComponentSpecificA11y() {
        if (mainCategory != null) {
            String a11yAction;

            if (mainCategory.isSelected()) {
                a11yAction = l10NService.getString("ux_axs_value_none");
            } else {
                a11yAction = l10NService.getString("ux_axs_value_all");
            }
            a11yAction = a11yAction + " " + l10NService.getString("ux_axs_action_select");

            AccessibilityNodeInfo.AccessibilityAction customClick =
                    new AccessibilityNodeInfo.AccessibilityAction(
                            AccessibilityNodeInfo.ACTION_CLICK, a11yAction);

            lottieView.setContentDescription(" ");
            SingleActionDelegate accessibilityDelegate = new SingleActionDelegate(customClick);
            lottieView.setAccessibilityDelegate(accessibilityDelegate);
            // The title is set as the label of the icon.
            titleView.setLabelFor(lottieView.getId());

            String a11yExpand;

            if (mainCategory.isExpanded()) {
                a11yExpand = l10NService.getString("ux_axs_action_collapse");
            } else {
                a11yExpand = l10NService.getString("ux_axs_action_expand");
            }
            a11yExpand += ", " + l10NService.getString("ux_axs_segment_subcategory");


            AccessibilityNodeInfo.AccessibilityAction categoryExpandedClick =
                    new AccessibilityNodeInfo.AccessibilityAction(
                            AccessibilityNodeInfo.ACTION_CLICK, a11yExpand);
            SingleActionDelegate expandedAccessibilityDelegate = new SingleActionDelegate(categoryExpandedClick);
            expandedAccessibilityDelegate.setHeadline();
            titleView.setAccessibilityDelegate(expandedAccessibilityDelegate);

            counterView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

    }


}
