/*
 * Shows a square toggle button whose unchecked and checked images are drawable resources named by
 * two bindings. Each change of checked state posts the click action on the bus, with optional
 * delayed haptic feedback. setupBindings reads the resource names once, and createView turns them
 * into a StateListDrawable. onResume sets the checked state from the checked binding, updateView
 * refreshes the haptic flag, and onPause cancels any pending haptic callback. The images therefore
 * stay fixed after setup, while the checked state is re-read on every resume.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import de.dravirix.app.Component;
import de.dravirix.app.TemplateName;
import de.dravirix.app.bus.ActionEvent;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.utils.ImageUtils;
import de.dravirix.app.views.AspectRatioView;
import de.dravirix.app.views.ToggleImageButton;

/**
 * Represents the toggle image section component.
 */

@TemplateName("toggle image")
public class ToggleImageComponent extends AbstractComponent {

    private static final PropertyDefinition BINDING_RESOURCE_NAME = PropertyDefinition.binding("resourceName", PropertyType.STRING, "resource name");
    private static final PropertyDefinition BINDING_RESOURCE_NAME_CHECKED = PropertyDefinition.binding("resourceNameChecked", PropertyType.STRING, "resource name checked ");
    private static final PropertyDefinition BINDING_CHECKED = PropertyDefinition.binding("checked", PropertyType.BOOLEAN, "checked");
    private static final PropertyDefinition BINDING_HAPTIC_FEEDBACK = PropertyDefinition.binding("hapticFeedback", PropertyType.BOOLEAN, "haptic feedback");

    private static final PropertyDefinition ACTION_CLICK = PropertyDefinition.action("click", "the action for click events");

    private Action clickAction;
    /**
     * Both names are read only once in setupBindings, so later changes to these binding values do
     * not change the images.
     */
    String resourceName;
    String resourceNameChecked;
    @Nullable
    private Binding resourceNameBinding;
    @Nullable
    private Binding resourceNameBindingChecked;
    private Binding hapticFeedbackBinding;
    private boolean hapticFeedback;
    private Binding checkedBinding;
    private ToggleImageButton toggleButton;
    private View view;
    /**
     * This is written only in onResume, to the checked value just applied to the button.
     */
    private boolean lastCheck;

    /**
     * A new Handler is created on each state change that carries a click action; keeping the field
     * lets onPause cancel the pending callback.
     */
    private Handler hapticFeedbackHandler;

    /**
     * Defines a <code>ToggleImageComponent</code> from the given
     * keywords and given triples graph.
     *
     * @param date      triples graph to create the component from.
     * @param container parent component of this ack component.
     */
    public ToggleImageComponent(final Context appContext, final Section date, final Component container) {
        super(appContext, container, date);
    }

    /**
     * Updates the view of this component.
     */
    @Override
    public void updateView() {
        super.updateView();

        Environment environment = createEnvironment();

        // Without a binding, the flag keeps its previous value, which is false until the first
        // read.
        if (hapticFeedbackBinding != null)
            hapticFeedback = hapticFeedbackBinding.getBoolean(environment, false);
    }

    @Override
    protected void setupBindings(Section data) {
        super.setupBindings(data);
        Environment env = createEnvironment();
        resourceNameBinding = data.binding(BINDING_RESOURCE_NAME.getName());
        // The resource-name bindings are used without a null check, so the section must define
        // both; the checked-state binding may be missing.
        resourceName = resourceNameBinding.getString(env);
        resourceNameBindingChecked = data.binding(BINDING_RESOURCE_NAME_CHECKED.getName());
        resourceNameChecked = resourceNameBindingChecked.getString(env);
        hapticFeedbackBinding = data.binding(BINDING_HAPTIC_FEEDBACK.getName());
        checkedBinding = data.binding(BINDING_CHECKED.getName());
    }

    @Override
    protected void setupActions(Section data) {
        super.setupActions(data);
        // This may be null. The change listener then posts nothing and gives no haptic feedback.
        clickAction = data.getAction(ACTION_CLICK.getName());
    }

    private boolean getChecked(Environment environment) {
        // An absent binding or a missing value both read as unchecked.
        if (checkedBinding == null) {
            return false;
        }
        return checkedBinding.getBoolean(environment, false);
    }

    /**
     * Creates the actual image view component and sets the layout.
     */
    @Override
    public View createView() {
        toggleButton = new ToggleImageButton(getContext());

        StateListDrawable states = new StateListDrawable();

        int normalResId = ImageUtils.getResourceId(appContext, resourceName);
        int checkedResId = ImageUtils.getResourceId(appContext, resourceNameChecked);

        Drawable defaultDraw = AppCompatResources.getDrawable(appContext, normalResId);
        // The unchecked state uses the normal drawable; the checked drawable matches whenever the
        // button is checked.
        states.addState(new int[]{-android.R.attr.state_checked}, defaultDraw);

        Drawable clickedDraw = AppCompatResources.getDrawable(appContext, checkedResId);
        // Because the unchecked entry carries the explicit negative state, the checked drawable is
        // reached only when the button is checked.
        states.addState(new int[]{android.R.attr.state_checked}, clickedDraw);

        toggleButton.setBackgroundDrawable(states);
        // The button starts unchecked; the bound state is only applied in onResume, after the view
        // exists.
        toggleButton.setChecked(false);
        // The listener fires on each change in either direction, so checking and unchecking both
        // post the same click action.
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (clickAction != null) {

                if (hapticFeedback) {
                    // The Handler has no explicit Looper, so it uses the current thread's Looper.
                    // The haptic call runs 20 ms after the state change.
                    hapticFeedbackHandler = new Handler();
                    hapticFeedbackHandler.postDelayed(() -> hintService.hapticFeedback(20), 20);
                }

                // The event carries this component as its source together with the action.
                bus.post(new ActionEvent(clickAction, ToggleImageComponent.this));
            }
        });

        AspectRatioView spv = new AspectRatioView(getContext());
        spv.addView(toggleButton);
        // A 1:1 ratio keeps the button square at whatever width the parent gives it.
        spv.setAspectRatio("1:1");

        view = spv;
        styles.applyViewStyles(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (hapticFeedbackHandler != null) {
            // Passing null removes every pending callback and message, so no haptic feedback fires
            // after the pause.
            hapticFeedbackHandler.removeCallbacksAndMessages(null);
            hapticFeedbackHandler = null;
        }
    }

    @Override
    public boolean onResume() {
        boolean ok = super.onResume();
        // The checked state is set only when the base resume succeeded and createView has run.
        // Without the view check, toggleButton could still be null here.
        if (ok && view != null) {
            Environment environment = createEnvironment();
            lastCheck = getChecked(environment);
            toggleButton.setChecked(lastCheck);
        }
        return ok;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing view makes later onResume calls skip the state update. toggleButton itself is
        // not cleared.
        view = null;
    }


}
