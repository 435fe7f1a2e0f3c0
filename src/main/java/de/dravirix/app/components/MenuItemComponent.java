/*
 * Renders a menu item as a plain Button whose label comes from the text binding, looked up with an
 * empty-string default. createView creates the button, updateView applies the display state and
 * the label, and onDestroy drops the reference.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import de.dravirix.app.Component;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;

@TemplateName("menu item")
public class MenuItemComponent extends AbstractComponent {

    private static final PropertyDefinition BINDING_TEXT = PropertyDefinition.binding("text", PropertyType.STRING, "the text of the menu item");

    private Binding textBinding;


    private Button button;

    public MenuItemComponent(Context context, Section section, Component component) {
        super(context, component, section);
    }

    @Override
    public void updateView() {
        super.updateView();

        updateViewDisplay(button);
        Environment environment = createEnvironment();
        button.setText(textBinding.getString(environment));
    }

    @Override
    protected void setupBindings(Section section) {
        super.setupBindings(section);
        textBinding = section.binding(BINDING_TEXT.getName(), "");
    }

    @Override
    public View createView() {
        button = new Button(getContext());
        return button;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        button = null;
    }
}
