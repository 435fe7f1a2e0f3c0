/*
 * Renders a clickable button in one of two forms chosen at creation: an image button when the
 * "buttonIcon" style names an icon, otherwise a text button built from the flat layout with an
 * optional left icon. Colors come from a binding first and the style second, with Type.NO_COLOR
 * meaning none was given, and are cached in fields that updateEnabled and the touch handler reuse.
 * createView builds the view and defers the first enabled-state update with post, while updateView
 * re-reads the title, colors and enabled binding and rebinds the click action. onDestroy clears
 * both view fields, which the posted tasks and listeners check before touching them.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.Style;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ImageUtils;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

@TemplateName("button")
public class ButtonComponent extends AbstractComponent {
    private static final String TAG = "ButtonComponent";
    private static final PropertyDefinition BINDING_TITLE = PropertyDefinition.binding("title", PropertyType.STRING, "the title of the button");
    private static final PropertyDefinition BINDING_ENABLED = PropertyDefinition.binding("enabled", PropertyType.BOOLEAN, "whether the button is enabled or not");
    private static final PropertyDefinition ACTION_CLICK = PropertyDefinition.action("click", "the action for click events");
    private static final PropertyDefinition STYLE_BUTTON_ICON = PropertyDefinition.style("buttonIcon", PropertyType.STRING, "an icon for the button");
    private static final PropertyDefinition STYLE_BUTTON_ICON_LEFT = PropertyDefinition.style("buttonIconLeft", PropertyType.STRING, "an icon for the button");
    private static final PropertyDefinition BINDING_ICON_URL = PropertyDefinition.binding("iconUrl", PropertyType.URL_OR_RESOURCE, "the url of the button image");
    private static final PropertyDefinition STYLE_TEXT_COLOR = PropertyDefinition.style("textColor", PropertyType.COLOR, "the text color");
    private static final PropertyDefinition STYLE_TEXT_COLOR_DISABLED = PropertyDefinition.style("textColorDisabled", PropertyType.COLOR, "the text color for a disabled button");
    private static final PropertyDefinition STYLE_SHADOW = PropertyDefinition.style("shadow", PropertyType.INTEGER, "set a shadow for this component (width in dp)");
    private static final PropertyDefinition STYLE_BACKGROUND_COLOR = PropertyDefinition.style("backgroundColor", PropertyType.INTEGER, "button background color");
    private static final PropertyDefinition STYLE_BACKGROUND_BUTTON_PRESSED_COLOR = PropertyDefinition.style("backgroundColorButtonPressed", PropertyType.INTEGER, "pressed button background color");
    private static final PropertyDefinition STYLE_ICON_TINT_COLOR = PropertyDefinition.style("tintColor", PropertyType.COLOR, "tint color of icon");
    private static final PropertyDefinition BINDING_TINT_COLOR = PropertyDefinition.binding("tintColor", PropertyType.COLOR, "binded tint color");
    private static final PropertyDefinition STYLE_DISABLED_COLOR = PropertyDefinition.style("disabledColor", PropertyType.INTEGER, "disabled color of button");
    private static final PropertyDefinition STYLE_HEIGHT = PropertyDefinition.style("height", PropertyType.INTEGER, "height of button");
    private static final PropertyDefinition STYLE_WIDTH = PropertyDefinition.style("width", PropertyType.INTEGER, "width of button");
    /**
     * Resolved in setupActions and attached to whichever button exists on every updateView.
     */
    private Action clickAction;
    private Binding titleBinding;
    private Binding enabledBinding;
    private Binding backgroundColorBinding;
    private Binding iconBinding;
    private Binding iconColorBinding;

    private Button textButton;
    private ImageButton imageButton;

    /**
     * Cached colors shared by createView, updateEnabled and the touch listener; any may hold
     * Type.NO_COLOR when neither binding nor style gives one.
     */
    private int textColor;
    private int textColorDisabled;
    private int backgroundColor;
    private int disabledBackgroundColor;
    /**
     * Text handed to updateContentDescription: the title for text buttons, or the inflated content
     * description for image buttons.
     */
    private String a11yDefaultString;

    public ButtonComponent(Context context, Section section, Component component) {
        super(context, component, section);
    }

    @Override
    public void updateView() {
        super.updateView();
        updateViewDisplay(getCurrentView());

        Environment env = createEnvironment();
        // Exactly one of the two button fields is set by createCurrentView, so a null textButton
        // means the image path is taken.
        if (textButton != null) {
            updateTextButton(env);
        } else {
            updateImageButton(env);
        }
    }

    private void updateImageButton(Environment env) {
        updateBackgroundColor();
        updateImageColor();

        // The inflated image button's own content description, when present, becomes the
        // accessibility text, since it has no title.
        if(imageButton.getContentDescription() != null) {
            a11yDefaultString = imageButton.getContentDescription().toString();
        }

        // Without an enabled binding the state set in createView is left alone.
        if (enabledBinding != null) {
            updateEnabled(getEnabled(env));
        }
        setOnClickListener(imageButton, clickAction, false);
    }

    private void updateImageColor() {
        if (imageButton != null) {
            int styledTintColor = getStyle().getForegroundColor(STYLE_ICON_TINT_COLOR.getName(), deviceInfo, appContext);
            int bindingTintColor = getForegroundColor(iconColorBinding);

            // Type.NO_COLOR marks "no color given" throughout this class. A binding tint takes priority
            // over the style tint. With neither, no filter is applied.
            if (bindingTintColor != Type.NO_COLOR) {
                imageButton.setColorFilter(bindingTintColor);
            } else if (styledTintColor != Type.NO_COLOR) {
                imageButton.setColorFilter(styledTintColor);
            }

            // Rounded background painted with the cached background color; the radius of 6 is in
            // pixels and is not scaled by density.
            GradientDrawable ovalDrawable = new GradientDrawable();
            ovalDrawable.setCornerRadius(6);
            ovalDrawable.setColor(backgroundColor);
            imageButton.setBackground(ovalDrawable);
        }
    }

    private void updateTextButton(Environment env) {
        String label = titleBinding.getString(env);
        // The title also becomes the accessibility text, so a changed title updates both.
        a11yDefaultString = label;
        textButton.setText(label);
        updateBackgroundColor();

        if (enabledBinding != null) {
            updateEnabled(getEnabled(env));
        }

        setOnClickListener(textButton, clickAction, false);
    }

    @Override
    protected void setupBindings(Section section) {
        super.setupBindings(section);
        titleBinding = section.binding(BINDING_TITLE.getName());
        enabledBinding = section.binding(BINDING_ENABLED.getName());
        iconColorBinding = section.binding(BINDING_TINT_COLOR.getName());
        backgroundColorBinding = section.binding(BINDING_BACKGROUND_COLOR.getName());
        iconBinding = section.binding(BINDING_ICON_URL.getName());
    }

    @Override
    protected void setupActions(Section section) {
        super.setupActions(section);
        clickAction = getAction(ACTION_CLICK.getName());
    }

    @Override
    public View createView() {
        // Background color is resolved before createCurrentView because the image path calls
        // updateImageColor, which paints with it.
        Style style = getStyle();

        textColor = style.getForegroundColor(STYLE_TEXT_COLOR.getName(), deviceInfo, appContext);
        textColorDisabled = style.getForegroundColor(STYLE_TEXT_COLOR_DISABLED.getName(), deviceInfo, appContext);

        updateBackgroundColor();

        disabledBackgroundColor = getStyle().getBackgroundColor(STYLE_DISABLED_COLOR.getName(), deviceInfo, appContext);

        // With no disabled color styled, a fixed grey from resources is used so a disabled button
        // still looks different.
        if (disabledBackgroundColor == Type.NO_COLOR) {
            disabledBackgroundColor = ContextCompat.getColor(appContext, R.color.backgroundFrostGrey);
        }

        createCurrentView(deviceInfo);

        // Passing null makes getEnabled build its own environment, and the result is captured now
        // but applied in a posted task after the view is created.
        final boolean enabled = getEnabled(null);
        try {
            getCurrentView().post(() -> {
                // The view may have been cleared by onDestroy before the posted task runs.
                if (getCurrentView() != null) {
                    updateEnabled(enabled);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "TextButton ", e);
        }

        return getCurrentView();
    }


    /**
     * Any failure while evaluating the binding, or a value Type.asBool cannot convert, counts as
     * enabled, as does having no binding at all.
     */
    private boolean getEnabled(Environment envi) {
        if (enabledBinding != null) {
            try {
                Environment env = envi;
                if (env == null) {
                    env = createEnvironment();
                }
                return Type.asBool(enabledBinding.getValue(env), true);
            } catch (Exception e) {
                return true;
            }
        }
        return true;
    }

    private void updateBackgroundColor() {
        // A color from the background binding overrides the style; the style is read only when the
        // binding yields NO_COLOR.
        this.backgroundColor = getBackgroundColor(backgroundColorBinding);

        if (backgroundColor == Type.NO_COLOR) {
            this.backgroundColor = getStyle().getBackgroundColor(STYLE_BACKGROUND_COLOR.getName(), deviceInfo, appContext);
        }
    }

    private View getCurrentView() {
        // The image button takes precedence, and null is returned before createView or after
        // onDestroy.
        if (imageButton != null){
            return imageButton;
        } else if (textButton != null) {
            return textButton;
        } else {
            return null;
        }
    }

    private void createCurrentView(DeviceInfo deviceInfo) {
        // Any non-null "buttonIcon" style value selects the image path, even when it names no
        // known resource.
        String result = Type.asString(getStyle().getStyle(STYLE_BUTTON_ICON.getName(), deviceInfo));
        if (result != null) {
            createAndStyleImageView(deviceInfo, result);
        } else {
            createAndStyleTextButton(deviceInfo);
        }
    }

    private void createAndStyleTextButton(DeviceInfo deviceInfo) {
        textButton = new Button(getContext()) ;
        textButton.setMinWidth(80);
        textButton.setTextSize(18f);
        Typeface typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        textButton.setTypeface(typeface, Typeface.NORMAL);


        Style style = getStyle();

        updateBackgroundColor();
        // Pressed color is captured once here; the touch listener swaps it in on press and
        // restores backgroundColor on release or cancel.
        final int backgroundColorButtonPressed =  style.getBackgroundColor(STYLE_BACKGROUND_BUTTON_PRESSED_COLOR.getName(), deviceInfo, appContext);
        int shadow = Type.asInt(style.getStyle(STYLE_SHADOW.getName(), deviceInfo), 0);

        // The button actually used is inflated from the flat layout, and the shadow style value,
        // default 0, is passed to setElevation unchanged.
        textButton = (Button) LayoutInflater.from(getContext()).inflate(R.layout.button_flat, null);
        textButton.setElevation(shadow);

        // Dimension
        final float scale = resources.getDisplayMetrics().density;
        Drawable background;
        {
            GradientDrawable drawable = new GradientDrawable();
            background = drawable;
            drawable.setCornerRadius(2 * scale);
            drawable.setColor(backgroundColor);
        }
        // The listener recolors the same GradientDrawable in place and returns false so the normal
        // click still reaches the click action.
        textButton.setOnTouchListener((v, event) -> {
            if (textButton == null) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ((GradientDrawable) background).setColor(backgroundColorButtonPressed);
                    textButton.setBackground(background);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    ((GradientDrawable) background).setColor(backgroundColor);
                    textButton.setBackground(background);
                    break;
            }
            return false;
        });

        // Support left-aligned icon by a 'iconbutton'.
        int padding = (int) (24 * scale);
        String buttonIconLeft = Type.asString(getStyle().getStyle(STYLE_BUTTON_ICON_LEFT.getName(), deviceInfo));
        // Without a styled left icon the iconUrl binding is tried, and the padding shrinks from 24
        // to 12 dp whether or not the binding gives a value.
        if (buttonIconLeft == null) {
            buttonIconLeft = Type.asString(iconBinding.getString(createEnvironment()));
            padding = (int) (12 * scale);
        }

        if (buttonIconLeft != null) {
            int resourceId = ImageUtils.getResourceId(appContext, buttonIconLeft);
            // Only names that resolve to a resource id above zero get an icon; otherwise the
            // button keeps its default gravity and no drawable.
            if (resourceId > 0) {
                textButton.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                textButton.setCompoundDrawablePadding(padding);

                // A throwaway ImageView loads the resource and has the tint set on it before its
                // drawable is taken for the button's left side.
                final ImageView image = new ImageView(getContext());
                image.setImageResource(resourceId);

                int styledTintColor = getStyle().getForegroundColor(STYLE_ICON_TINT_COLOR.getName(), deviceInfo, appContext);
                // Same priority as in updateImageColor: the bound tint wins over the styled tint,
                // and with neither the icon is left untinted.
                int bindingTintColor = Type.asForegroundColor(iconColorBinding.getString(createEnvironment()),appContext);

                if (bindingTintColor != Type.NO_COLOR) {
                    image.setColorFilter(bindingTintColor);
                } else if (styledTintColor != Type.NO_COLOR) {
                    image.setColorFilter(styledTintColor);
                }

                Drawable drawable = image.getDrawable();
                textButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null); // Use left icon/drawable
            }
        }
        // The padding is applied through setRtlPadding to the start and end sides only; top and
        // bottom stay 0.
        setRtlPadding(textButton, padding, 0,padding,0);
        // Assign background slightly delayed
        try {
            textButton.post(() -> {
                if (textButton != null) {
                    // Guarded because onDestroy may clear textButton before the posted task runs.
                    textButton.setBackground(background);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "TextButton ", e);
        }
    }

    private void createAndStyleImageView(DeviceInfo deviceInfo, String result) {
        imageButton = (ImageButton) LayoutInflater.from(getContext()).inflate(R.layout.button_image, null);
        // The icon is set only when the name resolves to an id of 0 or more, and the tint and
        // background are applied first from the cached colors.
        int resourceId = ImageUtils.getResourceId(appContext, result);
        updateImageColor();

        if (resourceId >= 0) {
            imageButton.setImageResource(resourceId);
        }

        imageButton.setMaxWidth(360);

        float scale = resources.getDisplayMetrics().density;

        // Height and width styles are in dp and scaled to pixels, e.g. height 48 at density 2.0
        // gives 96 px as both minimum and layout height.
        Float height = Type.asFloat(getStyle().getStyle(ButtonComponent.STYLE_HEIGHT.getName(), deviceInfo));
        Float width = Type.asFloat(getStyle().getStyle(ButtonComponent.STYLE_WIDTH.getName(), deviceInfo));

        if(height != null) {
            imageButton.setMinimumHeight((int) (height * scale));
            // Layout params are created when the inflated view has none, starting from
            // getHeight(), which is then overwritten with the styled size.
            if(imageButton.getLayoutParams() == null) {
                imageButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, imageButton.getHeight()));
            }
            imageButton.getLayoutParams().height = (int) (height * scale);
        }

        if(width != null) {
            if(imageButton.getLayoutParams() == null) {
                imageButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, imageButton.getHeight()));
            }
            imageButton.getLayoutParams().width = (int) (width * scale);
        }
    }

    private void updateEnabled(boolean enabled) {
        // Text colors change only when a color was styled, so without one the layout's default
        // text color stays in either state.
        if (textButton != null) {
            if (enabled) {
                if (textColor != Type.NO_COLOR) {
                    textButton.setTextColor(textColor);
                }
            } else {
                if (textColorDisabled != Type.NO_COLOR) {
                    textButton.setTextColor(textColorDisabled);
                }
            }
        }

        View view = getCurrentView();
        if (view != null) {
            // Background and enabled flag go on whichever button exists; on first creation this
            // runs after the background task posted while the text button was built, since both
            // are posted to the same view in that order.
            view.setBackgroundColor(enabled ? backgroundColor : disabledBackgroundColor);
            view.setEnabled(enabled);
        }
    }

    @Override
    public void onDestroy() {
        // Clearing both fields makes getCurrentView return null, so posted tasks and the touch
        // listener skip their work afterwards.
        textButton = null;
        imageButton = null;

        super.onDestroy();
    }

    @Override
    protected Boolean hasA11yComponentDefault(){
        return true;
    }

    @Override
    protected void addComponentSpecificA11y(){
        // Uses the current button and the text cached by the last update as its description,
        // passing null for the two remaining arguments.
        updateContentDescription(getCurrentView(), a11yDefaultString, null, null);
    }

}
