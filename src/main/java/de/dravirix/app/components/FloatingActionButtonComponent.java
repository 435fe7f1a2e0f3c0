/*
 * A Material floating action button whose color, ripple, elevation and icon come from styles and
 * an icon binding. It stays hidden until an UpdateExtendedContentEvent names its componentId.
 * createView builds and colors the button, and updateView refreshes its display state, icon and
 * click listener. The bus subscription lasts from onResume to onPause. A matching event only
 * stores the flag that display() reads and asks the nearest PageComponent to lay out again; it
 * does not change the button's visibility directly.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.bus.UpdateExtendedContentEvent;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.utils.ImageUtils;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.disposables.Disposable;

@TemplateName("floating action button")
public class FloatingActionButtonComponent extends AbstractComponent {

    private static final String TAG = FloatingActionButtonComponent.class.getSimpleName();
    private static final PropertyDefinition BINDING_ICON = PropertyDefinition
            .binding("icon", PropertyType.RESOURCE, false, "the icon resource of this floating action button");
    private static final PropertyDefinition STYLE_BACKGROUND_COLOR = PropertyDefinition
            .style("backgroundColor", PropertyType.COLOR, "the color of this floating action button");
    private static final PropertyDefinition STYLE_RIPPLE_COLOR = PropertyDefinition
            .style("rippleColor", PropertyType.COLOR, "the ripple color of this floating action button");
    private static final PropertyDefinition STYLE_SHADOW = PropertyDefinition
            .style("shadow", PropertyType.INTEGER, "the shadow of the button in dp");
    private static final PropertyDefinition STYLE_TINT_COLOR = PropertyDefinition
            .style("tintColor", PropertyType.INTEGER, "tint color for the icon");
    /**
     * setupActions reads this action from the section, and updateView makes it the button's click
     * listener.
     */
    private static final PropertyDefinition ACTION_CLICK = PropertyDefinition
            .action("click", "action triggered when group is clicked");

    private FloatingActionButton button;
    private Binding iconBinding;
    private Action clickAction;
    /**
     * Starts false, so display() reports the button hidden until a show event for its componentId
     * arrives.
     */
    private boolean eventVisibility = false;

    private Disposable busSub = null;

    public FloatingActionButtonComponent(Context context, Section section, Component parent) {
        super(context, parent, section);
    }

    @Override
    protected void setupBindings(Section section) {
        super.setupBindings(section);
        // updateView treats a null icon string from this binding as having no icon and leaves the
        // current drawable in place.
        iconBinding = section.binding(BINDING_ICON.getName());
    }

    @Override
    protected void setupActions(Section section) {
        super.setupActions(section);
        clickAction = section.getAction(ACTION_CLICK.getName());
    }

    @Override
    protected View createView() {
        button = new FloatingActionButton(getContext());

        int backgroundColor = getStyle().getBackgroundColor(STYLE_BACKGROUND_COLOR.getName(), deviceInfo, appContext);
        int rippleColor = getStyle().getBackgroundColor(STYLE_RIPPLE_COLOR.getName(), deviceInfo, appContext);

        // Type.NO_COLOR is compared as the "no color set" result. An explicit ripple color wins;
        // otherwise the background is darkened for it.
        if(rippleColor != Type.NO_COLOR) {
            button.setRippleColor(rippleColor);
        } else if(backgroundColor != Type.NO_COLOR) {
            float[] hsv = new float[3];
            // For example, an HSV value of 0.8 becomes 0.72 while hue and saturation are kept, so
            // the ripple is a 10% darker shade of the background.
            Color.colorToHSV(backgroundColor, hsv);
            // Darkening the color
            hsv[2] = (float) (hsv[2] * 0.9); // value component
            int darkerColor = Color.HSVToColor(hsv);
            button.setRippleColor(darkerColor);
        }

        // The shadow falls back to 8 dp when the style gives no integer; elevation is dp times
        // density, so 8 at density 3 gives 24 px.
        int shadowNumber = Type.asInt(getStyle().getStyle(STYLE_SHADOW.getName(), deviceInfo), 8);

        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        button.setElevation(displayMetrics.density * shadowNumber);

        styles.applyViewStyles(this, button);

        // An unset background color falls back to the foregroundUltramarine color resource; the
        // tint is applied after applyViewStyles has run.
        if(backgroundColor != Type.NO_COLOR) {
            button.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
        } else {
            button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.foregroundUltramarine)));
        }

        return button;
    }

    @Override
    public void updateView() {
        super.updateView();
        updateViewDisplay(button);
        // The binding is evaluated against a fresh environment on every update, so the icon can
        // change when the bound data does.
        String icon = iconBinding.getString(createEnvironment());
        if(icon != null) {
            button.getContext();
            try {
                int imageId = ImageUtils.getResourceId(appContext, icon);
                // A result of -1 means the icon name was not resolved, and the previous drawable
                // stays.
                if (imageId != -1) {
                    Drawable drawable = AppCompatResources.getDrawable(appContext, imageId);
                    int tintColor = getStyle().getForegroundColor(STYLE_TINT_COLOR.getName(), deviceInfo, appContext);
                    // An unset tint falls back to the foregroundWhite resource; SRC_ATOP then
                    // paints the icon's opaque pixels in that color.
                    if(tintColor == Type.NO_COLOR) {
                        tintColor = ContextCompat.getColor(getContext(), R.color.foregroundWhite);
                    }

                    if(tintColor != Type.NO_COLOR) {
                        drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
                    }
                    button.setImageDrawable(drawable);
                }
            } catch (Exception e) {
                // Any failure while resolving or tinting is logged with the icon name and does not
                // stop the click listener from being set below.
                Log.e(getClass().getSimpleName(), "set drawable resource " + icon, e);
            }
        }

        setOnClickListener(button, this.clickAction, false);
    }

    @Override
    public boolean display() {

        // The superclass decides first, and the event flag decides only when the superclass allows
        // display.
        if ( !super.display() ) {
            return false;
        }
        return this.eventVisibility;
    }


    @Override
    public boolean onResume() {
        // Subscribing only when not yet resumed, with a non-empty componentId and no existing
        // subscription, prevents duplicate listeners across repeated onResume calls.
        if(!this.isResumed() && StringUtil.isNotEmpty(componentId) && busSub == null) {
            this.busSub = bus.subscribeFor(UpdateExtendedContentEvent.class, this::onUpdateExtendedContentEvent);
            this.addToBusSubscription(this.busSub);
        }
        return super.onResume();
    }

    private void onUpdateExtendedContentEvent(UpdateExtendedContentEvent event) {
        // Because button has to be non-null, events that arrive before createView are ignored and
        // the flag keeps its old value.
        if (this.button != null && StringUtil.isNotEmpty(componentId) && componentId.equals(event.getExtendedViewName())) {
            this.eventVisibility = event.doShow();

            Component parent = getParent();

            while (parent != null && !(parent instanceof PageComponent)) {
                parent = parent.getParent();
            }

            if( parent != null) {
                ( (PageComponent)parent ).layoutExtendedComponent( event.doShow(), event.getExtendedViewName());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // With the subscription removed on pause, show and hide events sent while paused are not
        // received.
        this.deleteFromBusSubscription(busSub);
        busSub = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With button cleared, the event handler ignores any event delivered after destroy.
        this.button = null;
    }
}
