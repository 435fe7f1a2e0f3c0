/*
 * Manages the child components built from a section's subsections. With no "items" binding there
 * is one child per static subsection. With that binding there is one child per element of the
 * bound array, each built from the first template subsection whose itemSelector evaluates true.
 * update and forceUpdate rebuild the children list and queue displaced children in
 * childrenToRemove. The next updateView tears those down, re-evaluates the bound array, attaches
 * displayed children's views through the subclass's addComponentView and updates each child.
 * Lifecycle, state-saving, tooltip and lookup calls are forwarded to the children in a fixed order
 * relative to this component.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.ViewGroup;

import de.dravirix.app.Component;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.runtime.ModelEnvironment;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * Base class for components that hold child components.
 */
public abstract class AbstractContainerComponent extends AbstractComponent implements AbstractReplaceableComponent {

    /**
     * Child style definitions that the layout subclasses read from each child; each gives a name,
     * a value type and help text.
     */
    protected static final PropertyDefinition CHILD_STYLE_WEIGHT = PropertyDefinition.childStyle("weight",
            PropertyType.INTEGER,
            "defines how much the given child element will grow when there is more space than needed");

    protected static final String VALUE_STYLE_ALIGN_MATCH_PARENT = "matchParent";
    protected static final String VALUE_STYLE_ALIGN_NONE = "none";
    protected static final String VALUE_STYLE_ALIGN_LEFT = "left";
    protected static final String VALUE_STYLE_ALIGN_RIGHT = "right";
    protected static final String VALUE_STYLE_ALIGN_CENTER = "center";
    /**
     * Same string as VALUE_STYLE_ALIGN_CENTER, so "center" is valid for both align and valign.
     */
    protected static final String VALUE_STYLE_VALIGN_CENTER = "center";
    public static final String VALUE_STYLE_ALIGN_START = "start";
    public static final String VALUE_STYLE_ALIGN_END = "end";
    public static final String VALUE_STYLE_VALIGN_BOTTOM = "bottom";
    public static final String VALUE_STYLE_VALIGN_TOP = "top";

    /**
     * Enumerated child style: after the general help text, the arguments come in value and
     * description pairs.
     */
    protected static final PropertyDefinition CHILD_STYLE_ALIGN = PropertyDefinition.childStyle("align",
            "defines how the child component aligns itself orthogonally " +
                    "to the orientation of the group component",
            VALUE_STYLE_ALIGN_START, "align to the start (left-to-right: left, right-to-left: right)",
            VALUE_STYLE_ALIGN_END, "align to the end (left-to-right: right, right-to-left: left)",
            VALUE_STYLE_ALIGN_LEFT, "align to the left",
            VALUE_STYLE_ALIGN_RIGHT, "align to the right",
            VALUE_STYLE_ALIGN_CENTER, "align to the center",
            VALUE_STYLE_ALIGN_MATCH_PARENT, "match parent",
            VALUE_STYLE_ALIGN_NONE, "no align");

    protected static final PropertyDefinition CHILD_STYLE_VALIGN = PropertyDefinition.childStyle("valign",
            "defines how the child component aligns itself orthogonally " +
                    "to the orientation of the group component",
            VALUE_STYLE_VALIGN_TOP, "valign to the top",
            VALUE_STYLE_VALIGN_BOTTOM, "valign to the bottom",
            VALUE_STYLE_VALIGN_CENTER, "valign to the center");

    protected static final PropertyDefinition CHILD_STYLE_WIDTH = PropertyDefinition.childStyle("width",
            PropertyType.FLOAT,
            "the width of the child component in dp");

    protected static final PropertyDefinition CHILD_STYLE_HEIGHT = PropertyDefinition.childStyle("height",
            PropertyType.FLOAT,
            "the height of the child component in dp");

    protected static final PropertyDefinition CHILD_STYLE_TOP = PropertyDefinition.childStyle("top",
            PropertyType.INTEGER,
            "distance to the top of the parent in dp (can be negative to circumvent insets)");

    protected static final PropertyDefinition CHILD_STYLE_END = PropertyDefinition.childStyle("end",
            PropertyType.INTEGER,
            "distance to the right of the parent in dp (can be negative to circumvent insets)");

    protected static final PropertyDefinition CHILD_STYLE_BOTTOM = PropertyDefinition.childStyle("bottom",
            PropertyType.INTEGER,
            "distance to the bottom of the parent in dp (can be negative to circumvent insets)");

