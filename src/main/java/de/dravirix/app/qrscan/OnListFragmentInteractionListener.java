package de.dravirix.app.qrscan;

import android.view.View;

import de.dravirix.app.qrscan.listItems.AbstractItem;

/**
 * Receives taps on the rows of the check-in result lists: the tapped view and its row's item.
 */
public interface OnListFragmentInteractionListener {
    void onListFragmentInteraction(View view, AbstractItem item);
}
