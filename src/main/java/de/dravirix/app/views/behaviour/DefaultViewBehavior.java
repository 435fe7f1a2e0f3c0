/*
 * Behavior for any CoordinatorLayout child that keeps the base-class defaults and only spells out
 * the inset-dodge answer as false.
 */
package de.dravirix.app.views.behaviour;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Default Behavior class that resets to a "default" behavior.
 */
public class DefaultViewBehavior extends CoordinatorLayout.Behavior<View> {

    @SuppressWarnings("unused")
    public DefaultViewBehavior() {
    }

    /**
     * CoordinatorLayout calls this two-argument form when it builds a behavior named in a layout
     * attribute.
     */
    @SuppressWarnings("unused")
    public DefaultViewBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean getInsetDodgeRect(@NonNull final CoordinatorLayout parent,
            @NonNull final View child, @NonNull final Rect rect) {
        super.getInsetDodgeRect(parent, child, rect);

        // False means the rect was not updated, so CoordinatorLayout dodges with the child's own
        // bounds.
        return false;
    }
}
