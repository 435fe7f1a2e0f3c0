/*
 * Grid layout manager that behaves like GridLayoutManager, except that an exception thrown while
 * laying out children is logged instead of escaping the RecyclerView layout pass. The constructors
 * only forward to the matching superclass constructors.
 */
package de.dravirix.app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.dravirix.app.utils.Log;

/**
 * Custom GridLayoutManager
 */
public class DravirixGridLayoutManager extends GridLayoutManager {

    private static final String TAG = DravirixGridLayoutManager.class.getSimpleName();

    public DravirixGridLayoutManager(final Context context, final int spanCount) {
        super(context, spanCount);
    }

    public DravirixGridLayoutManager(final Context context, final int spanCount, final int orientation, final boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public DravirixGridLayoutManager(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        // Catching Exception covers every runtime exception, not only index errors. After logging,
        // the pass just ends without rethrowing.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            Log.e(TAG, "meet a IOOBE in RecyclerView", e);
        }
    }
}
