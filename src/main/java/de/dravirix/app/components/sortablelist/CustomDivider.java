/*
 * Draws the divider drawable from the app resources over the RecyclerView, under each item view
 * except the last, spanning the width inside the list's horizontal padding.
 */
package de.dravirix.app.components.sortablelist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.dravirix.app.R;

/**
 * Custom divider will draw a line dividing the items in the RecyclerView
 */

public class CustomDivider extends RecyclerView.ItemDecoration{
    private Drawable mDivider;

    public CustomDivider(Context context) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.sortable_list_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getAdapter().getItemCount();

        // The loop stops one short of the adapter's item count, so no divider follows the final
        // item; positions where getChildAt returns null are skipped.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            if (child != null) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Each divider starts at the child's bottom edge plus its bottom margin and is as
                // tall as the drawable's intrinsic height.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
