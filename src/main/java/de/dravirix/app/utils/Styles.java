/*
 * Applies a component's Style to its Android View: visibility, background colour, margins, alpha,
 * rounded corners and elevation, plus a touch ripple background. Each value is looked up by the
 * name of one of the property definitions below. Every lookup is given the injected DeviceInfo so
 * values can vary by device. The colour NO_BACKGROUND_COLOR marks a style that defines no colour.
 * In that case applyViewStyles skips setting a plain background, and setRippleBackground uses the
 * theme's selectable background.
 */
package de.dravirix.app.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import androidx.appcompat.R;
import androidx.core.view.ViewCompat;

import de.dravirix.app.Component;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Style;

import javax.inject.Inject;

public class Styles {

    public static final PropertyDefinition STYLE_DISPLAY = PropertyDefinition.style("display",
            PropertyType.BOOLEAN,
            "true, if this component should be displayed - overrides the binding \"display\"");
    private static final PropertyDefinition STYLE_BACKGROUND_COLOR = PropertyDefinition.style("backgroundColor",
            PropertyType.COLOR,
            "the background color of this component");
    private static final PropertyDefinition STYLE_ALPHA = PropertyDefinition.style("alpha",
            PropertyType.FLOAT,
            "define the translucent of the background (value between 0.0 and 1.0)");
    private static final PropertyDefinition STYLE_SHADOW = PropertyDefinition.style("shadow",
            PropertyType.INTEGER,
            "set a shadow for this component (width in dp)");
    private static final PropertyDefinition STYLE_CORNER_RADIUS = PropertyDefinition.style("cornerRadius",
            PropertyType.INTEGER,
            "the radius of the corners");

    // background color value meaning "no background color defined"
    private static final int NO_BACKGROUND_COLOR = 0x00FF00FF;

    @Inject
    DeviceInfo deviceInfo;

    public Styles() {
        // Fills deviceInfo before any styling method can run; every style lookup passes it on.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    public void applyViewStyles(Component model, View view) {
        // Margins are applied by default; use the three-argument form to leave them to the caller.
        applyViewStyles(model, view, true);
    }

    public void applyViewStyles(Component model, View view, boolean applyMargin) {
        Style style = model.getStyle();

        // This runs before the style null check, so every view passed in ends up with an id even
        // when its component has no style.
        if (View.NO_ID == view.getId()) {
            view.setId(View.generateViewId());
        }

        if (null != style) {
            Context context = view.getContext();
            Object display = style.getStyle(STYLE_DISPLAY.getName(), deviceInfo);
            // true is passed as the fallback for a display value that is missing or not boolean.
            // Visibility is then set to VISIBLE or GONE either way, never left as it was.
            boolean show = Type.asBool(display, true);
            if (show) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            int color = style.getBackgroundColor(STYLE_BACKGROUND_COLOR.getName(), deviceInfo, context);
            // Only a real colour is applied, and it is then also stored in the component's view
            // model if one exists.
            if (NO_BACKGROUND_COLOR != color) {
                view.setBackgroundColor(color);
                if (null != model.getViewModel()) {
                    model.getViewModel().setBackgroundColor(color);
                }
            }
            if (applyMargin) {
                Style.Insets margin = style.getInsets(deviceInfo);
                if (null != margin) {
                    margin.applyTo(view);
                }
            }
            Object alphaObj = style.getStyle(STYLE_ALPHA.getName(), deviceInfo);
            if (null != alphaObj) {
                Float alpha = Type.asFloat(alphaObj);
                // An alpha outside 0.0 to 1.0, such as 1.5, is ignored rather than clamped, and
                // the view keeps its current alpha.
                if ((null != alpha) && (alpha >= 0.0f && alpha <= 1.0f)) {
                    view.setAlpha(alpha);
                }
            }

            // Density converts dp into pixels: a corner radius of 8 on a density-2.0 screen
            // becomes 16 px.
            final float scale = context.getResources().getDisplayMetrics().density;

            Integer corner = Type.asInteger(style.getStyle(STYLE_CORNER_RADIUS.getName(), deviceInfo));
            if (null != corner) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(corner * scale);
                drawable.setColor(color);
                // This drawable replaces any background set above and carries the same colour
                // value with rounded corners.
                view.setBackground(drawable);
            }

            Integer shadow = Type.asInteger(style.getStyle(STYLE_SHADOW.getName(), deviceInfo));
            if (null != shadow) {
                // A shadow given in dp becomes elevation in pixels, e.g. 4 at density 3.0 gives
                // 12.
                ViewCompat.setElevation(view, shadow * scale);
            }
        }
    }

    /**
     * Adds a ripple effect on touch
     */
    public void setRippleBackground(Component component, View view) {
        Context context = view.getContext();
        Style style = component.getStyle();

        int backColor;
        if (null != style) {
            backColor = style.getBackgroundColor(STYLE_BACKGROUND_COLOR.getName(), deviceInfo, context);
        } else {
            backColor = NO_BACKGROUND_COLOR;
        }
        // Without a style colour, the theme's selectableItemBackground supplies the touch
        // feedback; the TypedArray is recycled after its resource id is read.
        if (NO_BACKGROUND_COLOR == backColor) {
            int[] attrs = new int[]{R.attr.selectableItemBackground};
            TypedArray typedArray = context.obtainStyledAttributes(attrs);
            int backgroundResource = typedArray.getResourceId(0, 0);
            view.setBackgroundResource(backgroundResource);
            typedArray.recycle();
        } else {
            // create ripple color
            float[] hsv = new float[3];
            Color.colorToHSV(backColor, hsv);
            // The ripple colour is the background darkened by scaling its HSV value to 90 percent,
            // e.g. 1.0 becomes 0.9, with hue and saturation unchanged.
            hsv[2] = (float) (hsv[2] * 0.9);
            int rippleColor = Color.HSVToColor(hsv);

            // view background
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(0);
            drawable.setColor(rippleColor);
            // The later setColor wins, so the drawable shows backColor; the ripple colour reaches
            // the view only through the ColorStateList below.
            drawable.setColor(backColor);

            int[] colors = {rippleColor};
            int[][] states = {{android.R.attr.state_enabled}};
            ColorStateList rippleColors = new ColorStateList(states, colors);
            view.setBackground(new RippleDrawable(rippleColors, drawable, null));
        }
    }
}
