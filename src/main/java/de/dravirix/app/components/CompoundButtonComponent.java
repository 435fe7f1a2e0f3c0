/*
 * Renders either template kind, a switch or a checkbox, as one Android CompoundButton whose text,
 * checked state, enablement and tap handling come from the section's bindings and toggle action.
 * setupBindings and setupActions resolve those from the section, createView inflates the widget,
 * and updateView evaluates every binding against a fresh environment and pushes the results onto
 * it. updateView and the two protected setters all use the button field that createView assigns,
 * so createView must run before any of them.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.utils.Type;

import static de.dravirix.app.components.validation.PropertyDefinition.action;
import static de.dravirix.app.components.validation.PropertyDefinition.binding;
import static de.dravirix.app.components.validation.PropertyDefinition.style;
import static de.dravirix.app.components.validation.PropertyType.BOOLEAN;
import static de.dravirix.app.components.validation.PropertyType.STRING;

/**
 * Both template names map to this class; createView tells them apart by comparing getName() with
 * the two constants below.
 */
@TemplateName({CompoundButtonComponent.SWITCH, CompoundButtonComponent.CHECKBOX})
public class CompoundButtonComponent extends AbstractComponent {

    // Theme style values that createView checks for checkboxes; any other value, or no value,
    // gives the default checkbox layout.
    public static final String STYLE_THEME_LIGHT = "light";
    public static final String STYLE_THEME_STAR = "star";

    static final String SWITCH = "switch";
    static final String CHECKBOX = "checkbox";

    // The names of these definitions are the keys looked up in the section by setupBindings and
    // setupActions.
    private final static PropertyDefinition BINDING_BUTTON_TEXT = binding("buttonText", STRING, "the title of the button");
    private final static PropertyDefinition BINDING_CHECKED = binding("checked", BOOLEAN, "the state of the button");
    private final static PropertyDefinition BINDING_DISABLED = binding("disabled", BOOLEAN, "disable switch button");

    protected final static PropertyDefinition STYLE_THEME = style("theme", "the theme of the checkbox", STYLE_THEME_LIGHT, "a light theme (for ticket alerts)");

    private final static PropertyDefinition ACTION_TOGGLE = action("toggle", "the action for toggle events");

    // Assigned only in createView and null before it runs.
    private CompoundButton button;
    private Binding buttonText;
    private Binding checked;
    private Binding disabled;
    private Action toggleAction;

    public CompoundButtonComponent(Context context, Section section, Component c) {
        super(context, c, section);
    }

    @Override
    protected void setupBindings(Section section) {
        // The base bindings are resolved first; updateView then calls methods on these three
        // fields without null checks.
        super.setupBindings(section);
        this.buttonText = section.binding(BINDING_BUTTON_TEXT.getName());
        this.checked = section.binding(BINDING_CHECKED.getName());
        this.disabled = section.binding(BINDING_DISABLED.getName());
    }

    @Override
    protected void setupActions(Section section) {
        super.setupActions(section);
        // May be null, in which case updateView leaves the button not clickable.
        this.toggleAction = section.getAction(ACTION_TOGGLE.getName());
    }

    @Override
    public void updateView() {
        super.updateView();

        // A new environment is built on every update so the bindings are evaluated against current
        // data.
        Environment env = createEnvironment();
        String buttonText = this.buttonText.getString(env);
        // Null or empty text leaves the text the button already has, such as the one from its
        // layout.
        if (buttonText != null && !buttonText.isEmpty())
            button.setText(buttonText);

        Boolean checked = this.checked.getBoolean(env);
        Boolean disabled = this.disabled.getBoolean(env);

        // A null checked value unchecks the button instead of keeping its previous state.
        if (checked != null)
            button.setChecked(checked);
        else
            button.setChecked(false);

        // Only a true value changes enablement; null or false leaves the current enabled state as
        // it is.
        if (disabled != null && disabled) {
            button.setEnabled(!disabled);
        }

        // setClickable runs after any listener is attached, so without a toggle action the button
        // ignores taps.
        boolean clickable = false;
        if (toggleAction != null) {
            setOnClickListener(button, toggleAction, true);
            clickable = true;
        }
        button.setClickable(clickable);
    }

    @Override
    protected View createView() {
        // The switch template ignores the theme style; only checkboxes choose a layout by the
        // theme resolved for deviceInfo.
        if (SWITCH.equals(this.getName())) {
            button = ((SwitchCompat) LayoutInflater.from(getContext()).inflate(R.layout.switch_checkbox, null));
        } else {
            String theme = Type.asString(this.getStyle(STYLE_THEME.getName(), this.deviceInfo));
            if (STYLE_THEME_LIGHT.equals(theme)) {
                button = ((CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.checkbox_light, null));
            } else if (STYLE_THEME_STAR.equals(theme)) {
                button = ((CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.checkbox, null));
                // The star theme reuses the default checkbox layout and swaps only the check
                // indicator drawable, loaded through appContext.
                button.setButtonDrawable(ContextCompat.getDrawable(appContext, R.drawable.star_checkmark));
            } else {
                button = ((CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.checkbox, null));
            }
        }
        return button;
    }

    // Lets subclasses replace the indicator drawable after createView has run.
    protected void setButtonDrawable(Drawable drawable){
        button.setButtonDrawable(drawable);
    }

    // Sets the state directly, bypassing the binding; the next updateView overwrites it from the
    // checked binding.
    protected void setButtonCheckedState(boolean isChecked){
        button.setChecked(isChecked);
    }
}
