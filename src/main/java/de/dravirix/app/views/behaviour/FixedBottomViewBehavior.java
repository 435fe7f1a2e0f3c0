/*
 * Behavior that opts a view out of CoordinatorLayout coordination: it declares no dependencies,
 * reports no custom dodge rect and does not move the child when other views change.
 */
package de.dravirix.app.views.behaviour;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Keeps the view in place: it depends on no other view and dodges no insets.
 */
public class FixedBottomViewBehavior extends CoordinatorLayout.Behavior<View> {

    @SuppressWarnings("unused")
    public FixedBottomViewBehavior() {
    }

    @SuppressWarnings("unused")
    public FixedBottomViewBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull final CoordinatorLayout parent,
            @NonNull final View child, @NonNull final View dependency) {
        // Returning false for every candidate leaves this child with no dependencies, so
        // CoordinatorLayout has no reason to call onDependentViewChanged for it.
        return false;
    }

    @Override
    public boolean getInsetDodgeRect(@NonNull final CoordinatorLayout parent,
            @NonNull final View child, @NonNull final Rect rect) {
        super.getInsetDodgeRect(parent, child, rect);

        // Whatever the base call wrote into rect is ignored; false makes the child's bounds the
        // dodge area.
        return false;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull final CoordinatorLayout parent,
            @NonNull final View child, @NonNull final View dependency) {
        return false;
    }
}
