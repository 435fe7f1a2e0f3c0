package de.dravirix.app.qrscan.viewholder;

import android.view.View;

import de.dravirix.app.qrscan.OnListFragmentInteractionListener;

/**
 * Row with a spinner while the list is still loading.
 */
public class ProgressBarViewHolder extends AbstractViewHolder {

    public ProgressBarViewHolder(View itemView, OnListFragmentInteractionListener listener) {
        super(5, itemView, listener);
    }
}
