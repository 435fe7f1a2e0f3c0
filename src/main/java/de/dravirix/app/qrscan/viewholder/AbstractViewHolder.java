package de.dravirix.app.qrscan.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.dravirix.app.qrscan.OnListFragmentInteractionListener;
import de.dravirix.app.qrscan.listItems.AbstractItem;

/**
 * Row holder of the check-in result lists: keeps the bound item and hands taps on the row to the
 * listener together with it.
 */
public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

    final int type;
    final OnListFragmentInteractionListener listener;
    AbstractItem item;

    public AbstractViewHolder(int type, View itemView, OnListFragmentInteractionListener listener) {
        super(itemView);
        this.type = type;
        this.listener = listener;
    }

    public void bind(AbstractItem item) {
        this.item = item;
    }

    /**
     * Taps on the view go to the listener with this row's item.
     */
    void forwardClicks(View view) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onListFragmentInteraction(v, item);
            }
        });
    }

    static String notNull(String text) {
        return text == null ? "" : text;
    }
}