    protected static final PropertyDefinition CHILD_STYLE_START = PropertyDefinition.childStyle("start",
            PropertyType.INTEGER,
            "distance to the left of the parent in dp (can be negative to circumvent insets)");

    protected static final String VALUE_STYLE_DECORATION_ROUNDED_CORNERS = "rounded";

    /**
     * Shares the name "borderColor" with BINDING_BORDER_COLOR. This one is read as a style and the
     * other as a binding in addAndCreateRoundedDrawable.
     */
    protected static final PropertyDefinition STYLE_ROUNDED_CORNERS_BORDER = PropertyDefinition.style("borderColor",
            PropertyType.COLOR,
            "the border for rounded corners decoration color");

    protected static final PropertyDefinition STYLE_ROUNDED_CORNERS_BACKGORUND = PropertyDefinition.style("roundedBackgroundColor",
            PropertyType.COLOR,
            "the border for rounded corners decoration color");

    protected static final PropertyDefinition STYLE_CARD_RADIUS = PropertyDefinition.style("radius",
            PropertyType.INTEGER,
            "radius for the background image");

    protected static final PropertyDefinition BINDING_BORDER_COLOR = PropertyDefinition.style("borderColor",
            PropertyType.COLOR,
            "the border color for the component");

    protected static final PropertyDefinition STYLE_ASPECT_RATIO = PropertyDefinition.style("aspectRatio", PropertyType.FLOAT,
            "forces the image size into the given aspect ratio. (As float or in the form of a string: 1:1, 2:1, 16:9 etc.");

    protected static final PropertyDefinition ACTION_CLICK = PropertyDefinition.action("click",
            "action triggered when group is clicked");

    /**
     * When a section binds this name, children come from the bound array instead of the static
     * subsections.
     */
    private static final PropertyDefinition BINDING_ITEMS = PropertyDefinition.binding("items",
            PropertyType.ARRAY,
            "the array of objects that should");

    /**
     * Null until update or forceUpdate assigns it; getChildren hides that by returning an empty
     * list.
     */
    private List<Component> children;
    /**
     * Subsections used as per-item templates; only assigned when the section has an items binding.
     */
    private List<Section> templateSections;
    private Binding itemsBinding, borderColorBinding;

    @Inject
    ComponentFactory componentFactory;

    /**
     * Children displaced by update or forceUpdate. They keep their views until the next updateView
     * pauses, detaches and destroys them.
     */
    private List<Component> childrenToRemove = new ArrayList<>();

    /**
     * Item list returned by the last generateBoundItems call. isItemsChanged compares against it,
     * and null means nothing has been bound yet.
     */
    private List<Map<String, Object>> oldItems = null;

    /**
     * Instantiates a new Abstract container component.
     *
     * @param context the context
     * @param section the section
     * @param parent  the parent component
     */
    public AbstractContainerComponent(Context context, Section section, Component parent) {
        super(context, parent, section);
    }

    /**
     * Returns the first template, in subsection order, whose itemSelector binding is true against
     * an environment exposing the item model over the component environment. An evaluation error
     * counts as false and is only logged. Null means no template matched, so that item gets no
     * child.
     */
    private Section selectTemplateSection(Map<String, Object> model, Environment environment) {
        ModelEnvironment modelEnvironment = new ModelEnvironment(model, environment);
        for (Section templateSection : templateSections) {
            Binding bindItemSelector = templateSection.binding("itemSelector");

            boolean select = false;
            try {
                select = Type.asBool(bindItemSelector.getValue(modelEnvironment), false);
            } catch (Exception ex) {
                Log.w(TAG, "unable to get binding of itemSelector", ex);
            }

            if (select) {
                return templateSection;
            }
        }
        return null;
    }

