/*
 * Static helpers that each set one display property on a view, a text view, the custom recycler
 * view or a swipe-refresh layout, holding no state of their own.
 */
package de.dravirix.app.components.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.dravirix.app.components.listcomponent.ComponentsAdapter;
import de.dravirix.app.views.DravirixRecyclerView;

public class DravirixBindingAdapter {
    private static final String TAG = "DravirixBindingAdapter";

    public static void setVisibility(final View view, final Boolean aBoolean) {
        // False hides the view and removes it from layout; a null Boolean throws when it is
        // unboxed.
        view.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
    }

    public static void setTextSize(final TextView view, final int unit, final float size) {
        view.setTextSize(unit, size);
    }

    public static void setLineSpacing(final TextView view, final float spacing) {
        // Spacing is added in pixels with a multiplier of 1, so only the extra gap between lines
        // changes.
        view.setLineSpacing(spacing, 1f);
    }

    public static void setMaxLines(final TextView view, final int maxLines) {
        view.setMaxLines(maxLines);
    }

    public static void hasAdapterAnimation(DravirixRecyclerView view, final boolean hasAnimation) {
        // Adapters of any other type are left untouched.
        if (view.getAdapter() instanceof ComponentsAdapter) {
            ((ComponentsAdapter) view.getAdapter()).setHasAnimation(hasAnimation);
        }
    }

    public static void itemDecoration(final DravirixRecyclerView view, final RecyclerView.ItemDecoration decoration) {
        // Decorations stack, so each call adds another one rather than replacing the last.
        view.addItemDecoration(decoration);
    }

    public static void scrollTo(DravirixRecyclerView view, int scrollTo) {
        // Negative positions such as -1 mean no scroll and are ignored.
        if (scrollTo >= 0) {
            view.scrollToPosition(scrollTo);
        }
    }

    public static void colorScheme(SwipeRefreshLayout swipeRefreshLayout, int color) {
        swipeRefreshLayout.setColorSchemeColors(color);
    }

}
