/*
 * Button component that takes the button view built by ButtonComponent and puts a Facebook icon on
 * its left side, tinted with the foregroundWhite color. The button reference is kept from
 * createView until onDestroy, which clears it.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.content.res.AppCompatResources;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.model.Section;

/**
 * Component for a Facebook login button.
 */
@TemplateName("facebook login button")
public class FacebookLoginButtonComponent extends ButtonComponent {

    private static final String TAG = FacebookLoginButtonComponent.class.getSimpleName();

    private Button button;

    public FacebookLoginButtonComponent(Context context,
                                        Section section, Component component) {
        super(context, section, component);
    }

    @Override
    public View createView() {
        // The cast assumes the parent's createView returns a Button, and the field keeps that
        // button so onDestroy can drop it later.
        button = (Button) super.createView();

        Drawable icon = AppCompatResources.getDrawable(appContext, R.drawable.ic_facebook_24dp);
        // SRC_ATOP paints the color only where the icon is opaque, so the icon keeps its shape but
        // takes on the foregroundWhite color.
        icon.setColorFilter(resources.getColor(R.color.foregroundWhite), PorterDuff.Mode.SRC_ATOP);

        if (icon != null) {
            int iconSize = icon.getIntrinsicHeight();
            // setCompoundDrawables uses the bounds already on the drawable, so they must be set
            // first. For a 24 by 24 pixel icon the bounds run from top 4 to bottom 24, and the
            // icon is drawn into an area 24 wide and 20 tall.
            icon.setBounds(0, 4, icon.getIntrinsicWidth(), iconSize);

            button.setCompoundDrawables(icon, null, null, null);
        }

        return button;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing the field means this component no longer holds the button after it is
        // destroyed.
        button = null;
    }

}