    @Override
    public void updateView() {
        super.updateView();

        // The bound array is re-read on every updateView. Children are regenerated only when the
        // array differs from oldItems, and the returned array becomes the new baseline.
        if (itemsBinding != null) {
            try {
                if (isItemsChanged()) {
                    // Snapshot of the current children. children is reset so generateBoundItems
                    // can refill it, either with the reused snapshot or with a new list.
                    List<Component> oldChildren = new ArrayList<>(this.children == null ? Collections.<Component>emptyList() : this.children);
                    this.children = new ArrayList<>();
                    oldItems = generateBoundItems(oldChildren);
                }
            } catch (Exception ex) {
                Log.e(TAG, "updateView ", ex);
            }
        }
        // Queued children are torn down before any new view is added, so a replaced child's view
        // is gone before its successor is inserted.
        removeOldChildren();
        // Counts only displayed children, so it is the position among attached views. With
        // children A (hidden), B and C, B goes to index 0 and C to index 1.
        int index = 0;
        for (Component child : children) {
            if (child.hasView() && child instanceof AbstractComponent) {
                ((AbstractComponent) child).updateViewDisplay(child.getView());
            }
            if (child.display()) {
                try {
                    // Only a view without a parent is added, so repeated updateView calls do not
                    // attach the same view twice.
                    if (child.getView().getParent() == null) {
                        addComponentView(child, index);
                        // A child attached while this container is already resumed would otherwise
                        // miss the resume pass. It gets the tooltip check, onResume and its start
                        // action here, in that order.
                        if (isResumed() && !child.isResumed()) {
                            child.checkForTooltip();
                            child.onResume();
                            child.executeStartAction();
                        }
                    }
                    // Catching AssertionError as well keeps one failing child from stopping the
                    // update of the rest.
                    try {
                        child.updateView();
                    } catch (Exception | AssertionError ex) {
                        Log.e(TAG, "updateView child '" + child.getName() + "' name :'" + getName() + "'", ex);
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "createView SectionId : " + child.getSectionId() + ", children :" + child);
                }
                index++;
            }
        }
    }

