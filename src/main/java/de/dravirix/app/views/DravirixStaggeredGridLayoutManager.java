/*
 * A staggered grid layout manager that catches any exception from laying out its children and logs
 * it instead of letting it propagate.
 */
package de.dravirix.app.views;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import de.dravirix.app.utils.Log;

/**
 * Custom StaggeredGridLayoutManager; like DravirixGridLayoutManager it logs an inconsistency of the adapter during
 * layout instead of crashing.
 */
public class DravirixStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    private static final String TAG = DravirixStaggeredGridLayoutManager.class.getSimpleName();

    public DravirixStaggeredGridLayoutManager(final int spanCount, final int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        // Only onLayoutChildren is guarded; after a logged exception this call returns as if the
        // layout had finished.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            Log.e(TAG, "meet a IOOBE in RecyclerView", e);
        }
    }
}
