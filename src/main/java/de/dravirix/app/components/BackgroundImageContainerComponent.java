/*
 * A container component that holds its child views in a FrameLayout and draws a background image
 * behind them. setupBindings reads the image, fallback image, shade, fill and blur bindings from
 * the section, and createView builds the FrameLayout. Each updateView evaluates those bindings
 * against a new environment and hands the result to ImageService through loadBackgroundImage. The
 * url field carries the chosen image from one update to the next, so whether an image loads
 * depends on earlier calls. createView has to run before updateView and addComponentView, because
 * both use container without a null check.
 */
package de.dravirix.app.components;

import static de.dravirix.app.components.validation.PropertyDefinition.binding;
import static de.dravirix.app.components.validation.PropertyDefinition.style;
import static de.dravirix.app.components.validation.PropertyType.BOOLEAN;
import static de.dravirix.app.components.validation.PropertyType.COLOR;
import static de.dravirix.app.components.validation.PropertyType.STRING;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import de.dravirix.app.Component;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.utils.CrashlyticsUtils;
import de.dravirix.app.utils.Type;

import javax.inject.Inject;

@TemplateName({"background image container", "background image group container"})
public class BackgroundImageContainerComponent extends AbstractContainerComponent {
    private static final PropertyDefinition BINDING_BLURRED_BACKGROUND_IMAGE = binding("backgroundImage", STRING,
        "background image url for the layout");
    private static final PropertyDefinition BINDING_NO_CONTENT_BACKGROUND_IMAGE = binding("noContentBackgroundImage", STRING,
        "image in case the url is null, undefined, or can not be loaded");
    private static final PropertyDefinition BINDING_SHADE_COLOR = binding("shadeColor", COLOR,
        "applies a color shade to this image");
    private static final PropertyDefinition BINDING_NO_CONTENT_SHADE_COLOR = binding("noContentShadeColor", COLOR,
        "applies a color shade to the no content image");
    private static final PropertyDefinition BINDING_BLURRED = binding("blurred", BOOLEAN,
        "applies blurred style");
    private static final PropertyDefinition STYLE_BLURRED = style("blurred", BOOLEAN,
        "whether the backgroundImage should be blurred or not");
    private static final PropertyDefinition BINDING_FILL = style("fill", BOOLEAN,
        "whether the backgroundImage should fill its parent");

    private Binding backgroundImageBinding;
    private Binding blurredBinding;
    private Binding fillBinding;
    // Sentinel for "nothing chosen yet", kept apart from null, which url takes when neither image
    // url is available. loadBackgroundImage compares it by reference, which works because url only
    // ever receives this same field value; a bound string equal to it would not match.
    private final String NOT_SET = "not_set";
    private String url = NOT_SET;
    private FrameLayout container;
    private Binding shadeColorBinding;
    private Binding noContentBackgroundImageBinding;
    private Binding noContentShadeColorBinding;

    @Inject
    ImageService imageService;

    public BackgroundImageContainerComponent(Context context, Section section, Component parent) {
        super(context, section, parent);
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    protected void setupBindings(Section section) {
        super.setupBindings(section);
        backgroundImageBinding = section.binding(BINDING_BLURRED_BACKGROUND_IMAGE.getName());
        shadeColorBinding = section.binding(BINDING_SHADE_COLOR.getName());
        noContentBackgroundImageBinding = section.binding(BINDING_NO_CONTENT_BACKGROUND_IMAGE.getName());
        noContentShadeColorBinding = section.binding(BINDING_NO_CONTENT_SHADE_COLOR.getName());
        fillBinding = section.binding(BINDING_FILL.getName());
        blurredBinding = section.binding(BINDING_BLURRED.getName());
    }

    @Override
    protected View createView() {
        container = new FrameLayout(getContext());
        styles.applyViewStyles(this, container);
        return container;
    }

    @Override
    public void updateView() {
        super.updateView();

        // fill is read only when the section defines it, and stays false if evaluation throws.
        // When it is false, the container's layout params are not touched.
        if (fillBinding != null) {
            boolean fill = false;
            try {
                fill = Type.asBool(fillBinding.getValue(createEnvironment()), false);
            } catch (Exception ex) {
                // this is fine
            }

            if (fill) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.LEFT | Gravity.TOP | Gravity.FILL;
                container.setLayoutParams(layoutParams);
            }
        }

        updateViewDisplay(container);

        // backgroundImageBinding is used without a null check, so the section must define
        // backgroundImage, unlike fill and blurred.
        String backgroundImage = backgroundImageBinding.getString(createEnvironment());
        // The blurred style gives the starting value, falling back to true. A blurred binding, if
        // present and evaluated without an exception, overrides it: for example, a style of false
        // with a binding of true loads the blurred image.
        boolean blurred = Type.asBool(getStyle(STYLE_BLURRED.getName(), deviceInfo), true);

        if (blurredBinding != null) {
            try {
                blurred = Type.asBool(blurredBinding.getValue(createEnvironment()), true);
            } catch (Exception ex) {
                // this is fine
            }
        }

        loadBackgroundImage(backgroundImage, blurred);
    }