    /**
     * Re-evaluates the items binding and compares it element by element with oldItems through
     * compareModel. For example, old [{id:1},{id:2}] against new [{id:1},{id:3}] has equal sizes,
     * matches at 0 and differs at 1, so the result is true. Null on both sides means unchanged and
     * null on one side means changed. Any exception is logged and reported as unchanged.
     */
    boolean isItemsChanged() {
        try {
            Environment environment = createEnvironment();
            Binding bindings = itemsBinding;
            List<Map<String, Object>> itemList = Type.asList(bindings.getValue(environment));
            if (oldItems != null && itemList == null) {
                return true;
            }
            if (itemList != null && oldItems == null) {
                return true;
            }
            if (itemList == null && oldItems == null) {
                return false;
            }
            if (oldItems.size() != itemList.size()) {
                return true;
            }
            for (int i = 0; i < itemList.size(); i++) {
                Map<String, Object> item = itemList.get(i);
                if (!compareModel(oldItems.get(i), item)) {
                    return true;
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "isItemsChanged", ex);
        }
        return false;
    }

    /**
     * Each queued child is paused, detached and destroyed in that order. The queue is then cleared
     * so no child is torn down twice.
     */
    private void removeOldChildren() {
        for (Component toRemove : childrenToRemove) {
            toRemove.onPause();
            removeComponentView(toRemove);
            toRemove.onDestroy();
        }
        childrenToRemove.clear();
    }

    /**
     * Gets children.
     *
     * @return the children
     */
    public List<Component> getChildren() {
        return children == null ? Collections.<Component>emptyList() : children;
    }

    @Override
    protected void setupBindings(Section section) {
        super.setupBindings(section);

        itemsBinding = section.getBind().keySet().contains(BINDING_ITEMS.getName()) ?
                section.binding(BINDING_ITEMS.getName()) : null;

        borderColorBinding = section.getBind().keySet().contains(BINDING_BORDER_COLOR.getName()) ?
                section.binding(BINDING_BORDER_COLOR.getName()) : null;
    }

    @Override
    public boolean update(Section newSection) {
        // Injection runs first so that componentFactory is set before buildComponent is reached
        // below.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        // A section is accepted only when its template equals this component's name. Returning
        // false lets the caller, as in the loop below, try another component or build a new one.
        if (!name.equals(newSection.getTemplate())) {
            return false;
        }

        if (!super.update(newSection)) {
            return false;
        }

        List<Component> oldChildren = new ArrayList<>(this.children == null ? Collections.<Component>emptyList() : this.children);
        this.children = new ArrayList<>();
        if (newSection.getBind().containsKey(BINDING_ITEMS.getName())) {
            templateSections = newSection.getSubsections();
            // generateBoundItems moves reused children into children and removes them, and any
            // children it tears down, from oldChildren.
            oldItems = generateBoundItems(oldChildren);
        } else {
            // Each child section is offered to the remaining old children in order. The first that
            // accepts it is reused and taken out of the pool; otherwise a fresh component is
            // built, and a null build is dropped. With old [A, B] and sections that only B accepts
            // and then a new one, B is reused, a new child is built and A is left for removal.
            for (Section childSection : newSection.getSubsections()) {
                boolean updated = false;
                for (Iterator<Component> itr = oldChildren.iterator(); itr.hasNext(); ) {
                    Component child = itr.next();
                    if (child.update(childSection)) {
                        updated = true;
                        children.add(child);
                        itr.remove();
                        break;
                    }
                }
                if (!updated) {
                    Component child = buildComponent(childSection);
                    if (child != null) {
                        this.children.add(child);
                    }
                }
            }
        }

        // Old children that were neither reused nor already torn down are queued here. They stay
        // attached until the next updateView.
        this.childrenToRemove = new ArrayList<>(oldChildren);

        return true;
    }

    @Override
    public String getComponentId() {
        return componentId;
    }

    @Override
    public boolean forceUpdate(Section newSection) {
        // Unlike update, this compares against the template field and never reuses children.
        if (!template.equals(newSection.getTemplate())) {
            return false;
        }
        // With a componentId, only the subsection carrying that id is applied. A missing
        // subsection returns false without changing children.
        if (componentId != null) {
            newSection = newSection.getSubsectionWithComponentId(componentId);
            if (null == newSection) {
                return false;
            }

            if (!super.update(newSection)) {
                return false;
            }
        }
        // Every previous child is queued for removal, since all children are rebuilt below.
        List<Component> oldChildren = new ArrayList<>(this.children == null ? Collections.<Component>emptyList() : this.children);
        this.children = new ArrayList<>();
        if (newSection.getBind().containsKey(BINDING_ITEMS.getName())) {
            // For bound items only the templates are replaced. children stays empty here until
            // generateBoundItems refills it during updateView.
            templateSections = newSection.getSubsections();
        } else {
            for (Section childSection : newSection.getSubsections()) {
                Component child = buildComponent(childSection);
                if (child != null) {
                    this.children.add(child);
                } else {
                    Log.w(TAG, "Can't build child '" + childSection + "', for section " + newSection);
                }
            }
        }

        this.childrenToRemove = new ArrayList<>(oldChildren);

        return true;
    }

    /**
     * Builds children for the bound array against oldOnes and mutates oldOnes, so on return it
     * holds only children that were neither reused nor torn down. Returns the array, or null on an
     * error. If the array has the same length and every old child's model equals its item, all old
     * children are kept unchanged.
     */
    private List<Map<String, Object>> generateBoundItems(List<Component> oldOnes) {
        try {
            Environment environment = createEnvironment();

            List<Map<String, Object>> body = Type.asList(this.itemsBinding.getValue(environment));
            // With no old children and no bound array nothing happens, and the null array is
            // returned.
            if (!oldOnes.isEmpty() || body != null) {
                List<Component> newChildren = new ArrayList<>();
                List<Component> oldChildren = new ArrayList<>(oldOnes == null ? Collections.<Component>emptyList() : oldOnes);
                boolean modelChanged = true;
                if (body != null) {
                    if (body.size() == oldOnes.size()) {
                        boolean found = true;
                        for (int i = 0; i < body.size(); i++) {
                            Component oldChild = oldOnes.get(i);
                            Map<String, Object> model = body.get(i);
                            if (found && !compareModel(oldChild.getModel(), model)) {
                                found = false;
                            }
                        }
                        if (found) {
                            children.addAll(oldOnes);
                            oldOnes.clear();
                            return body;
                        }
                    }
                    // modelChanged starts true only when the length differs; any rebuilt or added
                    // entry also sets it.
                    modelChanged = body.size() != oldOnes.size();
                    int entry = 0;
                    // One counter is shared by all entries of this pass and incremented before
                    // each entry. It is passed along with a prefix made of this section's id and
                    // the entry index, such as "s_2_" for entry 2 of section "s".
                    AtomicInteger idCounter = new AtomicInteger(400000);
                    while (entry < body.size()) {
                        idCounter.incrementAndGet();
                        final String enterSectionIdPrefix = this.sectionId + "_" + entry + "_";
                        Map<String, Object> model = body.get(entry);

                        Section selectedTemplateSection = selectTemplateSection(model, environment);
                        // An item that no template selects is skipped: no child is built for it.
                        if (selectedTemplateSection != null) {
                            // The old child at the same index is reused only if it has the
                            // selected template and an equal model. Otherwise a new component is
                            // built from a copy of the template carrying the item model.
                            if (oldOnes.size() > entry) {
                                Component oldChild = oldOnes.get(entry);
                                if (!(selectedTemplateSection != null && selectedTemplateSection.getTemplate().equals(oldChild.getTemplate())) || !compareModel(oldChild.getModel(), model)) {
                                    Section entrySection = selectedTemplateSection.withModel(model);
                                    entrySection.reNumberWithCounterSectionId(idCounter, enterSectionIdPrefix);
                                    Component entryComponent = buildComponent(entrySection);
                                    if (entryComponent != null) {
                                        newChildren.add(entryComponent);
                                    }
                                } else {
                                    // unchanged entry: keep the existing child
                                    newChildren.add(oldChild);
                                    oldChildren.remove(oldChild);
                                    entry++;
                                    continue;
                                }
                                modelChanged = true;
                            } else if (oldOnes.size() < body.size()) {
                                Section entrySection = selectedTemplateSection.withModel(model);
                                entrySection.reNumberWithCounterSectionId(idCounter, enterSectionIdPrefix);
                                Component entryComponent = buildComponent(entrySection);
                                if (entryComponent != null) {
                                    newChildren.add(entryComponent);
                                }
                                modelChanged = true;
                            }
                        }

                        entry++;
                    }

                }
                // Trace: old children with models A and B and items A, C, D keep the A child and
                // build two new ones. The B child is left in oldChildren, then paused, detached,
                // destroyed and removed from oldOnes. If the bound array is null, newChildren
                // stays empty and every old child is torn down.
                if (modelChanged) {
                    this.children = newChildren;
                    oldOnes.removeAll(newChildren);
                }
                if (modelChanged && oldChildren.size() > 0) {
                    for (Component childToRemove : oldChildren) {
                        childToRemove.onPause();
                        removeComponentView(childToRemove);
                        childToRemove.onDestroy();
                        oldOnes.remove(childToRemove);
                    }
                }
            }
            return body;
        } catch (Exception ex) {
            Log.w(TAG, "get itemsBinding", ex);
        }
        return null;
    }

    /**
     * Two models are equal when they have the same key set and, for each key, both values are null
     * or both share a class and are equal. For example, {n: 1} and {n: 1L} differ because Integer
     * and Long are different classes. Neither map may be null.
     */
    private boolean compareModel(Map<String, Object> oldModel, Map<String, Object> model) {
        if (oldModel.keySet().size() != model.keySet().size()) {
            return false;
        }
        Set<String> keys = new HashSet<>(oldModel.keySet());
        if (!keys.equals(new HashSet<>(model.keySet()))) {
            return false;
        }

        for (String key : keys) {
            Object value = oldModel.get(key);
            Object newValue = model.get(key);
            if (value == null && newValue != null) {
                return false;
            }
            if (newValue == null && value != null) {
                return false;
            }
            if (value != null && newValue != null) {
                if (!value.getClass().equals(newValue.getClass())) {
                    return false;
                }
                if (!value.equals(newValue)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds a child component for the given section.
     *
     * @param entrySection the entry section
     * @return the component
     */
    protected Component buildComponent(Section entrySection) {
        // The factory receives this container as the parent; subclasses may override this to
        // change how children are created.
        return componentFactory.build(getContext(), entrySection, this);
    }

    @Override
    public Component findComponentById(String id) {
        // Depth-first search: this component itself is checked via super first, then each child
        // subtree in list order, and the first hit wins.
        Component component = super.findComponentById(id);
        if (component != null) {
            return component;
        }
        for (Component child : this.children) {
            component = child.findComponentById(id);
            if (component != null) {
                return component;
            }
        }
        return null;
    }

    @Override
    public Component findFirstComponentByName(String name) {
        // Same order as findComponentById, but it walks getChildren, so it also works before
        // children is assigned.
        Component component = super.findFirstComponentByName(name);
        if (component != null) {
            return component;
        }
        for (Component child : getChildren()) {
            // Returns the matching descendant itself.
            component = child.findFirstComponentByName(name);
            if (component != null) {
                return component;
            }
        }
        return null;
    }

    /**
     * Add component view.
     *
     * @param component the component
     * @param idx       the idx
     */
    protected abstract void addComponentView(Component component, int idx);

    /**
     * Remove component view.
     *
     * @param component the component
     */
    protected abstract void removeComponentView(Component component);

    /**
     * Add and create rounded drawable.
     *
     * @param textContainer the text container
     */
    protected void addAndCreateRoundedDrawable(ViewGroup textContainer) {
        // The corner radius comes from the "radius" style in dp, defaults to 5 and is scaled by
        // density. For example, radius 5 at density 2.0 gives 10 px corners and a 2 px stroke.
        float density = resources.getDisplayMetrics().density;
        Integer radius = Type.asInteger(getStyle(STYLE_CARD_RADIUS.getName(), deviceInfo));
        if (radius == null) {
            radius = 5;
        }
        GradientDrawable drawable = (GradientDrawable) new GradientDrawable().mutate();
        drawable.setCornerRadius(radius * density);

        // Type.NO_COLOR marks "no color defined"
        int border_color = Type.NO_COLOR;
        // Border color precedence is the borderColor binding, then the borderColor style, then
        // transparent.
        if (borderColorBinding != null) {
            border_color = getBackgroundColor(borderColorBinding);
        }
        if (border_color == Type.NO_COLOR) {
            border_color = getStyle().getBackgroundColor(STYLE_ROUNDED_CORNERS_BORDER.getName(), deviceInfo, appContext);
        }

        drawable.setStroke((int) (1 * density), border_color == Type.NO_COLOR ? Type.asBackgroundColor("transparent", appContext) : border_color);

        // The background uses the roundedBackgroundColor style and falls back to the component's
        // background color style. If neither is set, Type.NO_COLOR is passed to setColor
        // unchanged.
        int background_color = getStyle().getBackgroundColor(STYLE_ROUNDED_CORNERS_BACKGORUND.getName(), deviceInfo, appContext);
        if (background_color == Type.NO_COLOR) { // check for background color as alternative
            int tmp = getStyle().getBackgroundColor(BINDING_BACKGROUND_COLOR.getName(), deviceInfo, appContext);
            if (tmp != Type.NO_COLOR) {
                background_color = tmp;
            }
        }
        drawable.setColor(background_color);

        textContainer.setBackground(drawable);
        // Clips the container's content to the drawable's rounded outline so children do not draw
        // over the corners.
        textContainer.setClipToOutline(true);
    }

    /**
     * Maps a size keyword to a LayoutParams constant. Only the two match-parent spellings give
     * MATCH_PARENT; every other string, such as "fill", gives WRAP_CONTENT. size must not be null,
     * because a switch on a null String throws NullPointerException.
     */
    int getLayoutParams(String size) {
        switch (size) {
            case "matchparent":
            case "match_parent":
                return ViewGroup.LayoutParams.MATCH_PARENT;
            case "wrapcontent":
            case "wrap_content":
            default:
                return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is saved parent first and restored children first, into and from the same Bundle.
        super.onSaveInstanceState(outState);
        for (Component component : getChildren()) {
            component.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (Component component : getChildren()) {
            component.onRestoreInstanceState(savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /*
     Resumes the children that have a view once this component was resumed.
     */
    @Override
    public boolean onResume() {
        // Children with a view are resumed only when super.onResume returns true. Other children
        // are resumed by updateView when it attaches them while this container is resumed.
        boolean isRoot = super.onResume();
        if (isRoot) {
            for (Component component : getChildren()) {
                if (component.hasView()) {
                    component.onResume();
                }
            }
        }
        return isRoot;
    }

    @Override
    public void executeStartAction() {
        super.executeStartAction();

        for (Component component : getChildren()) {
            component.executeStartAction();
        }
    }

    @Override
    public void checkForTooltip() {
        super.checkForTooltip();

        for (Component component : getChildren()) {
            component.checkForTooltip();
        }
    }

    @Override
    public void onPause() {
        // Pause, back, low-memory and destroy notifications reach the children before this
        // component. Resume, start action and tooltip reach this component first.
        for (Component component : getChildren()) {
            component.onPause();
        }

        super.onPause();
    }

    @Override
    public void onBackPressedInvoked() {
        for (Component component : getChildren()) {
            component.onBackPressedInvoked();
        }

        super.onBackPressedInvoked();
    }

    @Override
    public void onLowMemory() {
        for (Component component : getChildren()) {
            component.onLowMemory();
        }
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        // Each child's destroy is guarded so that one throwing child stops neither the others nor
        // this component's own destroy.
        for (Component component : getChildren()) {
            try {
                component.onDestroy();
            } catch (Exception ex) {
                Log.e(TAG, "destroy child " + component, ex);
            }
        }
        super.onDestroy();
    }
}
