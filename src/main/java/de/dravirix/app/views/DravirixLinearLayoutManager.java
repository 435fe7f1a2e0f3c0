/*
 * Linear layout manager identical to LinearLayoutManager, except that exceptions thrown while
 * laying out children are logged rather than propagated. The constructors forward unchanged.
 */
package de.dravirix.app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.dravirix.app.utils.Log;

/**
 * Custom LinearLayoutManager
 */
public class DravirixLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = DravirixLinearLayoutManager.class.getSimpleName();

    public DravirixLinearLayoutManager(final Context context) {
        super(context);
    }

    public DravirixLinearLayoutManager(final Context context, final int orientation, final boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public DravirixLinearLayoutManager(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        // Any exception from the superclass layout is swallowed after the log line, so the pass
        // returns normally.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            Log.e(TAG, "meet a IOOBE in RecyclerView", e);
        }
    }
}