    private void loadBackgroundImage(String backgroundImage, boolean blurred) {
        Environment environment = createEnvironment();
        // Type.NO_COLOR is the same value BarButtonComponent compares against as the no-tint result,
        // and it is kept here when no shade binding exists.
        int backgroundShadeColor = Type.NO_COLOR;
        if (shadeColorBinding != null) {
            backgroundShadeColor = getBackgroundColor(shadeColorBinding);
        }

        String noContentBackgroundImageUrl = noContentBackgroundImageBinding.getString(environment);
        // The no-content shade replaces NO_COLOR only when its binding exists and yields a
        // non-null string; the main shade needs only the binding to exist.
        int noContentShadeColor = Type.NO_COLOR;
        if (noContentShadeColorBinding != null && noContentShadeColorBinding.getString(environment) != null) {
            noContentShadeColor = getBackgroundColor(noContentShadeColorBinding);
        }

        try {
            // On the first update url falls back to the no-content url when backgroundImage is
            // null or empty: with backgroundImage "" and a no-content url "b", url becomes "b" and
            // the load runs. ImageService receives both raw urls, not url. Once url is null,
            // neither branch matches again, so later updates load nothing.
            if (url == NOT_SET) {
                url = (backgroundImage != null && !backgroundImage.isEmpty()) ? backgroundImage : noContentBackgroundImageUrl;
                if (url != null) {
                    imageService.loadImageIntoBackground(backgroundImage, noContentBackgroundImageUrl, container, blurred, backgroundShadeColor, noContentShadeColor);
                }
            } else if (url != null && (!url.equals(backgroundImage) || !url.equals(noContentBackgroundImageUrl))) {
                // This branch falls back only when backgroundImage is null; an empty string is
                // kept as the url.
                url = backgroundImage != null ? backgroundImage : noContentBackgroundImageUrl;
                if (url != null) {
                    imageService.loadImageIntoBackground(backgroundImage, noContentBackgroundImageUrl, container, blurred, backgroundShadeColor, noContentShadeColor);
                }
            }
        } catch (OutOfMemoryError ofe) {
            // An OutOfMemoryError while loading is logged to Crashlytics, when an instance is
            // available, and to logcat; the update then ends without the image.
            String message = "OOM loadImageIntoBackground name '" + name + "', ";
            message += " backgroundImage '" + backgroundImage + "', noContentImageUrl '" + noContentBackgroundImageUrl + "' blurred :" + blurred;
            CrashlyticsUtils crashLytics = CrashlyticsUtils.getInstance(appContext);
            if (crashLytics != null) {
                crashLytics.logException(new Exception(message, ofe.getCause()));
            }
            Log.e(getClass().getSimpleName(), message, ofe);
        }
    }

    @Override
    protected void addComponentView(Component child, int location) {
        // location is ignored and views are appended. With 0 or 1 children the view is added; at 2
        // or more the method returns, so the container never holds more than two child views.
        if (container.getChildCount() > 1) {
            return;
        }
        ViewGroup view = container;
        view.addView(child.getView());
    }

    @Override
    protected void removeComponentView(Component child) {
        // Guarded because container is null before createView and after onDestroy.
        if (container != null) container.removeView(child.getView());
    }

    @Override
    public void onDestroy() {
        // Clears the view reference before the superclass teardown; anything that uses container
        // without a check must not run after this.
        this.container = null;
        super.onDestroy();
    }

}
