/*
 * Shows an image in an ImageView. When an aspectRatio style is present, the ImageView is wrapped
 * in an AspectRatioView. createView builds this view tree, sizes the wrapper from the child width
 * and height styles plus insets, and applies the scale type and the style tint. setupBindings and
 * setupActions capture the bindings and the click action. updateView then evaluates them against
 * one Environment to load the image through ImageService and to set rotation, tint, an optional
 * centered icon and the click behaviour. updateView relies on createView having run, since it uses
 * imageView directly.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import de.dravirix.app.Component;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.Style;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.utils.CrashlyticsUtils;
import de.dravirix.app.utils.ImageUtils;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;
import de.dravirix.app.views.AspectRatioView;

import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

@TemplateName({"image", "icon", "image selection"})
public class ImageComponent extends AbstractComponent {
    private static final String TAG = ImageComponent.class.getSimpleName();

    // The only scaleType value createView recognises; it maps to CENTER_CROP.
    private static final String VALUE_STYLE_CROP_CENTER = "cropCenter";

    // sentinel value meaning "no color set"
    private static final int NO_COLOR = 0xFF00FF;

    private static final PropertyDefinition BINDING_IMAGE_URL = PropertyDefinition.binding("imageUrl", PropertyType.URL_OR_RESOURCE, "the url or resource of the image");
    private static final PropertyDefinition BINDING_HIGH_RES_IMAGE_URL = PropertyDefinition.binding("highResImageUrl", PropertyType.URL, "the high res url of the image");
    private static final PropertyDefinition BINDING_SHADE_COLOR = PropertyDefinition.binding("shadeColor", PropertyType.COLOR, "applies a color shade to this image");
    private static final PropertyDefinition BINDING_NO_CONTENT_IMAGE_URL = PropertyDefinition.binding("noContentImageUrl", PropertyType.STRING, "image in case the url is null, undefined, or can not be loaded");
    private static final PropertyDefinition BINDING_NO_CONTENT_SHADE_COLOR = PropertyDefinition.binding("noContentShadeColor", PropertyType.COLOR, "applies a color shade to the no content image");
    private static final PropertyDefinition BINDING_TINT_COLOR = PropertyDefinition.binding("tintColor", PropertyType.COLOR, "applies a tint color for this image");
    private static final PropertyDefinition BINDING_CENTER_ICON = PropertyDefinition.binding("centerIcon", PropertyType.COLOR, "applies a tint color for this image");
    private static final PropertyDefinition BINDING_CENTER_ROTATION = PropertyDefinition.binding("rotation", PropertyType.FLOAT, "rotation of the image");

    private static final PropertyDefinition BIND_BRIGHTNESS = PropertyDefinition.style("adjustBrightness", PropertyType.BOOLEAN, "increase screen brightness for about 5 sec");

    // Read as a string and parsed by AspectRatioView.parseAspectRatio, both when creating the view
    // and on each update.
    private static final PropertyDefinition STYLE_ASPECT_RATIO = PropertyDefinition.style("aspectRatio", PropertyType.FLOAT, "forces the image size into the given aspect ratio. (As float or in the form of a string: 1:1, 2:1, 16:9 etc.");
    private static final PropertyDefinition STYLE_HEIGHT_PERCENTAGE = PropertyDefinition.style("heightPercentage", PropertyType.FLOAT, "height percentage of parent view, works only with aspsectRatio");
    private static final PropertyDefinition STYLE_SCALE_TYPE = PropertyDefinition.style("scaleType", PropertyType.STRING, "specifies how the bitmap is scaled / positioned relative to the component", VALUE_STYLE_CROP_CENTER, "fill the view in one dimension, center in the other, and crop the rest");
    private static final PropertyDefinition STYLE_BLURRED = PropertyDefinition.style("blurred", PropertyType.BOOLEAN, "whether the backgroundImage should be blurred or not");
    private static final PropertyDefinition STYLE_ROTATION = PropertyDefinition.style("rotation", PropertyType.FLOAT, "rotate the image anticlock wise with the given angular");
    private static final PropertyDefinition STYLE_TINTCOLOR = PropertyDefinition.style("tintColor", PropertyType.COLOR, "set filter color of the image");

    // Sizes in dp, multiplied by the display density in createView to give pixels.
    protected static final PropertyDefinition CHILD_STYLE_WIDTH = PropertyDefinition.childStyle("width", PropertyType.FLOAT, "the width of the child component in dp");
    protected static final PropertyDefinition CHILD_STYLE_HEIGHT = PropertyDefinition.childStyle("height", PropertyType.FLOAT, "the height of the child component in dp");

    private static final PropertyDefinition ACTION_CLICK = PropertyDefinition.action("click", "action triggered when group is clicked");

    @Inject
    ImageService imageService;

    // Always the image itself; its rotation, tint, click listener and load target are set on it.
    private ImageView imageView;
    // Root returned by createView: either imageView itself or the AspectRatioView that wraps it.
    private View view;
    private Binding urlBinding;
    private Binding highResUrlBinding;
    private Binding shadeColorBinding;
    private Binding noContentBackgroundImageBinding;
    private Binding noContentShadeColorBinding;
    private Binding tintColorBinding;
    private Binding centerIconBinding;
    private Binding rotationBinding;
    private Action clickAction;
    // Style-level tint read in createView. updateView falls back to it when the bound tint equals
    // NO_COLOR.
    private int styleTintColor = NO_COLOR;
    // Created lazily the first time centerIcon evaluates to a value, then reused by later updates.
    private ImageView iconView;
    private Binding adjustBrightnessBinding;
    // Handle to the current brightness boost. It is disposed before a new one starts and when the
    // component pauses.
    private Disposable brightnessDisposable;
    // Refreshed from its binding on every update. The click listener and onResume read this
    // field's value at the time they run.
    private boolean adjustBrightness = false;

    public ImageComponent(Context context, Section section, Component component) {
        super(context, component, section);
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    protected void setupBindings(Section section) {
        super.setupBindings(section);
        urlBinding = section.binding(BINDING_IMAGE_URL.getName());
        highResUrlBinding = section.binding(BINDING_HIGH_RES_IMAGE_URL.getName());
        shadeColorBinding = section.binding(BINDING_SHADE_COLOR.getName());
        noContentBackgroundImageBinding = section.binding(BINDING_NO_CONTENT_IMAGE_URL.getName());
        noContentShadeColorBinding = section.binding(BINDING_NO_CONTENT_SHADE_COLOR.getName());
        tintColorBinding = section.binding(BINDING_TINT_COLOR.getName());
        centerIconBinding = section.binding(BINDING_CENTER_ICON.getName());
        rotationBinding = section.binding(BINDING_CENTER_ROTATION.getName());
        adjustBrightnessBinding = section.binding(BIND_BRIGHTNESS.getName());
    }

    @Override
    protected void setupActions(Section section) {
        super.setupActions(section);
        clickAction = section.getAction(ACTION_CLICK.getName());
    }

    @Override
    public void updateView() {
        super.updateView();

        // Lets the image service clear its previous call on this view before a new load is issued.
        imageService.clearGlideCall(imageView);
        updateViewDisplay(view);

        Environment environment = createEnvironment();

        String imageUrl = urlBinding.getString(environment);
        boolean isBlurred = Type.asBool(getStyle(STYLE_BLURRED.getName(), deviceInfo), false);

        int shadeColor = getBackgroundColor(shadeColorBinding);

        // The aspect ratio is re-read on each update. setAspectRatio is called only when the
        // parsed value differs from the wrapper's current one.
        if (view instanceof AspectRatioView) {
            String aspectRatio = Type.asString(getStyle(STYLE_ASPECT_RATIO.getName(), deviceInfo));

            if(aspectRatio != null) {
                Float fAspectRatio = AspectRatioView.parseAspectRatio(aspectRatio);
                if(!fAspectRatio.equals(((AspectRatioView)view).getAspectRatio()))
                    ((AspectRatioView) view).setAspectRatio(fAspectRatio);
            }

            setHeightPercentage((AspectRatioView)view, Type.asFloat(getStyle(STYLE_HEIGHT_PERCENTAGE.getName(), deviceInfo)));
        }

        String highResUrl = highResUrlBinding.getString(environment); // null = not set
        String noContentImageUrl = noContentBackgroundImageBinding.getString(environment);

        // A no-content shade is computed only when its binding exists and evaluates to non-null.
        // Otherwise NO_COLOR is passed to mean no shade.
        int noContentShadeColor = (noContentShadeColorBinding != null && noContentShadeColorBinding.getString(environment) != null)
                ? getBackgroundColor(noContentShadeColorBinding)
                : NO_COLOR;

        try {
            // Both drawable callbacks are empty, so load results are not observed here.
            imageService.loadImageInto(imageUrl, highResUrl, noContentImageUrl, imageView, isBlurred, shadeColor, noContentShadeColor,
                    (drawable) -> {},
                    (drawable) -> {});

        } catch (OutOfMemoryError e) {
            String message = "OOM loadImageIntoBackground name '" + name + "', " +
                    " image '" + imageUrl + "', noContentImageUrl '" + noContentImageUrl + "' blurred :" + isBlurred;

            CrashlyticsUtils instance = CrashlyticsUtils.getInstance(appContext);
            if (instance != null) {
                instance.logException(new Exception(message, e.getCause()));
            }
            Log.e(getClass().getSimpleName(), message, e);
        }

        // A bound rotation wins over the style rotation. If neither is set, the view keeps
        // whatever rotation an earlier update gave it.
        Float rotation = Type.asFloat(rotationBinding.getFloat(environment));
        if(rotation != null){
            imageView.setRotation(rotation);
        }else{
            Float rotationStyle = Type.asFloat(getStyle(STYLE_ROTATION.getName(), deviceInfo));
            if(rotationStyle != null){
                imageView.setRotation(rotationStyle);
            }
        }

        try{
            // Precedence is bound tint, then style tint, then no filter. For example, with the
            // binding at NO_COLOR and a style tint set, the style tint is applied. Any real color
            // equal to NO_COLOR counts as absent.
            int tintColor = getForegroundColor(tintColorBinding);
            if(tintColor != NO_COLOR){
                imageView.setColorFilter(tintColor);
            }else{
                if(styleTintColor == NO_COLOR){
                    imageView.clearColorFilter();
                }else{
                    imageView.setColorFilter(styleTintColor);
                }
            }
        }catch (Exception e) {
            de.dravirix.app.utils.Log.e(TAG, "get tintColorBinding", e);
        }

        String centerIcon = Type.asString(centerIconBinding.getString(environment));
        if(centerIcon != null){
            // The icon view is attached only when the root is an AspectRatioView. Once created, it
            // is not removed when centerIcon later becomes null.
            if(iconView == null){
                iconView = new ImageView(getContext());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER);
                iconView.setLayoutParams(layoutParams);
                if (view instanceof AspectRatioView) {
                    ((AspectRatioView)view).addView(iconView);
                }
            }

            int resourceId = ImageUtils.getResourceId(appContext, centerIcon);
            // -1 marks a name that resolves to no resource; the icon then keeps its previous
            // image.
            if (resourceId != -1) {
                iconView.setImageResource(resourceId);
            }
        }

        adjustBrightness = adjustBrightnessBinding.getBoolean(environment, false);
        // The brightness tap listener is installed only when no click action is configured. With a
        // click action, that action's handler replaces it.
        if (clickAction == null && adjustBrightness) {
            imageView.setOnClickListener(v -> {
                if (adjustBrightness) {
                    // The earlier boost is disposed first, so at most one brightness subscription
                    // is held.
                    if (brightnessDisposable != null) {
                        brightnessDisposable.dispose();
                    }
                    brightnessDisposable = deviceInfo.setScreenBrightness(TAG, getContext());
                }
            });
        } else {
            setOnClickListener(imageView, clickAction, true);
        }
    }

    @Override
    public View createView() {
        imageView = new ImageView(getContext());
        // Lets the ImageView adjust its bounds to keep the drawable's aspect ratio.
        imageView.setAdjustViewBounds(true);

        String aspectRatio = Type.asString(getStyle(STYLE_ASPECT_RATIO.getName(), deviceInfo));
        // The wrapper is built only for a non-empty aspectRatio style. Otherwise the bare
        // ImageView is the root.
        if(StringUtil.isNotEmpty(aspectRatio)){
            AspectRatioView aspectRatioView = new AspectRatioView(getContext());

            setHeightPercentage(aspectRatioView, Type.asFloat(getStyle(STYLE_HEIGHT_PERCENTAGE.getName(), deviceInfo)));

            Float fAspectRatio = AspectRatioView.parseAspectRatio(aspectRatio);

            float densityFactor = resources.getDisplayMetrics().density;

            Float childWidth = Type.asFloat(getStyle(CHILD_STYLE_WIDTH.getName(), deviceInfo));
            Float childHeight = Type.asFloat(getStyle(CHILD_STYLE_HEIGHT.getName(), deviceInfo));

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            int width  = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // With only a width given, height is width / ratio. With only a height given, width is
            // height × ratio. With both given, both are used as is. For example, width 100dp at
            // density 2 and ratio 2 gives 200 × 100 px.
            if(childWidth != null){
                width = (int) (childWidth * densityFactor);
                if(childHeight == null && fAspectRatio > 0) {
                    height = (int) (childWidth * densityFactor / fAspectRatio);
                }
            }
            if(childHeight != null){
                height = (int) (childHeight * densityFactor);
                if(childWidth == null && fAspectRatio > 0) {
                    width = (int) (childHeight * densityFactor * fAspectRatio);
                }
            }

            // When neither size is set, both stay MATCH_PARENT (-1), so this block is skipped and
            // default layout params remain. The same happens when only one size is set and the
            // ratio is not positive.
            if(width > 0 && height > 0){
                Style.Insets insets = getStyle().getInsets(deviceInfo);
                if(insets != null){
                    // Insets are converted to pixels and added on top. For example, start and end
                    // of 8dp each at density 2 add 32 px to the width.
                    width  += (insets.start * densityFactor + insets.end    * densityFactor);
                    height += (insets.top   * densityFactor + insets.bottom * densityFactor);
                }

                layoutParams.width  = width;
                layoutParams.height = height;
                aspectRatioView.setLayoutParams(layoutParams);

                // A new params object for the image, because the previous one now belongs to the
                // wrapper. The image fills the wrapper.
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);
            }

            aspectRatioView.addView(imageView);
            aspectRatioView.setAspectRatio(aspectRatio);

            view = aspectRatioView;
        }else{
            view = imageView;
        }

        String scaleType = Type.asString(getStyle(STYLE_SCALE_TYPE.getName(), deviceInfo));
        if(scaleType != null){
            // Any other scaleType value leaves the ImageView's default scale type.
            switch(scaleType){
                case VALUE_STYLE_CROP_CENTER:
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;
            }
        }

        // Stored for updateView's fallback and also applied right away when it is a real color.
        styleTintColor = getStyle().getForegroundColor(STYLE_TINTCOLOR.getName(), deviceInfo, this.appContext);
        if(styleTintColor != NO_COLOR){
            imageView.setColorFilter(styleTintColor);
        }

        // View styles go on the root, so with a wrapper they apply to the AspectRatioView rather
        // than the image.
        styles.applyViewStyles(this, view);

        return view;
    }

    @Override
    public boolean onResume() {
        boolean didResume = super.onResume();
        // Restarts the brightness boost on resume when the last update enabled it. onPause
        // disposes it again.
        if (didResume && adjustBrightness) {
            brightnessDisposable = deviceInfo.setScreenBrightness(TAG, getContext());
        }
        return didResume;
    }

    @Override
    public void onPause() {
        super.onPause();
        // deactivate adjustBrightness if we are leaving the bound section.
        if (null != brightnessDisposable) {
            brightnessDisposable.dispose();
            brightnessDisposable = null;
        }
    }

    private void setHeightPercentage(AspectRatioView aspectRatioView, Float heightPercentage) {
        // Only positive values are applied. Null, zero or negative values leave the wrapper's
        // current height percentage unchanged.
        if (heightPercentage != null && heightPercentage > 0) {
            aspectRatioView.setHeightPercentage(heightPercentage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view references on destroy. A later updateView would then have no imageView to
        // work on.
        view = null;
        imageView = null;
        iconView = null;
    }
}
