package de.dravirix.app.qrscan.viewholder;

import android.view.View;

import de.dravirix.app.qrscan.OnListFragmentInteractionListener;

/**
 * Row for an item type the list has no layout for.
 */
public class NotImplViewHolder extends AbstractViewHolder {

    public NotImplViewHolder(View itemView, OnListFragmentInteractionListener listener) {
        super(0, itemView, listener);
    }
}
