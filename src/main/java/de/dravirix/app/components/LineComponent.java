/*
 * Draws a plain view as a line, coloured by the component's "color" style. If that style yields
 * Type.NO_COLOR, the colour comes instead from the app's backgroundFrostGrey colour resource.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.view.View;

import de.dravirix.app.Component;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.model.Section;
import de.dravirix.app.utils.Type;

@TemplateName(value = "line")
public class LineComponent extends AbstractComponent {

    private static final PropertyDefinition STYLE_COLOR =
            PropertyDefinition.style("color", PropertyType.COLOR, "the color of the border to be drawn");

    private static final String DEFAULT_VALUE_STYLE_COLOR_FROST_GREY = "backgroundFrostGrey";

    public LineComponent(Context context, Section section, Component parent) {
        super(context, parent, section);
    }

    @Override
    protected View createView() {
        View lineView = new View(getContext());
        // General view styles are applied before the background colour is set, so the line colour
        // chosen below takes precedence over any background they set.
        styles.applyViewStyles(this, lineView);

        int backgroundColor = this.getStyle().getBackgroundColor(STYLE_COLOR.getName(), deviceInfo, lineView.getContext());
        // no color configured: fall back to the frost grey resource
        if (backgroundColor == Type.NO_COLOR) {
            // The fallback resource is looked up by name in the app's own package at runtime, and
            // getColor with a null theme resolves it.
            int lineColor = resources.getIdentifier(DEFAULT_VALUE_STYLE_COLOR_FROST_GREY, "color", appContext.getPackageName());
            backgroundColor = resources.getColor(lineColor, null);
        }
        lineView.setBackgroundColor(backgroundColor);

        return lineView;
    }

}
