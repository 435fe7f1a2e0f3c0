/*
 * Lists the calls a list view model makes back into its hosting view: restarting the scroll
 * listener with an item count, handing out the recycled view pool, hiding the refresh spinner and
 * setting padding through setRtlPadding.
 */
package de.dravirix.app.components.listcomponent.contexthandler;

import androidx.recyclerview.widget.RecyclerView;

import de.dravirix.app.Component;

/**
 * handler interface representing recycler view methods.
 */

public interface ListComponentInterface extends Component {

    boolean DEBUG_LIST = false;

    boolean DEBUG_L = false;

    void resetScrollListener(int itemCount);

    RecyclerView.RecycledViewPool getRecycledViewPool();

    @Override
    boolean isResumed();

    void hideRefreshSpinner();

    void setRtlPadding(int left, int top, int right, int bottom);

}
