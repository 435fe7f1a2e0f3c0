/*
 * Gives every RecyclerView item the same gap on all four sides. Items whose root is a ViewGroup
 * with a CardView as its first child get halfSpace, and all others get realHalfSpace. Neighbouring
 * items each add their own side, so the gap between two items is twice the value, e.g. 8 for 4.
 */
package de.dravirix.app.components.listcomponent;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int realHalfSpace;
    private int halfSpace;

    public SpacesItemDecoration(int halfSpace, int realHalfSpace) {
        this.halfSpace = halfSpace;
        this.realHalfSpace = realHalfSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
        int actHalfSpace = realHalfSpace;
        // Only the first child is checked; a CardView deeper in the item does not switch to
        // halfSpace.
        if (itemView instanceof ViewGroup && (((ViewGroup) itemView).getChildAt(0) instanceof CardView)) {
            actHalfSpace = halfSpace;
        }
        outRect.top = actHalfSpace;
        outRect.right = actHalfSpace;
        outRect.bottom = actHalfSpace;
        outRect.left = actHalfSpace;
    }
}
