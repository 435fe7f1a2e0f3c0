/*
 * An ImageButton whose icon comes from a bound resource name and whose clicks run a bound action.
 * setupBindings and setupActions read the bindings and the click action from the section, and
 * createView inflates the button. updateView resolves the icon, tints it and attaches the click
 * listener. createView has to run before updateView, which uses button directly.
 */
package de.dravirix.app.components;

import static de.dravirix.app.components.validation.PropertyDefinition.action;
import static de.dravirix.app.components.validation.PropertyDefinition.binding;
import static de.dravirix.app.components.validation.PropertyDefinition.style;
import static de.dravirix.app.components.validation.PropertyType.STRING;
import static de.dravirix.app.components.validation.PropertyType.URL_OR_RESOURCE;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.utils.ImageUtils;
import de.dravirix.app.utils.Type;

@TemplateName("bar button")
public class BarButtonComponent extends AbstractComponent {

    private static final PropertyDefinition BINDING_ICON_URL = binding("iconUrl", URL_OR_RESOURCE,
        "the url of the button image");
    private static final PropertyDefinition BINDING_TITLE = binding("title", STRING, true, "the button title", new String[0]);
    private static final PropertyDefinition STYLE_ICON_TINT_COLOR = style("tintColor", STRING, "tint color of icon");
    private static final PropertyDefinition ACTION_CLICK = action("click",
        "the action for click events");

    private ImageButton button;
    private Binding iconBinding;
    private Binding titleBinding;
    private Action clickAction;

    public BarButtonComponent(Context context, Section section, Component parentComponent) {
        super(context, parentComponent, section);
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    protected void setupBindings(Section section) {
        super.setupBindings(section);

        iconBinding = section.binding(BINDING_ICON_URL.getName());
        titleBinding = section.binding(BINDING_TITLE.getName(), "");
    }

    @Override
    protected void setupActions(Section section) {
        super.setupActions(section);

        clickAction = section.getAction(ACTION_CLICK.getName());
    }

    @Override
    public void updateView() {
        super.updateView();

        updateViewDisplay(button);

        Environment env = this.createEnvironment();
        String iconUrl = iconBinding.getString(env);

        // The bound iconUrl is resolved to a local resource id; when the lookup gives -1, the
        // image and tint are left unchanged.
        int imageId = ImageUtils.getResourceId(appContext, iconUrl);

        if (imageId != -1) {
            button.setImageResource(imageId);

            // The tint is read from the tintColor style on each update, so a style change takes
            // effect the next time updateView runs.
            int tintColor = getStyle().getForegroundColor(STYLE_ICON_TINT_COLOR.getName(), deviceInfo, appContext);

            // Type.NO_COLOR is what the style lookup returns when no tint is set; the icon is then
            // tinted white.
            if (tintColor != Type.NO_COLOR) {
                button.setColorFilter(tintColor);
            } else {
                // default tint
                button.setColorFilter(resources.getColor(R.color.foregroundWhite));
            }
        }

        // The listener is attached on every update, whether or not an icon was found.
        setOnClickListener(button, clickAction, false);
    }

    @Override
    public View createView() {
        // Inflated with a null root, so layout parameters declared on the layout's root element
        // are not applied at this point.
        button = (ImageButton) LayoutInflater.from(this.getContext()).inflate(R.layout.bar_button_layout, null);
        styles.applyViewStyles(this, button);
        return button;
    }

    @Override
    public void onDestroy() {
        // Drops the button reference before the superclass teardown; updateView would fail if it
        // ran after this point.
        this.button = null;
        super.onDestroy();
    }
}
