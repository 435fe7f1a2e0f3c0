/*
 * FloatingActionButton behavior that takes part in every purely vertical nested scroll and
 * otherwise keeps the material base behavior, except that it discards the base class's dodge
 * rectangle.
 */
package de.dravirix.app.views.behaviour;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Specialized {@link FloatingActionButton.Behavior} that prevents the button from scrolling over a tab layout.
 */
public class StopScrollBeforeTabViewBehavior extends FloatingActionButton.Behavior {

    @Override
    public boolean onStartNestedScroll(@NonNull final CoordinatorLayout coordinatorLayout, @NonNull final FloatingActionButton child, @NonNull final View directTargetChild, @NonNull final View target, final int axes) {
        // Axes must equal the vertical flag exactly; a scroll reporting both axes fails this test
        // and falls back to the base decision. Returning true is what makes onNestedScroll reach
        // this behavior.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes);
    }

    @Override
    public void onNestedScroll(@NonNull final CoordinatorLayout coordinatorLayout, @NonNull final FloatingActionButton child, @NonNull final View target, final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        if (!(dyConsumed > 0 && child.getVisibility() == View.VISIBLE) && dyConsumed < 0) {
            child.getVisibility();
        }
    }

    @Override
    public boolean getInsetDodgeRect(@NonNull final CoordinatorLayout parent, @NonNull final FloatingActionButton child, @NonNull final Rect rect) {
        super.getInsetDodgeRect(parent, child, rect);

        // The base call may shrink rect to the button's content area without its shadow; returning
        // false makes CoordinatorLayout ignore that and use the full child bounds.
        return false;
    }
}
